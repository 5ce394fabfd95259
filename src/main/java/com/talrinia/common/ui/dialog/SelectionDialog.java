/*
 * Shows a titled, single-choice list of key-value items, marks the item whose key equals a given
 * value, and returns the tapped item to a listener. All setup runs from the constructor through
 * initUI, after the content view is set, so the views already exist when they are looked up. The
 * adapter gets the starting position and a callback that forwards the tapped item and closes the
 * dialog.
 */
package com.talrinia.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.adapter.SelectionListAdapter;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.KeyValueModel;

import java.util.List;

import com.talrinia.common.R;

public class SelectionDialog extends Dialog {

    public static final int INITIAL_POSITION = -1;
    private final Context context;
    private final OnUserAction itemSelectedListener;
    private final List<KeyValueModel<?>> list;
    LanguageEnum languageEnum ;
    private final String selectedItemValue;
    private final String title;

    public interface OnUserAction {
        void onItemSelected(KeyValueModel<?> selectedItem);
    }

    public SelectionDialog(Context context,
                           String title,
                           String selectedItemValue,
                           List<KeyValueModel<?>> list,
                           LanguageEnum languageEnum,
                           OnUserAction listener) {
        super(context);
        // Window features have to be requested before setContentView, which is why this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_selection);
        this.list = list;
        this.title = title;
        this.context = context;
        this.selectedItemValue = selectedItemValue;
        this.languageEnum = languageEnum;
        this.itemSelectedListener = listener;
        initUI();
    }

    private void initUI() {
        // btn_close, tv_title and selectionList are used without null checks, so dialog_selection
        // has to contain all three.
        findViewById(R.id.btn_close).setOnClickListener(view -> dismiss());
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);

        RecyclerView recyclerView = findViewById(R.id.selectionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Defaults to 0, so when nothing matches or the value is null the first row is marked. The
        // loop never breaks, so with repeated keys the last match wins; for keys "a", "b", "a" and
        // value "a", position 2 is marked.
        int selectedPosition = 0;
        for (int position = 0; position < list.size(); position++) {
            // Exact match on the key, so "1" matches key "1" but not "10".
            if (selectedItemValue != null && selectedItemValue.equals(list.get(position).getKey())) {
                selectedPosition = position;
            }
        }
        SelectionListAdapter adapter = new SelectionListAdapter(context, list, selectedPosition, languageEnum, (position, selectedItem) -> {
            // Even without a listener, a tap still closes the dialog.
            if (itemSelectedListener != null)
                itemSelectedListener.onItemSelected(selectedItem);

            dismiss();
        });
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
