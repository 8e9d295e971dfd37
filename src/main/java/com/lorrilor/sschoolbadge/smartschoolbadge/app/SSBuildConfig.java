package com.lorrilor.sschoolbadge.smartschoolbadge.app;

import com.valrerel.common.activity.BaseBuildConfig;

/**
 * The app's build configuration: the server address comes from the system property ssbadge.server.
 */
public class SSBuildConfig extends BaseBuildConfig {
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    @Override
    public String getBaseUrl() {
        return System.getProperty("ssbadge.server", DEFAULT_SERVER);
    }
}
