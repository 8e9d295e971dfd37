package com.lorrilor.sschoolbadge.smartschoolbadge.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider of the given thickness and colour beside each item. Orientation 0 draws a line
 * under each row; any other value draws one to the right of each item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mHeight;
    private final Paint mPaint = new Paint();

    public RecycleViewDivider(Context context, int orientation, int height, @ColorInt int color) {
        mOrientation = orientation;
        mHeight = height;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == 0) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, mHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mHeight, child.getBottom(), mPaint);
            }
        }
    }
}
