/*
 * Exposes two @JavascriptInterface methods to page script. One copies the given text to the
 * clipboard and shows a two-button confirmation dialog. The other reads a phone number from a JSON
 * string and hands it to the listener. The clipboard and dialog work is posted through a
 * main-looper handler, while the phone path runs on whichever thread the call arrives on. Both the
 * clipboard lookup and the dialog's fragment manager come from casting the context to AskActivity,
 * so the constructor must be given that activity or the cast fails at runtime.
 */
package com.dralatro.rbmanager.mode.jsinterface;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.just.agentweb.AgentWeb;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.activity.AskActivity;
import com.dralatro.rbmanager.util.Util;

/**
 * Fields are set once in the constructor; a null listener only disables the phone path, while the
 * dialog path still needs context.
 */
public class AndroidInterface {
    private AgentWeb agent;
    private Context context;
    private OnDialogCallbackListener listener;

    /**
     * Bound to the main looper when the object is created, so every runnable posted to it runs on
     * the UI thread whatever thread calls in.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());

    public AndroidInterface(AgentWeb agent, Context context, OnDialogCallbackListener listener) {
        this.agent = agent;
        this.context = context;
        this.listener = listener;
    }

    /**
     * msg is used as the clipboard text exactly as given, with no parsing and no null or empty
     * check.
     */
    @JavascriptInterface
    public void callAndroid(final String msg) {
        // JS calls arrive on a background thread; post the UI work to the main thread
        deliver.post(new Runnable() {
            @Override
            public void run() {
                Log.i("Info", "main Thread:" + Thread.currentThread());
                // The cast is needed only to reach the clipboard service; a context of another
                // type throws ClassCastException inside the runnable, on the main thread.
                ClipboardManager clip = (ClipboardManager) ((AskActivity) context).getSystemService(Context.CLIPBOARD_SERVICE);
                // Replaces the current primary clip with msg as plain text under a fixed label.
                clip.setPrimaryClip(ClipData.newPlainText("wechat_name", msg));
                String bodyString = "到微信“添加好友”界面黏贴微信号并搜索";
                String titleString = "复制成功";
                // Showing the dialog from inside the posted runnable keeps the fragment
                // transaction on the main thread.
                showJoinDialog(titleString, bodyString);
            }
        });
        // Runs right after posting, normally before the runnable, so the two log lines let the
        // calling thread be compared with the main thread.
        Log.i("Info", "Thread:" + Thread.currentThread());
    }

    /**
     * Expects msg to be a JSON object with a "phone" member; invalid JSON or a non-object throws
     * from Gson before the listener is reached.
     */
    @JavascriptInterface
    public void callAndroidToCallUp(String msg) {
        JsonObject json = JsonParser.parseString(msg).getAsJsonObject();
        // If the key is absent, get returns null and getAsString throws NullPointerException, so a
        // missing phone never reaches the listener.
        String phone = json.get("phone").getAsString();
        // A null listener drops the request silently; unlike callAndroid, this call is not posted
        // to the main thread.
        if (listener != null) {
            listener.callPhone(phone);
        }
    }


    /**
     * Shows the copy-success dialog with a button that opens WeChat.
     */
    private void showJoinDialog(final String titleString, final String bodyString) {
        // Each config callback below takes its sizes, colours and strings from the context's
        // resources; only the title and body text come from the arguments.
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        // Outside taps and the back key are both disabled, so the two buttons are
                        // the only way to close the dialog.
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = titleString;
                        // getDimension returns pixels as a float and the int cast truncates, so
                        // 16.8 px becomes 16.
                        int paddingTop = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top);
                        int paddingLeft = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left);
                        int paddingRight = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right);
                        int paddingBottom = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom);
                        // The array is ordered left, top, right, bottom, which differs from the
                        // order in which the values are read above.
                        params.padding = new int[]{paddingLeft, paddingTop, paddingRight, paddingBottom};
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        int minHeight = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        // The body height comes from a dimension resource named as a minimum,
                        // truncated to int like the other sizes.
                        params.height = minHeight;
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        int paddingTop = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top);
                        int paddingLeft = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left);
                        int paddingRight = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right);
                        int paddingBottom = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom);

                        // The same left, top, right, bottom order as the title padding.
                        params.padding = new int[]{paddingLeft, paddingTop, paddingRight, paddingBottom};
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.launchapp(context);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        int height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.height = height;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        // The positive label is a fixed string, while the negative label below
                        // comes from a string resource.
                        params.text =  "打开微信";
                    }
                })
                .setNegative("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        int height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.height = height;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = context.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(((AskActivity) context).getSupportFragmentManager());
    }

    /**
     * Implemented by the owner to place the call. It receives the phone string exactly as read
     * from the JSON, with no validation.
     */
    public interface OnDialogCallbackListener {
        void callPhone(String phone);
    }
}
