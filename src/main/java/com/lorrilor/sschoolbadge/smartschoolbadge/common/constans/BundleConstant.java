/*
 * Keys for values passed between screens in bundles, plus integer request codes for screens
 * started for a result: scan, wearer info, family member and school messages.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.common.constans;

public class BundleConstant {
    public static final String BUNDLE_TYPE = "bundle_type";
    public static final String BUNDLE_KEY_DATA = "bundle_key_data";

    public static final String BUNDLE_RELATION_NAME = "bundle_relation_name";
    public static final String BUNDLE_RELATION_CLASS = "bundle_wearer_class";
    public static final String BUNDLE_WEARER_CLASSYEAR = "bundle_wearer_classyear";
    public static final String BUNDLE_WEARER_ID = "bundle_wearer_id";
    public static final String BUNDLE_WEARER_NAME= "bundle_wearer_name";

    public static final String BUNDLE_ADD_STUDENTINFO ="bundle_add_studenginfo";

    public static final String BUNDLE_MODIFY_STUDENTINFO= "bundle_modify_studenginfo";

    /**
     * The request codes run consecutively from 0x1000 to 0x1003 (4096 to 4099), so a new code
     * needs a value outside this range to stay distinct from them.
     */
    public static final int RESULT_SCAN_REQUEST = 0x1000; //扫码返回

    public static final int RESULT_WEARWE_DATA = 0x1001;//佩戴者信息返回

    public static final int RESULT_RELATION_DATA = 0x1002;//家庭成员返回

    public static final int REQ_SCH_MSG= 0x1003;//校园消息
}
