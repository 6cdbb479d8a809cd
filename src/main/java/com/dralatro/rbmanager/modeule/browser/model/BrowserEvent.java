package com.dralatro.rbmanager.modeule.browser.model;

/**
 * 通知刷新数据
 */

public class BrowserEvent {
}
