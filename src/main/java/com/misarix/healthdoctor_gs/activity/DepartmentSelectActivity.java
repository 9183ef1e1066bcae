/*
 * Lets the user search departments by name and returns the tapped one to the caller. Each edit of
 * the search box, and the screen opening, sends getDepartment with the trimmed text as "name".
 * Each reply is turned into DepHosTransfer name/id pairs that replace the adapter's list. Tapping
 * a row ends the activity with RESULT_OK and the pick under "departmentPar".
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.DepartmentSelectAdapter;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.DepHosTransfer;
import com.misarix.healthdoctor_gs.bean.DepartmentRep;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 搜索科室（getDepartment），点一个把它作为 "departmentPar" 交回
 */
public class DepartmentSelectActivity extends BaseUiActivity implements DepartmentSelectAdapter.itemClickListener {

    private DepartmentSelectAdapter adapter;
    private EditText etSeach;

    @Override
    public void setTitle(TextView tv) {
        tv.setText("选择科室");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_select);
        RecyclerView recyc = findViewById(R.id.recyc);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first search below fills it.
        adapter = new DepartmentSelectAdapter(this, null);
        adapter.setOnitemClickListener(this);
        recyc.setAdapter(adapter);
        etSeach = findViewById(R.id.et_seach);
        etSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A request goes out on every keystroke without waiting for earlier ones, so
                // several can be in flight at once; setDate drops any reply whose key no longer
                // matches the box.
                search();
            }
        });
        // The initial search uses the box's current text, normally empty, so the list shows the
        // server's answer for an empty name before the user types.
        search();
    }

    private void search() {
        // key is captured as final so the callback can compare it with the box when the reply
        // arrives; typing "心" then "心内" sends two requests, and only the "心内" reply is shown.
        final String key = etSeach.getText().toString().trim();
        Map<String, String> data = new HashMap<>();
        data.put("name", key);
        HttpHelper.getInstance().getDepartment(data).enqueue(new HTCallback<List<DepartmentRep>>() {
            @Override
            public void setDate(Response<BaseResponse<List<DepartmentRep>>> response) {
                // 只显示与当前输入对应的回应
                if (!key.equals(etSeach.getText().toString().trim())) return;
                ArrayList<DepHosTransfer> list = new ArrayList<>();
                for (DepartmentRep rep : response.body().getData()) {
                    // The numeric id is turned into a string by concatenation, so an id of 12 is
                    // carried as "12".
                    list.add(new DepHosTransfer(rep.getName(), rep.getId() + ""));
                }
                adapter.setData(list);
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                // A failed request only shows a toast; the list keeps its previous content.
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    @Override
    public void onClick(DepHosTransfer data) {
        Intent intent = new Intent();
        // DoctorSignPlatformActivity reads an extra of this name with getSerializableExtra, so
        // DepHosTransfer travels as a Serializable.
        intent.putExtra("departmentPar", data);
        setResult(RESULT_OK, intent);
        finish();
    }
}
