package com.misarix.healthdoctor_gs.bean;

import java.util.List;

/**
 * An assessment made of two string lists: unusual findings and suggestions.
 */
public class HealthAssess {

    private List<String> unusuals;
    private List<String> suggests;

    public List<String> getUnusuals() {
        return unusuals;
    }

    public List<String> getSuggests() {
        return suggests;
    }
}
