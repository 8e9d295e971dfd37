/*
 * Shows a student's profile (name, sex, age, height, weight, address, portrait) and submits it in
 * one of two modes chosen by the "bundle_type" extra. With "bundle_modify_studenginfo", the fields
 * are filled from DeviceHelper's current device and sent as an UpdateStudentInfo. Otherwise they
 * are copied into an MdlAddDevice and passed to the presenter's addDevice. Four wheel dialogs
 * write picked values into the text views with a unit suffix, and submission strips the suffix
 * again. In modify mode a newly cropped portrait is uploaded first, and the info update then runs
 * from onUploadImageSuccess.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.helper.ImgSetHelper;
import com.valrerel.common.http.exception.ErrorStatus;
import com.valrerel.common.utils.FileUtils;
import com.valrerel.common.utils.ToastUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.action.Action;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlAddDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlGetDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.BindDeviceResultActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.UpdateStudentInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.presenter.BabyDataPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;
import com.lorrilor.sschoolbadge.smartschoolbadge.utils.ImageUtils;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.CircleImageView;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.BaseDialog;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.MyDialog;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.PhotoMenuDialog;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.WheelDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BabyDataActivity extends BKMVPActivity<BabyDataPresenter> {
    /**
     * Unit suffixes are appended to the displayed wheel values and stripped with replace before
     * submitting, so "120cm" on screen is sent as "120".
     */
    private final static String HEIGHT_UNIT = "cm";
    private final static String WEIGHT_UNIT = "kg";
    private final static String AGE_UNIT = "岁";
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex_arrow)
    ImageView ivSexArrow;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.v_sex_bg)
    View vSexBg;
    @BindView(R.id.iv_age_arrow)
    ImageView ivAgeArrow;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.v_age_bg)
    View vAgeBg;
    @BindView(R.id.iv_height_arrow)
    ImageView ivHeightArrow;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.v_height_bg)
    View vHeightBg;
    @BindView(R.id.iv_weight_arrow)
    ImageView ivWeightArrow;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.v_weight_bg)
    View vWeightBg;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.v_head_bg)
    View vHeadBg;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_name_iv)
    ImageView tvNameIv;
    @BindView(R.id.class_text)
    TextView class_text;
    @BindView(R.id.school_text)
    TextView school_text;
    /**
     * Picks or shoots a photo and crops it. It needs this activity's permission and activity
     * results, which are forwarded to it below, and it reports the cropped file through the
     * listener set in initPhotoMenuDialog.
     */
    private ImgSetHelper setHelper;
    private PhotoMenuDialog photoMenuDialog;
    /**
     * Holds the device passed in as "bundle_key_data", or a fresh empty MdlAddDevice when none was
     * passed, so it is non-null after initData and addStudentInfo can fill it.
     */
    private MdlAddDevice mdlDevice;
    /**
     * Height, weight, age and sex pickers; all are built in initHeightWeightDialog and closed
     * together by dismissAllDialog.
     */
    private WheelDialog hWheelDialog;
    private WheelDialog wWheelDialog;
    private WheelDialog aWheelDialog;
    private WheelDialog sWheelDialog;
    /**
     * Empty until initData reads "bundle_type". It equals "bundle_modify_studenginfo" for modify
     * mode, and any other value, including a missing extra, means add mode.
     */
    private String mType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_data);
        ButterKnife.bind(this);
    }

    @Override
    public BabyDataPresenter initPresenter(Context context) {
        return new BabyDataPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("宝贝信息");
        initPhotoMenuDialog();
        initHeightWeightDialog();
    }

    /**
     * Last cropped portrait; only when it is non-null does tv_complete upload an image before
     * updating the student info.
     */
    private File mPortraitFile;

    @Override
    protected void onResume() {
        super.onResume();
        // On API 23 and up, every resume asks for whichever location and storage permissions are
        // not yet granted, in one request with code 127; nothing is requested when all are
        // granted.
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);

            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

            addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            addPermission(permissions, Manifest.permission.READ_EXTERNAL_STORAGE);

            if (permissions.size() > 0)
                requestPermissions(permissions.toArray(new String[permissions.size()]), 127);
        }
    }

    /**
     * Adds the permission to the list only when it is not granted and no rationale is due; it
     * returns false after adding it and true otherwise. The lint suppression holds because its
     * only call sites sit inside the API 23 check in onResume.
     */
    @SuppressLint("NewApi")
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission))
                return true;
            else
                permissionsList.add(permission);
            return false;
        } else
            return true;
    }

    private void initPhotoMenuDialog() {
        setHelper = new ImgSetHelper(this, FileUtils.getAppFileDir(this).getPath() + "/user_img.jpg");
        photoMenuDialog = new PhotoMenuDialog(this);
        // Menu index 3 starts gallery selection and index 2 the camera, each followed by a crop;
        // any other index does nothing.
        photoMenuDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int whichOne) {
                switch (whichOne) {
                    case 3:
                        setHelper.selectPhotoAndCrop();
                        break;
                    case 2:
                        setHelper.takePhotoAndCrop();
                        break;
                }
            }
        });
        setHelper.setListener(new ImgSetHelper.SetListener() {
            @Override
            public void onCropSuccess(File file) {
                // Keeping the file arms the image upload in onViewClicked, while the portrait view
                // shows the crop at once, before anything is uploaded.
                mPortraitFile = file;
                civHead.setImageURI(Uri.fromFile(file));
            }

            // A failed crop leaves mPortraitFile and the shown portrait unchanged.
            @Override
            public void onCropFaild() {
            }
        });
    }

    /**
     * Builds the height (60 to 190 cm), weight (10 to 100 kg), age (1 to 18) and sex wheels.
     * Starting positions are read from the text views once, here, so text set afterwards does not
     * move them.
     */
    private void initHeightWeightDialog() {
        hWheelDialog = new WheelDialog(this);
        hWheelDialog.setTipText(HEIGHT_UNIT);
        hWheelDialog.setMinMaxItem(60, 190);
        // The unit is stripped before the text is used as the position, e.g. "120cm" becomes
        // "120".
        hWheelDialog.setCurrentItem(tvHeight.getText().toString().trim().replace(HEIGHT_UNIT, ""));
        wWheelDialog = new WheelDialog(this);
        wWheelDialog.setTipText(WEIGHT_UNIT);
        wWheelDialog.setMinMaxItem(10, 100);
        wWheelDialog.setCurrentItem(tvWeight.getText().toString().trim().replace(WEIGHT_UNIT, ""));
        aWheelDialog = new WheelDialog(this);
        aWheelDialog.setTipText(AGE_UNIT);
        aWheelDialog.setMinMaxItem(1, 18);
        aWheelDialog.setCurrentItem(tvAge.getText().toString().trim().replace(AGE_UNIT, ""));
        hWheelDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int whichOne) {
                // Only the completion button writes back: selecting 135 on the height wheel gives
                // "135cm" in tvHeight, and other buttons leave the text as it was.
                if (whichOne == WheelDialog.WHICH_COMPLATE) {
                    tvHeight.setText(hWheelDialog.getSelectItme() + HEIGHT_UNIT);
                }
            }
        });
        wWheelDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int whichOne) {
                if (whichOne == WheelDialog.WHICH_COMPLATE) {
                    tvWeight.setText(wWheelDialog.getSelectItme() + WEIGHT_UNIT);
                }

            }
        });
        aWheelDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int whichOne) {
                if (whichOne == WheelDialog.WHICH_COMPLATE) {
                    tvAge.setText(aWheelDialog.getSelectItme() + AGE_UNIT);
                }

            }
        });
        final List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        sWheelDialog = new WheelDialog(this);
        sWheelDialog.setStrList(list);
        // The start position is 1-based: indexOf gives 0 for "男", making "1", and 1 for "女",
        // making "2"; text not in the list gives -1 and so "0".
        sWheelDialog.setCurrentItem(String.valueOf(list.indexOf(tvSex.getText().toString().trim()) + 1));
        sWheelDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int whichOne) {
                if (whichOne == WheelDialog.WHICH_COMPLATE) {
                    // getSelectItme returns a 1-based position as a string, so "1" maps to list
                    // index 0 ("男") and "2" to index 1 ("女").
                    tvSex.setText(list.get(Integer.parseInt(sWheelDialog.getSelectItme()) - 1));
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry extras; a missing "bundle_key_data" leaves mdlDevice
        // null until the fallback below.
        Bundle bundle = getIntent().getExtras();
        mdlDevice = (MdlAddDevice) bundle.get("bundle_key_data");
        mType = bundle.getString("bundle_type");
        //跳转过来是修改宝贝信息，显示宝贝信息
        if (TextUtils.equals(mType, "bundle_modify_studenginfo")) {

            //显示班级和学校
            school_text.setVisibility(View.VISIBLE);
            class_text.setVisibility(View.VISIBLE);
            // Without a current device, modify mode only shows a toast; the school and class
            // labels stay visible while the fields keep their layout text.
            if (DeviceHelper.instance().getCurrentDev() == null) {
                ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.adddevicefirst));

            } else {
                MdlGetDevice currentDev = DeviceHelper.instance().getCurrentDev();
                if (currentDev != null) {
                    if (currentDev.getStudentName() != null) {
                        tvName.setText(currentDev.getStudentName());
                    }
                    // A zero height, weight or age counts as unset and leaves the layout text in
                    // place.
                    if (currentDev.getHeight()!=0){
                        tvHeight.setText(currentDev.getHeight() + "" + HEIGHT_UNIT);
                    }
                    if (currentDev.getWeight()!=0){
                        tvWeight.setText(currentDev.getWeight() + "" + WEIGHT_UNIT);
                    }
                    if (currentDev.getStudentAge()!=0){
                        tvAge.setText("" + currentDev.getStudentAge());
                    }

                    //1=男，2=女
                    if (currentDev.getStudentSex() == 1) {
                        tvSex.setText(getResources().getString(R.string.male));
                    } else if (currentDev.getStudentSex() == 2) {
                        tvSex.setText(getResources().getString(R.string.female));
                    } else {
                        // Any sex code other than 1 or 2, such as 0, is shown as male.
                        tvSex.setText(getResources().getString(R.string.male));
                    }
                }else {
                    tvSex.setText(getResources().getString(R.string.male));
                }
                if (currentDev != null) {
                    // The portrait is loaded only when the device has an image reference;
                    // otherwise the layout's image stays.
                    if (DeviceHelper.instance().getCurrentDev().getStudentHeadimg() != null) {
                        ImageUtils.showImage(this, currentDev.getStudentHeadimg(), civHead);
                    }
                }
            }
            //从本地获取班级信息和地址
            if (DeviceHelper.instance().getCurrentDev() != null) {
                if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getSchoolName())) {
                    tvSchool.setText(DeviceHelper.instance().getCurrentDev().getSchoolName());
                }
                String address = DeviceHelper.instance().getCurrentDev().getStudentAddress();
                if (!TextUtils.isEmpty(address)) {
                    etAddress.setText(address);
                    // The address goes into the editable field with the cursor at its end, so
                    // typing continues after it.
                    etAddress.setSelection(address.length());
                }
                // The class text joins the two names with no separator, each only when non-empty;
                // e.g. "G3" and "C2" give "G3C2", and two empty names give an empty label.
                String className = "";
                if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getFclassName())) {
                    className = DeviceHelper.instance().getCurrentDev().getFclassName();
                }
                if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getClassName())) {
                    className += DeviceHelper.instance().getCurrentDev().getClassName();
                }
                tvClass.setText(className);
            }
        } else {
            //展示宝贝信息时，不展示班级，学校
            tvSchool.setVisibility(View.GONE);
            tvClass.setVisibility(View.GONE);
            school_text.setVisibility(View.GONE);
            class_text.setVisibility(View.GONE);
            // Add mode starts from the default icon, and the portrait cannot be changed here
            // because civ_head only opens the photo menu in modify mode.
            civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
        }
        // A name from the passed device wins over the current device's name; each is skipped when
        // empty, leaving tvName's existing text.
        if (mdlDevice != null) {
            if (!TextUtils.isEmpty(mdlDevice.getStudentName())) {
                tvName.setText(mdlDevice.getStudentName());
            }
        } else {
            if (DeviceHelper.instance().getCurrentDev() != null) {
                if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getStudentName())) {
                    tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName());
                }
            }
            // Created here so addStudentInfo always has an object to fill when no device was
            // passed.
            mdlDevice = new MdlAddDevice();
        }

    }

    /**
     * The name text and its icon both open the rename dialog, the four background views open their
     * wheels, and tv_complete submits according to mode.
     */
    @OnClick({R.id.tv_name_iv, R.id.tv_name, R.id.tv_complete, R.id.v_sex_bg, R.id.v_weight_bg, R.id.v_height_bg, R.id.v_age_bg, R.id.civ_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.tv_name_iv:
                changeName();
                break;
            case R.id.civ_head:
                if (TextUtils.equals(mType, "bundle_modify_studenginfo")) {
                    showMenuDialog(photoMenuDialog);
                }
                break;
            case R.id.v_sex_bg://选择性别
                showMenuDialog(sWheelDialog);
                break;
            case R.id.v_weight_bg:
                showMenuDialog(wWheelDialog);
                break;
            case R.id.v_height_bg:
                showMenuDialog(hWheelDialog);
                break;
            case R.id.v_age_bg:
                showMenuDialog(aWheelDialog);
                break;
            case R.id.tv_complete:
                // Modify mode needs a current device. With a new portrait it uploads the image
                // first and leaves the info update to onUploadImageSuccess; otherwise it updates
                // the info at once. Any other mode adds a device.
                if (TextUtils.equals(mType, "bundle_modify_studenginfo")) {
                    if (DeviceHelper.instance().getCurrentDev() == null) {
                        ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.adddevicefirst));
                        return;
                    }
                    if (mPortraitFile != null) {
                        if (DeviceHelper.instance().getCurrentDev() == null) {
                            return;
                        }
                        getPresenter().uploadImage(mPortraitFile, 6L, DeviceHelper.instance().getCurrentDev().getStudentId());
                    } else {
                        uploadStudentInfo();
                    }
                } else {
                    addStudentInfo();
                }
                break;
        }
    }

    /**
     * Copies the on-screen values into mdlDevice with units stripped, e.g. "135cm" to "135" and
     * "8岁" to "8", and sends it to the presenter's addDevice. Sex goes as the displayed text
     * rather than a 1 or 2 code.
     */
    private void addStudentInfo() {
        mdlDevice.setStudentAddress(getViewText(etAddress));
        mdlDevice.setHeight(getViewText(tvHeight).replace(HEIGHT_UNIT, ""));
        mdlDevice.setWeight(getViewText(tvWeight).replace(WEIGHT_UNIT, ""));
        mdlDevice.setStudentAge(getViewText(tvAge).replace(AGE_UNIT, ""));
        mdlDevice.setStudentSex(tvSex.getText().toString());
        mdlDevice.setStudentName(tvName.getText().toString());
        getPresenter().addDevice(mdlDevice);
    }

    /**
     * Builds an UpdateStudentInfo from the current device's student id and did plus the edited
     * fields, and hands it to the presenter. It returns without sending anything when there is no
     * current device. It is reached directly from tv_complete, or after a portrait upload through
     * onUploadImageSuccess.
     */
    private void uploadStudentInfo() {
        if (DeviceHelper.instance().getCurrentDev() == null) {

            return;
        }
        UpdateStudentInfo studentInfo=new UpdateStudentInfo();
        studentInfo.setHeight(getViewText(tvHeight).replace(HEIGHT_UNIT, ""));
        studentInfo.setWeight(getViewText(tvWeight).replace(WEIGHT_UNIT, ""));
        studentInfo.setStudentAddress(getViewText(etAddress));

        // A missing stored user id reads as -1 and is sent as the string "-1".
        long userid = SharedPreferencesManager.getLong("userid", -1L);
        studentInfo.setUserId(userid+"");
        studentInfo.setId(DeviceHelper.instance().getCurrentDev().getStudentId()+"");
        studentInfo.setNickName(tvName.getText().toString());
        studentInfo.setStudentAge(getViewText(tvAge).replace(AGE_UNIT, ""));
        studentInfo.setStudentSex(tvSex.getText().toString());
        studentInfo.setDid(DeviceHelper.instance().getCurrentDev().getDid());
        getPresenter().updateStudentInfo(studentInfo);
    }

    /**
     * Second step of the modify flow with a new portrait: once the upload succeeds, the remaining
     * fields are sent.
     */
    public void onUploadImageSuccess() {
        Log.d("uploadImage", "success");
        uploadStudentInfo();
    }

    /**
     * On upload failure the error text is toasted and the student info is not sent.
     */
    public void onUploadImageError(ErrorStatus errorStatus) {
        ToastUtils.showToast(mContext, "====" + errorStatus.toString());
    }

    /**
     * Opens a confirm/cancel dialog around an edit field hinted for a new name. The confirm
     * listener's content callback puts the returned text into tvName, and cancel dismisses the
     * dialog. The rename only changes the screen until tv_complete submits it.
     */
    private void changeName() {
        MyDialog dialog = new MyDialog(this, getResources().getString(R.string.sure), "", getResources().getString(R.string.cancel), new MyDialog.OnClickDialogListener() {
            @Override
            public void onClick(MyDialog dialog) {
            }

            @Override
            public void onClick(MyDialog dialog, String callBackContent) {
                tvName.setText(callBackContent);
            }
        }, null, new MyDialog.OnClickDialogListener() {
            @Override
            public void onClick(MyDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClick(MyDialog dialog, String callBackContent) {
            }
        });

        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_edit, null);
        EditText etContent = dialogView.findViewById(R.id.et_content);
        etContent.setHint(R.string.plsinputnewname);
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Closes every known dialog first, so at most one of the photo menu and the wheels shows at a
     * time.
     */
    public void showMenuDialog(BaseDialog baseDialog) {
        dismissAllDialog();
        baseDialog.show();
    }

    public void showAddLoading() {
        showCustomLoading("正在添加");
    }

    /**
     * Shows the message and ends any progress dialog.
     */
    public void showMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }

    /**
     * Modify mode toasts and broadcasts the update while staying on this screen. Add mode opens
     * the bind result screen, broadcasts the new device and closes this one.
     */
    public void showAddDevcieResult() {
        dismissProgressDialog();
        if (TextUtils.equals(mType, "bundle_modify_studenginfo")) {
            ToastUtils.showToast(getApplicationContext(), "更改宝贝信息成功");
            send(Action.ACTION_UPDATE_STUDENTINFO_SUCCESS);
        } else {
            openActivity(BindDeviceResultActivity.class);
            send(Action.ACTION_ADD_DEVICE_SUCCESS);
            back();
        }

    }

    /**
     * Closes the photo menu and the height, weight, age and sex wheels, if they are showing.
     */
    private void dismissAllDialog() {
        // The null checks let this run before initView has built the dialogs.
        if (photoMenuDialog != null && photoMenuDialog.isShowing()) {
            photoMenuDialog.dismiss();
        }
        if (hWheelDialog != null && hWheelDialog.isShowing()) {
            hWheelDialog.dismiss();
        }
        if (wWheelDialog != null && wWheelDialog.isShowing()) {
            wWheelDialog.dismiss();
        }
        if (aWheelDialog != null && aWheelDialog.isShowing()) {
            aWheelDialog.dismiss();
        }
        if (sWheelDialog != null && sWheelDialog.isShowing()) {
            sWheelDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results, including request 127 from onResume, are also passed to setHelper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        setHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every activity result is also handed to setHelper, which was built with this activity.
        super.onActivityResult(requestCode, resultCode, data);
        setHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Closing any still-showing dialog keeps it from outliving the activity's window.
        super.onDestroy();
        dismissAllDialog();
    }
}
