/*
 * Shows the applied quick filters as removable chips, followed by one trailing clear-all item.
 * appliedFiltersList is the shared state: addOrUpdate merges a new filter set into it, and the
 * chip remove buttons and the clear-all item change it in place. Each change is followed by a
 * notify call so the RecyclerView stays in step with the list. Excluded-location filters get their
 * own chip layout, and all other filters use the plain chip. User actions reach the
 * QuickFilterEventsListener as chip clicks, single removals or a full reset.
 */
package com.talrinia.browselisting.listing.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.AppliedFilterChipItemBinding;
import com.talrinia.browselisting.databinding.AppliedFilterClearAllItemBinding;
import com.talrinia.browselisting.databinding.AppliedFilterExcludedLocItemBinding;
import com.talrinia.browselisting.listing.enums.QuickFilterEnum;
import com.talrinia.browselisting.listing.interfaces.QuickFilterEventsListener;
import com.talrinia.browselisting.listing.model.QuickFilter;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.SingleClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AppliedFilterChipItemsAdapter extends RecyclerView.Adapter<AppliedFilterChipItemsAdapter.BaseViewModel> {

    /**
     * Never null after construction; the list passed in is held and edited in place, not copied,
     * and the clear-all row sits at adapter position size().
     */
    public final ArrayList<QuickFilter> appliedFiltersList;
    private static final int ITEM_TYPE_CLEAR_ALL = 1;
    private static final int ITEM_TYPE_EXCLUDED_LOCATIONS = 2;
    /**
     * Passed to every chip binding along with its filter.
     */
    private final String userLanguage;

  private final QuickFilterEventsListener quickFilterEventsListener;


    /**
     * A null list becomes a new empty list, so the rest of the adapter reads appliedFiltersList
     * without null checks.
     */
    public AppliedFilterChipItemsAdapter(ArrayList<QuickFilter> appliedFiltersList, QuickFilterEventsListener filtersListener, String userLanguage) {
        if (appliedFiltersList == null) {
            appliedFiltersList = new ArrayList<>();
        }
        this.userLanguage = userLanguage;
      this.appliedFiltersList = appliedFiltersList;
        this.quickFilterEventsListener = filtersListener;
    }

    /**
     * Returns null for the clear-all position, which equals the list size, so binding that row is
     * harmless.
     */
    private QuickFilter getItem(int position) {
        if (position >= 0 && position < appliedFiltersList.size()) {
            return appliedFiltersList.get(position);
        }
        return null;
    }

  /**
   * Merges incomingFilters in two passes, locations first and then everything else, and returns
   * whether the shown list changed. It also edits the caller's list, removing new and already
   * shown entries from it. Example: applied is [A, L1] and incoming is [L1, A, B], where L1 is a
   * location and B is a new filter. Locations are unchanged, and the second pass leaves incoming
   * as [B]. B is put at index 0, giving [B, A, L1], and notifyItemInserted(0) runs.
   */
  public boolean addOrUpdate(List<QuickFilter> incomingFilters) {
    Logger.d("QuickFilter", "New " + new Gson().toJson(incomingFilters));

    if (incomingFilters == null) {
      incomingFilters = new ArrayList<>();
    }

    boolean shouldUpdateUI = false;
    boolean addedExList = false;
    boolean locationAdded = false;

    // With nothing shown yet, all incoming filters are taken as they are and the list is fully
    // refreshed; true is returned even when incoming is empty.
    if (appliedFiltersList.size() == 0) {
      Logger.d("QuickFilter", "returning ealry ");
      appliedFiltersList.addAll(incomingFilters);
      notifyDataSetChanged();
      return true;
    }

    ArrayList<QuickFilter> newLocations = new ArrayList<>();
    ArrayList<QuickFilter> unused_locations = new ArrayList<>();

    // Both location kinds, included and excluded, are matched with QuickFilter.equals; new ones go
    // to the front, and shown ones missing from incoming are removed.
    for (int i = 0; i < incomingFilters.size(); i++) {
      if ((incomingFilters.get(i).getQuickFilterEnum() == QuickFilterEnum.FILTER_LOCATION || incomingFilters.get(i).getQuickFilterEnum() == QuickFilterEnum.FILTER_EXCLUDED_LOCATION) && !appliedFiltersList.contains(incomingFilters.get(i))) {
        newLocations.add(incomingFilters.get(i));
      }
    }

    for (int i = 0; i < appliedFiltersList.size(); i++) {
      if ((appliedFiltersList.get(i).getQuickFilterEnum() == QuickFilterEnum.FILTER_LOCATION || appliedFiltersList.get(i).getQuickFilterEnum() == QuickFilterEnum.FILTER_EXCLUDED_LOCATION) && !incomingFilters.contains(appliedFiltersList.get(i))) {
        unused_locations.add(appliedFiltersList.get(i));
      }
    }

    if (unused_locations.size() > 0 || newLocations.size() > 0) {
      shouldUpdateUI = true;
    }

    // Exactly one new location and none removed can be shown as a single insert at index 0.
    if (unused_locations.size() == 0 && newLocations.size() == 1) {
      locationAdded = true;
    }
    // Saved before the second pass so that a later non-location change cannot hide that locations
    // changed.
    boolean locationsChanged = shouldUpdateUI;

    appliedFiltersList.removeAll(unused_locations);
    appliedFiltersList.addAll(0, newLocations);

    // Dropping the new locations here keeps the second insert from adding them again.
    incomingFilters.removeAll(newLocations);

    newLocations.clear();
    unused_locations.clear();

    // Second pass: shown non-location filters that are absent from incoming are collected for
    // removal.
    for (int i = 0; i < appliedFiltersList.size(); i++) {
      if (!(appliedFiltersList.get(i).getQuickFilterEnum() == QuickFilterEnum.FILTER_LOCATION || appliedFiltersList.get(i).getQuickFilterEnum() == QuickFilterEnum.FILTER_EXCLUDED_LOCATION) && !incomingFilters.contains(appliedFiltersList.get(i))) {
        unused_locations.add(appliedFiltersList.get(i));
      }
    }

    // After this, incomingFilters holds only entries not already shown, that is, the new
    // non-location filters.
    incomingFilters.removeAll(appliedFiltersList);
    // Any non-location change cancels the single-insert case for a location, since more than one
    // row then changes.
    if (incomingFilters.size() > 0 || unused_locations.size() > 0) {
      shouldUpdateUI = true;
      locationAdded = false;
    }

    // One new non-location filter with nothing removed also counts as a single insert, but only
    // when no location was inserted or removed.
    if (unused_locations.size() == 0 && incomingFilters.size() == 1 && !locationAdded && !locationsChanged) {
      addedExList = true;
    }
    appliedFiltersList.removeAll(unused_locations);
    // New non-location filters also go to index 0, ahead of any locations inserted in the first
    // pass.
    appliedFiltersList.addAll(0, incomingFilters);

    if (addedExList || locationAdded) {
      notifyItemInserted(0);
    } else if (appliedFiltersList.size() == 1) {
      notifyDataSetChanged();
    } else {
      // Example: applied is [A, L1] and incoming is [L2, A]. L2 is new and L1 is gone, so the list
      // becomes [L2, A]; with two chips and shouldUpdateUI set, a full refresh runs and true is
      // returned.
      if (shouldUpdateUI) {
        notifyDataSetChanged();
        return true;
      }
      // Reached only when neither pass found anything to add or remove.
      return false;
    }
    return true;
  }

  /**
   * Unlike the clear-all item, this does not call onResetAllFilters.
   */
  public void clearAppliedFilters() {
        if (appliedFiltersList != null) {
            appliedFiltersList.clear();
            notifyDataSetChanged();
        }
    }

  @Override
  public int getItemCount() {
    // The extra position is the clear-all row; with no filters that row is hidden too, so the
    // count is 0 and not 1.
    return appliedFiltersList.size() > 0 ? appliedFiltersList.size() + 1 : 0;
  }

  @Override
  public int getItemViewType(int position) {

    if (position == appliedFiltersList.size()) {
      return ITEM_TYPE_CLEAR_ALL;
    } else if (appliedFiltersList.get(position).getQuickFilterEnum() == QuickFilterEnum.FILTER_EXCLUDED_LOCATION) {
      return ITEM_TYPE_EXCLUDED_LOCATIONS;
    } else {
      // -1 selects the plain chip layout in onCreateViewHolder.
      return -1;
    }
  }

  @Override
  public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
    super.registerAdapterDataObserver(observer);
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewModel viewHolder, final int position) {
      // Captured once at bind time and used by the chip click listeners set below.
      final QuickFilter quickFilter = getItem(position);
      if (viewHolder instanceof ViewHolderAppliedFilterValue) {
          final ViewHolderAppliedFilterValue holderFieldTypeText = (ViewHolderAppliedFilterValue) viewHolder;
          holderFieldTypeText.binding.setQuickFilter(quickFilter);
          holderFieldTypeText.binding.setLanguage(userLanguage);
          holderFieldTypeText.itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (quickFilterEventsListener != null) {
                      quickFilterEventsListener.onQuickFilterChipClicked(quickFilter, holderFieldTypeText.itemView);
                  }
              }
          });
          holderFieldTypeText.binding.ivRemoveChip.setOnClickListener(new SingleClickListener() {
              @Override
              public void performClick(View v) {
                  QuickFilter filter = null;
                  // The position is read at tap time; -1 means the row has no current adapter
                  // position, and then nothing is removed, notified or reported.
                  if (viewHolder.getAdapterPosition() >= 0) {
                      filter = appliedFiltersList.remove(viewHolder.getAdapterPosition());
                  }

                  if (viewHolder.getAdapterPosition() < 0) {
                      return;
                  }
                  // When the last chip goes, getItemCount drops from 2 to 0 because the clear-all
                  // row disappears too, so a full refresh is used instead of a single removal.
                  if (appliedFiltersList.size() > 0) {
                      notifyItemRemoved(viewHolder.getAdapterPosition());
                  } else {
                      // Not reached on a -1 position, which returned above.
                      notifyDataSetChanged();
                  }

                  // The listener hears only about removals that actually took a filter out of the
                  // list.
                  if (quickFilterEventsListener != null && filter != null) {
                      quickFilterEventsListener.onQuickFilterRemoved(filter);
                  }
              }
          });
      } else if (viewHolder instanceof ViewHolderAppliedExcludedLocation) {
          final ViewHolderAppliedExcludedLocation holderFieldTypeText = (ViewHolderAppliedExcludedLocation) viewHolder;
          holderFieldTypeText.binding.setQuickFilter(quickFilter);
          holderFieldTypeText.binding.setLanguage(userLanguage);
          holderFieldTypeText.itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (quickFilterEventsListener != null) {
                      quickFilterEventsListener.onQuickFilterChipClicked(quickFilter, holderFieldTypeText.itemView);
                  }
              }
          });
          // Follows the same removal flow as the plain chip above.
          holderFieldTypeText.binding.ivRemoveChip.setOnClickListener(new SingleClickListener() {
              @Override
              public void performClick(View v) {
                  QuickFilter filter = null;
                  if (viewHolder.getAdapterPosition() >= 0) {
                      filter = appliedFiltersList.remove(viewHolder.getAdapterPosition());
                  }
                  if (viewHolder.getAdapterPosition() < 0) {
                      return;
                  }
                  if (appliedFiltersList.size() > 0) {
                      notifyItemRemoved(viewHolder.getAdapterPosition());
                  } else {
                      notifyDataSetChanged();
                  }
                  if (quickFilterEventsListener != null && filter != null) {
                      quickFilterEventsListener.onQuickFilterRemoved(filter);
                  }
              }
          });
      } else if (viewHolder instanceof ViewHolderClearAllFilter) {
          ViewHolderClearAllFilter holderClearAllFilter = (ViewHolderClearAllFilter) viewHolder;
          holderClearAllFilter.itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Clears the shared list before telling the listener, so a listener that reads
                  // appliedFiltersList finds it empty.
                  appliedFiltersList.clear();
                  notifyDataSetChanged();
                  if (quickFilterEventsListener != null) {
                      quickFilterEventsListener.onResetAllFilters();
                  }
              }
          });
      }
  }


  @NonNull
  @Override
  public BaseViewModel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      BaseViewModel viewHolder;
      if (viewType == ITEM_TYPE_CLEAR_ALL) {
          AppliedFilterClearAllItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.applied_filter_clear_all_item, parent, false);
          viewHolder = new ViewHolderClearAllFilter(binding.getRoot());
      } else if (viewType == ITEM_TYPE_EXCLUDED_LOCATIONS) {
          AppliedFilterExcludedLocItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.applied_filter_excluded_loc_item, parent, false);
          viewHolder = new ViewHolderAppliedExcludedLocation(binding.getRoot());
      } else {
          // Any other view type, including -1, gets the plain chip layout.
          AppliedFilterChipItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.applied_filter_chip_item, parent, false);
          viewHolder = new ViewHolderAppliedFilterValue(binding.getRoot());
      }

      return viewHolder;
  }

    /**
     * Gets the binding of the already inflated root view, so the holder and the view share it.
     */
    public static class ViewHolderAppliedFilterValue extends BaseViewModel {
        AppliedFilterChipItemBinding binding;

        ViewHolderAppliedFilterValue(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    public static class ViewHolderClearAllFilter extends BaseViewModel {
        AppliedFilterClearAllItemBinding binding;

        ViewHolderClearAllFilter(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    public static class ViewHolderAppliedExcludedLocation extends BaseViewModel {
        AppliedFilterExcludedLocItemBinding binding;

        ViewHolderAppliedExcludedLocation(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    /**
     * Common parent that lets the adapter be typed on one holder class for all three row kinds.
     */
    abstract static class BaseViewModel extends RecyclerView.ViewHolder {

        BaseViewModel(View view) {
            super(view);
        }
    }
}
