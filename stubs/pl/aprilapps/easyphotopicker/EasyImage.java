/* Stand-in for EasyImage (com.github.jkwiecien:EasyImage:3.2.0): not served by the registry; only the members this project calls. */
package pl.aprilapps.easyphotopicker;

import android.content.Context;

/** The settings of an image chooser, as built; this project builds one and opens no chooser from it. */
public class EasyImage {
    private final String chooserTitle;
    private final ChooserType chooserType;
    private final String folderName;
    private final boolean allowMultiple;
    private final boolean copyImagesToPublicGalleryFolder;

    private EasyImage(Builder b) {
        chooserTitle = b.chooserTitle;
        chooserType = b.chooserType;
        folderName = b.folderName;
        allowMultiple = b.allowMultiple;
        copyImagesToPublicGalleryFolder = b.copyImagesToPublicGalleryFolder;
    }

    public String getChooserTitle() {
        return chooserTitle;
    }

    public ChooserType getChooserType() {
        return chooserType;
    }

    public String getFolderName() {
        return folderName;
    }

    public boolean isAllowMultiple() {
        return allowMultiple;
    }

    public boolean isCopyImagesToPublicGalleryFolder() {
        return copyImagesToPublicGalleryFolder;
    }

    /** Collects the settings. */
    public static class Builder {
        private String chooserTitle = "";
        private ChooserType chooserType = ChooserType.CAMERA_AND_DOCUMENTS;
        private String folderName = "EasyImage";
        private boolean allowMultiple;
        private boolean copyImagesToPublicGalleryFolder;

        /**
         * The context argument is dropped in this stub, whereas EasyImage's builder keeps it; here
         * the built object only reports the settings back.
         */
        public Builder(Context context) {
        }

        public Builder setChooserTitle(String title) {
            chooserTitle = title;
            return this;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            copyImagesToPublicGalleryFolder = copy;
            return this;
        }

        public Builder setChooserType(ChooserType type) {
            chooserType = type;
            return this;
        }

        public Builder setFolderName(String name) {
            folderName = name;
            return this;
        }

        public Builder allowMultiple(boolean allow) {
            allowMultiple = allow;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }
}
