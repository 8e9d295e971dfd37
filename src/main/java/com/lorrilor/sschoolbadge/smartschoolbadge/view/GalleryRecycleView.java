/*
 * A RecyclerView that snaps items to its horizontal centre, using a LinearSnapHelper plus a
 * decoration that pads the outer edges. Every scroll step and layout pass rescales and fades the
 * children in transformChildren. Three paths set currentPosition: a tap, the scroll coming to
 * rest, and scrollToPosition. The first two pass through select, which calls the listener only
 * when the position changes. scrollToPosition sets a one-shot flag, and onLayout acts on it by
 * posting an exact centring scroll.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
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
    /**
     * Decides which child counts as the middle one and how far any child is from the centre; both
     * snapping and taps rely on it.
     */
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private boolean canAlpha;
    private boolean canScale;
    private float baseScale = 1f;
    private float baseAlpha = 1f;
    private int currentPosition;
    /**
     * Set by scrollToPosition and cleared by the next onLayout, so each call centres the item only
     * once.
     */
    private boolean centreAfterLayout;
    private OnViewSelectedListener onViewSelectedListener;

    public GalleryRecycleView(Context context) {
        this(context, null);
    }

    public GalleryRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
        // Room before the first and after the last item, so that each can reach the middle.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                // Half the free width around one item, taken from its layout-param width, so item
                // views need an exact pixel width; for example, a parent 1080 wide with items 600
                // wide gives 240 px on each side.
                int side = (parent.getWidth() - view.getLayoutParams().width) / 2;
                int position = parent.getChildAdapterPosition(view);
                // Only the first and last adapter positions get padding; a list with one item
                // gives that item both sides.
                outRect.left = position == 0 ? side : 0;
                outRect.right = position == state.getItemCount() - 1 ? side : 0;
            }
        });
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // This is reassigned on every attach and replaces any click listener the adapter
                // put on the item view.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The x and y offsets that would bring this child's centre to the view's
                        // centre.
                        int[] distance = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), v);
                        smoothScrollBy(distance[0], distance[1]);
                        // Selects at once, before the scroll ends. When the scroll goes idle, the
                        // same position is found and select skips it, so the listener fires only
                        // once.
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

    /**
     * Goes through the overridden scrollToPosition, so the position is recorded and centred after
     * layout.
     */
    public void setSelectPosition(int position) {
        scrollToPosition(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnViewSelectedListener(OnViewSelectedListener onViewSelectedListener) {
        this.onViewSelectedListener = onViewSelectedListener;
    }

    /** Brings the item to the middle (after the next layout) and makes it the current one. */
    @Override
    public void scrollToPosition(int position) {
        // Recorded without calling select, so no listener call follows for this position, and a
        // later snap to it stays silent too.
        currentPosition = position;
        centreAfterLayout = true;
        // The super call only brings the item on screen; the runnable posted from onLayout then
        // centres it.
        super.scrollToPosition(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            // The child nearest the centre, which is the one the snap helper settles on.
            View middle = snapHelper.findSnapView(getLayoutManager());
            if (middle != null) {
                select(middle);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Rescales on every scroll step, so sizes follow positions continuously.
        transformChildren();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Also runs on layout, so the first frame and data changes get the transform without any
        // scrolling.
        transformChildren();
        if (centreAfterLayout) {
            centreAfterLayout = false;
            // Posted so that it runs after this layout pass, when child positions are final;
            // scrollBy jumps with no animation.
            post(new Runnable() {
                @Override
                public void run() {
                    View current = getLayoutManager().findViewByPosition(currentPosition);
                    // Null when the recorded position is not laid out, for example out of range;
                    // in that case no centring happens.
                    if (current != null) {
                        int[] distance = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), current);
                        scrollBy(distance[0], distance[1]);
                    }
                }
            });
        }
    }

    private void select(View view) {
        int position = getChildAdapterPosition(view);
        // NO_POSITION comes back for views being removed or not yet bound; repeated selection of
        // the same position is ignored.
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
            // Skips children not yet measured, whose zero width would make the division below
            // meaningless.
            if (child.getWidth() == 0) {
                continue;
            }
            // The distance of the child's centre from the middle, measured in item widths and
            // capped at 1; for example, 300 px off for an item 600 wide gives 0.5.
            float fraction = Math.min(1f, Math.abs((child.getLeft() + child.getRight()) / 2f - middle) / child.getWidth());
            if (canScale) {
                // Linear from 1 at the middle down to baseScale at one item width; baseScale 0.8
                // at fraction 0.5 gives 0.9.
                float scale = 1f - (1f - baseScale) * fraction;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            if (canAlpha) {
                // Alpha works the same way: baseAlpha 0.4 at fraction 0.5 gives 0.7.
                child.setAlpha(1f - (1f - baseAlpha) * fraction);
            }
        }
    }

    /**
     * Called for taps and for scrolls that settle, only when the selected position actually
     * changes.
     */
    public interface OnViewSelectedListener {
        void onSelected(View view, int position);
    }
}
