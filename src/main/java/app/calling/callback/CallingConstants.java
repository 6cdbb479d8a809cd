/*
 * Holds mutable static settings: a version code of 1 and a retry limit of 14.
 */
package app.calling.callback;

public class CallingConstants {
    public static int versionCode = 1;
    public static int retryLimit = 14;
}
