/*
 * Shows a fixed four-row menu for one device (homework, grades, schedule, notice) built from
 * per-device new-message flags and latest-message strings read from SharedPreferencesManager, with
 * each string copied into ToolsSharedPrefer or recovered from it. Tapping a row clears that
 * category's flag in memory, on screen and in storage, then opens the matching detail screen with
 * the device id, student id, school name and row title. When none of the four stored flags is
 * still set after a tap, the device's school-level flag is cleared and a SystemInfoEvent of type
 * "7" carrying the caller's list position is posted on the default EventBus. At start the
 * presenter is asked for student info, and showScheduleAbstract keeps the schedule title, id and
 * date that only the schedule row passes on.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlSchoolMenu;
import com.lorrilor.sschoolbadge.smartschoolbadge.imageload.ToolsSharedPrefer;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter.SchoolListAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SchoolInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.StudentInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SystemInfoEvent;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter.SchoolInfoPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 校园资讯主页
 */
public class SchoolListActivity extends BKMVPActivity<SchoolInfoPresenter> implements SchoolInfoPresenter.SchoolInfoView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SchoolListAdapter adapter;
    /**
     * Menu rows in fixed order; the click handler maps position % 4 to homework, grades, schedule
     * and notice, so the four add calls in initView must keep this order.
     */
    List<MdlSchoolMenu> mList;

    /**
     * Device id from the intent, appended to every per-device preference key, e.g. "hmgrade" +
     * did.
     */
    private String mDid = "";
    private String mSchoolName = "";
    private String mClassName = "";
    private String mStudentId = "";

    /**
     * Set by showScheduleAbstract and read only when the schedule row is tapped; until then they
     * stay "" and -1, so the schedule screen would receive scheduleid "-1".
     */
    private String scheduleTitle = "";
    private String schedulePublishTime = "";
    private long mScheduleId = -1;

    /**
     * Position given by the launching screen and sent back unchanged in the SystemInfoEvent; -1
     * when the extra is absent.
     */
    private int mPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoollist);
        ButterKnife.bind(this);
    }

    @Override
    public SchoolInfoPresenter initPresenter(Context context) {
        return new SchoolInfoPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();

        mTitleBar.setTitleText(getResources().getString(R.string.schoolinfo));

        // getStringExtra returns null for a missing key, and string concatenation turns that null
        // into the text "null" inside the preference keys and row titles.
        mDid = getIntent().getStringExtra("did");
        mSchoolName = getIntent().getStringExtra("schoolName");
        mClassName = getIntent().getStringExtra("className");
        mStudentId = getIntent().getStringExtra("studentId");
        mPosition = getIntent().getIntExtra("position",-1);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mList = new ArrayList<>();

        // One flag per category; a set flag marks the row's iv_newmsg indicator, which the click
        // handler hides.
        boolean hmhomework = SharedPreferencesManager.getBoolean("hmhomework"+mDid); ///是否有新消息
        boolean hmgrade = SharedPreferencesManager.getBoolean("hmgrade"+mDid);
        boolean hmschedule = SharedPreferencesManager.getBoolean("hmschedule"+mDid);
        boolean hmnotice = SharedPreferencesManager.getBoolean("hmnotice"+mDid);

        String smsghk = SharedPreferencesManager.getString("smsghk"+mDid); ///最新消息
        String grade = SharedPreferencesManager.getString("smsg_grade"+mDid);
        String schedule = SharedPreferencesManager.getString("smsgschedule"+mDid);
        String notice = SharedPreferencesManager.getString("smsgnotice"+mDid);

        // A null string from SharedPreferencesManager falls back to ToolsSharedPrefer with default
        // "", while a non-null one is written there, so the second store keeps the last value
        // seen. The three blocks below repeat this with hm-prefixed keys in ToolsSharedPrefer.
        if(smsghk ==null){
            smsghk = ToolsSharedPrefer.getStringSharedPreferences(this, "smsghk" + mDid, "");
        }else{
            ToolsSharedPrefer.setSharedPreferencesAll(this, "smsghk"+mDid,smsghk);
        }

        if(grade ==null){
            grade = ToolsSharedPrefer.getStringSharedPreferences(this, "hmgrade" + mDid, "");
        }else{
            ToolsSharedPrefer.setSharedPreferencesAll(this, "hmgrade"+mDid,grade);
        }

        if(schedule ==null){
            schedule = ToolsSharedPrefer.getStringSharedPreferences(this, "hmschedule" + mDid, "");
        }else{
            ToolsSharedPrefer.setSharedPreferencesAll(this, "hmschedule"+mDid,schedule);
        }

        if(notice ==null){
            notice = ToolsSharedPrefer.getStringSharedPreferences(this, "hmnotice" + mDid, "");
        }else{
            ToolsSharedPrefer.setSharedPreferencesAll(this, "hmnotice"+mDid,notice);
        }

        // These time keys carry no device id, so every device shows the same time for a given
        // category.
        String smsghktime = SharedPreferencesManager.getString("smsghktime");
        String smsg_gradetime = SharedPreferencesManager.getString("smsg_gradetime");
        String smsgscheduletime = SharedPreferencesManager.getString("smsgscheduletime");
        String smsgnoticetime = SharedPreferencesManager.getString("smsgnoticetime");
        
        

        // The first three titles are prefixed with the class name and the notice row with the
        // school name; all four rows share the noabstract string as their summary.
        mList.add(new MdlSchoolMenu(R.drawable.schoolnews01,
                mClassName + getResources().getString(R.string.schhomework),
                getResources().getString(R.string.noabstract),smsghktime,
                hmhomework,mDid,mSchoolName,smsghk));

        mList.add(new MdlSchoolMenu(R.drawable.schoolnews02,
                mClassName + getResources().getString(R.string.schgrade),
                getResources().getString(R.string.noabstract),smsg_gradetime,
                hmgrade,mDid,mSchoolName,grade));

        mList.add(new MdlSchoolMenu(R.drawable.schoolnews03,
                mClassName + getResources().getString(R.string.schschedule),
                getResources().getString(R.string.noabstract),smsgscheduletime,
                hmschedule,mDid,mSchoolName,schedule));

        mList.add(new MdlSchoolMenu(R.drawable.schoolnews04,
                mSchoolName + getResources().getString(R.string.schnotice),
                getResources().getString(R.string.noabstract),smsgnoticetime,
                hmnotice,mDid,mSchoolName,notice));

        adapter = new SchoolListAdapter(R.layout.item_schoollist, mList, this,mSchoolName);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the in-memory flag and hides the indicator on the tapped view directly,
                // so the row updates without notifying the adapter.
                if(mList.get(position).isHasNewMsg()){
                    mList.get(position).setHasNewMsg(false);
                    ImageView ivNewMsg = view.findViewById(R.id.iv_newmsg);
                    ivNewMsg.setVisibility(View.GONE);
                }
                // With exactly four rows, position % 4 equals position; e.g. tapping position 2
                // gives 2 and opens the schedule screen.
                int remean = position%4;
                String did = mList.get(position).getDid();
                Bundle bundle = new Bundle();
                bundle.putString("did", did);
                bundle.putString("studentId", mStudentId);
                bundle.putString("schoolName", mList.get(position).getSchoolName());
                bundle.putString("title", mList.get(position).getTitle());

                // Flags are reread from storage for the tapped row's device, so the all-read check
                // below sees the stored state of the other three categories rather than the values
                // captured when the list was built.
                boolean hmhomework = SharedPreferencesManager.getBoolean("hmhomework"+did,false); ///是否有新消息
                boolean hmgrade = SharedPreferencesManager.getBoolean("hmgrade"+did,false);
                boolean hmschedule = SharedPreferencesManager.getBoolean("hmschedule"+did,false);
                boolean hmnotice = SharedPreferencesManager.getBoolean("hmnotice"+did,false);

                // Each branch clears the stored flag only when it was set, then forces the local
                // to false so the opened category counts as read in the check below.
                if (remean==0){//作业
                    if(hmhomework) SharedPreferencesManager.putBoolean("hmhomework"+did,false);
                    hmhomework = false;
                    openActivity(HomeworkActivity.class, bundle);
                }else if (remean==1){//成绩
                    if(hmgrade) SharedPreferencesManager.putBoolean("hmgrade"+did,false);
                    hmgrade = false;
                    openActivity(StuGradeActivity.class, bundle);
                }else if (remean==2){//课表
                    if(hmschedule) SharedPreferencesManager.putBoolean("hmschedule"+did,false);
                    hmschedule = false;
                    // Only the schedule row adds the schedule id and date and replaces the row
                    // title with the schedule title.
                    bundle.putString("scheduleid", "" + mScheduleId);
                    bundle.putString("title", scheduleTitle);
                    bundle.putString("time", schedulePublishTime);
                    openActivity(ScheduleActivity.class, bundle);
                }else if (remean==3){//通知
                    if(hmnotice) SharedPreferencesManager.putBoolean("hmnotice"+did,false);
                    hmnotice = false;
                    openActivity(NoticeActivity.class, bundle);
                }

                // Runs only when all four categories read as false, e.g. after opening the last
                // unread one.
                if(!hmhomework && ! hmgrade && !hmschedule && !hmnotice){
                    SharedPreferencesManager.putBoolean("hmsgschool"+did,false);
                    SystemInfoEvent event = new SystemInfoEvent();
                    event.setType("7");
                    event.setPosition(mPosition);
                    EventBus.getDefault().post(event);
                }
            }
        });

        // Fetches student info by the id from the intent; showScheduleAbstract is the method here
        // that accepts a StudentInfo and stores the schedule fields.
        getPresenter().getStudentInfo("" + mStudentId);


    }


    /**
     * A null StudentInfo leaves the previous schedule fields as they were; the progress dialog is
     * dismissed in both cases.
     */
    public void showScheduleAbstract(StudentInfo studentInfo) {
        dismissDialog();
        if (studentInfo != null) {
            SchoolInfo schoolInfo = new SchoolInfo();
            scheduleTitle = studentInfo.getTitle();
            mScheduleId = studentInfo.getId();
            if (!TextUtils.isEmpty(studentInfo.getPublishTime())) {
                // A publish time containing ':' or '-' is kept as already formatted; any other
                // text is parsed as a long timestamp, and non-numeric text makes Long.parseLong
                // throw NumberFormatException.
                if (studentInfo.getPublishTime().contains(":") || studentInfo.getPublishTime().contains("-")) {
                    schoolInfo.setPublishTime(studentInfo.getPublishTime());
                } else {
                    schoolInfo.setPublishTime(CalendarUtil.getTime("yyyy-MM-dd hh:MM:ss",
                            Long.parseLong(studentInfo.getPublishTime())));
                }
                // Keeps the text before the first space, so a "date time" string yields only its
                // date part; a value with no space is kept whole.
                schedulePublishTime = schoolInfo.getPublishTime().split(" ")[0];
            }
        }

    }

    /**
     * The error text is ignored; a generic retry view is shown instead.
     */
    public void showFailure(String error) {
        showFailureView(getResources().getString(R.string.failloadagain), true);
    }

    public void showMsg(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    /**
     * Only logs each item; the menu rows are not changed.
     */
    public void showData(List<SchoolInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            SchoolInfo info = list.get(i);
            Log.e("showData==", info.toString());
        }
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }


}
