/*
 * Shows one week of a child's step counts as a bar chart, plus step, distance and calorie readouts
 * for one chosen day. initView builds the week around today with CalendarUtil.getSevenDates,
 * writes the range into the title bar, and asks the presenter for that week's counts if a current
 * device exists; otherwise it draws an all-zero week. The title bar's time button opens a calendar
 * popup, and picking a date there rebuilds the week and the request the same way. showData fills
 * the chart and readouts for mCurrentPostion, and bar taps reach onClick, which refreshes the
 * readouts from mListSteps. All of these share mDates, mListSteps, mCurrentPostion and mDate.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.weiget.CalendarView;
import com.valrerel.common.activity.view.BaseTitleBar;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.StepCountInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.StepCountParams;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter.StepCountPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.StepCountUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.chart.StackBarChart02View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class StepCountActivity extends BKMVPActivity<StepCountPresenter> implements StackBarChart02View.OnBarClick {

    @BindView(R.id.tv_stepcount)
    TextView tvStepcount;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.chart)
    StackBarChart02View chart;
    /**
     * Replaced by a new popup on every popupWindowProj call; the date-pick listener dismisses
     * whichever popup is current.
     */
    private PopupWindow popClass;

    /**
     * The list showData last used, or its zero-filled replacement. It is indexed by week position
     * 0–6, and onClick reads it by bar index.
     */
    private List<StepCountInfo> mListSteps;
    /**
     * Last calendar pick as year-month-day with month and day zero-padded, compared by string
     * against the entries of mDates.
     */
    private String mSelectTime;
    /**
     * Seven date strings for the shown week, each split on "-" into year, month and day. Index 0
     * is the range start, index 6 the range end.
     */
    private String[] mDates;

    /**
     * Year, month and day that the popup opens on and preselects; each pick overwrites it, so the
     * next popup reopens on that date.
     */
    private int[] mDate = CalendarUtil.getCurrentDate();
    /**
     * Today, fixed when the activity is constructed; used as the end of the calendar's disable
     * range.
     */
    private int[] mEndDate = CalendarUtil.getCurrentDate();
    /**
     * Index 0–6 in mDates of the highlighted day; it keeps its old value (3 at start) when no
     * entry matches.
     */
    private int mCurrentPostion = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stepcount);
        ButterKnife.bind(this);

    }

    @Override
    public StepCountPresenter initPresenter(Context context) {
        return new StepCountPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTimeSelect();
        // Splits today's date into year, month and day for the weekday lookup; the same
        // getCurrentTime string is later matched against mDates by exact text.
        String[] times = CalendarUtil.getCurrentTime().split("-");
        int week = CalendarUtil.getWeek(Integer.parseInt(times[0]), Integer.parseInt(times[1]), Integer.parseInt(times[2]));
        mDates = CalendarUtil.getSevenDates(week, Integer.parseInt(times[0]), Integer.parseInt(times[1]), Integer.parseInt(times[2]));

        // Finds today's slot in the week so the chart highlights it and the readouts show it.
        for (int i = 0; i < mDates.length; i++) {
            if (TextUtils.equals(CalendarUtil.getCurrentTime(), mDates[i])) {
                mCurrentPostion = i;
                break;
            }
        }
        String[] firstDate = mDates[0].split("-");
        String[] lastDate = mDates[6].split("-");
        // The start date gets year, month and day suffixes from string resources, the end date
        // only month and day, joined by "-".
        String firstTime = firstDate[0] + getResources().getString(R.string.year) + firstDate[1] + getResources().getString(R.string.month) + firstDate[2] + getResources().getString(R.string.day);
        String lastTime = lastDate[1] + getResources().getString(R.string.month) + lastDate[2] + getResources().getString(R.string.day);
        mTitleBar.setTimeText(firstTime + "-" + lastTime);

        // With no current device there is nothing to request, so showData(null) draws seven zero
        // bars.
        if (DeviceHelper.instance().getCurrentDev() != null) {
            StepCountParams stepCountParams = new StepCountParams();

            List<String> days = new ArrayList<>();
            // The request carries exactly the seven week dates, so mDates must hold at least seven
            // entries.
            for (int i = 0; i < 7; i++) {
                days.add(mDates[i]);
            }
            stepCountParams.setStudentId(DeviceHelper.instance().getCurrentDev().getStudentId() + "");
            stepCountParams.setUpdateDates(days);
            getPresenter().getStepCountOfWeek(stepCountParams);
        } else {
            showData(null);
        }


        // Of the title bar callbacks, only the left icon (closes the screen) and the time selector
        // (opens the calendar popup) do anything.
        mTitleBar.setRightTextVisibility(View.INVISIBLE);
        mTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftTextClick(View view) {

            }

            @Override
            public void onRightTextClick(View view) {

            }

            @Override
            public void onLeftIconClick(View view) {
                finish();
            }

            @Override
            public void onTimeSelectClick(View view) {
                popupWindowProj(view);
            }

            @Override
            public void onRightIconClick(View view) {
            }
        });
        // Bar taps come back through onClick(int) with the bar's index.
        chart.setOnBarClick(this);
    }

    /**
     * Reassigned on every popupWindowProj call. lastMonth and nextMonth act on the latest
     * calendar, so they need the popup to have been opened at least once.
     */
    CalendarView calendarView;
    TextView tvTitle;

    /**
     * Builds a new calendar popup each time, shown 10 px below the anchor. The activity window is
     * dimmed to alpha 0.8 while it is open and set back to 1.0 when it is dismissed.
     */
    protected void popupWindowProj(View v) {
        View view = getLayoutInflater().inflate(R.layout.popup_time_select, null);
        calendarView = view.findViewById(R.id.calendar);
        tvTitle = view.findViewById(R.id.title);
        // Header shows mDate's year and month unpadded, followed by the year and month characters.
        tvTitle.setText(mDate[0] + "年" + mDate[1] + "月");

        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // Paging only changes the header; mDate and the week stay as they are until a day
                // is picked.
                tvTitle.setText(date[0] + "年" + date[1] + "月");
            }
        });

        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                String year = date.getSolar()[0] + "";
                String month = date.getSolar()[1] + "";
                String day = date.getSolar()[2] + "";
                // Pads month and day to two digits, e.g. month 3 and day 7 become "03" and "07",
                // so mSelectTime can be matched against the strings in mDates.
                if (date.getSolar()[1] < 10) {
                    month = "0" + date.getSolar()[1];
                } else {
                    month = date.getSolar()[1] + "";
                }

                if (date.getSolar()[2] < 10) {
                    day = "0" + date.getSolar()[2];
                } else {
                    day = date.getSolar()[2] + "";
                }
                tvTitle.setText(year + "年" + month + "月");

                mSelectTime = year + "-" + month + "-" + day;
                CalendarUtil.getDate(mSelectTime, -1);
                CalendarUtil.getDate(mSelectTime, 1);
                mDate[0] = date.getSolar()[0];
                mDate[1] = date.getSolar()[1];
                mDate[2] = date.getSolar()[2];
                int week = CalendarUtil.getWeek(date.getSolar()[0], date.getSolar()[1], date.getSolar()[2]);
                // Rebuilds the seven-day week that contains the picked date.
                mDates = CalendarUtil.getSevenDates(week, date.getSolar()[0], date.getSolar()[1], date.getSolar()[2]);

                // Moves the highlight to the picked day's slot within the new week.
                for (int i = 0; i < mDates.length; i++) {
                    if (TextUtils.equals(mSelectTime, mDates[i])) {
                        mCurrentPostion = i;
                        break;
                    }
                }

                String[] firstDate = mDates[0].split("-");
                String[] lastDate = mDates[6].split("-");
                String firstTime = firstDate[0] + getResources().getString(R.string.year) + firstDate[1] + getResources().getString(R.string.month) + firstDate[2] + getResources().getString(R.string.day);
                String lastTime = lastDate[1] + getResources().getString(R.string.month) + lastDate[2] + getResources().getString(R.string.day);
                mTitleBar.setTimeText(firstTime + "-" + lastTime);
                // Dismissing here also fires onDismiss, which restores the window alpha.
                popClass.dismiss();

                StepCountParams stepCountParams = new StepCountParams();

                List<String> days = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    days.add(mDates[i]);
                }
                // With no device, the title and mDates have already changed but no request is
                // sent, so the chart keeps its earlier data.
                if (DeviceHelper.instance().getCurrentDev() == null) {
                    return;
                }
                stepCountParams.setStudentId(DeviceHelper.instance().getCurrentDev().getStudentId() + "");
                stepCountParams.setUpdateDates(days);
                getPresenter().getStepCountOfWeek(stepCountParams);
            }
        });
        // The background drawable together with setOutsideTouchable and setFocusable lets a touch
        // outside the popup close it.
        popClass = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popClass.setOutsideTouchable(true);
        popClass.setBackgroundDrawable(new BitmapDrawable());
        popClass.setFocusable(true);
        popClass.showAsDropDown(v, 0, 10);

        // Limits browsing to the months in the literal range, opens on mDate's month and
        // preselects mDate's day.
        calendarView.setStartEndDate("2016.1", "2028.12")
                .setDisableStartEndDate("2016.10.10", mEndDate[0] + "." + mEndDate[1] + "." + mEndDate[2])
                .setInitDate(mDate[0] + "." + mDate[1])
                .setSingleDate(mDate[0] + "." + mDate[1] + "." + mDate[2])
                .init();

        popClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
    }


    public void lastMonth(View view) {
        calendarView.lastMonth();
    }

    public void nextMonth(View view) {
        calendarView.nextMonth();
    }


    /**
     * Draws the chart and the selected day's readouts. A null or empty list becomes seven entries
     * with footSize 0.0. A non-empty list is used as given and must have at least seven elements,
     * because indices 0–6 are read; null entries are drawn as 0.0.
     */
    public void showData(List<StepCountInfo> listStepCount) {
        List<StepCountInfo> listCounts = listStepCount;

        if (listStepCount == null || listStepCount.size() == 0) {
            // An empty but non-null list is filled in place, so the caller's list gets the seven
            // zero entries appended.
            if (listCounts == null) {
                listCounts = new ArrayList<>();
            }
            for (int i = 0; i < 7; i++) {
                StepCountInfo stepCountInfo = new StepCountInfo();
                stepCountInfo.setFootSize(0.0);
                listCounts.add(stepCountInfo);
            }
        }
        mListSteps = listCounts;

        // Bar labels run Sunday first, so position 0 is taken to be Sunday.
        List<String> labels = new LinkedList<>();
        labels.add(getResources().getString(R.string.sun));
        labels.add(getResources().getString(R.string.mon));
        labels.add(getResources().getString(R.string.tue));
        labels.add(getResources().getString(R.string.wen));
        labels.add(getResources().getString(R.string.thu));
        labels.add(getResources().getString(R.string.fri));
        labels.add(getResources().getString(R.string.sat));
        List<String> axis = new LinkedList<>();
        for (int i = 0; i < 7; i++) {
            String[] split = mDates[i].split("-");
            // Axis text is month/day, e.g. "y-03-07" becomes "03/07".
            axis.add(split[1] + "/" + split[2]);
        }

        // Holds the largest footSize of the week, passed to the chart as its scale maximum; daily
        // counts 0, 1200, 800 give 1200.
        double step = 0;

        List<Double> daySteps = new LinkedList<>();
        for (int i = 0; i < 7; i++) {
            if (listCounts.get(i) != null) {
                double s = listCounts.get(i).getFootSize();
                if (s > step) {
                    step = s;
                }
                daySteps.add(s);
            } else {
                daySteps.add(0.0);
            }
        }
        chart.loadData(labels, axis, daySteps, step, mCurrentPostion);

        // footSize is truncated to a whole number of steps. Distance uses the device's height,
        // calories use height and weight, and a height or weight of 0 triggers a toast naming the
        // missing values.
        if (mListSteps.get(mCurrentPostion) != null) {
            long stepCount = (long) mListSteps.get(mCurrentPostion).getFootSize();
            tvStepcount.setText(stepCount + "");
            MdlGetDevice mdlGetDevice = DeviceHelper.instance().getCurrentDev();
            StringBuffer stringBuffer = new StringBuffer();
            boolean isEmpty = false;
            // With no device, only the step count is updated and the distance and calorie texts
            // keep their old values.
            if (mdlGetDevice != null) {
                if (mdlGetDevice.getHeight() == 0) {
                    isEmpty = true;
                    stringBuffer.append(getResources().getString(R.string.uninputbaby));
                    stringBuffer.append(getResources().getString(R.string.height));
                }
                tvDistance.setText(StepCountUtil.getDistance(stepCount, mdlGetDevice.getHeight()) + "");
                if (mdlGetDevice.getWeight() == 0) {
                    if (!isEmpty) {
                        isEmpty = true;
                    }
                    if (stringBuffer.length() == 0) {
                        stringBuffer.append(getResources().getString(R.string.uninputbaby));
                        stringBuffer.append(getResources().getString(R.string.weight));
                    } else {
                        stringBuffer.append("、" + getResources().getString(R.string.weight));
                    }
                    stringBuffer.append(getResources().getString(R.string.info));
                }
                tvConsume.setText(StepCountUtil.getCalorie(stepCount, mdlGetDevice.getHeight(), mdlGetDevice.getWeight()) + "");
                if (isEmpty) {
                    toast(stringBuffer.toString());
                }
            }
        } else {
            // A null entry for the selected day sets all three readouts to 0.
            tvStepcount.setText("0");
            tvDistance.setText("0");
            tvConsume.setText("0");
        }
    }

    /**
     * Ignores msg and draws an all-zero week.
     */
    public void showMsg(String msg) {
        showData(null);
    }


    @Override
    public void onClick(int postion) {
        if (mListSteps == null || mListSteps.size() == 0) {
            return;
        }

        // A null day, which the chart shows as 0, counts 0 steps.
        long stepCount = mListSteps.get(postion) == null ? 0 : (long) mListSteps.get(postion).getFootSize();
        tvStepcount.setText(stepCount + "");
        MdlGetDevice mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        StringBuffer stringBuffer = new StringBuffer();
        boolean isEmpty = false;
        // Same height, weight and toast rules as showData, but a null day here still recomputes
        // distance and calories with 0 steps.
        if (mdlGetDevice != null) {
            if (mdlGetDevice.getHeight() == 0) {
                isEmpty = true;
                stringBuffer.append(getResources().getString(R.string.uninputbaby));
                stringBuffer.append(getResources().getString(R.string.height));
            }
            tvDistance.setText(StepCountUtil.getDistance(stepCount, mdlGetDevice.getHeight()) + "");
            if (mdlGetDevice.getWeight() == 0) {
                if (!isEmpty) {
                    isEmpty = true;
                }
                if (stringBuffer.length() == 0) {
                    stringBuffer.append(getResources().getString(R.string.uninputbaby));
                    stringBuffer.append(getResources().getString(R.string.weight));
                } else {
                    stringBuffer.append("、" + getResources().getString(R.string.weight));
                }
                stringBuffer.append(getResources().getString(R.string.info));
            }
            tvConsume.setText(StepCountUtil.getCalorie(stepCount, mdlGetDevice.getHeight(), mdlGetDevice.getWeight()) + "");
            if (isEmpty) {
                toast(stringBuffer.toString());
            }
        }
    }
}
