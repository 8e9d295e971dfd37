/*
 * Lists the current device's student grades in a RecyclerView inside a BGARefreshLayout, fetching
 * pages of 6 through GradePresenter. Pull-down refresh and reloadData reset currPage to 1, clear
 * the adapter and call loadData. Load-more advances currPage before calling it. showData creates
 * the adapter on the first non-empty result and appends later pages to it, or shows a no-data view
 * when both the adapter and the new list are empty. Failures show a retry view and stop the
 * refresh animation.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.GradeInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter.GradePresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter.GradeAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TDevice;

import java.util.List;

public class GradeActivity extends BKMVPActivity<GradePresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    private GradeAdapter mGradeAdapter;
    /**
     * This 1-based page number goes to the presenter as a string; the first request in initView
     * uses "1" directly.
     */
    private int currPage = 1;
    private GradeAdapter gradeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(R.string.grade);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is one density unit thick, so on a screen with density 3 it is 3 pixels.
        recyclerView.addItemDecoration(new RecycleViewDivider(GradeActivity.this,
                LinearLayoutManager.HORIZONTAL,
                (int) (TDevice.getDensity(this) * 1),
                getResources().getColor(R.color.textColor_level3)));
        //设置监听
        refreshLayout.setDelegate(this);
        //启用下拉刷新
        refreshLayout.setPullDownRefreshEnable(true);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The load-more footer is hidden, so new pages come only from pull-down refresh and reload
        // in this screen.
        refreshLayout.setIsShowLoadingMoreView(false);
        if (DeviceHelper.instance().getCurrentDev() != null) {
            // The student ID is joined to an empty string so it is sent as a String, along with
            // page "1" and page size "6".
            getPresenter().getGrade("" + DeviceHelper.instance().getCurrentDev().getStudentId(), "1", "6", true);
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
        }
    }

    @Override
    public GradePresenter initPresenter(Context context) {
        return new GradePresenter(context);
    }


    public void showData(List<GradeInfo> gradeInfoList) {
        refreshLayout.endRefreshing();
        // Results are shown if the adapter already holds items or the new list is non-empty. For
        // example, after a refresh clears the adapter and the server returns 0 items, both checks
        // fail and the no-data view appears.
        if (gradeAdapter != null && gradeAdapter.getData() != null && gradeAdapter.getData().size() != 0 || (gradeInfoList != null && gradeInfoList.size() != 0)) {
            if (gradeAdapter == null) {
                gradeAdapter = new GradeAdapter(R.layout.item_grade_me, gradeInfoList, this);
                recyclerView.setAdapter(gradeAdapter);
                gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
            } else {
                if (gradeInfoList != null && gradeInfoList.size() != 0) {
                    gradeAdapter.addData(gradeInfoList);
                } else {
                    // An empty page leaves existing rows as they are instead of switching to the
                    // no-data view.
                    return;
                }
            }
        } else {
            showNoDataView(getResources().getString(R.string.nograde));
        }
    }

    public void showFailure(String msg) {
        // The failure view is shown with retry set to true, and refreshing is stopped so the
        // pull-down spinner does not keep running.
        showFailureView(getResources().getString(R.string.failloadagain), true);
        refreshLayout.endRefreshing();

    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // This follows the same reset steps as pull-down refresh, so a retry after failure starts
        // again from page 1 with an empty list.
        currPage = 1;
        if (gradeAdapter != null) {
            gradeAdapter.clearData();
        }
        loadData();
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currPage = 1;
        if (gradeAdapter != null) {
            gradeAdapter.clearData();
        }
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page number is raised before the request, so the next request asks for the page
        // after the last one loaded.
        currPage++;
        loadData();
        return false;
    }
    private void loadData() {
        if (DeviceHelper.instance().getCurrentDev() == null) {
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
        } else {
            getPresenter().getGrade("" + DeviceHelper.instance().getCurrentDev().getStudentId(), "" + currPage, "6", true);
        }
    }
}
