/*
 * String codes for fence kinds, fence states and in/out direction, together with the field names
 * under which fence data is sent or stored.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.common.constans;

public class FenceConstants {
    public static final String FENCE_TYPE ="fencetype";
    public static final String SCHOOL_FENCE ="1";//校园围栏
    public static final String HOME_FENCE ="2";//家庭围栏
    public static final String PUBLIC_FENCE ="3";//公共围栏
    /**
     * State codes reuse the same strings as the kind codes, so "1" means school fence or enabled
     * depending on which field it is read from.
     */
    public static final String FENCE_START ="1";//启用围栏
    public static final String FENCE_STOP ="2";//停用围栏
    public static final String FENCE_CLOSE ="3";//删除(关闭)围栏



    public static final String FENCE_IN ="1"; //陪护
    public static final String FENCE_OUT ="2";//离开

    //围栏相关
    public static final String CHILD_TYPE ="childType";
    public static final String FENCE_NAME = "fencename";
    public static final String LATITUDE ="latitude";
    public static final String LONGITUDE ="longitude";
    public static final String TYPE ="type";
    public static final String DISTANCE ="distance";
    public static final String INOROUT ="inorout";
}
