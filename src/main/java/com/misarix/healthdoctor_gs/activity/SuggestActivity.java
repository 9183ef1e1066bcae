/*
 * Feedback screen with a live character counter under the text box and a 15-character minimum on
 * submit. Valid text is posted to the server, and the screen closes once the server accepts it.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.request.SuggestRequest;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import retrofit2.Response;

public class SuggestActivity extends BaseUiActivity {


    @BindView(R.id.tv_suggest)
    EditText tvSuggest;
    @BindView(R.id.tv_number_of_words)
    TextView tvNumberOfWords;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);

        ButterKnife.bind(this);

        initTvNumberOfWords();
    }

    private void initTvNumberOfWords() {
        // Places the caret after any existing text and sets the counter before the watcher is
        // attached.
        tvSuggest.setSelection(tvSuggest.getText().length());
        tvNumberOfWords.setText(tvSuggest.getText().length() + "");
        tvSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit: the counter shows the text length and the caret moves to the
                // end each time, so even an edit in the middle leaves the cursor at the end.
                tvNumberOfWords.setText(tvSuggest.getText().length() + "");
                tvSuggest.setSelection(tvSuggest.getText().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void setTitle(TextView txtTitle) {
        txtTitle.setText("意见反馈");
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {

        // isEmpty covers null and empty text; otherwise 14 characters are rejected with a toast
        // and 15 go on to submit.
        if (TextUtils.isEmpty(tvSuggest.getText()) || tvSuggest.getText().length() < 15) {
            ToastUtils.Tip("意见这么少那就是没意见喽");
            return;
        }
        suggestSubmit();
    }

    private void suggestSubmit() {

        // Besides the typed text, the request carries the fixed values ANDROIDAPP, 1 and an empty
        // string. Success shows a thank-you toast and closes the screen; failure only shows the
        // error, so the text stays for another try.
        HttpHelper.getInstance().suggestCommit(new SuggestRequest("ANDROIDAPP", "1", "", tvSuggest.getText().toString()))
                .enqueue(new HTCallback() {
                    @Override

                    public void setDate(Response response) {
                        ToastUtils.Tip("有了您宝贵的意见,相信我们会走的更远");
                        finish();
                    }

                    @Override
                    public void setErrorMessage(String msg) {
                        ToastUtils.Tip(msg);
                    }
                });
    }
}
