/*
 * Edits one piece of team text and returns it to the caller. The ISGOODAT extra decides whether
 * the text is the team's skill area or its introduction. DEFAULT_REMARK prefills the field. The
 * right-hand "完成" button calls submit, which sends both values back as a RESULT_OK result and
 * closes the screen. A counter shows the current length against 200 and updates after every edit.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_gs.R;

public class TeamInfoEditActivity extends BaseUiActivity {
    /**
     * Left empty because onCreate sets the title itself once it knows which mode is active.
     */
    @Override
    public void setTitle(TextView title) {

    }

    @Override
    public void setTvRight(TextView tv_right) {
        super.setTvRight(tv_right);
        tv_right.setTextColor(getResources().getColor(R.color.indicator_blue));
        tv_right.setText("完成");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Read from the intent and passed back unchanged in submit, so the caller can tell which text
     * it got back.
     */
    boolean isGoodAt;
    String defaultRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_info_edit);
        ButterKnife.bind(this);
        // A missing extra defaults to false, which selects introduction mode.
        isGoodAt = getIntent().getBooleanExtra("ISGOODAT", false);
        defaultRemark = getIntent().getStringExtra("DEFAULT_REMARK");

        if (isGoodAt) {
            mTitleTx.setText("擅长领域");
            etContent.setHint("团队的擅长领域～");
        } else {
            mTitleTx.setText("团队介绍");
            etContent.setHint("团队的详细介绍～");
        }

        // A null or empty remark leaves the field blank and the counter text as the layout defines
        // it.
        if (!TextUtils.isEmpty(defaultRemark)) {
            etContent.setText(defaultRemark);
            etContent.setSelection(defaultRemark.length());
            // The watcher below comes after the prefill, so the counter is set here.
            tvNum.setText(defaultRemark.length() + "/200");
        }

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts every character, including spaces. For example, "ab c" shows "4/200". The
                // 200 is only part of the label text here.
                int length=editable.toString().length();
                tvNum.setText(length+"/200");
            }
        });
    }

    /**
     * Returns whatever the field holds, including an empty string. No check is made before the
     * result is set.
     */
    void submit(){
        Intent intent=new Intent();
        intent.putExtra("ISGOODAT", isGoodAt);
        intent.putExtra("DEFAULT_REMARK",etContent.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }
}
