/*
 * Shows a bottom sheet where the user picks bedroom or bathroom counts as a multi-select list,
 * then writes the picks into the shared search view model. Each constructor inflates the layout,
 * wires the close, reset and confirm buttons, then builds one SelectionAdapter for either beds or
 * baths, seeded from the view model's current query. Each tap reports the running selection
 * through SelectionBottomSheetCallback.onItemSelected. Confirm stores the selection in the query
 * model, reports it through onApplyBtnClicked and onDismissDialog, and dismisses the sheet. The
 * isBeds flag set by the constructor decides which adapter the shared reset, confirm and
 * checked-change handlers act on.
 */
package com.talrinia.browselisting.listing.ui.bottomsheet;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase;
import com.talrinia.common.adapter.SelectionAdapter;
import com.talrinia.common.model.KeyValueModel;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.StringUtils;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

/**
 * Serves as the checked-change listener for row checkboxes when the
 * is_bedbath_checked_changed_enabled resource is true, restyling the row and refreshing the reset
 * button.
 */
public class SelectionBottomSheet extends BaseBottomSheetDialog implements CompoundButton.OnCheckedChangeListener {

    Context mContext;
    private RecyclerView recyclerSelection;
    private TextView selectionTitleTv;
    private SelectionAdapter bedSelectionAdapter;
    private SelectionAdapter bathSelectionAdapter;
    /**
     * Assigned only after initUI has run, but the click handlers read it when they fire, so they
     * see the constructor's value rather than this default.
     */
    boolean isBeds = true;
    SelectionBottomSheetCallback bottomSheetCallback;
    private TextView resetTv;
    public SearchResultsViewModelBase searchResultsViewModel;

    /**
     * Stays false under the five-argument constructor, so that path never uses a flexbox layout.
     */
    private boolean shouldUseFlexboxLayoutManager = false;

    /**
     * The view model must be assigned before initUI, because initUI calls isQuickFiltersEnabled on
     * it. setContentView must come first so findViewById can find the views. The flexbox flag is
     * stored before the adapter setup that reads it.
     */
    public SelectionBottomSheet(Context context, int theme, SearchResultsViewModelBase searchResultsViewModel, boolean _isBeds, boolean shouldUseFlexboxLayoutManager, SelectionBottomSheetCallback _bottomSheetCallback) {
        super(context, theme);
        this.mContext = context;
        this.bottomSheetCallback = _bottomSheetCallback;
        this.searchResultsViewModel = searchResultsViewModel;
        setContentView(R.layout.bottom_sheet_dialog_selection_layout);
        initUI();
        this.isBeds = _isBeds;
        this.shouldUseFlexboxLayoutManager = shouldUseFlexboxLayoutManager;
        if (_isBeds) {
            setBedsAdapter();
        } else {
            setBathsAdapter();
        }

        // The reset button starts visible only when the seeded adapter already holds selections
        // from the current query; with nothing selected it stays INVISIBLE.
        if (_isBeds)
            toggleResetBtn(!bedSelectionAdapter.getSelectedItems().isEmpty());
        else
            toggleResetBtn(!bathSelectionAdapter.getSelectedItems().isEmpty());

    }

    /**
     * Unlike the other constructor, this one does not sync the reset button. It keeps the
     * INVISIBLE state from initUI until the first selection change.
     */
    public SelectionBottomSheet(Context context, int theme, SearchResultsViewModelBase searchResultsViewModel, boolean _isBeds, SelectionBottomSheetCallback _bottomSheetCallback) {
        super(context, theme);
        this.mContext = context;
        this.bottomSheetCallback = _bottomSheetCallback;
        this.searchResultsViewModel = searchResultsViewModel;
        setContentView(R.layout.bottom_sheet_dialog_selection_layout);
        initUI();
        this.isBeds = _isBeds;
        if (_isBeds) {
            setBedsAdapter();
        } else {
            setBathsAdapter();
        }

    }

    private void initUI() {
        selectionTitleTv = findViewById(R.id.selection_title_tv);
        recyclerSelection = findViewById(R.id.recycler_selection);
        TextView confirmTv = findViewById(R.id.confirm_tv);
        ImageButton closeIb = findViewById(R.id.close_ib);

        // this is for new quick filter
        if (searchResultsViewModel.isQuickFiltersEnabled()) {
            // The reset view is looked up only under quick filters; otherwise resetTv stays null
            // and toggleResetBtn does nothing.
            resetTv = findViewById(R.id.reset_tv);
            if (resetTv != null) {
                resetTv.setVisibility(View.INVISIBLE);
                // The callback runs first, then the current adapter's selection is cleared. This
                // handler writes nothing to the view model; the query only changes when confirm is
                // pressed.
                resetTv.setOnClickListener(view -> {
                    if (bottomSheetCallback != null)
                        bottomSheetCallback.onResetBtnClicked();


                    if (isBeds) {
                        if (bedSelectionAdapter != null)
                            bedSelectionAdapter.deSelectAll();
                    } else {
                        if (bathSelectionAdapter != null)
                            bathSelectionAdapter.deSelectAll();
                    }

                });
            }
        }

        if (closeIb != null)
            closeIb.setOnClickListener(view -> {
                // Closing dismisses without any callback, so selections made since opening are not
                // applied.
                dismiss();
            });

        if (confirmTv != null)
            confirmTv.setOnClickListener(view -> {

                // The query model is fetched at click time, so it reflects any changes made while
                // the sheet was open.
                PropertySearchQueryModel searchQueryModel = searchResultsViewModel.getPropertySearchQueryModel();

                if (isBeds) {

                    // For an empty selection the view model's setBeds is bypassed. The beds list
                    // is replaced with an empty list on the query model, and the same object is
                    // re-posted so observers see the cleared filter.
                    if (bedSelectionAdapter.getSelectedItems().size() == 0) {
                        searchQueryModel.setBeds(new ArrayList<String>());
                        searchResultsViewModel.propertySearchQueryModel.postValue(searchQueryModel);

                    } else
                        searchResultsViewModel.setBeds(bedSelectionAdapter.getSelectedItems());
                    if (bottomSheetCallback != null) {
                        // The reported string comes from getBottomSheetBathsList applied to the
                        // query's current beds list; the baths branch uses the same helper on the
                        // baths list.
                        bottomSheetCallback.onApplyBtnClicked(true,
                                searchResultsViewModel.getBottomSheetBathsList(searchResultsViewModel.getPropertySearchQueryModel().getBeds())
                        );
                    }

                } else {

                    if (bathSelectionAdapter.getSelectedItems().size() == 0) {
                        searchQueryModel.setBaths(new ArrayList<String>());
                        searchResultsViewModel.propertySearchQueryModel.postValue(searchQueryModel);
                    } else {
                        searchResultsViewModel.setBaths(bathSelectionAdapter.getSelectedItems());
                    }
                    if (bottomSheetCallback != null) {
                        bottomSheetCallback.onApplyBtnClicked(false,
                                searchResultsViewModel.getBottomSheetBathsList(searchResultsViewModel.getPropertySearchQueryModel().getBaths()));
                    }
                }

                // onDismissDialog fires only on confirm and before dismiss, receiving which of the
                // two lists was edited.
                if (bottomSheetCallback != null)
                    bottomSheetCallback.onDismissDialog(isBeds);
                this.dismiss();
            });
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden button keeps its space in the layout.
     */
    private void toggleResetBtn(boolean toShow) {
        if (resetTv != null) {
            if (toShow) {
                resetTv.setVisibility(View.VISIBLE);
            } else {
                resetTv.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Swaps the row text style so checked rows look selected.
        if (isChecked)
            buttonView.setTextAppearance(R.style.toggle_selected_state);
        else
            buttonView.setTextAppearance(R.style.toggle_unselected_state);

        // The reset button is shown while the active adapter reports at least one selected item.
        if (isBeds) {
            toggleResetBtn(bedSelectionAdapter.getSelectedItems().size() > 0);
        } else {
            toggleResetBtn(bathSelectionAdapter.getSelectedItems().size() > 0);

        }
    }


    /**
     * Builds the baths list. Under quick filters it uses the revised row layout and
     * convertNewValueToIds; otherwise it uses the older row layout and convertValueToIds.
     */
    public void setBathsAdapter() {
        selectionTitleTv.setText(getContext().getString(R.string.new_lbl_quick_filter_bath_room));

        if (searchResultsViewModel.isQuickFiltersEnabled()) {

            // The icon goes on the left edge for the primary language and on the right edge for
            // the secondary one. For any other language this branch leaves the title's drawables
            // unchanged.
            if (searchResultsViewModel.getPreferenceHandler().getLanguage().equals(Configuration.PRIMARY_LANGUAGE)) {
                selectionTitleTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bath_bottom_sheet, 0, 0, 0);
            } else if (searchResultsViewModel.getPreferenceHandler().getLanguage().equals(Configuration.SECONDARY_LANGUAGE)) {
                selectionTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bath_bottom_sheet, 0);
            }
            bathSelectionAdapter = new SelectionAdapter<>(KeyValueModel.class, mContext, R.layout.row_bottom_sheet_baths_rev_1);
            // for quick filter we needs to use convertNewValueToIds
            bathSelectionAdapter.setData(searchResultsViewModel.convertNewValueToIds(searchResultsViewModel.getPropertySearchQueryModel().getBaths(), searchResultsViewModel.getBathList()), searchResultsViewModel.getBathList());
        } else {
            selectionTitleTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_bath, 0, 0, 0);
            bathSelectionAdapter = new SelectionAdapter<>(KeyValueModel.class, mContext, R.layout.row_bottom_sheet_baths);
            bathSelectionAdapter.setData(searchResultsViewModel.convertValueToIds(searchResultsViewModel.getPropertySearchQueryModel().getBaths(), searchResultsViewModel.getBathList()), searchResultsViewModel.getBathList());
        }
        // Multi-selection lets several bathroom counts be chosen at once.
        bathSelectionAdapter.setMultiSelection(true);
        bathSelectionAdapter.setOnAdapterCallBack(new SelectionAdapter.OnAdapterCallBack() {
            @Override
            public void onBindViewHolder(SelectionAdapter.ViewHolder holder, int position, SelectionAdapter.ItemSelectionModel model) {
                // The two row layouts name their checkbox differently, baths_cb in the revised row
                // and frequency_cb in the older one, so the id must follow the same quick-filter
                // check as the layout choice.
                CheckBox bathsCb = null;
                if (searchResultsViewModel.isQuickFiltersEnabled()) {
                    bathsCb = holder.view.findViewById(R.id.baths_cb);
                } else
                    bathsCb = holder.view.findViewById(R.id.frequency_cb);

                if (mContext.getResources().getBoolean(R.bool.is_bedbath_checked_changed_enabled)) {
                    // The listener is attached before setChecked. Binding a row whose state
                    // changes therefore fires onCheckedChanged and applies the matching style.
                    bathsCb.setOnCheckedChangeListener(SelectionBottomSheet.this);
                }
                bathsCb.setChecked(model.isChecked());
                final KeyValueModel keyValueModel = (KeyValueModel) model.getModel();
                // The label comes from the model's value, cast to int and passed to
                // StringUtils.getStringFromId as an id.
                bathsCb.setText(StringUtils.getStringFromId(SelectionBottomSheet.this.getContext(), (int) keyValueModel.getValue()));
                // Taps are routed to the adapter's clickAction with the bound position rather than
                // handled by the checkbox itself.
                bathsCb.setOnClickListener(view -> {
                    bathSelectionAdapter.clickAction(position);
                });
            }

            @Override
            public void onItemSelected(int position) {
                if (bottomSheetCallback != null) {
                    try {
                        // Joins each selected item's value with a trailing comma. For example,
                        // values 1 and 2 give "1,2,". The beds handler joins keys instead.
                        StringBuilder finalSelected = new StringBuilder();
                        for (int i = 0; i < bathSelectionAdapter.getSelectedItems().size(); i++) {
                            finalSelected.append(((KeyValueModel) bathSelectionAdapter.getSelectedItems().get(i)).getValue().toString()).append(",");
                        }
                        bottomSheetCallback.onItemSelected(false, finalSelected.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                toggleResetBtn(bathSelectionAdapter.getSelectedItems().size() > 0);
            }
        });
        recyclerSelection.setAdapter(bathSelectionAdapter);
        if (shouldUseFlexboxLayoutManager) {
            // In the flexbox library, 0 is a row direction and 1 is wrap, so items flow across and
            // wrap onto new lines.
            FlexboxLayoutManager flexLayoutManager = new FlexboxLayoutManager(mContext, 0, 1);
            recyclerSelection.setLayoutManager(flexLayoutManager);
        } else {
            // With neither flexbox nor quick filters, this method assigns no layout manager.
            if (searchResultsViewModel.isQuickFiltersEnabled()) {
                // Five columns, with every item taking one cell.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                });
                recyclerSelection.setLayoutManager(gridLayoutManager);
            }
        }
    }


    public void setBedsAdapter() {
        // The title text, icon and adapter data are set only when the title view was found in the
        // layout.
        if(selectionTitleTv != null){
            selectionTitleTv.setText(getContext().getString(R.string.STR_BEDROOMS));
            if (searchResultsViewModel.isQuickFiltersEnabled()) {

                if (searchResultsViewModel.getPreferenceHandler().getLanguage().equals(Configuration.PRIMARY_LANGUAGE)) {
                    selectionTitleTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bedroom, 0, 0, 0);
                } else if (searchResultsViewModel.getPreferenceHandler().getLanguage().equals(Configuration.SECONDARY_LANGUAGE)) {
                    selectionTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bedroom, 0);
                }
                // The revised row layout pairs with the beds_cb id looked up in the bind callback.
                bedSelectionAdapter = new SelectionAdapter<>(KeyValueModel.class, mContext, R.layout.row_bottom_sheet_beds_rev_1);
                // for quick filter we needs to use convertNewValueToIds

                bedSelectionAdapter.setData(searchResultsViewModel.convertNewValueToIds(searchResultsViewModel.getPropertySearchQueryModel().getBeds(), searchResultsViewModel.getBedList()), searchResultsViewModel.getBedList());
            } else {
                selectionTitleTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_bedroom, 0, 0, 0);
                bedSelectionAdapter = new SelectionAdapter<>(KeyValueModel.class, mContext, R.layout.row_bottom_sheet_beds);
                bedSelectionAdapter.setData(searchResultsViewModel.convertValueToIds(searchResultsViewModel.getPropertySearchQueryModel().getBeds(), searchResultsViewModel.getBedList()), searchResultsViewModel.getBedList());
            }
        }
        bedSelectionAdapter.setMultiSelection(true);
        bedSelectionAdapter.setOnAdapterCallBack(new SelectionAdapter.OnAdapterCallBack() {
            @Override
            public void onBindViewHolder(SelectionAdapter.ViewHolder holder, int position, SelectionAdapter.ItemSelectionModel model) {
                CheckBox bedsCb;
                if (searchResultsViewModel.isQuickFiltersEnabled()) {
                    // Same id split as the baths rows: beds_cb for revised rows, frequency_cb for
                    // older ones.
                    bedsCb = holder.view.findViewById(R.id.beds_cb);
                } else
                    bedsCb = holder.view.findViewById(R.id.frequency_cb);


                if (mContext.getResources().getBoolean(R.bool.is_bedbath_checked_changed_enabled)) {
                    bedsCb.setOnCheckedChangeListener(SelectionBottomSheet.this);
                }
                bedsCb.setChecked(model.isChecked());
                final KeyValueModel keyValueModel = (KeyValueModel) model.getModel();
                // Like the baths rows, the label is resolved from the value cast to int.
                bedsCb.setText(StringUtils.getStringFromId(SelectionBottomSheet.this.getContext(), (int) keyValueModel.getValue()));
                bedsCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bedSelectionAdapter.clickAction(position);
                    }
                });
            }

            @Override
            public void onItemSelected(int position) {
                if (bottomSheetCallback != null) {
                    try {
                        StringBuilder finalSelected = new StringBuilder();
                        for (int i = 0; i < bedSelectionAdapter.getSelectedItems().size(); i++) {
                            // Beds report keys, not values. For example, selected keys 3 and 4
                            // give "3,4,".
                            finalSelected.append(String.valueOf(((KeyValueModel) bedSelectionAdapter.getSelectedItems().get(i)).getKey())).append(",");
                        }
                        bottomSheetCallback.onItemSelected(true, finalSelected.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                toggleResetBtn(bedSelectionAdapter.getSelectedItems().size() > 0);

            }
        });
        // The list is attached only when the RecyclerView exists in the inflated layout.
        if (recyclerSelection != null) {
            recyclerSelection.setAdapter(bedSelectionAdapter);
            if (shouldUseFlexboxLayoutManager) {
                FlexboxLayoutManager flexLayoutManager = new FlexboxLayoutManager(mContext, 0, 1);
                recyclerSelection.setLayoutManager(flexLayoutManager);
            } else {
                // Quick filters use a five-column grid; the older layout uses seven columns.
                GridLayoutManager gridLayoutManager;
                if (searchResultsViewModel.isQuickFiltersEnabled()) {
                    gridLayoutManager = new GridLayoutManager(getContext(), 5);
                } else {
                    gridLayoutManager = new GridLayoutManager(getContext(), 7);

                }


                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The first item always takes two cells. The item at the bed list's last
                        // index takes one cell under quick filters and two otherwise. For example,
                        // in the five-column grid item 0 fills two cells, so items 1 to 3 complete
                        // the first row.
                        if (position == 0) {
                            return 2;
                        }
                        if (position == searchResultsViewModel.getBedList().size() - 1) {
                            if (searchResultsViewModel.isQuickFiltersEnabled()) {
                                return 1;
                            } else
                                return 2;
                        }
                        return 1;
                    }
                });
                recyclerSelection.setLayoutManager(gridLayoutManager);
            }
            // Posting defers the scroll until after the layout manager and adapter have been
            // applied, so the list opens at its first item.
            recyclerSelection.post(() -> recyclerSelection.scrollToPosition(0));
        }
    }

    /**
     * Implemented by the host to receive selection events; isBeds tells which list produced each
     * event.
     */
    public interface SelectionBottomSheetCallback {
        /**
         * Receives the string that getBottomSheetBathsList builds from the confirmed query list.
         */
        void onApplyBtnClicked(boolean isBeds, String valuesString);

        void onDismissDialog(boolean isBeds);

        /**
         * Receives the comma-joined selection with a trailing comma: keys for beds and values for
         * baths.
         */
        void onItemSelected(boolean isBeds, String valuesString);

        /**
         * Called before the adapter clears its selection, so the host can reset its own state
         * first.
         */
        void onResetBtnClicked();
    }


}
