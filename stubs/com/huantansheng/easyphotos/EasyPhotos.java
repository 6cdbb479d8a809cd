/* Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos:3.1.x): not served by the registry; only the members this project calls. Photos are picked through the system picker and camera. */
package com.huantansheng.easyphotos;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/** Entry point of the photo picker. */
public final class EasyPhotos {
    private EasyPhotos() {
    }

    /** A picker for the activity; with isShowCamera the user may also take a photo. */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth, ImageEngine engine) {
        return new AlbumBuilder(activity.getSupportFragmentManager(), isShowCamera);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth, ImageEngine engine) {
        return new AlbumBuilder(fragment.getChildFragmentManager(), isShowCamera);
    }
}
