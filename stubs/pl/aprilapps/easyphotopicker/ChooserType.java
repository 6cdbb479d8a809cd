/* Stand-in for EasyImage (com.github.jkwiecien:EasyImage:3.2.0): not served by the registry; only the members this project calls. */
package pl.aprilapps.easyphotopicker;

/** Which sources the chooser offers. */
public enum ChooserType {
    CAMERA_AND_DOCUMENTS
}
