/*
 * Collects a doctor's certification details and submits them. Title choices come from
 * getDoctroTitle and are shown in a dialog. Hospital and department come back from
 * DepartmentHospitalActivity through onActivityResult. The certificate photo is picked from the
 * gallery and uploaded at once with upIcon, and only the returned path is kept. submit checks that
 * every field and the photo path are set, shows the loading view, and hands the map to send.
 * send's Sent callback hides the loading view again and closes the screen on success.
 */
package com.misarix.healthdoctor_gs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.DepHosTransfer;
import com.misarix.healthdoctor_gs.bean.DoctorTitle;
import com.misarix.healthdoctor_gs.bean.IconRep;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.misarix.healthdoctor_gs.utils.LoadingView;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.misarix.healthdoctor_gs.utils.im.UriUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * 医生认证：姓名、职称、在职医院/科室（DepartmentHospitalActivity 选）、从业年限、执业证书照片，提交 doctorSign
 */
public class DoctorSignPlatformActivity extends BaseUiActivity {
    /**
     * The request codes let onActivityResult tell the three child screens apart, so each must be
     * distinct.
     */
    static final int REQUEST_HOSPITAL = 1;
    static final int REQUEST_DEPARTMENT = 2;
    static final int REQUEST_IMAGE = 3;

    EditText etName;
    EditText etWorkyear;
    TextView tvProf;
    TextView tvHospital;
    TextView tvDepartment;
    ImageView ivCert;
    /** 选中的职称（id、名称）、医院、科室与上传后的证书路径 */
    String profId;
    String profType;
    DepHosTransfer hospital;
    DepHosTransfer department;
    String profImg;

    @Override
    public void setTitle(TextView tv) {
        tv.setText("医生认证");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_sign);
        etName = findViewById(R.id.et_name);
        etWorkyear = findViewById(R.id.et_workyear);
        tvProf = findViewById(R.id.tv_prof);
        tvHospital = findViewById(R.id.tv_hospital);
        tvDepartment = findViewById(R.id.tv_department);
        ivCert = findViewById(R.id.iv_cert);
        // Nothing is loaded in advance; the title list is fetched anew on every tap.
        tvProf.setOnClickListener(v -> chooseTitle());
        // The same picker screen serves both hospital and department; the "from_where" extra
        // distinguishes the two uses, and the request code routes the result back here.
        tvHospital.setOnClickListener(v -> choose("hospital", REQUEST_HOSPITAL));
        tvDepartment.setOnClickListener(v -> choose("department", REQUEST_DEPARTMENT));
        ivCert.setOnClickListener(v -> pickImage(this, REQUEST_IMAGE));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void choose(String fromWhere, int request) {
        Intent intent = new Intent(this, DepartmentHospitalActivity.class);
        intent.putExtra("from_where", fromWhere);
        startActivityForResult(intent, request);
    }

    private void chooseTitle() {
        HttpHelper.getInstance().getDoctroTitle().enqueue(new HTCallback<List<DoctorTitle>>() {
            @Override
            public void setDate(Response<BaseResponse<List<DoctorTitle>>> response) {
                final List<DoctorTitle> titles = response.body().getData();
                // Names are copied in order, so the dialog's index which points at the same entry
                // in titles; picking the second name sets profId and profType from titles.get(1).
                String[] names = new String[titles.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = titles.get(i).getName();
                }
                new AlertDialog.Builder(DoctorSignPlatformActivity.this).setTitle("选择职称")
                        .setItems(names, (dialog, which) -> {
                            // The id is stored as a string because the submit map holds only
                            // strings.
                            profId = titles.get(which).getId() + "";
                            profType = titles.get(which).getName();
                            tvProf.setText(profType);
                        }).show();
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
        // A cancelled pick, or a result without data, leaves the earlier selection unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_HOSPITAL:
                // The hospital result is read from "cityPar", while the department result uses
                // "departmentPar", so the picker must set the key that matches its mode.
                hospital = (DepHosTransfer) data.getSerializableExtra("cityPar");
                tvHospital.setText(hospital.getName());
                break;
            case REQUEST_DEPARTMENT:
                department = (DepHosTransfer) data.getSerializableExtra("departmentPar");
                tvDepartment.setText(department.getName());
                break;
            case REQUEST_IMAGE:
                // imagePart has already shown a toast when the file cannot be found, so this
                // branch just stops.
                MultipartBody.Part part = imagePart(this, data);
                if (part == null) return;
                HttpHelper.getInstance().upIcon(part, "1").enqueue(new HTCallback<List<IconRep>>() {
                    @Override
                    public void setDate(Response<BaseResponse<List<IconRep>>> response) {
                        // Only the first returned entry's path is kept; that server path, not the
                        // local file, is what submit sends as profImg.
                        profImg = response.body().getData().get(0).getPath();
                        ImageUtils.getInstance().loadPortrait(DoctorSignPlatformActivity.this, profImg, ivCert);
                        ToastUtils.Tip("证书照片已上传");
                    }

                    @Override
                    public void setErrorMessage(String errorMessage) {
                        ToastUtils.Tip(errorMessage);
                    }
                });
                break;
        }
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String workyear = etWorkyear.getText().toString().trim();
        // The required fields are checked before the photo, so an incomplete form reports the
        // missing data first even if no photo was uploaded.
        if (TextUtils.isEmpty(name) || profId == null || hospital == null || department == null || TextUtils.isEmpty(workyear)) {
            ToastUtils.Tip("请填写完整的认证信息");
            return;
        }
        if (profImg == null) {
            ToastUtils.Tip("请上传执业证书照片");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("profImg", profImg);
        params.put("profType", profType);
        params.put("profId", profId);
        params.put("hospitalId", hospital.getId());
        params.put("deptId", department.getId());
        params.put("workyear", workyear);
        // The loading view stays up until Sent's success or error callback hides it.
        LoadingView.show(this);
        send(params);
    }

    /** 认证时用 doctorSign，MyCertificationActivity 改用 signChange */
    void send(Map<String, String> params) {
        HttpHelper.getInstance().doctorSign(params).enqueue(new Sent<String>());
    }

    /** 提交的回应：成功提示等待审核并关闭 */
    class Sent<T> extends HTCallback<T> {
        @Override
        public void setDate(Response<BaseResponse<T>> response) {
            // Success does not read the response body; it only hides the loading view, shows a
            // toast and closes the screen.
            LoadingView.hide();
            ToastUtils.Tip("提交成功，请等待审核");
            finish();
        }

        @Override
        public void setErrorMessage(String errorMessage) {
            LoadingView.hide();
            ToastUtils.Tip(errorMessage);
        }
    }

    /** 从相册选一张图片，结果回到 onActivityResult(request) */
    static void pickImage(Activity activity, int request) {
        // ACTION_PICK on the external images collection opens a gallery picker, and its result
        // carries the chosen image's content Uri in getData.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), request);
    }

    /** 选中的图片做成上传用的 file 段；找不到文件时提示并返回 null */
    static MultipartBody.Part imagePart(Context context, Intent data) {
        Uri uri = data.getData();
        // The Uri is resolved to a file path because the request body is built from a File; a null
        // Uri and an unresolved path both end in the "not found" toast.
        String path = uri == null ? null : UriUtils.getFilePath(context, uri);
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtils.Tip("找不到图片");
            return null;
        }
        File file = new File(path);
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }
}
