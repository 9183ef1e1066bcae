package com.misarix.healthdoctor_gs.bean;

/**
 * An uploaded file: its path under the file server.
 */
public class IconRep {

    private String path;

    public String getPath() {
        return path;
    }
}
