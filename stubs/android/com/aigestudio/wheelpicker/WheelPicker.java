/*
 * Stand-in for WheelPicker (com.aigestudio.wheelpicker), which no registry serves: a plain wheel of
 * data items (shown by toString()), not cyclic unless setCyclic(true). It is built on the LoopView
 * stand-in's wheel (same drawing and gestures); the listener gets the picked item and its position.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends LoopView {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLoop(false);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        List<String> labels = new ArrayList<>();
        for (Object item : this.data) {
            labels.add(String.valueOf(item));
        }
        setItems(labels);
    }

    public void setSelectedItemPosition(int position) {
        setCurrentPosition(position);
    }

    public void setCyclic(boolean cyclic) {
        setLoop(cyclic);
    }

    @Override
    protected void onItemPicked(int index) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(index), index);
        }
    }
}
