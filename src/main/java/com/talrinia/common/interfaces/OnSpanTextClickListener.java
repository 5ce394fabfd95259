/*
 * Single callback that receives the id and title of a clicked text span.
 */
package com.talrinia.common.interfaces;

public interface OnSpanTextClickListener {
     void onSpanTextClick(String id,String title);
}
