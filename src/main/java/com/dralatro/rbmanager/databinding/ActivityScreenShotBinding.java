/*
 * Wraps the view tree of the activity_screen_shot layout in one object whose final fields hold
 * typed references to its child views, so callers reach them without repeated findViewById calls.
 * Both inflate overloads end in bind, the only place views are looked up; the private constructor
 * just stores what bind found. bind searches the root's children for each required id in turn and,
 * on the first one it cannot find, throws with that view's resource name, so a returned binding
 * never holds a null field. The root must be a FrameLayout, since bind casts it to one.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.CirView;
import com.dralatro.rbmanager.ui.widget.SpreadView;
import com.suke.widget.SwitchButton;

/**
 * Every field is final and set once, so a binding stays tied to the one view tree it was built
 * from; a freshly inflated tree needs a new binding.
 */
public final class ActivityScreenShotBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the View given to bind; private, so it is reachable only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout appInfoLayout;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final LinearLayout autoScreenLayout;

  @NonNull
  public final SwitchButton autoScreenSb;

  /**
   * Declared as a plain View, unlike autoScreenSb, so only View methods are available without a
   * cast; bind accepts any view class under this id.
   */
  @NonNull
  public final View autoScreenSbCopy;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final ImageView btnScreenshot;

  /**
   * Found by its own id, separately from btnScreenshot; both must be present for bind to succeed.
   */
  @NonNull
  public final ImageView btnScreenshot1;

  @NonNull
  public final CirView cirview;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final RelativeLayout haveShotContent;

  @NonNull
  public final ImageView imageview;

  /**
   * Also held as a plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout noShotContent;

  @NonNull
  public final PhotoView photoview;

  @NonNull
  public final ImageView photoviewBg;

  @NonNull
  public final FrameLayout photoviewParent;

  @NonNull
  public final RelativeLayout screenHisLayout;

  @NonNull
  public final LinearLayout shotTitleContent;

  @NonNull
  public final RelativeLayout spreadContent;

  @NonNull
  public final RelativeLayout spreadContent1;

  /**
   * spreadview and spreadview1 share the SpreadView type but are distinct views under distinct
   * ids; spreadContent and spreadContent1 are paired the same way.
   */
  @NonNull
  public final SpreadView spreadview;

  @NonNull
  public final SpreadView spreadview1;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvPmpId;

  /**
   * Private, so instances come only from bind, which has already rejected null views; the
   * constructor stores the references as given and does no checks of its own.
   */
  private ActivityScreenShotBinding(@NonNull FrameLayout rootView, @NonNull ImageView appIcon,
      @NonNull LinearLayout appInfoLayout, @NonNull TextView appName, @NonNull TextView appTitle,
      @NonNull LinearLayout autoScreenLayout, @NonNull SwitchButton autoScreenSb,
      @NonNull View autoScreenSbCopy, @NonNull TextView btnReturn, @NonNull ImageView btnScreenshot,
      @NonNull ImageView btnScreenshot1, @NonNull CirView cirview,
      @NonNull LinearLayout contentContainer, @NonNull RelativeLayout failContainer,
      @NonNull RelativeLayout haveShotContent, @NonNull ImageView imageview, @NonNull View line,
      @NonNull RelativeLayout loadingContainer, @NonNull RelativeLayout noShotContent,
      @NonNull PhotoView photoview, @NonNull ImageView photoviewBg,
      @NonNull FrameLayout photoviewParent, @NonNull RelativeLayout screenHisLayout,
      @NonNull LinearLayout shotTitleContent, @NonNull RelativeLayout spreadContent,
      @NonNull RelativeLayout spreadContent1, @NonNull SpreadView spreadview,
      @NonNull SpreadView spreadview1, @NonNull TextView timeText, @NonNull TextView tipText,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvPmpId) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appInfoLayout = appInfoLayout;
    this.appName = appName;
    this.appTitle = appTitle;
    this.autoScreenLayout = autoScreenLayout;
    this.autoScreenSb = autoScreenSb;
    this.autoScreenSbCopy = autoScreenSbCopy;
    this.btnReturn = btnReturn;
    this.btnScreenshot = btnScreenshot;
    this.btnScreenshot1 = btnScreenshot1;
    this.cirview = cirview;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.haveShotContent = haveShotContent;
    this.imageview = imageview;
    this.line = line;
    this.loadingContainer = loadingContainer;
    this.noShotContent = noShotContent;
    this.photoview = photoview;
    this.photoviewBg = photoviewBg;
    this.photoviewParent = photoviewParent;
    this.screenHisLayout = screenHisLayout;
    this.shotTitleContent = shotTitleContent;
    this.spreadContent = spreadContent;
    this.spreadContent1 = spreadContent1;
    this.spreadview = spreadview;
    this.spreadview1 = spreadview1;
    this.timeText = timeText;
    this.tipText = tipText;
    this.titleContent = titleContent;
    this.tvPmpId = tvPmpId;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast, and returns the
   * same root for the life of the binding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters generated
   * from a parent.
   */
  @NonNull
  public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it and
   * a null parent fails with NullPointerException.
   */
  @NonNull
  public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return parent instead of
    // the new root, and bind would then search the wrong tree and cast the wrong view; parent is
    // passed only so the root gets fitting layout params.
    View root = inflater.inflate(R.layout.activity_screen_shot, parent, false);
    // Attaching by hand after inflation appends the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in the order the fields are declared and returns a binding
   * holding all of them; it works on any already inflated tree, not only one made by inflate. Each
   * result is assigned through the generic findChildViewById, so a view of another class under a
   * bound id ends in ClassCastException rather than in the missing-view error.
   */
  @NonNull
  public static ActivityScreenShotBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set.
    int id;
    // The labeled block lets every failed lookup share the one error path below instead of
    // repeating the throw; control reaches that path only through a break, because the block ends
    // in a return.
    missingId: {
      // id is set before each lookup, never after, so a break leaves it naming the view just found
      // missing; for example, if app_icon is found but app_info_layout is not, id holds
      // R.id.app_info_layout at the throw.
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_info_layout;
      LinearLayout appInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (appInfoLayout == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.auto_screen_layout;
      LinearLayout autoScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoScreenLayout == null) {
        break missingId;
      }

      id = R.id.auto_screen_sb;
      SwitchButton autoScreenSb = ViewBindings.findChildViewById(rootView, id);
      if (autoScreenSb == null) {
        break missingId;
      }

      id = R.id.auto_screen_sb_copy;
      View autoScreenSbCopy = ViewBindings.findChildViewById(rootView, id);
      if (autoScreenSbCopy == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_screenshot;
      ImageView btnScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenshot == null) {
        break missingId;
      }

      id = R.id.btn_screenshot1;
      ImageView btnScreenshot1 = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenshot1 == null) {
        break missingId;
      }

      id = R.id.cirview;
      CirView cirview = ViewBindings.findChildViewById(rootView, id);
      if (cirview == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.have_shot_content;
      RelativeLayout haveShotContent = ViewBindings.findChildViewById(rootView, id);
      if (haveShotContent == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.no_shot_content;
      RelativeLayout noShotContent = ViewBindings.findChildViewById(rootView, id);
      if (noShotContent == null) {
        break missingId;
      }

      id = R.id.photoview;
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      id = R.id.photoview_bg;
      ImageView photoviewBg = ViewBindings.findChildViewById(rootView, id);
      if (photoviewBg == null) {
        break missingId;
      }

      id = R.id.photoview_parent;
      FrameLayout photoviewParent = ViewBindings.findChildViewById(rootView, id);
      if (photoviewParent == null) {
        break missingId;
      }

      id = R.id.screen_his_layout;
      RelativeLayout screenHisLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenHisLayout == null) {
        break missingId;
      }

      id = R.id.shot_title_content;
      LinearLayout shotTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (shotTitleContent == null) {
        break missingId;
      }

      id = R.id.spread_content;
      RelativeLayout spreadContent = ViewBindings.findChildViewById(rootView, id);
      if (spreadContent == null) {
        break missingId;
      }

      id = R.id.spread_content1;
      RelativeLayout spreadContent1 = ViewBindings.findChildViewById(rootView, id);
      if (spreadContent1 == null) {
        break missingId;
      }

      id = R.id.spreadview;
      SpreadView spreadview = ViewBindings.findChildViewById(rootView, id);
      if (spreadview == null) {
        break missingId;
      }

      id = R.id.spreadview1;
      SpreadView spreadview1 = ViewBindings.findChildViewById(rootView, id);
      if (spreadview1 == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_pmp_id;
      TextView tvPmpId = ViewBindings.findChildViewById(rootView, id);
      if (tvPmpId == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded; casting rootView to FrameLayout throws
      // ClassCastException if the bound layout's root is of another type.
      return new ActivityScreenShotBinding((FrameLayout) rootView, appIcon, appInfoLayout, appName,
          appTitle, autoScreenLayout, autoScreenSb, autoScreenSbCopy, btnReturn, btnScreenshot,
          btnScreenshot1, cirview, contentContainer, failContainer, haveShotContent, imageview,
          line, loadingContainer, noShotContent, photoview, photoviewBg, photoviewParent,
          screenHisLayout, shotTitleContent, spreadContent, spreadContent1, spreadview, spreadview1,
          timeText, tipText, titleContent, tvPmpId);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, such as a name
    // ending in ":id/tip_text" when tip_text is the first missing view, which can be matched
    // against the layout far more easily than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never null-check the
    // binding; a layout missing any of these ids fails at bind time rather than at first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
