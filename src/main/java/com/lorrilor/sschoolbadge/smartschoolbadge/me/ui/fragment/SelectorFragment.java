/*
 * Shows one column of a multi-column picker as a list and writes each click into the static
 * two-dimensional SelectorDialog.mSelectName and mSelectId arrays, where the first index is a
 * selection row and the second is this fragment's column. The column index, the allowed selection
 * count and the items come from the arguments, or the items arrive later through setData. When
 * more than one selection is allowed, clicks on items tagged "finish" add or remove whole rows and
 * keep the filled rows packed from row 0; otherwise only row 0 is used. Each handled click is
 * reported to the Handler given by setHandler. The static counters are shared by every instance
 * and are reset only by clearData.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.SSApplication;
import com.lorrilor.sschoolbadge.smartschoolbadge.base.BaseFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.SelectInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter.SelectorAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.SelectorDialog;

import java.util.ArrayList;

/**
 * desc   : [智校园]选择器Fragment
 */
public class SelectorFragment extends BaseFragment {
    private ListView lvContent;
    private SelectorAdapter adapter;
    /**
     * Receives every message built in sendMsg; it must be set before the first item click.
     */
    private Handler handler;
    /**
     * 选择器维数
     */
    private int mPosition;
    private boolean mHasLoadedOnce = false;
    /*
     * 保存数据的集合
     */
    private ArrayList<SelectInfo> mSelectInfoList;
    /*
     * 选择器选中总数
     */
    private int mSelectCount = 0;
    /*
     * 选择器当前选择个数
     */
    private static int count = 0;
    /*
     * 选择器当前选中的行数
     */
    private static int currentPosition = 0;

    /**
     * Must be called before any click is handled, because sendMsg calls sendMessage on this field
     * without a null check.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void initView(View rootView) {
        lvContent = rootView.findViewById(R.id.lv_content);
        Bundle bundle = getArguments();
        // The column index, used as the second index into the shared selection arrays.
        mPosition = bundle.getInt("position");

        mSelectCount = bundle.getInt("selectCount");
        // A list already supplied through setData is kept, and the arguments' list is used only if
        // none exists; it may still be null, and then refreshView shows a loading view.
        if (mSelectInfoList == null) {
            mSelectInfoList = bundle.getParcelableArrayList("selectInfoList");
        }
        refreshView(rootView);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_selector;
    }

    @Override
    protected void setListener() {
        super.setListener();
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null entry in the data list ignores the click entirely.
                if (mSelectInfoList.get(position) == null)
                    return;
                if (mSelectCount > 1) {
                    // In multi-select mode only items tagged "finish" are toggled; any other item
                    // is only reported (see the else branch below) and does not change the arrays.
                    if (TextUtils.equals(mSelectInfoList.get(position).getTag(), "finish")) {
                        int i;
                        // Looks for a row whose entry in this column equals the clicked name; a
                        // match means the item is already selected, so it is deselected and the
                        // click ends there.
                        for (i = 0; i < SelectorDialog.mSelectName.length; i++) {
                            if (TextUtils.equals(SelectorDialog.mSelectName[i][mPosition], mSelectInfoList.get(position).getName())) {
                                // Frees one of the shared slots, so a later pick can fill a row
                                // again.
                                count--;
                                currentPosition = i;
                                // 取消选中
                                View item = lvContent.getChildAt(position);
                                if (item != null) {
                                    ImageView ivSelected = item.findViewById(R.id.iv_selected);
                                    if (ivSelected != null) {
                                        ivSelected.setVisibility(View.GONE);
                                        ivSelected.setTag("gone");
                                    }
                                }

                                // Row i is emptied, then later rows move up one so selected rows
                                // stay packed from index 0, and the emptied row moves to the end.
                                // For example, with 3 rows, removing row 0 moves rows 1 and 2 to 0
                                // and 1, and the emptied row to 2.
                                for (int j = 0; j < SelectorDialog.mSelectName[i].length; j++) {
                                    SelectorDialog.mSelectName[i][j] = "";
                                }
                                for (int j = 0; j < SelectorDialog.mSelectId[i].length; j++) {
                                    SelectorDialog.mSelectId[i][j] = "";
                                }
                                // Rows at index mSelectCount and beyond are never moved, so the
                                // arrays need at least mSelectCount rows.
                                for (int k = i; k < mSelectCount - 1; k++) {
                                    String[] row = SelectorDialog.mSelectName[k];
                                    SelectorDialog.mSelectName[k] = SelectorDialog.mSelectName[k + 1];
                                    SelectorDialog.mSelectName[k + 1] = row;
                                }
                                for (int k = i; k < mSelectCount - 1; k++) {
                                    String[] row = SelectorDialog.mSelectId[k];
                                    SelectorDialog.mSelectId[k] = SelectorDialog.mSelectId[k + 1];
                                    SelectorDialog.mSelectId[k + 1] = row;
                                }
                                // The adapter is handed the shifted arrays so every visible
                                // checkmark matches the new row order.
                                adapter.setselectNames(SelectorDialog.mSelectName);
                                adapter.notifyDataSetChanged();
                                // Reports the deselection with what = 1, and the return skips the
                                // write that follows for new picks.
                                sendMsg(1, position);
                                return;
                            }
                        }

                        // 未找到已选中的行时新增一行选中
                        if (i >= SelectorDialog.mSelectName.length) {
                            // Caps the picks at mSelectCount: with mSelectCount 3 and count
                            // already 3, a toast is shown and nothing changes.
                            if (count >= mSelectCount) {
                                ToastUtils.showToast(SSApplication.getInstance(), R.string.dontselectprocedure_overseven);
                                return;
                            }

                            View item = lvContent.getChildAt(position);
                            if (item != null) {
                                ImageView ivSelected = item.findViewById(R.id.iv_selected);
                                if (ivSelected != null) {
                                    ivSelected.setVisibility(View.VISIBLE);
                                    ivSelected.setTag("visible");
                                }
                            }
                            // A new pick takes the next free row: with count 2, it goes into row 2
                            // and count becomes 3.
                            currentPosition = count;
                            count++;
                        }
                        // Writes only this column of the chosen row, so the other columns of that
                        // row keep their values.
                        SelectorDialog.mSelectName[currentPosition][mPosition] = mSelectInfoList.get(position).getName();
                        SelectorDialog.mSelectId[currentPosition][mPosition] = mSelectInfoList.get(position).getId();
                        sendMsg(0, position);
                    } else {
                        sendMsg(0, position);
                    }
                } else {
                    // Single-select mode: walks the on-screen children, showing the clicked row's
                    // checkmark and hiding the others, and stops at the first missing child.
                    for (int i = 0; i < mSelectInfoList.size(); i++) {
                        View item = lvContent.getChildAt(i);
                        if (item == null) break;
                        ImageView ivSelected = item.findViewById(R.id.iv_selected);
                        // A row without the checkmark view ends the whole click, so nothing is
                        // written or sent.
                        if (ivSelected == null) return;
                        if (i != position) {
                            // Other rows' checkmarks are hidden only when the clicked item is not
                            // tagged "finish".
                            if (!TextUtils.equals(mSelectInfoList.get(position).getTag(), "finish")) {
                                if (TextUtils.equals((String) ivSelected.getTag(), "visible")) {
                                    ivSelected.setVisibility(View.GONE);
                                    ivSelected.setTag("gone");
                                }
                            }
                        } else {
                            ivSelected.setVisibility(View.VISIBLE);
                            ivSelected.setTag("visible");
                        }
                    }
                    // A different choice in this column clears this and every later column of row
                    // 0; with 3 columns and mPosition 1, columns 1 and 2 are emptied before column
                    // 1 is written.
                    if (!TextUtils.equals(SelectorDialog.mSelectName[0][mPosition], mSelectInfoList.get(position).getName())) {
                        for (int i = mPosition; i < SelectorDialog.mSelectName[0].length; i++) {
                            SelectorDialog.mSelectName[0][i] = "";
                            SelectorDialog.mSelectId[0][i] = "";
                        }
                    }
                    SelectorDialog.mSelectName[0][mPosition] = mSelectInfoList.get(position).getName();
                    SelectorDialog.mSelectId[0][mPosition] = mSelectInfoList.get(position).getId();
                    sendMsg(0, position);
                    // Tells the adapter the single selected name so it can redraw the checkmark.
                    adapter.setselectName(mSelectInfoList.get(position).getName());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * desc:发送选择结果
     */
    private void sendMsg(int what, int position) {
        // what is 0 for a pick and 1 for a deselection, arg1 carries the column, arg2 the clicked
        // index, and obj a new SelectInfo holding only the non-empty name and id.
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = mPosition;
        msg.arg2 = position;
        SelectInfo selectInfo = new SelectInfo();
        // Copies only from the clicked item; position must be a valid index into mSelectInfoList.
        if (!TextUtils.isEmpty(mSelectInfoList.get(position).getName())) {
            selectInfo.setName(mSelectInfoList.get(position).getName());
        }
        if (!TextUtils.isEmpty(mSelectInfoList.get(position).getId())) {
            selectInfo.setId(mSelectInfoList.get(position).getId());
        }
        msg.obj = selectInfo;
        // Throws if setHandler was never called.
        handler.sendMessage(msg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sets the first-load flag only while the fragment is both hinted visible and actually
        // visible; nothing in this class clears it.
        if (isVisibleToUser && isVisible()) {
            if (isVisibleToUser && !mHasLoadedOnce) {
                mHasLoadedOnce = true;
            }
        }
    }

    private void refreshView(View rootView) {
        // Exactly one allowed selection reads only row 0 of this column; any other count hands the
        // adapter the whole name array.
        if (mSelectCount == 1) {
            adapter = new SelectorAdapter(SelectorDialog.mSelectName[0][mPosition], mSelectCount);
        } else {
            adapter = new SelectorAdapter(SelectorDialog.mSelectName, mPosition, mSelectCount);
        }
        if (mSelectInfoList != null) {
            adapter.setData(mSelectInfoList);
            lvContent.setAdapter(adapter);
        } else {
            // Without items, only column 0 shows the loading view; other columns stay blank until
            // setData binds a list.
            if (mPosition == 0) {
                initLoading(SSApplication.getInstance().getResources().getString(R.string.loading_view_loading), rootView);
            }
        }
    }

    @Override
    protected boolean hasLoading() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Before initView runs the adapter is null, so the list is only stored, and initView then
     * keeps it instead of reading the arguments; a null or empty list shows the no-data error
     * view.
     */
    public void setData(ArrayList<SelectInfo> selectInfoList) {
        mSelectInfoList = selectInfoList;
        if (mSelectInfoList != null && mSelectInfoList.size() > 0) {
            if (adapter != null) {
                adapter.setData(mSelectInfoList);
                // A column that began with the loading view has no adapter on the list yet, so the
                // first data attaches it.
                if (lvContent.getAdapter() == null) {
                    lvContent.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                hideLoading();
            }
        } else {
            loadError(SSApplication.getInstance().getResources().getString(R.string.loading_view_no_data), false);
        }
    }

    /**
     * desc:重置选择个数
     */
    public static void clearData() {
        // Resets the counters shared by every instance; the SelectorDialog arrays are left
        // untouched.
        count = 0;
        currentPosition = 0;
    }

    /**
     * desc:刷新ui
     */
    public void clearDataRefreshView() {
        // Redraws only when both an adapter and a data list exist, for example after the shared
        // arrays were changed elsewhere.
        if (adapter == null)
            return;
        if (mSelectInfoList == null)
            return;
        adapter.notifyDataSetChanged();
    }
}
