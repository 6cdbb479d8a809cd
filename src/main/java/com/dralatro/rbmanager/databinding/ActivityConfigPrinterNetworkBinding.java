/*
 * Binds the printer network configuration screen's layout. inflate creates the tree from
 * activity_config_printer_network, and bind collects five required children, among them a
 * CommonTabLayout and a FragmentContainerView, into a binding with a LinearLayout root. A child
 * missing from the tree stops bind with a NullPointerException naming its resource, so no partial
 * binding is returned.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.dralatro.rbmanager.R;

public final class ActivityConfigPrinterNetworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final TextView btnReturn;

    /**
     * content is a FragmentContainerView; binding it only stores the reference and adds no
     * fragment.
     */
    @NonNull
    public final FragmentContainerView content;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final RelativeLayout titleContent;

    /**
     * Reached only from bind after all five lookups succeed, so every stored reference is
     * non-null.
     */
    private ActivityConfigPrinterNetworkBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnEdit, @NonNull TextView btnReturn,
            @NonNull FragmentContainerView content, @NonNull CommonTabLayout tabLayout,
            @NonNull RelativeLayout titleContent) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.btnReturn = btnReturn;
        this.content = content;
        this.tabLayout = tabLayout;
        this.titleContent = titleContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfigPrinterNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfigPrinterNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params at this point; attaching is decided by the check
        // below.
        View root = inflater.inflate(R.layout.activity_config_printer_network, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfigPrinterNetworkBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; on the first missing one, report its id.
        int id;
        // A failed lookup breaks out with id naming the missing view, which skips the constructor
        // and reaches the throw.
        missingId: {
            id = R.id.btn_edit;
            TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.content;
            FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // This id is tabLayout in camel case, unlike the snake_case ids around it; the
            // constant must match the layout's android:id exactly or the lookup returns null.
            id = R.id.tabLayout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_content;
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws a
            // ClassCastException.
            return new ActivityConfigPrinterNetworkBinding((LinearLayout) rootView, btnEdit,
                    btnReturn, content, tabLayout, titleContent);
        }
        // The full resource name is resolved only on failure, so a successful bind does no
        // resource-name lookup.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
