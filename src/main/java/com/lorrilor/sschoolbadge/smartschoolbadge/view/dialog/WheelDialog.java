/*
 * Shows a wheel picker with cancel and complete buttons and a tip line. It keeps the current
 * string and its index so callers can read them after the dialog closes. Which button was pressed
 * goes to onWhichOneClick as WHICH_CANCLE or WHICH_COMPLATE. The setters use lvWheel and list,
 * which initDialog prepares.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择器 Dialog
 */
public class WheelDialog extends BaseDialog implements View.OnClickListener {

    public static final int WHICH_CANCLE = 10;
    public static final int WHICH_COMPLATE = 11;
    @BindView(R.id.lv_wheel)
    LoopView lvWheel;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_complate)
    TextView tvComplate;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private Context context;
    private List<String> list;
    private boolean initialized;
    private String item;
    private int mIndex;

    public WheelDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
    }

    public WheelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void initDialog() {
        super.initDialog();
        setContentView(R.layout.dialog_wheel);
        // The default items are "1" to "10".
        list = getSimpleListData(1,10);
        // item and mIndex are set by setCurrentItem and change again when the wheel is scrolled.
        lvWheel.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The listener indexes list, so list must stay aligned with the wheel's items.
                item = list.get(index);
                mIndex = index;
            }
        });
        lvWheel.setItems(list);
        lvWheel.setNotLoop();
        tvCancle.setOnClickListener(this);
        tvComplate.setOnClickListener(this);

    }

    /**
     * An empty item selects the first entry with index 0. Otherwise the index comes from indexOf
     * and is -1 for an unknown string. With items "1" to "10", "4" gives 3. The first call sets
     * the initial position and later calls move the wheel.
     */
    public void setCurrentItem(String item){
        this.item = item;
        if (TextUtils.isEmpty(item)) {
            lvWheel.setInitPosition(0);
            initialized = true;
            this.item = list.get(0);
            mIndex = 0;
            return;
        }
        mIndex = list.indexOf(this.item);

        if (!initialized) {
            lvWheel.setInitPosition(list.indexOf(this.item));
            initialized = true;
        } else {
            lvWheel.setCurrentPosition(list.indexOf(this.item));
        }
    }

    public void setTipText(String tip){
        tvTip.setText(tip);
    }

    public void setItems(List<String> items) {
        list = items ;
        lvWheel.setItems(list);
    }

    /**
     * Both bounds are inclusive, so (3, 5) gives "3", "4" and "5".
     */
    public void setMinMaxItem(int min,int max){
        list = getSimpleListData(min,max) ;
        lvWheel.setItems(list);
    }

    private List<String> getSimpleListData(int min, int max) {
        List<String> lists = new ArrayList<>() ;
        for (int i = min; i < max+1; i++) {
            lists.add(i+"");
        }
        return lists ;
    }

    /**
     * The wheel shows the strings; list holds their 1-based positions ("1", "2", ...), which
     * getSelectItme then returns. An empty list leaves list as it was.
     */
    public void setStrList(List<String> lists) {
        lvWheel.setItems(lists);
        if (!lists.isEmpty()) list = getSimpleListData(1, lists.size());
    }


    /**
     * Either button dismisses before reporting. Any other id only dismisses.
     */
    @Override
    public void onClick(View v) {
            dismiss();
            switch (v.getId()) {
                case R.id.tv_cancle://取消
                    onWhichOneClick(WHICH_CANCLE);
                    break;
                case R.id.tv_complate://完成
                    onWhichOneClick(WHICH_COMPLATE);

                    break;
            }
    }

    /**
     * Holds the string last set by setCurrentItem or by scrolling, or null if neither has
     * happened. After setStrList it is a 1-based position string.
     */
    public String getSelectItme() {
        return item;
    }

    public int getIndex() {
        return mIndex;
    }
}
