/*
 * Binds editable group-name rows from GroupDeviceResponse.DataBean items and hands the commit
 * actions to a subclass through two abstract callbacks. A row whose item id is nonzero gets an
 * enabled name field and a visible delete button. On that row, a done, go or next keyboard action
 * hides the keyboard and sends the field's current text to onCommitUpdateGroupName, and a delete
 * tap sends the item to onCommitDeleteGroupName. A row with id 0 is shown read-only, with its
 * button invisible and its click listener cleared.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;

import java.util.List;

public abstract class GroupEditAdapter extends BaseQuickAdapter<GroupDeviceResponse.DataBean, BaseViewHolder> {

    /**
     * One watcher instance is added to every row's EditText. It only logs the text after a change
     * and never writes the text back to the item.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            Log.i(TAG, "afterTextChanged: s = " + editable.toString());
        }
    };

    public GroupEditAdapter(List<GroupDeviceResponse.DataBean> data) {
        super(R.layout.adapter_group_edit, data);
    }

    public GroupEditAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDeviceResponse.DataBean item) {
        // The anonymous listeners below capture this local reference to the item bound in this
        // call.
        GroupDeviceResponse.DataBean dataBean = item;
        helper.setText(R.id.et_group_name_id, item.getGroup_name());
        EditText editText = helper.getView(R.id.et_group_name_id);
        editText.addTextChangedListener(textWatcher);
        ImageButton imageButton = helper.getView(R.id.btn_group_del_id);
        // Only a nonzero id makes the row editable and deletable. An id of 0 takes the else
        // branch.
        if (item.getId() != 0) {
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onCommitDeleteGroupName(dataBean);
                }
            });
            editText.setEnabled(true);
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    Log.i(TAG, "onEditorAction: actionId" + i);
                    // The keyboard is hidden for every editor action, before the action id is
                    // checked.
                    hideKeyboard(editText);
                    if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_GO || i == EditorInfo.IME_ACTION_NEXT) {

                        onCommitUpdateGroupName(dataBean, editText.getText().toString());

                    }
                    // Returning false leaves the action unconsumed, so the EditText's default
                    // handling for it still runs.
                    return false;
                }
            });
        } else {
            // INVISIBLE keeps the button's space in the row. Clearing the listener stops a holder
            // from keeping the delete handler of an earlier binding.
            imageButton.setVisibility(View.INVISIBLE);
            imageButton.setOnClickListener(null);
            editText.setEnabled(false);
        }
        // The holder is kept out of recycling, so it is not rebound to another item. Otherwise a
        // later bind would add the shared watcher again to the same EditText.
        helper.setIsRecyclable(false);

    }

    /**
     * Gets the input method manager from the adapter's mContext and does nothing when the field is
     * null.
     */
    private void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }

    }

    /**
     * Receives the bound item and the field's text as it stood at the editor action. The item
     * itself is not updated here.
     */
    public abstract void onCommitUpdateGroupName(GroupDeviceResponse.DataBean dataBean, String s);
    public abstract void onCommitDeleteGroupName(GroupDeviceResponse.DataBean dataBean);
}
