/*
 * Builds a list of areas with phone codes from a JSON asset, adds a pinyin spelling and an initial
 * letter to each entry, sorts the entries and shows them in a ListView. Touching a letter on the
 * side bar scrolls to the first area with that initial. Tapping an area returns its name and code
 * to the calling activity as an OK result and closes the screen.
 */
package com.dralatro.rbmanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dlong.rep.dlsidebar.DLSideBar;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.entity.AreaPhoneBean;
import com.dralatro.rbmanager.ui.adapter.AreaCodeAdapter;
import com.dralatro.rbmanager.util.PinyinUtil;
import com.dralatro.rbmanager.util.ReadAssetsJsonUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

/**
 * 地区选择界面
 */

public class AreaSelectActivity extends BaseActivity {
    /**
     * The beans list is created up front so the adapter can be built before any data is loaded.
     */
    private ListView lvArea;
    private DLSideBar sbIndex;
    private AreaCodeAdapter mAdapter;
    private ArrayList<AreaPhoneBean> mBeans = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter; all data comes from the local asset.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_area_select;
    }

    @Override
    public void initView() {
        super.initView();

        lvArea = (ListView) findViewById(R.id.lv_area);
        sbIndex = findViewById(R.id.sb_index);

        lvArea.setVerticalScrollBarEnabled(false);
        lvArea.setFastScrollEnabled(false);



        // The adapter starts out over the still-empty list; initData fills that list and then
        // notifies the adapter.
        mAdapter = new AreaCodeAdapter(mContext, mBeans);
        lvArea.setAdapter(mAdapter);

        lvArea.setOnItemClickListener(mItemClickListener);
        sbIndex.setOnTouchingLetterChangedListener(mSBTouchListener);
    }

    @Override
    public void initData() {
        super.initData();
        // Clearing first keeps repeated loads from duplicating entries.
        mBeans.clear();
        JSONArray jsonArray = ReadAssetsJsonUtil.getJSONArray(getResources().getString(R.string.area_select_json_name), mContext);
        // A missing or unreadable asset becomes an empty array, so the list simply stays empty.
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            AreaPhoneBean bean = new AreaPhoneBean();
            bean.name = jsonArray.optJSONObject(i).optString("zh");
            // The initial letter is taken from the first character of the Chinese name; the side
            // bar matches against it.
            bean.fisrtSpell = PinyinUtil.getFirstSpell(bean.name.substring(0, 1));
            bean.name_py = PinyinUtil.getPinYin(bean.name);
            bean.code = jsonArray.optJSONObject(i).optString("code");
            bean.locale = jsonArray.optJSONObject(i).optString("locale");
            bean.en_name = jsonArray.optJSONObject(i).optString("en");
            mBeans.add(bean);
        }
        // Sorting by pinyin groups entries by initial, so the side-bar search finds the first
        // entry of each letter.
        Collections.sort(mBeans, new AreaPhoneBean.ComparatorPY());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The bean is read from the adapter's list at the tapped position, so it matches what
            // is displayed.
            AreaPhoneBean bean = (AreaPhoneBean) mAdapter.getList().get(position);
            Intent intent = new Intent();
            // The caller reads the result back under the keys "AreaName" and "AreaCode".
            intent.putExtra("AreaName", bean.name);
            intent.putExtra("AreaCode", bean.code);
            Log.i("AdapterView", "onItemClick: "+intent);
            setResult(Activity.RESULT_OK, intent);
            finish();

        }
    };

    private DLSideBar.OnTouchingLetterChangedListener mSBTouchListener = new DLSideBar.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            // Nothing is loaded yet, so there is nothing to scroll to.
            if (mBeans.size() <= 0) {
                return;
            }

            for (int i = 0; i < mBeans.size(); i++) {
                // A linear scan with a case-insensitive match; for example, if the first "B" entry
                // sits at index 5, touching "B" selects row 5. A letter with no match leaves the
                // list where it is.
                if (mBeans.get(i).fisrtSpell.compareToIgnoreCase(s) == 0) {
                    lvArea.setSelection(i);
                    return;
                }
            }
        }
    };
}
