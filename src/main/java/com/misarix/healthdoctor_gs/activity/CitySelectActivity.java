/*
 * Loads all provinces with their cities through getCity and lists them as one flat list of
 * "province city" rows. Two lists kept in step with the rows let a tap find its province and city.
 * onCityPicked is the hook for the chosen pair: by default it returns the city name as "cityPar"
 * with RESULT_OK, and subclasses can replace it.
 */
package com.misarix.healthdoctor_gs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.BaseResponse;
import com.misarix.healthdoctor_gs.bean.CitiesRep;
import com.misarix.healthdoctor_gs.http.HTCallback;
import com.misarix.healthdoctor_gs.http.HttpHelper;
import com.misarix.healthdoctor_gs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 选城市（getCity 的省、市）：点一个城市把城市名作为 "cityPar" 交回
 */
public class CitySelectActivity extends BaseUiActivity {

    /** 与列表各行对应的省、市 */
    protected final List<CitiesRep> provinces = new ArrayList<>();
    /**
     * Entry i of both lists belongs to row i, so the two always grow together and keep the same
     * length.
     */
    protected final List<CitiesRep.AreaCities> cities = new ArrayList<>();

    @Override
    public void setTitle(TextView tv) {
        tv.setText("选择城市");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        final ListView lv = findViewById(R.id.lv_city);
        // The position indexes both lists directly; before the data loads there are no rows, so
        // nothing can be tapped.
        lv.setOnItemClickListener((parent, view, position, id) -> onCityPicked(provinces.get(position), cities.get(position)));
        HttpHelper.getInstance().getCity(new HashMap<>()).enqueue(new HTCallback<List<CitiesRep>>() {
            @Override
            public void setDate(Response<BaseResponse<List<CitiesRep>>> response) {
                List<String> names = new ArrayList<>();
                // Flattening example: provinces with 3 and 2 cities give 5 rows, and row 3 is the
                // second province's first city.
                for (CitiesRep province : response.body().getData()) {
                    for (CitiesRep.AreaCities city : province.getAreaCities()) {
                        provinces.add(province);
                        cities.add(city);
                        names.add(province.getName() + " " + city.getName());
                    }
                }
                lv.setAdapter(new ArrayAdapter<>(CitySelectActivity.this, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    /**
     * Returns only the city name; the province is ignored in this default.
     */
    protected void onCityPicked(CitiesRep province, CitiesRep.AreaCities city) {
        Intent intent = new Intent();
        intent.putExtra("cityPar", city.getName());
        setResult(RESULT_OK, intent);
        finish();
    }
}
