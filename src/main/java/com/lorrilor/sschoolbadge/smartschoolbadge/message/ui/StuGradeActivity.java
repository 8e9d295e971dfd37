/*
 * Shows a paged list of grade records for one student, taking the did, school name, student id and
 * title from the launching screen's extras, with pull-to-refresh. Every request goes through
 * loadData, which needs a non-empty did and then asks the presenter for page currPage with ten
 * items. showData creates the adapter from the first non-empty batch and appends later ones;
 * refresh and reload reset currPage to 1 and clear the adapter beforehand, so the next batch
 * starts a new list.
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
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.GradeInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter.GradePresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter.StuGradeAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TDevice;

import java.util.List;

public class StuGradeActivity extends BKMVPActivity<GradePresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    private StuGradeAdapter gradeAdapter;
    private String mDid = "";
    private String mSchoolName = "";
    private String mStudentId = "";
    /**
     * Used as the title bar text only when non-empty; otherwise the title bar keeps its default
     * text.
     */
    private String mTitle = "";

    /**
     * Page last requested; load-more increments it, while refresh and reload reset it to 1.
     */
    private int currPage = 1;

    @Override
    public GradePresenter initPresenter(Context context) {
        return new GradePresenter(context);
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

        if (!TextUtils.isEmpty(mTitle))
            mTitleBar.setTitleText(mTitle);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL,
                (int) (TDevice.getDensity(this) * 1), this.getResources().getColor(R.color.textColor_level3)));


        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        refreshLayout.setIsShowLoadingMoreView(false);

        loadData();
    }

    public void showData(List<GradeInfo> datas) {
        refreshLayout.endRefreshing();
        // The empty view appears only when nothing is listed yet and the batch is empty too; an
        // empty later page returns without changing the shown rows.
        if ((gradeAdapter == null || gradeAdapter.getData() == null
                || gradeAdapter.getData().size() == 0) && (datas == null || datas.size() == 0)) {
            showNoDataView(getResources().getString(R.string.nosysteminfo));
            return;
        }

        if (gradeAdapter == null) {
            // The school name is handed to the adapter along with the first batch; the click
            // listener does nothing.
            gradeAdapter = new StuGradeAdapter(R.layout.item_grade, datas, this,mSchoolName);
            recyclerView.setAdapter(gradeAdapter);

            gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        } else {
            if (datas == null || datas.size() == 0) {
                return;
            }
            // Later batches are appended, which is why refresh and reload clear the adapter before
            // requesting page 1.
            gradeAdapter.addData(datas);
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
        currPage = 1;
        // Clearing before loadData keeps the first batch of the reload from being appended to the
        // old rows.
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
        // Increments before loading, e.g. from 1 to 2; if loadData then returns early for an empty
        // did, the counter has still moved on.
        currPage += 1;
        loadData();
        return false;
    }

    private void loadData() {
        if (TextUtils.isEmpty(mDid)) {
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
            return;
        }

        // The student id comes straight from the intent extra, and page size is fixed at ten.
        getPresenter().getGarde(mStudentId,currPage,10);
    }

}
