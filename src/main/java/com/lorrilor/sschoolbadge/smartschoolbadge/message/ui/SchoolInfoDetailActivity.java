/*
 * Shows one school information entry. The title, content and time come from the launching intent's
 * "title", "content" and "time" extras; no presenter is created and no request is made.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.message.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.R;
import com.lorrilor.sschoolbadge.smartschoolbadge.app.BKMVPActivity;

public class SchoolInfoDetailActivity extends BKMVPActivity {



    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_infocontent)
    TextView tvInfocontent;
    @BindView(R.id.tv_infotime)
    TextView tvTime;
    private String mTitle;
    private String mContent;
    private String mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolinfo_detail);
        ButterKnife.bind(this);
    }

    @Override
    public PresenterImpl initPresenter(Context mContext) {
        // This screen makes no presenter calls, so it supplies no presenter.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(getResources().getString(R.string.infodetail));
        mTitle=getIntent().getStringExtra("title");
        mContent=getIntent().getStringExtra("content");
        mTime=getIntent().getStringExtra("time");

        // An empty or missing extra leaves that view's layout text in place.
        if (!TextUtils.isEmpty(mTitle)){
            tvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContent)){
            tvInfocontent.setText(mContent);
        }
        if (!TextUtils.isEmpty(mTime)){
            tvTime.setText(mTime);
        }
    }
}
