/*
 * Section list item over AppInfo: the two-argument constructor builds a header row and the
 * one-argument constructor builds a content row.
 */
package com.dralatro.rbmanager.mode.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class AppInfoSection extends SectionEntity<AppInfo> {
    public AppInfoSection(boolean isHeader, String header) {
        super(isHeader,header);
    }

    public AppInfoSection(AppInfo appInfo) {
        super(appInfo);
    }
}
