// Stand-in for ColorTrackTabLayout (me.weyye.library.colortrackview, JitPack/JCenter only): not served by the registry; only the members this project calls.
package me.weyye.library.colortrackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/** A material TabLayout whose tabs get the horizontal padding set by setTabPaddingLeftAndRight. */
public class ColorTrackTabLayout extends TabLayout {
    private int tabPaddingLeft = -1;
    private int tabPaddingRight = -1;

    public ColorTrackTabLayout(Context context) {
        super(context);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabPaddingLeftAndRight(int left, int right) {
        tabPaddingLeft = left;
        tabPaddingRight = right;
        for (int i = 0; i < getTabCount(); i++) {
            applyPadding(getTabAt(i));
        }
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applyPadding(tab);
    }

    private void applyPadding(Tab tab) {
        if (tab == null || tab.view == null || tabPaddingLeft < 0) {
            return;
        }
        View view = tab.view;
        view.setPadding(tabPaddingLeft, view.getPaddingTop(), tabPaddingRight, view.getPaddingBottom());
    }
}
