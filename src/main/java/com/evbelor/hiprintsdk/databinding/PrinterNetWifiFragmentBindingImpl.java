/*
 * Connects the Wi-Fi fragment layout to a PrinterNetInfoViewModel, with two-way binding on its
 * Wi-Fi SSID and Wi-Fi password LiveData. The SSID input and the password text view each push
 * typed text back into their LiveData through an InverseBindingListener. LiveData changes, a new
 * view model or invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the instance lock and refreshes only the selected views, enabling
 * the button according to isPasswordValid on the current password.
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

/**
 * Because setViewModel is abstract, this field is assigned only by the concrete subclass.
 */
public class PrinterNetWifiFragmentBindingImpl extends PrinterNetWifiFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
        sViewsWithIds.put(R.id.llSSIDArea, 6);
        sViewsWithIds.put(R.id.ivRefresh, 7);
        // Views without binding expressions are found by id and stored at slots 4 to 8. Slots 0 to
        // 3 are the root, the password view, the SSID input and the button.
        sViewsWithIds.put(R.id.tvSwitch, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView passwordView;
    // Inverse Binding Event Handlers
    public InverseBindingListener ssidChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getWifiSsid()
            //         is viewModel.getWifiSsid().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ssidInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evbelor.familyprint.release.ui.printer.net.info.PrinterNetInfoViewModel viewModel = mViewModel;
            // viewModel.getWifiSsid()
            androidx.lifecycle.MutableLiveData<java.lang.String> wifiSsidData = null;
            // viewModel.getWifiSsid() != null
            boolean wifiSsidDataNotNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                wifiSsidData = viewModel.getWifiSsid();

                wifiSsidDataNotNull = (wifiSsidData) != (null);
                if (wifiSsidDataNotNull) {
                    wifiSsidData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads passwordView rather than an input from the base class and writes to the Wi-Fi password
     * LiveData, again dropping the edit when the view model or its LiveData is null.
     */
    public InverseBindingListener passwordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getWifiPassword()
            //         is viewModel.getWifiPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordView);
            // localize variables for thread safety
            // viewModel
            com.evbelor.familyprint.release.ui.printer.net.info.PrinterNetInfoViewModel viewModel = mViewModel;
            // viewModel.getWifiPassword() != null
            boolean wifiPasswordDataNotNull = false;
            // viewModel.getWifiPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> wifiPasswordData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                wifiPasswordData = viewModel.getWifiPassword();

                wifiPasswordDataNotNull = (wifiPasswordData) != (null);
                if (wifiPasswordDataNotNull) {
                    wifiPasswordData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public PrinterNetWifiFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the bound views at 1 to 3 and the id-only views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PrinterNetWifiFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observer slots: here 0 is the password LiveData and 1 the SSID LiveData, the
        // order that flags 0x1 and 0x2 follow.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evbelor.familyprint.release.widget.DrawableClearEditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.button.setTag(null);
        this.rootLayout.setTag(null);
        this.ssidInput.setTag(null);
        this.passwordView = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to locate the password view, as was done for the
        // three views above.
        this.passwordView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers every branch because both masks, 0xd and 0xe, contain it, and
                // it is the only flag that attaches the watchers.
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
        // Accepts only the viewModel id and returns false for anything else, leaving the binding
        // unchanged.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is in both masks, so the next pass fetches both LiveData objects again and
            // rewrites both fields and the button, without attaching the watchers again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the password LiveData and slot 1 the SSID LiveData. Other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onFirstLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // The _all id marks a value change in the password LiveData. Returning true has the base
        // class schedule a rebind.
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // Same as the handler above, but for the SSID LiveData in slot 1, setting flag 0x2.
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
            // Taking and clearing the flags together under the lock keeps any bit set during the
            // view updates for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getWifiPassword().getValue()
        java.lang.String wifiPassword = null;
        // viewModel.isPasswordValid(viewModel.getWifiPassword().getValue())
        boolean passwordValid = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evbelor.familyprint.release.ui.printer.net.info.PrinterNetInfoViewModel viewModel = mViewModel;
        // viewModel.getWifiPassword()
        androidx.lifecycle.MutableLiveData<java.lang.String> wifiPasswordData = null;
        // viewModel.getWifiSsid()
        androidx.lifecycle.MutableLiveData<java.lang.String> wifiSsidData = null;
        // viewModel.getWifiSsid().getValue()
        java.lang.String wifiSsid = null;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The password branch runs for 0xd (password LiveData, view model or full pass) and the
        // SSID branch for 0xe. For example, an SSID change sets 0x2; since 0x2 & 0xd is 0, the
        // password, its validity and the button are left as they were.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelJavaLangObjectNull) {




                        wifiPasswordData = viewModel.getWifiPassword();
                    }

                    // Moves the slot 0 observer onto the password LiveData just read. A null
                    // argument, as when there is no view model, removes it.
                    updateLiveDataRegistration(0, wifiPasswordData);


                    if (wifiPasswordData != null) {
                        // read viewModel.getWifiPassword().getValue()
                        wifiPassword = wifiPasswordData.getValue();
                    }


                    // read viewModel.isPasswordValid(viewModel.getWifiPassword().getValue())
                    passwordValid = false;
                    if (viewModelJavaLangObjectNull) {

                        // Without a view model, passwordValid stays false and the button is
                        // disabled.
                        passwordValid = viewModel.isPasswordValid(wifiPassword);
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelJavaLangObjectNull) {




                        wifiSsidData = viewModel.getWifiSsid();
                    }

                    // Moves the slot 1 observer onto the SSID LiveData just read, or removes it
                    // when that value is null.
                    updateLiveDataRegistration(1, wifiSsidData);


                    if (wifiSsidData != null) {
                        // read viewModel.getWifiSsid().getValue()
                        wifiSsid = wifiSsidData.getValue();
                    }
            }
        }
        // The button and the password view change together, since both depend only on the password
        // value.
        if ((dirtyFlags & 0xdL) != 0) {

            this.button.setEnabled(passwordValid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordView, wifiPassword);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssidInput, wifiSsid);
        }
        // Watchers are attached only on a full pass. They read mViewModel each time they fire, so
        // they follow later setViewModel calls.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ssidInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ssidChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChangedListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getWifiPassword()
        flag 1 (0x2L): viewModel.getWifiSsid()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
