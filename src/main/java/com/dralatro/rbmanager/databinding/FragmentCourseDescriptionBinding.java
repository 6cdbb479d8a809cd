/*
 * Binds the fragment_course_description layout, a LinearLayout root with one required WebView.
 * Either inflate overload leads to bind, which throws if the webview id is absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * 课程简介
 */
public final class FragmentCourseDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The one required child. bind will not build the binding without it.
     */
    @NonNull
    public final WebView webview;

    private FragmentCourseDescriptionBinding(@NonNull LinearLayout rootView,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the layout root comes back for bind. A true
        // attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_course_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webview;
            // Searches only below rootView, so the WebView must be a descendant, not the root
            // itself.
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            return new FragmentCourseDescriptionBinding((LinearLayout) rootView, webview);
        }
        // webview is the only lookup, so any missing-view message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
