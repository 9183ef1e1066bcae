/*
 * Shows a monthly trend web page and lets the doctor step between months. monthIndex starts at 0,
 * and the arrow handler changes it before showMonth reloads. showMonth writes the month label and
 * builds the page URL from the arguments, the month text and the login token. ButterKnife binds
 * the views in onCreateView, and onDestroyView releases them.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.utils.TimeUtils;

/**
 * The month's trend page of one measurement ("POSITION") of the resident ("ID"); the arrows step the
 * month, up to the current one.
 */
public class RecordTrendFragment extends BaseFragment {
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    Unbinder unbinder;
    // Months from now: 0 is this month, -1 the one before.
    private int monthIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_record_trend, container, false);
        unbinder = ButterKnife.bind(this, view);
        // JavaScript is enabled for the loaded page. Without a WebViewClient, following a link
        // would hand it to another app instead of loading it in this WebView.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        showMonth();
        return view;
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                monthIndex--;
                break;
            case R.id.iv_right:
                // Right stops at the current month: at 0 it returns before showMonth, so nothing
                // reloads. Left has no lower bound, so 0 goes to -1 and then -2, and right brings
                // it back to -1.
                if (monthIndex == 0) return;
                monthIndex++;
                break;
        }
        showMonth();
    }

    private void showMonth() {
        String month = TimeUtils.getYM(monthIndex);
        tvTime.setText(month);
        // The same getYM text serves as both the label and the month query value, so the two
        // always match. The WebView loads with its own network stack, so no CommonInterceptor
        // header is added and the token goes in the query.
        wv.loadUrl(HttpHelper.baseWebUrl + "historyAndTrend/html/trend.html?accountId=" + getArguments().getString("ID")
                + "&type=" + getArguments().getInt("POSITION") + "&month=" + month
                + "&token=" + AccountManager.getInstance().getToken());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
