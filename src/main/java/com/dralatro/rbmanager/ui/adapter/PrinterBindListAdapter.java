/*
 * Lists the users bound to the account and adapts each row to the viewer. updateData stores the
 * viewer's uid and admin flag and then replaces the data, and convert reads both fields on every
 * bind, so they must be set through it first. A power of 1 marks an admin and -1 a pending
 * application. The viewer's own row is labelled and can never be swiped. Other rows open the swipe
 * menu, and show agree and reject buttons for a pending application, only when the viewer is an
 * admin.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.BindListResponse;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.List;

public class PrinterBindListAdapter extends BaseQuickAdapter<BindListResponse.DataBean, BaseViewHolder> {
    /**
     * Compared with each item's uid to find the viewer's own row; while it is null, no row
     * matches.
     */
    private String uid;
    private boolean isCurUidAdmin;

    public PrinterBindListAdapter() {
        super(R.layout.list_item_bind_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindListResponse.DataBean item) {
        EasySwipeMenuLayout root = (EasySwipeMenuLayout) helper.getView(R.id.root);
        ImageView adminIcon = helper.getView(R.id.admin_icon);
        TextView adminName = helper.getView(R.id.admin_name);
        TextView applyingText = helper.getView(R.id.applying_text);
        LinearLayout btnLayout = helper.getView(R.id.btn_layout);
        TextView statusText = helper.getView(R.id.status);
        ImageView settingPermissionIcon = helper.getView(R.id.iv_set_permission);
        TextView minePermissionText = helper.getView(R.id.mine_permission_tv);

        // Each of these child views reports taps through the item child click listener.
        helper.addOnClickListener(R.id.right, R.id.content, R.id.btn_agree, R.id.btn_unagree,R.id.iv_set_permission,R.id.mine_permission_tv);

        helper.setText(R.id.user_name, item.getReal_name());

        boolean admin = item.getPower() == 1;
        boolean applying = item.getPower() == -1;
        if (admin) {
            adminIcon.setBackgroundResource(R.drawable.bind_list_admin_icon);
        } else {
            adminIcon.setBackgroundResource(R.drawable.bind_list_not_admin_icon);
        }

        // On the viewer's own row the name gets a suffix, swiping is turned off and the approval
        // controls are hidden; an applying viewer sees only the applying text.
        if (item.getUid().equals(uid)) { // 是自己则不显示
            settingPermissionIcon.setVisibility(View.GONE);
            helper.setText(R.id.user_name, item.getReal_name() + "(我)");

            root.setCanLeftSwipe(false);
            btnLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            applyingText.setVisibility(View.GONE);

            if (admin) {
                adminName.setVisibility(View.VISIBLE);
                minePermissionText.setVisibility(View.GONE);
            } else {
                adminName.setVisibility(View.GONE);
                if (applying) {
                    applyingText.setVisibility(View.VISIBLE);
                    minePermissionText.setVisibility(View.GONE);
                } else {
                    applyingText.setVisibility(View.GONE);
                    minePermissionText.setVisibility(View.GONE);
                }
            }
        } else {
            final String noRealNameText = UIUtils.getString(R.string.bind_list_no_realname_text);
            helper.setText(R.id.user_name, (TextUtils.isEmpty(item.getReal_name())) ? noRealNameText : item.getReal_name());

            // Every optional view is hidden first and then shown again case by case, because
            // recycled views keep the visibility set for earlier rows.
            btnLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            applyingText.setVisibility(View.GONE);
            minePermissionText.setVisibility(View.GONE);
            if (admin) {
                adminName.setVisibility(View.VISIBLE);
            } else {
                settingPermissionIcon.setVisibility(View.GONE);
                adminName.setVisibility(View.GONE);
                // A pending applicant's status text is shown to every viewer, but the agree and
                // reject buttons only to an admin viewer.
                if (applying) {
                    statusText.setVisibility(View.VISIBLE);
                    if (isCurUidAdmin) {
                        btnLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Only an admin viewer can swipe open the menu on other users' rows.
            if (isCurUidAdmin) {
                if (!applying) {
                    settingPermissionIcon.setVisibility(View.GONE);
                }
                root.setCanLeftSwipe(true);
            } else {
                settingPermissionIcon.setVisibility(View.GONE);
                root.setCanLeftSwipe(false);
            }
        }
    }

    public void updateData(List<BindListResponse.DataBean> list, String uid, boolean isCurUidAdmin) {
        this.uid = uid;
        this.isCurUidAdmin = isCurUidAdmin;
        setNewData(list);
    }

    public boolean isCurUidAdmin() {
        return isCurUidAdmin;
    }

    /**
     * Changing the flag does not rebind any rows; the caller must refresh the adapter for it to
     * take effect.
     */
    public void setCurUidAdmin(boolean curUidAdmin) {
        isCurUidAdmin = curUidAdmin;
    }
}
