/*
 * Binds the activity_qr_text layout to four views under its LinearLayout root: TextViews under
 * btn_return and commit_id, an EditText, and a RelativeLayout under title_content. inflate builds
 * the tree and passes the root to bind. bind returns an instance only when all four are found in
 * order, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityQrTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView commitId;

  /**
   * Typed as EditText, so a plain TextView under edit_text would fail the typed assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityQrTextBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull TextView commitId, @NonNull EditText editText,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.commitId = commitId;
    this.editText = editText;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_qr_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.commit_id;
      TextView commitId = ViewBindings.findChildViewById(rootView, id);
      if (commitId == null) {
        break missingId;
      }

      // Order matters for the message: with commit_id and edit_text both absent, break runs at
      // commit_id and only that ID is reported.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      return new ActivityQrTextBinding((LinearLayout) rootView, btnReturn, commitId, editText,
          titleContent);
    }
    // id holds the ID whose lookup broke out; getResourceName gives it as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
