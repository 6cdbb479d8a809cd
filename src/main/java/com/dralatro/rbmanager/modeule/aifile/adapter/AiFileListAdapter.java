/*
 * Binds file entries to item views. An entry's type decides whether it shows an image thumbnail or
 * a document card with an icon. A selection mark is shown only in edit mode. The edit-mode flag is
 * shared by all rows. updateByEditMode sets the flag, clears every selection when leaving edit
 * mode, and redraws all rows.
 */
package com.dralatro.rbmanager.modeule.aifile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.aifile.model.FilesResponse;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class AiFileListAdapter extends BaseQuickAdapter<FilesResponse.DataBean.FilesBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Shared by every row and read by convert, so it should be changed through updateByEditMode,
     * which also refreshes the list.
     */
    private boolean isEditMode;

    public AiFileListAdapter(Context context, List<FilesResponse.DataBean.FilesBean> data) {
        super(R.layout.ai_file_list_item,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilesResponse.DataBean.FilesBean item) {
        // Taps on the selection mark, the image area and the edit button go to the adapter's
        // child-click listener, so the host screen handles selecting and opening.
        helper.addOnClickListener(R.id.select_icon)
                .addOnClickListener(R.id.img_layout)
                .addOnClickListener(R.id.btn_edit);
        ImageView iv_img = helper.getView(R.id.iv_img);

        ImageView select_icon = helper.getView(R.id.select_icon);
        CardView cardView = helper.getView(R.id.cardView);
        ImageView iv_file = helper.getView(R.id.img_file);
        if (isEditMode){//展示选中框
            select_icon.setVisibility(View.VISIBLE);
        }else{
            select_icon.setVisibility(View.GONE);
        }

        // The mark's image tracks the selection even while hidden, so switching edit mode only has
        // to change visibility.
        if (item.isSelect()){
            select_icon.setImageResource(R.drawable.btn_all_select_icon);
        }else{
            select_icon.setImageResource(R.drawable.btn_all_unselect_icon);
        }

        // Image entries load a thumbnail from the file URL. Document entries hide it and show a
        // card whose icon depends on the URL's ending.
        if (item.getFile_type().equals("图片")){
            iv_img.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
            GlideUtil.load(mContext,item.getFile_url(),iv_img,GlideUtil.getAiFilePickerAdapterOptions(mContext));
        }else if (item.getFile_type().equals("文档")){
            iv_img.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            // The match is case-sensitive, so a URL ending in ".PDF" falls through to the fallback
            // icon.
            if (item.getFile_url().endsWith(".pdf")){
                iv_file.setImageResource(R.drawable.cloud_pdf_icon);
            }else if (item.getFile_url().endsWith(".doc") || item.getFile_url().endsWith(".docx")){
                iv_file.setImageResource(R.drawable.cloud_word_icon);
            }else{
                iv_file.setImageResource(R.drawable.loading);
            }
        }

        helper.setText(R.id.file_name_tv,item.getFile_name());
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void updateByEditMode(boolean editMode) {
        isEditMode = editMode;
        // Leaving edit mode sets every item's select flag to false, so the next edit session
        // starts with nothing selected. Entering edit mode keeps the existing flags.
        if (!isEditMode){//取消全选选中状态
            for (FilesResponse.DataBean.FilesBean filesBean: getData()){
                if (filesBean.isSelect()){
                    filesBean.setSelect(false);
                }
            }
        }
        // Every row is redrawn, because each row's mark visibility depends on the flag.
        notifyDataSetChanged();
    }
}
