// Stand-in for Volcengine VOD SDK (com.bytedanceapi:ttsdk-player): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.pandora.ttlicense2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Keeps the licence ids it is given; none is ever verified (no licence server), so no licensed feature is unlocked. */
public class LicenseManager {
    private static final LicenseManager sInstance = new LicenseManager();

    private final List<String> mLicenseIds = new ArrayList<>();

    public static void init(Context context) {
    }

    public static LicenseManager getInstance() {
        return sInstance;
    }

    public void addLicense(String licenseId, Callback callback) {
        mLicenseIds.add(licenseId);
        if (callback != null) callback.onFailed(licenseId, "licence cannot be verified");
    }

    public interface Callback {
        void onFailed(String licenseId, String message);
    }
}
