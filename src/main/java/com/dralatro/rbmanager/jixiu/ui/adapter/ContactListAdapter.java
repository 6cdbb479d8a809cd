/*
 * Binds contacts to list_item_contact_list rows. The three text lines take a highlight color for
 * the contact whose id was passed in and their regular colors for the others. Each row builds a
 * one-line address and shows a default marker, and content, edit and delete clicks go to the
 * adapter's child-click listener.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.ContactListItem;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;

public class ContactListAdapter extends BaseQuickAdapter<ContactListItem, BaseViewHolder> {

    /**
     * Set only in the constructor, so changing the highlighted contact needs a new adapter.
     */
    private int mSelectContactId;

    public ContactListAdapter(ArrayList<ContactListItem> data, int selectId) {
        super(R.layout.list_item_contact_list,data);
        this.mSelectContactId = selectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactListItem item) {
        if(item.getId() == mSelectContactId){
            helper.setTextColor(R.id.user_name,UIUtils.getColor(R.color.contact_list_select_item_textcolor));
            helper.setTextColor(R.id.user_phone,UIUtils.getColor(R.color.contact_list_select_item_textcolor));
            helper.setTextColor(R.id.address,UIUtils.getColor(R.color.contact_list_select_item_textcolor));
        }else{
            helper.setTextColor(R.id.user_name,UIUtils.getColor(R.color.contact_list_item_name_textcolor));
            helper.setTextColor(R.id.user_phone,UIUtils.getColor(R.color.contact_list_item_phone_textcolor));
            helper.setTextColor(R.id.address,UIUtils.getColor(R.color.contact_list_item_address_textcolor));
        }

        helper.setText(R.id.user_name,item.getName());
        helper.setText(R.id.user_phone,item.getPhone());
        // Province, city, district and street are joined with single spaces, e.g. A, B, C and D
        // give "A B C D"; a null part is appended as the text null.
        String addreee = "";
        addreee += item.getProvince_name();
        addreee +=" "+item.getCity_name();
        addreee +=" "+item.getDistrict_name();
        addreee +=" ";

        helper.setText(R.id.address,addreee+item.getAddress());

        TextView default_text = helper.getView(R.id.defaut_text);
        // A value of 0 hides the marker and 1 shows it; other values leave the recycled view's
        // visibility as it was.
        if(item.getDefault_contact() == 0){
            default_text.setVisibility(View.GONE);
        }else if(item.getDefault_contact() == 1){
            default_text.setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.content,R.id.btn_edit,R.id.btn_delete);
    }
}
