package com.talrinia.common.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that holds the id of a parent property type (residential or commercial). The ids
 * come from PropertyTypeEnum at run time, so no fixed set of values is listed here.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TypeParentId {
}
