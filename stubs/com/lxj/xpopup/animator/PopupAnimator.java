// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.x): not served by the registry; only the members this project calls.
package com.lxj.xpopup.animator;

/** The show/dismiss animation of a popup; popups here are not animated, so none is made. */
public abstract class PopupAnimator {
}
