/*
 * Key names for values kept in shared preferences: login credentials, the user id, children and
 * the selected child, the selected model, a first-start flag and alarm settings.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.common.constans;

public class SharePerferenceConstants {
    /**
     * There are two credential key pairs, phone/pwd and username/passwd, and each key is stored as
     * its own entry.
     */
    public static final String KEY_PHONE ="phone";
    public static final String KEY_PWD ="pwd";
    public static final String KEY_USERNAME ="username";
    public static final String KEY_PASSWD = "passwd";
    public static final String KEY_CHILDS = "childs";
    public static final String KEY_USERID = "userid";
    public static final String KEY_CHILD_SELECTED = "child_selected";

    public static final String KEY_MODEL_SELECTED = "model_selected";

    public static final String KEY_START_FIRSTTIME ="first_time";

    public static final String KEY_SHUTDOWN_ALARM="shutdown_alarm";
    public static final String KEY_OPEN_ALARM="open_alarm";

}
