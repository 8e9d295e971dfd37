package com.lorrilor.sschoolbadge.smartschoolbadge.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal gallery: the item in the middle is the selected one; items further from the middle
 * are drawn smaller and fainter (down to the base scale and alpha). Scrolling snaps an item to the
 * middle and selects it; tapping an item scrolls it to the middle and selects it.
 */
public class GalleryRecycleView extends RecyclerView {
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private boolean canAlpha;
    private boolean canScale;
    private float baseScale = 1f;
    private float baseAlpha = 1f;
    private int currentPosition;
    private OnViewSelectedListener onViewSelectedListener;

    public GalleryRecycleView(Context context) {
        this(context, null);
    }

    public GalleryRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int[] distance = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), v);
                        smoothScrollBy(distance[0], distance[1]);
                        select(v);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setCanAlpha(boolean canAlpha) {
        this.canAlpha = canAlpha;
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    public void setBaseScale(float baseScale) {
        this.baseScale = baseScale;
    }

    public void setBaseAlpha(float baseAlpha) {
        this.baseAlpha = baseAlpha;
    }

    public void setSelectPosition(int position) {
        scrollToPosition(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnViewSelectedListener(OnViewSelectedListener onViewSelectedListener) {
        this.onViewSelectedListener = onViewSelectedListener;
    }

    /** Brings the item to the middle and makes it the current one. */
    @Override
    public void scrollToPosition(int position) {
        currentPosition = position;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            super.scrollToPosition(position);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View middle = snapHelper.findSnapView(getLayoutManager());
            if (middle != null) {
                select(middle);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformChildren();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            // Padding of half the free width lets the first and the last item reach the middle.
            int padding = (getWidth() - getChildAt(0).getWidth()) / 2;
            if (padding != getPaddingLeft()) {
                setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
                scrollToPosition(currentPosition);
            }
        }
        transformChildren();
    }

    private void select(View view) {
        int position = getChildAdapterPosition(view);
        if (position != NO_POSITION && position != currentPosition) {
            currentPosition = position;
            if (onViewSelectedListener != null) {
                onViewSelectedListener.onSelected(view, position);
            }
        }
    }

    private void transformChildren() {
        float middle = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float fraction = Math.min(1f, Math.abs((child.getLeft() + child.getRight()) / 2f - middle) / child.getWidth());
            if (canScale) {
                float scale = 1f - (1f - baseScale) * fraction;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            if (canAlpha) {
                child.setAlpha(1f - (1f - baseAlpha) * fraction);
            }
        }
    }

    public interface OnViewSelectedListener {
        void onSelected(View view, int position);
    }
}
