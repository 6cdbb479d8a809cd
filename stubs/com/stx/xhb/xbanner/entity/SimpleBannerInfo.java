// Stand-in for XBanner (com.xhb:xbanner:1.x): not served by the registry; only the members this project calls.
package com.stx.xhb.xbanner.entity;

/** A banner with no title unless the subclass gives one. */
public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
