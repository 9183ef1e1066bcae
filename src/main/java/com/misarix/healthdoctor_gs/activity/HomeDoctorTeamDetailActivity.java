/*
 * Manages a doctor group chat: it loads the group named by the "data" extra, shows its members in
 * a grid and sets the current doctor's role. Placeholder add and remove tiles are appended after
 * the members, and the click handler works out which tile was tapped from its distance to the end
 * of the list. Only the leader may rename the group. The new name is saved locally and sent to the
 * server when the user presses back. The submit button leaves the group and also closes the chat
 * screen.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.HomeDoctorCreateTeamAdapter;
import com.misarix.healthdoctor_gs.base.GlhBaseTitleActivity;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.DoctorGroupDetail;
import com.misarix.healthdoctor_gs.bean.ItemGroupDoctorMail;
import com.misarix.healthdoctor_gs.global.AppManager;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.http.RequestBodyUtils;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.pojo.PutDoctorGroupNameRes;
import com.misarix.healthdoctor_gs.utils.SpUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.misarix.healthdoctor_gs.widget.RecyclerViewForScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;

public class HomeDoctorTeamDetailActivity extends GlhBaseTitleActivity {
    private static final int REQUEST_MEMBERS_ADD = 1;
    private static final int REQUEST_MEMBERS_REDUCE = 2;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(R.id.gv_member)
    RecyclerViewForScrollView gvMember;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private HomeDoctorCreateTeamAdapter adapter;
    private long groupId;
    /**
     * Name as loaded from the server, used to skip a rename request when the text is unchanged.
     */
    private String groupPreName = "";
    /**
     * Set only by the detail response. It controls the remove tile, the edit icon, whether the
     * name can be edited and whether a rename is sent.
     */
    private boolean leader = false;

    @Override
    protected void init() {
        // The group id comes from a long extra named "data", and is 0 if absent.
        groupId = getIntent().getLongExtra("data", 0L);
        super.init();
        // Clears any saved group name, so that on back it holds only a name this screen stored.
        SpUtils.getInstance().setString("groupName", "");
        titleTv.setText("群聊");
        mIvEdit.setVisibility(View.GONE);
        initView();
        getGroupDetail();
    }


    private void initView() {
        adapter = new HomeDoctorCreateTeamAdapter(null);
        gvMember.setLayoutManager(new GridLayoutManager(context, 5));
        gvMember.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Members A, B, C shown to a leader give [A, B, C, add, remove], size 5: position
                // 4 removes and 3 adds. A non-leader sees [A, B, C, add], where position 3 adds.
                List<ItemGroupDoctorMail> data = adapter.getData();
                int size = data.size();
                if (leader) {
                    if (position == size - 1) {//移除
                        reduceLogic(data);
                    } else if (position == size - 2) {//添加
                        addLogic(data);
                    }
                } else {
                    if (position == size - 1) {//添加
                        addLogic(data);
                    }
                }
            }
        });
    }

    private void reduceLogic(List<ItemGroupDoctorMail> data) {
        Intent intent = new Intent(_mActivity, FamilyDoctorMailListActivity.class);
        intent.putExtra("data", 2);
        intent.putExtra("groupId", groupId);
        // Sends the adapter's list, placeholder tiles included.
        intent.putExtra("member", (Serializable) data);
        startActivityForResult(intent, REQUEST_MEMBERS_REDUCE);
    }

    private void addLogic(List<ItemGroupDoctorMail> data) {
        Intent intent = new Intent(_mActivity, FamilyDoctorMailListActivity.class);
        intent.putExtra("data", 1);
        intent.putExtra("groupId", groupId);
        intent.putExtra("member", (Serializable) data);
        startActivityForResult(intent, REQUEST_MEMBERS_ADD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from either member editor closes this screen. A cancelled result keeps
        // it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_MEMBERS_ADD:
                    finish();
                    break;
                case REQUEST_MEMBERS_REDUCE:
                    finish();
                    break;
            }
        }

    }

    private void getGroupDetail() {
        HttpHelper.getInstance().groupDetail(groupId).enqueue(new HTCallback<DoctorGroupDetail>() {
            @Override
            public void setDate(Response<BaseResponse<DoctorGroupDetail>> response) {
                groupPreName = response.body().getData().name;
                etName.setText(groupPreName);
                List<ItemGroupDoctorMail> data = response.body().getData().memberList;
                int id = AccountManager.getInstance().getAccount().getId();
                // Stops at the current doctor's own entry. They are leader only if that entry's
                // identify is 1.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).doctorId == id) {
                        if (data.get(i).identify == 1) {
                            leader = true;
                        }
                        break;
                    }
                }
                // The add tile goes in before the remove tile, so for a leader the remove tile is
                // last, as the click handler expects.
                data.add(new ItemGroupDoctorMail(1));
                if (leader) {
                    data.add(new ItemGroupDoctorMail(2));
                    mIvEdit.setVisibility(View.VISIBLE);
                } else {
                    mIvEdit.setVisibility(View.GONE);
                    // Without a key listener, non-leaders cannot type into the name field.
                    etName.setKeyListener(null);
                }
                adapter.setNewData(data);
            }

            @Override
            public void setErrorMessage(String errMsg) {
                ToastUtils.Tip(errMsg);
                // On failure the grid holds only placeholder tiles. Here leader is still false
                // unless an earlier load set it, so only the add tile shows.
                List<ItemGroupDoctorMail> data = new ArrayList<>();
                data.add(new ItemGroupDoctorMail(1));
                if (leader) {
                    data.add(new ItemGroupDoctorMail(2));
                }
                adapter.setNewData(data);
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                quitGroup();
                break;
        }

    }

    private void quitGroup() {
        HttpHelper.getInstance().quitGroup(groupId).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                // The data value is unboxed, so a null result throws here.
                if (response.body().getData()) {
                    ToastUtils.Tip("退出成功");
                    // Also finishes the open ChatActivity, so the user does not go back into a
                    // group they left.
                    AppManager.getAppManager().finishActivity(ChatActivity.class);
                    finish();
                } else {
                    ToastUtils.Tip("退出失败");
                }
            }

            @Override
            public void setErrorMessage(String errMsg) {
                ToastUtils.Tip(errMsg);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_homedoctor_create_team;
    }

    @Override
    public void onBackPressed() {
        // The rename is sent before the screen closes, and its toast may show after this activity
        // is gone.
        putName();
        super.onBackPressed();
    }

    private void putName() {
        if (!leader) {
            return;
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Stored even when unchanged. For example, a loaded name "A" and the text " A " trim to
        // "A": it is saved locally, but no request is made.
        SpUtils.getInstance().setString("groupName", name);
        if (name.equals(groupPreName)) {
            return;
        }
        PutDoctorGroupNameRes req = new PutDoctorGroupNameRes();
        req.doctorId = AccountManager.getInstance().getAccount().getId();
        req.groupName = name;
        req.id = groupId;
        RequestBody body = RequestBodyUtils.toRequestBody(req);
        HttpHelper.getInstance().putGroupName(body).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                // A false result shows the server's error message instead of the success text.
                if (response.body().getData()) {
                    ToastUtils.Tip("修改成功");
                } else {
                    ToastUtils.Tip(response.body().getError().getMessage());
                }
            }

            @Override
            public void setErrorMessage(String errMsg) {
                ToastUtils.Tip(errMsg);
            }
        });
    }
}
