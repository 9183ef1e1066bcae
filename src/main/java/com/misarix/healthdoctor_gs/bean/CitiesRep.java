/*
 * A province's name and its list of cities.
 */
package com.misarix.healthdoctor_gs.bean;

import java.util.List;

/**
 * A province and its cities.
 */
public class CitiesRep {

    private String name;
    private List<AreaCities> areaCities;

    public String getName() {
        return name;
    }

    public List<AreaCities> getAreaCities() {
        return areaCities;
    }

    /**
     * A city holds its own cityId and its provinceId, so it can be traced back to its province.
     */
    public static class AreaCities {
        private int cityId;
        private int provinceId;
        private String name;

        public String getName() {
            return name;
        }

        public int getCityId() {
            return cityId;
        }

        public int getProvinceId() {
            return provinceId;
        }
    }
}
