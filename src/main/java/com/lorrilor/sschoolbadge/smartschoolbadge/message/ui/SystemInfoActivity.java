/*
 * Shows a paged list of system messages for one device and the current user. initView reads the
 * device id and school name from the launching intent, sets up the list and pull-down refresh,
 * then calls loadData, which asks the presenter for page currPage with ten items per page. Results
 * come back through showData, which builds the adapter on the first non-empty page and appends
 * later pages. showFailure, dismissDialog and showAddLoading let the presenter drive the failure
 * view and the progress indicators. Refresh and reload both reset currPage to 1 and empty the
 * adapter before loading again.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.base.RecycleViewDivider;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.UserHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SystemInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter.SystemInfoPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter.SystemInfoAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TDevice;

import java.util.List;

public class SystemInfoActivity extends BKMVPActivity<SystemInfoPresenter> implements
        BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    private SystemInfoAdapter systemInfoAdapter;

    /**
     * Device id from the intent; while it is empty or null, loadData only shows a toast and sends
     * no request.
     */
    private String mDid = "";

    private String mSchoolName = "";

    /**
     * One-based page number sent to the presenter; reset to 1 on refresh and reload, and raised by
     * one on load-more.
     */
    private int currPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_systeminfo);
        // Fills the @BindView fields recyclerView and refreshLayout, which stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public SystemInfoPresenter initPresenter(Context context) {
        return new SystemInfoPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(R.string.systeminfo);
        // getStringExtra returns null when the extra is absent, so mDid and mSchoolName can become
        // null despite their empty defaults.
        mDid = getIntent().getStringExtra("did");
        mSchoolName = getIntent().getStringExtra("schoolName");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is one dp thick: 1 times the screen density, so 3 px at density 3.0.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                (int) (1 * TDevice.getDensity(this)), getResources().getColor(R.color.textColor_level3)));

        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(false);

        loadData();
    }

    public void showData(List<SystemInfo> systemInfos) {
        refreshLayout.endRefreshing();
        // The list is kept when either the adapter already holds items or the new page has some;
        // the no-data view appears only when both are empty.
        if ((systemInfoAdapter != null && systemInfoAdapter.getData() != null && systemInfoAdapter.getData()
                .size() != 0) ||
                (systemInfos != null && systemInfos.size() != 0)) {
            if (systemInfoAdapter == null) {
                // On the first non-empty page the adapter is created around this list and
                // attached, and mSchoolName is handed to it for the rows.
                systemInfoAdapter = new SystemInfoAdapter(R.layout.item_systeminfo, systemInfos, this, mSchoolName);
                recyclerView.setAdapter(systemInfoAdapter);

                systemInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            } else {
                // An empty page arriving after earlier pages leaves the shown list as it is.
                if (systemInfos == null || systemInfos.size() == 0) {
                    return;
                }
                systemInfoAdapter.addData(systemInfos);
            }
        } else {
            showNoDataView(getResources().getString(R.string.nosysteminfo));
        }
    }

    public void showFailure(String error) {
        showFailureView(getResources().getString(R.string.failloadagain), true);
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Starts over from the first page and drops the shown items, so the reloaded page is not
        // appended after them.
        currPage = 1;
        if (systemInfoAdapter != null) {
            systemInfoAdapter.clearData();
        }
        loadData();
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currPage = 1;
        if (systemInfoAdapter != null) {
            systemInfoAdapter.clearData();
        }
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Moves to the next page; showData then appends it to the existing adapter.
        currPage++;
        loadData();
        return false;
    }

    private void loadData() {
        if (TextUtils.isEmpty(mDid)) {
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        // With no signed-in user, no request is sent and no message is shown.
        if (UserHelper.instance().getUser() == null) {
            return;
        }
        // The user id is sent as a decimal string, and the page size is fixed at 10.
        getPresenter().getSystemInfo(mDid, UserHelper.instance().getUser().getId() + "", currPage, 10);
    }
}
