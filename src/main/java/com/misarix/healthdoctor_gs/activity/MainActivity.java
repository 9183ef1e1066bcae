/*
 * Shows one of three pages in a single container and hides the other two, so a page that is hidden
 * keeps its state. On a fresh start, onCreate adds the three fragments under the tags in TAGS. It
 * then shows the page named by the intent's CURRENT_ITEM extra. onNewIntent repeats this for a
 * relaunch, and each tab click passes its index straight to showPage. Tab text colours follow the
 * page that is shown.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.constant.Constant;
import com.misarix.healthdoctor_gs.fragment.ConsultationFragment;
import com.misarix.healthdoctor_gs.fragment.ContactFragment;
import com.misarix.healthdoctor_gs.fragment.HomeFragment;

/**
 * 主页：首页、通讯录、咨询三页，Constant.CURRENT_ITEM 指定显示哪一页；"我的"打开 MyPointActivity。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page order: index i in TAGS, in tabs and in the pages array in onCreate must all mean the
     * same page, because showPage finds fragments by TAGS[i] and colours tabs[i].
     */
    private static final String[] TAGS = {"home", "contact", "consultation"};
    private TextView[] tabs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The order matches TAGS: home is 0, contact is 1, consultation is 2.
        tabs = new TextView[]{findViewById(R.id.tv_home), findViewById(R.id.tv_contact), findViewById(R.id.tv_consultation)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.tv_mine).setOnClickListener(this);
        // The fragments are added only on a fresh start. After recreation the fragment manager has
        // already restored them under these tags, and adding them again would put duplicates in
        // the container.
        if (savedInstanceState == null) {
            Fragment[] pages = {new HomeFragment(), new ContactFragment(), new ConsultationFragment()};
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < pages.length; i++) {
                transaction.add(R.id.fl_content, pages[i], TAGS[i]);
            }
            // commitNow runs the adds at once, so the findFragmentByTag calls in the showPage
            // below already find all three pages.
            transaction.commitNow();
        }
        // Without the extra this falls back to 0, the home page. An index outside 0..2 matches no
        // i, so showPage hides every page and greys every tab.
        showPage(getIntent().getIntExtra(Constant.CURRENT_ITEM, 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps the newest intent, so later getIntent calls see this CURRENT_ITEM and
        // not the one from the launch.
        setIntent(intent);
        showPage(intent.getIntExtra(Constant.CURRENT_ITEM, 0));
    }

    /**
     * All show and hide steps go in one transaction. For example, index 1 hides home and
     * consultation, shows contact, colours tab 1 with text_theme and the other tabs with t6.
     */
    private void showPage(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment page = manager.findFragmentByTag(TAGS[i]);
            if (i == index) {
                transaction.show(page);
            } else {
                transaction.hide(page);
            }
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.text_theme : R.color.t6));
        }
        // The state-loss variant lets a switch commit even after the activity's state is saved,
        // for example when it comes from onNewIntent, where a plain commit could throw.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home:
                showPage(0);
                break;
            case R.id.tv_contact:
                showPage(1);
                break;
            case R.id.tv_consultation:
                showPage(2);
                break;
            // "Mine" is not one of the three pages. It opens another activity and leaves the
            // current page shown.
            case R.id.tv_mine:
                startActivity(new Intent(this, MyPointActivity.class));
                break;
        }
    }
}
