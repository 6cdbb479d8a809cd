/*
 * Wraps the activity_lamp_home layout and exposes fifteen of its child views as typed fields,
 * including three RBSeekBarView views and two SwitchButton widgets. Both inflate overloads inflate
 * the layout detached and then call bind, which looks up each id in a fixed order and throws on
 * the first one missing. As a result, a constructed instance never holds a null view. The root
 * must be a LinearLayout, because bind casts it.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.lamp.view.RBSeekBarView;
import com.suke.widget.SwitchButton;

public final class ActivityLampHomeBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it with the narrower LinearLayout
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final RelativeLayout failContainer;

    @NonNull
    public final RBSeekBarView lampSeekbar;

    @NonNull
    public final RelativeLayout loadingContainer;

    @NonNull
    public final SwitchButton offSb;

    /**
     * Typed only as View, so any view class in the layout satisfies the off_sb_copy lookup, and
     * callers get only View methods without a cast.
     */
    @NonNull
    public final View offSbCopy;

    @NonNull
    public final TextView offTimeTv;

    @NonNull
    public final RBSeekBarView screenSeekbar;

    @NonNull
    public final SwitchButton timeOffSb;

    /**
     * As with offSbCopy, any view class is accepted for time_off_sb_copy.
     */
    @NonNull
    public final View timeOffSbCopy;

    @NonNull
    public final TextView timeOffTitle;

    @NonNull
    public final LinearLayout timeSetLl;

    @NonNull
    public final RelativeLayout titleContent;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final RBSeekBarView volumeSeekbar;

    /**
     * Called only from bind once all fifteen views are found, so every instance comes from a
     * checked lookup and no field is null.
     */
    private ActivityLampHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
            @NonNull RelativeLayout failContainer, @NonNull RBSeekBarView lampSeekbar,
            @NonNull RelativeLayout loadingContainer, @NonNull SwitchButton offSb, @NonNull View offSbCopy,
            @NonNull TextView offTimeTv, @NonNull RBSeekBarView screenSeekbar, @NonNull SwitchButton timeOffSb,
            @NonNull View timeOffSbCopy, @NonNull TextView timeOffTitle, @NonNull LinearLayout timeSetLl,
            @NonNull RelativeLayout titleContent, @NonNull TextView topTitle, @NonNull RBSeekBarView volumeSeekbar) {
        this.rootView = rootView;
        this.btnReturn = btnReturn;
        this.failContainer = failContainer;
        this.lampSeekbar = lampSeekbar;
        this.loadingContainer = loadingContainer;
        this.offSb = offSb;
        this.offSbCopy = offSbCopy;
        this.offTimeTv = offTimeTv;
        this.screenSeekbar = screenSeekbar;
        this.timeOffSb = timeOffSb;
        this.timeOffSbCopy = timeOffSbCopy;
        this.timeOffTitle = timeOffTitle;
        this.timeSetLl = timeSetLl;
        this.titleContent = titleContent;
        this.topTitle = topTitle;
        this.volumeSeekbar = volumeSeekbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no parent-derived LayoutParams and stays detached
     * until the caller adds getRoot().
     */
    @NonNull
    public static ActivityLampHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since addView is then invoked on it
     * directly.
     */
    @NonNull
    public static ActivityLampHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching stays false so that inflate returns the layout's own root, which bind needs;
        // the parent is still passed so the root's LayoutParams match its type.
        View root = inflater.inflate(R.layout.activity_lamp_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attaching, the root is added before bind runs, so a missing id throws while the
        // root already sits in parent.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry these ids; findChildViewById searches only the
     * children of rootView, and rootView itself must be a LinearLayout.
     */
    @NonNull
    public static ActivityLampHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.fail_container;
            RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
            if (failContainer == null) {
                break missingId;
            }

            id = R.id.lamp_seekbar;
            // The lookup checks only the id, and assigning the result to an RBSeekBarView local
            // casts it, so the view declared for lamp_seekbar, screen_seekbar or volume_seekbar
            // must be RBSeekBarView or a subclass, or a ClassCastException is thrown here.
            RBSeekBarView lampSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (lampSeekbar == null) {
                break missingId;
            }

            id = R.id.loading_container;
            RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.off_sb;
            // Likewise, off_sb and time_off_sb must be declared as SwitchButton or a subclass for
            // this typed assignment to succeed.
            SwitchButton offSb = ViewBindings.findChildViewById(rootView, id);
            if (offSb == null) {
                break missingId;
            }

            id = R.id.off_sb_copy;
            View offSbCopy = ViewBindings.findChildViewById(rootView, id);
            if (offSbCopy == null) {
                break missingId;
            }

            id = R.id.off_time_tv;
            TextView offTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (offTimeTv == null) {
                break missingId;
            }

            id = R.id.screen_seekbar;
            RBSeekBarView screenSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (screenSeekbar == null) {
                break missingId;
            }

            id = R.id.time_off_sb;
            SwitchButton timeOffSb = ViewBindings.findChildViewById(rootView, id);
            if (timeOffSb == null) {
                break missingId;
            }

            id = R.id.time_off_sb_copy;
            View timeOffSbCopy = ViewBindings.findChildViewById(rootView, id);
            if (timeOffSbCopy == null) {
                break missingId;
            }

            id = R.id.time_off_title;
            TextView timeOffTitle = ViewBindings.findChildViewById(rootView, id);
            if (timeOffTitle == null) {
                break missingId;
            }

            id = R.id.time_set_ll;
            LinearLayout timeSetLl = ViewBindings.findChildViewById(rootView, id);
            if (timeSetLl == null) {
                break missingId;
            }

            id = R.id.title_content;
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.top_title;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            id = R.id.volume_seekbar;
            RBSeekBarView volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (volumeSeekbar == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the arguments must follow the
            // constructor's parameter order, since the seek bars, switch buttons and text views
            // each share a type and a swap would still compile.
            return new ActivityLampHomeBinding((LinearLayout) rootView, btnReturn, failContainer, lampSeekbar,
                    loadingContainer, offSb, offSbCopy, offTimeTv, screenSeekbar, timeOffSb, timeOffSbCopy,
                    timeOffTitle, timeSetLl, titleContent, topTitle, volumeSeekbar);
        }
        // Reached only via break, with id naming the first missing view in the order above; for
        // example, off_sb is reported when both off_sb and volume_seekbar are absent.
        // getResourceName throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        // Naming the resource in the exception makes a layout change that drops a required view
        // fail at bind time rather than at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
