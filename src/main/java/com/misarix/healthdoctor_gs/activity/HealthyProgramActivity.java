/*
 * Shows one health programme, read from the "whoPar" extra, in one of two ways picked by its type.
 * Type 1 shows a list whose header holds abnormal-item tags, filled from the record evaluation
 * request. Types 3 and 4 show a JavaScript-enabled web view instead: a report page that can close
 * this screen through a bridge handler, or a record page that is handed its parameters once it
 * finishes loading. The title-bar right button and the check button open other screens, passing on
 * parts of the same programme object.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.HealthProjectDetailAdapter;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.HealthAssess;
import com.misarix.healthdoctor_gs.bean.JumpBean;
import com.misarix.healthdoctor_gs.bean.ProgrammeListRep;
import com.misarix.healthdoctor_gs.bean.WebBxReport;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import retrofit2.Response;

public class HealthyProgramActivity extends BaseUiActivity{

    @BindView(R.id.tv_patient)
    TextView tvPatient;
    @BindView(R.id.lv_advices)
    ListView lvAdvices;
    @BindView(R.id.wv)
    BridgeWebView wv;

    private HealthProjectDetailAdapter adviceAdapter;
    private TagFlowLayout tag;

    /**
     * Programme passed in by the caller. Every branch in initView and the click handlers
     * dereferences it, so the extra must be present.
     */
    private ProgrammeListRep who;

    @Override
    public void setTitle(TextView view) {
        view.setText("健康方案");
    }

    @Override
    public void setTvRight(TextView view) {
        view.setText("建议");
        view.setTextColor(getResources().getColor(R.color._3ab0bb));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_program);

        // Read before binding and initView, because initView picks the layout mode from its type.
        who = (ProgrammeListRep) getIntent().getSerializableExtra("whoPar");

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Type 1 shows the list, 3 and 4 show the web view, and type 2 or any other value leaves
        // both views as the layout declares them.
        switch (who.getType()){
            case 1:
                wv.setVisibility(View.GONE);
                lvAdvices.setVisibility(View.VISIBLE);
                // Inflated without a parent, then added as a header before setAdapter, which older
                // ListView versions require.
                View headView = getLayoutInflater().inflate(R.layout.headview_health_assess,null);
                tag = headView.findViewById(R.id.tag);
                adviceAdapter = new HealthProjectDetailAdapter(this);
                lvAdvices.addHeaderView(headView);
                lvAdvices.setAdapter(adviceAdapter);
                // Runs after tag and adviceAdapter are set, because the response callback writes
                // to both.
                initData(1);
                break;

            case 2:
                break;

            case 3:
                wv.setVisibility(View.VISIBLE);
                lvAdvices.setVisibility(View.GONE);
                initWebView(3);
                break;

            case 4:
                wv.setVisibility(View.VISIBLE);
                lvAdvices.setVisibility(View.GONE);
                initWebView(4);
                break;
        }
    }

    private void initWebView(int type) {
        switch (type){
            case 3:
                initReportWebView();
                break;
            case 4:
                initRecordWebView();
                break;
        }
    }

    private void initRecordWebView() {
        WebSettings webSetting = wv.getSettings();
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        final String recordViewUrl = HttpHelper.baseWebUrl+"historyAndTrend/html/bx_recordView.html";
        wv.loadUrl(recordViewUrl);
        // This client waits for the record page to finish loading before calling its script
        // function.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The prefix check makes sure the script call runs only for the record view page,
                // not for any other page that finishes loading here.
                if (url == null || !url.startsWith(recordViewUrl)) {
                    return;
                }
                WebBxReport bx = new WebBxReport();
                bx.setAppId("YOUR_APP_ID");
                bx.setFm("web");
                bx.setRecordId(who.getRecordId());
                bx.setUserId(who.getUserId());
                bx.setToken(AccountManager.getInstance().getToken());
                Gson gson = new Gson();
                // Gson turns the bean into a JSON object literal, which is placed directly as the
                // argument of the page's bx_recordView function.
                String data = gson.toJson(bx);
                wv.loadUrl("javascript:bx_recordView("+data+")");
            }
        });
    }

    private void initReportWebView() {
        WebSettings ws=wv.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        // A bridge client, so the page's calls still reach the handler below; other links load
        // in this view.
        wv.setWebViewClient(new BridgeWebViewClient(wv){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!super.shouldOverrideUrlLoading(view, url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // The record number is sent to the remote report page as its rid query parameter.
        wv.loadUrl("https://api.report.example/weixin/jkbao/reportNative.html?rid="+who.getRecordNo());
        // The report page calls "jumpToBack" through the bridge with a JSON string carrying a
        // code.
        wv.registerHandler("jumpToBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");//如果对 JS 方调用 Java 的返回值有要求，通过此方法回调
                System.out.println(data);
                Gson gson = new Gson();
                // An empty or null payload leaves jumpBean null, and the screen stays open. Only
                // the code "back" finishes the activity.
                JumpBean jumpBean = gson.fromJson(data,JumpBean.class);
                if (jumpBean != null){
                    if (!TextUtils.isEmpty(jumpBean.getCode())){
                        if (jumpBean.getCode().equals("back")){
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * 按类型加载数据
     * @param type 方案类型
     */
    private void initData(int type) {
        switch (type){
            case 1:
                initAssessData();
                break;

            case 2:
                break;
        }
    }

    /**
     * 加载健康评估数据
     */
    private void initAssessData() {
        // The record id goes through its string form before parseLong, so a value whose text is
        // not a number throws NumberFormatException here.
        HttpHelper.getInstance().getRecordEvalute(Long.valueOf(who.getUserId()), Long.parseLong(""+who.getRecordId())).enqueue(new HTCallback<HealthAssess>(){
            @Override
            public void setDate(Response<BaseResponse<HealthAssess>> response) {
                // A null unusuals or suggests list leaves that part of the screen as it was.
                if (response.body().getData().getUnusuals() != null){
                    tag.setAdapter(new TagAdapter<String>(response.body().getData().getUnusuals()) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) View.inflate(HealthyProgramActivity.this,R.layout.item_abnormal_flowlayout,null);
                            tv.setText(s);
                            return tv;
                        }
                    });
                }

                if (response.body().getData().getSuggests() != null) {
                    adviceAdapter.setData(response.body().getData().getSuggests());
                }
            }

            @Override
            public void setErrorMessage(String errMsg) {
                ToastUtils.Tip(errMsg);
            }
        });
    }

    @OnClick({R.id.tv_check, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                Intent intent = new Intent(this, HealthRecordsActivity.class);
                // The account id is sent as a string under "ID".
                intent.putExtra("ID",""+who.getAccountId());
                startActivity(intent);
                break;

            case R.id.tv_right:
                Intent mIntent = new Intent(this, DoctorSuggestActivity.class);
                // The whole programme is passed on under the same "whoPar" key this screen reads.
                mIntent.putExtra("whoPar",who);
                startActivity(mIntent);
                break;
        }
    }
}
