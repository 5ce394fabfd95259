/*
 * Declares an empty abstract base type with no fields or methods of its own.
 */
package com.talrinia.common.model;

public abstract class BaseModel {
}
