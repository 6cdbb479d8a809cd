/*
 * Binds list_item_repair_history, a LinearLayout root that holds an appraise area, two btn text
 * views, model and time texts, and an icon. The inflate overloads inflate that layout and call
 * bind. bind looks up seven children by id in field order and throws on the first missing one; the
 * eighth field, historyContent, is the root itself. A holder is only built once all seven lookups
 * have succeeded.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemRepairHistoryBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final RelativeLayout appraiseLayout;

@NonNull
public final TextView btnAppraise;

@NonNull
public final TextView btnHistory;

@NonNull
public final TextView createTime;

/**
 * Not a distinct child: bind sets it to the root view, so it and getRoot() return the same
 * LinearLayout.
 */
@NonNull
public final LinearLayout historyContent;

@NonNull
public final TextView modelName;

@NonNull
public final ImageView modelTypeIcon;

@NonNull
public final TextView prSn;

/**
 * Private; the only caller is bind, after every lookup has returned a view.
 */
private ListItemRepairHistoryBinding(@NonNull LinearLayout rootView,
    @NonNull RelativeLayout appraiseLayout, @NonNull TextView btnAppraise,
    @NonNull TextView btnHistory, @NonNull TextView createTime,
    @NonNull LinearLayout historyContent, @NonNull TextView modelName,
    @NonNull ImageView modelTypeIcon, @NonNull TextView prSn) {
  this.rootView = rootView;
  this.appraiseLayout = appraiseLayout;
  this.btnAppraise = btnAppraise;
  this.btnHistory = btnHistory;
  this.createTime = createTime;
  this.historyContent = historyContent;
  this.modelName = modelName;
  this.modelTypeIcon = modelTypeIcon;
  this.prSn = prSn;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ListItemRepairHistoryBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ListItemRepairHistoryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation never attaches here; parent, if given, only supplies layout params. The manual
  // addView below requires parent to be non-null.
  View root = inflater.inflate(R.layout.list_item_repair_history, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ListItemRepairHistoryBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.appraise_layout;
    RelativeLayout appraiseLayout = ViewBindings.findChildViewById(rootView, id);
    if (appraiseLayout == null) {
      break missingId;
    }

    id = R.id.btn_appraise;
    TextView btnAppraise = ViewBindings.findChildViewById(rootView, id);
    if (btnAppraise == null) {
      break missingId;
    }

    id = R.id.btn_history;
    TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
    if (btnHistory == null) {
      break missingId;
    }

    id = R.id.create_time;
    TextView createTime = ViewBindings.findChildViewById(rootView, id);
    if (createTime == null) {
      break missingId;
    }

    // The root doubles as historyContent, so no id lookup or null check applies. The cast throws
    // ClassCastException if the root is not a LinearLayout.
    LinearLayout historyContent = (LinearLayout) rootView;

    id = R.id.model_name;
    TextView modelName = ViewBindings.findChildViewById(rootView, id);
    if (modelName == null) {
      break missingId;
    }

    id = R.id.model_type_icon;
    ImageView modelTypeIcon = ViewBindings.findChildViewById(rootView, id);
    if (modelTypeIcon == null) {
      break missingId;
    }

    id = R.id.pr_sn;
    TextView prSn = ViewBindings.findChildViewById(rootView, id);
    if (prSn == null) {
      break missingId;
    }

    return new ListItemRepairHistoryBinding((LinearLayout) rootView, appraiseLayout, btnAppraise,
        btnHistory, createTime, historyContent, modelName, modelTypeIcon, prSn);
  }
  // For example, if every view through create_time exists but model_name does not, id is
  // R.id.model_name and the NullPointerException message names it. getResourceName itself throws
  // Resources.NotFoundException if id is not a known resource.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
