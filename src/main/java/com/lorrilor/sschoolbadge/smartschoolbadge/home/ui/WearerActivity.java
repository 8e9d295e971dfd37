/*
 * Collects a badge wearer's name, student number, grade and class and returns them to the calling
 * activity. initView asks WearerPresenter for the grades of the school id stored in shared
 * preferences, and reponseClassData fills the grade picker. Confirming a grade requests that
 * grade's classes, which reponseStudData puts in the class picker. Save checks the four fields in
 * order and, when all are filled, sets the result with the chosen class and grade ids and goes
 * back. A wheel dialog is built anew for each pick and dismissed in onDestroy if still showing.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.activity.view.BaseTitleBar;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.constans.BundleConstant;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.SchoolClassInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter.WearerPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.imageload.ToolsSharedPrefer;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.BaseDialog;
import com.lorrilor.sschoolbadge.smartschoolbadge.view.dialog.WheelDialog;

import java.util.ArrayList;
import java.util.List;

public class WearerActivity extends BKMVPActivity<WearerPresenter> {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.et_id_calss)
    TextView etidCalss;
    @BindView(R.id.ll_id_class)
    LinearLayout llidClass;
    @BindView(R.id.ll_id_stu)
    LinearLayout llidStu;
    @BindView(R.id.et_id_stu)
    TextView etidStu;
    private WheelDialog sWheelDialog;
    /**
     * The grade picker reads gradedata and Gradelist, the class picker listdata and Classlist.
     */
    List<String> gradedata = new ArrayList<>();
    List<SchoolClassInfo> Gradelist = new ArrayList<>();
    List<String> listdata = new ArrayList<>();
    List<SchoolClassInfo> Classlist = new ArrayList<>();
    /**
     * Id of the chosen class, reset to 0 whenever a new grade is confirmed; returned under
     * BUNDLE_WEARER_CLASSYEAR.
     */
    private int classId;
    /**
     * Id of the confirmed grade, returned under BUNDLE_RELATION_CLASS.
     */
    private int fclassId;

    @OnClick({R.id.ll_id_class, R.id.ll_id_stu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_id_class:
                selectGradeOrClass(1);
                break;
            case R.id.ll_id_stu:
                selectGradeOrClass(2);

                break;
        }
    }

    /**
     * type 1 picks a grade and then loads its classes. type 2 picks from the class list that load
     * returned.
     */
    private void selectGradeOrClass(final int type) {
        sWheelDialog = new WheelDialog(this);
        sWheelDialog.setStrList(type == 1 ? gradedata : listdata);
        sWheelDialog.setCurrentItem("");
        sWheelDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int whichOne) {
                switch (whichOne) {
                    case WheelDialog.WHICH_COMPLATE://确定
                        // Nothing is picked from a list that has not loaded yet.
                        if ((type == 1 ? gradedata : listdata).isEmpty()) {
                            break;
                        }
                        if (type == 1) {
                            // The picker reports a 1-based position as text, so "2" selects index
                            // 1; gradedata and Gradelist line up because reponseClassData builds
                            // the names from that same list in order.
                            etidCalss.setText(gradedata.get(Integer.parseInt(sWheelDialog.getSelectItme()) - 1));
                            // Requests the classes of the confirmed grade for the stored school
                            // id; reponseStudData fills listdata with them.
                            getPresenter().getStud(ToolsSharedPrefer.getIntSharedPreferences(WearerActivity.this, "mSchoolID", 0), Gradelist.get(Integer.parseInt(sWheelDialog.getSelectItme()) - 1).getId());
                            fclassId =Gradelist.get(Integer.parseInt(sWheelDialog.getSelectItme()) - 1).getId();
                            // The class picked for the grade before is dropped with it, and so are
                            // that grade's classes until the new grade's arrive.
                            etidStu.setText("");
                            classId = 0;
                            listdata.clear();
                            llidStu.setVisibility(View.VISIBLE);
                        } else {
                            etidStu.setText(listdata.get(Integer.parseInt(sWheelDialog.getSelectItme()) - 1));
                            classId =Classlist.get(Integer.parseInt(sWheelDialog.getSelectItme()) - 1).getId();
                        }

                        break;
                    case WheelDialog.WHICH_CANCLE://取消
                        // Cancelling the grade picker hides the class row but keeps any grade and
                        // class already shown.
                        if (type == 1) {
                            llidStu.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        showMenuDialog(sWheelDialog);

    }

    public void showMenuDialog(BaseDialog dialog) {
        dialog.show();
    }

    /**
     * 销毁全部Dialog
     */
    private void dismissAllDialog() {
        // Only the latest dialog is held, since each pick replaces sWheelDialog.
        if (sWheelDialog != null && sWheelDialog.isShowing()) {
            sWheelDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wearer);
        ButterKnife.bind(this);

    }

    @Override
    public WearerPresenter initPresenter(Context context) {
        return new WearerPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("佩戴人姓名");
        mTitleBar.showRightText("保存");
        mTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                back();
            }

            @Override
            public void onLeftTextClick(View v) {


            }

            @Override
            public void onRightIconClick(View v) {

            }

            @Override
            public void onRightTextClick(View v) {
                // Only the first empty field is reported; the class field is empty until a grade
                // and then a class are confirmed.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    toast("请输入姓名");
                } else if (TextUtils.isEmpty(etIdNumber.getText().toString().trim())) {
                    toast("请输入学号");
                } else if (TextUtils.isEmpty(etidCalss.getText().toString().trim())) {
                    toast("请选择年级");
                } else if (TextUtils.isEmpty(etidStu.getText().toString().trim())) {
                    toast("请选择班级");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(BundleConstant.BUNDLE_WEARER_NAME, etName.getText().toString().trim());
                    intent.putExtra(BundleConstant.BUNDLE_WEARER_ID, etIdNumber.getText().toString().trim());
                    // Class id goes under the CLASSYEAR key and grade id under the RELATION_CLASS
                    // key.
                    intent.putExtra(BundleConstant.BUNDLE_WEARER_CLASSYEAR, classId);
                    intent.putExtra(BundleConstant.BUNDLE_RELATION_CLASS, fclassId);
                    setResult(BundleConstant.RESULT_WEARWE_DATA, intent);
                    back();
                }

            }

            @Override
            public void onTimeSelectClick(View v) {

            }
        });
        // School id comes from the shared preference "mSchoolID", 0 when none is stored.
        getPresenter().getClass(ToolsSharedPrefer.getIntSharedPreferences(this, "mSchoolID", 0));


    }

    public void reponseClassData(List<SchoolClassInfo> list) {
        // The list itself replaces Gradelist, so it stays in step with gradedata; a null list
        // leaves gradedata empty, and the grade confirm then does nothing.
        Gradelist = list;
        gradedata.clear();
        if (list == null)
            return;
        for (int i = 0; i < list.size(); i++) {
            gradedata.add(list.get(i).getName());
        }

    }

    public void reponseStudData(List<SchoolClassInfo> list) {
        // Works like reponseClassData for classes: a null or empty list leaves the class picker
        // empty, so its confirm does nothing.
        Classlist = list;
        listdata.clear();
        if (list == null)
            return;
        for (int i = 0; i < list.size(); i++) {
            listdata.add(list.get(i).getName());
        }

    }

    @Override
    protected void onDestroy() {
        // Closing a showing wheel dialog before the activity goes away keeps it from outliving its
        // window.
        dismissAllDialog();
        super.onDestroy();
    }
}
