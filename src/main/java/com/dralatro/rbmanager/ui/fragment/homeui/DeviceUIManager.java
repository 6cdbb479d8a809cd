/*
 * Keeps a registry of FragmentProvider objects keyed by the int each one returns from
 * getFragmentType, and routes fragment lookups and data updates to the provider for a type. An
 * unknown type gives null from getFragment and is silently ignored by updateFragment.
 */
package com.dralatro.rbmanager.ui.fragment.homeui;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class DeviceUIManager {

    SparseArray<FragmentProvider> fragmentSparseArray = new SparseArray<>();

    public void registerFragmentProvider(FragmentProvider provider){
        // A second provider with the same type replaces the first, because put overwrites an
        // existing key.
        fragmentSparseArray.put(provider.getFragmentType(), provider);
    }

    public void unregisterFragmentProvider(FragmentProvider provider){
        fragmentSparseArray.remove(provider.getFragmentType());
    }

    /**
     * 根据页面类型可以获取对应的页面fragment,如果没有找到，将返回NULL
     * */
    public Fragment getFragment(int fragmentType) {
        FragmentProvider provider = fragmentSparseArray.get(fragmentType);
        if(provider != null) {
            return provider.providerFragment();
        }
        return null;
    }

    /**
     * 更新对应页面的数据,如果没有找到相应的页面将不做任何操作。
     * */
    public <K> void updateFragment(int fragmentType, K data) throws ClassCastException{
        FragmentProvider provider = fragmentSparseArray.get(fragmentType);
        if(provider != null) {
            provider.updateFragment(data);
        }
    }
}
