/*
 * Drives the time-control list, which mixes five row kinds chosen by each bean's type. Each kind
 * is bound by its own provider. The switch and add taps those providers see pass through
 * OnListener to five abstract methods that a subclass implements.
 */
package com.dralatro.rbmanager.modeule.machineCtl.Adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.util.LogCat;

import java.util.List;

public abstract class TimeCtrlAdapter extends MultipleItemRvAdapter<TimeCtrlBean, BaseViewHolder> {
    public TimeCtrlAdapter(List<TimeCtrlBean> data) {
        super(data);
        // MultipleItemRvAdapter sets up mProviderDelegate and calls registerItemProvider here, so
        // this must run in the constructor before any row is bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(TimeCtrlBean timeCtrlBean) {
        // The type must equal the viewType of a registered provider, which is one of the five
        // TYPE_ constants in TimeCtrlBean.
        return timeCtrlBean.getType();
    }

    @Override
    public void registerItemProvider() {
        // Each listener overrides only the callback its provider calls. PeriodListProvider takes
        // no listener because its buttons go through child clicks.
        mProviderDelegate.registerProvider(new PermitProvider(new OnListener() {
                    @Override
                    public void onBackPermitSwitchChanged(boolean isChecked) {
                        LogCat.debug(TAG,"onPermitSwitchChanged isChecked = "+isChecked);
                        onPermitSwitchChanged(isChecked);
                    }
                }
        ));

        mProviderDelegate.registerProvider(new AntiAddictionProvider(new OnListener() {
            @Override
            void onBackAntiSwitchChanged(boolean isChecked) {
                LogCat.debug(TAG,"onAntiSwitchChanged isChecked = "+isChecked);
                onAntiSwitchChanged(isChecked);
            }

            @Override
            void onBackAntiNew() {
                onAntiNew();
            }
        }));

        mProviderDelegate.registerProvider(new PeriodHeadProvider(new OnListener() {
            @Override
            void onBackLimitSwitchChanged(boolean isChecked) {
                LogCat.debug(TAG,"onLimitSwitchChanged isChecked = "+isChecked);
                onLimitSwitchChanged(isChecked);
            }
        }));

        mProviderDelegate.registerProvider(new PeriodListProvider());

        mProviderDelegate.registerProvider(new PeriodFootProvider(new OnListener() {
            @Override
            void onBackLimitSwitchNew() {
                onLimitSwitchNew();
            }
        }));
    }


    abstract public void onPermitSwitchChanged(boolean isChecked);

    abstract public void onAntiSwitchChanged(boolean isChecked);

    abstract public void onLimitSwitchChanged(boolean isChecked);

    abstract public void onAntiNew();

    abstract public void onLimitSwitchNew();

    /**
     * Inner, non-static class, so instances need an adapter instance and can reach its abstract
     * methods. Every callback does nothing unless overridden.
     */
    public abstract class OnListener {
        void onBackPermitSwitchChanged(boolean isChecked) {
        }

        void onBackAntiSwitchChanged(boolean isChecked) {
        }

        void onBackAntiNew() {
        }

        void onBackLimitSwitchChanged(boolean isChecked) {
        }

        void onBackLimitSwitchNew() {
        }
    }
}
