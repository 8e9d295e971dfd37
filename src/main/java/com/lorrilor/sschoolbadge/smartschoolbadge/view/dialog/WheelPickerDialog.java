/*
 * Shows a scrolling wheel of strings in a dialog, keeps the most recently selected string in
 * result as the wheel moves, and passes it to the callback when the confirm button is tapped.
 * Calling setData before showing preselects an item, so confirming works without scrolling.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;

import java.util.List;

public class WheelPickerDialog extends BaseSizedDialog {
    WheelPicker wheelPicker;
    TextView cancel;
    TextView sure;
    /**
     * Starts empty, so until setData runs or an item is selected, the confirm button does nothing
     * and the dialog stays open.
     */
    private String result = "";

    public WheelPickerDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dl_wheel, null);
        setContentView(view);
        sure = view.findViewById(R.id.dl_btn_sure);
        cancel = view.findViewById(R.id.dl_btn_cancel);
        wheelPicker = view.findViewById(R.id.wheelPicker);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item that is itself an empty string also blocks confirmation this way.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                if (resultCallback != null) {
                    resultCallback.result(result);
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The cast holds because setData only accepts a List<String>.
                result = (String) data;
            }
        });
    }

    public void setData(List<String> data, int current) {
        wheelPicker.setData(data);
        wheelPicker.setSelectedItemPosition(current);
        // current must index into data: with three items, a current of 3 makes get throw
        // IndexOutOfBoundsException.
        result = data.get(current);
    }

    public void setCyclic(boolean cyclic) {
        wheelPicker.setCyclic(cyclic);
    }

    /**
     * If no callback is set, confirming still dismisses the dialog, but the choice is not reported
     * anywhere.
     */
    ResultCallback resultCallback;

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public interface ResultCallback {
        void result(String str);
    }
}
