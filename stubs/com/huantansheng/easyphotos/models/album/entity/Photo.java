/* Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos:3.1.x): not served by the registry; only the members this project calls. Photos are picked through the system picker and camera. */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/** A picked photo: a local copy's path and size, and the Uri it came from. */
public class Photo {
    public String name;
    public Uri uri;
    public String path;
    public int width;
    public int height;
    public long size;
    public String type;

    public Photo(String name, Uri uri, String path, int width, int height, long size, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.width = width;
        this.height = height;
        this.size = size;
        this.type = type;
    }
}
