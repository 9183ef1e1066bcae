/*
 * Shows one group from local contact storage, keyed by the long "ID" extra: its name comes from
 * ContactDataHelper and its members from ContactManager. Two empty entries are appended after the
 * members. Taps on real members open their contact details.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.GroupMemberAdapter;
import com.misarix.healthdoctor_gs.bean.GroupData;
import com.misarix.healthdoctor_gs.contact.ContactData;
import com.misarix.healthdoctor_gs.contact.ContactDataHelper;
import com.misarix.healthdoctor_gs.contact.ContactManager;

import java.util.List;

/**
 * A resident group of the local store ("ID" long): its name and members; a member opens
 * ContactDetailActivity.
 */
public class GroupDetailActivity extends BaseUiActivity {

    GroupMemberAdapter adapter;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("群组详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_group_detail);
        // A missing extra yields 0, which is passed unchanged to both lookups.
        long id = getIntent().getLongExtra("ID", 0);
        // The helper takes the id as a string while ContactManager takes the long; a missing group
        // just leaves the name view untouched.
        GroupData group = ContactDataHelper.getHelper(this).getGroupInfo(id + "");
        if (group != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(group.getName());
        }
        GridView gv = findViewById(R.id.gv);
        adapter = new GroupMemberAdapter(this);
        gv.setAdapter(adapter);
        List<ContactData> members = ContactManager.getInstance().getGroupContactData(id);
        if (members != null) {
            adapter.setData(members);
        }
        // The adapter draws its last two entries as the add and remove buttons.
        adapter.addItem(new ContactData());
        adapter.addItem(new ContactData());
        gv.setOnItemClickListener((parent, view, position, itemId) -> {
            // Only positions before the two trailing placeholders open details: with 3 members the
            // count is 5, so positions 0 to 2 react and 3 and 4 do nothing here.
            if (position < adapter.getCount() - 2) {
                Intent intent = new Intent(this, ContactDetailActivity.class);
                // The adapter's item id for the tapped row is passed on as the contact's "ID".
                intent.putExtra("ID", itemId);
                startActivity(intent);
            }
        });
    }
}
