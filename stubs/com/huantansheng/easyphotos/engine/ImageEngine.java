/* Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos:3.1.x): not served by the registry; only the members this project calls. Photos are picked through the system picker and camera. */
package com.huantansheng.easyphotos.engine;

/** The app's image loader for the album screens; the system picker used here draws its own, so nothing is asked of it. */
public interface ImageEngine {
}
