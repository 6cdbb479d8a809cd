/*
 * Wraps the view tree of the activity_join_activity layout and exposes eighteen of its child views
 * as typed final fields. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up every child id in
 * a fixed order and calls the private constructor only after all of them are found. Because a
 * failed lookup throws before construction, an instance never holds a null view. The root itself
 * must be a LinearLayout, since bind casts it to that type.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivityJoinActivityBinding implements ViewBinding {
    /**
     * Private and handed out only by getRoot, which narrows the ViewBinding return type to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bottomBar;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final ScrollView contentContainer;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout editContent;

    @NonNull
    public final EditText edittext;

    @NonNull
    public final RelativeLayout failContainer;

    @NonNull
    public final FrameLayout listRoot;

    @NonNull
    public final RelativeLayout loadingContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout responseLayout;

    @NonNull
    public final TextView responseText;

    @NonNull
    public final RelativeLayout titleContent;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final TextView uploadImgTitle;

    @NonNull
    public final TextView uploadTextTitle;

    @NonNull
    public final TextView verifyText;

    /**
     * Only bind calls this constructor, and only after checking every argument for null, so none
     * of the assignments below stores null; being private, no other class can build an instance
     * from views it picked itself.
     */
    private ActivityJoinActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottomBar,
            @NonNull TextView btnAction, @NonNull TextView btnReturn, @NonNull ScrollView contentContainer,
            @NonNull TextView countText, @NonNull LinearLayout editContent, @NonNull EditText edittext,
            @NonNull RelativeLayout failContainer, @NonNull FrameLayout listRoot,
            @NonNull RelativeLayout loadingContainer, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout responseLayout, @NonNull TextView responseText,
            @NonNull RelativeLayout titleContent, @NonNull TextView topTitle, @NonNull TextView uploadImgTitle,
            @NonNull TextView uploadTextTitle, @NonNull TextView verifyText) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnAction = btnAction;
        this.btnReturn = btnReturn;
        this.contentContainer = contentContainer;
        this.countText = countText;
        this.editContent = editContent;
        this.edittext = edittext;
        this.failContainer = failContainer;
        this.listRoot = listRoot;
        this.loadingContainer = loadingContainer;
        this.recyclerView = recyclerView;
        this.responseLayout = responseLayout;
        this.responseText = responseText;
        this.titleContent = titleContent;
        this.topTitle = topTitle;
        this.uploadImgTitle = uploadImgTitle;
        this.uploadTextTitle = uploadTextTitle;
        this.verifyText = verifyText;
    }

    /**
     * Returns the exact view bind received; on the inflate paths this is the inflated layout's own
     * top view, never the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a parent and stays detached
     * until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static ActivityJoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it
     * directly and a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivityJoinActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams for the root from it, but
        // attaching stays false: with true, LayoutInflater.inflate returns the parent instead of
        // the layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_join_activity, parent, false);
        // Adding the root by hand after inflating keeps root pointing at the layout's own top view
        // while still honouring the caller's request to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        // When attaching, bind runs after addView, so a missing view throws while the root already
        // sits inside parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the required ids, not only one from inflate;
     * ViewBindings.findChildViewById searches the children of rootView and returns null when no
     * descendant carries the id.
     */
    @NonNull
    public static ActivityJoinActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The id is stored before each lookup, so a break leaves it naming exactly the view
            // that was not found.
            id = R.id.bottom_bar;
            FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            // Checks stop at the first failure in this fixed order; if both btn_return and
            // verify_text are absent, only btn_return is reported.
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.btn_action;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            // Ids such as btn_return, fail_container, loading_container, title_content and
            // top_title also appear in other layouts and share one R.id value per name, so the
            // lookups stay correct only because each search is limited to this rootView's tree.
            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.content_container;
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

            id = R.id.fail_container;
            RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
            if (failContainer == null) {
                break missingId;
            }

            id = R.id.list_root;
            FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
            if (listRoot == null) {
                break missingId;
            }

            id = R.id.loading_container;
            RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // This id is the camelCase recyclerView rather than snake_case like its neighbours, so
            // the layout id and this R.id reference must be renamed together.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.response_layout;
            LinearLayout responseLayout = ViewBindings.findChildViewById(rootView, id);
            if (responseLayout == null) {
                break missingId;
            }

            id = R.id.response_text;
            TextView responseText = ViewBindings.findChildViewById(rootView, id);
            if (responseText == null) {
                break missingId;
            }

            id = R.id.title_content;
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.top_title;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            id = R.id.upload_img_title;
            TextView uploadImgTitle = ViewBindings.findChildViewById(rootView, id);
            if (uploadImgTitle == null) {
                break missingId;
            }

            id = R.id.upload_text_title;
            TextView uploadTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (uploadTextTitle == null) {
                break missingId;
            }

            id = R.id.verify_text;
            TextView verifyText = ViewBindings.findChildViewById(rootView, id);
            if (verifyText == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; arguments must follow the
            // constructor's parameter order exactly, since neighbours such as btnAction and
            // btnReturn share a type and a swap would still compile.
            return new ActivityJoinActivityBinding((LinearLayout) rootView, bottomBar, btnAction, btnReturn,
                    contentContainer, countText, editContent, edittext, failContainer, listRoot, loadingContainer,
                    recyclerView, responseLayout, responseText, titleContent, topTitle, uploadImgTitle, uploadTextTitle,
                    verifyText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package:type/entry name and throws Resources.NotFoundException if these resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Reporting the name in a NullPointerException makes a layout that drops or renames a
        // required view fail at bind time rather than later when the field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
