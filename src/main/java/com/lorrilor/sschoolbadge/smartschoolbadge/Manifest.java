/*
 * Holds the app's custom push-message permission name as one string constant.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE="com.lorrilor.sschoolbadge.smartschoolbadge.permission.JPUSH_MESSAGE";
    }
}
