/*
 * Builds one screen around a single team id. onCreate binds the views, reads the id and the apply
 * flag, and sets up the doctor and tag grids, then refresh() loads either the team application or
 * the team itself. Both paths end in show(), which stores name, domain and desc for the edit
 * button. showTeam() also stores state, and onViewClicked reads it to choose between join and
 * cancel. Every change, from the buttons, the edit screen or the invite dialog, goes through
 * answered(). On success answered() posts an event and calls refresh(), so the screen always
 * redraws from the server's answer.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.starbar.StarBarView;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.DoctorDetailTagAdapter;
import com.misarix.healthdoctor_gs.adapter.DoctorIconAdapter;
import com.misarix.healthdoctor_gs.bean.ApplyTeamDetail;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.SignBean;
import com.misarix.healthdoctor_gs.bean.TeamDetail;
import com.misarix.healthdoctor_gs.bean.TeamDoctorIcon;
import com.misarix.healthdoctor_gs.global.Constants;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.manager.MessageNumManager;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.misarix.healthdoctor_gs.widget.CustomGridView;
import com.misarix.healthdoctor_gs.widget.CustomHorizonView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A team ("ID"): its doctors, tags, stars and bars, and what the doctor can do by his state in it (TeamDetail.state).
 * With "ISAPPLY" it shows the team application instead; with "ISCANEDIT" the leader edits it and invites doctors.
 */
public class TeamDetailActivity extends BaseUiActivity implements Constants {

    @BindView(R.id.gv_doctor)
    CustomGridView gvDoctor;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.gv_tag)
    CustomGridView gvTag;
    @BindView(R.id.starBar)
    StarBarView starBar;
    @BindView(R.id.cv_1)
    CustomHorizonView cv1;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.cv_2)
    CustomHorizonView cv2;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_bottom_1)
    LinearLayout llBottom1;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.ll_bottom_2)
    LinearLayout llBottom2;
    @BindView(R.id.ll_bottom_3)
    LinearLayout llBottom3;
    @BindView(R.id.ll_error)
    LinearLayout llError;

    /**
     * Request code for the edit screen; onActivityResult acts only on results that carry it.
     */
    final int EDIT_TEAM = 1;
    int id;
    boolean isApply;
    /**
     * Set only by showTeam, so it stays 0 in application mode. Other code expects it to be 0 to 4:
     * none, applied, invited, member or leader.
     */
    int state;
    /**
     * name, domain and desc hold the last loaded values that the edit button passes on. Until a
     * load succeeds they are null.
     */
    String name;
    String domain;
    String desc;
    DoctorIconAdapter doctorIconAdapter;
    DoctorDetailTagAdapter tagAdapter;

    @Override
    public void setTitle(TextView title) {
        title.setText("团队详情");
    }

    @Override
    public void setTvRight(TextView tvRight) {
        // Only a caller that passes ISCANEDIT gets the edit button; without it the right-hand
        // label is left as it is.
        if (getIntent().getBooleanExtra(ISCANEDIT, false)) {
            tvRight.setText("编辑");
            tvRight.setOnClickListener(v -> {
                Intent intent = new Intent(this, EditTeamInfoActivity.class);
                intent.putExtra(NAME, name);
                intent.putExtra(DOMAIN, domain);
                intent.putExtra("DESC", desc);
                startActivityForResult(intent, EDIT_TEAM);
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        ButterKnife.bind(this);
        // With no "ID" extra the id is 0 and the requests are sent with 0.
        id = getIntent().getIntExtra("ID", 0);
        isApply = getIntent().getBooleanExtra("ISAPPLY", false);
        // Only an approved team of the leader's gets the invite cell.
        doctorIconAdapter = new DoctorIconAdapter(this, getIntent().getBooleanExtra(ISCANEDIT, false) && !isApply);
        gvDoctor.setAdapter(doctorIconAdapter);
        gvDoctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                // Only a tap on the cell right after the last doctor invites; with 3 doctors that
                // is position 3. Taps on the doctors themselves do nothing.
                if (position == doctorIconAdapter.getData().size()) {
                    invite();
                }
            }
        });
        tagAdapter = new DoctorDetailTagAdapter(this);
        gvTag.setAdapter(tagAdapter);
        refresh();
    }

    void refresh() {
        if (isApply) {
            HttpHelper.getInstance().getCreateTeamInfo(id).enqueue(new HTCallback<ApplyTeamDetail>() {
                @Override
                public void setDate(Response<BaseResponse<ApplyTeamDetail>> response) {
                    // An application has no tags, stars or counts, so both bars are zeroed and the
                    // top banner reports that the application is under review.
                    ApplyTeamDetail apply = response.body().getData();
                    show(apply.getName(), apply.getDomain(), apply.getDesc(), apply.getDoctors());
                    cv1.setCurrentNum(0);
                    cv2.setCurrentNum(0);
                    tvTop.setVisibility(View.VISIBLE);
                    tvTop.setText("团队申请审核中");
                }

                @Override
                public void setErrorMessage(String errorMessage) {
                    showError(errorMessage);
                }
            });
        } else {
            HttpHelper.getInstance().getTeamInfo(id).enqueue(new HTCallback<TeamDetail>() {
                @Override
                public void setDate(Response<BaseResponse<TeamDetail>> response) {
                    showTeam(response.body().getData());
                }

                @Override
                public void setErrorMessage(String errorMessage) {
                    showError(errorMessage);
                }
            });
        }
    }

    /**
     * Used by both modes. It also hides the error layout left by an earlier failed load.
     */
    void show(String name, String domain, String desc, List<TeamDetail.TeamDoctor> doctors) {
        this.name = name;
        this.domain = domain;
        this.desc = desc;
        llError.setVisibility(View.GONE);
        mTitleTx.setText(name);
        tvSkill.setText(domain);
        tvInfo.setText(desc);
        // Cleared first because setData appends; each refresh would otherwise duplicate the
        // doctors.
        doctorIconAdapter.clearData();
        doctorIconAdapter.setData(doctors);
    }

    void showTeam(TeamDetail team) {
        show(team.getName(), team.getDomain(), team.getDesc(), team.getDoctors());
        tagAdapter.clearData();
        tagAdapter.setData(team.getTags());
        starBar.setStarMark(team.getStar());
        tvStar.setText(team.getStar() + "分");
        // The bar shows the fill percentage. For example, 45 of 60 places gives 75, and the label
        // reads "45/60".
        cv1.setCurrentNum(percent(team.getSignNum(), team.getSignLimit()));
        tvNum1.setText(team.getSignNum() + "/" + team.getSignLimit());
        // Both the bar and the label use the same truncated percentage. For example, 7 good of 9
        // judged gives 700/9 = 77, shown as "77%".
        cv2.setCurrentNum(percent(team.getGoodNum(), team.getJudgeNum()));
        tvNum2.setText(percent(team.getGoodNum(), team.getJudgeNum()) + "%");

        state = team.getState();
        // State 0 (none) or 1 (applied) shows the join/cancel bar, 2 (invited) shows
        // accept/reject, 3 (member) shows the third bar, and 4 (leader) shows none of them.
        llBottom1.setVisibility(state == 0 || state == 1 ? View.VISIBLE : View.GONE);
        tvSign.setText(state == 1 ? "取消申请" : "申请加入");
        llBottom2.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        llBottom3.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        String[] tops = {"", "已申请加入，等待负责人同意", "该团队邀请您加入", "您是该团队成员", "您是该团队负责人"};
        tvTop.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        // tops is indexed directly by state. Entry 0 is empty because the banner is hidden when
        // there is no relation to the team.
        tvTop.setText(tops[state]);
    }

    /**
     * The error layout stays visible until a later successful load calls show().
     */
    void showError(String errorMessage) {
        ToastUtils.Tip(errorMessage);
        llError.setVisibility(View.VISIBLE);
    }

    /**
     * A whole of zero or less gives 0 instead of dividing by it. Integer division truncates, so 1
     * of 3 gives 33.
     */
    static int percent(int part, int whole) {
        return whole <= 0 ? 0 : part * 100 / whole;
    }

    @OnClick({R.id.tv_sign, R.id.tv_accept, R.id.tv_reject, R.id.tv_sign_out})
    public void onViewClicked(View view) {
        // The join button sends a cancel when state is 1, otherwise a join. Only these two pass
        // sign=true; accept, reject and sign-out repost badge counts instead.
        switch (view.getId()) {
            case R.id.tv_sign:
                if (state == 1) {
                    answered(HttpHelper.getInstance().cancleApply(id), "已取消申请", true);
                } else {
                    answered(HttpHelper.getInstance().joinTeam(id), "申请已发送", true);
                }
                break;
            case R.id.tv_accept:
                answered(HttpHelper.getInstance().answerTeamInvite(id, 1), "已加入该团队", false);
                break;
            case R.id.tv_reject:
                answered(HttpHelper.getInstance().answerTeamInvite(id, 2), "已拒绝邀请", false);
                break;
            case R.id.tv_sign_out:
                answered(HttpHelper.getInstance().signOutTeam(id), "已退出该团队", false);
                break;
        }
    }

    /**
     * Sends a change of the doctor's place in the team, then reloads it. A join or cancel posts SignBean (the team
     * list closes on it); the others repost the badge counts, on which the contacts page reloads its teams.
     */
    void answered(Call<BaseResponse<Boolean>> call, final String tip, final boolean sign) {
        // Only success reloads the screen. A failure just shows the message and leaves the current
        // state shown.
        call.enqueue(new HTCallback<Boolean>() {
            @Override
            public void setDate(Response<BaseResponse<Boolean>> response) {
                ToastUtils.Tip(tip);
                if (sign) {
                    EventBus.getDefault().post(new SignBean());
                } else {
                    EventBus.getDefault().post(MessageNumManager.getInstance().getTypeNum());
                }
                refresh();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or one that returns no data, sends nothing.
        if (requestCode == EDIT_TEAM && resultCode == RESULT_OK && data != null) {
            Map<String, String> params = new HashMap<>();
            params.put("name", data.getStringExtra(NAME));
            params.put("domain", data.getStringExtra(DOMAIN));
            params.put("desc", data.getStringExtra("DESC"));
            // An application under review is updated through its own request, and a live team
            // through the team request. Either way answered() reloads, so the saved values come
            // back from the server.
            Call<BaseResponse<Boolean>> call = isApply ? HttpHelper.getInstance().updateApplyTeam(id, params)
                    : HttpHelper.getInstance().updateTeamInfo(id, params);
            answered(call, "修改成功", false);
        }
    }

    /**
     * The leader picks doctors to invite (team/invite); they find the invitation under their new teams.
     */
    void invite() {
        HttpHelper.getInstance().getDoctorList("").enqueue(new HTCallback<List<TeamDoctorIcon>>() {
            @Override
            public void setDate(Response<BaseResponse<List<TeamDoctorIcon>>> response) {
                final List<TeamDoctorIcon> doctors = response.body().getData();
                String[] names = new String[doctors.size()];
                // checked runs parallel to names and doctors. The dialog writes each tick into it,
                // and the invite button reads it back.
                final boolean[] checked = new boolean[doctors.size()];
                for (int i = 0; i < doctors.size(); i++) {
                    names[i] = doctors.get(i).getName() + "  " + doctors.get(i).getHospitalProName();
                }
                new AlertDialog.Builder(TeamDetailActivity.this)
                        .setTitle("邀请医生")
                        .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("邀请", (dialog, which) -> {
                            StringBuilder ids = new StringBuilder();
                            for (int i = 0; i < doctors.size(); i++) {
                                if (checked[i]) {
                                    // Builds a comma-separated id list. Ticking doctors with ids 5
                                    // and 9 gives "5,9".
                                    ids.append(ids.length() == 0 ? "" : ",").append(doctors.get(i).getId());
                                }
                            }
                            // With nothing ticked, no request is sent.
                            if (ids.length() > 0) {
                                answered(HttpHelper.getInstance().updateTeamMember(ids.toString(), id), "邀请已发送", false);
                            }
                        })
                        .show();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }
}
