/*
 * Shows the family-doctor directory in one of four modes chosen by the launching intent's "data"
 * extra: a plain directory (-1), or a picker for creating a group (0), adding members to one (1)
 * or removing members from one (2). init picks the mode and sets up the right-hand button, and
 * getData loads rows either page by page from the server, with an optional keyword, or from the
 * intent's member list. Ticking a row's status icon adds it to or removes it from
 * newChangeDoctorList. The confirm button turns that selection into an id array and posts it to
 * the create, add or delete endpoint, and a successful reply closes the screen.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.FamilyDoctorMailAdapter;
import com.misarix.healthdoctor_gs.base.GlhBaseListRvActivity;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.CreateGroupDoctor;
import com.misarix.healthdoctor_gs.bean.ItemGroupDoctorMail;
import com.misarix.healthdoctor_gs.contact.ContactManager;
import com.misarix.healthdoctor_gs.global.AppManager;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.http.RequestBodyUtils;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.request.DoctorGroupHander;
import com.misarix.healthdoctor_gs.utils.JumpUtils;
import com.misarix.healthdoctor_gs.utils.KeyBoardUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 类注释：
 * 通讯录/家医通讯录-类
 */
public class FamilyDoctorMailListActivity extends GlhBaseListRvActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    /**
     * Query parameters for the paged doctor list. pageNo is rewritten on each load, and keywords,
     * once set by a search, is kept for every later page and reload.
     */
    private Map<String,String> parmsMap = new HashMap<>();
    /**
     * Current members of the group, read from the "member" extra in modes 1 and 2. In mode 1 they
     * are marked on the fetched rows, and in mode 2 they are the rows.
     */
    private List<ItemGroupDoctorMail> groupMembers;
    /**
     * Rows ticked in this session, in ticking order. The confirm button sends their doctorId
     * values.
     */
    private List<ItemGroupDoctorMail> newChangeDoctorList = new ArrayList<>();
    /**
     * Screen mode from the "data" extra: -1 directory, 0 create, 1 add, 2 remove.
     */
    private int type = -1;
    /**
     * Group being edited, from the "groupId" extra in modes 1 and 2. It is 0 if the extra is
     * absent and is never set in mode 0.
     */
    private long groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_familydoctor_maillist;
    }

    @Override
    protected void init() {
        // setAdapter and getData both branch on type, so it is read before super.init().
        type = getIntent().getIntExtra("data",-1);
        super.init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        titleTv.setText("家医通讯录");
        mEtSearch.setOnEditorActionListener(this);
        switch (type) {
            case -1:
                doctorMail();
                ContactManager.getInstance().refreshDoctorSingle();
                break;
            case 0:
                changeGroup(0);
                // Set after changeGroup, so this mode-specific label is the last text put on
                // rightTv.
                rightTv.setText("创建");
                break;
            case 1:
                changeGroup(1);
                rightTv.setText("新增");
                break;
            case 2:
                changeGroup(2);
                rightTv.setText("移除");
                break;
        }
    }

    private void doctorMail() {
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        rightTv.setTextColor(getResources().getColor(R.color.text_theme));
        // Reopens this screen passing 0, the create-mode value.
        setRightText("发起群聊", view -> JumpUtils.toActivity(_mActivity, FamilyDoctorMailListActivity.class, 0));
    }

    @Override
    protected void setAdapter() {
        mAdapter = new FamilyDoctorMailAdapter(null,type);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_status:
                        ItemGroupDoctorMail item = (ItemGroupDoctorMail) mAdapter.getData().get(position);
                        if (type == 1 && item.tag) {//type == 1说明是新增成员，tag==true说明是原成员，默认是false是非成员
                            ToastUtils.Tip("只能新增成员");
                            return;
                        }
                        // The flag is flipped before the selection is updated, so the selection
                        // always matches what the row shows. In mode 1 a pre-checked original
                        // member returns above and never reaches this line, so it is never sent.
                        item.check = !item.check;
                        mAdapter.notifyItemChanged(position);
                        if (item.check) {
                            newChangeDoctorList.add(item);
                        } else {
                            newChangeDoctorList.remove(item);
                        }
                        break;
                    case R.id.tv_chat:
                        ItemGroupDoctorMail itemChat = (ItemGroupDoctorMail) mAdapter.getData().get(position);
                        chatDoctor(itemChat);
                        break;
                }
            }
        });
    }

    /**
     * Opens a chat only when the row has a non-empty emchartName. That name is passed as ID,
     * together with the display name and chatType 4.
     */
    private void chatDoctor(ItemGroupDoctorMail chatDoctor) {
        String userName = chatDoctor.emchartName;
        String name = chatDoctor.name;
        if (null == userName || userName.isEmpty()) {
            ToastUtils.Tip("该账号聊天功能不可用");
            return;
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("ID", userName);
        intent.putExtra("NAME", name);
        intent.putExtra("chatType",4);
        startActivity(intent);
    }

    @Override
    protected void getData() {
        // Mode 2 works on the group's own members from the intent, so no request is made. Every
        // other mode pages through the server list.
        if (type == 2) {
            getLocalData();
        } else {
            getNetData();
        }
    }

    /**
     * 0 创建团队成员
     * 1 添加团队成员
     * 2 移除团队成员
     * @param mode
     */
    private void changeGroup(int mode) {
        // Only add and remove edit an existing group, so only they need its members and id.
        if(mode == 1 || mode == 2){
            groupMembers = (List<ItemGroupDoctorMail>) getIntent().getSerializableExtra("member");
            groupId = getIntent().getLongExtra("groupId", 0);
        }
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        rightTv.setTextColor(getResources().getColor(R.color.text_theme));
        setRightText("确认", view -> {
            Long[] memberIdList = getMemberIdArray();
            // If nothing is ticked, no request is sent and the screen stays open.
            if(memberIdList.length == 0){
                ToastUtils.Tip("未操作成员");
                return;
            }
            if(mode == 0){
                createMember(memberIdList);
            }else if(mode == 1){
                addMember(memberIdList);
            }else if(mode == 2){
                deleteMember(memberIdList);
            }
        });
    }

    private Long[] getMemberIdArray() {
        // Ids follow ticking order. For example, tick A (id 5), tick B (id 9), then untick A, and
        // the result is [9].
        Long[] memberIdList = new Long[newChangeDoctorList.size()];
        for (int i = 0;i<newChangeDoctorList.size();i++){
            memberIdList[i] = newChangeDoctorList.get(i).doctorId;
        }
        return memberIdList;
    }

    /**
     * 创建群聊
     * @param memberIds
     */
    private void createMember(Long[] memberIds) {
        // The signed-in account goes as doctorId next to the picked members. No group id is sent,
        // since the group does not exist yet.
        DoctorGroupHander handler = new DoctorGroupHander();
        handler.doctorId = AccountManager.getInstance().getAccount().getId();
        handler.memberIds = memberIds;
        RequestBody requestBody = RequestBodyUtils.toRequestBody(handler);
        HttpHelper.getInstance().createGroup(requestBody).enqueue(new HTCallback<CreateGroupDoctor>() {
            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }

            @Override
            public void setDate(Response<BaseResponse<CreateGroupDoctor>> response) {
                CreateGroupDoctor data = response.body().getData();
                ToastUtils.Tip("操作成功");
                // Finishes this class through AppManager and then this instance directly. The
                // directory screen that launched create mode is of the same class.
                AppManager.getAppManager().finishActivity(FamilyDoctorMailListActivity.class);
                FamilyDoctorMailListActivity.this.finish();
            }
        });
    }

    /**
     * 获取本地数据
     */
    private void getLocalData() {
        // A copy of "member", so each reload starts from the full list again. Requires at least
        // two entries: the last two are dropped before filtering, and a shorter list throws
        // IndexOutOfBoundsException.
        groupMembers = new ArrayList<>((List<ItemGroupDoctorMail>) getIntent().getSerializableExtra("member"));
        groupMembers.remove(groupMembers.size() - 1);
        groupMembers.remove(groupMembers.size() - 1);
        //删除和自己有关的信息展示
        for (int i = groupMembers.size() - 1; i >= 0; i--) {
            if (groupMembers.get(i).doctorId == AccountManager.getInstance().getAccount().getId()) {
                groupMembers.remove(i);
            } else {
                groupMembers.get(i).check = false;
            }
        }
        // The local list is complete, so load-more is disabled. The rows come back unchecked, and
        // so does the selection.
        haveLoadMore = false;
        newChangeDoctorList.clear();
        mAdapter.setNewData(groupMembers);
    }

    /**
     * 获取家庭医生
     */
    private void getNetData() {
        // pageNo is sent as text, and keywords stays in the map from the last search.
        parmsMap.put("pageNo", pageNo + "");
        HttpHelper.getInstance().groupDoctorList(parmsMap).enqueue(new HTCallback<List<ItemGroupDoctorMail>>() {
            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed later page keeps the rows shown; the same page is asked for again.
                if (DATA_TYPE == 0) {
                    empty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    pageNo--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void setDate(Response<BaseResponse<List<ItemGroupDoctorMail>>> response) {

                // hasNext is read first and decides below whether load-more stays on.
                hasNext = response.body().isHasNext();
                List<ItemGroupDoctorMail> data = response.body().getData();
                mSwipeRefreshLayout.setRefreshing(false);
                empty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                for (int i = 0; i < data.size(); i++) {
                    ItemGroupDoctorMail member = data.get(i);
                    // Server rows carry their id in id. Copying it into doctorId lets selection,
                    // getMemberIdArray and setCheckUi use the same field as the intent's member
                    // entries.
                    member.doctorId = member.id;
                    data.set(i, member);
                }

//                判断是哪个页面跳过来的一个公用adapter
                if (type == 1) {
                    // In add mode the current members come back ticked and tagged, so they show as
                    // already in the group and cannot be unticked.
                    data = setCheckUi(data);
                }

                // DATA_TYPE 0 replaces the list, for example on a fresh search, and drops the
                // selection made in the old rows. Any other value appends the next page.
                if (DATA_TYPE == 0) {
                    newChangeDoctorList.clear();
                    mAdapter.setNewData(data);
                } else {
                    mAdapter.addData(data);
                }
                if (hasNext) {
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.loadMoreComplete();
                } else {
                    // With no next page, loadMoreEnd stops further page requests.
                    mAdapter.loadMoreEnd();
                }

            }
        });
    }

    /**
     * 群组点击过，化圈
     * @param data
     * @return
     */
    private List<ItemGroupDoctorMail> setCheckUi(List<ItemGroupDoctorMail> data) {
        // For each existing member, only the first row with the same doctorId is marked. For
        // example, members 3 and 7 against page rows 7 and 8 mark row 7 only. Each later page goes
        // through this again when it loads.
        for (int i = 0; i < groupMembers.size(); i++) {
            long originDoctorId = groupMembers.get(i).doctorId;
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).doctorId == originDoctorId) {
                    data.get(j).check = true;
                    data.get(j).tag = true;
                    break;
                }
            }
        }
        return data;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key is handled and consumed. Other actions return false, so the default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyBoardUtils.closeKeyboard(mEtSearch, _mActivity);
            searchLogic();
            return true;
        }
        return false;
    }

    private void searchLogic() {
        String condition = mEtSearch.getText().toString().trim();
        // Blank input is refused with a tip and leaves the current list and keyword untouched.
        if (TextUtils.isEmpty(condition)) {
            ToastUtils.Tip("未输入搜索内容");
            return;
        }
        // Goes back to page 1 with DATA_TYPE 0, so the results replace the list. In remove mode
        // getData rebuilds the local list, which the keyword does not filter.
        pageNo = 1;
        DATA_TYPE = 0;
        parmsMap.put("keywords", condition);
        getData();
    }

    /**
     * 新增家庭医生成员
     * @param memberIds
     */
    private void addMember(Long[] memberIds) {
        DoctorGroupHander handler = new DoctorGroupHander();
        handler.doctorId = AccountManager.getInstance().getAccount().getId();
        handler.memberIds = memberIds;
        // The body is the same as for create, plus the group id, so the server knows which group
        // to extend.
        handler.id = groupId;
        RequestBody requestBody = RequestBodyUtils.toRequestBody(handler);
        HttpHelper.getInstance().addGroupMember(requestBody).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }

            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                Boolean added = response.body().getData();
                // Only a true result closes the screen with RESULT_OK for the caller. A false
                // result leaves the screen open and shows the response body as text.
                if (added) {
                    ToastUtils.Tip("添加成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.Tip(response.body().toString());
                }
            }
        });
    }

    /**
     * 删除家庭医生成员
     * @param memberIds
     */
    private void deleteMember(Long[] memberIds) {
        DoctorGroupHander handler = new DoctorGroupHander();
        handler.doctorId = AccountManager.getInstance().getAccount().getId();
        handler.memberIds = memberIds;
        handler.id = groupId;
        RequestBody requestBody = RequestBodyUtils.toRequestBody(handler);
        HttpHelper.getInstance().deleteGroupMember(requestBody).enqueue(new HTCallback<Boolean>() {

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }

            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                Boolean removed = response.body().getData();
                // Handles the outcome as addMember does: true returns RESULT_OK and closes, while
                // false keeps the screen open and shows the body.
                if (removed) {
                    ToastUtils.Tip("移除成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.Tip(response.body().toString());
                }
            }
        });
    }
}
