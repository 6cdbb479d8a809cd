/*
 * Adapter for a RecyclerView that lists playlist names as rows from the small item layout and
 * marks the row at mCurIndex as current. Each bind stores the row's position as the TextView's
 * tag. The adapter is the click listener of every row and reads that tag back to tell its
 * OnRecyclerViewItemClickListener which position was tapped. setData and setCurIndex both redraw
 * all rows, since the current mark can move to any row.
 */
package com.dralatro.aliyunplayerlib.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.aliyunplayerlib.R;

import java.util.ArrayList;

public class PlayListAdapterSmall extends RecyclerView.Adapter implements View.OnClickListener {
  private ArrayList<String> mDataList;
  /**
   * Position of the current item; a value outside 0..size-1, such as -1, leaves no row marked.
   */
  private int mCurIndex = 0;
  private OnRecyclerViewItemClickListener mOnItemClickListener = null;

  //点击事件的回调接口
  public interface OnRecyclerViewItemClickListener {
    void onClick(View view, int position);
  }

  public PlayListAdapterSmall(ArrayList<String> dataList, int curIndex) {
    mDataList = dataList;
    mCurIndex = curIndex;
  }

  /**
   * Keeps the caller's list as given, so later changes to that list appear on the next bind.
   */
  public void setData(ArrayList<String> dataList, int curIndex) {
    mDataList = dataList;
    mCurIndex = curIndex;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ali_player_play_list_small, parent, false);
    return new ItemHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemHolder itemHolder = (ItemHolder)holder;
    // The tag carries the position to onClick; it is set on every bind because holders are
    // recycled across positions.
    itemHolder.tvName.setTag(position);
    itemHolder.tvName.setText(mDataList.get(position));
    // The current row is disabled and selected, every other row enabled: with mCurIndex 2, row 2
    // shows as selected and Android delivers no clicks to it.
    itemHolder.tvName.setEnabled(mCurIndex != position);
    itemHolder.tvName.setSelected(mCurIndex == position);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return mDataList != null ? mDataList.size() : 0;
  }

  @Override
  public long getItemId (int position) {
    return position;
  }

  public void setCurIndex(int index) {
    this.mCurIndex = index;
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }

  @Override
  public void onClick(View view) {
    final int position = (int) view.getTag();
    if (mOnItemClickListener != null) {
      mOnItemClickListener.onClick(view, position);
    }
  }

  public class ItemHolder extends RecyclerView.ViewHolder {
    public TextView tvName;

    public ItemHolder(View view) {
      super(view);
      tvName = view.findViewById(R.id.item_play_list_name);
      tvName.setOnClickListener(PlayListAdapterSmall.this);
    }
  }
}
