package com.lorrilor.sschoolbadge.smartschoolbadge.home.model;

import com.valrerel.common.mvp.ModelImpl;

//电子围栏设置model层
public class FenceSettingModle extends ModelImpl {

}
