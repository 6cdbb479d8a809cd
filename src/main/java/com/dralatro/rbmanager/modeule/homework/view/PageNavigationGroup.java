/*
 * Hosts a PageNavigationView and drives it with a PageNavigationAdapter. The first call to
 * updateNavigation creates the adapter, and later calls only update its count and selection. A
 * click on a page item is turned into an absolute page number and passed to the registered
 * onNavigationChanged listener. The adapter's start position is saved with the view state and
 * restored into startPos, which is applied when the adapter is next created. updateNavigation
 * needs the view to be inflated first, because it uses the child found in onFinishInflate.
 */
package com.dralatro.rbmanager.modeule.homework.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.adapter.PageNavigationAdapter;

public  class PageNavigationGroup extends LinearLayout {

    private PageNavigationView mNavigationView;
    private PageNavigationAdapter mNavigationAdapter;
    private TextView mPriPageBtn;
    private TextView mNextPageBtn;
    /**
     * Start offset handed to the adapter when it is created; it is set from restored state and not
     * read again once the adapter exists.
     */
    private int startPos = 0;
    public static int current_pos = 0;
    public static int DSL = 2;
    public static int YD = 1;


    public PageNavigationGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default LayoutTransition animates children as they are added or removed.
        LayoutTransition transition = new LayoutTransition();
        setLayoutTransition(transition);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must hold a PageNavigationView with this id, or the cast or the listener call
        // fails.
        mNavigationView = (PageNavigationView) findViewById(R.id.navigation);
        mNavigationView.setOnNavigationClickListener(navigationClickListener);
    }


    PageNavigationView.NavigationClickListener navigationClickListener = new PageNavigationView.NavigationClickListener() {
        @Override
        public void onNavigationClick(int position) {
            // The view reports its child index, and adding the adapter's start position turns that
            // into a page number: index 2 with start 10 gives 12. Clicks only come from children
            // built from the adapter, so the adapter is set by this point.
            navigationChanged(position + mNavigationAdapter.getStartPos());
         }
    };


    private void navigationChanged(int position) {
        if(listener!=null){
            listener.onNavigationChanged(position);
        }
    }


    public void updateNavigation(int sum,int curItem,boolean withExtralExp,String extralExpName) {

         // An extra named item adds one slot: sum 5 with a non-empty name gives 6, and with an
         // empty name the count stays 5.
         if (withExtralExp && !TextUtils.isEmpty(extralExpName)){
            sum+=1;
        }
        if (mNavigationAdapter == null) {
            mNavigationAdapter = new PageNavigationAdapter(getContext(), sum,withExtralExp,extralExpName);
            mNavigationAdapter.setStartPos(startPos);
            mNavigationAdapter.setSelected(curItem);
            // Setting the adapter triggers the view's changed(), which builds the items.
            mNavigationView.setAdapter(mNavigationAdapter);
        } else {
            mNavigationAdapter.updateData(sum);
            mNavigationAdapter.setSelected(curItem);
            // Notifying makes the view rebuild or trim its children and mark the new selection.
            mNavigationAdapter.notifyDataSetChanged();
        }

    }

    onNavigationChanged listener;

    public interface onNavigationChanged {
         void onNavigationChanged(int pos);
    }

    public void setOnNavigationChangedListener(onNavigationChanged onNavigationChanged) {
        this.listener = onNavigationChanged;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        if (mNavigationAdapter != null) {
            savedState.startPos = mNavigationAdapter.getStartPos();
        }
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only affects an adapter created after this; an existing adapter keeps its own start
        // position.
        startPos = savedState.startPos;
    }

    public static class SavedState extends View.BaseSavedState {
        int startPos = 0;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            startPos = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written after the super state, matching the read order in the Parcel constructor.
            out.writeInt(startPos);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
