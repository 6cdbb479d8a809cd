/* Stand-in for ImagePicker (com.lzy.widget:imagepicker:0.6.1): not served by the registry; only the members this project calls. Pictures are picked through the system picker and camera. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** A picked picture; path is a local file path (or a URL for pictures already online). */
public class ImageItem implements Serializable {
    public String path;

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
