/*
 * Shows one follow-up visit record for a patient, and also opens without one when the intent
 * carries no id. onCreate reads the record id from the intent, and a non-zero id makes initData
 * fetch the record. The request's callback fills the header, the picker labels, the text fields
 * and the rating area through initView. Ten picker labels share one OptionsPickerView: a tap
 * stores a selector number in pvSelect, setSelect loads the matching list, and chosePv writes the
 * choice to the label and its key into options. The activity is registered with EventBus from
 * onCreate to onDestroy, so a SuifangEvent reloads the record.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brioal.starbar.StarBarView;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.SuifangDetail;
import com.misarix.healthdoctor_gs.bean.SuifangEvent;
import com.misarix.healthdoctor_gs.constant.Dictionary;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.misarix.healthdoctor_gs.utils.SuifangInfoKeyMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class SuifangActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_3)
    EditText et3;
    @BindView(R.id.et_4)
    EditText et4;
    @BindView(R.id.et_5)
    EditText et5;
    @BindView(R.id.et_6)
    EditText et6;
    @BindView(R.id.iv_7)
    ImageView iv7;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.et_8)
    EditText et8;
    @BindView(R.id.et_9)
    EditText et9;
    @BindView(R.id.et_10)
    EditText et10;
    @BindView(R.id.iv_11)
    ImageView iv11;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.et_12)
    EditText et12;
    @BindView(R.id.iv_13)
    ImageView iv13;
    @BindView(R.id.tv_13)
    TextView tv13;
    @BindView(R.id.iv_14)
    ImageView iv14;
    @BindView(R.id.tv_14)
    TextView tv14;
    @BindView(R.id.et_15)
    EditText et15;
    @BindView(R.id.iv_16)
    ImageView iv16;
    @BindView(R.id.tv_16)
    TextView tv16;
    @BindView(R.id.iv_17)
    ImageView iv17;
    @BindView(R.id.tv_17)
    TextView tv17;
    @BindView(R.id.iv_18)
    ImageView iv18;
    @BindView(R.id.tv_18)
    TextView tv18;
    @BindView(R.id.iv_19)
    ImageView iv19;
    @BindView(R.id.tv_19)
    TextView tv19;

    @BindView(R.id.et_20)
    EditText et20;
    @BindView(R.id.et_21)
    EditText et21;
    @BindView(R.id.et_22)
    EditText et22;
    @BindView(R.id.et_23)
    EditText et23;
    @BindView(R.id.et_24)
    EditText et24;
    @BindView(R.id.et_25)
    EditText et25;
    @BindView(R.id.et_26)
    EditText et26;
    @BindView(R.id.et_27)
    EditText et27;
    @BindView(R.id.et_28)
    EditText et28;
    @BindView(R.id.et_29)
    EditText et29;

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;

    @BindView(R.id.starBar)
    StarBarView starBar;
    @BindView(R.id.iv_emoj)
    ImageView ivEmoj;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;

    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;

    /**
     * One picker is reused for all ten selection labels. setSelect swaps in the right list before
     * each show, and chosePv uses pvSelect to decide where the result goes.
     */
    OptionsPickerView pvOptions;
    /**
     * Records which label opened the picker, numbered 1 to 10 in the order tv1, tv2, tv7, tv11,
     * tv13, tv14, tv16, tv17, tv18, tv19. It is 0 until the first tap, and chosePv does nothing
     * for 0.
     */
    int pvSelect = 0;
    /**
     * Form values keyed by field name: chosePv stores the map keys of picked options, and submit
     * stores raw text. Entries are only ever put, never removed, so a value stays until it is
     * overwritten.
     */
    Map<String,String> options = new HashMap<>();

    /**
     * Display values for the pickers, each copied from the matching SuifangInfoKeyMap map in that
     * map's iteration order. A picker position therefore indexes the same list that chosePv reads
     * back.
     */
    List<String> visitWayList;
    List<String> symptomList;
    List<String> pulsationList;
    List<String> saltList;
    List<String> mentalityList;
    List<String> patientComplianceList;
    List<String> medicationComplianceList;
    List<String> adrList;
    List<String> hypoglycemiaList;
    List<String> categoryList;

    /**
     * Read from the intent extras "ID" and "ACCOUNT_ID", both defaulting to 0. An id of 0 means
     * there is no stored record to load.
     */
    int id,accountId;
    /**
     * Flipped by each tap on tv_right before setEditStatus runs. It starts false, so the setEdit
     * call reached from onCreate shows the form read-only.
     */
    boolean isEdit = false;
    boolean isCanEdit = false;

    /**
     * The order matters. Views must be bound before any are touched, the picker lists and the
     * picker must exist before a label tap reaches setSelect, and initView runs later, from the
     * network callback, after this method has returned.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_suifang);
        ButterKnife.bind(this);

        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        id = getIntent().getIntExtra("ID",0);
        accountId = getIntent().getIntExtra("ACCOUNT_ID",0);
        // An id of 0 leaves the button as laid out. Any other id hides it until initView sets its
        // visibility from the record's status.
        if(id == 0){
            isCanEdit = true;
        }else {
            isCanEdit = false;
            tvRight.setVisibility(View.GONE);
        }
        // This starting mark of 4.0 is overwritten by the record's rank in initView whenever the
        // record's status is not 2.
        starBar.setStarMark(4.0f); //设置起始分数
        starBar.setTouchable(true); //设置是否可以触摸进行评分
        // isEdit is still false here, so unless the button's label already reads "保存", the form
        // starts read-only.
        setEditStatus();

        initData();
        initPickData();
        initPickView();
    }

    /**
     * Each picker label sets a selector number from 1 to 10 before setSelect opens the shared
     * picker. For example, tv_13 sets 5, which loads mentalityList and later sends the choice to
     * tv13 under the "mentality" key.
     */
    @OnClick({R.id.iv_back,R.id.tv_right, R.id.tv_1, R.id.tv_2, R.id.tv_7, R.id.tv_11, R.id.tv_13, R.id.tv_14, R.id.tv_16, R.id.tv_17, R.id.tv_18, R.id.tv_19})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The flip happens before setEditStatus reads the label. A tap on "编辑资料" makes
                // isEdit true, and setEdit relabels the button "保存". The next tap flips isEdit
                // back to false, but because the label reads "保存" it calls submit without running
                // setEdit, so the form stays editable.
                isEdit = !isEdit;
                setEditStatus();
                break;
            case R.id.tv_1:
                pvSelect = 1;
                setSelect();
                break;
            case R.id.tv_2:
                pvSelect = 2;
                setSelect();
                break;
            case R.id.tv_7:
                pvSelect = 3;
                setSelect();
                break;
            case R.id.tv_11:
                pvSelect = 4;
                setSelect();
                break;
            case R.id.tv_13:
                pvSelect = 5;
                setSelect();
                break;
            case R.id.tv_14:
                pvSelect = 6;
                setSelect();
                break;
            case R.id.tv_16:
                pvSelect = 7;
                setSelect();
                break;
            case R.id.tv_17:
                pvSelect = 8;
                setSelect();
                break;
            case R.id.tv_18:
                pvSelect = 9;
                setSelect();
                break;
            case R.id.tv_19:
                pvSelect = 10;
                setSelect();
                break;

        }
    }

    /**
     * Branches on the button's current label. The label "保存" submits; any other label runs
     * setEdit with the isEdit that the tap toggled.
     */
    void setEditStatus(){
        if(tvRight.getText().toString().equals("保存"))
            submit();
        else{
            setEdit();
        }
    }

    /**
     * Puts the form in edit state when isEdit is set, else in read-only state. Read-only: the
     * pickers are not clickable, their arrow icons are gone, every EditText is disabled and the
     * button reads "编辑资料"; editing turns all of that around and the button reads "保存".
     */
    void setEdit(){
        int arrow = isEdit ? View.VISIBLE : View.GONE;
        tvRight.setText(isEdit ? "保存" : "编辑资料");
        rlInfo.setVisibility(View.VISIBLE);
        tv1.setClickable(isEdit);
        tv2.setClickable(isEdit);
        tv7.setClickable(isEdit);
        tv11.setClickable(isEdit);
        tv13.setClickable(isEdit);
        tv14.setClickable(isEdit);
        tv16.setClickable(isEdit);
        tv17.setClickable(isEdit);
        tv18.setClickable(isEdit);
        tv19.setClickable(isEdit);

        iv1.setVisibility(arrow);
        iv2.setVisibility(arrow);
        iv7.setVisibility(arrow);
        iv11.setVisibility(arrow);
        iv13.setVisibility(arrow);
        iv14.setVisibility(arrow);
        iv16.setVisibility(arrow);
        iv17.setVisibility(arrow);
        iv18.setVisibility(arrow);
        iv19.setVisibility(arrow);

        et3.setEnabled(isEdit);
        et4.setEnabled(isEdit);
        et5.setEnabled(isEdit);
        et6.setEnabled(isEdit);
        et8.setEnabled(isEdit);
        et9.setEnabled(isEdit);
        et10.setEnabled(isEdit);
        et12.setEnabled(isEdit);
        et15.setEnabled(isEdit);

        et20.setEnabled(isEdit);
        et21.setEnabled(isEdit);
        et22.setEnabled(isEdit);
        et23.setEnabled(isEdit);
        et24.setEnabled(isEdit);
        et25.setEnabled(isEdit);
        et26.setEnabled(isEdit);
        et27.setEnabled(isEdit);
        et28.setEnabled(isEdit);
        et29.setEnabled(isEdit);
    }

    /**
     * The picker is built once. Its listener passes only the first-column index to chosePv,
     * because each list is loaded as a single column.
     */
    void initPickView(){
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                chosePv(options1);
            }
        }).build();
    }

    /**
     * Hides the soft keyboard first so it does not stay over the picker, then loads the list that
     * matches pvSelect. onViewClicked always sets pvSelect to a value from 1 to 10 before calling
     * here.
     */
    void setSelect(){
        hideKeyboard();
        switch (pvSelect) {
            case 1:
                pvOptions.setPicker(visitWayList);
                break;
            case 2:
                pvOptions.setPicker(symptomList);
                break;
            case 3:
                pvOptions.setPicker(pulsationList);
                break;
            case 4:
                pvOptions.setPicker(saltList);
                break;
            case 5:
                pvOptions.setPicker(mentalityList);
                break;
            case 6:
                pvOptions.setPicker(patientComplianceList);
                break;
            case 7:
                pvOptions.setPicker(medicationComplianceList);
                break;
            case 8:
                pvOptions.setPicker(adrList);
                break;
            case 9:
                pvOptions.setPicker(hypoglycemiaList);
                break;
            case 10:
                pvOptions.setPicker(categoryList);
                break;
        }
        pvOptions.show();
    }

    /**
     * Copies the values of each SuifangInfoKeyMap map into a list. The keys are dropped here and
     * recovered later in chosePv through getKey.
     */
    void initPickData(){
        visitWayList = new ArrayList<>();
        for (String val : SuifangInfoKeyMap.visitWayMap.values())
            visitWayList.add(val);
        symptomList = new ArrayList<>();
        for (String val : SuifangInfoKeyMap.symptomMap.values())
            symptomList.add(val);
        pulsationList = new ArrayList<>();
        for (String val : SuifangInfoKeyMap.pulsationMap.values())
            pulsationList.add(val);
        saltList = new ArrayList<>();
        for (String val : SuifangInfoKeyMap.saltMap.values())
            saltList.add(val);
        mentalityList = new ArrayList<>();
        for (String val : SuifangInfoKeyMap.mentalityMap.values())
            mentalityList.add(val);
        patientComplianceList = new ArrayList<>();
        for (String val : SuifangInfoKeyMap.patientComplianceMap.values())
            patientComplianceList.add(val);
        medicationComplianceList = new ArrayList<>();
        for (String val : SuifangInfoKeyMap.medicationComplianceMap.values())
            medicationComplianceList.add(val);
        adrList = new ArrayList<>();
        for (String val : SuifangInfoKeyMap.adrMap.values())
            adrList.add(val);
        hypoglycemiaList = new ArrayList<>();
        for (String val : SuifangInfoKeyMap.hypoglycemiaMap.values())
            hypoglycemiaList.add(val);
        categoryList = new ArrayList<>();
        for (String val : SuifangInfoKeyMap.categoryMap.values())
            categoryList.add(val);

    }

    /**
     * Copies each non-empty text field into options under its field name. Empty fields are skipped
     * rather than removed, so an entry left by an earlier call stays in the map.
     */
    void submit(){
        if(!et3.getText().toString().isEmpty())
            options.put("bloodPressure",et3.getText().toString()); //血压
        if(!et4.getText().toString().isEmpty())
            options.put("weight",et4.getText().toString()); //体重
        if(!et5.getText().toString().isEmpty())
            options.put("bmi",et5.getText().toString()); //BMI指数
        if(!et6.getText().toString().isEmpty())
            options.put("heartRate",et6.getText().toString()); //心率
        if(!et8.getText().toString().isEmpty())
            options.put("smoke",et8.getText().toString()); //吸烟数量
        if(!et9.getText().toString().isEmpty())
            options.put("alcohol",et9.getText().toString()); //饮酒数量
        if(!et10.getText().toString().isEmpty())
            options.put("sportWeek",et10.getText().toString()); //运动
        if(!et12.getText().toString().isEmpty())
            options.put("stapleFood",et12.getText().toString()); //主食数量
        if(!et15.getText().toString().isEmpty())
            options.put("bloodSugar",et15.getText().toString()); //血糖
        if(!et26.getText().toString().isEmpty())
            options.put("insulinType",et26.getText().toString()); //胰岛素使用种类
        if(!et27.getText().toString().isEmpty())
            options.put("insulinUsage",et27.getText().toString()); //胰岛素使用多少
        if(!et28.getText().toString().isEmpty())
            options.put("referralReason",et28.getText().toString()); //转诊原因
        if(!et29.getText().toString().isEmpty())
            options.put("referralHospital",et29.getText().toString()); //转诊医院

    }
    /**
     * Writes the picked display text into the label that opened the picker, then stores that
     * value's map key, found by reverse lookup, under the field name. For example, pvSelect 4 with
     * pos 1 shows saltList.get(1) in tv11 and puts its saltMap key under "salt".
     */
    void chosePv(int pos){
        switch (pvSelect) {
            case 1:
                tv1.setText(visitWayList.get(pos));
                options.put("visitWay",getKey(visitWayList.get(pos),SuifangInfoKeyMap.visitWayMap));
                break;
            case 2:
                tv2.setText(symptomList.get(pos));
                options.put("symptom",getKey(symptomList.get(pos),SuifangInfoKeyMap.symptomMap));
                break;
            case 3:
                tv7.setText(pulsationList.get(pos));
                options.put("pulsation",getKey(pulsationList.get(pos),SuifangInfoKeyMap.pulsationMap));
                break;
            case 4:
                tv11.setText(saltList.get(pos));
                options.put("salt",getKey(saltList.get(pos),SuifangInfoKeyMap.saltMap));
                break;
            case 5:
                tv13.setText(mentalityList.get(pos));
                options.put("mentality",getKey(mentalityList.get(pos),SuifangInfoKeyMap.mentalityMap));
                break;
            case 6:
                tv14.setText(patientComplianceList.get(pos));
                options.put("patientCompliance",getKey(patientComplianceList.get(pos),SuifangInfoKeyMap.patientComplianceMap));
                break;
            case 7:
                tv16.setText(medicationComplianceList.get(pos));
                options.put("medicationCompliance",getKey(medicationComplianceList.get(pos),SuifangInfoKeyMap.medicationComplianceMap));
                break;
            case 8:
                tv17.setText(adrList.get(pos));
                options.put("adr",getKey(adrList.get(pos),SuifangInfoKeyMap.adrMap));
                break;
            case 9:
                tv18.setText(hypoglycemiaList.get(pos));
                options.put("hypoglycemia",getKey(hypoglycemiaList.get(pos),SuifangInfoKeyMap.hypoglycemiaMap));
                break;
            case 10:
                tv19.setText(categoryList.get(pos));
                options.put("category",getKey(categoryList.get(pos),SuifangInfoKeyMap.categoryMap));
                break;
        }
    }

    /**
     * Fetches the stored record only when id is not 0. The request is queued, and initView runs
     * later from the callback with the data from the response body.
     */
    void initData() {
        if(id!=0)
            HttpHelper.getInstance().
                getSuifangRecord(id,accountId)
                .enqueue(new HTCallback<SuifangDetail>() {
                @Override
                public void setDate(Response<BaseResponse<SuifangDetail>> response) {
                    initView(response.body().getData());
                }

                @Override
                public void setErrorMessage(String msg) {

                }


            });
    }

    /**
     * Delivered on the main thread, so the refetch and the view updates it leads to start from
     * there. Any posted SuifangEvent reloads the whole record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void suifangChange(SuifangEvent event) {
        initData();
    }

    /**
     * Fills every field from the record. A coded field is shown by looking up the code's string
     * form in the matching SuifangInfoKeyMap map, so a code of 1 is looked up as "1". The other
     * fields are turned into text by string concatenation.
     */
    void initView(SuifangDetail data){
        if(data.getUserBaseInfo() != null){
            tvName.setText(data.getUserBaseInfo().getName());
            ImageUtils.getInstance().loadPortrait(this,data.getUserBaseInfo().getHeadImg(),ivIcon);
            tvDisease.setText("病史：     "+Dictionary.getName(data.getUserBaseInfo().getMedicalHistory()));
            tvAge.setText(data.getUserBaseInfo().getGender()+"    "+data.getUserBaseInfo().getAge()+"岁");
        }
        tvTime.setText("随访时间:   "+data.getCreateTime());
        tvCode.setText("随访编号: "+data.getVisitNo());
        tv1.setText(SuifangInfoKeyMap.visitWayMap.get(""+data.getVisitWay()));
        tv2.setText(SuifangInfoKeyMap.symptomMap.get(""+data.getSymptom()));
        et3.setText(""+data.getBloodPressure());
        et4.setText(""+data.getWeight());
        et5.setText(""+data.getBmi());
        et6.setText(""+data.getHeartRate());
        tv7.setText(SuifangInfoKeyMap.pulsationMap.get(""+data.getPulsation()));
        et8.setText(""+data.getSmoke());
        et9.setText(""+data.getAlcohol());
        et10.setText(""+data.getSportWeek());
        tv11.setText(SuifangInfoKeyMap.saltMap.get(""+data.getSalt()));
        et12.setText(""+data.getStapleFood());
        tv13.setText(SuifangInfoKeyMap.mentalityMap.get(""+data.getMentality()));
        tv14.setText(SuifangInfoKeyMap.patientComplianceMap.get(""+data.getPatientCompliance()));
        et15.setText(""+data.getBloodSugar());
        tv16.setText(SuifangInfoKeyMap.medicationComplianceMap.get(""+data.getMedicationCompliance()));
        tv17.setText(SuifangInfoKeyMap.adrMap.get(""+data.getAdr()));
        tv18.setText(SuifangInfoKeyMap.hypoglycemiaMap.get(""+data.getHypoglycemia()));
        tv19.setText(SuifangInfoKeyMap.categoryMap.get(""+data.getCategory()));
        // At most three medicine rows are shown. A row is written only if the list reaches that
        // index and the entry is not null. For example, a list of two fills et20 to et23 and
        // leaves et24 and et25 untouched.
        if(data.getMedicines()!=null && data.getMedicines().size() > 0){
            if(data.getMedicines().get(0)!=null){
                et20.setText(data.getMedicines().get(0).getMedicineName());
                et21.setText(data.getMedicines().get(0).getMedicineDosage());
            }
            if(data.getMedicines().size() > 1 && data.getMedicines().get(1)!=null){
                et22.setText(data.getMedicines().get(1).getMedicineName());
                et23.setText(data.getMedicines().get(1).getMedicineDosage());
            }
            if(data.getMedicines().size() > 2 && data.getMedicines().get(2)!=null){
                et24.setText(data.getMedicines().get(2).getMedicineName());
                et25.setText(data.getMedicines().get(2).getMedicineDosage());
            }
        }
        et26.setText(data.getInsulinType());
        et27.setText(data.getInsulinUsage());
        et28.setText(data.getReferralReason());
        et29.setText(data.getReferralHospital());

        // Status 2 shows the evaluation button and hides the rating area. Every other status hides
        // the button and shows the rating with its stars, label, face image and advice.
        if(data.getStatus() == 2) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("评价");
            llPingjia.setVisibility(View.GONE);
            // setOnClickListener replaces the handler that ButterKnife bound to tv_right. From
            // here on, a tap opens SuifangEvaActivity with this record's id instead of toggling
            // edit mode.
            tvRight.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SuifangActivity.this,SuifangEvaActivity.class);
                    intent.putExtra("ID",id);
                    startActivity(intent);
                }
            });
        }else {
            tvRight.setVisibility(View.GONE);
            llPingjia.setVisibility(View.VISIBLE);
            float rank = Float.valueOf(data.getRank());
            starBar.setStarMark(rank);
            // The rank bands work like this: above 0 up to 2 is poor, and above 2 but below 4 is
            // fair. Every other value, including exactly 4.0 and 0, falls to the good branch. For
            // example, 2.0 counts as poor and 3.5 as fair.
            if(rank>0.0 && rank<=2.0){
                tvStatus.setText("健康状况较差");
                ivEmoj.setImageResource(R.mipmap.suifang_2);
            }else if(rank>2.0 && rank<4.0){
                tvStatus.setText("健康状况一般");
                ivEmoj.setImageResource(R.mipmap.suifang_1);
            }else {
                tvStatus.setText("健康状况较好");
                ivEmoj.setImageResource(R.mipmap.suifang_3);
            }
            tvSuggest.setText(data.getAdvice());
        }
    }

    /**
     * Reverse lookup from a display value to its key, scanning every entry. When several keys
     * share the value, the last one met in iteration order wins, and a value that is not present
     * gives "". val must not be null, since equals is called on it.
     */
    String getKey(String val,Map<String, String> map){
        String key = "";//初始化key
        for (Map.Entry<String, String> en : map.entrySet()) {
            if(val.equals(en.getValue())){
                key = en.getKey();
            }
        }
        return key;
    }

    /**
     * Does nothing when the window's soft input mode is the always-hidden state, or when no view
     * has focus, because closing the keyboard needs the focused view's window token.
     */
    protected void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
            {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering SuifangEvent to the
        // destroyed activity.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
