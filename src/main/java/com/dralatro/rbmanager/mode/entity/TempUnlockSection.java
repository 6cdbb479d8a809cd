/*
 * List entry for a sectioned adapter: either a header row with text or an item row wrapping a
 * TempUnlockInfo, which is also kept in the public tempUnlockInfo field.
 */
package com.dralatro.rbmanager.mode.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TempUnlockSection extends SectionEntity<TempUnlockInfo> {

    public TempUnlockInfo tempUnlockInfo;

    /**
     * Header form: the info passed here is still stored in tempUnlockInfo, even though the
     * superclass receives only the flag and text.
     */
    public TempUnlockSection(boolean isHeader, String header, TempUnlockInfo tempUnlockInfo) {
        super(isHeader, header);
        this.tempUnlockInfo = tempUnlockInfo;
    }

    public TempUnlockSection(TempUnlockInfo tempUnlockInfo) {
        super(tempUnlockInfo);
        this.tempUnlockInfo = tempUnlockInfo;
    }

}
