package com.valrerel.common.activity;

/**
 * The settings an application hands the common library through BaseApplication.getBuildConfig().
 */
public abstract class BaseBuildConfig {

    /**
     * 服务器地址，以 / 结尾
     */
    public abstract String getBaseUrl();
}
