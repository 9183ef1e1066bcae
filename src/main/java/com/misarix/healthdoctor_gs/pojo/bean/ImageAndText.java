/*
 * Holds a drawable resource id and two texts. They are set by the constructor and stay public, so
 * they can be changed afterwards.
 */
package com.misarix.healthdoctor_gs.pojo.bean;

public class ImageAndText {

    public int drawable1;
    public String text1;
    public String text2;

    public ImageAndText(int drawable1, String text1, String text2) {
        this.drawable1 = drawable1;
        this.text1 = text1;
        this.text2 = text2;
    }
}
