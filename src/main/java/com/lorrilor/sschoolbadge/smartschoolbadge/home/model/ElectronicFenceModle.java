/*
 * Declares an empty model whose behavior comes entirely from ModelImpl.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model;

import com.valrerel.common.mvp.ModelImpl;

public class ElectronicFenceModle extends ModelImpl{
}
