/*
 * Stand-in for LoopView (com.weigan.loopview), which no registry serves: told the index of the item
 * the wheel comes to rest on after a scroll, fling or tap.
 */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
