/*
 * Shows two fence lists, the user's own and the public ones, as tabs over a pager, with a title
 * bar whose add icon appears only while the second tab is selected. initView reads the city and
 * coordinates from the launch intent and wires the tabs, pager and adapter together. Tapping the
 * add icon forwards those values and a type tag for the current page to the fence-setting screen.
 * Before it does so, it checks a count in shared preferences. The two getters expose the same
 * coordinates.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrerel.common.activity.view.BaseTitleBar;
import com.valrerel.common.utils.ActivityUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter.ElectronicFencePresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment.MyElectronicFenceFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.fragment.PublicElectronicFenceFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.imageload.ToolsSharedPrefer;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.MyViewPager;

public class ElectronicFenceActivity extends BKMVPActivity<ElectronicFencePresenter> implements View.OnClickListener, BaseTitleBar.TitleBarOnClickListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;


    private MyPagerAdapter myViewPagerAdapter;

    /**
     * Holds string resource ids, not text. The same index picks both the tab title and the
     * fragment in TAB_FRAGMENTS, so the two arrays must stay in the same order and length.
     */
    private final int[] TAB_TITLES = {
            R.string.myelectronicfence,
            R.string.publicelectronicfence
    };

    /**
     * The fragments are created once with the activity, and getItem hands back these same
     * instances rather than building new ones.
     */
    private final Fragment[] TAB_FRAGMENTS = {
            new MyElectronicFenceFragment(),
            new PublicElectronicFenceFragment()
    };
    private String mCity = "" ;
    private double mLatitude = 0 ;
    private double mLongitude = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronicfence);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public ElectronicFencePresenter initPresenter(Context context) {
        return new ElectronicFencePresenter(context);
    }




    @Override
    protected void initView() {
        super.initView();
        mCity = getIntent().getStringExtra("city") ;
        // When the intent carries no coordinates, these fallback values are used and later passed
        // on unchanged to the setting screen.
        mLatitude = getIntent().getDoubleExtra("latitude" , 39.90657598770000) ;
        mLongitude = getIntent().getDoubleExtra("longitude" , 116.39842987060000) ;


        mTitleBar.setTitleText(getResources().getString(R.string.electronicfence));
        mTitleBar.setRightImage(R.drawable.add);
        mTitleBar.setClickListener(this);
        // The icon starts hidden because page 0 is selected first. The tab listener shows it again
        // only for later tabs.
        mTitleBar.hiddenRightImage();

        myViewPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without the scroll animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
                if (tab.getPosition() == 0){
                    mTitleBar.hiddenRightImage();
                }else {
                    mTitleBar.showRightImage();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Swiping the pager selects the matching tab through this listener, which also fires the
        // tab listener above, so the add icon follows swipes as well as taps.
        viewPager.addOnPageChangeListener(new MyTabLayoutOnPageChangeListener(tabLayout));
        // This creates one tab per adapter page from getPageTitle. It must run before setTabs,
        // which fetches each tab by index and replaces its view.
        tabLayout.setTabsFromPagerAdapter(myViewPagerAdapter);
        viewPager.setAdapter(myViewPagerAdapter);
        setTabs(tabLayout, getLayoutInflater(), TAB_TITLES, null);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // A limit of 3 is above the two pages, so both fragments stay alive while switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);


    }

    @Override
    public void onLeftIconClick(View view) {
        finish() ;

    }

    @Override
    public void onLeftTextClick(View view) {

    }

    @Override
    public void onRightIconClick(View view) {
        Intent intent = new Intent(this,FenceSettingActivity.class) ;
        intent.putExtra("city" , mCity) ;
        intent.putExtra("latitude" , mLatitude) ;
        intent.putExtra("longitude" , mLongitude) ;
        // The type tag and the preference key both depend on the visible page. For example, a
        // stored count of 3 under the key for the current page stops the launch with a toast,
        // while a count of 2 still opens the screen.
        if (viewPager.getCurrentItem() == 0 ){
            intent.putExtra("type" , "myElectronicFence") ;
            if (ToolsSharedPrefer.getIntSharedPreferences(ActivityUtils.getActivity() , "DiFenceInt" , 0) > 2){
                toast("已达到电子围栏上限") ;
                return;
            }

        }else {
            intent.putExtra("type" , "publicElectronicFence") ;
            if (ToolsSharedPrefer.getIntSharedPreferences(ActivityUtils.getActivity() , "GoFenceInt" , 0) > 2){
                toast("已达到公共围栏上限") ;
                return;
            }
        }

        startActivity(intent);

    }

    /**
     * Returns the latitude read in initView, or the fallback when the intent had none.
     */
    public double getCurrentLatitude(){
        return mLatitude ;
    }

    public double getCurrentLongitude(){
        return mLongitude ;
    }

    @Override
    public void onRightTextClick(View view) {

    }

    @Override
    public void onTimeSelectClick(View view) {

    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Resolves the title resource id at this position into text, and the tab layout uses
            // it when building tabs.
            return getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = TAB_FRAGMENTS[position];
            Bundle bundle = new Bundle();
            // Each time the pager asks for an item, the fragment receives the title resource id of
            // its own position as an argument.
            bundle.putInt("title", TAB_TITLES[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }


    /**
     * Inflates tab_electronic_fence for each title and puts the title in its tv_name text. The
     * tabImgs argument is not read, and the loop expects a tab to already exist at every index.
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater layoutInflater, int[] tabTitles, int[] tabImgs) {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = View.inflate(this,R.layout.tab_electronic_fence,null);
            TextView textView = view.findViewById(R.id.tv_name);
            textView.setText(tabTitles[i]);
            tab.setCustomView(view);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only forwards to the standard tab-sync listener and adds no behaviour of its own.
     */
    private class MyTabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

        public MyTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }

    }


}
