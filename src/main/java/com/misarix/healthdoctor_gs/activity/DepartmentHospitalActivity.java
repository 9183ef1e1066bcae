/*
 * Lets the user pick a department or a hospital and hands the choice back to the caller, with the
 * mode set by the "from_where" extra ("department" or "hospital"). Department mode shows hot
 * departments. Hospital mode asks for location permission and fills the city field from the cached
 * city or a location event; each change of that field looks up the city and then loads its
 * hospitals. Typing in the search box runs a fuzzy search into a second list. Picking from either
 * list, or choosing a department on the select screen, returns the choice with RESULT_OK on the
 * launching intent and finishes.
 */
package com.misarix.healthdoctor_gs.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.DepartmentHospitalAdapter;
import com.misarix.healthdoctor_gs.adapter.SearchResultAdapter;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.CitiesRep;
import com.misarix.healthdoctor_gs.bean.DepHosTransfer;
import com.misarix.healthdoctor_gs.bean.DepartmentRep;
import com.misarix.healthdoctor_gs.bean.HospitalRep;
import com.misarix.healthdoctor_gs.bean.LocationBean;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.LocationManager;
import com.misarix.healthdoctor_gs.utils.SpUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Response;

//翻译：GPS定位，定位失败 用SP缓存取
@RuntimePermissions
public class DepartmentHospitalActivity extends BaseUiActivity implements DepartmentHospitalAdapter.itemClickListener,
        SearchResultAdapter.itemClickListener{

    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.et_choosed)
    EditText etChoosed;
    @BindView(R.id.rl_seach)
    RelativeLayout rlSeach;

    @BindView(R.id.recyc_search_result)
    RecyclerView recycSearchResult;

    @BindView(R.id.ll_not_fuzzy_search)
    LinearLayout llNotFuzzySearch;
    @BindView(R.id.frame_seach)
    FrameLayout frameSeach;
    @BindView(R.id.et_seach)
    EditText etSeach;
    private DepartmentHospitalAdapter adapter;
    /**
     * Backing lists for the main list, one per mode. They are cleared and refilled in place and
     * passed to adapter.setData again after each change.
     */
    private ArrayList<DepHosTransfer> departmentData;
    private ArrayList<DepHosTransfer> hospialData;
    private SearchResultAdapter resultAdapter;

    /**
     * Must be "department" or "hospital". A switch on a null string throws NullPointerException,
     * and any other value leaves the screen without data.
     */
    private String fromWhere;//来源

    @Override
    public void setTitle(TextView tv) {
        tv.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_hospiatl);
        // Views must be bound before initView uses them. initView must run before initData,
        // because the hot-department callback fills departmentData and adapter, which are both
        // created there.
        ButterKnife.bind(this);
        fromWhere = getIntent().getStringExtra("from_where");
        initView();
        initData();
    }


    private void initData() {
        switch (fromWhere) {
            case "department":
                searchHotDepartment();
                break;
            case "hospital":
                break;
        }

    }

    /**
     * 搜索热门科室
     */
    private void searchHotDepartment() {
        Map<String, String> data = new HashMap<String, String>();
        // The same department endpoint also serves seachDepartment; here it is filtered by isHot
        // instead of by name.
        data.put("isHot", 1 + "");
        HttpHelper.getInstance().getDepartment(data).enqueue(new HTCallback<List<DepartmentRep>>() {
            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }

            @Override
            public void setDate(Response<BaseResponse<List<DepartmentRep>>> response) {
                List<DepartmentRep> departments = response.body().getData();
                departmentData.clear();
                for (DepartmentRep rep : departments) {
                    // Each id becomes a string, so a DepartmentRep with id 12 yields a
                    // DepHosTransfer carrying "12".
                    DepHosTransfer department = new DepHosTransfer(rep.getName(), rep.getId() + "");
                    departmentData.add(department);
                }

                adapter.setData(departmentData);
            }
        });
    }

    private void initView() {
        recyc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DepartmentHospitalAdapter(this, null);
        adapter.setOnitemClickListener(this);
        recyc.setAdapter(adapter);

        recycSearchResult.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new SearchResultAdapter(this, null);
        resultAdapter.setOnitemClickListener(this);
        recycSearchResult.setAdapter(resultAdapter);

        departmentData = new ArrayList<>();
        hospialData = new ArrayList<>();

        // Listeners are attached before the switch below, so setting the cached city in hospital
        // mode already fires LocationChangeListener and loads that city's hospitals.
        etChoosed.addTextChangedListener(LocationChangeListener);
        etSeach.addTextChangedListener(seachChangeListener);

        switch (fromWhere) {
            case "department":
                frameSeach.setVisibility(View.GONE);
                setTitle("在职科室");
                tvCall.setText("科室");
                adapter.setData(departmentData);
                break;
            case "hospital":
                //先要申请定位权限  申请权限失败  自行洗择
                DepartmentHospitalActivityPermissionsDispatcher.locationCityWithCheck(this);
                frameSeach.setVisibility(View.VISIBLE);
                setTitle("在职医院");
                tvCall.setText("区域");
                etChoosed.setText(SpUtils.getInstance().getString("CityName") + "");

                adapter.setData(hospialData);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the answer to the dispatcher, which calls locationCity on a grant or one of the
        // two denial handlers. Request code 0 is the only code it handles.
        DepartmentHospitalActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    void locationCity() {
        // The returned value is not kept here. In hospital mode the city field is set when
        // location() receives a LocationBean.
        LocationManager.getLocation().getCity();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationGroupDenied() {
        // A denial and a never-ask-again answer show the same tip. The user can still type a city
        // or pick one through the search row.
        ToastUtils.Tip(getResources().getString(R.string.permission_group_location));
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationGroupNeverAskAgain() {
        ToastUtils.Tip(getResources().getString(R.string.permission_group_location));
    }

    @OnClick({R.id.rl_seach,R.id.et_seach})
    public void onViewClicked(View view) {
        // A click on the search box itself does nothing; only rl_seach opens a select screen.
        switch (view.getId()) {
            case R.id.et_seach:
                break;
            case R.id.rl_seach: //去子activity
                seach();
                break;
        }
    }



    //去搜索页面
    private void seach() {
        switch (fromWhere){
            case "department":
                // Request codes 5 and 4 are matched in onActivityResult. Code 5 forwards the
                // chosen department to this screen's caller, and code 4 puts the chosen city name
                // into etChoosed.
                startActivityForResult(new Intent(this, DepartmentSelectActivity.class), 5);
                break;
            case "hospital":
                startActivityForResult(new Intent(this, CitySelectActivity.class), 4);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the front, and EventBus rejects registering
        // the same subscriber twice, so registration is checked first. It is undone once in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void location(LocationBean locationBean) {
        // In department mode the event is ignored. Setting the text goes through
        // LocationChangeListener, so a new city reloads the hospital list while the same city does
        // nothing.
        if (fromWhere.equals("hospital"))
            etChoosed.setText(locationBean.getCity());
    }


    private TextWatcher seachChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only non-empty text starts a search, so clearing the box leaves the last results
            // shown. The main list is emptied first, so matches appear only in the search result
            // list.
            if (etSeach.getText().length() > 0) {
                switch (fromWhere) {
                    case "department": //搜索科室
                        departmentData.clear();
                        adapter.setData(departmentData);
                        seachDepartment();
                        break;
                    case "hospital": //搜索医院
                        hospialData.clear();
                        adapter.setData(hospialData);
                        seachHospital();
                        break;
                }
            }
        }
    };

    //搜索医院的逻辑
    private void seachHospital() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("queryParam", etSeach.getText().toString().trim());
        // pageSize 1000 asks for up to 1000 matches in one page, so there is no paging here. The
        // query is trimmed, unlike the one in seachDepartment.
        data.put("pageSize", 1000 + "");
        HttpHelper.getInstance().getAreaHospital(data).enqueue(new HTCallback<List<HospitalRep>>() {
            @Override
            public void setDate(Response<BaseResponse<List<HospitalRep>>> response) {
                List<HospitalRep> hospitals = response.body().getData();
                List<DepHosTransfer> list = new ArrayList<>();
                // An empty result changes nothing, so the previous search results stay visible.
                if (hospitals.size() > 0) {
                    for (HospitalRep rep : hospitals) {
                        DepHosTransfer hospital = new DepHosTransfer(rep.getName(), rep.getId() + "");
                        list.add(hospital);
                    }
                    recycSearchResult.setVisibility(View.VISIBLE);
                    llNotFuzzySearch.setVisibility(View.INVISIBLE);
                    resultAdapter.setDatas(list);
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                recycSearchResult.setVisibility(View.GONE);
                llNotFuzzySearch.setVisibility(View.VISIBLE);
            }
        });
    }

    private void seachDepartment() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("name", etSeach.getText().toString());
        HttpHelper.getInstance().getDepartment(data).enqueue(new HTCallback<List<DepartmentRep>>() {
            @Override
            public void setDate(Response<BaseResponse<List<DepartmentRep>>> response) {
                List<DepartmentRep> departments = response.body().getData();
                List<DepHosTransfer> list = new ArrayList<>();
                if (departments.size() > 0) {
                    for (DepartmentRep rep : departments) {
                        DepHosTransfer department = new DepHosTransfer(rep.getName(), rep.getId() + "");
                        list.add(department);
                    }
                    recycSearchResult.setVisibility(View.VISIBLE);
                    llNotFuzzySearch.setVisibility(View.INVISIBLE);
                    resultAdapter.setDatas(list);
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                recycSearchResult.setVisibility(View.GONE);
                llNotFuzzySearch.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Holds the last city text that triggered a hospital load. It starts empty, so the first
     * non-empty city always triggers one.
     */
    private String oldPlace = "";
    private TextWatcher LocationChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!etChoosed.getText().toString().isEmpty()) {
                // Only a changed city reloads: setting "A" twice sends one lookup. oldPlace stores
                // the raw text while the lookup uses the trimmed text, so "A " after "A" still
                // sends a second lookup for "A".
                if (!etChoosed.getText().toString().equals(oldPlace)) {
                    //只有在切换城市时才更改医院列表
                    //搜索出城市在获取医院列表
                    seachHospialByCity();
                    oldPlace = s.toString();
                }
            }
        }
    };

    private void seachHospialByCity() {
        seachCityByName(etChoosed.getText().toString().trim());
    }

    private void seachCityByName(String cityName) {
        Map<String, String> data = new HashMap<>();
        data.put("name", cityName);
        HttpHelper.getInstance().getCity(data).enqueue(new HTCallback<List<CitiesRep>>() {
            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }

            @Override
            public void setDate(Response<BaseResponse<List<CitiesRep>>> response) {
                List<CitiesRep> data = response.body().getData();
                // No such city: no hospitals to show.
                if (data.isEmpty()) {
                    hospialData.clear();
                    adapter.setData(hospialData);
                    return;
                }

                //同时间只搜索出当前城市的医院
                HashMap<String, String> para = new HashMap<>();
                // Only the first area entry of the first matching city is used. Its city and
                // province ids select the hospitals, and pageSize 1000 gets them in one page.
                para.put("cid", data.get(0).getAreaCities().get(0).getCityId() + "");
                para.put("pid", data.get(0).getAreaCities().get(0).getProvinceId() + "");
                para.put("pageSize", 1000 + "");
                HttpHelper.getInstance().getAreaHospital(para).enqueue(new HTCallback<List<HospitalRep>>() {
                    @Override
                    public void setDate(Response<BaseResponse<List<HospitalRep>>> response) {
                        List<HospitalRep> hospitals = response.body().getData();
                        // Cleared inside the callback, so the old hospitals stay listed until the
                        // new ones arrive and are then swapped in one step.
                        hospialData.clear();
                        for (HospitalRep rep : hospitals) {
                            DepHosTransfer hospital = new DepHosTransfer(rep.getName(), rep.getId() + "");
                            hospialData.add(hospital);
                        }
                        adapter.setData(hospialData);
                    }

                    @Override
                    public void setErrorMessage(String msg) {
                        ToastUtils.Tip(msg);
                    }
                });
            }
        });


    }

    @Override
    public void onClick(DepHosTransfer dhBean) {
        // Returns the launching intent, so its extras such as from_where go back along with the
        // choice. In hospital mode the hospital is stored under "cityPar".
        Intent i = getIntent();
        switch (fromWhere) {
            case "department": //搜索科室
                i.putExtra("departmentPar", dhBean);
                break;
            case "hospital": //搜索医院
                i.putExtra("cityPar", dhBean);
                break;
        }
        setResult(RESULT_OK, i);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK && data == null) return;

        switch (requestCode) {
            case 4: //搜索医院
                hospialData.clear();
                // Setting the city name fires LocationChangeListener, which looks up that city and
                // refills hospialData and the list.
                etChoosed.setText(data.getStringExtra("cityPar"));
                // 回来后 改变
                break;
            case 5: //搜索科室
                Intent back = getIntent();
                // The department chosen in DepartmentSelectActivity is passed straight through to
                // this screen's caller under the same key.
                DepHosTransfer department = (DepHosTransfer) data.getSerializableExtra("departmentPar");
                back.putExtra("departmentPar", department);
                setResult(RESULT_OK, back);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(DepHosTransfer bean) {
        Intent i = getIntent();
        switch (fromWhere) {
            case "department": //搜索科室
                i.putExtra("departmentPar", bean);
                break;
            case "hospital": //搜索医院
                i.putExtra("cityPar", bean);
                break;
        }
        setResult(RESULT_OK, i);
        finish();
    }
}
