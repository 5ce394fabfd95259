/*
 * Single callback that receives the int position of a selected list item.
 */
package com.talrinia.common.interfaces;

public interface OnListItemSelected {
    void onItemSelected(int position);
}
