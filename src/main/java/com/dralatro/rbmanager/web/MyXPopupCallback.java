/*
 * Adapter base for XPopupCallback that gives each callback a do-nothing default, so subclasses
 * override only the events they need.
 */
package com.dralatro.rbmanager.web;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class MyXPopupCallback implements XPopupCallback {
    public void onCreated(BasePopupView popupView) {

    }

    public void onShow(BasePopupView popupView) {

    }

    public void onDismiss(BasePopupView popupView) {

    }

    public void beforeDismiss(BasePopupView popupView) {

    }

    public void beforeShow(BasePopupView popupView) {

    }

    /**
     * The only default here that yields a value; it returns false unless a subclass overrides it.
     */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

    }

    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

    }
}
