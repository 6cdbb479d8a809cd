/*
 * Keeps typed references to three image buttons of the custom_part_shadow_popup1 layout. Either
 * inflate overload builds the view tree and passes its root to bind, which finds each button by ID
 * and stores it with the root in a holder whose fields never change.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class CustomPartShadowPopup1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibExitId;

  @NonNull
  public final ImageButton ibTextId;

  @NonNull
  public final ImageButton ibVoiceId;

  private CustomPartShadowPopup1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibExitId, @NonNull ImageButton ibTextId,
      @NonNull ImageButton ibVoiceId) {
    this.rootView = rootView;
    this.ibExitId = ibExitId;
    this.ibTextId = ibTextId;
    this.ibVoiceId = ibVoiceId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPartShadowPopup1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPartShadowPopup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still lets a non-null parent supply layout parameters. Attaching is
    // done separately, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.custom_part_shadow_popup1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPartShadowPopup1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried, so the
    // error names the first missing view in lookup order.
    missingId: {
      id = R.id.ib_exit_id;
      ImageButton ibExitId = ViewBindings.findChildViewById(rootView, id);
      if (ibExitId == null) {
        break missingId;
      }

      id = R.id.ib_text_id;
      ImageButton ibTextId = ViewBindings.findChildViewById(rootView, id);
      if (ibTextId == null) {
        break missingId;
      }

      id = R.id.ib_voice_id;
      ImageButton ibVoiceId = ViewBindings.findChildViewById(rootView, id);
      if (ibVoiceId == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a
      // ConstraintLayout passes the checks and then throws ClassCastException.
      return new CustomPartShadowPopup1Binding((ConstraintLayout) rootView, ibExitId, ibTextId,
          ibVoiceId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
