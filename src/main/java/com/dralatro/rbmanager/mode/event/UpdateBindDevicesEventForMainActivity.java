/*
 * Carries the same update flag as UpdateBindDevicesEvent plus isLoadSuccess, which starts true;
 * only isUpdate has accessors.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateBindDevicesEventForMainActivity {
    private boolean isUpdate;

    //是用来表示是否加载成功或是失败
    private boolean isLoadSuccess = true;

    public UpdateBindDevicesEventForMainActivity(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean update) {
        isUpdate = update;
    }
}
