/*
 * Shows device groups as collapsible sections using the grouped RecyclerView adapter library.
 * Every group has a header and no footer, and when expanded it has one child row per device.
 * Expansion state is stored on each DeviceGroupBean: getChildrenCount reports zero for a collapsed
 * group, and expandGroup or collapseGroup flips the flag and then notifies the base adapter.
 * Header taps go to the listener passed to setOnHeaderClickListener, which must be set before any
 * header is tapped. Row, detail and delete taps go to the OnChildClickListener given at
 * construction. A run of consecutive groups with the same type shows its type label on the first
 * header only.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.mode.response.NewGroupDeviceResponse;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;

/**
 * 新的设备列表ListViewer适配器
 */

public class GroupExpandableAdapter extends GroupedRecyclerViewAdapter {

    private static final String TAG = "GroupExpandableAdapter";

    /**
     * Held by reference, not copied. setGroupDevices replaces it without any notify call.
     */
    private ArrayList<NewGroupDeviceResponse.DataBean.DeviceGroupBean> mGroupDevices;
    private OnHeaderClickListener mHeaderClickListener;
    /**
     * May be null. Each child click handler checks it before calling.
     */
    public OnChildClickListener mOnChildClickListener;

    public ArrayList<NewGroupDeviceResponse.DataBean.DeviceGroupBean> getGroupDevices() {
        return mGroupDevices;
    }

    public void setGroupDevices(ArrayList<NewGroupDeviceResponse.DataBean.DeviceGroupBean> mGroupDevices) {
        this.mGroupDevices = mGroupDevices;
    }

    public GroupExpandableAdapter(Context context, ArrayList<NewGroupDeviceResponse.DataBean.DeviceGroupBean> data, OnChildClickListener listener) {
        super(context);
        mGroupDevices = data;
        mOnChildClickListener = listener;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return mGroupDevices == null?0:mGroupDevices.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        Log.i(TAG, "getChildrenCount:groupPosition " + groupPosition);
        // A collapsed group reports no children, so only its header is laid out. An expanded group
        // with three devices returns 3, and one with a null device list returns 0.
        if (isExpand(groupPosition)) {
            NewGroupDeviceResponse.DataBean.DeviceGroupBean group = mGroupDevices.get(groupPosition);
            int deviceNum = 0;
            if (group.getDevice_list() != null) {
                deviceNum = group.getDevice_list().size();
            }
            return deviceNum;
        }
        return 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header. hasFooter returns false for every group, which pairs with
        // getFooterLayout returning 0.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_group_header_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.list_item_swith_bind;
    }

    @Override
    public void onBindHeaderViewHolder(final BaseViewHolder holder, final int groupPosition) {
        Log.i(TAG, "onBindHeaderViewHolder:groupPosition " + groupPosition);
        NewGroupDeviceResponse.DataBean.DeviceGroupBean group = mGroupDevices.get(groupPosition);
        // Shows the name with the device count, for example "Name(3)". A null device list shows
        // "(0)".
        holder.setText(R.id.tv_child, group.getGroup_name() + "(" + (group.getDevice_list() == null ? 0 : group.getDevice_list().size()) + ")");
        // The arrow image follows the expand flag stored on the group.
        if (isExpand(groupPosition)) {
            holder.setImageResource(R.id.iv_group_arrow,R.drawable.group_header_expand);
        } else {
            holder.setImageResource(R.id.iv_group_arrow,R.drawable.group_header_collapse);
        }
        holder.get(R.id.ll_group_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mHeaderClickListener is not null-checked here, so it must be set before a header
                // is tapped.
                mHeaderClickListener.onHeaderClick(GroupExpandableAdapter.this, holder,
                        groupPosition);
            }
        });
        int groupType = group.getGroupType();
        // Types 0, 2 and 3 each map to a fixed label. Any other shown type leaves the label's
        // previous text in place.
        if (isShowTypeHeader(groupPosition)) {
            holder.get(R.id.tv_group_type).setVisibility(View.VISIBLE);
            if (groupType == 0) {
                holder.setText(R.id.tv_group_type,"平板");
            } else if (groupType == 2) {
                holder.setText(R.id.tv_group_type,"打印机");
            } else if (groupType == 3) {
                holder.setText(R.id.tv_group_type,"学习桌");
            }
        } else {
            holder.get(R.id.tv_group_type).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // childPosition is always below getChildrenCount, so the device list is non-null whenever
        // a child row is bound.
        final NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean data = mGroupDevices.get(groupPosition).getDevice_list().get(childPosition);

        Log.i(TAG, "onBindChildViewHolder: " + data.getAvatar()
                + "(ImageView)holder.get(R.id.user_icon).getTag() = "
                + holder.get(R.id.user_icon).getTag());
        // The avatar string is kept in the ImageView tag, so rebinding with the same avatar skips
        // another Glide load. getAvatar must not return null here.
        if (!data.getAvatar().equals(holder.get(R.id.user_icon).getTag())) {
            ImageView userIcon = (ImageView)holder.get(R.id.user_icon);
            // An empty avatar gets the default head image and clears the tag.
            if (!data.getAvatar().isEmpty()) {
                GlideUtil.load(mContext, Util.getHeadImgUri(data.getAvatar())
                        , userIcon, GlideUtil.getMineAvadarOptions());
                holder.get(R.id.user_icon).setTag(data.getAvatar());
            } else {
                userIcon.setImageResource(R.drawable.head_default);
                userIcon.setTag(null);
            }
        }
        // The remark name is preferred. The real name is used when the remark is null or empty.
        if (data.getRemark_name() != null && !data.getRemark_name().equalsIgnoreCase("")) {
            holder.setText(R.id.user_name, data.getRemark_name());
        } else {
            holder.setText(R.id.user_name, data.getReal_name());
        }
        holder.setText(R.id.model, data.getModel());
        // The check mark shows only on the row whose IMEI matches the currently bound IMEI,
        // ignoring case. With no bound IMEI it is hidden on every row.
        String curBindImei = MyApp.getInstance().getBindInfo().getCurBindImei();
        boolean isPower = false;
        if (null != curBindImei) {
            ImageView selectIcon = (ImageView) holder.get(R.id.select_icon);
            if (curBindImei.equalsIgnoreCase(data.getImei())) {
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.get(R.id.select_icon).setVisibility(View.INVISIBLE);
        }
        holder.get(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnChildClickListener != null) {
                    mOnChildClickListener.onItemClick(data,holder);
                }
            }
        });
        holder.get(R.id.btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnChildClickListener != null) {
                    mOnChildClickListener.onItemDetailClick(data,holder);
                }
            }
        });
        // The group and child positions passed on are the ones captured when this row was bound.
        holder.get(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onItemDeleteClick: childPosition" + childPosition);
                if (mOnChildClickListener != null) {
                    mOnChildClickListener.onItemDeleteClick(data,holder,groupPosition,childPosition);
                }

            }
        });
        // The power icon is visible only when power equals 1.
        if (data.getPower() == 1) {
            isPower = true;
        }
        holder.setVisible(R.id.power_icon,isPower);

    }

    /**
     * 判断分组是否展开
     *
     * @param groupPosition
     */
    public boolean isExpand(int groupPosition) {
        // Reads the flag from the data item, so expansion state stays with the list rather than
        // with views.
        return mGroupDevices.get(groupPosition).isExpand();
    }

    /**
     * 展开指定下标分组
     *
     * @param groupPosition
     * @param animate
     */
    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying, so getChildrenCount already returns the device count
        // when the base adapter asks. With animate, only the inserted children are notified;
        // without it, the whole list is refreshed.
        mGroupDevices.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * 折叠指定下标分组
     *
     * @param groupPosition
     * @param animate
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        // Clearing the flag makes getChildrenCount return 0 for this group. animate chooses the
        // child-removal notification over a full refresh.
        mGroupDevices.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public interface OnChildClickListener {
        void onItemClick(NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean data, BaseViewHolder holder);
        void onItemDetailClick(NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean data, BaseViewHolder holder);
        void onItemDeleteClick(NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean data, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    /**
     * The first group is compared against -1, so it shows a label unless its own type is -1. A
     * group of type -1 never shows one. For types [0, 0, 2], labels show at positions 0 and 2
     * only.
     */
    private boolean isShowTypeHeader(int groupPosition) {
        int preType = -1;
        if (groupPosition > 0) {
            preType = mGroupDevices.get(groupPosition - 1).getGroupType();
        }
        int type = mGroupDevices.get(groupPosition).getGroupType();
        if (preType != type && type != -1) {
            return true;
        }
        return false;
    }

    /**
     * Stores the listener used by every header's click handler.
     */
    @Override
    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mHeaderClickListener = listener;
    }


}
