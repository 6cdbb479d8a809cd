/*
 * Shows a centred progress dialog with a text message and no dimming, built on the circle-dialog
 * base class. newInstance puts the text in the arguments bundle and attaches the cancel listener.
 * onCreate reads the text back from saved state when present, otherwise from the arguments.
 * onActivityCreated sets up the window, makes a cancel both dismiss the dialog and notify the
 * listener, and writes the text into the inflated layout.
 */
package com.dralatro.rbmanager.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;

public class ScreenShotProgressDialog extends AbsBaseCircleDialog{
    /**
     * The listener lives only in this field, not in the bundle, so only newInstance or setListener
     * set it; without it a cancel just dismisses.
     */
    private Listener myListener=null;
    public interface Listener{
        void onCancel();
    }

    /**
     * The arguments bundle and the saved-state bundle both use this key, so the text reads the
     * same way from either source.
     */
    private static final String SAVED_PARAMS = "progress_text";
    private String mProgressText;//dialog显示的文本

    //对外提供接口，传入显示文本和回调接口
    public static ScreenShotProgressDialog newInstance(String progressText, Listener listener) {
        ScreenShotProgressDialog screenShotProgressDialog=new ScreenShotProgressDialog();
        screenShotProgressDialog.setListener(listener);
        Bundle bundle=new Bundle();
        bundle.putString(SAVED_PARAMS,progressText);
        screenShotProgressDialog.setArguments(bundle);
        return screenShotProgressDialog;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is read first so that the text survives a recreation of the dialog.
        if (null != savedInstanceState) {
            mProgressText = savedInstanceState.getString(SAVED_PARAMS);
        } else {
            //如果初始化有传参，那么可以通过getArguments()直接获得在组件上
            mProgressText = getArguments().getString(SAVED_PARAMS);
        }
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads, so a recreated dialog shows the same
        // text again.
        outState.putString(SAVED_PARAMS, mProgressText);
    }

    @Override
    public View createView(Context context,LayoutInflater inflater,ViewGroup container) {
        //创建布局
        return inflater.inflate(R.layout.base_progress_dialog_layout, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //配置弹窗的属性
        setDimEnabled(false);//不显示置灰效果
        setGravity(Gravity.CENTER);//显示的重力方位
        setCanceledBack(true);//允许点击返回键取消
        setCanceledOnTouchOutside(false);//不允许点击window区域使其消失
        Dialog dialog = getDialog();
        //监测按下返回键，使弹窗消失
        if (dialog != null) {
            // Reached by the back key, because setCanceledBack is true, but not by outside taps.
            // dismissAllowingStateLoss still dismisses after the host's state has been saved.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissAllowingStateLoss();
                    if(myListener!=null)
                        myListener.onCancel();
                }
            });
        }
        View view = getView();
        //显示弹窗的文本信息
        if (null != mProgressText) {
            final TextView textView = view.findViewById(R.id.text);
            textView.setText(mProgressText);
        }
    }
    public void setListener(Listener listener){
        this.myListener=listener;
    }
}
