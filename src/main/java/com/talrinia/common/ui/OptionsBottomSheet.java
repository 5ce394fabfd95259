/*
 * Shows a bottom sheet that lists string options with one preselected, built by the static
 * showBottomSheet helpers from currency, area-unit or language data. Each helper turns its models
 * into display labels and finds the index to highlight, then constructs the sheet. initBottomSheet
 * inflates the layout and wires a RecyclerView adapter that reports taps back to this class.
 * onItemSelected then forwards the position, which follows the order of the label list, to the
 * caller's listener and closes the sheet.
 */
package com.talrinia.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.adapter.BottomSheetOptionsAdapter;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.interfaces.OnListItemSelected;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog;
import com.talrinia.common.util.Configuration;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;
import app.res.ResourceIds;
import res.StringIds;
import res.Product;

public class OptionsBottomSheet extends BaseBottomSheetDialog implements OnListItemSelected {

    private OnListItemSelected onClickListener;

    public OptionsBottomSheet(@NonNull Context context, String title, ArrayList<String> bottomSheetIds, int indexToSelect, OnListItemSelected onClickListener) {
        super(context);
        // The value -1 keeps the inflated layout's own direction; initBottomSheet applies a
        // direction only when it is zero or more.
        initBottomSheet(context, title, bottomSheetIds, indexToSelect, onClickListener, -1/*layout_direction*/);
    }

    public OptionsBottomSheet(@NonNull Context context, String title, ArrayList<String> bottomSheetIds, int indexToSelect, OnListItemSelected selected, int layout_direction) {
        // Unlike the first constructor, this one passes Product.bottomSheetStyle as the dialog
        // theme.
        super(context, Product.bottomSheetStyle);
        initBottomSheet(context, title, bottomSheetIds, indexToSelect, selected, layout_direction);
    }

    private void initBottomSheet(@NonNull Context context, String title, ArrayList<String> bottomSheetIds, int indexToSelect, OnListItemSelected onClickListener, int layout_direction) {
        this.onClickListener = onClickListener;

        View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.optionsBottomSheet, null, false);
        if (layout_direction >= 0)
            contentView.getRootView().setLayoutDirection(layout_direction);

        setContentView(contentView.getRootView());
        contentView.getRootView().setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        TextView textView = contentView.findViewById(ResourceIds.titleText);
        textView.setText(title);

        ImageView imageView = contentView.findViewById(ResourceIds.closeButton);
        imageView.setOnClickListener(view -> dismiss());

        // The adapter gets this sheet as its listener rather than the caller's, so onItemSelected
        // here can dismiss the sheet after forwarding the position.
        BottomSheetOptionsAdapter adapter = new BottomSheetOptionsAdapter(context, bottomSheetIds, indexToSelect, this);
        RecyclerView recyclerView = contentView.findViewById(ResourceIds.optionsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public static void showBottomSheet(Context context, String title, List<CurrencyInfo> models, String code, LanguageEnum currentLang, OnListItemSelected selected) {
        // A null list shows nothing, while an empty list still opens a sheet with no options.
        if (models == null)
            return;
        ArrayList<String> bottomSheetIds = new ArrayList<>();
        int indexToSelect = -1;
        for (int i = 0; i < models.size(); i++) {
            bottomSheetIds.add(models.get(i).getTitle(currentLang));
            // A matching bank code picks the highlighted row, and if several rows match, the last
            // one wins. A null code or no match leaves indexToSelect at -1.
            if (code != null && code.equals(models.get(i).getBankCode()))
                indexToSelect = i;
        }
        new OptionsBottomSheet(context, title, bottomSheetIds, indexToSelect, selected).show();
    }

    public static void showBottomSheet(Context context, String title, String selectedCode, List<AreaUnitInfo> areaUnitInfoList, LanguageEnum currentLang, OnListItemSelected selected) {
        if (areaUnitInfoList == null)
            return;

        ArrayList<String> bottomSheetIds = new ArrayList<>();
        int indexToSelect = -1;
        for (int i = 0; i < areaUnitInfoList.size(); i++) {
            AreaUnitInfo info = areaUnitInfoList.get(i);
            // The short title is appended only when it differs from the lang-1 title, ignoring
            // case. For example, "Acre" and "acre" give just the title, while differing titles go
            // through the areaUnitTitleFormat string with the title first and the short title
            // second.
            if (info.getTitleLang1().equalsIgnoreCase(info.getShortTitleLang1()))
                bottomSheetIds.add(info.getTitle(currentLang));
            else
                bottomSheetIds.add(String.format(context.getString(StringIds.areaUnitTitleFormat), info.getTitle(currentLang), info.getShortTitle(currentLang)));
            // equals is called on selectedCode, so it must be non-null here and in the language
            // helper.
            if (selectedCode.equals(info.getCode()))
                indexToSelect = i;
        }
        new OptionsBottomSheet(context, title, bottomSheetIds, indexToSelect, selected).show();
    }

    public static void showBottomSheet(Context context, String title, String selectedCode, OnListItemSelected selected) {
        ArrayList<String> bottomSheetIds = new ArrayList<>();
        int indexToSelect = -1;
        for (int i = 0; i < Configuration.languages.size(); i++) {
            // Each Configuration.languages entry holds a string resource id as its value and a
            // language code as its key. The id is resolved to the label, and the key is matched
            // against selectedCode.
            bottomSheetIds.add(context.getString((Integer) Configuration.languages.get(i).getValue()));
            if (selectedCode.equals(Configuration.languages.get(i).getKey()))
                indexToSelect = i;
        }
        new OptionsBottomSheet(context, title, bottomSheetIds, indexToSelect, selected).show();
    }

    @Override
    public void onItemSelected(int position) {
        // With no listener the tap is ignored and the sheet stays open.
        if (onClickListener != null) {
            onClickListener.onItemSelected(position);
            dismiss();
        }
    }
}
