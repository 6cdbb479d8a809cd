package com.dralatro.rbmanager.modeule.homework.mathjax;

/**
 * Answer of the question service to an uploaded photo-search result: the ids it stored them under.
 */
public class ATFUpResponse {
    private String ids;

    public String getIds() {
        return ids;
    }

    @Override
    public String toString() {
        return "ATFUpResponse{ids=" + ids + "}";
    }
}
