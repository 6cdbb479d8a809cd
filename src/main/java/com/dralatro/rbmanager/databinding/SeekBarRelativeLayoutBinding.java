/*
 * Wraps the view tree of seek_bar_relative_layout, whose root is the custom SeekBarRelativeLayout,
 * and exposes its SeekBar and four TextViews as final fields. A binding comes from inflate, which
 * inflates the layout and hands the root to bind, or from bind called directly on a view inflated
 * elsewhere. bind looks up the five children in a fixed order and calls the private constructor
 * only once all of them are found.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.SeekBarRelativeLayout;

public final class SeekBarRelativeLayoutBinding implements ViewBinding {
  @NonNull
  private final SeekBarRelativeLayout rootView;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView seekBarRelativeLayoutDescribe;

  @NonNull
  public final SeekBar seekBarRelativeLayoutSeekBar;

  @NonNull
  public final TextView seekBarRelativeLayoutTextView;

  private SeekBarRelativeLayoutBinding(@NonNull SeekBarRelativeLayout rootView,
      @NonNull TextView maxText, @NonNull TextView minText,
      @NonNull TextView seekBarRelativeLayoutDescribe, @NonNull SeekBar seekBarRelativeLayoutSeekBar,
      @NonNull TextView seekBarRelativeLayoutTextView) {
    this.rootView = rootView;
    this.maxText = maxText;
    this.minText = minText;
    this.seekBarRelativeLayoutDescribe = seekBarRelativeLayoutDescribe;
    this.seekBarRelativeLayoutSeekBar = seekBarRelativeLayoutSeekBar;
    this.seekBarRelativeLayoutTextView = seekBarRelativeLayoutTextView;
  }

  @Override
  @NonNull
  public SeekBarRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarRelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekBarRelativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seek_bar_relative_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarRelativeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If several ids are absent,
      // only the earliest in this order is named: with both min_text and
      // seek_bar_relative_layout_text_view missing, the message names min_text and the later ids
      // are never looked up.
      id = R.id.max_text;
      TextView maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.min_text;
      TextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.seek_bar_relative_layout_describe;
      TextView seekBarRelativeLayoutDescribe = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRelativeLayoutDescribe == null) {
        break missingId;
      }

      id = R.id.seek_bar_relative_layout_seek_bar;
      SeekBar seekBarRelativeLayoutSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRelativeLayoutSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_relative_layout_text_view;
      TextView seekBarRelativeLayoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRelativeLayoutTextView == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a missing child is reported before a
      // wrong root type would be.
      return new SeekBarRelativeLayoutBinding((SeekBarRelativeLayout) rootView, maxText, minText,
          seekBarRelativeLayoutDescribe, seekBarRelativeLayoutSeekBar, seekBarRelativeLayoutTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
