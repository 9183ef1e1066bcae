/*
 * Shows the doctor's work statistics in a WebView and prepares a share card holding the doctor's
 * totals and profile. onCreate binds views, loads the statistics page with the session token,
 * inflates the share layout and looks up its views, then starts two requests whose callbacks fill
 * those views. showPopWin shows the card as a bottom sheet over a dimmed window.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.Account;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.SignTotal;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.misarix.healthdoctor_gs.utils.PopWindowUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;

import retrofit2.Response;

public class StatisticsActivity extends BaseUiActivity {


    /**
     * Bound by ButterKnife.bind in onCreate, so it is null until then.
     */
    @BindView(R.id.webView)
    WebView webView;



    /*定义分享的弹出框*/
    private PopupWindow popWinShare;


    //分享弹出框

    private View viewShare;
    /**
     * The fields from here to rlShareComment live in the inflated share layout, not in the
     * activity's own content, so they are found with ButterKnife.findById on viewShare.
     */
    private AppCompatTextView tvSignTotal;
    private AppCompatTextView tvSevTotal;
    private AppCompatTextView tvName;
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvWorkStation;
    private AppCompatTextView tvPhone;
    private SwitchButton switchButton;
    private AppCompatTextView tvIsShow;
    private AppCompatImageView imUser;
    private RelativeLayout rlShareComment;


    private String path = Environment.getExternalStorageDirectory() + "/shot_share";


    @Override
    public void setTitle(TextView txtTitle) {
        txtTitle.setText("工作统计");
    }

    @Override
    public void setTvRight(TextView txtRight) {
        super.setTvRight(txtRight);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);

        // Order is required: initPopWindowView must assign the share-card fields before initData's
        // callbacks write into them.
        initView();
        initPopWindowView();
        initData();
    }

    private void initData() {
        HttpHelper.getInstance().getSignTotal().enqueue(new HTCallback<SignTotal>() {
            @Override
            public void setDate(Response<BaseResponse<SignTotal>> response) {
                // Fills the share card's sign and service totals from the response data.
                SignTotal signTotal = response.body().getData();
                tvSignTotal.setText(signTotal.getUsernum());
                tvSevTotal.setText(signTotal.getSernum());
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });

        HttpHelper.getInstance().getDoctorInfo().enqueue(new HTCallback<Account>() {
            @Override
            public void setDate(Response<BaseResponse<Account>> response) {
                Account account = response.body().getData();
                // Profile fields from the server fill the share card, and the phone number is
                // shown in full here regardless of the switch state.
                tvName.setText(account.getName());
                tvPhone.setText(account.getPhoneNumber());
                tvTitle.setText(account.getProf());
                tvWorkStation.setText("工作单位：" + account.getHospitalName() );
                // The new head image URL is preferred; a null or empty value falls back to
                // getHeadImg.
                if (!TextUtils.isEmpty(account.getNewHeadImg())) {
                    ImageUtils.getInstance().loadPortraitRound(StatisticsActivity.this, account.getNewHeadImg(), imUser);
                } else {
                    ImageUtils.getInstance().loadPortraitRound(StatisticsActivity.this, account.getHeadImg(), imUser);
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }

    private void initPopWindowView() {
        viewShare = View.inflate(StatisticsActivity.this, R.layout.popwin_share, null);

        imUser = ButterKnife.findById(viewShare, R.id.im_user);
        tvName = ButterKnife.findById(viewShare, R.id.tv_name);
        tvTitle = ButterKnife.findById(viewShare, R.id.tv_title);
        tvSignTotal = ButterKnife.findById(viewShare, R.id.tv_sign_total);
        tvSevTotal = ButterKnife.findById(viewShare, R.id.tv_sev_total);
        tvWorkStation = ButterKnife.findById(viewShare, R.id.tv_work_station);
        tvPhone = ButterKnife.findById(viewShare, R.id.tv_phone);
        rlShareComment = ButterKnife.findById(viewShare, R.id.rl_share_comment);
        switchButton = ButterKnife.findById(viewShare, R.id.switchButton);
        tvIsShow = ButterKnife.findById(viewShare, R.id.tv_is_show);


        // Off masks the phone with asterisks and labels it 隐藏. On restores the number from
        // AccountManager's cached account rather than from the getDoctorInfo response.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    tvPhone.setText("***********");
                    tvIsShow.setText("隐藏");
                } else {
                    tvPhone.setText(AccountManager.getInstance().getAccount().getPhoneNumber());
                    tvIsShow.setText("显示");
                }

            }
        });

        //微信
        LinearLayout ll_wechat = ButterKnife.findById(viewShare, R.id.ll_wechat);
        //朋友圈
        LinearLayout ll_friends_circle = ButterKnife.findById(viewShare, R.id.ll_friends_circle);
        //微信收藏
        LinearLayout ll_wechat_collection = ButterKnife.findById(viewShare, R.id.ll_wechat_collection);
        //QQ
        LinearLayout ll_qq = ButterKnife.findById(viewShare, R.id.ll_qq);
        //QQ空间
        LinearLayout ll_qq_zon = ButterKnife.findById(viewShare, R.id.ll_qq_zon);
        //微博
        LinearLayout ll_weibo = ButterKnife.findById(viewShare, R.id.ll_weibo);
        //取消
        TextView tv_cancel = ButterKnife.findById(viewShare, R.id.tv_cancel);
    }

    private void initView() {
        webView.getSettings().setJavaScriptEnabled(true);// 设置使用够执行JS脚本
        // JavaScript is enabled for the page, and the session token travels as a query parameter
        // on the statistics URL built from HttpHelper.baseWebUrl.
        webView.loadUrl(HttpHelper.baseWebUrl + "statistics/index.html?appId=YOUR_APP_ID&token=" + AccountManager.getInstance().getToken());

    }

    private void showPopWin() {
        // The share view from initPopWindowView is reused, so the card keeps whatever the
        // callbacks and the switch last wrote into it.
        popWinShare = PopWindowUtils.showPopWindow(this, viewShare, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0);
        popWinShare.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Passes 1f to darkenBackgroud on dismiss, so the background is reset however the
                // sheet is closed.
                PopWindowUtils.darkenBackgroud(StatisticsActivity.this, 1f);
            }
        });
    }

}
