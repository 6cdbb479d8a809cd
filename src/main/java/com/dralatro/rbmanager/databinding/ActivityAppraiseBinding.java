/*
 * Holds final references to eight child views of the activity_appraise layout, rooted in a
 * LinearLayout, among them an EditText, a RecyclerView and a ScrollView. Only bind makes
 * instances; inflate inflates the layout and forwards its root there. bind fills every field or
 * throws a NullPointerException naming the first id it cannot find, checked in the order the
 * lookups appear.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityAppraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReturn;

  /**
   * This is a ScrollView in this layout. The app-wide R.id.content_container is a LinearLayout in
   * other layouts, so the field type follows each layout, not the id.
   */
  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout editContent;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityAppraiseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnReturn, @NonNull ScrollView contentContainer,
      @NonNull TextView countText, @NonNull LinearLayout editContent, @NonNull EditText edittext,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.countText = countText;
    this.editContent = editContent;
    this.edittext = edittext;
    this.recyclerview = recyclerview;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a binding whose root is in no view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appraise, parent, false);
    // The inflater was told not to attach, so this is the only place the root is added to parent,
    // exactly once. parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppraiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup follows the same pattern: set id, find the child, and break to the error path on
    // null. Success falls through to the return at the end of the block.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      // Assigning to ScrollView casts the result, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-id message.
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.edit_content;
      LinearLayout editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed.
      return new ActivityAppraiseBinding((LinearLayout) rootView, btnConfirm, btnReturn,
          contentContainer, countText, editContent, edittext, recyclerview, titleContent);
    }
    // For example, if recyclerview is absent while the six views before it are found, id is
    // R.id.recyclerview here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
