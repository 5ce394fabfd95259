/*
 * Another empty final class with no members, state or behaviour.
 */
package com.talrinia.pm.mylistings.adapters;

public final class ProductListAdapterKt {
}
