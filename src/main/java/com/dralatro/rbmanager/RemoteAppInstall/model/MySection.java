/*
 * Sectioned list entry: either an item wrapping an AppInstallModel or a header carrying a title, a
 * more flag and an optional category id.
 */
package com.dralatro.rbmanager.RemoteAppInstall.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<AppInstallModel> {

    private boolean isMore;
    /**
     * Stays -1 unless the four-argument header constructor or setCategoryId changes it, so item
     * sections start at -1.
     */
    private int categoryId = -1;


    /**
     * Item constructor; leaves isMore false and categoryId at -1.
     */
    public MySection( AppInstallModel t) {
        super(t);
    }

    public MySection(boolean isHeader, String header, boolean isMore) {

        super(isHeader, header);
        this.isMore = isMore;
    }

    public MySection(boolean isHeader, String header, boolean isMore , int categoryId ) {
        super(isHeader, header);
        this.isMore = isMore;
        this.categoryId = categoryId;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

}
