/* Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper:2.8.0): not served by the registry; only the members this project calls. */
package com.theartofdev.edmodo.cropper;

/** Crop settings. */
public final class CropImageView {
    private CropImageView() {
    }

    /** The crop window's shape. */
    public enum CropShape {
        RECTANGLE
    }
}
