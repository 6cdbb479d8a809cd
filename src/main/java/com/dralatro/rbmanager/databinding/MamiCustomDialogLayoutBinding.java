/*
 * Pulls together mami_custom_dialog_layout: a LinearLayout root with two TextView buttons, a
 * CardView, an inner LinearLayout, a count TextView, an EditText, a RecyclerView and a title
 * TextView. inflate creates the tree and passes it to bind. bind resolves all eight children by id
 * in declared order and constructs the holder only when every one is found. The first absent child
 * ends the search and is named in a thrown NullPointerException, so callers never receive a holder
 * with a null field.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class MamiCustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CardView cardView;

  /**
   * A LinearLayout found under the content id inside the tree; it is a different view from the
   * root returned by getRoot.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView rvMamiCustomList;

  @NonNull
  public final TextView topTitle;

  private MamiCustomDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull CardView cardView,
      @NonNull LinearLayout content, @NonNull TextView countText, @NonNull EditText editText,
      @NonNull RecyclerView rvMamiCustomList, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardView = cardView;
    this.content = content;
    this.countText = countText;
    this.editText = editText;
    this.rvMamiCustomList = rvMamiCustomList;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MamiCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false, leaving
    // the tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MamiCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than through inflate, so root stays the layout root
    // that bind searches.
    View root = inflater.inflate(R.layout.mami_custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MamiCustomDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // Example: if edit_text is absent but the others exist, the search stops here after five
      // successful lookups, and rv_mami_custom_list and top_title are never looked up.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.rv_mami_custom_list;
      RecyclerView rvMamiCustomList = ViewBindings.findChildViewById(rootView, id);
      if (rvMamiCustomList == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast throws ClassCastException if the view passed to
      // bind is not a LinearLayout.
      return new MamiCustomDialogLayoutBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          cardView, content, countText, editText, rvMamiCustomList, topTitle);
    }
    // getResourceName maps the last id tried back to its package:id/name text, e.g. the edit_text
    // id from the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
