/*
 * Base for authentication header providers: subclasses build the header map from a key-sorted
 * parameter map, and a flag, true until changed, tells whether headers are wanted.
 */
package com.dralatro.authheader;

import java.util.HashMap;
import java.util.TreeMap;

public abstract class AuthHeader {

    private boolean mNeedAuthHeader = true;

    public void setNeedAuthHeader(boolean needAuthHeader) {
        mNeedAuthHeader = needAuthHeader;
    }

    public boolean needAuthHeader() {
        return mNeedAuthHeader;
    }

    public abstract HashMap<String, String> getAuthHeaderMapSync(TreeMap<String, String> paramsMap);
}
