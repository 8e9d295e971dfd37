/*
 * Presenter that ties PrivacyActivity to a new SplashModel; besides the constructor and initModel,
 * it declares only a wait-time constant and two flags, and no request methods.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.presenter;

import android.content.Context;

import com.valrerel.common.mvp.PresenterImpl;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.SplashModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.ui.PrivacyActivity;

public class PriacyPresenter extends PresenterImpl<PrivacyActivity, SplashModel> {

    public PriacyPresenter(Context context) {
        super(context);
    }

    private final long SPALISH_WAIT_TIME  = 500;
    private boolean isLoginEnd;
    private boolean isWaitEnd;

    @Override
    public SplashModel initModel() {
        return new SplashModel();
    }
}
