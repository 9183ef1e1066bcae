/*
 * A banner with only an image path.
 */
package com.misarix.healthdoctor_gs.bean;

public class BannerRep {

    private String path;

    public String getPath() {
        return path;
    }
}
