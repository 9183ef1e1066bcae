/*
 * Screen that shows a follow-up record list by placing a SuifangRecordFragment into its container.
 * It reads ACCOUNT_ID from the intent, with 0 if absent, and passes it on to the fragment under
 * the key ID.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.fragment.SuifangRecordFragment;

public class SuifangRecordListActivity extends BaseUiActivity {
    int id;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("随访");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_suifang_list);
        id = getIntent().getIntExtra("ACCOUNT_ID", 0);
        SuifangRecordFragment frag = new SuifangRecordFragment();
        Bundle args = new Bundle();
        // The fragment reads this id from its arguments under the key ID, not ACCOUNT_ID.
        args.putInt("ID", id);
        frag.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.ll_fragment, frag).commit();
    }
}
