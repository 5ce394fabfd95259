package com.talrinia.browselisting.listing.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.listing.interfaces.RecyclerViewLayoutCompleteListener;

/**
 * Linear layout manager that reports to a listener each time a layout pass completes.
 */
public final class AppliedFilterLinearLayoutManager extends LinearLayoutManager {
  private RecyclerViewLayoutCompleteListener listenr;

  public AppliedFilterLinearLayoutManager(Context context, int i, boolean z,RecyclerViewLayoutCompleteListener listenr) {
    super(context, i, z);
    this.listenr=listenr;
  }


  @Override
  public void onLayoutCompleted(RecyclerView.State state) {
    // The listener runs after the parent has finished its own completion work, and is skipped when
    // it is null.
    super.onLayoutCompleted(state);
    if (listenr!=null)
      listenr.onLayoutCompleted();
  }
}
