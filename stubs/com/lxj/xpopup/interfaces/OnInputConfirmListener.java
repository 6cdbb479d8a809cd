// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.x): not served by the registry; only the members this project calls.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
