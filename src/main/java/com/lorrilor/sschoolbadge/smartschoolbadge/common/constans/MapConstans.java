/*
 * Holds the single map display level constant, set to 17.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.common.constans;

public class MapConstans {
    public static final int MAP_SHOW_LEVEL = 17;
}
