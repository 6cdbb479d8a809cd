/* Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos:3.1.x): not served by the registry; only the members this project calls. Photos are picked through the system picker and camera. */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** Hears the photos picked, or that the user left without picking. */
public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
