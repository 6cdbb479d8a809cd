/*
 * Orders PageTopicBean objects by descending similarity, so a sort using it puts the most similar
 * topics first.
 */
package com.dralatro.rbmanager.modeule.homework.mathjax;

import android.util.Log;

import com.dralatro.rbmanager.modeule.homework.model.bean.PageTopicBean;

import java.util.Comparator;

public class SimilarityComparator implements Comparator<PageTopicBean> {
    private static final String TAG = "SimilarityComparator";

    @Override
    public int compare(PageTopicBean o1, PageTopicBean o2) {
        //相似度降序
        double result = o2.getSimilarity() - o1.getSimilarity();
        Log.i(TAG, "compare: 1:  "+o2.getSimilarity()+"0:"+o1.getSimilarity() );
        if (result > 0) {
            return 1;
        } else if (result == 0) {
            return 0;
        } else {
            return -1;
        }

    }
}
