/*
 * Declares native image-processing entry points that take an image object and return a boolean.
 * Their work runs in native code from the ImgProc library, which must load before any call.
 */
package com.evbelor.img;

public final class ImageProc {
    static {
        // Runs once, on first use of the class; if the library cannot load, the class fails to
        // initialize and no method here can be called.
        System.loadLibrary("ImgProc");
    }

    public static native boolean enhanceFilter3(Object image);

    public static native boolean enhanceFilter4(Object image);

    public static native boolean gt1Filter(Object image, double radiusX, double radiusY, double blue, double green, double red);

    public static native boolean gt1Filter1(Object image, int[] firstTable, int[] secondTable);

    public static native boolean gt1GenerateMapTable(int[] mapTable, double[] coefficients, double lambda, int[] imageInfo);

    public static native boolean gt1HTFilter(Object image, double lambda, int[] mapTable, double strength);
}
