/*
 * Exposes the MIPUSH_RECEIVE permission name as a string constant.
 */
package com.dralatro.rbmanager;

public final class Manifest {

    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.dralatro.rbmanager.permission.MIPUSH_RECEIVE";
    }
}
