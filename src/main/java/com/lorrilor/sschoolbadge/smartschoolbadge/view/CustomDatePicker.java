package com.lorrilor.sschoolbadge.smartschoolbadge.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time picker dialog: wheels for year, month, day (and hour, minute once
 * showSpecificTime(true)); times are "yyyy-MM-dd HH:mm", and the chosen one is kept within the
 * start and end given to the constructor before it goes to the ResultHandler.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final ResultHandler handler;
    private final Calendar start;
    private final Calendar end;
    private final Dialog dialog;
    private final NumberPicker[] pickers;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        start = parse(startDate);
        end = parse(endDate);
        dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        dialog.setContentView(view);
        pickers = new NumberPicker[]{view.findViewById(R.id.np_year), view.findViewById(R.id.np_month),
                view.findViewById(R.id.np_day), view.findViewById(R.id.np_hour), view.findViewById(R.id.np_minute)};
        int[][] ranges = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].setMinValue(ranges[i][0]);
            pickers[i].setMaxValue(ranges[i][1]);
        }
        // the day wheel ends with the chosen month
        NumberPicker.OnValueChangeListener monthChanged = (picker, oldVal, newVal) -> pickers[2].setMaxValue(
                chosen().getActualMaximum(Calendar.DAY_OF_MONTH));
        pickers[0].setOnValueChangedListener(monthChanged);
        pickers[1].setOnValueChangedListener(monthChanged);
        showSpecificTime(false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_select).setOnClickListener(v -> {
            handler.handle(format.format(within(chosen()).getTime()));
            dialog.dismiss();
        });
    }

    /** As the four-argument form; showDate false hides the year, month and day wheels (only a time is picked). */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate, boolean showDate) {
        this(context, resultHandler, startDate, endDate);
        for (int i = 0; i < 3; i++) {
            pickers[i].setVisibility(showDate ? View.VISIBLE : View.GONE);
        }
    }

    /** As the five-argument form, with the hour and minute wheels shown or not and the wheels running round or not. */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate,
                            boolean showDate, boolean showTime, boolean loop) {
        this(context, resultHandler, startDate, endDate, showDate);
        showSpecificTime(showTime);
        setIsLoop(loop);
    }

    /** Shows the hour and minute wheels too. */
    public void showSpecificTime(boolean show) {
        pickers[3].setVisibility(show ? View.VISIBLE : View.GONE);
        pickers[4].setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Lets the wheels run round from their last value to their first. */
    public void setIsLoop(boolean loop) {
        for (NumberPicker picker : pickers) {
            picker.setWrapSelectorWheel(loop);
        }
    }

    /** Opens the dialog at the given time ("yyyy-MM-dd HH:mm"). */
    public void show(String time) {
        Calendar c = within(parse(time));
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].setValue(c.get(fields[i]) + (i == 1 ? 1 : 0));
        }
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private Calendar chosen() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1, pickers[3].getValue(), pickers[4].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private Calendar within(Calendar c) {
        return c.before(start) ? (Calendar) start.clone() : c.after(end) ? (Calendar) end.clone() : c;
    }

    private Calendar parse(String time) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format.parse(time));
            return c;
        } catch (ParseException e) {
            throw new IllegalArgumentException("not yyyy-MM-dd HH:mm: " + time, e);
        }
    }
}
