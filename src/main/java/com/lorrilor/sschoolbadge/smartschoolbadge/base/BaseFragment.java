package com.lorrilor.sschoolbadge.smartschoolbadge.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Fragment that fills its view only once it is both created and visible to the user: then
 * initView and setListener run, once per created view.
 */
public abstract class BaseFragment extends Fragment {
    private View mRootView;
    private LinearLayout mStateView;
    private ProgressBar mProgressBar;
    private TextView mStateText;
    private boolean mPrepared;
    private boolean mLoaded;

    protected abstract int getLayoutRes();

    /**
     * Finds and fills the views; rootView is the fragment's view.
     */
    protected abstract void initView(View rootView);

    protected void setListener() {
    }

    /**
     * True when the page can show a loading or error message over its content.
     */
    protected boolean hasLoading() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(getLayoutRes(), container, false);
        if (hasLoading()) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRootView = frame;
        } else {
            mRootView = content;
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPrepared = false;
        mLoaded = false;
        mRootView = null;
        mStateView = null;
    }

    private void lazyLoad() {
        if (!mPrepared || mLoaded || !getUserVisibleHint()) {
            return;
        }
        mLoaded = true;
        initView(mRootView);
        setListener();
    }

    /**
     * Shows a progress indicator with the message over the content of rootView.
     */
    protected void initLoading(String msg, View rootView) {
        showState(rootView, msg, true);
    }

    protected void hideLoading() {
        if (mStateView != null) {
            mStateView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the message without the progress indicator. Every caller passes false for reload, and
     * no page offers a retry.
     */
    protected void loadError(String msg, boolean reload) {
        showState(mRootView, msg, false);
    }

    private void showState(View rootView, String msg, boolean loading) {
        if (!(rootView instanceof ViewGroup)) {
            return;
        }
        if (mStateView == null) {
            mStateView = new LinearLayout(rootView.getContext());
            mStateView.setOrientation(LinearLayout.VERTICAL);
            mStateView.setGravity(Gravity.CENTER);
            mProgressBar = new ProgressBar(rootView.getContext());
            mStateText = new TextView(rootView.getContext());
            mStateView.addView(mProgressBar);
            mStateView.addView(mStateText);
            ((ViewGroup) rootView).addView(mStateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mStateText.setText(msg);
        mStateView.setVisibility(View.VISIBLE);
    }
}
