/* Stand-in for AndroidAutoSize (me.jessyan:autosize:1.2.1): not served by the registry; only the members this project calls. */
package me.jessyan.autosize.external;

/** Classes left out of adaptation; this project registers none. */
public class ExternalAdaptManager {

    public boolean isCancelAdapt(Class<?> targetClass) {
        return false;
    }
}
