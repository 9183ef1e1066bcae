/*
 * Shows one news or notice item in a JavaScript-bridge web view. onCreate reads the item id and
 * the source tag from the intent and configures the web view, and each onResume reloads the detail
 * page. The page gets the login token, an app key and the item id as JSON by calling the
 * "submitFromWeb" handler. Leaving through the Back key or the back icon posts a HealthInfo
 * carrying the id on EventBus before finishing.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.HealthInfo;
import com.misarix.healthdoctor_gs.bean.UserToJs;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class HealthInfoDetailActivity extends BaseUiNetActivity {
    long id;
    private String fromWhere;
    @BindView(R.id.com_ac_layout_webview)
    BridgeWebView comAcLayoutWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_info_detail);
        Intent intent = getIntent();
        // 0 when no "id" extra is sent; only a long extra is read.
        id = intent.getLongExtra("id", 0);
        fromWhere = intent.getStringExtra("from_where");
        // Binding runs after setContentView, because it looks up the web view in the inflated
        // layout.
        ButterKnife.bind(this);

        WebSettings webSetting = comAcLayoutWebview.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load of the page fetch it from the network.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }


    @Override
    public void setTitle(TextView title) {
        title.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void refresh() {
        // The title depends on the caller's tag; any other tag leaves the title unchanged.
        if (fromWhere.equals("healthAdapter")) {
            setTitle("健康资讯");
        } else if (fromWhere.equals("noticeAdapter")) {
            setTitle("公告");
        }

        comAcLayoutWebview.loadUrl(HttpHelper.baseWebUrl + "html/newsDetail.html");
        Log.e(TAG, "refresh: 网址链接:........." + HttpHelper.baseWebUrl + "html/newsDetail.html");
        Gson gson = new Gson();
        // Built again on each refresh, so the handler hands the page the token current at that
        // moment. id + "" sends the id as a string.
        final String json = gson.toJson(new UserToJs(AccountManager.getInstance().getToken(), "YOUR_APP_KEY", id + ""));
        comAcLayoutWebview.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The incoming data from the page is not read; every call is answered with the
                // same JSON.
                function.onCallBack(json);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is consumed here: it posts the read event and closes. Other keys go on as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            changeReadNum();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void changeReadNum() {
        // Only the id is set before the object is posted.
        HealthInfo healthInfo = new HealthInfo();
        healthInfo.setId(id);
        EventBus.getDefault().post(healthInfo);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        changeReadNum();
        finish();
    }
}
