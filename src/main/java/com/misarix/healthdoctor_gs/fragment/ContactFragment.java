/*
 * Runs the contacts screen, which has two tabs: a resident list that can be narrowed by population
 * group and by disease, and a team list fetched from the server. onCreateView binds the views and
 * registers for EventBus. onViewCreated then builds both popups and both adapters and shows the
 * full resident list, so any handler that touches an adapter must run after it. The fields
 * selectItem, checkedPosition, people, type and isShow are shared by the header clicks, the filter
 * popup and the arrow icons, and together they decide which list is open and which filter is
 * applied. Sticky events (ContactChange, TypeNum) and activity results trigger reloads of one list
 * or the other.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.activity.ContactDetailActivity;
import com.misarix.healthdoctor_gs.activity.CreateTeamActivity;
import com.misarix.healthdoctor_gs.activity.FamilyDoctorChatGroupListActivity;
import com.misarix.healthdoctor_gs.activity.FamilyDoctorMailListActivity;
import com.misarix.healthdoctor_gs.activity.GroupDetailActivity;
import com.misarix.healthdoctor_gs.activity.NewContactListActivity2;
import com.misarix.healthdoctor_gs.activity.NewMemberListActivity;
import com.misarix.healthdoctor_gs.activity.NewTeamListActivity;
import com.misarix.healthdoctor_gs.activity.SearchContactActivity;
import com.misarix.healthdoctor_gs.activity.TeamDetailActivity;
import com.misarix.healthdoctor_gs.activity.TeamListActivity;
import com.misarix.healthdoctor_gs.adapter.ContactAdapter;
import com.misarix.healthdoctor_gs.adapter.DoctorFilterAdapter;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.Team;
import com.misarix.healthdoctor_gs.bean.TeamListBean;
import com.misarix.healthdoctor_gs.bean.TypeNum;
import com.misarix.healthdoctor_gs.contact.ContactChange;
import com.misarix.healthdoctor_gs.contact.ContactData;
import com.misarix.healthdoctor_gs.contact.ContactDataHelper;
import com.misarix.healthdoctor_gs.contact.ContactInfo;
import com.misarix.healthdoctor_gs.contact.ContactManager;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.manager.MessageNumManager;
import com.misarix.healthdoctor_gs.utils.JumpUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Acts as the click listener for resident rows through clickItem and for the two entries of the
 * create popup through onClick.
 */
public class ContactFragment extends BaseFragment implements ContactAdapter.DAItemOnClickListener, View.OnClickListener {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.lv_group)
    ListView lvGroup;

    @BindView(R.id.ll_resident)
    LinearLayout llResident;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_resident)
    TextView tvResident;
    @BindView(R.id.tv_group)
    TextView tvGroup;

    /**
     * contactAdapter backs the resident ListView and groupAdapter backs the team ListView; both
     * are null until onViewCreated runs.
     */
    ContactAdapter contactAdapter;
    ContactAdapter groupAdapter;

    @BindView(R.id.rl_empty_resident)
    RelativeLayout rlEmptyResident;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    /**
     * Footer that shows the resident count, for example "12位居民"; showUser hides it when there are
     * no rows.
     */
    @BindView(R.id.tv_all_num)
    TextView tv_foot;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Request code for NewContactListActivity2, checked in onActivityResult.
     */
    public final int READ_NEW_CONTACT = 10;
    ListView lv_filter;
    PopupWindow createPopupWindow;
    PopupWindow popupWindow;
    View filterPopView;
    DoctorFilterAdapter doctorFilterAdapter;
    View createPopView;
    View ll_create_group;
    View ll_set;
    List<String> peopleList;
    List<String> typeList;
    /**
     * peopleA holds the labels shown in the popup and peopleB holds the filter codes sent to
     * ContactManager. The two arrays are parallel (11 entries each), so people = 1 shows "65岁以上"
     * and filters by "Aa". Index 0 means no filter, and its code is never looked up.
     */
    String[] peopleA = {"全部", "65岁以上", "0-6岁", "残疾人", "计划生育特殊人群", "困难人群", "孕妇", "85岁以上",
            "健康人群","失能","半失能"};
    String[] peopleB = {"A", "Aa", "Ab", "Ac", "Ad", "Ae", "Af", "Ag", "Aj","Ah","Ai"};

    /**
     * typeA and typeB form the same kind of parallel pair (11 entries each) for the disease
     * filter, indexed by type. For example, type = 4 shows "糖尿病I型" and filters by "Bb1".
     */
    String[] typeA = {"全部", "高血压1级", "高血压2级", "高血压3级", "糖尿病I型", "糖尿病II型", "糖尿病-妊娠期",
            "糖尿病-特殊类型","结核病","重性精神病","其他"};
    String[] typeB = {"B", "Ba1", "Ba2", "Ba3", "Bb1", "Bb2", "Bb3", "Bb4","Bc","Bd","Bz"};

    /**
     * checkedPosition is the row tapped in the open filter list. selectItem is which filter list is
     * open: 0 none, 1 population, 2 disease; tapping an open header again sets it back to 0 and
     * closes the popup.
     */
    int checkedPosition = 0;
    int selectItem = 0;
    /**
     * Set to true when a header opens a list; the popup's dismiss listener sets it back to false,
     * and changeView reads it to decide the arrow states.
     */
    boolean isShow = false;
    /**
     * people and type are the chosen indexes into the label/code arrays, with 0 meaning all. They
     * survive tab switches, so returning to the resident tab reapplies them.
     */
    int people = 0;
    int type = 0;
    /**
     * Request code for CreateTeamActivity; a result with this code reloads the team list.
     */
    private final int CREATE_NEW_TEAM = 2;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.f_contact, container, false);
        // The views must be bound before the visibility calls below. The guard matters because the
        // view can be recreated while the fragment instance stays registered, and EventBus throws
        // when a subscriber registers twice.
        ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The screen always opens on the resident tab; the team list is fetched only when its tab
        // is chosen.
        llResident.setVisibility(View.VISIBLE);
        llGroup.setVisibility(View.GONE);
        return rootView;
    }

    /**
     * Sticky, so a change posted before this fragment registered is still delivered when it
     * registers. The checks skip the refresh while no view is bound or the list is not set up yet
     * (onViewCreated then shows the list). Otherwise it reloads the full resident list and resets
     * the filters and the header labels to their defaults.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void contactChange(ContactChange change) {
        if (tv_foot != null && contactAdapter != null) {
            showUser(null);
            people = 0;
            type = 0;
            tv1.setText("人群");
            tv2.setText("疾病");
        }
    }


    /**
     * Sticky TypeNum handler. It refetches the teams, so the new-member and new-team counts that
     * showTeam reads from MessageNumManager get rebuilt, and it asks ContactManager to refresh the
     * contacts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void NoticeChange(TypeNum num) {
        getTeam();
        ContactManager.getInstance().refreshContact();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arrays.asList gives fixed-size list views over the arrays, so list positions match the
        // array indexes that people and type use.
        peopleList = Arrays.asList(peopleA);
        typeList = Arrays.asList(typeA);
        // The popups must exist before showUser or selectItem can run, because selectItem fills
        // and shows popupWindow.
        initPopWindow();
        initCreatePopWindow();
        contactAdapter = new ContactAdapter(getContext(), this, false);
        // The team list's click handler. Rows flagged as applied always open TeamDetailActivity
        // with ISAPPLY. Other rows are routed by the type codes that showTeam assigns.
        groupAdapter = new ContactAdapter(getContext(), new ContactAdapter.DAItemOnClickListener() {
            @Override
            public void clickItem(ContactInfo item) {
                if (item.isApply()) {
                    Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
                    intent.putExtra("ID", (int) item.getId());
                    intent.putExtra("ISAPPLY", true);
                    intent.putExtra("ISCANEDIT", item.isCanEdit());
                    startActivity(intent);
                } else {
                    // Type codes come from showTeam: 0 is a team row, 1 new members, 2 new teams,
                    // 5 group chat and 6 the doctor directory. Any other type, including the
                    // default type of header rows, does nothing.
                    switch (item.getType()) {
                        case 0://团队详情
                            Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
                            intent.putExtra("ID", (int) item.getId());
                            intent.putExtra("ISCANEDIT", item.isCanEdit());
                            startActivity(intent);
                            break;
                        case 1://新的成员
                            startActivity(new Intent(getActivity(), NewMemberListActivity.class));
                            break;
                        case 2://新的团队
                            startActivity(new Intent(getActivity(), NewTeamListActivity.class));
                            break;
                        case 5://群聊
                            JumpUtils.toActivity(getActivity(), FamilyDoctorChatGroupListActivity.class);
                            break;
                        case 6://家庭医生通讯录
                            JumpUtils.toActivity(getActivity(), FamilyDoctorMailListActivity.class);
                            break;
                    }
                }
            }
        }, true);
        lvGroup.setAdapter(groupAdapter);
        lv.setAdapter(contactAdapter);
        // Passing null makes showUser read the unfiltered list from ContactManager.
        showUser(null);
    }

    /**
     * Fetches the user's teams asynchronously; every path of the callback ends in showTeam.
     */
    void getTeam() {
        HttpHelper.getInstance().getOwnTeamList().enqueue(new HTCallback<TeamListBean>() {
            @Override
            public void setDate(Response<BaseResponse<TeamListBean>> resp) {
                // A body with null data makes lvGroup visible and calls showTeam(null), which
                // returns at once, so the rows already shown stay in place.
                if (resp.body().getData() != null) {
                    showTeam(resp.body().getData());
                } else {
                    lvGroup.setVisibility(View.VISIBLE);
                    showTeam(null);
                }
            }

            @Override
            public void setErrorMessage(String message) {
                // A failed request also goes through showTeam(null), so the previous team rows
                // remain visible.
                showTeam(null);
            }
        });
    }

    /**
     * Rebuilds every team row. There are four fixed entries (new members, new teams, group chat,
     * doctor directory), then an optional "created" section and an optional "joined" section, each
     * introduced by a header row that carries a count.
     */
    void showTeam(TeamListBean bean) {
        if (bean == null) return;

        // The list is cleared before the hospital check, so an account with no hospital id ends up
        // with an empty team list rather than stale rows.
        groupAdapter.clearData();
        if (AccountManager.getInstance().getAccount().getHospitalId() == null) return;
        List<ContactInfo> rows = new ArrayList<>();
        ContactInfo newMember = new ContactInfo();
        ContactInfo newTeam = new ContactInfo();
        ContactInfo groupChat = new ContactInfo();
        ContactInfo doctorDirectory = new ContactInfo();

        newMember.setName("新的成员");
        // The badge counts are read from MessageNumManager only when the rows are built, so they
        // change only when getTeam runs again.
        newMember.setNum(MessageNumManager.getInstance().getTypeNum().getNewMemberNum());
        newMember.setType(1);
        rows.add(newMember);

        newTeam.setName("新的团队");
        newTeam.setNum(MessageNumManager.getInstance().getTypeNum().getNewTeamNum());
        newTeam.setType(2);
        rows.add(newTeam);

        groupChat.setName("群聊");
        groupChat.setType(5);
        rows.add(groupChat);

        doctorDirectory.setName("家庭医生通讯录");
        doctorDirectory.setType(6);
        rows.add(doctorDirectory);

        //未申请团队
        if (bean.getCreateNormal() != null && bean.getCreateNormal().size() > 0) {
            ContactInfo createdHeader = new ContactInfo();
            createdHeader.setHeader(true);
            createdHeader.setName("我创建的团队");
            int abnormalSize = bean.getCreateAbnormal() == null ? 0 : bean.getCreateAbnormal().size();
            createdHeader.setNum(bean.getCreateNormal().size() + abnormalSize);
            rows.add(createdHeader);
            for (int i = 0; i < bean.getCreateNormal().size(); i++) {
                ContactInfo createdTeam = new ContactInfo();
                createdTeam.setType(0);
                createdTeam.setIcon(bean.getCreateNormal().get(i).getHeadImg());
                createdTeam.setName(bean.getCreateNormal().get(i).getName());
                createdTeam.setId(bean.getCreateNormal().get(i).getId());
                createdTeam.setCanEdit(true);
                rows.add(createdTeam);
            }
        }
        //已申请团队
        if (bean.getCreateAbnormal() != null && bean.getCreateAbnormal().size() > 0) {
            // The header is added here only when the normal branch above did not add one, which
            // avoids a duplicate "我创建的团队" header.
            if (bean.getCreateNormal() != null && bean.getCreateNormal().size() > 0) {
            } else {
                ContactInfo createdHeader = new ContactInfo();
                createdHeader.setHeader(true);
                createdHeader.setName("我创建的团队");
                if (bean.getCreateAbnormal() != null) {
                    int normalSize = bean.getCreateNormal() == null ? 0 : bean.getCreateNormal().size();
                    createdHeader.setNum(normalSize + bean.getCreateAbnormal().size());
                    rows.add(createdHeader);
                }
            }
            for (int i = 0; i < bean.getCreateAbnormal().size(); i++) {
                ContactInfo appliedTeam = new ContactInfo();
                appliedTeam.setType(0);
                appliedTeam.setIcon(bean.getCreateAbnormal().get(i).getHeadImg());
                appliedTeam.setName(bean.getCreateAbnormal().get(i).getName());
                appliedTeam.setId(bean.getCreateAbnormal().get(i).getId());
                // The apply flag makes the click handler open TeamDetailActivity with ISAPPLY set
                // to true.
                appliedTeam.setApply(true);
                appliedTeam.setCanEdit(true);
                rows.add(appliedTeam);
            }
        }
        //我加入的团队
        if (bean.getJoin() != null && bean.getJoin().size() > 0) {
            ContactInfo joinedHeader = new ContactInfo();
            joinedHeader.setHeader(true);
            joinedHeader.setName("我加入的团队");
            joinedHeader.setNum(bean.getJoin().size());
            rows.add(joinedHeader);

            for (int i = 0; i < bean.getJoin().size(); i++) {
                ContactInfo joinedTeam = new ContactInfo();
                joinedTeam.setType(0);
                joinedTeam.setIcon(bean.getJoin().get(i).getHeadImg());
                joinedTeam.setName(bean.getJoin().get(i).getName());
                joinedTeam.setId(bean.getJoin().get(i).getId());
                rows.add(joinedTeam);
            }
        }
        groupAdapter.setData(rows);
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.rl_search, R.id.tv_resident, R.id.tv_group, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // The create popup drops down from the add icon, shifted 100dp to the left of the
                // icon's left edge.
                createPopupWindow.showAsDropDown(ivAdd, -DensityUtil.dip2px(getContext(), 100), 0);
                break;
            case R.id.ll_2:
                // Tapping the header that is already open sets selectItem to 0, and selectItem()
                // then dismisses the popup. Tapping the other header switches the open list
                // without closing the popup first.
                if (selectItem == 2) {
                    selectItem = 0;
                } else {
                    selectItem = 2;
                    isShow = true;
                }
                selectItem();
                break;
            case R.id.ll_1:
                if (selectItem == 1) {
                    selectItem = 0;
                } else {
                    selectItem = 1;
                    isShow = true;
                }
                selectItem();
                break;
            case R.id.rl_search:
                startActivity(new Intent(getActivity(), SearchContactActivity.class));
                break;
            case R.id.tv_group:
                // The tab is switched and the teams are fetched only when the team tab was hidden,
                // so repeated taps do not refetch.
                if (llGroup.getVisibility() == View.GONE) {
                    llResident.setVisibility(View.GONE);
                    llGroup.setVisibility(View.VISIBLE);
                    getTeam();
                }
                // The add icon appears only when the account's getAtte() is nonzero; switching
                // back to the resident tab always hides it again.
                if (AccountManager.getInstance().getAccount().getAtte() != 0) {
                    ivAdd.setVisibility(View.VISIBLE);
                }
                tvResident.setBackgroundResource(R.drawable.bg_small_radius_rect_white);
                tvGroup.setBackgroundResource(R.drawable.bg_small_rect_radius_blue);
                tvResident.setTextColor(getResources().getColor(R.color.indicator_blue));
                tvGroup.setTextColor(getResources().getColor(R.color.base_white));
                break;
            case R.id.tv_resident:
                // Switching back reruns getContact, so people and type still narrow the list that
                // is shown.
                if (llResident.getVisibility() == View.GONE) {
                    llResident.setVisibility(View.VISIBLE);
                    llGroup.setVisibility(View.GONE);
                    // The chosen filters still apply.
                    getContact();
                }
                ivAdd.setVisibility(View.GONE);
                tvResident.setBackgroundResource(R.drawable.bg_small_radius_rect_blue);
                tvGroup.setBackgroundResource(R.drawable.bg_small_rect_radius_white);
                tvResident.setTextColor(getResources().getColor(R.color.base_white));
                tvGroup.setTextColor(getResources().getColor(R.color.indicator_blue));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The popup is dismissed before the activity starts so that it is not left showing
            // when the user returns.
            case R.id.ll_create_group:
                createPopupWindow.dismiss();
                Intent intent = new Intent(getActivity(), CreateTeamActivity.class);
                startActivityForResult(intent, CREATE_NEW_TEAM);
                break;
            case R.id.ll_set:
                createPopupWindow.dismiss();
                startActivity(new Intent(getActivity(), TeamListActivity.class));
                break;
        }
    }

    /**
     * Handles resident-list rows; showUser gives every resident row type 0.
     */
    @Override
    public void clickItem(ContactInfo item) {
        switch (item.getType()) {
            case 0://居民
                // A resident missing from the local ContactDataHelper store gets a tip and a
                // reload of the unfiltered list instead of opening the detail screen.
                if (ContactDataHelper.getHelper(getContext()).getInfoById(item.getId() + "") != null) {
                    Intent intent = new Intent(getActivity(), ContactDetailActivity.class);
                    intent.putExtra("ID", item.getId());
                    startActivity(intent);
                } else {
                    ToastUtils.Tip("该用户已解除签约");
                    showUser(null);
                    return;
                }
                break;
            case 2://群聊
                ContactDataHelper dataHelper = ContactDataHelper.getHelper(getActivity());
                dataHelper.getGroupInfo(item.getId() + "");
                if (dataHelper.getGroupInfo(item.getId() + "") == null) {
                    ToastUtils.Tip("该群已被删除");
                } else {
                    Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
                    intent.putExtra("ID", item.getId());
                    startActivity(intent);
                }
                break;
            case 1://新成员
                startActivityForResult(new Intent(getActivity(), NewContactListActivity2.class), READ_NEW_CONTACT);
                break;
        }
    }

    /**
     * Fills the resident list. Null means the full list from ContactManager; a null or empty
     * result shows the empty view and hides the ListView.
     */
    void showUser(List<ContactData> contactDatas) {
        contactAdapter.clearData();
        List<ContactInfo> rows = new ArrayList<>();
        if (contactDatas == null) contactDatas = ContactManager.getInstance().getUserList();
        if (contactDatas == null || contactDatas.size() <= 0) {
            rlEmptyResident.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        } else {
            // The footer text is updated only when there are rows; on empty input it keeps its old
            // text but is hidden below.
            tv_foot.setText(contactDatas.size() + "位居民");
            Gson gson = new Gson();
            for (int i = 0; i < contactDatas.size(); i++) {
                ContactInfo resident = new ContactInfo();
                resident.setType(0);
                resident.setIcon(contactDatas.get(i).getIcon());
                resident.setName(contactDatas.get(i).getName());
                // The id string is parsed as a long, so a non-numeric id throws
                // NumberFormatException and aborts the rebuild.
                resident.setId(Long.valueOf(contactDatas.get(i).getId()));
                // Each contact's tags arrive as a JSON string and Gson parses them into a
                // List<String>.
                resident.setTags(gson.fromJson(contactDatas.get(i).getTags(), new TypeToken<List<String>>() {
                }.getType()));
                rows.add(resident);
            }
            rlEmptyResident.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        }

        // rows is empty exactly when the input was empty, so the footer and the empty view switch
        // together.
        if (rows.size() == 0) {
            tv_foot.setVisibility(View.GONE);
        } else {
            tv_foot.setVisibility(View.VISIBLE);
        }
        contactAdapter.setData(rows);
    }

    /**
     * 更新新成员数量，创建团队后刷新团队列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so both branches run however the started activity finished.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == READ_NEW_CONTACT) {
            // Sets the count of the first resident row to 0; with a count of 0 the badge is not
            // shown.
            contactAdapter.getData().get(0).setNum(0);//直接设0不显示
            contactAdapter.notifyDataSetChanged();
        }

        if (requestCode == CREATE_NEW_TEAM) {
            getTeam();
        }
    }

    /**
     * A single popup with one ListView is reused for both filter lists; selectItem() refills it
     * each time it opens.
     */
    void initPopWindow() {
        filterPopView = View.inflate(getContext(), R.layout.pop_list, null);
        popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(filterPopView);
        lv_filter = filterPopView.findViewById(R.id.lv);
        doctorFilterAdapter = new DoctorFilterAdapter(getContext());
        lv_filter.setAdapter(doctorFilterAdapter);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is needed for setOutsideTouchable to dismiss the popup on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal, whether by an outside tap or by choosing a row, clears isShow and
        // resets both arrows through changeView.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShow = false;
                changeView();
            }
        });

        // setCheckedPosition must run while selectItem still says which list is open, because it
        // uses that to pick people or type. Only afterwards is selectItem set to 0, which closes
        // the popup.
        lv_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkedPosition = position;
                setCheckedPosition();
                selectItem = 0;
                selectItem();
            }
        });
    }

    /**
     * Reflects the open list in the arrow icons: iv1 for population and iv2 for disease, both
     * unselected when nothing is open or isShow is false.
     */
    void changeView() {
        if (isShow) {
            switch (selectItem) {
                case 0:
                    iv1.setSelected(false);
                    iv2.setSelected(false);
                    break;
                case 1:
                    iv1.setSelected(true);
                    iv2.setSelected(false);
                    break;
                case 2:
                    iv1.setSelected(false);
                    iv2.setSelected(true);
                    break;
                case 3:
                    iv1.setSelected(false);
                    iv2.setSelected(false);
                    break;
            }
        } else {
            iv1.setSelected(false);
            iv2.setSelected(false);
        }
    }

    /**
     * Applies the current selectItem. It updates the arrows, empties the filter adapter, then
     * either dismisses the popup (0) or refills it with the matching list, preselecting the saved
     * index.
     */
    void selectItem() {
        changeView();
        doctorFilterAdapter.clearData();
        switch (selectItem) {
            case 0:
                popupWindow.dismiss();
                break;
            case 1:
                doctorFilterAdapter.setSelect(people);
                doctorFilterAdapter.setData(peopleList);
                popupWindow.showAsDropDown(ll1);
                break;
            case 2:
                doctorFilterAdapter.setSelect(type);
                doctorFilterAdapter.setData(typeList);
                // Both lists drop down from ll1, so they appear at the same place under the header
                // row.
                popupWindow.showAsDropDown(ll1);
                break;
        }
    }

    /**
     * Stores the tapped row for whichever list is open, updates that header's label and refilters.
     * checkedPosition is then reset to 0 for the next tap.
     */
    void setCheckedPosition() {
        switch (selectItem) {
            case 1:
                tv1.setText(peopleList.get(checkedPosition));
                people = checkedPosition;
                getContact();
                break;
            case 2:
                tv2.setText(typeList.get(checkedPosition));
                type = checkedPosition;
                getContact();
                break;
        }
        checkedPosition = 0;
    }

    // 按所选人群和疾病筛选居民，均为"全部"时显示全部居民
    void getContact() {
        // Picks the ContactManager call from the two indexes. For example, people = 2 and type = 4
        // call getUserListByFilter("Ab", "Bb1"); people = 0 and type = 10 call
        // getUserListByFilter("Bz"); both 0 reload the full list through showUser(null).
        if (people != 0) {

            if (type != 0) {
                showUser(ContactManager.getInstance().getUserListByFilter(peopleB[people], typeB[type]));
            } else {
                showUser(ContactManager.getInstance().getUserListByFilter(peopleB[people]));
            }
        } else {
            if (type != 0) {
                showUser(ContactManager.getInstance().getUserListByFilter(typeB[type]));
            } else {
                showUser(null);
            }
        }

    }

    /**
     * Builds the add-icon popup. Its two entries route to this fragment's onClick, which dismisses
     * the popup before opening team creation or the team list.
     */
    void initCreatePopWindow() {
        createPopView = View.inflate(getActivity(), R.layout.pop_contact, null);
        createPopupWindow = new PopupWindow(getActivity());
        createPopupWindow.setContentView(createPopView);

        ll_create_group = createPopView.findViewById(R.id.ll_create_group);
        ll_set = createPopView.findViewById(R.id.ll_set);
        ll_create_group.setOnClickListener(this);
        ll_set.setOnClickListener(this);

        createPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        createPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        createPopupWindow.setOutsideTouchable(true);
        createPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
}
