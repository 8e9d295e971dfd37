/*
 * Hosts the home screen: a ViewPager of three fragment pages joined to a TabLayout whose tabs get
 * custom icon-and-label views, plus a red dot on the message tab. The show methods close the
 * loading dialog and broadcast ACTION_REFRESH_DEVICEMDOEL so the pages redraw from the device
 * list. Device add, delete and student-info events trigger a new fetch, and logout returns to
 * GuideActivity. The activity also keeps the phone's city and coordinates, and a foreground flag,
 * for other code to read.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.common.event.EventAction;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter.HomePresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment.LocationFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment.MessageFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment.MyFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.GuideActivity;

/**
 * 主页：定位、消息、我的三个标签页，持有设备列表
 */
public class HomeActivity extends BKMVPActivity<HomePresenter> {
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.tl_home)
    TabLayout tlHome;

    /**
     * Index i of TAB_TITLES, TAB_IMGS and the pager pages describes the same tab, and
     * TAB_TITLES.length sets both the page count and the tab loop, so the arrays must keep the
     * same length and order.
     */
    private final String[] TAB_TITLES = {"定位", "消息", "我的"};
    private final int[] TAB_IMGS = {R.drawable.tab_location, R.drawable.tab_message, R.drawable.tab_my};
    /**
     * Null until initView runs, so showMsg() and clearMsg() must not be called before it.
     */
    private View vMsgPoint;

    // 手机的位置，定位成功前为北京的默认值
    private String mCity = "";
    private double mLatitude = 39.9065759877;
    private double mLongitude = 116.3984298706;
    /**
     * True only between onResume and onPause.
     */
    private boolean visible;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    @Override
    public HomePresenter initPresenter(Context context) {
        return new HomePresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        hiddenTitleBar();
        registerEventBus();
        vpHome.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        // 三个页面都保留，地图不会被销毁
        vpHome.setOffscreenPageLimit(2);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom views
        // must be set after this call, not before.
        tlHome.setupWithViewPager(vpHome);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            View tab = getLayoutInflater().inflate(R.layout.item_home_tab, tlHome, false);
            ((ImageView) tab.findViewById(R.id.iv_tab)).setImageResource(TAB_IMGS[i]);
            ((TextView) tab.findViewById(R.id.tv_tab)).setText(TAB_TITLES[i]);
            tlHome.getTabAt(i).setCustomView(tab);
        }
        // Tab 1 is the message page, matching the order in HomePagerAdapter.getItem.
        vMsgPoint = tlHome.getTabAt(1).getCustomView().findViewById(R.id.v_msg_point);
    }

    /** 重新获取设备列表 */
    public void refreshDeviceList() {
        getPresenter().getDeviceList();
    }

    public void showGetDateLoading() {
        showCustomLoading("正在加载");
    }

    /** 设备列表已到，各标签页按新列表刷新 */
    public void showGetDataResult() {
        dismissProgressDialog();
        send(Action.ACTION_REFRESH_DEVICEMDOEL);
    }

    /** 列表为空或请求失败：提示，各标签页按当前列表刷新 */
    public void showMsg(String msg) {
        dismissProgressDialog();
        toast(msg);
        send(Action.ACTION_REFRESH_DEVICEMDOEL);
    }

    /** 消息标签上的小红点 */
    public void showMsg() {
        vMsgPoint.setVisibility(View.VISIBLE);
    }

    public void clearMsg() {
        vMsgPoint.setVisibility(View.GONE);
    }

    @Override
    public void onMessageEvent(EventAction event) {
        super.onMessageEvent(event);
        // Any of these changes reloads the list through the one-argument getDeviceList, unlike
        // refreshDeviceList, which uses the no-argument form.
        if (event == Action.ACTION_ADD_DEVICE_SUCCESS || event == Action.ACTION_DELETE_DEVICE_SUCCESS
                || event == Action.ACTION_UPDATE_STUDENTINFO_SUCCESS) {
            getPresenter().getDeviceList(1);
        } else if (event == Action.ACTION_LOGOUT) {
            // GuideActivity is opened before back() closes this screen, so the user lands on it
            // after logout.
            openActivity(GuideActivity.class);
            back();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
    }

    public boolean getVisible() {
        return visible;
    }

    public String getmCity() {
        return mCity;
    }

    /**
     * The setters overwrite the defaults above, and nothing in this class resets them.
     */
    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    private class HomePagerAdapter extends FragmentPagerAdapter {

        HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the map page and 1 the message page; every other position, which
            // with three titles can only be 2, gives MyFragment.
            if (position == 0) {
                return LocationFragment.newInstance();
            } else if (position == 1) {
                return MessageFragment.newInstance();
            }
            return MyFragment.newInstance();
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }
    }
}
