/*
 * Shows and edits the doctor's own profile. onResume calls refresh, which fetches the doctor info,
 * stores it in AccountManager and redraws the head image, phone, profession and hospital. Saving
 * the name and uploading a new head image both call refresh on success, so the screen and the
 * stored account follow every change made on the server. The phone row opens PhoneVerifyActivity,
 * and its result shows up through the refresh when the user returns. The head image is picked and
 * packed into an upload by DoctorSignPlatformActivity's static helpers, and the result arrives in
 * onActivityResult under REQUEST_HEAD.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.Account;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Response;

/**
 * 个人资料：头像（modifyUserIcon）、姓名（modifyUserInfo）、手机号（PhoneVerifyActivity）、退出登录
 */
public class MyInfoActivity extends BaseUiActivity {
    /**
     * Marks the image-pick result, so onActivityResult can tell it apart from any other result.
     */
    private static final int REQUEST_HEAD = 1;

    private ImageView ivHead;
    private EditText etName;
    private TextView tvPhone;

    @Override
    public void setTitle(TextView tv) {
        tv.setText("个人资料");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ivHead = findViewById(R.id.iv_head);
        etName = findViewById(R.id.et_name);
        tvPhone = findViewById(R.id.tv_phone);
        // The picked image comes back in onActivityResult with this request code.
        ivHead.setOnClickListener(v -> DoctorSignPlatformActivity.pickImage(this, REQUEST_HEAD));
        tvPhone.setOnClickListener(v -> startActivity(new Intent(this, PhoneVerifyActivity.class)));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        findViewById(R.id.btn_logout).setOnClickListener(v -> logout());
        // The name field is filled only here and never in show, so a refresh does not overwrite a
        // name the user is still typing.
        etName.setText(AccountManager.getInstance().getAccount().getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load happens here. It runs again
        // on every return, for example after a phone change.
        refresh();
    }

    /** 重新取医生信息，存下并显示（换手机号、头像之后） */
    private void refresh() {
        HttpHelper.getInstance().getDoctorInfo().enqueue(new HTCallback<Account>() {
            @Override
            public void setDate(Response<BaseResponse<Account>> response) {
                // The account is stored before it is drawn, so screens that read AccountManager
                // see the same data as this one.
                AccountManager.getInstance().saveAccount(response.body().getData());
                show(response.body().getData());
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    /**
     * Updates everything except the name field.
     */
    private void show(Account account) {
        ImageUtils.getInstance().loadPortraitRound(this, account.getHeadImg(), ivHead);
        tvPhone.setText(account.getPhoneNumber());
        ((TextView) findViewById(R.id.tv_prof)).setText(account.getProf());
        ((TextView) findViewById(R.id.tv_hospital)).setText(account.getHospitalName());
    }

    private void save() {
        // The name is trimmed first, so a name made only of spaces counts as empty and is refused
        // with a toast.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.Tip("姓名不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        HttpHelper.getInstance().modifyUserInfo(params).enqueue(new HTCallback<String>() {
            @Override
            public void setDate(Response<BaseResponse<String>> response) {
                ToastUtils.Tip("保存成功");
                // The refresh reloads the account, so the stored name matches what the server
                // saved.
                refresh();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, a cancelled pick or a missing intent all end here without any
        // upload.
        if (requestCode != REQUEST_HEAD || resultCode != RESULT_OK || data == null) return;
        MultipartBody.Part part = DoctorSignPlatformActivity.imagePart(this, data);
        // If imagePart returns null, nothing is uploaded and no message is shown.
        if (part == null) return;
        HttpHelper.getInstance().modifyUserIcon(part, "1").enqueue(new HTCallback<String>() {
            @Override
            public void setDate(Response<BaseResponse<String>> response) {
                ToastUtils.Tip("头像已更换");
                refresh();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    private void logout() {
        HttpHelper.getInstance().logout().enqueue(new HTCallback<Boolean>() {
            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                // The local account is cleared only after the server confirms the logout. If the
                // call fails, the user stays logged in and sees the error.
                AccountManager.getInstance().exitAccount();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }
}
