// Stand-in for Ximalaya FM open SDK (fmxos vendor aar): not served by the registry; a plain stand-in that lets the project's code run; only the members this project calls.
package com.fmxos.platform.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** The music home page; its content comes from the Ximalaya service, which is not here, so the page is empty. */
public class FmxosMusicFragment extends Fragment {
    public static FmxosMusicFragment getInstance(PageConfig config) {
        return new FmxosMusicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public static class PageConfig {
        private boolean showStateBar;
        private boolean showBackBtn;
        private boolean showPlayEntrance;

        public PageConfig setShowStateBar(boolean show) { showStateBar = show; return this; }
        public PageConfig setShowBackBtn(boolean show) { showBackBtn = show; return this; }
        public PageConfig setShowPlayEntrance(boolean show) { showPlayEntrance = show; return this; }
    }
}
