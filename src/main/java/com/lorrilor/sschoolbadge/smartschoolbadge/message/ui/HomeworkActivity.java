/*
 * Shows homework entries for a student in a pull-to-refresh list, ten entries per page. initView
 * reads the intent extras, sets up the list and the refresh layout, and loads page 1. loadData
 * checks for a device id and a logged-in user, then asks the presenter for entries of type "2" at
 * currPage. Results come back through showData, which builds the adapter once and later appends
 * pages, or through showFailure. A pull-down refresh and reloadData both reset the page to 1 and
 * clear the adapter; the load-more callback advances the page.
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
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.NoticeInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter.HomeworkPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter.HomeworkAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TDevice;

import java.util.List;

/**
 * 作业界面
 */

public class HomeworkActivity extends BKMVPActivity<HomeworkPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    private HomeworkAdapter homeworkAdapter;

    /**入口动作*/
    private String mDid = "";
    private String mSchoolName = "";
    private String mTitle = "";
    private String mStudentId = "";

    /**
     * 1-based page number sent with each request; refresh and reload reset it to 1, and load-more
     * adds 1.
     */
    private int currPage = 1;

    @Override
    public HomeworkPresenter initPresenter(Context context) {
        return new HomeworkPresenter(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        super.initView();


        mDid = getIntent().getStringExtra("did");
        mSchoolName = getIntent().getStringExtra("schoolName");
        mStudentId = getIntent().getStringExtra("studentId");
        mTitle = getIntent().getStringExtra("title");

        // The title bar text changes only when the title extra is non-empty.
        if (!TextUtils.isEmpty(mTitle)){
            mTitleBar.setTitleText(mTitle);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, (int) (1 * TDevice.getDensity(this)), getResources().getColor(R.color.textColor_level3)));

        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this,true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(false);

        loadData();
    }

    public void showData(List<NoticeInfo> noticeInfos){
        // The spinner is stopped first, so every path below, including the early return, ends the
        // refresh.
        refreshLayout.endRefreshing();

        // Goes ahead when the adapter already holds rows or the new page is non-empty. For
        // example, an empty page 2 while 10 rows are shown enters this branch and returns quietly.
        // An empty first response with no adapter, or after clearData, shows the no-data view.
        if ((homeworkAdapter != null && homeworkAdapter.getData() != null && homeworkAdapter.getData().size() != 0) || (noticeInfos != null && noticeInfos.size() != 0)){
            if (homeworkAdapter == null){
                //第一次加载
                homeworkAdapter = new HomeworkAdapter(R.layout.item_homework,noticeInfos,this,mSchoolName);
                recyclerView.setAdapter(homeworkAdapter);
                homeworkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            }else {

                    if (noticeInfos == null || noticeInfos.size() == 0){
                        return;
                    }
                    // New pages are appended, so a refresh relies on clearData having run before
                    // the request.
                    homeworkAdapter.addData(noticeInfos);

            }
        }else {
            showNoDataView(getResources().getString(R.string.nosysteminfo));
        }
    }

    /**
     * errorMsg is not shown; the view always shows the generic failure text and stops the spinner.
     */
    public void showFailure(String errorMsg){
        showFailureView(getResources().getString(R.string.failloadagain),true);
        refreshLayout.endRefreshing();
    }

    public void dismissDialog(){
        dismissProgressDialog();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The page is reset and the rows are cleared before the request, so the response's addData
        // starts from an empty list.
        currPage = 1;

        if (homeworkAdapter != null){
            homeworkAdapter.clearData();
        }
        loadData();
    }


    public void showAddLoading(){
        showCustomLoading("正在加载");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currPage=1;
        if (homeworkAdapter != null){
            homeworkAdapter.clearData();
        }
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is raised before loadData; if loadData returns early, the raised value stays
        // for the next request.
        currPage++;
        loadData();
        return false;
    }

    private void loadData(){
        // With no did, a toast is shown; with no logged-in user, the spinner simply stops. Neither
        // case sends a request.
        if (TextUtils.isEmpty(mDid)){
            ToastUtils.showToast(this,getResources().getString(R.string.adddevicefirst));
            refreshLayout.endRefreshing();
            return;
        }

        if (UserHelper.instance().getUser() == null){
            refreshLayout.endRefreshing();
            return;
        }

        // The request uses the student id rather than did, with type "2", the current page and a
        // page size of 10.
        getPresenter().getNotice(mStudentId,"2",currPage,10);

    }

}
