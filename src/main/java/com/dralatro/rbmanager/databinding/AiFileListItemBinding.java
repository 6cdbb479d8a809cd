/*
 * Binds the ai_file_list_item resource to typed references for a LinearLayout root and seven child
 * views: a card, two image containers, a file name label, an edit icon and a selection icon. Both
 * inflate overloads expand the layout and end in bind, which also accepts a root inflated
 * elsewhere. bind resolves the seven ids one after another and creates the binding only when every
 * one is found. The first id that does not resolve is reported in a NullPointerException.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class AiFileListItemBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. The cast in bind means the item's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final FrameLayout imgLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView selectIcon;

  private AiFileListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnEdit,
      @NonNull CardView cardView, @NonNull TextView fileNameTv, @NonNull ImageView imgFile,
      @NonNull FrameLayout imgLayout, @NonNull ImageView ivImg, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.cardView = cardView;
    this.fileNameTv = fileNameTv;
    this.imgFile = imgFile;
    this.imgLayout = imgLayout;
    this.ivImg = ivImg;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent is handled here by an explicit addView,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.ai_file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFileListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so the exception names the first view absent in
    // this order. For example, with btn_edit and cardView present but file_name_tv missing, id
    // ends as R.id.file_name_tv.
    missingId: {
      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // The id is used exactly as R.id.cardView. Renaming it in the layout without changing it
      // here makes this lookup return null.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.img_layout;
      FrameLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      return new AiFileListItemBinding((LinearLayout) rootView, btnEdit, cardView, fileNameTv,
          imgFile, imgLayout, ivImg, selectIcon);
    }
    // The saved id is converted to its resource name so the failure shows which of the seven views
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
