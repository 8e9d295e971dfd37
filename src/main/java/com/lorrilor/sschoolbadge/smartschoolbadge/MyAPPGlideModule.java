/*
 * Extends Glide's AppGlideModule without overrides, so Glide's default configuration applies.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge;

import com.bumptech.glide.module.AppGlideModule;

public class MyAPPGlideModule extends AppGlideModule {
}
