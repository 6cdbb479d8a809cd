/*
 * Wraps either a device-list DataBean or an IDevice together with a selection flag, and
 * precomputes pinyin sort keys from the display name. The DataBean constructor uses the remark
 * name when it is non-null and otherwise the real name. Both constructors fill name_py with the
 * pinyin of the whole name and fisrtSpell from the first character only. ComparatorPY orders
 * instances by name_py.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.util.PinyinUtil;

public class BindDeviceInfo {

    /**
     * Both keys start as empty strings, so a null name leaves them empty instead of null.
     */
    public String name_py="";
    public String fisrtSpell="";
    private DeviceListResponse.DataBean dataBean;
    private BindInfo.IDevice device;
    private boolean isSelect;

    public BindDeviceInfo(DeviceListResponse.DataBean dataBean, boolean isSelect) {
        this.dataBean = dataBean;
        this.isSelect = isSelect;
        // Only a null remark name falls back to the real name, so an empty remark name is still
        // chosen.
        String name = (dataBean.getRemark_name() != null ? dataBean.getRemark_name() : dataBean.getReal_name());
        if(name!=null) {
            this.name_py = PinyinUtil.getPinYin(name);
            // Skipping an empty name keeps substring(0, 1) from throwing
            // StringIndexOutOfBoundsException.
            if(!name.isEmpty()) {
                this.fisrtSpell  = PinyinUtil.getFirstSpell(name.substring(0, 1));
            }
        }
    }
    public BindDeviceInfo(BindInfo.IDevice device, boolean isSelect){
        this.device = device;
        this.isSelect = isSelect;
        // Throws NullPointerException if device is null.
        String name = device.getDeviceName();
        if(name!=null) {
            this.name_py = PinyinUtil.getPinYin(name);
            if(!name.isEmpty()) {
                this.fisrtSpell  = PinyinUtil.getFirstSpell(name.substring(0, 1));
            }
        }
    }

    public void setDataBean(DeviceListResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public DeviceListResponse.DataBean getDataBean() {
        return dataBean;
    }

    public BindInfo.IDevice getDevice() {
        return device;
    }

    public void setDevice(BindInfo.IDevice device) {
        this.device = device;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean getSelect() {
        return isSelect;
    }

    @Override
    public String toString() {
        return "BindDeviceInfo{" +
                "dataBean=" + dataBean +
                ", isSelect=" + isSelect +
                '}';
    }

    public static class  ComparatorPY implements java.util.Comparator<BindDeviceInfo>{
        @Override
        public int compare(BindDeviceInfo b1, BindDeviceInfo b2) {
            String p1=b1.name_py;
            String p2=b2.name_py;
            // A null key on either side makes the pair compare as equal instead of throwing.
            if (p1!=null&&p2!=null) {
                return p1.compareToIgnoreCase(p2);
            }
            return 0;
        }
    }
}
