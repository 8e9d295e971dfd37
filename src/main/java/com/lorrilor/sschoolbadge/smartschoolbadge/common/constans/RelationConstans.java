/*
 * Chinese kinship terms, from grandparents to cousin, and the drawable ids of their portraits.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.common.constans;

import com.lorrilor.sschoolbadge.smartschoolbadge.R;

public class RelationConstans {
    public static String[] RELATIONS = new String[]{"爷爷","奶奶","外公","外婆","爸爸","妈妈","哥哥","姐姐","叔叔","阿姨","舅舅","舅妈","姑父","姑妈","表哥"};//15
    /**
     * Portraits are looked up by the same index as RELATIONS, so index 4, father, maps to call5.
     */
    public static int[] RELATION_PORTRAITS = new int[]{R.drawable.call1,R.drawable.call2,R.drawable.call3,R.drawable.call4,R.drawable.call5,
            R.drawable.call6,R.drawable.call7,R.drawable.call8,R.drawable.call9,R.drawable.call10,R.drawable.call11,R.drawable.call12,R.drawable.call13,
            R.drawable.call14,R.drawable.call15,R.drawable.ca16};
}
