/*
 * Lists school information for the badge device named by the "did" extra. initView sets up the
 * list and pull-down refresh, looks up the device's student, class and parent-class ids in
 * DeviceHelper, and requests student info for that student. showScheduleAbstract turns the student
 * info into a summary item in mList, which opens ScheduleActivity when tapped, and then calls
 * loadData. loadData asks for page currPage of ten items, and showData appends each page to the
 * same mList the adapter wraps. Pull-down refresh and reloadData reset to page 1, clear the list
 * and start the chain again from the student-info request.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SchoolInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.StudentInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter.SchoolInfoPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter.SchoolInfoAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TDevice;

import java.util.ArrayList;
import java.util.List;

public class SchoolInfoActivity extends BKMVPActivity<SchoolInfoPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, SchoolInfoPresenter.SchoolInfoView {



    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SchoolInfoAdapter schoolInfoAdapter;

    /**
     * Stays -1 until student info supplies an id. It is sent to ScheduleActivity as text.
     */
    private long mScheduleId=-1;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    private String mDid="";
    /**
     * The list shared with the adapter. When student info arrived, the summary item is the first
     * entry and the pages follow it.
     */
    private List<SchoolInfo>mList=new ArrayList<>();
    private String mSchoolName="";
    private String mStudentId="";
    private String mClassId="";
    private String mFClassId="";
    private String scheduleTitle="";
    private String schedulePublishTime="";
    /**
     * Page index starts at 1. It is reset to 1 on pull-down refresh and reload, and incremented on
     * load-more.
     */
    private int currPage=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolinfo);
        ButterKnife.bind(this);
    }

    @Override
    public SchoolInfoPresenter initPresenter(Context mContext) {
        return new SchoolInfoPresenter(mContext);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(R.string.schoolinfo);
        mDid =getIntent().getStringExtra("did");
        mSchoolName=getIntent().getStringExtra("schoolName");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, (int) (1f * TDevice.getDensity(this)), getResources().getColor(R.color.textColor_level3)));


        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(false);

        // Without a device id no request is made, and the list stays empty.
        if (TextUtils.isEmpty(mDid)){
            ToastUtils.showToast(SchoolInfoActivity.this, getResources().getString(R.string.adddevicefirst));
            return;
        }

        List<MdlGetDevice> devices= DeviceHelper.instance().getDevices();

        // The loop does not stop at a match, so if several devices share the id the last one wins.
        // If none match, the three ids stay "" and the student-info request is sent with "".
        for (int i = 0; i <devices.size() ; i++) {
            MdlGetDevice mdlGetDevice=devices.get(i);
            if (TextUtils.equals(mDid,mdlGetDevice.getDid())){
                mStudentId=""+mdlGetDevice.getStudentId();
                mClassId=""+mdlGetDevice.getClassId();
                mFClassId=""+mdlGetDevice.getFclassId();
            }
        }
        // This call starts the load chain. Student info goes to showScheduleAbstract, and that
        // method always calls loadData.
        getPresenter().getStudentInfo(""+mStudentId);


    }

    /**
     * Appends a page to mList. The adapter wraps that same list, so notifying it is enough. When
     * showScheduleAbstract made no adapter (no student info), one is made here without the summary.
     */
    public void showData(List<SchoolInfo> list){
        // Ends the refresh indicator before checking the page, so it stops even when the page is
        // empty.
        refreshLayout.endRefreshing();
        if (list==null||list.size()==0){
            // An empty page leaves the list unchanged. currPage keeps any increment already made
            // by load-more.
            dismissDialog();
        }else{
            Log.e("tag","test");
            if (mList!=null){
                mList.addAll(list);
            }
            if (schoolInfoAdapter==null){
                schoolInfoAdapter=new SchoolInfoAdapter(R.layout.item_schoolinfo,mList,this,this.mSchoolName);
                recyclerView.setAdapter(schoolInfoAdapter);
            }
            schoolInfoAdapter.notifyDataSetChanged();
        }

    }

    public void showScheduleAbstract(StudentInfo studentInfo){
        if (studentInfo==null){
            dismissDialog();
        }else{
            // Builds the summary item from student info. The publish content is always the fixed
            // "无摘要" text.
            SchoolInfo si=new SchoolInfo();
            scheduleTitle=(studentInfo.getTitle());
            si.setJobTitle(studentInfo.getTitle());
            si.setPublishContent("无摘要");
            mScheduleId=studentInfo.getId();
            if (!TextUtils.isEmpty(studentInfo.getPublishTime())){

                // A value containing ":" or "-" counts as already formatted and is used as is. Any
                // other value is parsed as a long and formatted with the pattern, and non-numeric
                // text such as "abc" makes parseLong throw.
                if (studentInfo.getPublishTime().contains(":")||studentInfo.getPublishTime().contains("-")){
                    si.setPublishTime(studentInfo.getPublishTime());
                }else{
                    si.setPublishTime(CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss",Long.parseLong(studentInfo.getPublishTime())));
                }
                // Keeps only the text before the first space, which is the date part of a
                // "yyyy-MM-dd HH:mm:ss" value. When the publish time is empty this field keeps its
                // earlier value, which starts as "".
                schedulePublishTime=(si.getPublishTime().split(" ")[0]);
            }else{
                si.setPublishTime("2019-05-16 9:00");
            }
            if (!TextUtils.isEmpty(studentInfo.getSchoolName())){
                si.setSchoolName(studentInfo.getSchoolName());
            }

            // After a refresh or reload the list was just cleared, so this item lands at index 0,
            // where the click handler expects it.
            mList.add(si);

            // A new adapter over the same mList replaces any earlier one. Later pages then only
            // need a notify in showData.
            schoolInfoAdapter=new SchoolInfoAdapter(R.layout.item_schoolinfo,mList,this,this.mSchoolName);
            recyclerView.setAdapter(schoolInfoAdapter);

            schoolInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the summary row at position 0 opens the timetable. The extras carry the
                    // values ScheduleActivity reads in its initView.
                    if (position==0){
                        Intent intent=new Intent(SchoolInfoActivity.this,ScheduleActivity.class);
                        intent.putExtra("scheduleid",""+SchoolInfoActivity.this.mScheduleId);
                        intent.putExtra("schoolName",SchoolInfoActivity.this.mSchoolName);
                        intent.putExtra("title",SchoolInfoActivity.this.scheduleTitle);
                        intent.putExtra("time",SchoolInfoActivity.this.schedulePublishTime);
                        startActivity(intent);
                    }
                }
            });
        }
        // Runs in both branches, so pages load even without student info. In that case showData
        // creates an adapter with no click listener.
        loadData();

    }

    public void showFailure(String msg){
        // The msg argument is not shown; a fixed retry string is used.
        showFailureView(getResources().getString(R.string.failloadagain),true);

    }

    public void showMsg(String msg){
        ToastUtils.showToast(this,msg);
        // After the message is shown, page loading still goes ahead.
        loadData();
    }

    public void dismissDialog(){
        dismissProgressDialog();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The page resets before the guard, so even a reload with no device id leaves currPage at
        // 1.
        currPage=1;
        if (TextUtils.isEmpty(mDid)){
            ToastUtils.showToast(SchoolInfoActivity.this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        if (mList!=null){
            mList.clear();
        }
        if (schoolInfoAdapter!=null){
            schoolInfoAdapter.clearData();
        }
        getPresenter().getStudentInfo(""+mStudentId);
    }

    public void showAddLoading(){
        showCustomLoading("正在加载");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currPage=1;
        if (TextUtils.isEmpty(mDid)){
            ToastUtils.showToast(SchoolInfoActivity.this, getResources().getString(R.string.adddevicefirst));
            // No request will run to end the refresh, so the indicator is stopped here.
            refreshLayout.endRefreshing();
            return;
        }
        if (mList!=null){
            mList.clear();
        }
        if (schoolInfoAdapter!=null){
            schoolInfoAdapter.clearData();
        }
        getPresenter().getStudentInfo(""+mStudentId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page number goes up before the request. For example, from page 1 the next call asks
        // for page 2 of ten items.
        currPage++;
        loadData();
        return false;
    }

    private void loadData(){
        if (TextUtils.isEmpty(mDid)){
            ToastUtils.showToast(SchoolInfoActivity.this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        // Ids are sent as text, and the page size is fixed at 10.
        getPresenter().getSchoolInfo(""+mClassId,""+mFClassId,currPage,10);
    }

}
