/*
 * Drives the app's home screen: a banner carousel, an announcement list and a health-info list in
 * a RecyclerView with an attached header, count badges, four entry tiles and a phone-binding
 * popup. onCreateView binds the views and registers for EventBus, and onViewCreated then wires the
 * list, loads data and applies the latest counts, so it relies on those bindings already being in
 * place. initData fires three independent requests, and each callback, success or error, bumps the
 * shared refreshNum. The third completion stops the pull-to-refresh spinner. TypeNum events arrive
 * on the main thread through showNotifyNum and redraw the badges. The popup appears only when the
 * logged-in account has no phone number.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.activity.HealthManagementActivity;
import com.misarix.healthdoctor_gs.activity.LoginActivity;
import com.misarix.healthdoctor_gs.activity.MessageActivity;
import com.misarix.healthdoctor_gs.activity.NewContactListActivity2;
import com.misarix.healthdoctor_gs.activity.StatisticsActivity;
import com.misarix.healthdoctor_gs.adapter.MainFragmentAdapter;
import com.misarix.healthdoctor_gs.bean.AnnounceRep;
import com.misarix.healthdoctor_gs.bean.BannerRep;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.HealthInfo;
import com.misarix.healthdoctor_gs.bean.TypeNum;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.manager.MessageNumManager;
import com.misarix.healthdoctor_gs.manager.PhoneNumManager;
import com.misarix.healthdoctor_gs.recyclerview.RecyclerViewHeader;
import com.misarix.healthdoctor_gs.utils.DensityUtils;
import com.misarix.healthdoctor_gs.utils.PopWindowUtils;
import com.misarix.healthdoctor_gs.utils.TimerDown;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.fl_unresolved_num)
    FrameLayout flUnresolvedNum;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    private MainFragmentAdapter adapter;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    Unbinder unbinder;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_unresolved_num)
    TextView tvUnresolvedNum;
    private List<BannerRep> bannerRepList;
    private TextView tvSignNum;
    @BindView(R.id.rl_new_plan)
    RelativeLayout rlNewPlan;
    @BindView(R.id.rl_solve)
    RelativeLayout rlSolve;
    @BindView(R.id.rl_unresolved)
    RelativeLayout rlUnresolved;
    @BindView(R.id.rl_my_patients)
    RelativeLayout rlMyPatients;
    private View popView;
    private EditText etPhone;
    private EditText etCode;
    private PopupWindow popWindow;
    private FrameLayout fl_new_num;
    /**
     * Counts finished home requests in the current round; initData resets it to 0 and whichever of
     * the three callbacks brings it to 3 stops the spinner.
     */
    int refreshNum;
    /**
     * Request code for the new-contact list; onActivityResult matches it to hide the new-sign
     * badge on return.
     */
    public int READ_NEW_CONTACT = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_main, null);
        // Fills the @BindView fields from this view; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // onCreateView runs again whenever the view is recreated, and EventBus throws if the same
        // subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These two views are looked up by hand, so unbind never nulls them, unlike the annotated
        // fields.
        fl_new_num = view.findViewById(R.id.fl_new_num);
        tvSignNum = view.findViewById(R.id.tv_sign_num);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MainFragmentAdapter(getActivity());
        recyc.setAdapter(adapter);
        header.attachTo(recyc);
        // A pull re-runs initData, which resets refreshNum before issuing the three requests
        // again.
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        initData();
        // A regular subscriber only receives events posted after it registers, so the last counts
        // held by MessageNumManager are applied directly.
        showNotifyNum(MessageNumManager.getInstance().getTypeNum());
        // Covers both null and "" phone numbers.
        if (TextUtils.isEmpty(AccountManager.getInstance().getAccount().getPhoneNumber())){
            checkPhoneNumber();
        }
    }

    private void checkPhoneNumber() {
        popView = View.inflate(getActivity(), R.layout.popwin_get_phone, null);
        // The popup width is four fifths of the screen, dividing first: 1080 px / 5 = 216, times 4
        // = 864 px.
        popWindow = PopWindowUtils.showPopWindow(getActivity(), popView, DensityUtils.getWidthInPx(getActivity()) / 5 * 4, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复原状
                PopWindowUtils.darkenBackgroud(getActivity(), 1);
            }

        });
        initPopView();
    }

    private void initPopView() {
        etPhone = popView.findViewById(R.id.et_phone);
        etCode = popView.findViewById(R.id.et_code);
        TextView tvGetCode = popView.findViewById(R.id.tv_get_code);
        Button button = popView.findViewById(R.id.btn_verify);
        // Requests a code for whatever phone text is entered, with type "2", and passes a
        // TimerDown of 60 s ticking every 1 s bound to the button text; the number's format is not
        // checked here.
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("phone", etPhone.getText().toString());
                params.put("type", "2");
                PhoneNumManager.getIdentifyCode2(params, new TimerDown(60 * 1000, 1000, tvGetCode));
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the binding request only after the code and phone fields pass
                // checkBeforeCommit.
                if (checkBeforeCommit()) {
                    //发起网络请求，进行验证

                    HttpHelper.getInstance().bindPhone(etPhone.getText().toString(), etCode.getText().toString()).enqueue(new HTCallback<Boolean>() {
                        @Override
                        public void setDate(Response<BaseResponse<Boolean>> response) {
                            // The popup is dismissed on true, false and error alike; it is shown
                            // again only when onViewCreated next finds the account without a phone
                            // number.
                            if (response.body().getData()){
                                ToastUtils.Tip("验证成功");
                                popWindow.dismiss();
                            }else {
                                ToastUtils.Tip("验证失败");
                                popWindow.dismiss();
                            }
                        }

                        @Override
                        public void setErrorMessage(String message) {
                            ToastUtils.Tip(message);
                            popWindow.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks run in order, stopping at the first failure: an empty code, then an empty phone, each
     * with a toast, then PhoneNumManager's format check decides the result.
     */
    private boolean checkBeforeCommit() {
        if (TextUtils.isEmpty(etCode.getText().toString())){
            ToastUtils.Tip("验证码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            ToastUtils.Tip("电话号码不能为空");
            return false;
        }
        return PhoneNumManager.checkPhoneNumber(etPhone.getText().toString());
    }

    private void initData() {
        // Reset before the requests go out so only this round's three callbacks count toward 3.
        refreshNum = 0;
        getBanner();
        getAnnouncement();
        getHealthInfo();
    }

    /**
     * MAIN thread mode runs this on the UI thread whatever thread posted the event. The null
     * checks cover events that arrive after unbind has cleared the bound fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNotifyNum(TypeNum num) {
        // A total of 0 hides the unresolved badge; any other total shows it with the number.
        if (num.getAllNum() == 0){
            if (flUnresolvedNum!=null){
                flUnresolvedNum.setVisibility(View.GONE);
            }
        }else {
            if (flUnresolvedNum!=null){
                flUnresolvedNum.setVisibility(View.VISIBLE);
            }
            if (tvUnresolvedNum!=null){
                // Prefixing "" turns the int into text, because setText(int) would treat it as a
                // string resource id.
                tvUnresolvedNum.setText(""+num.getAllNum());
            }
        }
        // Shows the new-sign badge only for a positive count.
        if (num.getNewSignNum()>0){
            fl_new_num.setVisibility(View.VISIBLE);
            tvSignNum.setText(""+num.getNewSignNum());
        }else {
            fl_new_num.setVisibility(View.GONE);
        }

        if (flUnresolvedNum!=null){
            flUnresolvedNum.setVisibility(View.GONE);
        }
        tvSignNum.setVisibility(View.GONE);
    }

    private void getBanner() {
        HttpHelper.getInstance().getBannerInfo().enqueue(new HTCallback<List<BannerRep>>() {
            @Override
            public void setDate(Response<BaseResponse<List<BannerRep>>> response) {
                final List<String> imgesUrl = new ArrayList<>();
                // The path list is built in the same order as bannerRepList, so the position
                // handed to loadBanner indexes the matching image.
                bannerRepList = response.body().getData();
                for (BannerRep bannerRep : bannerRepList) {
                    imgesUrl.add(bannerRep.getPath());
                }
                // banner is null once the view has been unbound, which can happen before the
                // response arrives.
                if (banner != null) {
                    banner.setData(imgesUrl, null);
                    banner.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            // Banner paths are relative and are prefixed with
                            // HttpHelper.baseFileUrl before Glide loads them into the slide's
                            // ImageView.
                            Glide.with(getActivity()).load(HttpHelper.baseFileUrl + imgesUrl.get(position)).into((ImageView) view);
                        }
                    });

                }
                // The counter is bumped on success and error alike, so one failed request still
                // lets the spinner stop once all three have answered.
                refreshNum++;
                if (refreshNum == 3) {
                    if (sw != null) {
                        sw.setRefreshing(false);
                    }
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                refreshNum++;
                if (refreshNum == 3) {
                    if (sw != null) {
                        sw.setRefreshing(false);
                    }
                }
            }
        });
    }

    public void getAnnouncement() {
        // Type 1 results become announcements: each HealthInfo is copied to an AnnounceRep with
        // its id, its modify time as publish time, and its title.
        HttpHelper.getInstance().getMainInfo(1).enqueue(new HTCallback<List<HealthInfo>>() {
            @Override
            public void setDate(Response<BaseResponse<List<HealthInfo>>> response) {
                List<HealthInfo> data = response.body().getData();

                List<AnnounceRep> announceReps = new ArrayList<AnnounceRep>();
                for (HealthInfo healthInfo : data) {
                    AnnounceRep announceRep = new AnnounceRep();
                    announceRep.setId(healthInfo.getId());
                    announceRep.setPublishTime(healthInfo.getModifyTime());
                    announceRep.setTitle(healthInfo.getTitle());
                    announceReps.add(announceRep);
                }
                adapter.setAnnoceData(announceReps);
                refreshNum++;
                if (refreshNum == 3) {
                    if (sw != null) {
                        sw.setRefreshing(false);
                    }
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                refreshNum++;
                if (refreshNum == 3) {
                    if (sw != null) {
                        sw.setRefreshing(false);
                    }
                }
            }
        });
    }

    private void getHealthInfo() {
        // Type 2 results go to the adapter unchanged as the health-info section.
        HttpHelper.getInstance().getMainInfo(2).enqueue(new HTCallback<List<HealthInfo>>() {
            @Override
            public void setDate(Response<BaseResponse<List<HealthInfo>>> response) {
                adapter.setHealthData(response.body().getData());
                refreshNum++;
                if (refreshNum == 3) {
                    if (sw != null) {
                        sw.setRefreshing(false);
                    }
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                refreshNum++;
                if (refreshNum == 3) {
                    if (sw != null) {
                        sw.setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the annotated view fields and detaches the tile click listeners, which is why the
        // async callbacks check for null.
        unbinder.unbind();
    }

    /**
     * A single handler serves the four tiles and dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_new_plan, R.id.rl_solve, R.id.rl_unresolved, R.id.rl_my_patients})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_new_plan://新注册的健康

                // Started for a result so that returning from the list clears the new-sign badge.
                startActivityForResult(new Intent(getActivity(), NewContactListActivity2.class), READ_NEW_CONTACT);
                break;
            case R.id.rl_solve://查看完成情况
                startActivity(new Intent(getActivity(), StatisticsActivity.class));
                break;
            case R.id.rl_unresolved://查看未解决消息
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.rl_my_patients:
                // The patient list needs a logged-in account; otherwise the login screen opens
                // instead, and the "from_where" extra marks which entry opened it.
                if (AccountManager.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), HealthManagementActivity.class).putExtra("from_where", "myPatient"));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay starts in onResume but stops only in onStop, so it keeps running while the
        // fragment is paused yet visible.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code under this request code hides the badge, whether the list was confirmed
        // or backed out of.
        if (requestCode == READ_NEW_CONTACT) {//判断是否阅读了好友
            fl_new_num.setVisibility(View.GONE);
        }
    }
}
