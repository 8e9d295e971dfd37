/*
 * Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout), which no registry serves: the
 * look of the refresh header and the load-more footer, and whether load-more is on at all.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.View;

public abstract class BGARefreshViewHolder {

    protected final Context mContext;
    private final boolean loadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        loadingMoreEnabled = isLoadingMoreEnabled;
    }

    boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    /** The header shown above the content while pulling down and refreshing. */
    public abstract View getRefreshHeaderView();

    /** The footer shown below the content while loading more. */
    public abstract View getLoadMoreFooterView();

    /** Called as the pull passes the refresh threshold (true) or falls back below it (false). */
    public abstract void changeToReleaseRefresh(boolean release);

    public abstract void changeToRefreshing();
}
