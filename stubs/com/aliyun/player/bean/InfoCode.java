// Stand-in for Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.aliyun.player.bean;

/** What an info event reports; CurrentPosition carries the play position in ms. */
public enum InfoCode {
    CurrentPosition
}
