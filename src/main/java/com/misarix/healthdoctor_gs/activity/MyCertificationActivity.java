/*
 * Reuses the certification form of DoctorSignPlatformActivity for a doctor who is already
 * certified. onCreate relabels the submit button and fills the form from getDoctorSignState. The
 * loaded values go into both the views and the inherited fields profId, profType, hospital,
 * department and profImg. send overrides the base submission: it packs the form map into a
 * CertifiChange, posts it through signChange, and the base class's Sent callback handles the
 * reply.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.CertifiChange;
import com.misarix.healthdoctor_gs.bean.DepHosTransfer;
import com.misarix.healthdoctor_gs.bean.DoctorSignState;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.Map;

import retrofit2.Response;

/**
 * 我的认证（已认证的医生）：显示认证信息（getDoctorSignState），改动后用 signChange 重新提交
 */
public class MyCertificationActivity extends DoctorSignPlatformActivity {

    @Override
    public void setTitle(TextView tv) {
        tv.setText("我的认证");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Button) findViewById(R.id.btn_submit)).setText("提交修改");
        // The request starts as soon as the form is created, so until the reply arrives the doctor
        // sees an empty form with the relabelled button.
        HttpHelper.getInstance().getDoctorSignState().enqueue(new HTCallback<DoctorSignState>() {
            @Override
            public void setDate(Response<BaseResponse<DoctorSignState>> response) {
                DoctorSignState state = response.body().getData();
                etName.setText(state.getName());
                etWorkyear.setText(state.getWorkyear());
                // Profession id and type are stored in the inherited fields as well as shown, so
                // the form keeps the id that belongs to the displayed type.
                profId = state.getProfId();
                profType = state.getProfType();
                tvProf.setText(profType);
                // Hospital and department are kept as name-and-id pairs. Only the name goes on
                // screen.
                hospital = new DepHosTransfer(state.getHospitalName(), state.getHospitalId());
                tvHospital.setText(hospital.getName());
                department = new DepHosTransfer(state.getDeptName(), state.getDeptId());
                tvDepartment.setText(department.getName());
                profImg = state.getProfImg();
                ImageUtils.getInstance().loadPortrait(MyCertificationActivity.this, profImg, ivCert);
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    /**
     * Each CertifiChange argument is read from params by key, in the order the constructor takes
     * them. A key missing from the map gives null for that argument.
     */
    @Override
    void send(Map<String, String> params) {
        HttpHelper.getInstance().signChange(new CertifiChange(params.get("name"), params.get("profImg"), params.get("profType"),
                params.get("profId"), params.get("hospitalId"), params.get("deptId"), params.get("workyear"))).enqueue(new Sent<Boolean>());
    }
}
