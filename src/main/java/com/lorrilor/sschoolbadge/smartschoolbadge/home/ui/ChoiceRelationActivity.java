/*
 * Shows the fixed relation list from RelationConstans as a four-column grid, then returns or saves
 * the chosen relation. The entry matching the "relation" extra starts highlighted, lastPosition
 * tracks the selected entry, and tvRelation shows its name. The Done text in the title bar takes
 * one of two paths. With no incoming relation it hands the choice back through setResult.
 * Otherwise it asks SelectRelationPresenter to update the current device's relation and waits for
 * updateSuccess or showMsg.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrerel.common.activity.view.BaseTitleBar;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.constans.BundleConstant;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.constans.RelationConstans;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.DeviceHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.UserHelper;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.RelationInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.presenter.SelectRelationPresenter;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.ui.adapter.RelationListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoiceRelationActivity extends BKMVPActivity<SelectRelationPresenter> {

    @BindView(R.id.rv_choice_relation)
    RecyclerView rvChoiceRelation;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    /**
     * Holds one RelationInfo per RELATIONS entry, in the same order, so an adapter position is
     * also an index into RELATIONS.
     */
    private List<RelationInfo> list;
    private RelationListAdapter listAdapter;
    /**
     * Index of the highlighted entry and the one Done sends, so it must always be a valid index
     * into list.
     */
    private int lastPosition = 0;
    private String mRelation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_relation);
    }

    @Override
    public SelectRelationPresenter initPresenter(Context context) {
        return new SelectRelationPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("成员关系");
        mTitleBar.showRightText("完成");
        // A null or empty extra means there is no existing relation, and this also decides which
        // branch Done takes.
        mRelation = getIntent().getStringExtra("relation");
        rvChoiceRelation.setLayoutManager(new GridLayoutManager(this, 4));
        list = new ArrayList<>();
        int length = RelationConstans.RELATIONS.length;
        if (!TextUtils.isEmpty(mRelation))
            tvRelation.setText(mRelation);
        for (int i = 0; i < length; i++) {
            RelationInfo info = new RelationInfo();
            info.setRelation(RelationConstans.RELATIONS[i]);
            // RELATION_PORTRAITS is read with the same index, so it needs at least as many entries
            // as RELATIONS.
            info.setPortrait(RelationConstans.RELATION_PORTRAITS[i]);
            if(TextUtils.equals(RelationConstans.RELATIONS[i],mRelation)){
                lastPosition = i;
                info.setSelected(true);
            }else {
                info.setSelected(false);
            }
            list.add(info);
        }
        // Only a null extra highlights the first entry by default. An extra that is non-null but
        // matches nothing leaves no entry highlighted, while lastPosition still points at 0.
        if(mRelation==null) {
            RelationInfo relationInfo=list.get(0);
            relationInfo.setSelected(true);
            list.set(0,relationInfo);
        }
        listAdapter = new RelationListAdapter(R.layout.item_relation, list, this);
        rvChoiceRelation.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //取消上次的状态
                RelationInfo relationInfo = list.get(lastPosition);
                relationInfo.setSelected(false);
                list.set(lastPosition, relationInfo);
                //从新赋值
                RelationInfo chosenInfo = list.get(position);
                chosenInfo.setSelected(true);
                list.set(position, chosenInfo);
                lastPosition = position;
                tvRelation.setText(chosenInfo.getRelation());
                // The whole grid is redrawn because two items have changed.
                listAdapter.notifyDataSetChanged();
            }
        });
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

                // With no incoming relation, the choice goes back to the caller with
                // RESULT_RELATION_DATA and the screen closes at once, with no server call.
                if (TextUtils.isEmpty(mRelation)) {
                    Intent intent = new Intent();
                    intent.putExtra(BundleConstant.BUNDLE_RELATION_NAME, list.get(lastPosition).getRelation());
                    setResult(BundleConstant.RESULT_RELATION_DATA, intent);
                    back();
                } else {
                    //修改成员关系
                    if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid()) && UserHelper.instance().getUser() != null) {
                        getPresenter().updateRelation(DeviceHelper.instance().getCurrentDev().getDid(), UserHelper.instance().getUser().getId() + "", list.get(lastPosition).getRelation());
                    }
                }

            }

            @Override
            public void onTimeSelectClick(View v) {

            }
        });
    }

    public void showLoadDialog() {
        showCustomLoading("正在加载");
    }

    /**
     * Called on failure, so it also closes the loading dialog opened by showLoadDialog.
     */
    public void showMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }

    /**
     * Writes the new relation into DeviceHelper's current device first, so later reads of that
     * device see it. Then it returns the relation to the caller with the same extra and result
     * code as the no-relation path.
     */
    public void updateSuccess() {
        dismissProgressDialog();
        DeviceHelper.instance().getCurrentDev().setRelationship(list.get(lastPosition).getRelation());
        Intent intent = new Intent();
        intent.putExtra(BundleConstant.BUNDLE_RELATION_NAME, list.get(lastPosition).getRelation());
        setResult(BundleConstant.RESULT_RELATION_DATA, intent);
        back();
    }
}
