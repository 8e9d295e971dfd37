/*
 * Shows a paged list of sport records for the student bound to the device id from the intent, with
 * pull-to-refresh. The student id is found by matching that did in DeviceHelper's device list, and
 * pages of six are then requested from the presenter: page 1 from initView or initSportInfo, later
 * pages from getMoreSportInfo with currPage. showData creates the adapter from the first non-empty
 * batch and appends later ones, while refresh and reload reset currPage to 1 and clear the adapter
 * first. Without a did, initView and reloadData show a toast and make no request.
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
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SportInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter.SportInfoPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter.SportInfoAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TDevice;

import java.util.List;

public class SportInfoActivity extends BKMVPActivity<SportInfoPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    private SportInfoAdapter sportInfoAdapter;

    /**
     * Page last requested; load-more increments it before asking, while refresh and reload reset
     * it to 1.
     */
    private int currPage = 1;
    private String mDid = "";
    private String mStudentId = "";
    private String mSchoolName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sportinfo);
        ButterKnife.bind(this);
    }



    @Override
    public SportInfoPresenter initPresenter(Context context) {
        return new SportInfoPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();

        mTitleBar.setTitleText(R.string.stateofsports);

        mDid = getIntent().getStringExtra("did");
        mSchoolName = getIntent().getStringExtra("schoolName");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider thickness is density × 1 cut to an int, e.g. density 2.75 gives a 2 px line.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL,
                (int) (TDevice.getDensity(this) * 1), this.getResources().getColor(R.color.textColor_level3)));


        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        refreshLayout.setIsShowLoadingMoreView(false);

        if (TextUtils.isEmpty(mDid)) {
            ToastUtils.showToast(this,getResources().getString(R.string.adddevicefirst));
            return;
        }

        // Scans every device; if several share the did the last match wins, and if none does
        // mStudentId stays "", so the request goes out with an empty id.
        List<MdlGetDevice> list = DeviceHelper.instance().getDevices();
        for (int i = 0; i < list.size(); i++) {
            MdlGetDevice item = list.get(i);
            if (TextUtils.equals(mDid, item.getDid())) {
                mStudentId = "" + item.getStudentId();
            }
        }

        // Same first-page request as initSportInfo: page "1", size "6" and true, whereas
        // getMoreSportInfo passes false.
        getPresenter().getSportInfo("" + mStudentId, "1", "6",true);

    }

    /**
     * 显示数据
     * @param datas
     */
    public void showData(List<SportInfo> datas) {
        refreshLayout.endRefreshing();
        // The empty view appears only when nothing is listed yet and the new batch is empty too;
        // an empty later page returns without touching the rows already shown.
        if ((sportInfoAdapter == null || sportInfoAdapter.getData() == null || sportInfoAdapter.getData().size() == 0) && (datas == null || datas.size() == 0)) {
            showNoDataView(getResources().getString(R.string.nostateofsports));
            return;
        }

        if (sportInfoAdapter == null) {
            // The first non-empty batch becomes the adapter's data; the click listener does
            // nothing.
            sportInfoAdapter = new SportInfoAdapter(R.layout.item_sportinfo, datas, this);
            recyclerView.setAdapter(sportInfoAdapter);

            sportInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        } else {
            if (datas == null || datas.size() == 0) {
                return;
            }
            // Later batches are appended, so callers must clear the adapter before requesting page
            // 1 again or rows repeat.
            sportInfoAdapter.addData(datas);
        }
    }


    /**
     * 加载失败，重新加载
     * @param error
     */
    public void showFailure(String error) {
        showFailureView(getResources().getString(R.string.failloadagain), true);
        // Ends the pull-down animation as well, since no data arrives to trigger it in showData.
        refreshLayout.endRefreshing();
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        currPage = 1;
        if (TextUtils.isEmpty(mDid)) {
            ToastUtils.showToast(this,getResources().getString(R.string.adddevicefirst));
            return;
        }
        // The page counter is reset and the list cleared before requesting page 1, so showData
        // starts a new list instead of appending to old rows.
        if (sportInfoAdapter != null) {
            sportInfoAdapter.clearData();
        }
        initSportInfo();
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }


    /**
     * 加载第一页运动状态
     */
    private void initSportInfo() {
        getPresenter().getSportInfo("" + mStudentId, "1", "6",true);
    }


    /**
     * 加载更多
     * @param currPage
     */
    private void getMoreSportInfo(int currPage) {
        // The page number is sent as text, e.g. 2 becomes "2", with the same size "6" as the first
        // page.
        getPresenter().getSportInfo("" + mStudentId, "" + currPage, "6",false);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currPage=1;

        if (sportInfoAdapter != null) {
            sportInfoAdapter.clearData();
        }
        initSportInfo();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances the page before requesting, e.g. from 1 to 2 on the first load-more after a
        // refresh.
        currPage += 1;
        getMoreSportInfo(currPage);
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
