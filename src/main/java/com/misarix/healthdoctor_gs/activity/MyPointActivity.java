/*
 * Hosts the doctor's points web page in a bridge-enabled WebView and turns requests from that page
 * into native screens. Each onResume starts an asynchronous profile fetch, which stores the result
 * in account and saves it through AccountManager, and then rebuilds the WebView: it reloads the
 * page, serialises the token and the stored account's name and avatar into json, and registers two
 * bridge handlers. Each handler replies first and then dispatches on the code in the page's JSON
 * message. Back presses walk the WebView history before leaving the activity.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.Account;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.JumpBean;
import com.misarix.healthdoctor_gs.bean.PointToJs;
import com.misarix.healthdoctor_gs.constant.Constant;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import retrofit2.Response;

public class MyPointActivity extends BaseActivity {
    @BindView(R.id.webView)
    BridgeWebView webView;
    private WebSettings settings;
    /**
     * Reply for every submitFromWeb call; rebuilt on each initWebView from the account
     * AccountManager holds at that moment.
     */
    private String json;
    /**
     * Profile from the latest fetch; null until a fetch succeeds, and the doctVerify branch does
     * nothing while it is null.
     */
    private Account account;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_point);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HttpHelper.getInstance().getDoctorInfo().enqueue(new HTCallback<Account>() {
            @Override
            public void setDate(Response<BaseResponse<Account>> response) {
                account = response.body().getData();
                AccountManager.getInstance().saveAccount(account);
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
        // initWebView does not wait for the fetch above, so the name and avatar it reads come from
        // the account already stored, not from this response.
        initWebView();
    }

    private void initWebView() {
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(HttpHelper.baseWebUrl + "myPoints/index.html");
        PointToJs pointToJs = new PointToJs(AccountManager.getInstance().getToken(),
                "YOUR_APP_KEY", AccountManager.getInstance().getAccount().getName(),
                AccountManager.getInstance().getAccount().getHeadImg());

        json = new Gson().toJson(pointToJs);
        // The reply goes out before the message is parsed, so the page receives json whatever code
        // it sent.
        webView.registerHandler("submitFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                //这是java发送至js端的内容
                function.onCallBack(json);
                JumpBean jumpBean = new Gson().fromJson(data, JumpBean.class);
                // Messages that parse to null or carry an empty code are ignored; otherwise the
                // code picks the destination.
                if(jumpBean!=null&&(jumpBean==null||!TextUtils.isEmpty(jumpBean.getCode()))){
                    switch (jumpBean.getCode()){
                        case "doctRegister":
                            Intent intent1 = new Intent(MyPointActivity.this, RegisterActivity.class);
                            startActivity(intent1);
                            break;
                        case "doctVerify":
                            // Routing by getAtte: 0 opens the sign-platform screen, 1 only shows a
                            // waiting toast, 2 opens the certification screen, other values do
                            // nothing.
                            if(account!=null){
                                switch (account.getAtte()){
                                    case 0:
                                        Intent intent2 = new Intent(MyPointActivity.this, DoctorSignPlatformActivity.class);
                                        startActivity(intent2);
                                        break;
                                    case 1:
                                        ToastUtils.Tip("审核中,请耐心等待");
                                        break;
                                    case 2:
                                        Intent intent = new Intent(MyPointActivity.this, MyCertificationActivity.class);
                                        startActivity(intent);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case "doctChange":
                            Intent intent3 = new Intent(MyPointActivity.this, MyInfoActivity.class);
                            startActivity(intent3);
                            break;
                        case "doctLogin":
                            // The login screen opens only when AccountManager reports no login;
                            // the request is dropped for a logged-in doctor.
                            if(!AccountManager.getInstance().isLogin()){
                                Intent intent = new Intent(MyPointActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                            break;
                        case "doctInquiry":
                            Intent intent6 = new Intent(MyPointActivity.this, MainActivity.class);
                            intent6.putExtra(Constant.CURRENT_ITEM,2);
                            startActivity(intent6);
                            break;
                        case "doctHealthReback":
                            Intent intent4 = new Intent(MyPointActivity.this, HealthManagementActivity.class);
                            intent4.putExtra("from_where","unResolved");
                            startActivity(intent4);
                            break;
                        case "doctShareNews":
                            Intent intent5 = new Intent(MyPointActivity.this, HealthInfoActivity.class);
                            startActivity(intent5);
                            break;
                        case "doctShareWjw":
                            Intent intent9 = new Intent(MyPointActivity.this, NoticeActivity.class);
                            startActivity(intent9);
                            break;
                        case "doctFeedBack":
                            Intent intent7 = new Intent(MyPointActivity.this, SuggestActivity.class);
                            startActivity(intent7);
                            break;
                        case "close":
                            // close ends this activity directly instead of stepping back through
                            // the WebView history.
                            MyPointActivity.this.finish();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // getAddress replies with the stored account's region name encoded by Gson, so a string
        // arrives quoted, and then acts only on changeAddr by opening the address picker.
        webView.registerHandler("getAddress", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                //这是java发送至js端的内容
                function.onCallBack(new Gson().toJson(AccountManager.getInstance().getAccount().getRegionName()));
                JumpBean jump = new Gson().fromJson(data, JumpBean.class);
                if(jump!=null&&(jump==null||!TextUtils.isEmpty(jump.getCode()))){
                    switch (jump.getCode()){
                        case "changeAddr":

                            Intent intent = new Intent(MyPointActivity.this, AddressSelectActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history; only when there is none does the key reach
        // the superclass handling.
        if (keyCode == event.KEYCODE_BACK && webView.canGoBack())
        {
            webView.goBack();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
