/*
 * A bottom sheet that lists sort options and lets the user pick one. A pick saves the sort key as
 * the last selected sort in preferences and writes it into the given query model: into the commute
 * sort when commute-based search is on, otherwise into the plain sort. It then records the item's
 * position and dismisses the sheet. The query model is changed in place and never posted, so
 * callers read the result from it or from getSelectedPosition.
 */
package com.talrinia.browselisting.listing.ui.bottomsheet;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.PropertySortModel;
import com.talrinia.browselisting.listing.ui.adapter.SortDialogAdapter;
import com.talrinia.browselisting.utils.CustomDividerItemDecoration;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog;

import java.util.List;

/**
 * A custom component class for creating a bottom sheet for picking a sort order.
 */
public class PropertySortBottomSheet extends BaseBottomSheetDialog {

    /**
     * Adapter position of the chosen option; it stays INITIAL_POSITION if the sheet is closed
     * without a pick.
     */
    private int selectedPosition;

    /**
     * Sentinel -1 meaning no option was chosen.
     */
    public static final int INITIAL_POSITION = -1;

    private final Context context;
    private final PreferenceHandler preferenceHandler;
    private final List<PropertySortModel> propertySortModelList;
    private final PropertySearchQueryModel propertySearchQueryModel;

    public PropertySortBottomSheet(Context context, int theme,
                                   List<PropertySortModel> propertySortModelList,
                                   PreferenceHandler preferenceHandler,
                                   PropertySearchQueryModel propertySearchQueryModel) {
        super(context, theme);
        // The layout must be set before initUI, because initUI looks up the recycler and close
        // button.
        setContentView(R.layout.bottom_sheet_property_sort);
        this.selectedPosition = INITIAL_POSITION;
        this.context = context;
        this.propertySortModelList = propertySortModelList;
        this.preferenceHandler = preferenceHandler;
        this.propertySearchQueryModel = propertySearchQueryModel;
        initUI();
    }

    private void initUI() {
        RecyclerView rvSortSelection = findViewById(R.id.recycler_selection);
        ImageButton dismissIb = findViewById(R.id.close_ib);

        if (dismissIb != null) {
            dismissIb.setOnClickListener(v -> dismiss());
        }

        if (rvSortSelection != null) {
            rvSortSelection.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false));

            // With a null query model no adapter is attached, so the list shows no options.
            if (this.propertySearchQueryModel != null) {
                // The option pre-marked as current uses the same commute-or-plain rule that the
                // click handler applies when it writes.
                SortDialogAdapter adapter = new SortDialogAdapter(context,
                        propertySortModelList,
                        this.propertySearchQueryModel.isCommuteBasedSearchEnabled() ?
                                this.propertySearchQueryModel.getCommuteSort() :
                                this.propertySearchQueryModel.getSort(),
                        (position, sort) -> {
                            // The preference is saved in both modes, before the query is updated.
                            preferenceHandler.setLastSelectedSort(sort.getSort());

                            if (this.propertySearchQueryModel.isCommuteBasedSearchEnabled()) {
                                this.propertySearchQueryModel.setCommuteSort(sort.getSort());
                            } else {
                                this.propertySearchQueryModel.setSort(sort.getSort());
                            }
                        // The position is set before dismiss, so anything reading
                        // getSelectedPosition once the sheet closes sees the pick.
                        selectedPosition = position;

                        dismiss();
                    });

                // A single resource flag turns on both the divider and the highlighting of the
                // selected row.
                if (context.getResources().getBoolean(R.bool.should_highlight_selected_text)) {
                    rvSortSelection.addItemDecoration(new CustomDividerItemDecoration(ContextCompat.getDrawable(context,
                            R.drawable.sort_bottom_sheet_divider),
                            context,
                            LinearLayoutManager.VERTICAL));

                    adapter.setShouldHighlightSelectedItem(true);
                }

                rvSortSelection.setAdapter(adapter);
            }
        }
    }


    /**
     * Returns the selected {@link PropertySortModel} position in the property list.
     * @return an int indicating the selected position.
     */
    public int getSelectedPosition(){
        return selectedPosition;
    }
}
