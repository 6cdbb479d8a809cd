/*
 * Reuses the library's preview-with-delete screen for viewing images, hiding its delete button
 * after the parent has built the layout so nothing can be removed.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.dralatro.rbmanager.R;

/**
 * 图片预览，不允许删除图片
 */
public class ImagePreviewNoDelActivity extends ImagePreviewDelActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView mBtnDel = findViewById(R.id.btn_del);
        mBtnDel.setVisibility(View.INVISIBLE);
    }
}
