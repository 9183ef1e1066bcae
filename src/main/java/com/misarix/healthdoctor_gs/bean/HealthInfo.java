/*
 * The article's fields are read only, except id and pageViews.
 */
package com.misarix.healthdoctor_gs.bean;

/**
 * An article. Also posted on EventBus (only id set) when one has been read.
 */
public class HealthInfo {

    private long id;
    private String title;
    private String path;
    /**
     * interval and modifyTime are kept as text, as received.
     */
    private String interval;
    private String pageViews;
    private String modifyTime;

    public long getId() {
        return id;
    }

    /**
     * With only this setter, an event object can be built that carries just the id.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getInterval() {
        return interval;
    }

    public String getPageViews() {
        return pageViews;
    }

    /**
     * pageViews is a String, so an updated count must be set as text.
     */
    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }

    public String getModifyTime() {
        return modifyTime;
    }
}
