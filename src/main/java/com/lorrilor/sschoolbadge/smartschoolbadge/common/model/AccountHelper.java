/*
 * Caches the single stored account, read through LitePal's DataSupport, and keeps that cache in
 * step with the database. The first instance() call loads the first saved MdlAccount. After that,
 * login and loginOut change the table and the static field together, so later reads see the new
 * state without another query.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.common.model;

import com.lorrilor.sschoolbadge.smartschoolbadge.login.model.bean.MdlAccount;

import org.litepal.crud.DataSupport;

public class AccountHelper {
    private static AccountHelper INSTANCE;
    private static MdlAccount mAccount;

    protected static AccountHelper instance() {
        if (INSTANCE == null) {
            synchronized (AccountHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AccountHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Runs once, from instance(); mAccount stays null when the table has no rows.
     */
    private AccountHelper() {
        //从数据库读取已保存的账号信息
        mAccount = DataSupport.findFirst(MdlAccount.class);
    }

    //判断是否有账号信息
    public boolean hasAccount() {
        return mAccount != null;
    }

    //获取到账号信息
    protected MdlAccount getAccount() {
        return mAccount;
    }

    //账号信息注销
    protected void loginOut() {
        DataSupport.deleteAll(MdlAccount.class);
        mAccount = null;
    }

    //账号信息存储
    protected boolean login(MdlAccount account) {
        if (account != null) {
            // Every earlier row is removed before saving, so the table is left holding only the
            // new account.
            DataSupport.deleteAll(MdlAccount.class);
        }
        mAccount = account;
        return mAccount.save();
    }
}
