/*
 * Extends ListView with an expanded flag; while the flag is set, measuring lets the list grow tall
 * enough to hold every row, and otherwise it measures as ListView does.
 */
package com.solvebex.geometry.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class ExpandedHeightListView extends ListView {

    boolean expanded = false;

    public ExpandedHeightListView(Context context) {
        super(context);
    }

    public ExpandedHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandedHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When expanded, measure with a very large height so all rows are laid out
        if (isExpanded()) {
            // A MeasureSpec keeps its mode in the top two bits, so the size is shifted right by
            // two to fit; AT_MOST with this bound lets ListView sum every row's height.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Storing the measured height keeps the full height for later layout passes.
            params.height = getMeasuredHeight();
        } else {
           super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public void setExpanded(boolean b){
        expanded = b;
    }
}
