/*
 * Immutable settings row: the constructor fixes title, content and position, and only getters
 * follow, so changing a row means building a new one.
 */
package com.dralatro.rbmanager.AppMarketControl.Model;

public class SettingModel {

    public SettingModel(String title, String content, int position) {

        this.title = title;

        this.content = content;

        this.position = position;

    }

    private String content;
    private int position;
    private String title;

    public String getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
