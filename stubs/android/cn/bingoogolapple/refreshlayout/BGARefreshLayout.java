/*
 * Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout), which no registry serves: a
 * layout around one content view (e.g. a RecyclerView). Dragging down while the content is at its
 * top, past a threshold, starts a refresh; dragging up while it is at its bottom, or a scroll of a
 * RecyclerView content that comes to rest at the bottom, asks the delegate to load more. A delegate
 * that answers true is loading; no further load-more is asked until endLoadingMore().
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * This stub extends FrameLayout, so the header and footer lie over the content; the library's
 * layout is a vertical LinearLayout that stacks them above and below it.
 */
public class BGARefreshLayout extends FrameLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** true: loading started, no more load-more requests until endLoadingMore(). */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private static final int PULL_NONE = 0, PULL_DOWN = 1, PULL_UP = 2;

    private final int touchSlop;
    /** Pull distance (px, half the finger's travel) at which letting go refreshes. */
    private final float refreshDistance;
    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder viewHolder;
    private View content;
    private View header;
    private View footer;
    private boolean pullDownRefreshEnable = true;
    private boolean showLoadingMoreView = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int pull = PULL_NONE;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && canLoadMore()) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setPullDownRefreshEnable(boolean enable) {
        pullDownRefreshEnable = enable;
    }

    public void setIsShowLoadingMoreView(boolean show) {
        showLoadingMoreView = show;
    }

    /** Puts the holder's header at the top and its footer at the bottom, both hidden until used. */
    public void setRefreshViewHolder(BGARefreshViewHolder holder) {
        removeView(header);
        removeView(footer);
        viewHolder = holder;
        header = holder.getRefreshHeaderView();
        footer = holder.getLoadMoreFooterView();
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void beginRefreshing() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (viewHolder != null) {
            header.setVisibility(VISIBLE);
            viewHolder.changeToRefreshing();
        }
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        if (refreshing) {
            refreshing = false;
            if (header != null) {
                header.setVisibility(GONE);
            }
        }
    }

    public void endLoadingMore() {
        if (loadingMore) {
            loadingMore = false;
            if (footer != null) {
                footer.setVisibility(GONE);
            }
        }
    }

    private void beginLoadingMore() {
        if (delegate != null && delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            loadingMore = true;
            if (showLoadingMoreView) {
                footer.setVisibility(VISIBLE);
            }
        }
    }

    private boolean canRefresh() {
        return pullDownRefreshEnable && viewHolder != null && !refreshing && content != null
                && !content.canScrollVertically(-1);
    }

    private boolean canLoadMore() {
        if (viewHolder == null || !viewHolder.isLoadingMoreEnabled() || refreshing || loadingMore
                || content == null || content.canScrollVertically(1)) {
            return false;
        }
        if (content instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) content).getAdapter();
            return adapter != null && adapter.getItemCount() > 0;
        }
        return true;
    }

    /** Decides from the finger's travel whether this is a pull down or a pull up. */
    private void detectPull(float dy) {
        if (dy > touchSlop && canRefresh()) {
            pull = PULL_DOWN;
        } else if (dy < -touchSlop && canLoadMore()) {
            pull = PULL_UP;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = PULL_NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == PULL_NONE) {
            detectPull(ev.getY() - downY);
        }
        return pull != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float distance = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == PULL_NONE) {
                    detectPull(ev.getY() - downY);
                }
                if (pull == PULL_DOWN) {
                    // Only the header's visibility and text change during a pull, and neither
                    // header nor content follows the finger; the library slides its header by
                    // changing its top padding.
                    header.setVisibility(VISIBLE);
                    viewHolder.changeToReleaseRefresh(distance >= refreshDistance);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (pull == PULL_DOWN) {
                    if (up && distance >= refreshDistance) {
                        beginRefreshing();
                    } else {
                        header.setVisibility(GONE);
                    }
                } else if (pull == PULL_UP && up) {
                    beginLoadingMore();
                }
                pull = PULL_NONE;
                break;
        }
        return true;
    }
}
