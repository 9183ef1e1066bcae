/*
 * Runs a name search over locally held residents and lists the hits. A tap on the search label or
 * the keyboard's search action both call search(), which looks up the trimmed key in
 * ContactManager, copies each hit into a ContactInfo row and replaces the adapter's contents. The
 * empty-state text follows the result size. Row taps come back through clickItem, which opens the
 * detail page with the row's id.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.ContactAdapter;
import com.misarix.healthdoctor_gs.contact.ContactData;
import com.misarix.healthdoctor_gs.contact.ContactInfo;
import com.misarix.healthdoctor_gs.contact.ContactManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the signed residents in the local store by name; a hit opens ContactDetailActivity. An
 * empty key finds nothing.
 */
public class SearchContactActivity extends BaseUiActivity implements ContactAdapter.DAItemOnClickListener {

    EditText etSearch;
    ListView lv;
    TextView tvEmpty;
    ContactAdapter adapter;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("搜索居民");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_search_contact);
        etSearch = findViewById(R.id.et_search);
        lv = findViewById(R.id.lv);
        tvEmpty = findViewById(R.id.tv_empty);
        // The false flag puts the adapter in resident mode, so tags would show if a row carried
        // any.
        adapter = new ContactAdapter(this, this, false);
        lv.setAdapter(adapter);
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // The keyboard's search key runs the same search as the button. Returning true consumes
        // that action; any other action returns false and keeps its default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    void search() {
        String key = etSearch.getText().toString().trim();
        // An empty or all-blank key skips the lookup, so found stays null and the list ends up
        // empty.
        List<ContactData> found = key.isEmpty() ? null : ContactManager.getInstance().getUserListByKey(key);
        List<ContactInfo> rows = new ArrayList<>();
        if (found != null) {
            for (ContactData data : found) {
                // Only id, name and icon are carried over into each row.
                ContactInfo info = new ContactInfo();
                info.setId(Long.valueOf(data.getId()));
                info.setName(data.getName());
                info.setIcon(data.getIcon());
                rows.add(info);
            }
        }
        // setData appends, so the old results must be cleared first or each search would pile onto
        // the last one.
        adapter.clearData();
        adapter.setData(rows);
        // The empty-state text shows whenever the list is empty, both for a blank key and for a
        // key with no hits.
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clickItem(ContactInfo contact) {
        Intent intent = new Intent(this, ContactDetailActivity.class);
        intent.putExtra("ID", contact.getId());
        startActivity(intent);
    }
}
