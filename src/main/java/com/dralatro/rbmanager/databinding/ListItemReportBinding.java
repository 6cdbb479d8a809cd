/*
 * Wraps the list_item_report layout: a LinearLayout root with a content text and a title text, two
 * image views, three nested LinearLayouts and four tvType text views. inflate produces the view
 * tree and hands the root to bind. bind looks up all eleven children by id and either returns a
 * holder or throws a NullPointerException naming the first missing id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemReportBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView content;

@NonNull
public final ImageView ivItem1Id;

@NonNull
public final ImageView ivItem2Id;

/**
 * The ll fields cover ll_type0_id, ll_type1_id and ll_type3_id only; this binding has no ll_type2
 * view.
 */
@NonNull
public final LinearLayout llType0Id;

@NonNull
public final LinearLayout llType1Id;

@NonNull
public final LinearLayout llType3Id;

@NonNull
public final TextView title;

@NonNull
public final TextView tvType1Id;

@NonNull
public final TextView tvType2Id;

@NonNull
public final TextView tvType3Id;

@NonNull
public final TextView tvType4Id;

/**
 * Private and only called from bind, once all eleven views are known to be non-null.
 */
private ListItemReportBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
    @NonNull ImageView ivItem1Id, @NonNull ImageView ivItem2Id,
    @NonNull LinearLayout llType0Id, @NonNull LinearLayout llType1Id,
    @NonNull LinearLayout llType3Id, @NonNull TextView title, @NonNull TextView tvType1Id,
    @NonNull TextView tvType2Id, @NonNull TextView tvType3Id, @NonNull TextView tvType4Id) {
  this.rootView = rootView;
  this.content = content;
  this.ivItem1Id = ivItem1Id;
  this.ivItem2Id = ivItem2Id;
  this.llType0Id = llType0Id;
  this.llType1Id = llType1Id;
  this.llType3Id = llType3Id;
  this.title = title;
  this.tvType1Id = tvType1Id;
  this.tvType2Id = tvType2Id;
  this.tvType3Id = tvType3Id;
  this.tvType4Id = tvType4Id;
}

@Override
@NonNull
public LinearLayout getRoot() {
  // Returns the LinearLayout passed to the constructor, the same view that bind received.
  return rootView;
}

@NonNull
public static ListItemReportBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ListItemReportBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates detached, so parent only provides layout params. If attachToParent is true, the root
  // is then added to parent, which must not be null.
  View root = inflater.inflate(R.layout.list_item_report, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ListItemReportBinding bind(@NonNull View rootView) {
  int id;
  // Lookups run in field order from content to tv_type4_id. Breaking out keeps id on the one that
  // returned null.
  missingId: {
    id = R.id.content;
    TextView content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      break missingId;
    }

    id = R.id.iv_item1_id;
    ImageView ivItem1Id = ViewBindings.findChildViewById(rootView, id);
    if (ivItem1Id == null) {
      break missingId;
    }

    id = R.id.iv_item2_id;
    ImageView ivItem2Id = ViewBindings.findChildViewById(rootView, id);
    if (ivItem2Id == null) {
      break missingId;
    }

    id = R.id.ll_type0_id;
    LinearLayout llType0Id = ViewBindings.findChildViewById(rootView, id);
    if (llType0Id == null) {
      break missingId;
    }

    id = R.id.ll_type1_id;
    LinearLayout llType1Id = ViewBindings.findChildViewById(rootView, id);
    if (llType1Id == null) {
      break missingId;
    }

    id = R.id.ll_type3_id;
    LinearLayout llType3Id = ViewBindings.findChildViewById(rootView, id);
    if (llType3Id == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    id = R.id.tv_type1_id;
    TextView tvType1Id = ViewBindings.findChildViewById(rootView, id);
    if (tvType1Id == null) {
      break missingId;
    }

    id = R.id.tv_type2_id;
    TextView tvType2Id = ViewBindings.findChildViewById(rootView, id);
    if (tvType2Id == null) {
      break missingId;
    }

    id = R.id.tv_type3_id;
    TextView tvType3Id = ViewBindings.findChildViewById(rootView, id);
    if (tvType3Id == null) {
      break missingId;
    }

    id = R.id.tv_type4_id;
    TextView tvType4Id = ViewBindings.findChildViewById(rootView, id);
    if (tvType4Id == null) {
      break missingId;
    }

    // The cast requires a LinearLayout root; a different root type throws ClassCastException
    // before any holder is made.
    return new ListItemReportBinding((LinearLayout) rootView, content, ivItem1Id, ivItem2Id,
        llType0Id, llType1Id, llType3Id, title, tvType1Id, tvType2Id, tvType3Id, tvType4Id);
  }
  // Example: if content and iv_item1_id exist but iv_item2_id does not, id equals
  // R.id.iv_item2_id. The message then ends with that resource name, in the package:id/iv_item2_id
  // form.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
