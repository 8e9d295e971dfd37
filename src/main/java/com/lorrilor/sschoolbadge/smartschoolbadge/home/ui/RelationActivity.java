/*
 * Collects the school, wearer, relationship and phone needed to bind a device, then either submits
 * the device or hands the filled model to the next screen. The device model comes from the
 * launching intent, and a "deviceAdded" extra hides every row except the relationship, so only
 * that is asked for before the presenter's addDevice runs. School choice runs through a cascading
 * SelectorDialog: each level's pick triggers a presenter fetch, and reponseData or
 * reponseSchoolData push the returned rows back into the open dialog. Wearer and relationship come
 * back from child activities through onActivityResult, and onNext validates everything before
 * opening BabyDataActivity.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.event.EventAction;
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.constans.BundleConstant;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.AddressInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlAddDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.SchoolInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter.RelationPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.imageload.ToolsSharedPrefer;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.SelectInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.ui.BabyDataActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.SelectorDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SelectorDialog.ICallback so the dialog can report the final selection through finish
 * and ask for each next level through getNextSelectList.
 */
public class RelationActivity extends BKMVPActivity<RelationPresenter> implements SelectorDialog.ICallback {
    @BindView(R.id.v_head_bg)
    View vHeadBg;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.v_school_bg)
    View vSchoolBg;
    @BindView(R.id.tv_school_text)
    TextView tvSchoolText;
    @BindView(R.id.iv_school_arrow)
    ImageView ivSchoolArrow;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.v_school_down)
    View vSchoolDown;
    @BindView(R.id.v_wearer_bg)
    View vWearerBg;
    @BindView(R.id.tv_wearer_text)
    TextView tvWearerText;
    @BindView(R.id.iv_wearer_arrow)
    ImageView ivWearerArrow;
    @BindView(R.id.tv_wearer)
    TextView tvWearer;
    @BindView(R.id.v_wearer_down)
    View vWearerDown;
    @BindView(R.id.v_relation_bg)
    View vRelationBg;
    @BindView(R.id.tv_relation_text)
    TextView tvRelationText;
    @BindView(R.id.iv_relation_arrow)
    ImageView ivRelationArrow;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.v_relation_down)
    View vRelationDown;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Device model taken from the intent in initView; click handlers and results fill it step by
     * step, so initView must run before any of them touch it.
     */
    private MdlAddDevice mdlDevice;

    /**
     * Copied from the incoming model in initView and written back with setDid in onNext.
     */
    private String mDeviceId = "";
    /**
     * True only when the intent carries "deviceAdded"; switches the screen into relationship-only
     * mode and picks the direct-submit branch on tv_next.
     */
    private boolean mDeviceAdded = false;

    private SelectorDialog selectorDialog;
    /**
     * Last selection reported by the dialog's finish; row 0's last element is the deepest level
     * chosen and is treated as the school. Still null when nothing was chosen, which is how onNext
     * detects a missing school.
     */
    protected String[][] mSelectedName;
    protected String[][] mSelectedId;
    protected int mSelectCount = 1;
    /**
     * Empty until finish stores the chosen school id; the wearer row refuses to open while it is
     * empty.
     */
    protected String mSchoolID = "";
    /**
     * Level index of the latest getNextSelectList request; the response methods read it to pick
     * the flag passed to the dialog, so it must be set before the matching reply arrives.
     */
    private int mPosition = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation);
        ButterKnife.bind(this);
    }

    @Override
    public RelationPresenter initPresenter(Context context) {
        return new RelationPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();

        // getExtras() must be non-null and hold an MdlAddDevice under BUNDLE_KEY_DATA, or this
        // cast or the following getDid call throws.
        mdlDevice = (MdlAddDevice)getIntent().getExtras().get(BundleConstant.BUNDLE_KEY_DATA);

        mDeviceId = mdlDevice.getDid();
        mDeviceAdded = getIntent().getBooleanExtra("deviceAdded", false);

        mTitleBar.setTitleText("添加设备");

        // Hides the school, wearer and phone rows so only the relationship row stays visible for
        // an already added device.
        if(mDeviceAdded){
            vSchoolBg.setVisibility(View.GONE);
            tvSchoolText.setVisibility(View.GONE);
            ivSchoolArrow.setVisibility(View.GONE);
            tvSchool.setVisibility(View.GONE);
            vSchoolDown.setVisibility(View.GONE);
            vWearerBg.setVisibility(View.GONE);
            tvWearerText.setVisibility(View.GONE);
            ivWearerArrow.setVisibility(View.GONE);
            tvWearer.setVisibility(View.GONE);
            vWearerDown.setVisibility(View.GONE);
            llPhone.setVisibility(View.GONE);
        }

        // Registration is what lets onMessageEvent receive the add-success action.
        registerEventBus();

    }

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick({R.id.v_school_bg, R.id.v_relation_bg,R.id.v_wearer_bg,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                openActivityForResult(ScanDeviceIDActivity.class, BundleConstant.RESULT_SCAN_REQUEST);
                break;
            case R.id.v_school_bg:
                // Asks for the top address level with an empty parent id; the reply reaches the
                // dialog created just below through reponseData.
                getPresenter().getAddress("");
                selectorDialog = new SelectorDialog();
                selectorDialog.setCallBack(this);
                selectorDialog.setSelectName(mSelectedName);
                selectorDialog.setSelectCount(mSelectCount);
                selectorDialog.setLevel(5);
                selectorDialog.show(getSupportFragmentManager(), "tag");
                break;
            case R.id.v_wearer_bg:
                if(mSchoolID.equals(""))
                {
                    toast("请选择学校");
                    return;
                }
                // parseInt throws NumberFormatException if the stored school id is not numeric;
                // the int is saved in shared preferences under "mSchoolID" before the wearer list
                // opens.
                int schoolId = Integer.parseInt(mSchoolID);
                ToolsSharedPrefer.setSharedPreferencesAll(this,"mSchoolID",schoolId);
                openActivityForResult(WearerActivity.class, BundleConstant.RESULT_WEARWE_DATA);
                break;
            case R.id.v_relation_bg:
                openActivityForResult(ChoiceRelationActivity.class, BundleConstant.RESULT_RELATION_DATA);
                break;
            case R.id.tv_next:
                // Already added device: only the relationship is checked, then the model is
                // submitted through the presenter without opening further screens.
                if(mDeviceAdded){
                    String relation = getViewText(tvRelation);
                    if (TextUtils.isEmpty(relation)) {
                        ToastUtils.showToast(this, "请选择和小孩的关系");
                        return;
                    }
                    mdlDevice.setRelationship(relation);
                    getPresenter().addDevice(mdlDevice);

                }else{
                    onNext();
                }
                break;
        }
    }

    /**
     * Checks school, wearer name, ID number, relationship and phone in that order; the first
     * failure shows a toast and returns. The ID number is only set by a wearer result, so skipping
     * the wearer screen stops here. On success the values are copied into the model and
     * BabyDataActivity opens with it, typed as add-student-info.
     */
    private void onNext() {
        if (mSelectedId == null) {
            ToastUtils.showToast(this, "请选择学校");
            return;
        }
        String wearer = getViewText(tvWearer);
        if (TextUtils.isEmpty(wearer)) {
            ToastUtils.showToast(this, "请输入佩戴人姓名");
            return;
        }
        String id = mdlDevice.getIdNumber();
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showToast(this, "请输入佩戴人身份证号码");
            return;
        }
        String relation = getViewText(tvRelation);
        if (TextUtils.isEmpty(relation)) {
            ToastUtils.showToast(this, "请选择和小孩的关系");
            return;
        }
        String phone = getViewText(etPhone);
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }
        mdlDevice.setDid(mDeviceId);
        // The school id is the last entry of the first selected row; for a row ending in "42" the
        // model gets "42".
        mdlDevice.setSchoolId(mSelectedId[0][mSelectedId[0].length - 1]);
        mdlDevice.setStudentName(wearer);
        // The nickname defaults to the wearer name.
        mdlDevice.setNickName(wearer);
        mdlDevice.setRelationship(relation);
        mdlDevice.setPhone(phone);


        Bundle bundle = new Bundle();
        bundle.putSerializable(BundleConstant.BUNDLE_KEY_DATA, mdlDevice);
        bundle.putString(BundleConstant.BUNDLE_TYPE, BundleConstant.BUNDLE_ADD_STUDENTINFO);
        openActivity(BabyDataActivity.class, bundle);
    }

    @Override
    public void onMessageEvent(EventAction event) {
        super.onMessageEvent(event);
        // Closes this screen on the add-device success event, whichever screen performed the add.
        if (event == Action.ACTION_ADD_DEVICE_SUCCESS) {
            back();
        }
    }

    public void showAddDevcieResult(){
        ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.applicationforaddingdevice));
        back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Dispatches on requestCode only; resultCode is not read, so a cancelled child that
        // returns no data is handled by the null checks below.
        switch (requestCode) {
            case BundleConstant.RESULT_RELATION_DATA:
                // 选择家长关系检测
                if (data == null) {
                    return;
                }
                String relation = data.getStringExtra(BundleConstant.BUNDLE_RELATION_NAME);
                tvRelation.setText(relation);
                // The next button becomes enabled once a relationship is set.
                tvNext.setEnabled(true);
                break;
            case BundleConstant.RESULT_WEARWE_DATA:
                // 选择佩戴人检测
                if (data == null) {
                    return;
                }
                String name = data.getStringExtra(BundleConstant.BUNDLE_WEARER_NAME);
                String id = data.getStringExtra(BundleConstant.BUNDLE_WEARER_ID);
                // Both class ids fall back to 0 when the extras are absent.
                int classId = data.getIntExtra(BundleConstant.BUNDLE_WEARER_CLASSYEAR,0);
                int fclassId = data.getIntExtra(BundleConstant.BUNDLE_RELATION_CLASS,0);
                // Storing the ID number here is what lets onNext pass its ID-number check.
                mdlDevice.setIdNumber(id);
                mdlDevice.setStudentName(name);
                mdlDevice.setClassId(classId);
                mdlDevice.setFclassId(fclassId);
                tvWearer.setText(name);
                break;
        }
    }

    @Override
    public void finish(String[][] selcectedName, String[][] selectedId) {
        this.mSelectedName = selcectedName;
        this.mSelectedId = selectedId;

        selectorDialog = null;
        this.mSchoolID = selectedId[0][selectedId[0].length - 1];
        tvSchool.setText(selcectedName[0][selcectedName[0].length - 1]);
    }

    @Override
    public void finish(String[] selcectedName, String[] selectedId) {

    }

    @Override
    public ArrayList<SelectInfo> getNextSelectList(int currentPostion, String currentSelectName) {
        return null;
    }

    /**
     * Delegates to the two-argument form, which returns null.
     */
    @Override
    public ArrayList<SelectInfo> getNextSelectList(int currentPostion, int selectedPosition, String currentSelectName) {
        return getNextSelectList(currentPostion,currentSelectName);
    }

    /**
     * Positions 0 to 2 fetch the next address level by parent id, position 3 fetches schools for
     * the chosen area, and higher positions fetch nothing. Null is returned in every case; the
     * rows arrive later through the response methods.
     */
    @Override
    public ArrayList<SelectInfo> getNextSelectList(int currentPostion, String currentSelectName, String currentSelectId) {
        mPosition = currentPostion;
        if(currentPostion<3)
        {
            getPresenter().getAddress(currentSelectId);
        }
        else if(currentPostion == 3)
        {
            getPresenter().getSchool(currentSelectId);
        }
        return null;
    }

    @Override
    public void clearData() {

    }


    /**
     * Turns each non-null address into a SelectInfo whose id is the address id as text; a blank
     * name leaves the name unset. The flag given to the dialog is true while mPosition is below 3
     * and false otherwise. selectorDialog must still be set, because finish clears it.
     */
    public void reponseData(List<AddressInfo> list)
    {
        Log.d("test","");
        int length = list.size();
        ArrayList<SelectInfo> temList = new ArrayList<SelectInfo>();
        for(int i = 0;i<length;i++)
        {
            AddressInfo addressInfo = list.get(i);
            if(addressInfo!=null)
            {
                SelectInfo selectInfo = new SelectInfo();
                selectInfo.setId(""+addressInfo.getId());
                if(!TextUtils.isEmpty(addressInfo.getName()))
                {
                    selectInfo.setName(addressInfo.getName());
                }
                temList.add(selectInfo);
            }
        }
        if(mPosition<3) {
            selectorDialog.setNextSelectlist(temList, true);
        }else {
            selectorDialog.setNextSelectlist(temList, false);
        }
    }

    /**
     * Builds rows the same way from schools, using school id and name. The flag is true for
     * mPosition up to 3; for higher positions nothing is pushed to the dialog.
     */
    public void reponseSchoolData(List<SchoolInfo> list)
    {
        int length = list.size();
        ArrayList<SelectInfo> temList = new ArrayList<SelectInfo>();
        for(int i = 0;i<length;i++)
        {
            SchoolInfo schoolInfo = list.get(i);
            if(schoolInfo!=null)
            {
                SelectInfo selectInfo = new SelectInfo();
                selectInfo.setId(""+schoolInfo.getSchoolId());
                if(!TextUtils.isEmpty(schoolInfo.getSchoolName()))
                {
                    selectInfo.setName(schoolInfo.getSchoolName());
                }
                temList.add(selectInfo);
            }
        }
        if(mPosition<3) {
            selectorDialog.setNextSelectlist(temList, true);
        }else if(mPosition == 3){
            selectorDialog.setNextSelectlist(temList, true);
        }
    }

    public void applyforAddingDevice(String data) {

    }

    /**
     * Shows presenter messages as a toast.
     */
    public void showMsg(String msg) {
        toast(msg);
    }
}
