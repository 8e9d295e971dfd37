/*
 * Shows one series of values as vertical orange bars in a custom chart view and keeps one bar
 * highlighted with a round tooltip. loadData stores the caller's labels, tooltip titles and
 * values, rebuilds the one-entry series list and calls chartRender. chartRender sizes the axes
 * from mMax and then posts a delayed message so that showBar highlights the bar at
 * mCurrentPostion. A tap ends in triggerClick, which finds the bar under the finger, draws the
 * same focus and tooltip, saves that index as the current position and reports it through
 * OnBarClick. Tapping off the bars redraws the current bar's tooltip instead.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarData;
import org.xclcharts.chart.StackBarChart;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.event.click.BarPosition;
import org.xclcharts.renderer.XEnum;

public class StackBarChart02View extends BaseCharView {
    private String TAG = "StackBarChart01View";
    /**
     * The single chart instance that all setup, hit testing and drawing go through; its range
     * follows the view size in onSizeChanged.
     */
    private StackBarChart chart = new StackBarChart();
    List<String> chartLabels = new LinkedList<String>(); //x轴图表标签
    List<String> toolTipTitles = new LinkedList<String>();
    /**
     * After loadData this holds exactly one series, and after clearData it is empty, so the chart
     * then draws only axes.
     */
    List<BarData> BarDataSet = new LinkedList<BarData>(); // 分类柱数据源
    Paint pToolTip = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The bar position last looked up by showBar; it stays null when the lookup fails.
     */
    BarPosition record;
    /**
     * Largest expected value; chartRender derives the left padding, axis maximum and step size
     * from it.
     */
    private double mMax;
    /**
     * Index of the highlighted bar, within both dataSeries and toolTipTitles; loadData and each
     * successful tap replace it.
     */
    private int mCurrentPostion = 3;
    private List<Double> dataSeries;

    private Context context;


    /**
     * 构造函数
     *
     * @param context
     */
    public StackBarChart02View(Context context) {
        super(context);
        initView();
        this.context = context;
    }

    public StackBarChart02View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        this.context = context;
    }

    public StackBarChart02View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        this.context = context;
    }


    /**
     * 构造Bar点触发接口
     */
    public interface OnBarClick {
        /**
         * Receives the index of the tapped bar within the series.
         */
        void onClick(int position);
    }

    private OnBarClick onBarClick;

    public void setOnBarClick(OnBarClick onBarClick) {
        this.onBarClick = onBarClick;
    }

    private void initView() {
        // Hooks the base view's touch handling to the chart; it runs before the context field is
        // set, so nothing it reaches may read that field.
        bindTouch(this, chart);
    }

    /**
     * 数据源加载
     *
     * @param chartLabels  x轴上面的显示数据
     * @param toolTipTitles toolTip显示标题
     * @param dataSeries   y轴显示数据
     * @param max          Y轴的最大值
     * @param current      默认显示数据
     */
    public void loadData(List<String> chartLabels, List<String> toolTipTitles, List<Double> dataSeries, double max, int current) {
        // The caller's lists are stored by reference, not copied, so the chart reads whatever they
        // hold at render time.
        this.chartLabels = chartLabels;
        this.toolTipTitles = toolTipTitles;
        this.dataSeries = dataSeries;
        mMax = max;
        mCurrentPostion = current;
        // Clearing before adding keeps a single series however often loadData is called.
        BarDataSet.clear();
        BarDataSet.add(new BarData("", dataSeries, Color.rgb(250, 166, 35))); //柱1
        chartRender(mMax); //渲染
        this.invalidate();
    }

    /**
     * 清除数据源
     * x轴标签不变
     *
     * @param chartLabels
     */
    public void clearData(List<String> chartLabels) {
        this.chartLabels = chartLabels;
        BarDataSet.clear();
        // With no earlier maximum, 1024 is used, so the axis becomes 1024 + 128 * 4 = 1536 with a
        // step of 128.
        if (mMax == 0) {
            mMax = 1024;
        }
        chartRender(mMax);
        this.invalidate();
    }

    /**
     * 尺寸变化时更新图表范围
     *
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //设置图表的绘制范围
        chart.setChartRange(w, h);
    }

    /**
     * 初始化构造
     *
     * @param max Y轴最大值
     */
    private void chartRender(double max) {
        try {
            //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
            int[] ltrb = getBarLnDefaultSpadding();
            // Wider value labels need more left room. A value of exactly 100, 1000 or 10000
            // matches no branch and keeps the default left padding.
            if (mMax < 100) {
                ltrb[0] = DensityUtil.dip2px(getContext(), 40);
            } else if (mMax > 100 && mMax < 1000) {
                ltrb[0] = DensityUtil.dip2px(getContext(), 50);
            } else if (mMax > 1000 && mMax < 10000) {
                ltrb[0] = DensityUtil.dip2px(getContext(), 60);
            } else if (mMax > 10000) {
                ltrb[0] = DensityUtil.dip2px(getContext(), 80);
            }
            chart.setPadding(ltrb[0], ltrb[1], ltrb[2], DensityUtil.dip2px(getContext(), 55));

            chart.setChartDirection(XEnum.Direction.VERTICAL);  //垂直方向
            chart.setCategories(chartLabels);
            chart.setDataSource(BarDataSet);
            // One eighth of the maximum, truncated. The axis top adds four such steps of headroom:
            // for 800 the step is 100 and the top is 1200, giving twelve intervals.
            int steps = (int) (mMax / 8);
            // A zero maximum would give a zero step, so the axis is fixed at 0 to 100 with a step
            // of 12.
            if (mMax == 0) {
                steps = 12;
                chart.getDataAxis().setAxisMax(100);
            } else {
                chart.getDataAxis().setAxisMax(mMax + steps * 4);
            }
            chart.getDataAxis().setAxisMin(0);

            // Maxima below 8 truncate the step to 0; 1 is used instead, e.g. for 5 the axis runs 0
            // to 5 in steps of 1.
            if (steps == 0) {
                chart.getDataAxis().setAxisSteps(1);
            } else
                chart.getDataAxis().setAxisSteps(steps);
            chart.getDataAxis().getTickLabelPaint().setColor(getContext().getResources().getColor(R.color.textColor_level5));
            chart.getDataAxis().getTickLabelPaint().setTextSize(22);
            //分类轴标签颜色
            Paint p = chart.getCategoryAxis().getTickLabelPaint();
            p.setTextAlign(Paint.Align.CENTER);
            p.setColor(Color.rgb(0, 75, 106));
            chart.getCategoryAxis().getTickLabelPaint().setColor(getContext().getResources().getColor(R.color.textColor_level5));
            chart.getCategoryAxis().getTickLabelPaint().setTextSize(22);

            //数据轴位置及标签对齐
            chart.setDataAxisLocation(XEnum.AxisLocation.LEFT);
            p = chart.getDataAxis().getTickLabelPaint();
            p.setTextAlign(Paint.Align.RIGHT);

            chart.getDataAxis().getAxisPaint().setColor(getContext().getResources().getColor(R.color.textColor_level3));
            chart.getDataAxis().getAxisPaint().setStrokeWidth(3);
            chart.getDataAxis().hideTickMarks();
            chart.getCategoryAxis().getAxisPaint().setColor(getContext().getResources().getColor(R.color.textColor_level3));
            chart.getCategoryAxis().getAxisPaint().setStrokeWidth(3);
            chart.getCategoryAxis().hideTickMarks();

            //分类标签柱上柱数据颜色
            Paint pBar = chart.getBar().getItemLabelPaint();
            pBar.setColor(Color.rgb(255, 255, 255));
            pBar.setTypeface(Typeface.DEFAULT);

            chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack() {
                @Override
                public String textFormatter(String value) {
                    // Drops the fraction from each tick value, e.g. "128.0" becomes "128"; a value
                    // that is not numeric throws from parseDouble.
                    DecimalFormat df = new DecimalFormat("#0");
                    Double tmp = Double.parseDouble(value);
                    String label = df.format(tmp).toString();
                    return (label);
                }
            });

            chart.getCategoryAxis().setLabelFormatter(new IFormatterTextCallBack() {
                @Override
                public String textFormatter(String value) {
                    String s = "IP-[" + value + "]";
                    // Category labels are drawn exactly as given.
                    return value;
                }
            });

            //隐藏BarItem下方文本值
            chart.getBar().setItemLabelVisible(false);
            //格式化BarItem下方文本值
            chart.setItemLabelFormatter(new IFormatterDoubleCallBack() {
                @Override
                public String doubleFormatter(Double value) {
                    //自定义格式
                    DecimalFormat df = new DecimalFormat("#0.00");
                    String label = df.format(value).toString();
                    return (label);
                }
            });

            //激活点击监听
            chart.ActiveListenItemClick();
            //在点击处显示焦点
            chart.showClikedFocus();
            //禁用平移模式
            chart.disablePanMode();
            chart.setBarCenterStyle(XEnum.BarCenterStyle.TICKMARKS); //柱标签显示位置，x轴刻度处

            //显示tip提示数据,重新触发显示
            handler.sendEmptyMessageDelayed(0, 300);

        } catch (Exception e) {
            // Any failure during setup is only logged, leaving the chart as configured so far.
            Log.e(TAG, e.toString());
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 is sent, by chartRender, and it re-highlights mCurrentPostion.
            if (msg.what == 0) {
                //显示当前位置的tooltip
                showBar(mCurrentPostion);
            }

        }
    };

    /**
     * 设置第一个数据源
     */
    private void chartDataSet() {
        //标签对应的数据
        List<Double> dataSeriesA = new LinkedList<Double>();
        // Seven sample values; only this series is added below, matching the seven labels in
        // chartLabels().
        dataSeriesA.add(212d);
        dataSeriesA.add(234d);
        dataSeriesA.add(400.123d);
        dataSeriesA.add(500.123d);
        dataSeriesA.add(700.123d);
        dataSeriesA.add(900.123d);
        dataSeriesA.add(800.123d);

        List<Double> dataSeriesB = new LinkedList<Double>();
        dataSeriesB.add(300d);
        dataSeriesB.add(150d);
        dataSeriesB.add(450.456d);

        BarDataSet.add(new BarData("", dataSeriesA, Color.rgb(250, 166, 35)));  //柱1
    }

    /**
     * x轴标签数据
     * 需要注意是，标签数据要与上面的data数据的size同步
     */
    private void chartLabels() {
        chartLabels.add("5/27");
        chartLabels.add("5/28");
        chartLabels.add("5/29");
        chartLabels.add("5/30");
        chartLabels.add("5/31");
        chartLabels.add("6/1");
        chartLabels.add("6/2");
    }

    /**
     * 图标渲染
     *
     * @param canvas
     */
    @Override
    public void render(Canvas canvas) {
        try {
            // Drawing errors are logged instead of propagating out of the draw pass.
            chart.render(canvas);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 触发监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps this view receiving the rest of the gesture, so ACTION_UP arrives
        // and a tap is handled on release.
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            triggerClick(event.getX(), event.getY());
        }
        return true;
    }

    private void showBar(int pos) {
        //取指定位置的柱，并通过反射将其设为图表的选中项
        record = null;
        try {
            // If the position records hold fewer than pos + 1 entries, get throws; record stays
            // null and the method returns below. record is assigned before the reflection steps,
            // so a reflection failure still leaves the tooltip drawn.
            record = (BarPosition) chart.getPositionRecordset().get(pos);
            // Copies the record's three IDs into the chart's private selection fields, so the
            // chart treats this bar as selected without a touch.
            Class cls = Class.forName("org.xclcharts.renderer.EventChart");
            Object object = chart;
            Field field = cls.getDeclaredField("mSelectID");
            field.setAccessible(true);
            field.set(object, record.getRecordID());
            field = cls.getDeclaredField("mSelectDataID");
            field.setAccessible(true);
            field.set(object, record.getDataID());
            field = cls.getDeclaredField("mSelectDataChildID");
            field.setAccessible(true);
            field.set(object, record.getDataChildID());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (record == null) return;

        // Unlike triggerClick, a missing or short title list skips the tooltip here instead of
        // throwing.
        if (toolTipTitles == null || toolTipTitles.size() <= pos) return;
        String label = toolTipTitles.get(pos);  //对应的toolTip标题

        //为选中的位置增加标注
        chart.showFocusRectF(record.getRectF());
        Paint mFocusPaintRect = chart.getFocusPaint();
        mFocusPaintRect.setStyle(Paint.Style.FILL);
        mFocusPaintRect.setStrokeWidth(3);
        mFocusPaintRect.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
        //指定toolTip数据对应的文本画笔
        pToolTip.setColor(Color.WHITE);
        pToolTip.setTextSize(25);

        //toolTip数据边框，背景的显示
        chart.getToolTip().setAlign(Paint.Align.CENTER);
        chart.getToolTip().setInfoStyle(XEnum.DyInfoStyle.CIRCLE); //框显示为圆形
        chart.getToolTip().getBackgroundPaint().setColor(context.getResources().getColor(R.color.colorPrimaryDark));

        //toolTip定位，上下调整tip定位
        chart.getToolTip().setCurrentXY((record.getRectF().left + record.getRectF().right) / 2f, (record.getRectF().top) - 30);

        //单字符的月、日两侧补空格
        String[] labels = label.split("/");
        // Single-digit month and day get outer spaces, e.g. "5/1" becomes " 5/1 ", so short labels
        // fill the round tooltip like "5/27".
        if (labels.length == 2 && labels[0].length() == 1 && labels[1].length() == 1) {
            labels[0] = " " + labels[0];
            labels[1] = labels[1] + " ";
        }
        label = labels[0] + "/" + labels[1];
        chart.getToolTip().addToolTip(label, pToolTip);

        // Redraws so the new focus and tooltip appear.
        this.invalidate();
    }

    private void triggerClick(float curX, float curY) {
        //返回被点击的数据对应的rectf区域以及第几个BarData的索引(类别索引，具体数据索引)
        BarPosition record = chart.getPositionRecord(curX, curY);

        // A tap that hits no bar restores the current bar's highlight instead of clearing it.
        if (record == null) {
            showBar(mCurrentPostion);
            return;
        }
        // Ignores hits whose series index is past the loaded series.
        if (record.getDataID() >= BarDataSet.size()) return;    //点击裕量控制

        BarData bData = BarDataSet.get(record.getDataID());
        int select_child_id = record.getDataChildID();
        // The child index is the bar's position within the series and also indexes toolTipTitles
        // for the tooltip title.
        Double d = bData.getDataSet().get(select_child_id);
        // No bounds check here, so toolTipTitles must be at least as long as the series, or this
        // throws.
        String label = toolTipTitles.get(select_child_id);  //对应的toolTip标题

        //为点击的位置增加标注
        chart.showFocusRectF(record.getRectF());
        Paint mFocusPaintRect = chart.getFocusPaint();
        mFocusPaintRect.setStyle(Paint.Style.FILL);
        mFocusPaintRect.setStrokeWidth(3);
        mFocusPaintRect.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
        //指定toolTip数据对应的文本画笔
        pToolTip.setColor(Color.WHITE);
        pToolTip.setTextSize(25);

        //toolTip数据边框，背景的显示
        chart.getToolTip().setAlign(Paint.Align.CENTER);
        chart.getToolTip().setInfoStyle(XEnum.DyInfoStyle.CIRCLE); //框显示为圆形
        chart.getToolTip().getBackgroundPaint().setColor(context.getResources().getColor(R.color.colorPrimaryDark));
        dataSeries.get(select_child_id).doubleValue();

        //toolTip定位，上下调整tip定位
        chart.getToolTip().setCurrentXY((record.getRectF().left + record.getRectF().right) / 2f, (record.getRectF().top) - 30);

        //单字符的月、日两侧补空格
        String[] labels = label.split("/");
        if (labels.length == 2 && labels[0].length() == 1 && labels[1].length() == 1) {
            labels[0] = " " + labels[0];
            labels[1] = labels[1] + " ";
        }
        label = labels[0] + "/" + labels[1];

        chart.getToolTip().addToolTip(label, pToolTip);
        // Saving the index makes later re-renders and off-bar taps keep highlighting this bar.
        mCurrentPostion = select_child_id;
        if (null != onBarClick) {
            // The listener is called after the tooltip is prepared but before the redraw request.
            onBarClick.onClick(mCurrentPostion);
        }
        this.invalidate();
    }

}
