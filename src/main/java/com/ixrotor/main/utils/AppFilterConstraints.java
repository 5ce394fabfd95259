/*
 * App-level filter constraints that keep every BaseFilterConstraints rule unchanged.
 */
package com.ixrotor.main.utils;

import com.talrinia.common.util.constrainsts.BaseFilterConstraints;

public  class AppFilterConstraints extends BaseFilterConstraints {
}
