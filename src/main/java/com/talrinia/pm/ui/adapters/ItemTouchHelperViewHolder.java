/*
 * Lets a view holder react to being selected and to that selection clearing.
 */
package com.talrinia.pm.ui.adapters;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
