// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.x): not served by the registry; only the members this project calls.
package com.lxj.xpopup.interfaces;

/** An XPopupCallback that does nothing, for overriding only the callbacks needed. */
public class SimpleCallback implements XPopupCallback {
    @Override
    public void onCreated() {
    }

    @Override
    public void beforeShow() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
