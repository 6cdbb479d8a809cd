/*
 * Binds the progress-loading dialog layout to typed view fields. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up the animation view and the message text view by id
 * and wraps them with the root. Any lookup that finds nothing ends in an exception naming that id.
 */
package com.evbelor.lib.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evbelor.lib.mvvm.R;

public final class DialogProgressLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView tvProgressMsg;

    private DialogProgressLoadingBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull TextView tvProgressMsg) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.tvProgressMsg = tvProgressMsg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent supplies layout params without attaching; attaching is done below, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_progress_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressLoadingBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so the message after the block names the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                // Leaving the labelled block skips the return and goes straight to the error path.
                break missingId;
            }

            id = R.id.tvProgressMsg;
            TextView tvProgressMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressMsg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new DialogProgressLoadingBinding((FrameLayout) rootView, animationView,
                    tvProgressMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
