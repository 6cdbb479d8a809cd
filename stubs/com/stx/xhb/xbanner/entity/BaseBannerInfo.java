// Stand-in for XBanner (com.xhb:xbanner:1.x): not served by the registry; only the members this project calls.
package com.stx.xhb.xbanner.entity;

/** One banner: its image source and its title. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
