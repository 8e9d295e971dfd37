/*
 * Shows a weekly timetable for one schedule. initView reads the schedule id, school name, title
 * and publish time from the launching intent, fills the header, sets up the list and asks the
 * presenter for the schedule. showData receives the timetable as rows of ScheduleInfo lists: it
 * labels the current month, hides weekday header columns that the first row does not fill, and
 * gives the rows to a new ScheduleAdapter. reloadData repeats the request for the same id, and
 * showFailure, dismissDialog and showAddLoading forward to loading and failure views.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.base.RecycleViewDivider;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.ScheduleInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter.SchedulePresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter.ScheduleAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TDevice;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends BKMVPActivity<SchedulePresenter> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_schoolname)
    TextView tvSchoolname;
    @BindView(R.id.v_title_top)
    View vTitleTop;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.v_monday_left)
    View vMondayLeft;
    @BindView(R.id.tv_monday)
    TextView tvMonday;
    @BindView(R.id.v_monday_right)
    View vMondayRight;
    @BindView(R.id.tv_tue)
    TextView tvTue;
    @BindView(R.id.v_wed_left)
    View vWedLeft;
    @BindView(R.id.tv_wed)
    TextView tvWed;
    @BindView(R.id.v_wed_right)
    View vWedRight;
    @BindView(R.id.tv_thu)
    TextView tvThu;
    @BindView(R.id.v_fri_left)
    View vFriLeft;
    @BindView(R.id.tv_fri)
    TextView tvFri;
    @BindView(R.id.v_fri_right)
    View vFriRight;
    @BindView(R.id.tv_sat)
    TextView tvSat;
    @BindView(R.id.ll_item_title)
    LinearLayout llItemTitle;
    @BindView(R.id.v_title_bottom)
    View vTitleBottom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ScheduleAdapter scheduleAdapter;
    private List<List<ScheduleInfo>> list=new ArrayList<>();
    private String mSchoolName;
    private String mScheduleId;

    private String scheduleTitle="";
    private String schedulePublishTime="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        // Binding must follow setContentView, because the required-view lookups search the
        // inflated layout and fail if the ids are not there yet.
        ButterKnife.bind(this);
    }

    @Override
    public SchedulePresenter initPresenter(Context mContext) {
        return new SchedulePresenter(mContext);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(getResources().getString(R.string.schedule));
        // These extra keys must match the ones the launcher puts: SchoolInfoActivity sends
        // "scheduleid", "schoolName", "title" and "time".
        mScheduleId =getIntent().getStringExtra("scheduleid");
        mSchoolName=getIntent().getStringExtra("schoolName");
        scheduleTitle=getIntent().getStringExtra("title");
        schedulePublishTime=getIntent().getStringExtra("time");
        tvSchoolname.setText(mSchoolName);
        // With an empty or missing id no request is made, and the screen shows only the header
        // text. SchoolInfoActivity sends ""+long, so an id of -1 arrives as "-1" and is still
        // requested.
        if (!TextUtils.isEmpty(mScheduleId)){
            getPresenter().getSchedule(mScheduleId);
        }

        // Title and time keep the layout's own text when the extras are empty or absent.
        if (!TextUtils.isEmpty(scheduleTitle)){
                tvTitle.setText(scheduleTitle);
        }
        if (!TextUtils.isEmpty(schedulePublishTime)){
            tvTime.setText(schedulePublishTime);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider thickness is half a dp in pixels, truncated to int: at density 2.0 it is 1 px,
        // and at density 3.0 it is 1.5, which truncates to 1 px.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, (int) (0.5*TDevice.getDensity(this)), getResources().getColor(R.color.textColor_level3)));
    }

    public void showData(List<List<ScheduleInfo>> rows) {
        // A null or empty result shows the no-data view and leaves any adapter set earlier in
        // place.
        if (rows==null||rows.size()==0){
            showNoDataView(getResources().getString(R.string.noscheduleinfo));
        }else{

            String time=CalendarUtil.getCurrentTime();
            // The month is the second "-"-separated field of the current time string, parsed as an
            // int, so a field "03" shows as "3月". Text without a numeric second field makes
            // parseInt throw.
            int month = Integer.parseInt(time.split("-")[1]);
            tvMonth.setText(month+"月");
            if (rows!=null&&rows.size()!=0){
                // Only the first row sets the column count. If it is null the headers stay as they
                // are, but the adapter is still built.
                if (rows.get(0)!=null){
                    int rowsize=rows.get(0).size();
                    // A first row of 4 hides the Friday and Saturday headers with their dividers.
                    // A first row of 5 hides only Saturday and the divider right of Friday. Hidden
                    // columns are never made visible again here.
                    if (rowsize<5){//remove sat fri
                        tvSat.setVisibility(View.GONE);
                        vFriRight.setVisibility(View.GONE);
                        vFriLeft.setVisibility(View.GONE);
                        tvFri.setVisibility(View.GONE);
                    }
                    if (rowsize<6){
                        tvSat.setVisibility(View.GONE);
                        vFriRight.setVisibility(View.GONE);
                    }

                }
                // Each successful result builds a new adapter over the given rows and replaces the
                // previous one.
                scheduleAdapter=new ScheduleAdapter(R.layout.item_schedule,rows,ScheduleActivity.this);
                recyclerView.setAdapter(scheduleAdapter);
            }

        }

    }

    public void showFailure(String msg){
        // The msg argument is not shown; the view always uses the fixed retry string.
        showFailureView(getResources().getString(R.string.failloadagain),true);

    }

    public void dismissDialog(){
        dismissProgressDialog();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The same guard as initView applies, so a reload with no id fetches nothing.
        if (!TextUtils.isEmpty(mScheduleId)){
            getPresenter().getSchedule(mScheduleId);
        }
    }

    public void showAddLoading(){
        showCustomLoading("正在加载");
    }
}
