/*
 * Screen where the doctor rates a follow-up with one to five whole stars and a written comment,
 * then sends them to the server. onCreate binds the views, reads the record id from the intent and
 * sets a five-star default with matching text. Tapping submit checks the comment, sends id, star
 * count and comment, and on a true result posts a SuifangEvent and closes.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.starbar.StarBarView;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.SuifangEvent;
import com.misarix.healthdoctor_gs.global.Constants;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.LoadingView;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuifangEvaActivity extends BaseUiActivity {

    @BindView(R.id.starBar)
    StarBarView starBar;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.et_content)
    EditText etContent;


    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("医生评估");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_suifang_eva);
        ButterKnife.bind(this);
        // A missing ID extra yields 0, and that 0 is sent as-is in the request.
        id = getIntent().getIntExtra("ID",0);
        starBar.setTouchable(true);
        // Whole-star marks keep the later int cast exact; the start mark of 5 matches the
        // good-health text set next.
        starBar.setIntegerMark(true);
        starBar.setStarMark(5.0f);
        tvDetail.setText("健康状况较好");
        starBar.setOnStarChangeListener(new StarBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // With whole marks, 1 or 2 give the poor text, 3 the middle one, and 4, 5 or 0
                // fall to the else branch and give the good text.
                if(mark>0&&mark<=2)
                    tvDetail.setText("健康状况较差");
                else if(mark>2&&mark<4)
                    tvDetail.setText("健康状况一般");
                else
                    tvDetail.setText("健康状况较好");
            }
        });
    }

    /**
     * Record id from the intent, filled in onCreate before any submit.
     */
    int id;


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        submit();
    }
    void submit(){

        // Only an empty string is refused; a comment of spaces passes.
        if(etContent.getText().toString().isEmpty()){
            ToastUtils.Tip("请输入评价内容");
            return;
        }
        // The loading view is hidden on every path, in onResponse on success and in onFailure
        // otherwise.
        LoadingView.show(this);
        // The cast drops any fraction, for example 4.0 becomes 4.
        HttpHelper.getInstance().suifangAdvice(id, (int) starBar.getStarMark(), etContent.getText().toString()).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                // Only result 1 with true is a saved evaluation; anything else fails like onFailure.
                if (response.body() == null || response.body().getResult() != Constants.STATUS_SUCCESS || !Boolean.TRUE.equals(response.body().getData())) {
                    onFailure(call, null);
                    return;
                }
                ToastUtils.Tip("评价成功");
                LoadingView.hide();
                // The event is posted before finish, so it goes out while this screen still
                // exists.
                EventBus.getDefault().post(new SuifangEvent());
                finish();
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                // The screen stays open on failure (t is null for a refused answer), so the entered
                // text remains and the submit can be repeated.
                ToastUtils.Tip("评价失败");
                LoadingView.hide();
            }
        });
    }
}
