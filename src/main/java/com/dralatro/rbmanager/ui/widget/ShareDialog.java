/*
 * Shows a full-width bottom dialog that lists share targets, taken from a menu resource, in a
 * four-column grid. newInstance stores in the arguments whether to hide the last entry, the
 * copy-link item. onCreate restores that flag from saved state or from the arguments.
 * onActivityCreated sets up the window and calls init. init turns the menu into Items, binds them
 * through ShareAdapter, and on a click passes the position to the listener and then dismisses.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享dialog，列表样式
 */
public class ShareDialog extends AbsBaseCircleDialog {
    /**
     * Held only in this field, not in the bundle, so only newInstance or setShareDilaogListener
     * set it.
     */
    private ShareDilaogListener myListener=null;
    public interface ShareDilaogListener {
        void onClick(int position);

        //分享Dialog选项中，除了“分享”选项还有一项“复制链接”，有时不需要复制链接功能，比如分享图片
    }
    private boolean isHideCopyItem;//不显示复制链接选项

    public static ShareDialog newInstance(ShareDilaogListener listener) {
        ShareDialog shareDialog=new ShareDialog();
        shareDialog.setShareDilaogListener(listener);
        //构造函数设置默认值
        Bundle bundle = new Bundle();
        // Same default as calling the two-argument form with false.
        bundle.putBoolean("isHideCopyItem", false);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    public static ShareDialog newInstance(ShareDilaogListener listener, boolean isHideCopyItem) {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareDilaogListener(listener);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHideCopyItem", isHideCopyItem);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // Falls back to false when the key is missing.
            isHideCopyItem = savedInstanceState.getBoolean("isHideCopyItem", false);
        } else {
            isHideCopyItem = getArguments().getBoolean("isHideCopyItem", false);
        }
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isHideCopyItem", isHideCopyItem);
    }

    @Override
    public View createView(Context context,LayoutInflater inflater,ViewGroup container) {
        //创建布局:加载RecyclerView
        return inflater.inflate(R.layout.share_dialog_layout, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //配置弹窗的属性
        setDimEnabled(true);//显示置灰效果
        setGravity(Gravity.BOTTOM);//显示的重力方位
        setCanceledBack(true);//允许点击返回键取消
        setCanceledOnTouchOutside(true);//允许点击window区域使其消失
        // 1f is full width; the height is capped at 80% of the window.
        setWidth(1f);//对话框宽度(0~1)
        setMaxHeight(0.8f);//对话框最大高度(0~1)
        setRadius(0);//弹窗圆角角度
        setY(0);//中心点
        setAnimations(R.style.dialogWindowAnim);//设置弹窗进入和退出动画

        init(getView());//初始化弹窗分享平台列表
    }

    //窗口配置改变时重新设置对话框宽度
    @Override
    public void onConfigurationChanged( Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a change such as rotation, the window width is reset to the display's current
        // width in pixels.
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        p.width = defaultDisplay.getWidth();
        getDialog().getWindow().setAttributes(p);
    }

    private void init(View view){
        //加载菜单
        MenuInflater menuInflater = new SupportMenuInflater(getActivity());
        // The MenuBuilder serves only as a container, so that titles and icons can be read out of
        // the menu XML.
        MenuBuilder menuBuilder = new MenuBuilder(getActivity());
        menuInflater.inflate(R.menu.menu_share_grid, menuBuilder);
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < menuBuilder.size() ; i++) {
            MenuItem menuItem= menuBuilder.getItem(i);
            Item item = new Item();
            item.icon = menuItem.getIcon();
            // The title is copied to a String here, so later changes to the menu item do not reach
            // the list.
            item.title = menuItem.getTitle().toString();
            //最后一项为复制链接，需要隐藏时不加入列表
            if(!isHideCopyItem||(i!=menuBuilder.size()-1))
                list.add(item);
        }
        //初始化RecyclerView
        RecyclerView recyclerView=view.findViewById(R.id.recyclerview);
        // The listener gets the index in this list. Since only the last item can be dropped,
        // positions match menu order.
        ShareAdapter shareAdapter=new ShareAdapter(list);
        //分享Dialog列表的单击回调监听
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(myListener!=null)
                    myListener.onClick(position);
                // The listener runs before dismissal, so the dialog is still attached while it
                // reacts.
                ShareDialog.this.dismissAllowingStateLoss();
            }
        });

        //RecyclerView配置及装载
        RecyclerView.LayoutManager layoutManager=new GridLayoutManager(getActivity(),4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);//用于指定RecyclerView的大小是固定的，这样当适配器的内容改变时RecyclerView就不需要重新计算大小了，从而提高了效率。
        recyclerView.setAdapter(shareAdapter);//设置适配器
    }

    /**
     * Shows each Item as a single TextView: centred title in black 13sp, with its icon drawn above
     * it.
     */
    public class ShareAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {

        public ShareAdapter(List<Item> data) {
            super(R.layout.list_item_share_dialog_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Item item) {
            TextView textView = (TextView)helper.getView(R.id.text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setText(item.title);
            textView.setTextColor(Color.BLACK);
            textView.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.share_dialog_item_textview_drawablepadding));
            // The icon is drawn above the text at its intrinsic size, spaced by the
            // drawable-padding dimension.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);
            textView.setGravity(Gravity.CENTER);
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's selectableItemBackground attribute to a resource id, so the
            // pressed background follows the current theme.
            helper.itemView.getContext().getTheme()
                    .resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            textView.setBackgroundResource(typedValue.resourceId);//设置波纹效果
            textView.setPadding(0
                    , (int) mContext.getResources().getDimension(R.dimen.share_dialog_item_textview_padding_top)
                    , 0
                    , (int) mContext.getResources().getDimension(R.dimen.share_dialog_item_textview_padding_bottom));
        }
    }

    /**
     * A plain holder filled by init from one menu item.
     */
    public static class Item {
        public String title;
        public Drawable icon;
    }
    /**
     * Replaces the listener, for example after the system has recreated the dialog without one.
     */
    public void setShareDilaogListener(ShareDilaogListener listener){
        this.myListener=listener;
    }
}
