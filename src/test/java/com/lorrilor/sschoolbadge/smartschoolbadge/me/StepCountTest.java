/*
 * Checks the weekly step screen against step rows the test writes to the server. Before each test,
 * the steps table is emptied and one row is added for each of the seven dates of the current week,
 * with day i holding 1000*(i+1) steps. The first test waits for today's count and reads the
 * chart's bar rectangles by reflection. It then taps one bar and checks the step, distance and
 * consume texts, and checks that a missing day shows zero. The second test clears the current
 * device's height and weight and expects a toast asking for them.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.TestServer;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.StepCountInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.StepCountActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.CalendarUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xclcharts.chart.StackBarChart;
import org.xclcharts.event.click.BarPosition;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StepCountTest extends Me {

    @Before
    public void addThisWeeksSteps() {
        // Removing from the end keeps the lower indices valid while the table shrinks.
        for (int i = server.table("steps").size() - 1; i >= 0; i--) {
            server.table("steps").remove(i);
        }
        int[] today = CalendarUtil.getCurrentDate();
        // getWeek gives today's index within the week; the test later relies on week[todayIndex]
        // being today's date.
        String[] week = CalendarUtil.getSevenDates(CalendarUtil.getWeek(today[0], today[1], today[2]), today[0], today[1], today[2]);
        for (int i = 0; i < 7; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("studentId", 101);
            day.addProperty("date", week[i]);
            // Each day gets more steps than the day before, so the bars must grow from left to
            // right.
            day.addProperty("footSize", 1000 * (i + 1));
            server.table("steps").add(day);
        }
    }

    private static String text(StepCountActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theWeeksSevenBarsComeFromTheServerAndATappedBarShowsItsDay() throws Exception {
        StepCountActivity screen = Me.start(StepCountActivity.class);
        int[] today = CalendarUtil.getCurrentDate();
        int todayIndex = CalendarUtil.getWeek(today[0], today[1], today[2]);
        // The expected text follows the seeded values; for example, todayIndex 2 means "3000".
        TestServer.await(() -> text(screen, R.id.tv_stepcount).equals(1000 * (todayIndex + 1) + ""));

        View chartView = screen.findViewById(R.id.chart);
        // The chart view keeps its StackBarChart in a private field named chart, and bar positions
        // are only reachable through it.
        Field field = chartView.getClass().getDeclaredField("chart");
        field.setAccessible(true);
        List<BarPosition> bars = ((StackBarChart) field.get(chartView)).getPositionRecordset();
        assertEquals(7, bars.size());
        for (int i = 1; i < 7; i++) {
            // Screen y grows downward, so a smaller top means a taller bar.
            assertTrue(bars.get(i).getRectF().top < bars.get(i - 1).getRectF().top);
        }

        // Adding 3 modulo 7 picks a day other than today; for example, todayIndex 5 gives bar 1.
        int tapped = (todayIndex + 3) % 7;
        RectF bar = bars.get(tapped).getRectF();
        long now = SystemClock.uptimeMillis();
        // A down event and an up event at the bar's centre, 50 ms apart, form a tap.
        chartView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.centerX(), bar.centerY(), 0));
        chartView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bar.centerX(), bar.centerY(), 0));
        long steps = 1000 * (tapped + 1);
        assertEquals(steps + "", text(screen, R.id.tv_stepcount));
        // Worked example: 4000 steps gives 4000*135*0.45 = 243000, divided by 1000 = 243, rounded
        // to 243, divided by 100 = 2.43.
        assertEquals(Math.round(steps * 135 * 0.45 / 1000) / 100.0 + "", text(screen, R.id.tv_distance));
        // For 4000 steps: 30*4000*135*0.45/100000 = 72.9, times 1.036 = 75.5244, times 10 and
        // rounded = 755, giving "75.5".
        assertEquals(Math.round(30 * steps * 135 * 0.45 / 100000 * 1.036 * 10) / 10.0 + "", text(screen, R.id.tv_consume));

        // nCopies fills all seven slots with one shared StepCountInfo, and only the tapped slot is
        // set to null.
        List<StepCountInfo> week = new ArrayList<>(Collections.nCopies(7, new StepCountInfo()));
        week.set(tapped, null);
        screen.showData(week);
        screen.onClick(tapped);
        // A null day is shown as zero steps rather than leaving the previous count on screen.
        assertEquals("0", text(screen, R.id.tv_stepcount));
    }

    @Test
    public void aChildWithoutHeightAndWeightIsToldToFillThemIn() {
        DeviceHelper.instance().getCurrentDev().setHeight(0);
        DeviceHelper.instance().getCurrentDev().setWeight(0);
        Me.start(StepCountActivity.class);
        TestServer.await(() -> "未填写宝贝身高、体重信息".equals(Me.toast()));
    }
}
