/*
 * Draws each area as tag, name and code, reusing rows through a ViewHolder kept in the row's tag.
 * Group edges are found per row by comparing fisrtSpell with the neighbours above and below. The
 * list must therefore already hold each letter's entries together.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.AreaPhoneBean;

import java.util.List;

/**
 * ListView adapter over the caller's list of areas, sorted by pinyin. The first row of each
 * first-letter group shows that letter as its tag, and the last row of a group hides its line.
 */
public class AreaCodeAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<AreaPhoneBean> mBeans;

    public AreaCodeAdapter(Context context, List<AreaPhoneBean> beans) {
        mContext = context;
        mBeans = beans;
    }

    /**
     * Returns the live list, not a copy; changes to it show after notifyDataSetChanged.
     */
    public List<AreaPhoneBean> getList() {
        return mBeans;
    }

    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no row to recycle, inflates one and caches its four views in a ViewHolder on the
        // tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.area_adapter_item, parent, false);
            holder = new ViewHolder();
            holder.tag = convertView.findViewById(R.id.txt_tag);
            holder.name = convertView.findViewById(R.id.txt_name);
            holder.num = convertView.findViewById(R.id.txt_num);
            holder.line = convertView.findViewById(R.id.img_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AreaPhoneBean bean = mBeans.get(position);
        // With fisrtSpell a, a, b: row 0 is first by position, row 1 is not because row 0 shares
        // a, and row 2 is because a differs from b.
        boolean firstOfGroup = position == 0 || !sameGroup(mBeans.get(position - 1), bean);
        // In the same list, row 1 is last of group a because the next row is b, so it hides its
        // line; row 2 is last by position.
        boolean lastOfGroup = position == mBeans.size() - 1 || !sameGroup(bean, mBeans.get(position + 1));
        holder.tag.setVisibility(firstOfGroup ? View.VISIBLE : View.GONE);
        // A null fisrtSpell shows an empty tag; toUpperCase uses the default locale.
        holder.tag.setText(bean.fisrtSpell == null ? "" : bean.fisrtSpell.toUpperCase());
        holder.name.setText(bean.name);
        holder.num.setText(bean.code);
        holder.line.setVisibility(lastOfGroup ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private static boolean sameGroup(AreaPhoneBean a, AreaPhoneBean b) {
        // Case-insensitive, and false whenever a's fisrtSpell is null. Since
        // equalsIgnoreCase(null) is also false, a row with a null fisrtSpell forms a group of its
        // own: its tag shows and its line hides.
        return a.fisrtSpell != null && a.fisrtSpell.equalsIgnoreCase(b.fisrtSpell);
    }

    private static class ViewHolder {
        private TextView tag;
        private TextView name;
        private TextView num;
        private ImageView line;
    }
}
