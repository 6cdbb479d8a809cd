/*
 * Connects a layout holding SSID and password inputs, an action button and three plain text views
 * to a PrinterNetInfoViewModel, with two-way binding on its AP SSID and AP password LiveData. Text
 * typed into either input goes back into the matching LiveData through the two
 * InverseBindingListener fields. A LiveData change, a new view model or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * instance lock and refreshes only the views they select, with the button enabled according to
 * isPasswordValid on the current password.
 */
package com.evbelor.hiprintsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evbelor.hiprintsdk.R;

import binding.DataBindingIds;

public class PrinterNetApFragmentBindingImpl extends PrinterNetApFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by resource id and stored at slots 4 to 6 of
        // the array mapBindings returns. Slots 0 to 3 hold the root and the bound views, matching
        // the casts in the three-argument constructor.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
        sViewsWithIds.put(R.id.tvSwitch, 6);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener ssidChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getApSsid()
            //         is viewModel.getApSsid().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ssidInput);
            // localize variables for thread safety
            // viewModel.getApSsid()
            androidx.lifecycle.MutableLiveData<java.lang.String> apSsidData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evbelor.familyprint.release.ui.printer.net.info.PrinterNetInfoViewModel viewModel = mViewModel;
            // viewModel.getApSsid() != null
            boolean apSsidDataNotNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                apSsidData = viewModel.getApSsid();

                apSsidDataNotNull = (apSsidData) != (null);
                if (apSsidDataNotNull) {
                    // LiveData requires setValue on the main thread, and that holds here because
                    // the view delivers text-change callbacks on that thread.
                    apSsidData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors ssidChangedListener for the password input and the AP password LiveData, dropping
     * the edit when the view model or its LiveData is null.
     */
    public InverseBindingListener passwordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getApPassword()
            //         is viewModel.getApPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel.getApPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> apPasswordData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getApPassword() != null
            boolean apPasswordDataNotNull = false;
            // viewModel
            com.evbelor.familyprint.release.ui.printer.net.info.PrinterNetInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                apPasswordData = viewModel.getApPassword();

                apPasswordDataNotNull = (apPasswordData) != (null);
                if (apPasswordDataNotNull) {
                    apPasswordData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public PrinterNetApFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the three bound views at 1 to 3 and the id-only text views
        // at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PrinterNetApFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local observer slots, 0 for the SSID LiveData and 1 for the password
        // LiveData, which updateLiveDataRegistration and onFieldChange use by number.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evbelor.familyprint.release.widget.DrawableClearEditText) bindings[2]
            , (com.evbelor.familyprint.release.widget.DrawableClearEditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.ssidInput.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        // Queues a full pass, so the first executeBindings fills both inputs, sets the button
        // state and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is enough: both the 0xd and 0xe masks
                // in executeBindings include it, so every view is refreshed and the watchers are
                // attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable was not consumed.
        if (DataBindingIds.viewModel == variableId) {
            setViewModel((com.evbelor.familyprint.release.ui.printer.net.info.PrinterNetInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evbelor.familyprint.release.ui.printer.net.info.PrinterNetInfoViewModel ViewModel) {
        // The field is written outside the lock and only the dirty bit is set under it. With flags
        // at 0x4, both branches run because 0x4 & 0xd and 0x4 & 0xe are nonzero, so both LiveData
        // objects are fetched again; the watchers are not attached again because 0x4 & 0x8 is 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the SSID LiveData
        // and 1 the password LiveData. Any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onFirstLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // A LiveData reports a value change with the _all field id. Returning true makes the base
        // class schedule a rebind; other ids change nothing.
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a bit set while views are being
            // updated stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.evbelor.familyprint.release.ui.printer.net.info.PrinterNetInfoViewModel viewModel = mViewModel;
        // viewModel.getApSsid()
        androidx.lifecycle.MutableLiveData<java.lang.String> apSsidData = null;
        // viewModel.getApPassword()
        androidx.lifecycle.MutableLiveData<java.lang.String> apPasswordData = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getApSsid().getValue()
        java.lang.String apSsid = null;
        // viewModel.getApPassword().getValue()
        java.lang.String apPassword = null;
        // viewModel.isPasswordValid(viewModel.getApPassword().getValue())
        boolean passwordValid = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // 0xf covers all four flags. The SSID branch runs for 0xd (SSID LiveData, view model or
        // full pass) and the password branch for 0xe (password LiveData, view model or full pass).
        // For example, a password change sets 0x2, and since 0x2 & 0xd is 0, only the password
        // branch runs.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelJavaLangObjectNull) {




                        apSsidData = viewModel.getApSsid();
                    }

                    // Registers slot 0 on the LiveData just read, replacing any earlier observer,
                    // so swapping view models moves the observation. A null argument drops the
                    // observer.
                    updateLiveDataRegistration(0, apSsidData);


                    if (apSsidData != null) {
                        // read viewModel.getApSsid().getValue()
                        apSsid = apSsidData.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelJavaLangObjectNull) {




                        apPasswordData = viewModel.getApPassword();
                    }

                    // Same as slot 0, but for the password LiveData, which is the one
                    // isPasswordValid is checked against below.
                    updateLiveDataRegistration(1, apPasswordData);


                    if (apPasswordData != null) {
                        // read viewModel.getApPassword().getValue()
                        apPassword = apPasswordData.getValue();
                    }


                    // read viewModel.isPasswordValid(viewModel.getApPassword().getValue())
                    passwordValid = false;
                    if (viewModelJavaLangObjectNull) {

                        // passwordValid stays false when there is no view model, which leaves the
                        // button disabled.
                        passwordValid = viewModel.isPasswordValid(apPassword);
                    }
            }
        }
        // Views are written only under the flags that selected them. With no view model, both
        // inputs receive null text and are cleared.
        if ((dirtyFlags & 0xeL) != 0) {

            this.actionButton.setEnabled(passwordValid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, apPassword);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssidInput, apSsid);
        }
        // Watchers are attached only on a full pass. A later setViewModel keeps them, and because
        // they read mViewModel each time they fire, they follow the new model.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ssidInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ssidChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChangedListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getApSsid()
        flag 1 (0x2L): viewModel.getApPassword()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
