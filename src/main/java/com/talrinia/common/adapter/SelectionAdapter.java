/*
 * Generic RecyclerView adapter that wraps each item in an observable ItemSelectionModel holding a
 * checked flag, for single or multi selection. Binding rows is left entirely to OnAdapterCallBack,
 * which gets the holder and the wrapper. The adapter only inflates the layout given at
 * construction, or a dedicated layout for KeyValueModel items keyed "-1". The setData overloads
 * rebuild the wrapper list and derive starting checks from a position, a list of ids, or an id
 * field named by the caller, read by reflection. clickAction and silentClickAction toggle rows,
 * and only clickAction informs the callback.
 */
package com.talrinia.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.model.KeyValueModel;
import com.talrinia.common.util.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.res.BindingIds;
import app.res.LayoutIds;

public class SelectionAdapter<T> extends RecyclerView.Adapter {

    public static final int INITIAL_POSITION_FIRST = 0;
    public static final int INITIAL_POSITION_NONE = -1;

    /**
     * Static and mutable, so setInitialPosition on any instance changes it for all of them. It is
     * also the fallback of getSelectedItemPosition.
     */
    public static int INITIAL_POSITION = INITIAL_POSITION_NONE;

    /**
     * Differs from the default type 0 that super.getItemViewType returns, so onCreateViewHolder
     * can tell the two layouts apart.
     */
    private static final int VIEW_TYPE_STUDIO = 10;

    protected boolean isMultiSelection;
    protected List<ItemSelectionModel> list;
    /**
     * Takes the shared INITIAL_POSITION value once, when the instance is created.
     */
    private int lastSelectedPosition = INITIAL_POSITION;
    private Context context;
    private int layoutId;
    private Class<T> clazz;

    protected OnAdapterCallBack onAdapterCallBack;

    public SelectionAdapter(Class<T> clazz, Context context, int layoutId) {
        this.layoutId = layoutId;
        this.context = context;
        this.clazz = clazz;
        list = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Items keyed "-1" use the dedicated studio layout
        Object unwrapped = ItemSelectionModel.unwrapModel(list.get(position));
        // The key must be non-null; "-1" is matched ignoring case.
        if (unwrapped instanceof KeyValueModel && ((KeyValueModel<?>) unwrapped).getKey().equalsIgnoreCase("-1")) {
            return VIEW_TYPE_STUDIO;
        }
        return super.getItemViewType(position);
    }

    /**
     * Returns the first checked model in list order, or null when none is checked.
     */
    public T getSelectedItem() {
        for (ItemSelectionModel model : list) {
            if (model.isChecked()) {
                return (T) model.getModel();
            }
        }
        return null;
    }

    public int getSelectedItemPosition() {
        for (ItemSelectionModel model : list) {
            if (model.isChecked()) {
                return list.indexOf(model);
            }
        }
        // With nothing checked, this returns the shared INITIAL_POSITION, which another instance
        // may have changed.
        return INITIAL_POSITION;
    }

    public List<T> getSelectedItems() {
        List<T> models = new ArrayList<>();
        for (ItemSelectionModel model : list) {
            if (model.isChecked()) {
                models.add((T) model.getModel());
            }
        }
        return models;
    }

    public void setInitialPosition(final int initialPosition) {
        INITIAL_POSITION = initialPosition;
    }

    public void setLastSelectedPosition(final int lastSelectedPosition) {
        this.lastSelectedPosition = lastSelectedPosition;
    }

    public void setMultiSelection(boolean multiSelection) {
        isMultiSelection = multiSelection;
    }

    /**
     * The target row flips while, in single mode, every other row is cleared. Example: single mode
     * with row 0 checked, toggling 2 leaves only row 2 checked, and toggling 0 again unchecks
     * everything.
     */
    private void toggleSelection(int position) {
        for (int index = 0; index < list.size(); index++) {
            if (index == position) {
                list.get(index).setChecked(!list.get(index).isChecked());
            } else if (!isMultiSelection) {
                list.get(index).setChecked(false);
            }
        }
    }

    public void clickAction(final int position) {
        toggleSelection(position);
        // Without a callback no refresh is requested here; only the property changes sent by
        // setChecked go out.
        if (onAdapterCallBack != null) {
            onAdapterCallBack.onItemSelected(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A failure inside the callback is logged so a single bad row does not break binding.
        try {

            ItemSelectionModel filterModel = list.get(position);

            if (onAdapterCallBack != null) {
                onAdapterCallBack.onBindViewHolder(viewHolder, position, filterModel);
            }

        } catch (Exception ex) {
            Logger.e("FrequencyHolder", ex.toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == VIEW_TYPE_STUDIO ? LayoutIds.selection_studio_item : layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Each item's id is read from the int field named fieldName, declared directly on clazz; if
     * reading fails, the id stays the item index. The row whose id equals singleSelectedPosition
     * is checked, and lastSelectedPosition is set to it. Example: ids 4, 7, 9 with 7 check the
     * second row. A null items list leaves the adapter empty, and no refresh is requested.
     */
    public void setData(int singleSelectedPosition, List<T> items, String fieldName) {
        list = new ArrayList<>();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            T model = clazz.cast(items.get(i));
            int id = i;

            try {
                Field idField = clazz.getDeclaredField(fieldName);
                idField.setAccessible(true);
                // A non-int field value throws before assignment, so id keeps the index.
                id = (int) idField.get(model);
            } catch (Exception ex) {}


            if (singleSelectedPosition == id) {
                lastSelectedPosition = singleSelectedPosition;
            }

            list.add(new ItemSelectionModel<>(items.get(i), singleSelectedPosition == id));

        }
    }

    public void setOnAdapterCallBack(OnAdapterCallBack onAdapterCallBack) {
        this.onAdapterCallBack = onAdapterCallBack;
    }

    /**
     * Checks the row without clearing others and without a full refresh. -1 clears every row, and
     * other positions outside the list are ignored.
     */
    public void setSelectedItemPosition(final int position) {
        if (position >= 0 && position < list.size()) {
            list.get(position).setChecked(true);
        } else if (position == -1) {
            deSelectAll();
        }
    }

    /**
     * Checks only the row at position and clears the others, then refreshes the list; a position
     * outside the list, such as -1, clears every row. The callback is not notified.
     */
    public void moveToPosition(final int position) {
        for (int index = 0; index < list.size(); index++) {
            list.get(index).setChecked(index == position);
        }
        notifyDataSetChanged();
    }

    /**
     * Same toggle as clickAction, but always refreshes and never calls the callback.
     */
    public void silentClickAction(final int position) {
        toggleSelection(position);
        notifyDataSetChanged();
    }

    /**
     * A row is checked when its "id" field appears in selectedCuisines. Example: ids 3, 5, 8 with
     * selected [5, 8] check rows 1 and 2. If the field can't be read, the id is -2, so that row is
     * checked only if the list holds -2. selectedCuisines must be non-null.
     */
    public void setData(List<Integer> selectedCuisines, List<T> items) {
        list = new ArrayList<>();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            T model = clazz.cast(items.get(i));
            int id = -2;

            try {
                Field idField = clazz.getDeclaredField("id");
                idField.setAccessible(true);
                id = (int) idField.get(model);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            boolean isSelected = false;
            for (int j = 0; j < selectedCuisines.size(); j++) {
                if (selectedCuisines.get(j) == id) {
                    isSelected = true;
                    break;
                }
            }

            list.add(new ItemSelectionModel<>(items.get(i), isSelected));
        }
    }

    /**
     * Checks only the row at initialPos; an out-of-range value checks none. items must be non-null
     * here.
     */
    public void setData(int initialPos, List<T> items) {
        list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {

            boolean isSelected = false;
            if (i == initialPos)
                isSelected = true;

            list.add(new ItemSelectionModel<>(items.get(i), isSelected));
        }
    }

    /**
     * Clears every checked row and refreshes the whole list.
     */
    public void deSelectAll() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                list.get(i).setChecked (false);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * onBindViewHolder fills each row; onItemSelected runs after a clickAction toggle and before
     * the refresh.
     */
    public interface OnAdapterCallBack {

        void onBindViewHolder(ViewHolder viewHolder, int position, ItemSelectionModel filterModel);

        void onItemSelected(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    /**
     * Wraps one item. setChecked raises a BindingIds.checked change only when the value really
     * changes, so repeated calls don't rebind observers.
     */
    public static class ItemSelectionModel<T> extends BaseObservable {

        int checkedDrawableId;
        private T model;
        int unCheckedDrawableId;
        private boolean isChecked;

        public ItemSelectionModel(T model, boolean isChecked) {
            this.model = model;
            this.isChecked = isChecked;
        }

        public int getCheckedDrawableId() {
            return checkedDrawableId;
        }

        public T getModel() {
            return model;
        }

        public int getUnCheckedDrawableId() {
            return unCheckedDrawableId;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            if (this.isChecked != checked) {
                this.isChecked = checked;
                this.notifyPropertyChanged(BindingIds.checked);
            }
        }

        public void setCheckedDrawableId(int checkedDrawableId) {
            this.checkedDrawableId = checkedDrawableId;
        }

        public void setModel(T model) {
            this.model = model;
        }

        public void setUnCheckedDrawableId(int unCheckedDrawableId) {
            this.unCheckedDrawableId = unCheckedDrawableId;
        }

        /**
         * Lets getItemViewType reach the wrapped item through the raw ItemSelectionModel type.
         */
        static Object unwrapModel(ItemSelectionModel m) {
            return m.getModel();
        }
    }

}
