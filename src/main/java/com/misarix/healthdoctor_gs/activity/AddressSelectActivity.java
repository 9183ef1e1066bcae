/*
 * Reuses the province and city list of CitySelectActivity, but it saves the picked city as the
 * doctor's region through modifyUserInfo instead of handing it back to the caller. When the save
 * succeeds, it shows a toast and closes the screen. When it fails, it shows only the error message
 * and stays open, so another city can be picked.
 */
package com.misarix.healthdoctor_gs.activity;

import android.widget.TextView;

import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.CitiesRep;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 积分页的"修改地区"：选一个城市存为医生的所在地区（modifyUserInfo）
 */
public class AddressSelectActivity extends CitySelectActivity {

    @Override
    public void setTitle(TextView tv) {
        tv.setText("所在地区");
    }

    @Override
    protected void onCityPicked(CitiesRep province, CitiesRep.AreaCities city) {
        Map<String, String> params = new HashMap<>();
        // The region id is sent as text, because every parameter in this map is a string.
        params.put("regionId", city.getCityId() + "");
        // The province and city names are joined with no separator between them, so a province "A"
        // and a city "B" are stored as "AB".
        params.put("regionName", province.getName() + city.getName());
        HttpHelper.getInstance().modifyUserInfo(params).enqueue(new HTCallback<String>() {
            @Override
            public void setDate(Response<BaseResponse<String>> response) {
                ToastUtils.Tip("地区已修改");
                finish();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }
}
