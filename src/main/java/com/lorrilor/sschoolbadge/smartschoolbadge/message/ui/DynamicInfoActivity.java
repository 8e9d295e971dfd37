/*
 * Lists the dynamic info entries for the device given by the did extra in a SwipeMenuRecyclerView.
 * Each row has one right-side menu item, a delete button. initView requests the data once, and
 * reloadData repeats that request. The presenter answers through showData, showFailure,
 * dismissDialog and the agree/reject callbacks. The adapter and the list wiring are built on the
 * first non-empty result; later results replace the adapter's data. Deleting a row removes it from
 * the local list, refreshes the adapter and asks the presenter to reject the entry by its id.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrerel.common.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.base.RecycleViewDivider;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.DynamicInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.presenter.DynamicInfoPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.ui.adapter.DynamicInfoAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TDevice;

import java.util.ArrayList;
import java.util.List;

public class DynamicInfoActivity extends BKMVPActivity<DynamicInfoPresenter> {
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    private DynamicInfoAdapter dynamicInfoAdapter;
    /**
     * Holds the last non-empty list passed to showData; the delete handler removes rows from this
     * list by adapter position.
     */
    private List<DynamicInfo> dynamicInfos = new ArrayList<>();

    private String mDid = "";
    private String mSchoolName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamicinfo);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(R.string.dynamicinfo);
        mSchoolName = getIntent().getStringExtra("schoolName");
        // getStringExtra returns null when the extra is missing; TextUtils.isEmpty treats null and
        // "" alike, so either case shows the toast and sends no request.
        mDid = getIntent().getStringExtra("did");
        if (!TextUtils.isEmpty(mDid)){
            getPresenter().getDynamicInfo(mDid);
        }else {
            ToastUtils.showToast(this,getResources().getString(R.string.adddevicefirst));
        }
    }

    @Override
    public DynamicInfoPresenter initPresenter(Context context) {
        return new DynamicInfoPresenter(context);
    }

    public void showData(List<DynamicInfo> dynamicInfos){
        // A null or empty result shows the no-data view and leaves any existing adapter and list
        // untouched.
        if (dynamicInfos == null || dynamicInfos.size() == 0){
            showNoDataView(getResources().getString(R.string.nodynamicinfo));
        }else {
            this.dynamicInfos = dynamicInfos;
            // The setup runs only while the adapter is null, so the divider and the listeners are
            // attached once rather than on every refresh.
            if (dynamicInfoAdapter == null){
                dynamicInfoAdapter = new DynamicInfoAdapter(R.layout.item_dynamicinfo,dynamicInfos,this,getPresenter());
                recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
                recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // The divider is 1 dp converted to pixels and truncated, e.g. density 2.75 gives 2
                // px.
                recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, (int) (1 * TDevice.getDensity(this)), getResources().getColor(R.color.textColor_level3)));
                recyclerView.setAdapter(dynamicInfoAdapter);


                // 添加拖拽或者滑动删除功能
                recyclerView.setOnItemMoveListener(getItemMoveListener());// 监听拖拽和侧滑删除，更新UI和数据源。
                recyclerView.setOnItemStateChangedListener(mOnItemStateChangedListener);// 监听Item的状态改变。
                recyclerView.setLongPressDragEnabled(false);// 长按拖拽，关闭。
                recyclerView.setItemViewSwipeEnabled(false);// 侧滑删除，关闭。

            }else {
                dynamicInfoAdapter.setNewData(dynamicInfos);
            }
        }

    }

    /**同意添加*/
    public void showAgreeSuccess(){
        Log.d("tag", "AgreeSuccess");
        ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.agreed));
    }
    /**拒绝添加*/
    public void showRejectSuccess(){
        Log.d("tag", "RejectSuccess");
        ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.rejected));
    }

    /**
     * Position of the row whose menu was clicked last; each click overwrites it.
     */
    private int mAdapterPosition = 0;
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the click is handled.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            mAdapterPosition = menuBridge.getAdapterPosition();

            int menuPosition = menuBridge.getPosition();

            // The entry is read before it is removed, so its id is still available for the reject
            // call below.
            DynamicInfo dynamicInfo = dynamicInfoAdapter.getData().get(mAdapterPosition);
            // -1 为右侧菜单
            if (direction == -1) {
                // Index 0 is the only item the creator adds to the right menu, the delete button.
                if (menuPosition==0){
                    //删除本条动态信息
                    dynamicInfos.remove(mAdapterPosition);
                    // notifyDataSetChanged redraws the whole list after the removal.
                    dynamicInfoAdapter.notifyDataSetChanged();
                    // The entry id goes to the presenter as a decimal string.
                    getPresenter().rejectToAdd(dynamicInfo.getId()+"");
                }
            }
        }
    };
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The button is 70 dp wide in pixels (from the dimen resource), and MATCH_PARENT makes
            // it as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // 各种文字和图标属性设置。

            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(DynamicInfoActivity.this)
                    .setBackground(R.drawable.shape_delete)
                    .setText(getResources().getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };
    /**
     * 当每一个Item选中状态改变时。
     */
    private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // A row being dragged gets the pressed colour, and a row back at idle gets the white
            // selector drawable; the swipe state changes nothing.
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(DynamicInfoActivity.this, R.color.white_pressed));
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(DynamicInfoActivity.this, R.drawable.select_white));
            }
        }
    };
    /**
     * onItemMove refuses a move between rows of different view types and accepts any other;
     * neither method here changes the list or the adapter.
     */
    protected OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 不同的ViewType不能拖拽换位置。
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;

                int fromPosition = srcHolder.getAdapterPosition() - recyclerView.getHeaderItemCount();
                int toPosition = targetHolder.getAdapterPosition() - recyclerView.getHeaderItemCount();

                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int position = srcHolder.getAdapterPosition();

                // Header rows are subtracted from the adapter position, e.g. adapter position 3
                // with one header gives 2.
                int realPosition = position - recyclerView.getHeaderItemCount();
                int stringId = recyclerView.getHeaderItemCount();
            }
        };
    }

    /**
     * errorMsg is not shown; the view always shows the generic failure text and passes true to
     * showFailureView.
     */
    public void showFailure(String errorMsg){
        showFailureView(getResources().getString(R.string.failloadagain),true);
    }

    public void dismissDialog(){
        dismissProgressDialog();
    }

    /**
     * Repeats initView's check, so a missing did gives the same toast instead of a request.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        if (!TextUtils.isEmpty(mDid)){
            getPresenter().getDynamicInfo(mDid);
        }else {
            ToastUtils.showToast(this,getResources().getString(R.string.adddevicefirst));
        }
    }

    /**
     * Shows the custom loading indicator with a fixed label.
     */
    public void showAddLoading(){
        showCustomLoading("正在加载");
    }
}
