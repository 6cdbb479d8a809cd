/*
 * Adds no methods of its own. It takes every callback of IMomOrderSettingView under another name.
 */
package com.dralatro.rbmanager.presenter.view;

public interface IDisableTabletView extends IMomOrderSettingView {
}
