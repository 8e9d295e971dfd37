package com.lorrilor.sschoolbadge.smartschoolbadge.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list set with setData; subclasses build each row in getRealView.
 */
public abstract class MyBaseAdapter extends BaseAdapter {
    protected List _data;

    /**
     * Replaces the list; the caller refreshes the view.
     */
    public void setData(List data) {
        _data = data;
    }

    @Override
    public int getCount() {
        return _data == null ? 0 : _data.size();
    }

    @Override
    public Object getItem(int position) {
        return _data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRealView(position, convertView, parent);
    }

    protected abstract View getRealView(int position, View convertView, ViewGroup parent);

    protected LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
