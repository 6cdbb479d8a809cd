package com.dralatro.rbmanager.ui.fragment.homeui;

import androidx.fragment.app.Fragment;

/**
 * Gives DeviceUIManager the device home's page for one device type, the same instance on every call.
 */
public interface FragmentProvider<T> {

    int getFragmentType();

    Fragment providerFragment();

    /**
     * Hands the page new data; does nothing before the page is made.
     */
    void updateFragment(T data);
}
