package com.lorrilor.sschoolbadge.smartschoolbadge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * recyclerview-swipe's SwipeMenuRecyclerView with the swipe switches the member list calls: rows
 * that cannot be swiped open (setSwipeDisable) and the switch for every row (setSwipeEnable). The
 * menu item listener is taken once, before the adapter, as the library requires; a list shown
 * again hands the same listener and keeps it.
 */
public class SwipeMenuRecyclerView extends com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView {
    private final Set<Integer> disabled = new HashSet<>();
    private boolean swipeEnable = true;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The row at this item position (headers not counted) does not open its swipe menu. */
    public void setSwipeDisable(int position) {
        disabled.add(position);
        requestLayout();
    }

    /** Whether any row opens its swipe menu. */
    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
        requestLayout();
    }

    @Override
    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        if (getOriginAdapter() == null) {
            super.setSwipeMenuItemClickListener(listener);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuLayout) {
                int position = getChildAdapterPosition(child) - getHeaderItemCount();
                ((SwipeMenuLayout) child).setSwipeEnable(swipeEnable && !disabled.contains(position));
            }
        }
    }
}
