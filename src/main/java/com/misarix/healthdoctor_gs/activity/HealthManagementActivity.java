/*
 * Shows a doctor's list of programme records, filtered by a key held in fromWhere, and lets the
 * user switch the filter from a drop-down popup. Each resume reads the "from_where" extra, sets
 * the heading label and sends a request with a type and signed pair. The reply is sorted into
 * buckets on the client, and only the bucket for the current key reaches the adapter. The popup's
 * option listener rewrites fromWhere, clears the rows and sends a new request, so fromWhere is the
 * state that both the request and the reply check read.
 */
package com.misarix.healthdoctor_gs.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.HealthManageAdapter;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.ProgrammeListRep;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.DensityUtils;
import com.misarix.healthdoctor_gs.utils.PopWindowUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HealthManagementActivity extends BaseNetActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.rl_change)
    View rlChange;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.recyc)
    RecyclerView recyc;

    /**
     * Arrow state: true shows the up icon. changeIcon flips it on each title or arrow click and
     * again each time the popup is dismissed.
     */
    private Boolean isShow = false;
    /**
     * Built on first use in selectPopShowHide and reused after that, so its listeners and settings
     * are set only once.
     */
    private PopupWindow diffProgramPopWin;
    /**
     * Popup content, inflated once. Each of its four options uses PopWinChooseClick.
     */
    private View view;
    private HealthManageAdapter adapter;
    /**
     * Filter key, one of "newPlan", "unResolved", "solve" or "myPatient". Any other value gives
     * type "0" in requests and leaves the label and rows unchanged.
     */
    private String fromWhere;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_health_managemrnt);
        ButterKnife.bind(this);

        recyc.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data. Rows arrive only through setDatas, after a reply or when a popup
        // choice clears them.
        adapter = new HealthManageAdapter(this, null);
        recyc.setAdapter(adapter);
        recyc.addItemDecoration(new HealthManageAdapter.ItemDecoration(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in onCreate. Returning to this screen therefore
        // resets the filter to the intent's key, even if a popup choice changed it, and reloads
        // the list.
        fromWhere = getIntent().getStringExtra("from_where");
        initView();
        initData();
    }

    private void initData() {
        ArrayMap<String, String> map = new ArrayMap<>();
        String signed = "0";
        String type;

        // Maps the key to request parameters, for example "unResolved" gives type "2" and signed
        // "0", "myPatient" gives type "0" and signed "1", and anything else gives type "0" and
        // signed "0". PopWinChooseClick repeats this mapping, so the two must be changed together.
        switch (fromWhere) {
            case "newPlan":
                type = "1";
                break;
            case "unResolved":
                type = "2";
                break;
            case "solve":
                type = "3";
                break;
            case "myPatient":
                signed = "1";
                type = "0";
                break;
            default:
                type = "0";
                break;
        }

        map.put("type", type);
        map.put("signed", signed);
        getProgrammeList(map);
    }


    /**
     * Sends the request asynchronously. setDate handles a reply and setErrorMessage shows the
     * failure text as a toast. Neither path touches the adapter on error, so the rows on screen
     * stay as they were.
     */
    private void getProgrammeList(ArrayMap<String, String> params) {
        // A reply for a filter that is no longer chosen is dropped.
        final String requestFrom = fromWhere;
        HttpHelper.getInstance().getProgrammeList(params).enqueue(new HTCallback<List<ProgrammeListRep>>() {
            @Override
            public void setDate(Response<BaseResponse<List<ProgrammeListRep>>> response) {
                if (!requestFrom.equals(fromWhere)) {
                    return;
                }
                // An empty list leaves all four buckets empty, so the adapter is given an empty
                // list for a known key.
                List<ProgrammeListRep> datas = response.body().getData();
                List<ProgrammeListRep> newPlans = new ArrayList<>();
                List<ProgrammeListRep> solved = new ArrayList<>();
                List<ProgrammeListRep> unresolved = new ArrayList<>();
                List<ProgrammeListRep> myPatients = new ArrayList<>();

                // Client-side sort by state. State 0 goes to newPlans, state 1 to unresolved
                // (shown for unResolved) and state 2 to solved (shown for solve). Other states
                // are dropped.
                for (ProgrammeListRep data : datas) {
                    switch (data.getState()) {
                        case 0:
                            newPlans.add(data);
                            break;
                        case 1:
                            unresolved.add(data);

                            break;
                        case 2:
                            solved.add(data);
                            break;
                        default:
                            break;
                    }

                    // Signed records also go to myPatients, so one record can appear in both a
                    // state list and the myPatient list.
                    switch (data.getSigned()) {
                        case 0:
                            break;
                        case 1:
                            myPatients.add(data);

                            break;
                        default:
                            break;
                    }

                }
                // fromWhere is the one the request was sent for. An unknown value leaves the
                // adapter's current rows in place.
                switch (fromWhere) {
                    case "newPlan":
                        adapter.setDatas(newPlans);
                        break;
                    case "unResolved":
                        adapter.setDatas(unresolved);
                        break;
                    case "solve":
                        adapter.setDatas(solved);
                        break;
                    case "myPatient":
                        adapter.setDatas(myPatients);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });

    }

    private void initView() {
        // Only the four known keys change the label. An unknown key keeps whatever text tvCall
        // already shows.
        switch (fromWhere) {
            case "newPlan":
                tvCall.setText("*新的方案");
                break;
            case "unResolved":
                tvCall.setText("*未解决方案");
                break;
            case "solve":
                tvCall.setText("*已解决方案");
                break;
            case "myPatient":
                tvCall.setText("*我的病人的方案");
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * The title and the arrow both open or close the popup. The arrow is flipped before the popup
     * is shown, so it points up while the menu is open.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.iv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
            case R.id.iv_change:
                changeIcon();
                selectPopShowHide();
                break;
            default:
                break;
        }
    }

    private void selectPopShowHide() {


        // The four options share one listener, which tells them apart by view id.
        if (null == view) {
            view = View.inflate(this, R.layout.popwin_diff_program, null);
            TextView tv_new = view.findViewById(R.id.tv_new);
            tv_new.setOnClickListener(PopWinChooseClick);

            TextView tvResolved = view.findViewById(R.id.tv_resolved);
            tvResolved.setOnClickListener(PopWinChooseClick);

            TextView tvUnresolved = view.findViewById(R.id.tv_unresolved);
            tvUnresolved.setOnClickListener(PopWinChooseClick);

            TextView tvPatient = view.findViewById(R.id.tv_patient);
            tvPatient.setOnClickListener(PopWinChooseClick);

        }

        // Outside touches and the back key dismiss the popup because it is focusable and
        // outside-touchable with a non-null background drawable. The transparent drawable supplies
        // that background without drawing anything.
        if (null == diffProgramPopWin) {
            diffProgramPopWin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置点击窗口外边窗口消失
            diffProgramPopWin.setOutsideTouchable(true);
            // 支持后退键操作
            diffProgramPopWin.setFocusable(true);

            diffProgramPopWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Every dismissal, whether by an outside tap, the back key or an option choice, flips
            // the arrow back and restores the window alpha to 1.
            diffProgramPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    changeIcon();
                    PopWindowUtils.darkenBackgroud(HealthManagementActivity.this, 1f);
                }
            });
        }
        if (diffProgramPopWin.isShowing()) {
            diffProgramPopWin.dismiss();
        } else {
            // Anchored directly below rlChange with zero offset in both directions.
            diffProgramPopWin.showAsDropDown(rlChange, DensityUtils.dip2px(HealthManagementActivity.this, 0), DensityUtils.dip2px(HealthManagementActivity.this, 0));
            // Dims the rest of the window to 0.4 alpha while the menu is open. onDismiss undoes
            // this.
            PopWindowUtils.darkenBackgroud(HealthManagementActivity.this, 0.4f);
        }
    }

    /**
     * Applies a popup choice: it sets the new key, updates the label and requests the matching
     * list.
     */
    private View.OnClickListener PopWinChooseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Dismissing first runs onDismiss, which resets the arrow and the background dimming.
            diffProgramPopWin.dismiss();
            // Clears the old rows so the previous filter's data is not shown while the new request
            // is pending.
            adapter.setDatas(null);

            ArrayMap<String, String> params = new ArrayMap<>();
            String type;
            String signed = "0";
            switch (v.getId()) {
                //新
                case R.id.tv_new:
                    type = "1";
                    // fromWhere is set before getProgrammeList, so requestFrom captures the new
                    // key and any reply still pending for the old key is dropped.
                    fromWhere = "newPlan";
                    break;
                //未解决
                case R.id.tv_unresolved:
                    type = "2";
                    fromWhere = "unResolved";
                    break;
                //已解决
                case R.id.tv_resolved:
                    type = "3";
                    fromWhere = "solve";
                    break;
                //我的
                case R.id.tv_patient:
                    type = "0";
                    signed = "1";
                    fromWhere = "myPatient";
                    break;
                default:
                    type = "0";
                    break;
            }
            params.put("type", type);

            // signed 为 1 时只取我的病人
            params.put("signed", signed);
            initView();
            getProgrammeList(params);
        }
    };


    /**
     * Each call inverts the state, so the icon is correct only if calls stay paired with opens and
     * dismissals.
     */
    private void changeIcon() {
        isShow = !isShow;


        if (isShow) {
            ivChange.setImageResource(R.mipmap.common_icon_up_s);
        } else {
            ivChange.setImageResource(R.mipmap.common_icon_down_n);

        }
    }
}
