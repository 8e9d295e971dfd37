/*
 * Fronts the login state by wrapping AccountHelper for the stored account and keeping the current
 * MdlUser in a static field. login saves the account through AccountHelper and records the user
 * only if that save succeeds. loginOut clears the saved phone, password and user id in
 * SharedPreferencesManager, then drops both the user and the account. getUser does not read mUser
 * but rebuilds a user from the preferences.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.common.model;

import android.support.annotation.NonNull;

import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.bean.MdlAccount;
import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.bean.MdlUser;
import com.lorrilor.sschoolbadge.smartschoolbadge.storage.SharedPreferencesManager;

/*
 * 单例模式管理用户登陆的类，内部成员为AccountHelper和MdlUser
 */
public class UserHelper {
    private static UserHelper INSTANCE;
    private static AccountHelper mAccountHelper;
    private static MdlUser mUser;

    public static UserHelper instance() {
        if (INSTANCE == null) {
            synchronized (UserHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserHelper();
                }
            }
        }
        return INSTANCE;
    }

    private UserHelper() {
        // Creating this helper also triggers AccountHelper's one-time database read.
        mAccountHelper = AccountHelper.instance();
    }

    //判断是否有账号信息
    public boolean hasAccount() {
        return mAccountHelper.hasAccount();
    }


    //判断用户是否登录，依赖于mAccountHelper是否有账号信息
    public boolean hasLogin() {
        // Login state is just whether an account row was loaded or saved; mUser plays no part.
        return hasAccount();
    }


    //用户登出
    public void loginOut() {
        SharedPreferencesManager.putString("phone", "");
        SharedPreferencesManager.putString("passwd", "");
        //登出后需要重置userid保存的值
        SharedPreferencesManager.putLong("userid", -1);
        mUser = null;
        mAccountHelper.loginOut();
    }

    //自动登录的方法
    public void autoLogin(MdlUser mdlUser) {
        setmUser(mdlUser);
    }

    //设置mdlUser
    public void setmUser(MdlUser mdlUser) {
        mUser = mdlUser;
    }

    //登陆方法
    public boolean login(@NonNull MdlAccount mdlAccount, @NonNull MdlUser mdlUser) {
        // The null check still runs despite the annotations, and it returns false instead of
        // saving.
        if (mdlAccount == null || mdlUser == null) {
            return false;
        }
        if (mAccountHelper.login(mdlAccount)) {
            mUser = mdlUser;
            return true;
        } else {
            return false;
        }
    }

    //获取到保存的SharedPreferences信息
    public MdlUser getUser() {
        MdlUser mdlUser = new MdlUser();
        long id = SharedPreferencesManager.getLong("userid", -1);
        String phone = SharedPreferencesManager.getString("phone");
        String name = SharedPreferencesManager.getString("username");
        // With no stored id, the returned MdlUser is new and left unfilled, never null.
        if (id != -1) {
            mdlUser.setId(id);
            mdlUser.setPhone(phone);
            mdlUser.setName(name);
        }
        return mdlUser;
    }

    public MdlAccount getAccount() {
        return mAccountHelper.getAccount();
    }
}
