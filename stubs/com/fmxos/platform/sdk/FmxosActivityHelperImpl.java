// Stand-in for Ximalaya FM open SDK (fmxos vendor aar): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.fmxos.platform.sdk;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Hands the back press to the SDK page; the page opens no inner pages here, so it never takes it. */
public class FmxosActivityHelperImpl implements FmxosActivityHelper {
    private final Fragment page;

    public FmxosActivityHelperImpl(Activity activity, Fragment page) {
        this.page = page;
    }

    @Override
    public boolean onBackPressed() {
        return page.getChildFragmentManager().popBackStackImmediate();
    }
}
