// Stand-in for CircleDialog (com.mylhyl:circleDialog:5.x): not served by the registry; only the members this project calls.
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircleDialog {

    /** Collects a title, a message, a list and two buttons, then shows them as a dialog. */
    public static class Builder {
        private final DialogParams dialogParams = new DialogParams();
        private TitleParams titleParams;
        private TextParams textParams;
        private ButtonParams positiveParams;
        private ButtonParams negativeParams;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;
        private List<String> items;
        private OnLvItemClickListener itemListener;
        private float width = 0.9f;

        public Builder() {
        }

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(dialogParams);
            return this;
        }

        public Builder configTitle(ConfigTitle configTitle) {
            configTitle.onConfig(title());
            return this;
        }

        public Builder configText(ConfigText configText) {
            configText.onConfig(text());
            return this;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialogParams.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            dialogParams.cancelable = cancel;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positive().text = text;
            positiveListener = listener;
            return this;
        }

        public Builder configPositive(ConfigButton configButton) {
            configButton.onConfig(positive());
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negative().text = text;
            negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton configButton) {
            configButton.onConfig(negative());
            return this;
        }

        /** items: a String[] or a List; each entry is shown through toString(). */
        public Builder setItems(Object items, OnLvItemClickListener listener) {
            List<?> list = items instanceof Object[] ? Arrays.asList((Object[]) items)
                    : items instanceof List ? (List<?>) items : new ArrayList<>();
            this.items = new ArrayList<>();
            for (Object item : list) {
                this.items.add(String.valueOf(item));
            }
            this.itemListener = listener;
            return this;
        }

        public AbsBaseCircleDialog show(FragmentManager manager) {
            BuiltDialog dialog = new BuiltDialog();
            dialog.builder = this;
            dialog.show(manager, "circleDialog");
            return dialog;
        }

        private TitleParams title() {
            if (titleParams == null) {
                titleParams = new TitleParams();
            }
            return titleParams;
        }

        private TextParams text() {
            if (textParams == null) {
                textParams = new TextParams();
            }
            return textParams;
        }

        private ButtonParams positive() {
            if (positiveParams == null) {
                positiveParams = new ButtonParams();
            }
            return positiveParams;
        }

        private ButtonParams negative() {
            if (negativeParams == null) {
                negativeParams = new ButtonParams();
            }
            return negativeParams;
        }
    }

    /** The dialog a Builder shows. Recreated by the system without its builder, it closes. */
    public static class BuiltDialog extends AbsBaseCircleDialog {
        private Builder builder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                dismissAllowingStateLoss();
                return;
            }
            DialogParams dp = builder.dialogParams;
            setGravity(dp.gravity);
            setCanceledOnTouchOutside(dp.canceledOnTouchOutside);
            setCanceledBack(dp.cancelable);
            setWidth(builder.width);
            setAnimations(dp.animStyle);
        }

        @Override
        public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            if (builder == null) {
                return root;
            }
            DialogParams dp = builder.dialogParams;
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(dp.backgroundColor);
            bg.setCornerRadius(dp.radius);
            root.setBackground(bg);
            TitleParams title = builder.titleParams;
            if (title != null && !TextUtils.isEmpty(title.text)) {
                TextView view = text(context, title.text, title.textColor, title.textSize, title.gravity,
                        title.height, title.padding);
                view.setTypeface(Typeface.DEFAULT, title.styleText);
                if (title.backgroundColor != 0) {
                    view.setBackgroundColor(title.backgroundColor);
                }
                root.addView(view);
            }
            TextParams text = builder.textParams;
            if (text != null && !TextUtils.isEmpty(text.text)) {
                root.addView(text(context, text.text, text.textColor, text.textSize, text.gravity,
                        text.height, text.padding));
            }
            if (builder.items != null) {
                root.addView(list(context, dp));
            }
            LinearLayout buttons = new LinearLayout(context);
            addButton(buttons, builder.negativeParams, builder.negativeListener, dp);
            addButton(buttons, builder.positiveParams, builder.positiveListener, dp);
            if (buttons.getChildCount() > 0) {
                root.addView(buttons);
            }
            return root;
        }

        private ListView list(Context context, DialogParams dp) {
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, builder.items));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (builder.itemListener == null
                            || builder.itemListener.onItemClick(parent, view, position, id)) {
                        dismissAllowingStateLoss();
                    }
                }
            });
            return list;
        }

        private static TextView text(Context context, String value, int color, int size, int gravity,
                                     int minHeight, int[] padding) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextColor(color);
            view.setTextSize(size);
            view.setGravity(gravity);
            if (minHeight > 0) {
                view.setMinHeight(minHeight);
            }
            if (padding != null && padding.length == 4) {
                view.setPadding(padding[0], padding[1], padding[2], padding[3]);
            } else {
                int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
                view.setPadding(pad, pad, pad, pad);
            }
            return view;
        }

        private void addButton(LinearLayout row, ButtonParams params, final View.OnClickListener listener,
                               DialogParams dp) {
            if (params == null) {
                return;
            }
            Context context = row.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            TextView button = text(context, TextUtils.isEmpty(params.text) ? "" : params.text,
                    params.textColor, params.textSize, Gravity.CENTER, 0, null);
            StateListDrawable states = new StateListDrawable();
            int press = params.backgroundColorPress != 0 ? params.backgroundColorPress : dp.backgroundColorPress;
            states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(press));
            states.addState(new int[]{}, new ColorDrawable(params.backgroundColor));
            button.setBackground(states);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            int height = params.height > 0 ? params.height : (int) (48 * density);
            row.addView(button, new LinearLayout.LayoutParams(0, height, 1));
        }
    }
}
