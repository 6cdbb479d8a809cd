/*
 * Binds the fragment_device_banner layout, a FrameLayout root holding one required XBanner. bind
 * finds the banner below the root and throws a NullPointerException naming its id when it is
 * absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.stx.xhb.xbanner.XBanner;

public final class FragmentDeviceBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final XBanner banner;

    /**
     * Reached only from bind, after the banner lookup has succeeded.
     */
    private FragmentDeviceBannerBinding(@NonNull FrameLayout rootView, @NonNull XBanner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root. The optional addView
        // below requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_device_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner;
            XBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout. Another root type fails here even
            // if the banner exists.
            return new FragmentDeviceBannerBinding((FrameLayout) rootView, banner);
        }
        // banner is the only lookup, so the message always ends in id/banner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
