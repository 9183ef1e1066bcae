/*
 * Builds a tabbed pager of health-information categories. initData fetches the category list and
 * turns each entry into a HealthInfoFragment page that carries the category id. It then attaches a
 * new adapter to the ViewPager and links the tab strip to it. refresh runs the same request again.
 * Each tab label is at most the first two characters of the trimmed category name.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.HealthIndex;
import com.misarix.healthdoctor_gs.fragment.HealthInfoFragment;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthInfoActivity extends BaseUiNetActivity {

	FragmentPagerItems pages;
	ViewPager viewPager;

	SmartTabLayout viewPagerTab;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_info);
		viewPager = findViewById(R.id.viewpager);
		viewPagerTab = findViewById(R.id.viewpagertab);

		// pages is created once here and is only added to in initData.
		pages = new FragmentPagerItems(this);

		initData();

	}

	@Override
	public void setTitle(TextView title) {
		title.setText("健康资讯");
	}

	@Override
	public void refresh() {
		initData();
	}

	void initData() {

		HttpHelper.getInstance().getHealthIndex().enqueue(new Callback<BaseResponse<List<HealthIndex>>>() {
			@Override
			public void onResponse(Call<BaseResponse<List<HealthIndex>>> call, Response<BaseResponse<List<HealthIndex>>> response) {
				// Nothing on screen changes when the body or its data is null.
				if (response.body() != null && response.body().getData() != null) {
					for (HealthIndex item : response.body().getData()) {
						Bundle bundle = new Bundle();
						// Each page gets its category id under the "id" key of its fragment
						// arguments.
						bundle.putInt("id", item.getId());


						// Example: a trimmed name of four characters gives a label of its first
						// two characters, while names of one or two characters are used whole.
						String fragName = item.getName().trim().length() > 2 ? item.getName().trim().substring(0, 2) : item.getName().trim();
						pages.add(FragmentPagerItem.of(fragName, HealthInfoFragment.class, bundle));
					}

					// The adapter is built only after all pages are added, and setViewPager runs
					// after setAdapter so the tab strip can read the page titles from it.
					FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
					viewPager.setAdapter(adapter);
					viewPagerTab.setViewPager(viewPager);
				}
			}

			@Override
			public void onFailure(Call<BaseResponse<List<HealthIndex>>> call, Throwable t) {

			}
		});
	}
}
