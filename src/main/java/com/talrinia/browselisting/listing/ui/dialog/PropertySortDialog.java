package com.talrinia.browselisting.listing.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.PropertySortModel;
import com.talrinia.browselisting.listing.ui.adapter.SortDialogAdapter;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.preference.PreferenceHandler;

import java.util.List;

/**
 * A dialog that lists sort options in a RecyclerView through SortDialogAdapter, with the current
 * sort from the query model marked. Picking an option saves it as the last-used sort in
 * preferences and writes it into the shared query model. The pick also turns off the trucheck
 * flag, records the row index and closes the dialog. Callers read getSelectedPosition and the
 * changed query model once the dialog is dismissed.
 */
public class PropertySortDialog extends Dialog {

    /**
     * Matches the starting value of selectedPosition, so callers can tell "nothing picked" apart
     * from a real row index.
     */
    public static final int INITIAL_POSITION = -1;
    private final Context                           context;
    private final List<PropertySortModel>           propertySortModelList;
    private final PreferenceHandler                 preferenceHandler;
    private final PropertySearchQueryModel          propertySearchQueryModel;
    private       int                               selectedPosition = -1;

    public PropertySortDialog(@NonNull Context context, List<PropertySortModel> propertySortModelList, PreferenceHandler preferenceHandler, PropertySearchQueryModel propertySearchQueryModel) {
        super(context);
        this.context = context;
        this.propertySortModelList = propertySortModelList;
        this.preferenceHandler = preferenceHandler;
        this.propertySearchQueryModel = propertySearchQueryModel;
    }

    private void initUI() {
        findViewById(R.id.close_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        RecyclerView recyclerView = findViewById(R.id.sorting_listview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        if (propertySearchQueryModel == null) {
            // With no query model, the adapter is never set, so the dialog shows only the close
            // button over an empty list.
            return;
        }
        recyclerView.setAdapter(new SortDialogAdapter(context, propertySortModelList, propertySearchQueryModel.getSort(), new SortDialogAdapter.OnClickListener() {
            @Override
            public void onClick(int index, PropertySortModel propertySortModel) {
                preferenceHandler.setLastSelectedSort(propertySortModel.getSort());
                propertySearchQueryModel.setSort(propertySortModel.getSort());
                // Picking any sort also clears the trucheck flag on the shared query model.
                propertySearchQueryModel.setTrucheckEnabled(false);
                selectedPosition = index;
                dismiss();
            }
        }));
    }

    /**
     * Returns -1 if the dialog was closed with the close button or dismissed before any row was
     * tapped.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, and initUI must run after it,
        // because findViewById searches the content just set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialoge_prop_sort);
        initUI();
    }
}
