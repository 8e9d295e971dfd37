/*
 * A bottom-docked dialog walks the user through a chain of selection levels, with one pager page
 * per level and a tab strip above the pages. In "multi" mode an extra first page, a
 * SelectedFragment that holds the picked items, is added, and every level page moves one index to
 * the right. Level pages report picks through the shared Handler, and the dialog passes each pick
 * to ICallback.getNextSelectList. setNextSelectlist takes the next level's list, relabels the tabs
 * and loads that list into the following page. The setters for type, level and select count must
 * run before the pages are built, either in onCreateView or in setInitSelecList, because
 * getFragments reads them.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.SSApplication;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.SelectInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.fragment.SelectedFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.fragment.SelectorFragment;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.TDevice;

import java.util.ArrayList;
import java.util.List;

public class SelectorDialog extends DialogFragment {

    private ImageView ivDialogCancel;
    private TextView tvClear;
    private TextView tvNotice;
    private TextView tvFinish;

    private TextView tvTitle;


    private TabLayout tlTitle;
    private ViewPager viewPager;
    private RelativeLayout rlDialogTitle;

    private final String[] TAB_TITLES = new String[]{
            "请选择0", "请选择1", "请选择2", "请选择3", "请选择4", "请选择5", "请选择6"};
    private ICallback iCallback;
    private List<Fragment> fragments;
    /**
     * Static, so every dialog instance shares these arrays. getFragments sizes them as
     * [mSelectCount][page count], the clear button fills them with "", and the finish button hands
     * them to the callback.
     */
    public static String[][] mSelectName;
    public static String[][] mSelectId;
    /**
     * Only the exact value "multi" is checked, so any other value behaves as single mode.
     */
    private String mType = "single";//single、multi
    private int mSelectCount = 0;//选中项个数
    /**
     * The number of SelectorFragment pages, which is also the upper bound of the loop in
     * setTabName.
     */
    private int mLevel = 0;

    /**
     * These fields hold the last pick, set by handler message 0 and read later by
     * setNextSelectlist.
     */
    int position = 0;
    int selectedPosition = 0;
    String selectedName = "";
    String selectedId = "";

    private ArrayList<SelectInfo> initSelectList;

    private String title;

    /**
     * Collects every list received here, appending each one.
     */
    List<List<SelectInfo>> selectInfoLists;

    /**
     * getFragments hands this handler to every level page. Message 0 carries a pick and message 1
     * carries a removed item.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // arg1 is taken as the level index and arg2 as the item index. A null obj leaves
                // the name and id empty. On the last level (mLevel - 1) the tab is relabelled
                // directly.
                case 0:
                    SelectInfo info = (SelectInfo) msg.obj;
                    position = msg.arg1;
                    selectedPosition = msg.arg2;
                    selectedName = "";
                    selectedId = "";
                    if (null != info) {
                        selectedName = info.getName();
                        selectedId = info.getId();
                    }
                    iCallback.getNextSelectList(position, selectedName, selectedId);
                    if (position == mLevel - 1) {
                        setTabName(position, selectedName, false);
                    }
                    break;
                case 1:
                    SelectInfo removedInfo = (SelectInfo) msg.obj;
                    // This local shadows the field of the same name, so the field keeps its value
                    // from the last message 0.
                    int selectedPosition = msg.arg1;
                    String name = "";
                    String id = "";
                    if (null != removedInfo) {
                        name = removedInfo.getName();
                        id = removedInfo.getId();
                    }
                    // Removals only affect the selected page, which exists only in multi mode.
                    if (TextUtils.equals(mType, "multi")) {
                        ((SelectedFragment) fragments.get(0)).removeData(name, id);
                    }
                    break;
            }
        }
    };

    /**
     * -1 keeps the title height from the layout. Any other value is multiplied by
     * TDevice.getDensity in init, so 48 at density 2.0 gives 96 px.
     */
    private int titleHeight = -1;
    public SelectorDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate applies it before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.FullHeightDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_selector_dialog, container);
        initData();
        init(view, inflater);
        return view;
    }

    private void initData() {
    }

    /**
     * Binds the views, applies the optional title height and title text, and shows the multi-mode
     * controls. It then builds the pages, or reuses pages that setInitSelecList already built,
     * attaches the tabs and chooses the first page shown.
     */
    private void init(View view, LayoutInflater inflater) {
        ivDialogCancel = view.findViewById(R.id.iv_dialog_cancel);
        tvClear = view.findViewById(R.id.tv_clear);
        tvNotice = view.findViewById(R.id.tv_notice);
        tvFinish = view.findViewById(R.id.tv_finish);
        tvTitle = view.findViewById(R.id.tv_title);

        rlDialogTitle = view.findViewById(R.id.rl_dialog_title);

        if (titleHeight != -1) {
            ViewGroup.LayoutParams params = rlDialogTitle.getLayoutParams();
            params.height = (int) (titleHeight * TDevice.getDensity(getActivity()));
            rlDialogTitle.setLayoutParams(params);
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // Multi mode swaps the cancel icon for clear, notice and finish. In single mode these
        // views keep their visibility from the layout.
        if (TextUtils.equals(mType, "multi")) {
            tvClear.setVisibility(View.VISIBLE);
            tvNotice.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.VISIBLE);
            ivDialogCancel.setVisibility(View.GONE);
        }
        viewPager = view.findViewById(R.id.viewpager);
        tlTitle = view.findViewById(R.id.tl_title);
        setListener();
        if (null == fragments) {
            fragments = getFragments();
        }
        SelectorViewpagerAdapter viewpagerAdapter = new SelectorViewpagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(viewpagerAdapter);
        tlTitle.setupWithViewPager(viewPager);
        // This must follow setupWithViewPager, because the tabs are created from the adapter
        // pages. Every tab gets a custom view.
        setTabs(tlTitle, inflater);
        // In multi mode the pager opens the selected page if SelectedFragment.mSelectInfos has
        // items, and otherwise opens the first level page at index 1.
        if (TextUtils.equals(mType, "multi")) {
            if (SelectedFragment.mSelectInfos != null && SelectedFragment.mSelectInfos.size() > 0) {
                viewPager.setCurrentItem(0, true);
            } else {
                viewPager.setCurrentItem(1, true);
            }
        }


    }

    private void setListener() {
        ivDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // In multi mode, where page 0 is a SelectedFragment, clearing empties that page and the
        // static SelectorFragment state, blanks every slot of both arrays and refreshes each level
        // page. In both modes it then notifies the callback and closes the dialog.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragments.get(0) instanceof SelectedFragment) {
                    ((SelectedFragment) fragments.get(0)).clearData();
                    SelectorFragment.clearData();
                    // Assumes mSelectId has at least as many rows as mSelectName.
                    for (int i = 0; i < mSelectName.length; i++) {
                        for (int j = 0; j < mSelectName[i].length; j++) {
                            mSelectName[i][j] = "";
                        }
                        for (int j = 0; j < mSelectId[i].length; j++) {
                            mSelectId[i][j] = "";
                        }
                    }

                    for (int i = 1; i < fragments.size(); i++) {
                        if (fragments.get(i) instanceof SelectorFragment) {
                            ((SelectorFragment) fragments.get(i)).clearDataRefreshView();
                        }
                    }

                }
                iCallback.clearData();
                dismiss();
            }
        });

        // The dialog closes first and the 2D arrays are reported. In multi mode a second finish
        // follows with the flat names and ids of the selected items, so a host in multi mode
        // receives both overloads, in that order. An entry whose info is null, or whose field is
        // empty, stays null.
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                iCallback.finish(mSelectName, mSelectId);

                if (TextUtils.equals(mType, "multi")) {
                    if (fragments.get(0) instanceof SelectedFragment) {
                        ArrayList<SelectInfo> selectInfos = ((SelectedFragment) fragments.get(0)).getSelectInfos();
                        String[] names = new String[selectInfos.size()];
                        String[] ids = new String[selectInfos.size()];
                        for (int i = 0; i < selectInfos.size(); i++) {
                            SelectInfo selectInfo = selectInfos.get(i);
                            if (null != selectInfo) {
                                if (!TextUtils.isEmpty(selectInfo.getName())) {
                                    names[i] = selectInfo.getName();
                                }
                                if (!TextUtils.isEmpty(selectInfo.getId())) {
                                    ids[i] = selectInfo.getId();
                                }
                            }
                        }
                        iCallback.finish(names, ids);
                    }
                }
            }
        });


    }

    /**
     * Labels the first titles.length tabs from string resources, so at least that many tabs must
     * already exist.
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] titles) {
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tlTitle.getTabAt(i);
            View inflate = View.inflate(getActivity(), R.layout.tab_workbench_item, null);
            TextView textView = inflate.findViewById(R.id.tv_tab);
            textView.setText(SSApplication.getInstance().getResources().getString(titles[i]));
            tab.setCustomView(inflate);
        }
    }

    /**
     * Relabels tab `position` and resets the tabs after it, looking only at indices below mLevel.
     * Tabs before position are not touched. For example, with mLevel 3, position 0 and hasnext
     * true, tab 0 shows the name, tab 1 shows please_select and becomes visible, and tab 2 is
     * hidden if it was visible. If a tab is missing, the method returns early.
     */
    private void setTabName(int position, String name, boolean hasnext) {
        for (int i = 0; i < mLevel; i++) {
            if (i == position) {
                TabLayout.Tab tab = tlTitle.getTabAt(position);
                if (tab == null) return;
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.tv_tab);
                // In single mode a non-empty name replaces the tab label. Multi mode leaves this
                // label unchanged here.
                if (!TextUtils.equals(mType, "multi") && !TextUtils.isEmpty(name)) {

                    textView.setText(name);
                    textView.setVisibility(View.VISIBLE);
                }
                if (hasnext) {
                    if (!TextUtils.isEmpty(name)) {
                        textView.setText(name);
                    }

                    // This branch assumes a tab exists at position + 1.
                    TabLayout.Tab tabAt = tlTitle.getTabAt(position + 1);


                    View view = tabAt.getCustomView();
                    textView = view.findViewById(R.id.tv_tab);
                    textView.setText(SSApplication.getInstance().getResources().getString(R.string.please_select));
                    textView.setVisibility(View.VISIBLE);
                } else {
                    // When the pick has no name and another tab follows, that next tab is reset to
                    // please_select and shown.
                    if (TextUtils.isEmpty(name) && position + 1 < tlTitle.getTabCount()) {
                        if (!TextUtils.isEmpty(name)) {
                            textView.setText(name);
                        }
                        textView = tlTitle.getTabAt(position + 1).getCustomView().findViewById(R.id.tv_tab);
                        textView.setText(SSApplication.getInstance().getResources().getString(R.string.please_select));
                        textView.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(mType, "multi")) {
                    }
                }
            } else if (i > position + 1) {
                TabLayout.Tab tab = tlTitle.getTabAt(i);
                if (tab == null) return;
                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(R.id.tv_tab);
                if (textView.getVisibility() == View.VISIBLE) {
                    textView.setVisibility(View.INVISIBLE);
                    textView.setText(SSApplication.getInstance().getResources().getString(R.string.please_select));
                }

            }
        }
    }

    /**
     * Sets the starting labels. In single mode every tab reads please_select and only tab 0 is
     * visible. In multi mode tab 0 reads selected, tab 1 reads please_select, and the rest are
     * hidden.
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater) {
        for (int i = 0; i < tlTitle.getTabCount(); i++) {
            TabLayout.Tab tab = tlTitle.getTabAt(i);
            View inflate = View.inflate(getActivity(), R.layout.tab_workbench_item, null);
            TextView textView = inflate.findViewById(R.id.tv_tab);
            if (!TextUtils.equals(mType, "multi")) {
                textView.setText(SSApplication.getInstance().getResources().getString(R.string.please_select));
                if (i != 0) {
                    textView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (i != 0 && i != 1) {
                    textView.setVisibility(View.INVISIBLE);
                    textView.setText(SSApplication.getInstance().getResources().getString(R.string.please_select));
                } else if (i == 0) {
                    textView.setText(SSApplication.getInstance().getResources().getString(R.string.selected));
                } else if (i == 1) {
                    textView.setText(SSApplication.getInstance().getResources().getString(R.string.please_select));
                }

            }
            tab.setCustomView(inflate);
        }
    }

    /**
     * Returns at once when the first item's id is null. A non-empty list is stored, the tab for
     * the last pick is relabelled and the list goes to the page after it. In multi mode the tab
     * index is one higher because page 0 is the selected page: a pick on level 0 relabels tab 1
     * and loads page 2. A null or empty list marks the pick as final. Multi mode then also passes
     * it to SelectedFragment.reloadData.
     */
    public void setNextSelectlist(ArrayList<SelectInfo> selectInfoList, boolean hasnext) {
        if (selectInfoList != null && selectInfoList.size() > 0 && selectInfoList.get(0).getId() == null) return;
        if (selectInfoList != null && selectInfoList.size() > 0) {
            if (selectInfoLists == null) {
                selectInfoLists = new ArrayList<>();
            }
            selectInfoLists.add(selectInfoList);
            int nextPositon = position;
            if (TextUtils.equals(mType, "multi")) {
                nextPositon = position + 1;
            }
            setTabName(nextPositon, selectedName, hasnext);

            // The page after the chosen level is shown and loaded only while such a page exists.
            nextPositon = nextPositon + 1;
            if (nextPositon < fragments.size()) {
                viewPager.setCurrentItem(nextPositon, true);
                ((SelectorFragment) fragments.get(nextPositon)).setData(selectInfoList);
            }
        } else {
            if (TextUtils.equals(mType, "multi")) {
                setTabName(position + 1, selectedName, false);
                ((SelectedFragment) fragments.get(0)).reloadData(selectedName, selectedId);
            } else {
                setTabName(position, selectedName, false);
            }

        }
    }

    /**
     * Builds the page list: an optional SelectedFragment, then mLevel SelectorFragments. Each
     * level page gets its 0-based "position", the "selectCount" and the handler. Only level 0
     * receives initSelectList, which is also appended to selectInfoLists.
     */
    private List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        if (TextUtils.equals(mType, "multi")) {
            SelectedFragment selectedFragment = new SelectedFragment();
            list.add(selectedFragment);
        }

        for (int i = 0; i < mLevel; i++) {
            SelectorFragment selectorFragment = new SelectorFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putInt("selectCount", mSelectCount);
            if (null != initSelectList && i == 0) {
                if (selectInfoLists == null) {
                    selectInfoLists = new ArrayList<>();
                }
                selectInfoLists.add(initSelectList);
                bundle.putParcelableArrayList("selectInfoList", initSelectList);

            }
            selectorFragment.setArguments(bundle);
            selectorFragment.setHandler(handler);
            list.add(selectorFragment);
        }

        // The arrays are reallocated, with every entry null, whenever they are missing or their
        // shape differs. Multi mode with mLevel 3 and mSelectCount 2 gives [2][4].
        if (mSelectName == null || mSelectName.length != mSelectCount || mSelectName[0].length != list.size()) {
            mSelectName = new String[mSelectCount][list.size()];
        }

        if (mSelectId == null || mSelectId.length != mSelectCount || mSelectId[0].length != list.size()) {
            mSelectId = new String[mSelectCount][list.size()];
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Docks the window at the bottom with full screen width and 70% of the screen height, so a
        // height of 1920 px gives 1344.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        params.height = (int) (0.7 * height);
        params.width = width;
        window.setAttributes(params);
    }

    public void setCallBack(ICallback callBack) {
        this.iCallback = callBack;
    }

    /**
     * Replaces the array shared by all instances. getFragments still reallocates it if its shape
     * does not match.
     */
    public void setSelectName(String[][] selcectedName) {
        mSelectName = selcectedName;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public void setSelectCount(int count) {
        this.mSelectCount = count;
    }

    /**
     * Supplies the first level's list and may be called before the view exists. It builds the
     * pages if needed, so the type, level and count setters must come first. selectInfoLists only
     * receives the list when it was still null.
     */
    public void setInitSelecList(ArrayList<SelectInfo> selectInfoList) {
        this.initSelectList = selectInfoList;
        if (selectInfoLists == null) {
            selectInfoLists = new ArrayList<>();
            if (null != selectInfoList) {
                selectInfoLists.add(selectInfoList);
            }
        }

        int initPositon = 0;
        if (TextUtils.equals(mType, "multi")) {
            initPositon = 1;
        }
        if (fragments == null) {
            fragments = getFragments();
        }
        // Needs a page at the first level's index, which is 0 in single mode and 1 in multi mode.
        // Otherwise get throws.
        if (fragments != null && fragments.get(initPositon) != null && selectInfoList != null) {
            ((SelectorFragment) fragments.get(initPositon)).setData(initSelectList);
            if (viewPager != null) {
                // Once the view exists, multi mode opens the selected page instead when selected
                // items are present.
                if (TextUtils.equals(mType, "multi") && SelectedFragment.mSelectInfos != null && SelectedFragment.mSelectInfos.size() > 0) {
                    initPositon = 0;
                }
                viewPager.setCurrentItem(initPositon, true);
            }
        }
    }

    /**
     * Host hooks. On each pick the dialog calls the three-argument getNextSelectList, calls
     * clearData from the clear button, and calls finish from the finish button.
     */
    public interface ICallback {
        ArrayList<SelectInfo> getNextSelectList(int position, int selectedPosition, String selectedName);

        ArrayList<SelectInfo> getNextSelectList(int position, String selectedId);

        ArrayList<SelectInfo> getNextSelectList(int position, String selectedName, String selectedId);

        void clearData();

        void finish(String[][] selectedName, String[][] selectedId);

        void finish(String[] selectedName, String[] selectedId);
    }


    /**
     * Serves the given fragment list, in order, as pager pages.
     */
    public class SelectorViewpagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private FragmentManager fragmentManager;

        public SelectorViewpagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            fragmentManager = fm;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            if (this.fragments != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (Fragment f : this.fragments) {
                    ft.remove(f);
                }
                ft.commit();
                // FragmentPagerAdapter reattaches any fragment it finds in the manager under its
                // position tag. Removing the old fragments synchronously makes the pager take the
                // new ones from getItem.
                fragmentManager.executePendingTransactions();
            }

            this.fragments = fragments;
            notifyDataSetChanged();
        }


    }

    /**
     * Only read while the pages are built, so changing it afterwards does not alter existing
     * pages.
     */
    public void setLevel(int level) {
        mLevel = level;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Must be set before the view is created, because init reads it once.
     */
    public void setDialogTitleHeight(int height) {
        this.titleHeight = height;
    }
}
