/*
 * Lays out items like a standard LinearLayoutManager and, after each completed layout pass, calls
 * the RecyclerViewLayoutCompleteListener given at construction; a null listener just skips that
 * callback.
 */
package com.talrinia.browselisting.listing.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.listing.interfaces.RecyclerViewLayoutCompleteListener;

public final class AppliedFilterLinearLayoutManager extends LinearLayoutManager {
  private RecyclerViewLayoutCompleteListener listener;

  public AppliedFilterLinearLayoutManager(Context context, int orientation, boolean reverseLayout,RecyclerViewLayoutCompleteListener listener) {
    super(context, orientation, reverseLayout);
    this.listener=listener;
  }


  @Override
  public void onLayoutCompleted(RecyclerView.State state) {
    super.onLayoutCompleted(state);
    if (listener!=null)
      listener.onLayoutCompleted();
  }
}
