/*
 * Declares an empty abstract class with no state or behavior.
 */
package com.talrinia.common.adapter;

public abstract class AdapterBase {
}
