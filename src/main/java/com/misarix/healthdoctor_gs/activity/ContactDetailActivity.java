/*
 * Shows a signed resident and opens the screens that deal with them. The resident must be in the
 * local contact store: if not, the screen closes with a notice that they are no longer signed.
 * Name, icon and tags come from that store; sex, age, phone and address are filled in later by
 * getUserInfo. Every action button shares onClick, which builds the intent for its screen with the
 * extra keys that screen reads.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.UserInfo;
import com.misarix.healthdoctor_gs.contact.ContactData;
import com.misarix.healthdoctor_gs.contact.ContactDataHelper;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * A signed resident ("ID" long): name, icon and tags from the local store, the rest from
 * getUserInfo. The hub to the resident's chat, records, follow-ups, prescriptions and help requests.
 */
public class ContactDetailActivity extends BaseUiActivity implements View.OnClickListener {

    /**
     * The account id as a string; a missing extra gives "0", which then finds no contact and
     * closes the screen.
     */
    String id;
    ContactData contactData;
    /**
     * Kept in fields so the getUserInfo callback can fill them after the request returns.
     */
    TextView tvInfo;
    TextView tvPhone;
    TextView tvAddress;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("居民详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_contact_detail);
        id = String.valueOf(getIntent().getLongExtra("ID", 0));
        contactData = ContactDataHelper.getHelper(this).getInfoById(id);
        if (contactData == null) {
            ToastUtils.Tip("该用户已解除签约");
            finish();
            return;
        }
        tvInfo = findViewById(R.id.tv_info);
        tvPhone = findViewById(R.id.tv_phone);
        tvAddress = findViewById(R.id.tv_address);
        ((TextView) findViewById(R.id.tv_name)).setText(contactData.getName());
        ImageUtils.getInstance().loadPortraitRound(this, contactData.getIcon(), findViewById(R.id.iv_icon));
        // Tags are stored as a JSON array of strings; a null tag string parses to null, and the
        // tags row is then hidden.
        List<String> tags = new Gson().fromJson(contactData.getTags(), new TypeToken<List<String>>() {
        }.getType());
        TextView tvTags = findViewById(R.id.tv_tags);
        if (tags != null && !tags.isEmpty()) {
            // Tags are joined with "、": ["a", "b"] is shown as "a、b".
            tvTags.setText(TextUtils.join("、", tags));
        } else {
            tvTags.setVisibility(View.GONE);
        }
        // The six buttons share one listener; onClick tells them apart by view id.
        for (int viewId : new int[]{R.id.tv_chat, R.id.tv_record, R.id.tv_health_records, R.id.tv_suifang,
                R.id.tv_prescription, R.id.tv_help}) {
            findViewById(viewId).setOnClickListener(this);
        }
        getUserInfo();
    }

    void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", id);
        HttpHelper.getInstance().getUserInfo(params).enqueue(new HTCallback<UserInfo>() {
            @Override
            public void setDate(Response<BaseResponse<UserInfo>> response) {
                UserInfo info = response.body().getData();
                // An empty response leaves the detail rows with their layout text.
                if (info == null) return;
                tvInfo.setText(info.getSex() + "  " + info.getAge() + "岁");
                tvPhone.setText("电话：" + info.getPhone());
                tvAddress.setText("地址：" + info.getAddress());
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_chat:
                // Chat needs the resident's em id, which ChatActivity type 1 uses as its
                // conversation id.
                if (TextUtils.isEmpty(contactData.getEmId())) {
                    ToastUtils.Tip("该账号聊天功能不可用");
                    return;
                }
                intent = new Intent(this, ChatActivity.class);
                intent.putExtra("ID", contactData.getEmId());
                intent.putExtra("NAME", contactData.getName());
                intent.putExtra("chatType", 1);
                break;
            case R.id.tv_record:
                intent = new Intent(this, RecordActivity.class);
                intent.putExtra("ID", id);
                break;
            case R.id.tv_health_records:
                intent = new Intent(this, HealthRecordsActivity.class);
                intent.putExtra("ID", id);
                break;
            case R.id.tv_suifang:
                intent = new Intent(this, SuifangRecordListActivity.class);
                // This screen takes the account id as an int under "ACCOUNT_ID" rather than as the
                // "ID" string.
                intent.putExtra("ACCOUNT_ID", Integer.parseInt(id));
                break;
            case R.id.tv_prescription:
                intent = new Intent(this, PrescriptionListActivity.class);
                intent.putExtra("ID", id);
                // Prescriptions also need the team the resident signed with.
                intent.putExtra("TEAM_ID", contactData.getTeamId());
                break;
            case R.id.tv_help:
                intent = new Intent(this, DemandHelpActivity.class);
                intent.putExtra("ID", id);
                break;
            default:
                // Ids that no case handles start nothing.
                return;
        }
        startActivity(intent);
    }
}
