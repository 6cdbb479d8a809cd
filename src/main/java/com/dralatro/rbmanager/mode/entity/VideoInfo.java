/*
 * Public fields for one video entry plus a selection flag.
 */
package com.dralatro.rbmanager.mode.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VideoInfo implements MultiItemEntity {

    public String ali_vid;
    public long duration;
    public long position;
    public String video_name;
    public int vid;

    public boolean isSelect;

    /**
     * Returns 1 for every instance, so a multi-item adapter gives all VideoInfo rows the same view
     * type.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
