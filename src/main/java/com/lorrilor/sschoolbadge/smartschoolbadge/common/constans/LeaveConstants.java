/*
 * Maps leave type codes to display string resource ids, using two arrays that are parallel by
 * index.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.common.constans;

import android.text.TextUtils;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class LeaveConstants {
    public static int[] LEAVETYPENAMES = new int[]{R.string.sickleave,R.string.affairsleave,R.string.otherleave};
    public static String[] LEAVETYPES = new String[]{"1","2","3"};


    /**
     * TextUtils.equals treats null as unequal to a code, so "1" gives sick leave, "2" affairs
     * leave, and any other code, null included, falls back to other leave.
     */
    public static int getLeaveName(String type){
        if(TextUtils.equals(LEAVETYPES[0],type)){
            return LEAVETYPENAMES[0];
        }else if(TextUtils.equals(LEAVETYPES[1],type)){
            return LEAVETYPENAMES[1];
        }else{
            return LEAVETYPENAMES[2];
        }
    }
}
