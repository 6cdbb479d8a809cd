/*
 * Gives typed access to the activity_esign_list layout: a LinearLayout root holding a return
 * button, a title bar and a PDFView from the barteksc pdfviewer library. inflate builds the tree,
 * and bind finds the three children by id in order, throwing for the first one missing. The
 * private constructor then stores them.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.dralatro.rbmanager.R;

public final class ActivityEsignListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  /**
   * PDFView is a library class, so the layout's pdfContainer entry must be that class or a
   * subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final PDFView pdfContainer;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityEsignListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
      @NonNull PDFView pdfContainer, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.pdfContainer = pdfContainer;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by hand,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_esign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsignListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.pdfContainer;
      PDFView pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and it runs only after all three
      // children were found.
      return new ActivityEsignListBinding((LinearLayout) rootView, btnReturn, pdfContainer,
          titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
