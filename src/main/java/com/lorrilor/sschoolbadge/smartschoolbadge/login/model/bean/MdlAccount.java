/*
 * Stores a phone and password pair as a LitePal table row.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.login.model.bean;

import org.litepal.crud.DataSupport;

/**
 * 保存在数据库中的登录账号
 */
public class MdlAccount extends DataSupport {
    private String phone;
    private String password;

    /**
     * LitePal needs this no-argument constructor to rebuild rows.
     */
    public MdlAccount() {
    }

    public MdlAccount(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
