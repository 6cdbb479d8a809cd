/*
 * Binds each note to one list row. The note's type picks which of the text, voice or picture views
 * is shown, and its status picks a label and colour scheme. A reply block is filled in when the
 * note has a reply. Voice rows register their play buttons as child-click targets and pass their
 * text view, file URL and duration to an optional OnGetRecordTime callback, so the host decides
 * what duration text appears. The model name given at construction is shown on every row.
 */
package com.dralatro.rbmanager.modeule.reminder.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovia.ShadowLayout;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.reminder.model.bean.NotesData;
import com.dralatro.rbmanager.util.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NotesListAdapter extends BaseQuickAdapter<NotesData.DataBean,BaseViewHolder> {
    /**
     * Device name shown after the send-to label on every row; it is fixed for the adapter's life.
     */
    private String mModelName;
    /**
     * Null until setOnGetRecordTime is called; while it is null, voice rows leave their duration
     * text as the layout or an earlier binding left it.
     */
    private OnGetRecordTime mOnGetRecordTime;
    public NotesListAdapter(String modelName) {
        super(R.layout.item_notes_list);
        this.mModelName=modelName;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotesData.DataBean item) {
        Log.i(TAG, "convert: item"+item);
        TextView notesContent=helper.getView(R.id.tv_note_content);
        TextView statusText=helper.getView(R.id.tv_note_status);
        ImageView iv_headicon_id=helper.getView(R.id.iv_headicon_id);
        ShadowLayout sl_play_id=helper.getView(R.id.sl_play_id);
        ImageView img_note_pic=helper.getView(R.id.img_note_pic);
        // Type 0 shows text, 1 a voice player and 2 a thumbnail; any other value changes no
        // visibility, so the row keeps what the recycled view last showed.
        int type=item.getType();
        int status=item.getStatus();
        if(type==0){//文本
            img_note_pic.setVisibility(View.GONE);
            notesContent.setVisibility(View.VISIBLE);
            sl_play_id.setVisibility(View.GONE);
        }else if(type==1){//语音
            img_note_pic.setVisibility(View.GONE);
            notesContent.setVisibility(View.GONE);
            sl_play_id.setVisibility(View.VISIBLE);
            // Registers the play area as a child-click target, so taps reach the adapter's
            // item-child click listener rather than the row click.
            helper.addOnClickListener(R.id.ll_play_id);
            TextView tv_rectime_id=helper.getView(R.id.tv_rectime_id);
            if(mOnGetRecordTime!=null){
                mOnGetRecordTime.getRecordTime(tv_rectime_id,item.getFile_url(),item.getDuration());
            }
        }else if(type==2){
            notesContent.setVisibility(View.GONE);
            sl_play_id.setVisibility(View.GONE);
            img_note_pic.setVisibility(View.VISIBLE);
            // Appends an image-processing query asking for a 100 by 100 fill resize to the file
            // URL before loading it into the thumbnail view.
            GlideUtil.load(mContext,item.getFile_url()+"?x-oss-process=image/resize,m_fill,h_100,w_100",img_note_pic,GlideUtil.getNoteOptions());
        }
        // Status 2 gives a viewed label in half-transparent black (alpha 0x80) on blue, 1 gives a
        // sent label in white on purple, and every other value, including 0, gives a sending label
        // in white on green.
        if(status==2){
            statusText.setText("已查看");
            statusText.setTextColor(0x80000000);
            statusText.setBackgroundResource(R.drawable.text_status_blue);
            iv_headicon_id.setBackgroundResource(R.drawable.headbg_notes_blue);
        }else if(status==1){
            statusText.setText("已发送");
            statusText.setTextColor(0xffffffff);
            statusText.setBackgroundResource(R.drawable.text_status_purple);
            iv_headicon_id.setBackgroundResource(R.drawable.headbg_notes_purple);
        }else{
            statusText.setText("发送中");
            statusText.setTextColor(0xffffffff);
            statusText.setBackgroundResource(R.drawable.text_status_green);
            iv_headicon_id.setBackgroundResource(R.drawable.headbg_notes_green);
        }
        // Content is set even when the text view is hidden, so a voice or picture row also holds
        // the item's content text.
        notesContent.setText(item.getContent());
        // Renders as the send-to label, two spaces, then the model name; the date field below
        // shows the item's title.
        helper.setText(R.id.tv_device_name,"发送至  "+mModelName);
        helper.setText(R.id.tv_note_date,item.getTitle());
        //判断是否有回复
        LinearLayout ll_reply_id=helper.getView(R.id.ll_reply_id);
        // Only the value 1 shows the reply block; any other value hides it.
        if(item.getHas_reply()==1){
            ll_reply_id.setVisibility(View.VISIBLE);
            NotesData.ReplyDataBean replyBean = item.getReply();
            TextView notesContent1=helper.getView(R.id.tv_note1_content);
            TextView notesTime=helper.getView(R.id.tv_ctime_id);
            ShadowLayout sl_play1_id=helper.getView(R.id.sl_play1_id);
            // Reply type 0 is text; every other reply type takes the voice path, whereas the note
            // itself has a separate picture case.
            if(replyBean.getType()==0) {//文本
                notesContent1.setVisibility(View.VISIBLE);
                sl_play1_id.setVisibility(View.GONE);
                notesContent1.setText(replyBean.getContent());
            }else{//语音
                notesContent1.setVisibility(View.GONE);
                sl_play1_id.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.ll_play1_id);
                TextView tv_rectime_id=helper.getView(R.id.tv_rectime1_id);
                if(mOnGetRecordTime!=null){
                    mOnGetRecordTime.getRecordTime(tv_rectime_id,replyBean.getFile_url(),replyBean.getDuration());
                }
            }
            try {
                // create_time arrives as a string of seconds; for example "1600000000" becomes
                // 1600000000000 ms. A null or non-numeric value is caught and the time text is
                // cleared.
                long timestamp=Long.parseLong(replyBean.getCreate_time())*1000;
                java.util.Date date = new Date(timestamp);
                // Formats as month, day, two spaces, then 24-hour time, using the device's default
                // time zone.
                SimpleDateFormat format = new SimpleDateFormat("MM月dd日  HH:mm");
                notesTime.setText(format.format(date)); /*convert to a date format */
            } catch (Exception e) {
                e.printStackTrace();
                notesTime.setText("");
            }
        }else{
            ll_reply_id.setVisibility(View.GONE);
        }
    }

    /**
     * Set this before rows are bound; rows bound earlier get no duration text from it until they
     * are rebound.
     */
    public void setOnGetRecordTime(OnGetRecordTime onGetRecordTime) {
        mOnGetRecordTime = onGetRecordTime;
    }

    /**
     * Maps 0 to a sent label, 1 to an arrived label, and any other value to a viewed label.
     */
    private String getNotesStatus(int status){
        if(status==0){
            return "已发送";
        }else if(status==1){
            return "已到达";
        }else{
            return "已查看";
        }
    }

    /**
     * Implemented by the host to fill a voice row's duration view; the adapter calls it for the
     * note's voice file and again for a voice reply in the same row.
     */
    public interface OnGetRecordTime{
        void getRecordTime(TextView textView,String url,int duration);
    }
}
