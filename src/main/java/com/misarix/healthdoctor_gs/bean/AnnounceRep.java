/*
 * An announcement entry: id, publish time and title, each readable and settable.
 */
package com.misarix.healthdoctor_gs.bean;

public class AnnounceRep {

    /**
     * The id is a long, unlike the int ids of several other beans.
     */
    private long id;
    private String publishTime;
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
