/*
 * Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout), which no registry serves: the
 * normal style, a line of text for the header ("下拉刷新" / "释放更新" / "加载中...") and footer.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {

    private TextView header;
    private TextView footer;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (header == null) {
            header = line("下拉刷新");
        }
        return header;
    }

    @Override
    public View getLoadMoreFooterView() {
        if (footer == null) {
            footer = line("加载中...");
        }
        return footer;
    }

    @Override
    public void changeToReleaseRefresh(boolean release) {
        header.setText(release ? "释放更新" : "下拉刷新");
    }

    @Override
    public void changeToRefreshing() {
        header.setText("加载中...");
    }

    /**
     * Header and footer are plain centred text only; the library's normal style also shows an
     * arrow and a spinning progress image.
     */
    private TextView line(String text) {
        TextView view = new TextView(mContext);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }
}
