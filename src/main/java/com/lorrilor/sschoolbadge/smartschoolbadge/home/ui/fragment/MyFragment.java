/*
 * A profile-style screen: a horizontal gallery of the devices held by DeviceHelper, a fixed list
 * of eight menu entries that each open an activity, and a title bar whose right icon opens device
 * adding. The selected gallery index is stored in the "childs" preferences under "child_selected";
 * it is restored when the gallery is built and again each time the fragment becomes visible.
 * initView builds both adapters and registers on the default EventBus; initListener wires clicks
 * onto the menu adapter, so it needs initView to have run first. A device-refresh event reloads
 * the gallery, and onDestroyView unbinds views and unregisters from the bus.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrerel.common.activity.view.BaseTitleBar;
import com.valrerel.common.cache.SharePerferenceHelper;
import com.valrerel.common.event.EventAction;
import com.valrerel.common.mvp.PresenterImpl;
import com.valrerel.common.utils.StatusBarUtil;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlMenu;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.AddDeviceActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.ElectronicFenceActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.HomeActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter.MenuListAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter.UserListAdapter;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.AttendanceActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.BabyDataActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.DeviceManagerActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.LeaveActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.MemberActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.SettingActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.StepCountActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.message.model.bean.SystemInfoEvent;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.GalleryRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BKMVPFragment {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.grv_user)
    GalleryRecycleView grvUser;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private UserListAdapter userListAdapter;
    private MenuListAdapter menuListAdapter;
    /**
     * Mirrors the stored selection index; updated on gallery selection and whenever the fragment
     * becomes visible.
     */
    private int mPosition = 0;
    MdlMenu mGradeMenu;

    public static MyFragment newInstance() {
        // A new fragment for each host, so none outlives the activity it was shown in.
        return new MyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Must run before initView, which reads the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Sizes the placeholder to the status bar so the title bar sits below it.
        fakeStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());
        titleBar.hiddenLeftImage();
        titleBar.showRightImage();
        titleBar.setRightImage(R.drawable.add);
        // Paired with the unregister in onDestroyView; the default EventBus throws if the same
        // object registers twice, so this must not run again before that.
        registerEventBus();
        initUserList();
        initMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initUserList() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        grvUser.setLayoutManager(manager);
        // The gallery shows the list DeviceHelper holds at this moment; later changes arrive via
        // the refresh event.
        userListAdapter = new UserListAdapter (getContext (), R.layout.item_user, DeviceHelper.instance().getDevices());
        grvUser.setCanAlpha(true);
        grvUser.setCanScale(true);
        grvUser.setBaseScale(0.55f);
        grvUser.setBaseAlpha(1);
        grvUser.setAdapter(userListAdapter);
        // Defaults to 0 when nothing is stored; a stored 2, for example, selects the third device.
        int postion = SharePerferenceHelper.createSharePerference("childs").getInt("child_selected", 0);
        grvUser.setSelectPosition(postion);
        mPosition = postion;
        // Only the layout manager is set here; initMenu, which runs next, supplies the adapter.
        rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        grvUser.setOnViewSelectedListener(new GalleryRecycleView.OnViewSelectedListener() {
            @Override
            public void onSelected(View view, int position) {
                // Persisting every selection lets setUserVisibleHint and later launches restore
                // the same device.
                SharePerferenceHelper.createSharePerference("childs").putInt("child_selected", position);
                mPosition = position;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The user-visible hint can arrive before the view exists; isVisible is false then, so the
        // views and adapter are not touched.
        if(isVisibleToUser && isVisible()) {
            int postion = SharePerferenceHelper.createSharePerference("childs").getInt("child_selected", 0);
            mPosition = postion;
            // With no devices there is no item to scroll to.
            if(null == userListAdapter.getData() || 0 == userListAdapter.getData().size()){
                return;
            }
            // Only scrolls when the gallery disagrees with the stored index; e.g. stored 1 while
            // showing 0 scrolls to item 1 and redraws all items.
            if (grvUser.getCurrentPosition() !=  postion){
                grvUser.scrollToPosition(postion);
                userListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initMenu() {
        // Order matters: the click handler in initListener picks the activity by position, so
        // inserting an entry shifts every later case.
        List<MdlMenu> menus = new ArrayList<>();
        menus.add(new MdlMenu(R.drawable.personal_attendance, "考勤"));
        menus.add(new MdlMenu(R.drawable.personal_holiday, "请假"));
        if (null != DeviceHelper.instance().getCurrentDev() && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())){
            SharedPreferencesManager.getBoolean("msggrade" + DeviceHelper.instance().getCurrentDev().getDid(), false);
        }
        menus.add(new MdlMenu(R.drawable.personal_fence, "电子围栏"));
        menus.add(new MdlMenu(R.drawable.personal_count, "运动计步"));
        menus.add(new MdlMenu(R.drawable.personal_data, "宝贝资料"));
        menus.add(new MdlMenu(R.drawable.personal_members, "家庭成员"));
        menus.add(new MdlMenu(R.drawable.personal_equipment, "设备管理"));
        menus.add(new MdlMenu(R.drawable.personal_setting, "设置"));
        menuListAdapter = new MenuListAdapter(R.layout.item_menu, menus);
        rvMenu.setAdapter(menuListAdapter);
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setHasFixedSize(true);
        rvMenu.setFocusable(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View view) {
            }

            @Override
            public void onLeftTextClick(View view) {
            }

            @Override
            public void onRightIconClick(View view) {
                openActivity(AddDeviceActivity.class);
            }

            @Override
            public void onRightTextClick(View view) {
            }

            @Override
            public void onTimeSelectClick(View view) {
            }
        });
        menuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow initMenu's order, 0 to 7.
                switch (position){
                    case 0: // 考勤
                        openActivity(AttendanceActivity.class);
                        break;
                    case 1: // 请假
                        openActivity(LeaveActivity.class);
                        break;
                    case 2: // 电子围栏
                        Bundle bundleFence = new Bundle();
                        // The host must be a HomeActivity, or these casts throw
                        // ClassCastException; its city and coordinates are passed on as extras.
                        bundleFence.putString("city", ((HomeActivity)getActivity()).getmCity());
                        bundleFence.putDouble("latitude", ((HomeActivity)getActivity()).getmLatitude());
                        bundleFence.putDouble("longitude", ((HomeActivity)getActivity()).getmLongitude());
                        openActivity(ElectronicFenceActivity.class, bundleFence);
                        break;
                    case 3: // 运动计步
                        openActivity(StepCountActivity.class);
                        break;
                    case 4: // 宝贝资料
                        Bundle bundle = new Bundle();
                        // Passes the "bundle_modify_studenginfo" type so the opened screen can
                        // tell how it was reached.
                        bundle.putString("bundle_type", "bundle_modify_studenginfo");
                        openActivity(BabyDataActivity.class, bundle);
                        break;
                    case 5: // 家庭成员
                        openActivity(MemberActivity.class);
                        break;
                    case 6: // 设备管理
                        openActivity(DeviceManagerActivity.class);
                        break;
                    case 7: // 设置
                        openActivity(SettingActivity.class);
                        break;
                    // Any position past 7 does nothing.
                    default:
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SystemInfoEvent event) {
    }

    @Override
    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onMessageEvent(EventAction event) {
        super.onMessageEvent(event);
        // Compared by reference, so only the Action constant object itself matches.
        if (event == Action.ACTION_REFRESH_DEVICEMDOEL){
            // Replaces the gallery's data with DeviceHelper's current list.
            userListAdapter.setNewData(DeviceHelper.instance().getDevices());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; nothing may use them after this point.
        unbinder.unbind();
        // Stops event delivery once the views are gone, so no handler runs against a torn-down
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
