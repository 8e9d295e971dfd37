/*
 * Shows notices for a student in a pull-to-refresh list, ten per page, following the same flow as
 * HomeworkActivity but asking for type "1". initView reads the intent extras, wires the list and
 * the refresh layout, and loads page 1. Each request goes through loadData's checks for a device
 * id and a logged-in user before reaching the presenter. showData creates the adapter from the
 * first non-empty page and appends later pages. Refresh and reloadData reset the page and clear
 * the rows, and load-more advances the page.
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
import com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter.NoticePresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter.NoticeAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TDevice;

import java.util.List;

/**
 * 通知界面
 */

public class NoticeActivity extends BKMVPActivity<NoticePresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    private NoticeAdapter noticeAdapter;

    /**入口动作*/
    private String mDid = "";
    private String mSchoolName = "";
    private String mTitle = "";
    private String mStudentId = "";

    /**
     * 1-based page number; refresh and reload set it back to 1, and load-more adds 1 before
     * requesting.
     */
    private int currPage = 1;

    @Override
    public NoticePresenter initPresenter(Context context) {
        return new NoticePresenter(context);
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

        // Without a non-empty title extra, the title bar keeps whatever text the base activity
        // set.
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
        // Ending the refresh first means the spinner stops even when the code below returns early.
        refreshLayout.endRefreshing();

        // Goes ahead if the adapter already has rows or this page has entries. For example, an
        // empty third page after 20 loaded rows returns quietly below. An empty first page, with
        // no adapter or after clearData, shows the no-data view.
        if ((noticeAdapter != null && noticeAdapter.getData() != null && noticeAdapter.getData().size() != 0) || (noticeInfos != null && noticeInfos.size() != 0)){
            if (noticeAdapter == null){
                //第一次加载
                noticeAdapter = new NoticeAdapter(R.layout.item_notice,noticeInfos,this,mSchoolName);
                recyclerView.setAdapter(noticeAdapter);
                noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            }else {

                    if (noticeInfos == null || noticeInfos.size() == 0){
                        return;
                    }
                    // Pages are appended, which is why refresh and reload clear the adapter before
                    // requesting.
                    noticeAdapter.addData(noticeInfos);

            }
        }else {
            showNoDataView(getResources().getString(R.string.nosysteminfo));
        }
    }

    /**
     * errorMsg goes unused; a generic failure text is shown and the spinner is stopped.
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
        // Resetting the page and clearing the rows first makes the next response fill an empty
        // list.
        currPage = 1;

        if (noticeAdapter != null){
            noticeAdapter.clearData();
        }
        loadData();
    }


    public void showAddLoading(){
        showCustomLoading("正在加载");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currPage=1;
        if (noticeAdapter != null){
            noticeAdapter.clearData();
        }
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before loadData; if loadData returns early, the next request still
        // uses the advanced page.
        currPage++;
        loadData();
        return false;
    }

    private void loadData(){
        // A missing did gives a toast and a missing user stops silently; neither sends a request,
        // and both stop the spinner.
        if (TextUtils.isEmpty(mDid)){
            ToastUtils.showToast(this,getResources().getString(R.string.adddevicefirst));
            refreshLayout.endRefreshing();
            return;
        }

        if (UserHelper.instance().getUser() == null){
            refreshLayout.endRefreshing();
            return;
        }

        // Notices are requested by student id with type "1", the current page and a page size of
        // 10.
        getPresenter().getNotice(mStudentId,"1",currPage,10);

    }

}
