package com.misarix.healthdoctor_gs.bean;

import java.util.List;

public class CitiesRep {

    private List<AreaCities> areaCities;

    public List<AreaCities> getAreaCities() {
        return areaCities;
    }

    public static class AreaCities {
        private int cityId;
        private int provinceId;

        public int getCityId() {
            return cityId;
        }

        public int getProvinceId() {
            return provinceId;
        }
    }
}
