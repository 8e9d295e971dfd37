/*
 * Lists the family members bound to the current device and lets the device administrator delete
 * other members by swiping their rows. initView configures the swipe list, reads the signed-in
 * user id and asks the presenter for members. The presenter answers through showData, showFailure,
 * deleteSuccess or deleteFailure. showData uses the user's own row to decide whether the delete
 * menu is active. The menu click stores the row index in mAdapterPosition so deleteSuccess can
 * drop that row, and tapping one's own row opens a relation picker whose result triggers a reload.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrerel.common.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.base.RecycleViewDivider;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.constans.BundleConstant;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.UserHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.ChoiceRelationActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.MemberInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter.MemberPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.adapter.MemberListAdatper;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TDevice;

import java.util.List;

/**
 * 家庭成员
 */
public class MemberActivity extends BKMVPActivity<MemberPresenter> {

    @BindView(R.id.rv_member)
    SwipeMenuRecyclerView rvMember;
    private List<MemberInfo> mList;
    private MemberListAdatper adatper;
    /**
     * Row of the latest delete tap. The swipe menu listener writes it and deleteSuccess reads it
     * later, so it holds only the most recent tap.
     */
    private int mAdapterPosition = 0;
    /**
     * Stays -1 until initView reads the stored "userid"; showData compares each row against it.
     */
    private long mUserId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
    }

    @Override
    public MemberPresenter initPresenter(Context context) {
        return new MemberPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();

        mTitleBar.setTitleText("家庭成员");
        rvMember.setSwipeMenuCreator(mSwipeMenuCreator);
        rvMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The divider is one density-scaled pixel thick, e.g. a density of 3.0 gives 3 px.
        rvMember.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL,
                (int) (1 * TDevice.getDensity(this)), getResources().getColor(R.color.color_divider_recyclerview)));
        rvMember.setOnItemMoveListener(getItemMoveListener());
        rvMember.setOnItemStateChangedListener(mOnItemStateChangedListener);
        // Long-press dragging and swipe-to-dismiss are both off, which leaves the swipe menu as
        // the only swipe action.
        rvMember.setLongPressDragEnabled(false);
        rvMember.setItemViewSwipeEnabled(false);
        rvMember.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Only the current user's own row opens the relation picker. The request code
                // RESULT_RELATION_DATA must match the check in onActivityResult.
                if (mList.get(position).getUserId() == UserHelper.instance().getUser().getId()) {
                    Bundle bundle = new Bundle();
                    // Passes the device's current relationship to the picker under the key
                    // "relation".
                    bundle.putString("relation", DeviceHelper.instance().getCurrentDev().getRelationship());
                    openActivityForResult(ChoiceRelationActivity.class, bundle, BundleConstant.RESULT_RELATION_DATA);

                }

            }
        });
        // This id comes from SharedPreferencesManager, while the row-click check above uses
        // UserHelper's user id.
        mUserId = SharedPreferencesManager.getLong("userid", -1);
        // With a device but an empty id, nothing is fetched and no message appears. Only a missing
        // device shows the toast.
        if (DeviceHelper.instance().getCurrentDev() != null) {
            if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
                getPresenter().getMember(DeviceHelper.instance().getCurrentDev().getDid());
            }
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
        }

    }

    public void showData(List<MemberInfo> list) {
        // A null or empty result shows the no-data view and leaves mList and the adapter as they
        // were.
        if (list == null || list.size() == 0) {

            showNoDataView(getResources().getString(R.string.noleaveinfo));
        } else {
            boolean owenr = false;
            for (int i = 0; i < list.size(); i++) {
                MemberInfo memberInfo = list.get(i);
                // The user's own row can never be swiped, so a user cannot delete their own
                // membership.
                if (memberInfo != null && mUserId == memberInfo.getUserId()) {
                    rvMember.setSwipeDisable(i);
                    // type 1 marks the device administrator
                    if (memberInfo.getType() == 1L) {
                        owenr = true;
                    }
                }

            }
            // Without administrator rights, swiping is turned off for the whole list and no menu
            // click listener is set.
            if (!owenr) {
                rvMember.setSwipeEnable(false);
            } else {
                rvMember.setSwipeMenuItemClickListener(mMenuItemClickListener);
            }

            mList = list;
            if (adatper == null) {

                // The adapter is created once and reused on later loads through setNewData.
                adatper = new MemberListAdatper(R.layout.item_member, list, this);

                rvMember.setAdapter(adatper);
            } else {
                adatper.setNewData(list);
            }
        }
    }

    public void deleteSuccess() {
        // The bound check skips the removal if the list has shrunk since the tap. The list is
        // still redrawn and the toast shown.
        if (mAdapterPosition < mList.size()) {
            adatper.remove(mAdapterPosition);
        }
        adatper.notifyDataSetChanged();
        ToastUtils.showToast(this, getResources().getString(R.string.deletesuccess));
    }

    protected OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // A move between rows of different view types is refused. For matching types it
                // returns true, and the computed positions change no data.
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }

                int fromPosition = srcHolder.getAdapterPosition() - rvMember.getHeaderItemCount();
                int toPosition = targetHolder.getAdapterPosition() - rvMember.getHeaderItemCount();
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // Subtracting the header rows turns an adapter position into a data index; nothing
                // is removed here.
                int position = srcHolder.getAdapterPosition() - rvMember.getHeaderItemCount();
                rvMember.getHeaderItemCount();
            }
        };
    }

    public void showFailure(String msg) {
        // The msg argument is ignored, and the failure view shows a fixed string.
        showFailureView(getResources().getString(R.string.failloadagain), true);

    }

    public void deleteFailure() {
        ToastUtils.showToast(this, getResources().getString(R.string.deletefailure));

    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Unlike initView, an empty device id also gets the add-device toast here.
        if (DeviceHelper.instance().getCurrentDev() != null
                && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
            getPresenter().getMember(DeviceHelper.instance().getCurrentDev().getDid());
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
        }

    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }

    /**
     * 菜单项点击监听
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the tap is handled.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            mAdapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的item position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // The member is read from the adapter's data, not from mList.
            MemberInfo memberInfo = adatper.getData().get(mAdapterPosition);
            // Only item 0 of the right menu sends a request; it is the delete button from
            // mSwipeMenuCreator. The member's id is sent as a string, e.g. id 57 becomes "57".
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                getPresenter().deleteMember(memberInfo.getId() + "");
            }
        }
    };
    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The width is dp_70 converted to pixels, and the height fills the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(MemberActivity.this)
                    .setBackground(R.drawable.shape_delete)
                    .setText(getResources().getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Nothing is added to the left menu, so only a swipe that opens the right side shows a
            // menu.
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };
    /**
     * 拖拽的Item改变状态的时候调用
     */
    private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Dragging tints the row and returning to idle restores its selector background. The
            // swipe state leaves the background as it is.
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(MemberActivity.this, R.color.white_pressed));
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {

            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(MemberActivity.this, R.drawable.select_white));
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The relation picker must return result code RESULT_RELATION_DATA with a non-null Intent, or no reload
        // happens.
        if (requestCode == BundleConstant.RESULT_RELATION_DATA && resultCode == BundleConstant.RESULT_RELATION_DATA) {
            if (data == null) {
                return;
            }
            // reloadData checks the device again before fetching, so a device removed in the
            // meantime shows the toast instead.
            reloadData();
        }
    }


}
