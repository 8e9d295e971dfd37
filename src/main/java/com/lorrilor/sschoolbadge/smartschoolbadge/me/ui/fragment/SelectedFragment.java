/*
 * Keeps the list of picked name/id pairs and shows their names in a plain ListView. reloadData,
 * removeData and clearData change the list and then call refresh, which rebuilds the adapter's
 * contents from it. The list is static, so every instance of the fragment and every caller of
 * getSelectInfos share one list, and that list outlives the view.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.SelectInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The "selected" page of a multi-mode SelectorDialog: the names picked so far.
 */
public class SelectedFragment extends Fragment {
    public static ArrayList<SelectInfo> mSelectInfos = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        refresh();
        return listView;
    }

    public ArrayList<SelectInfo> getSelectInfos() {
        return mSelectInfos;
    }

    /**
     * Removing the same name and id first keeps each pair unique and moves a re-picked entry to
     * the end. For example, picking A, then B, then A again leaves B, A.
     */
    public void reloadData(String name, String id) {
        removeData(name, id);
        SelectInfo info = new SelectInfo();
        info.setName(name);
        info.setId(id);
        mSelectInfos.add(info);
        refresh();
    }

    public void removeData(String name, String id) {
        // Entries are dropped through the iterator's remove, so the loop doesn't hit a
        // ConcurrentModificationException. Every matching entry is removed, and TextUtils.equals
        // treats two nulls as equal.
        for (Iterator<SelectInfo> it = mSelectInfos.iterator(); it.hasNext(); ) {
            SelectInfo info = it.next();
            if (TextUtils.equals(info.getName(), name) && TextUtils.equals(info.getId(), id)) {
                it.remove();
            }
        }
        refresh();
    }

    public void clearData() {
        mSelectInfos.clear();
        refresh();
    }

    private void refresh() {
        // Before onCreateView the adapter is null, so changes only touch the list; onCreateView
        // calls refresh to show them.
        if (adapter != null) {
            adapter.clear();
            for (SelectInfo info : mSelectInfos) {
                adapter.add(info.getName());
            }
        }
    }
}
