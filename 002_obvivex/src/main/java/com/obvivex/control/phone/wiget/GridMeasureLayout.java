/*
 * Frame layout whose width is measured to fill the owning grid's content area, between its left
 * and right padding.
 */
package com.obvivex.control.phone.wiget;

import android.content.Context;
import android.widget.FrameLayout;

class GridMeasureLayout extends FrameLayout {
    final HeaderFooterGridView headerFooterGridView;

    public GridMeasureLayout(final HeaderFooterGridView headerFooterGridView, final Context context) {
        super(context);
        this.headerFooterGridView = headerFooterGridView;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Despite its name this is the width spec. A grid width of 720 with padding 16 and 16
        // gives 688, keeping the incoming mode. The height spec passes through unchanged.
        final int hMeasureSpec = MeasureSpec.makeMeasureSpec(this.headerFooterGridView.getMeasuredWidth()
                - this.headerFooterGridView.getPaddingLeft() - this.headerFooterGridView.getPaddingRight(),
                MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(hMeasureSpec, heightMeasureSpec);
    }
}
