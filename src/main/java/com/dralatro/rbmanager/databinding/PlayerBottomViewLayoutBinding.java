/*
 * Binds player_bottom_view_layout: two ImageButtons, two TextViews and a SeekBar under a
 * RelativeLayout root. inflate builds the tree and hands its root to bind. bind finds the five
 * views in a fixed order; the first one not found ends the search and is reported by resource name
 * in a NullPointerException. On success it returns a binding whose fields are all final and
 * non-null, and getRoot returns the same root bind was given.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * A view binding class for the layout {@code res/layout/player_bottom_view_layout.xml}.
 */
public final class PlayerBottomViewLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view for the ID {@code ali_player_fullscreen}.
   */
  @NonNull
  public final ImageButton aliPlayerFullscreen;

  /**
   * The view for the ID {@code ali_player_play_pause}.
   */
  @NonNull
  public final ImageButton aliPlayerPlayPause;

  /**
   * The view for the ID {@code ali_player_progress_current_text}.
   */
  @NonNull
  public final TextView aliPlayerProgressCurrentText;

  /**
   * The view for the ID {@code ali_player_progress_duration_text}.
   */
  @NonNull
  public final TextView aliPlayerProgressDurationText;

  /**
   * The view for the ID {@code ali_player_seekbar}.
   */
  @NonNull
  public final SeekBar aliPlayerSeekbar;

  /**
   * Private; bind is the only caller and passes five views it has already checked.
   */
  private PlayerBottomViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton aliPlayerFullscreen, @NonNull ImageButton aliPlayerPlayPause,
      @NonNull TextView aliPlayerProgressCurrentText,
      @NonNull TextView aliPlayerProgressDurationText, @NonNull SeekBar aliPlayerSeekbar) {
    this.rootView = rootView;
    this.aliPlayerFullscreen = aliPlayerFullscreen;
    this.aliPlayerPlayPause = aliPlayerPlayPause;
    this.aliPlayerProgressCurrentText = aliPlayerProgressCurrentText;
    this.aliPlayerProgressDurationText = aliPlayerProgressDurationText;
    this.aliPlayerSeekbar = aliPlayerSeekbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root stays detached.
   */
  @NonNull
  public static PlayerBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-based layout params and
    // still returns the root, which bind needs.
    View root = inflater.inflate(R.layout.player_bottom_view_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBottomViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // A break at any step leaves id at that step's ID; for example, if only the duration text is
    // missing, the two buttons and the current-time text are found first, and id ends as
    // R.id.ali_player_progress_duration_text.
    missingId: {
      id = R.id.ali_player_fullscreen;
      ImageButton aliPlayerFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (aliPlayerFullscreen == null) {
        break missingId;
      }

      id = R.id.ali_player_play_pause;
      ImageButton aliPlayerPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (aliPlayerPlayPause == null) {
        break missingId;
      }

      id = R.id.ali_player_progress_current_text;
      TextView aliPlayerProgressCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (aliPlayerProgressCurrentText == null) {
        break missingId;
      }

      id = R.id.ali_player_progress_duration_text;
      TextView aliPlayerProgressDurationText = ViewBindings.findChildViewById(rootView, id);
      if (aliPlayerProgressDurationText == null) {
        break missingId;
      }

      id = R.id.ali_player_seekbar;
      // Assigned to SeekBar, so the view with this ID must be a SeekBar or a subclass, or the
      // assignment throws ClassCastException.
      SeekBar aliPlayerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (aliPlayerSeekbar == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a RelativeLayout for this
      // cast.
      return new PlayerBottomViewLayoutBinding((RelativeLayout) rootView, aliPlayerFullscreen,
          aliPlayerPlayPause, aliPlayerProgressCurrentText, aliPlayerProgressDurationText,
          aliPlayerSeekbar);
    }
    // The full resource name, not the integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
