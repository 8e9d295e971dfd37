/*
 * Stand-in for XCL-Charts 2.x (org.xclcharts), which no registry serves: a vertical stacked bar chart. Each category gets one column centred on its
 * tick on the category axis; the series are stacked from the bottom in the order given. The data
 * axis is on the left. A touch inside a column reports the bar it hits (or the column's top bar).
 */
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.event.click.BarPosition;
import org.xclcharts.renderer.EventChart;
import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The direction, data-axis-location and bar-centre setters ignore their argument, so this stub
 * always draws vertical columns with the data axis on the left and each column centred on its
 * tick, unlike XCL-Charts, which can also draw horizontal bar charts and place the data axis
 * elsewhere.
 */
public class StackBarChart extends EventChart {

    private static final float TICK = 6;

    private final DataAxis dataAxis = new DataAxis();
    private final Axis categoryAxis = new Axis();
    private final Bar bar = new Bar();
    private final Paint barPaint = new Paint();
    private List<String> categories = new ArrayList<>();
    private List<BarData> dataSource = new ArrayList<>();
    private IFormatterDoubleCallBack itemLabelFormatter;

    /** VERTICAL is the only direction (and the one drawn). */
    public void setChartDirection(XEnum.Direction direction) {
    }

    /** LEFT is the only location (and the one drawn). */
    public void setDataAxisLocation(XEnum.AxisLocation location) {
    }

    /** TICKMARKS is the only style: each column is centred on its category tick. */
    public void setBarCenterStyle(XEnum.BarCenterStyle style) {
    }

    public void setCategories(List<String> categories) {
        this.categories = categories == null ? new ArrayList<String>() : categories;
    }

    public void setDataSource(List<BarData> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<BarData>() : dataSource;
    }

    public DataAxis getDataAxis() {
        return dataAxis;
    }

    public Axis getCategoryAxis() {
        return categoryAxis;
    }

    public Bar getBar() {
        return bar;
    }

    public void setItemLabelFormatter(IFormatterDoubleCallBack formatter) {
        itemLabelFormatter = formatter;
    }

    /** The bar at (x, y), or null; it also becomes the selected bar. */
    public BarPosition getPositionRecord(float x, float y) {
        if (!isListenItemClick() || y < plotTop() || y > plotBottom()) {
            return null;
        }
        BarPosition found = null;
        for (BarPosition record : getPositionRecordset()) {
            RectF rect = record.getRectF();
            if (x >= rect.left && x <= rect.right) {
                found = record;
                if (y >= rect.top && y <= rect.bottom) {
                    break;
                }
            }
        }
        if (found != null) {
            select(found);
        }
        return found;
    }

    private float slotWidth() {
        return categories.isEmpty() ? 0 : (plotRight() - plotLeft()) / categories.size();
    }

    private float valueY(double value) {
        double range = dataAxis.getMax() - dataAxis.getMin();
        double share = range == 0 ? 0 : (value - dataAxis.getMin()) / range;
        return (float) (plotBottom() - share * (plotBottom() - plotTop()));
    }

    @Override
    protected void layoutRecords(List<BarPosition> records) {
        float slot = slotWidth();
        double[] stacked = new double[categories.size()];
        for (int series = 0; series < dataSource.size(); series++) {
            List<Double> values = dataSource.get(series).getDataSet();
            for (int i = 0; values != null && i < values.size() && i < stacked.length; i++) {
                double value = values.get(i) == null ? 0 : values.get(i);
                float centre = plotLeft() + slot * (i + 0.5f);
                RectF rect = new RectF(centre - slot / 4, valueY(stacked[i] + value),
                        centre + slot / 4, valueY(stacked[i]));
                stacked[i] += value;
                records.add(new BarPosition(records.size(), series, i, rect));
            }
        }
    }

    @Override
    public void render(Canvas canvas) {
        float left = plotLeft();
        float bottom = plotBottom();
        Paint dataLabel = dataAxis.getTickLabelPaint();
        double steps = dataAxis.getSteps() > 0 ? dataAxis.getSteps() : dataAxis.getMax() - dataAxis.getMin();
        for (double v = dataAxis.getMin(); v <= dataAxis.getMax() && steps > 0; v += steps) {
            float y = valueY(v);
            if (dataAxis.isTickMarksVisible()) {
                canvas.drawLine(left - TICK, y, left, y, dataAxis.getAxisPaint());
            }
            canvas.drawText(dataAxis.label(Double.toString(v)), left - TICK, y - (dataLabel.ascent() + dataLabel.descent()) / 2, dataLabel);
        }
        canvas.drawLine(left, plotTop(), left, bottom, dataAxis.getAxisPaint());
        canvas.drawLine(left, bottom, plotRight(), bottom, categoryAxis.getAxisPaint());
        Paint categoryLabel = categoryAxis.getTickLabelPaint();
        for (int i = 0; i < categories.size(); i++) {
            float x = left + slotWidth() * (i + 0.5f);
            if (categoryAxis.isTickMarksVisible()) {
                canvas.drawLine(x, bottom, x, bottom + TICK, categoryAxis.getAxisPaint());
            }
            canvas.drawText(categoryAxis.label(categories.get(i)), x, bottom + TICK - categoryLabel.ascent(), categoryLabel);
        }
        List<BarPosition> records = getPositionRecordset();
        for (BarPosition record : records) {
            BarData series = dataSource.get(record.getDataID());
            barPaint.setColor(series.getColor());
            RectF rect = record.getRectF();
            canvas.drawRect(rect, barPaint);
            if (bar.isItemLabelVisible()) {
                Double value = series.getDataSet().get(record.getDataChildID());
                value = value == null ? 0 : value;
                bar.getItemLabelPaint().setTextAlign(Paint.Align.CENTER);
                String text = itemLabelFormatter == null ? String.valueOf(value) : itemLabelFormatter.doubleFormatter(value);
                canvas.drawText(text, rect.centerX(), rect.top - TICK, bar.getItemLabelPaint());
            }
        }
        renderFocus(canvas, records);
    }
}
