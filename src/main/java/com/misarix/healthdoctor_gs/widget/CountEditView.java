/*
 * Wraps an EditText and a counter TextView, inflated from one layout, so that typed text is capped
 * at maxNum characters and progress is shown. The constructor reads the GlwEditCount attributes,
 * picks one of three counter formats, installs a length filter and the text watcher, then draws
 * the first count. On each edit, afterTextChanged trims overflow, tells the optional
 * OnEditCountViewListener whether text is present, and refreshes the counter through setLeftCount.
 * calculateLength is the one measure used for both the limit check and the display.
 */
package com.misarix.healthdoctor_gs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.utils.DensityUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

public class CountEditView extends FrameLayout {
    private Context mContext;
    private EditText etContent;
    private TextView tvNum;
    /**
     * This default holds only if no styled attributes are read. After inflation the mode comes
     * from the textType attribute, which defaults to PERCENTAGE.
     */
    private String TYPES = SINGULAR;//EditText内容显示的设置 单数

    public static final String PERCENTAGE = "Percentage";//字数  百分比字数 0  12/20
    public static final String PERCENTAGE_WORD = "Percentage_Word";//字数  百分比字数 0  12/20字
    public static final String SINGULAR = "Singular";//字数  单数字数 0   20

    /**
     * Character limit shared by the length filter, the overflow check in the watcher and the
     * counter text; the maxNum attribute replaces it when present.
     */
    private int maxNum = 1000;

    private String hint = "请输入内容";
    private int minHeight = 100;

    private String text = "";
    /**
     * Message shown when input goes past maxNum; the constructor falls back to 超过字数 when the toast
     * attribute is empty.
     */
    private String txtToast;

    public CountEditView(Context context) {
        this(context, null);
    }

    public CountEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_edittext_count, this,true);
        etContent = findViewById(R.id.etContent);
        tvNum = findViewById(R.id.tvNum);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GlwEditCount);
        if (ta != null) {
            // The text attribute is the preset content. The cursor is placed after it.
            text = ta.getString(R.styleable.GlwEditCount_text);
            etContent.setText(text);
            etContent.setSelection(etContent.getText().length());

            hint = ta.getString(R.styleable.GlwEditCount_hint);
            etContent.setHint(hint);
            etContent.setHintTextColor(ta.getColor(R.styleable.GlwEditCount_hintColor, context.getResources().getColor(R.color.text_assist)));
            etContent.setMinHeight(ta.getDimensionPixelOffset(R.styleable.GlwEditCount_minHeight, 200));


            maxNum = ta.getInt(R.styleable.GlwEditCount_maxNum, maxNum);

            //EditText和tvNum的字体等属性

            // The attribute is read in pixels, so it is applied in pixels; the default is 14sp.
            int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
            etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelOffset(R.styleable.GlwEditCount_textSize, defaultSize));
            etContent.setTextColor(ta.getColor(R.styleable.GlwEditCount_textColor, context.getResources().getColor(R.color.text_assist)));
            etContent.setLineSpacing(ta.getDimensionPixelSize(R.styleable.GlwEditCount_textSpacing, DensityUtils.px2dip(context,3)), 1);
            tvNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelOffset(R.styleable.GlwEditCount_numTextSize, defaultSize));
            tvNum.setTextColor(ta.getColor(R.styleable.GlwEditCount_numTextColor, context.getResources().getColor(R.color.text_assist)));
            //etContent和tvNum的内边距 (左 上 右 下)

            etContent.setPadding((int) ta.getDimension(R.styleable.GlwEditCount_textPaddingLeft, 0),
                    (int) ta.getDimension(R.styleable.GlwEditCount_textPaddingTop, 0),
                    (int) ta.getDimension(R.styleable.GlwEditCount_numPaddingRight, 0),
                    (int) ta.getDimension(R.styleable.GlwEditCount_numPaddingBottom, 0));
            tvNum.setPadding((int) ta.getDimension(R.styleable.GlwEditCount_numPaddingLeft, 0),
                    (int) ta.getDimension(R.styleable.GlwEditCount_numPaddingTop, 0),
                    (int) ta.getDimension(R.styleable.GlwEditCount_numPaddingRight, 3),
                    (int) ta.getDimension(R.styleable.GlwEditCount_numPaddingBottom, 11));


            // textType is read as an index: 0 (also the default when unset) selects PERCENTAGE, 1
            // selects PERCENTAGE_WORD, and any other value selects SINGULAR.
            int types = ta.getInt(R.styleable.GlwEditCount_textType, 0);
            txtToast = ta.getString(R.styleable.GlwEditCount_toast);
            if (TextUtils.isEmpty(txtToast)) {
                txtToast = "超过字数";
            }
            if (types == 0) {
                TYPES = PERCENTAGE;
            } else if (types == 1) {
                TYPES = PERCENTAGE_WORD;
            } else {
                TYPES = SINGULAR;
            }
            // This is the empty-state counter; setLeftCount at the end of the constructor rewrites
            // it from the preset text, so a 5-character preset with maxNum 20 ends as 5/20 in
            // PERCENTAGE mode.
            if (TYPES.equals(SINGULAR)) {
                tvNum.setText(String.valueOf(maxNum));
            } else if (TYPES.equals(PERCENTAGE)) {
                tvNum.setText("0/" + maxNum);
            } else if (TYPES.equals(PERCENTAGE_WORD)) {
                tvNum.setText("0/" + maxNum + "字");
            }
            ta.recycle();
        }
        //最大输入数量
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum + 1)});
        // The watcher is attached after the preset text was set, so the preset does not pass
        // through it or reach the listener.
        etContent.addTextChangedListener(mTextWatcher);
        setLeftCount();
    }

    /**
     * Returns a String copy of the current content rather than the live Editable.
     */
    public String getText(){
        return etContent.getText().toString();
    }

    /**
     * The new content passes through the length filter and the watcher like typed text, so the
     * counter and listener are updated; the cursor is then moved to the end.
     */
    public void setText(String content){
        etContent.setText(content);
        etContent.setSelection(etContent.getText().length());
    }
    /**
     * With maxNum 20 and 12 characters entered, SINGULAR shows the remaining 8, PERCENTAGE shows
     * 12/20 and PERCENTAGE_WORD shows 12/20字.
     */
    private void setLeftCount() {
        if (TYPES.equals(SINGULAR)) {
            tvNum.setText(String.valueOf(maxNum - getInputCount()));
        } else if (TYPES.equals(PERCENTAGE)) {
            tvNum.setText(getInputCount() + "/" + maxNum);
        } else if (TYPES.equals(PERCENTAGE_WORD)) {
            tvNum.setText(getInputCount() + "/" + maxNum + "字");
        }
    }

    /**
     * Uses calculateLength, the same measure as the overflow check, so the counter and the limit
     * agree.
     */
    private long getInputCount() {
        return calculateLength(etContent.getText().toString());
    }

    /**
     * 计算文字长度，每个字符计为1
     */
    public static long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = c.charAt(i);
            if (tmp > 0) {
                len++;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    /**
     * temp holds the CharSequence from the last onTextChanged, which afterTextChanged measures;
     * editStart and editEnd record the selection at the moment of the check.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        // 监听前的文字
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;
        }

        // 编辑文字后
        private int editStart;
        private int editEnd;

        public void afterTextChanged(Editable s) {
            editStart = etContent.getSelectionStart();
            editEnd = etContent.getSelectionEnd();
            // The watcher is detached while the Editable is changed, otherwise s.delete and
            // setText would call back into afterTextChanged again.
            etContent.removeTextChangedListener(mTextWatcher);
            // Example: maxNum 20 and a 21st character typed at the end gives editStart 21, so
            // delete(20, 21) leaves 20 characters.
            if (calculateLength(temp.toString()) > maxNum) {
                ToastUtils.Tip(txtToast);
                // This removes the char before the cursor, which is the one just typed, bringing
                // the length back to maxNum. With the cursor at 0 (text set by code) the last char goes.
                if (editStart > 0) {
                    s.delete(editStart - 1, editEnd);
                } else {
                    s.delete(maxNum, s.length());
                }
                etContent.setText(s);
                etContent.setSelection(s.length());
            }
            etContent.addTextChangedListener(mTextWatcher);
            // Runs on every edit handled here, with true when the content is non-empty after any
            // trimming and false when it is empty.
            if (mOnEditCountViewListener != null) {
                if (s != null && s.length() > 0) {
                    mOnEditCountViewListener.editCountStatus(true);
                } else {
                    mOnEditCountViewListener.editCountStatus(false);
                }
            }
            // Runs after the trim, so the counter shows the length that actually remains.
            setLeftCount();
        }

    };

    public void setEditCountViewListener(OnEditCountViewListener listener) {
        this.mOnEditCountViewListener = listener;
    }

    public interface OnEditCountViewListener {
        void editCountStatus(boolean hasText);
    }

    /**
     * Public and may be null, in which case edits are not reported.
     */
    public OnEditCountViewListener mOnEditCountViewListener;

}
