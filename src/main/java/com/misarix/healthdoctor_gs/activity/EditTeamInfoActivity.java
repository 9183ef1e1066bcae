/*
 * Edits a team's name, specialty and description, and hands them back to the caller. The launch
 * extras NAME, DOMAIN and DESC prefill the fields. The specialty and description are edited in
 * TeamInfoEditActivity, and its DEFAULT_REMARK result is copied back under request code 2 or 3.
 * Submitting checks that all three values are non-empty, then finishes with RESULT_OK and the same
 * three keys, so a caller can pass the result straight back in as launch extras.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

public class EditTeamInfoActivity extends BaseUiActivity {

    @BindView(R.id.tv_good_at)
    TextView tvGoodAt;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name_num)
    TextView tvNameNum;

    @Override
    public void setTitle(TextView mTitleTv) {
        mTitleTv.setText("团队详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_team);
        ButterKnife.bind(this);
        // The watcher is registered before the NAME extra is applied below, so a prefilled name
        // also updates the counter.
        etName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters of the whole current text; for example, a six-character
                // name shows "6/15". This listener only displays the count and never shortens the
                // text.
                int number = s.toString().length();
                tvNameNum.setText(number + "/15");

            }
        });
        Intent intent = getIntent();
        if (intent.getStringExtra("NAME") != null) {
            etName.setText(intent.getStringExtra("NAME"));
        }
        if (intent.getStringExtra("DOMAIN") != null) {
            tvGoodAt.setText(intent.getStringExtra("DOMAIN"));
        }
        if (intent.getStringExtra("DESC") != null) {
            tvInfo.setText(intent.getStringExtra("DESC"));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 2 and 3 must match the ones passed to startActivityForResult in onViewClicked. A
        // cancelled result, missing data or a missing DEFAULT_REMARK leaves the current text as it
        // was.
        switch (requestCode) {
            case 2: {
                if (resultCode == RESULT_OK && data != null && data.getStringExtra("DEFAULT_REMARK") != null) {
                    tvGoodAt.setText(data.getStringExtra("DEFAULT_REMARK"));
                }
            }
            break;
            case 3: {
                if (resultCode == RESULT_OK && data != null && data.getStringExtra("DEFAULT_REMARK") != null) {
                    tvInfo.setText(data.getStringExtra("DEFAULT_REMARK"));
                }
            }
            break;
        }

    }


    @OnClick({R.id.tv_good_at, R.id.tv_info, R.id.tv_submit})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_good_at:
                // The current text goes out as DEFAULT_REMARK so the editor opens with it, and
                // ISGOODAT tells the editor which of the two fields is being edited.
                intent = new Intent(this, TeamInfoEditActivity.class);
                intent.putExtra("ISGOODAT", true);
                intent.putExtra("DEFAULT_REMARK", tvGoodAt.getText().toString());
                startActivityForResult(intent, 2);//获取返回结果
                break;
            case R.id.tv_info:
                intent = new Intent(this, TeamInfoEditActivity.class);
                intent.putExtra("ISGOODAT", false);
                intent.putExtra("DEFAULT_REMARK", tvInfo.getText().toString());
                startActivityForResult(intent, 3);   //获取返回结果
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 提交数据
     */
    void submit() {
        // Checks run in on-screen order and stop at the first empty field, so each tap shows at
        // most one tip. Text made only of spaces is not empty and passes.
        if (etName.getText().toString().equals("")) {
            ToastUtils.Tip("请输入一个团队名称");
            return;
        }
        if (tvGoodAt.getText().toString().equals("")) {
            ToastUtils.Tip("请输入团队擅长领域");
            return;
        }
        if (tvInfo.getText().toString().equals("")) {
            ToastUtils.Tip("请输入团队介绍");
            return;
        }
        // The keys match the launch extras read in onCreate.
        Intent result = new Intent();
        result.putExtra("NAME", etName.getText().toString());
        result.putExtra("DESC", tvInfo.getText().toString());
        result.putExtra("DOMAIN", tvGoodAt.getText().toString());
        setResult(RESULT_OK, result);
        finish();
    }
}
