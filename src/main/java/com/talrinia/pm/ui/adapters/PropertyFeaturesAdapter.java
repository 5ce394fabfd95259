/*
 * Shows property features as an expandable list of groups, choosing a child row type from each
 * feature's format string. Checkbox, text/number and select rows read the current value from the
 * Features object in the group and write user edits back into that same object, then notify an
 * optional FeaturesSelectionListener. Group rows show a title and an icon taken from the view
 * model's drawable map using the first item's group key, and rotate an arrow when expanded or
 * collapsed. Titles and select options are read in the language given by the preference handler.
 */
package com.talrinia.pm.ui.adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.model.Features;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.AnimationUtils;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;
import com.talrinia.pm.R;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.talrinia.pm.utils.AmenityGroupsDrawableMap;
import com.talrinia.pm.viewmodel.AddPropertyFeaturesBaseViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyFeaturesAdapter extends MultiTypeExpandableRecyclerViewAdapter<PropertyFeaturesAdapter.FeaturesGroupViewHolder, CheckableChildViewHolder> {

    /**
     * View type codes for child rows; isChild accepts exactly these three, and
     * onCreateChildViewHolder inflates one layout per code.
     */
    private static final int CHECK_VIEW_TYPE = 3;
    private static final int TEXT_VIEW_TYPE = 4;
    private static final int SELECT_VIEW_TYPE = 5;
    private AddPropertyFeaturesBaseViewModel viewModel;

    /**
     * Used for layout inflation, for resources such as the right-to-left flag and strings, and as
     * the spinner adapter context.
     */
    public Activity context;
    /**
     * Flat positions already animated by animateGroups, so each position slides in only once.
     */
    private Map<Integer, Boolean> animationMap = new HashMap<>();
    /**
     * Optional; every call site checks for null before calling it.
     */
    private FeaturesSelectionListener listener = null;
    private PreferenceHandler preferenceHandler;
    /**
     * Group position tracked by makeGroupToggle, with -1 meaning no group is tracked.
     */
    private int lastSelectedPosition ;
    /**
     * Lets makeGroupToggle find the on-screen holder of the previously tracked group.
     */
    private RecyclerView recylerview;


    public PropertyFeaturesAdapter(AddPropertyFeaturesBaseViewModel viewModel, List<PropertyFeaturesExpandableGroup> groups, Activity context, PreferenceHandler preferenceHandler, RecyclerView recylerview) {
        super(groups);
        this.context = context;
        this.viewModel = viewModel;
        this.preferenceHandler = preferenceHandler;
        lastSelectedPosition = -1;
        this.recylerview = recylerview;
    }

    /**
     * Goes through the base adapter's group-click handling, so it acts as a tap on that group row
     * would.
     */
    public void expandGroup(int group){
        super.onGroupClick(group);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Maps the format string to a view type: "checkbox" gives CHECK, both "text" and "number" give
     * TEXT (bindTextChild later picks the keyboard), and "select" gives SELECT. Any other format
     * returns -1, which isChild does not accept as a child type.
     */
    @Override
    public int getChildViewType(int groupPosition, ExpandableGroup group, int childIndex) {
        List items = group.getItems();
        if (((Features) items.get(childIndex)).getFeatureFormat().equals("checkbox")) {
            return CHECK_VIEW_TYPE;
        } else if (((Features) items.get(childIndex)).getFeatureFormat().equals("text") ||
                ((Features) items.get(childIndex)).getFeatureFormat().equals("number")) {
            return TEXT_VIEW_TYPE;
        } else if (((Features) items.get(childIndex)).getFeatureFormat().equals("select")) {
            return SELECT_VIEW_TYPE;
        }
        return -1;
    }


    public AmenityGroupsDrawableMap getAmenityGroupsDrawableMap() {
        return viewModel.getAmenityGroupsDrawableMap();
    }

    @Override
    public void onGroupCollapsed(int groupPosition, int itemCount) {
        super.onGroupCollapsed(groupPosition, itemCount);
        Logger.e("onGroupCollapsed", "" + groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition, int itemCount) {
        super.onGroupExpanded(groupPosition, itemCount);
        Logger.e("onGroupExpanded", "" + groupPosition + " itemCount:" + itemCount);
    }

    /**
     * Text and checkbox rows capture the listener passed in when they are bound, so rows bound
     * before this call keep the earlier one until rebound, while select rows read this field each
     * time an option is picked.
     */
    public void setFeaturesChangeListener(FeaturesSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * The view type is recomputed from the flat position, so each cast matches the holder that
     * onCreateChildViewHolder built for the same type; a -1 type binds nothing.
     */
    @Override
    public void onBindChildViewHolder(CheckableChildViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        int viewType = getItemViewType(flatPosition);
        if (viewType == CHECK_VIEW_TYPE) {
            final CheckedItemViewHolder itemViewHolder = (CheckedItemViewHolder) holder;
            bindCheckChild(itemViewHolder, childIndex, group, listener);
        } else if (viewType == TEXT_VIEW_TYPE) {
            final TextItemViewHolder itemViewHolder = (TextItemViewHolder) holder;
            bindTextChild(itemViewHolder, childIndex, group, listener);
        } else if (viewType == SELECT_VIEW_TYPE) {
            final SelectItemViewHolder itemViewHolder = (SelectItemViewHolder) holder;
            bindSelectChild(itemViewHolder, childIndex, group, listener);
        }
    }

    /**
     * Sets the localized title, picks the spinner background from the right-to-left resource flag,
     * and then rebuilds the spinner's options for this feature.
     */
    private void bindSelectChild(SelectItemViewHolder itemViewHolder, int childIndex, ExpandableGroup group, FeaturesSelectionListener listener) {
        itemViewHolder.tvFeatureTitle.setText(((Features) group.getItems().get(childIndex)).getTitle(Configuration.getLanguageEnum(preferenceHandler).getValue()));
        if(context.getResources().getBoolean(R.bool.is_right_to_left)){
            itemViewHolder.spinnerFeatureValue.setBackgroundResource(R.drawable.spinner_bg_rtl);
        }else {
            itemViewHolder.spinnerFeatureValue.setBackgroundResource(R.drawable.spinner_bg_ltr);
        }
        populateSpinnerAdapter(itemViewHolder, childIndex, group);
    }

    private void bindTextChild(final TextItemViewHolder itemViewHolder, final int childIndex, final ExpandableGroup group, FeaturesSelectionListener listener) {

        itemViewHolder.tvFeatureTitle.setText(((Features) group.getItems().get(childIndex)).getTitle(Configuration.getLanguageEnum(preferenceHandler).getValue()));

        final Features feature = ((Features) group.getItems().get(childIndex));
        // Only the "number" format gets a numeric keyboard; every other format reaching here gets
        // plain text input.
        if (feature.getFeatureFormat().equals("number")) {
            itemViewHolder.etFeatureValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            itemViewHolder.etFeatureValue.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // A recycled holder still carries the watcher from its previous binding, and it has to be
        // detached before setText, or the new text would be written into the previously shown
        // feature.
        if (itemViewHolder.textWatcher != null) {
            itemViewHolder.etFeatureValue.removeTextChangedListener(itemViewHolder.textWatcher);
        }
        // A null or empty value shows an empty field, which clears text left over from an earlier
        // binding.
        if (!TextUtils.isEmpty(feature.getFeatureValue())) {
            itemViewHolder.etFeatureValue.setText(feature.getFeatureValue());
        } else {
            itemViewHolder.etFeatureValue.setText("");
        }

        if(context.getResources().getBoolean(R.bool.is_right_to_left)){
            itemViewHolder.etFeatureValue.setGravity(Gravity.RIGHT);
        }else {
            itemViewHolder.etFeatureValue.setGravity(Gravity.LEFT);
        }

        // The watcher captures this binding's group and childIndex, so edits land in the feature
        // shown now.
        TextWatcher afterTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence CharSequence, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every change is written back, so clearing the field stores an empty value.
                ((Features) group.getItems().get(childIndex)).setFeatureValue(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // ignore
            }


        };

        // Kept on the holder so the next binding of this holder can detach it.
        itemViewHolder.textWatcher = afterTextChangedListener;
        // A field that already has focus while being rebound gets no focus-gain event, so the
        // watcher is attached here directly.
        if (itemViewHolder.etFeatureValue.hasFocus()) {
            itemViewHolder.etFeatureValue.addTextChangedListener(afterTextChangedListener);
        }
        // The watcher is only attached while the field has focus
        itemViewHolder.etFeatureValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The listener hears about a text field only when it loses focus with non-empty
                // text; a field left empty is not reported.
                if (!hasFocus && itemViewHolder.etFeatureValue.getText().length() > 0) {
                    if (listener != null) {
                        listener.onFocusChanged(((Features) group.getItems().get(childIndex)));
                    }
                }
                // Detaching on blur means text set later by rebinding does not write back into the
                // model.
                if (!hasFocus && view instanceof EditText) {
                    itemViewHolder. etFeatureValue.removeTextChangedListener(afterTextChangedListener);
                }

                if (hasFocus && view instanceof EditText) {
                    itemViewHolder.etFeatureValue.addTextChangedListener(afterTextChangedListener);
                }
            }
        });
    }

    /**
     * Checked state is decided twice and the second decision wins: the box is checked when the
     * value is "true" or equals the feature's first title or its non-null second title. For
     * example, value "false" with titles that differ from it gives an unchecked box with the grey
     * icon.
     */
    private void bindCheckChild(CheckedItemViewHolder itemViewHolder, final int childIndex, final ExpandableGroup group, final FeaturesSelectionListener listener) {


        if ("true".equals(((Features) group.getItems().get(childIndex)).getFeatureValue())) {
            itemViewHolder.chkFeatureChecked.setChecked(true);
        } else {
            itemViewHolder.chkFeatureChecked.setChecked(false);
        }
        // The box takes no taps or focus itself, so clicks reach the row container below, which
        // keeps the shown state and the stored value changing together.
        itemViewHolder.chkFeatureChecked.setClickable(false);
        itemViewHolder.chkFeatureChecked.setFocusable(false);


        itemViewHolder.tvFeatureTitle.setText(((Features) group.getItems().get(childIndex)).getTitle(Configuration.getLanguageEnum(preferenceHandler).getValue()));
        final Features feature = (Features) group.getItems().get(childIndex);
        if ("true".equals(feature.getFeatureValue())||
                (feature.getFeatureTitle1().equals(feature.getFeatureValue())  ||(feature.getFeatureTitle2()!=null && feature.getFeatureTitle2().equals(feature.getFeatureValue())))) {
            itemViewHolder.chkFeatureChecked.setBackgroundResource(R.drawable.ic_check_primary);
            itemViewHolder.chkFeatureChecked.setChecked(true);
        } else {
            itemViewHolder.chkFeatureChecked.setChecked(false);
            itemViewHolder.chkFeatureChecked.setBackgroundResource(R.drawable.ic_check_grey);
        }


        // The container inside root handles toggling. It flips based on the box's shown state and
        // then tells the listener the new state.
        itemViewHolder.root.findViewById(R.id.check_child_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click toggles the shown checked state, writing the strings "true" or "false".
                if (!itemViewHolder.chkFeatureChecked.isChecked()) {
                    ((Features) group.getItems().get(childIndex)).setFeatureValue("true");
                    itemViewHolder.chkFeatureChecked.setChecked(true);
                    itemViewHolder.chkFeatureChecked.setBackgroundResource(R.drawable.ic_check_primary);
                    if (listener != null) {
                        listener.onCheckedChange(((Features) group.getItems().get(childIndex)), true);
                    }
                } else {
                    ((Features) group.getItems().get(childIndex)).setFeatureValue("false");
                    itemViewHolder.chkFeatureChecked.setChecked(false);
                    itemViewHolder.chkFeatureChecked.setBackgroundResource(R.drawable.ic_check_grey);
                    if (listener != null) {
                        listener.onCheckedChange(((Features) group.getItems().get(childIndex)), false);
                    }
                }
            }
        });

    }

    @Override
    public void onBindGroupViewHolder(FeaturesGroupViewHolder holder, final int flatPosition, ExpandableGroup group) {
        // Empty groups bind nothing, so a recycled holder keeps whatever title and icon it showed
        // before.
        if (group.getItemCount() > 0) {
            if (group.getTitle() != null) {
                // The regex "\\n" matches newline characters, so a title "Outdoor\nAreas" is shown
                // as "OutdoorAreas".
                holder.tvGroup.setText(group.getTitle().replaceAll("\\n",""));
            }

            AmenityGroupsDrawableMap amenityGroupsDrawableMap = getAmenityGroupsDrawableMap();
            // The icon is looked up by the first item's group key, so all items in a group are
            // treated as sharing that key.
            holder.ivGroup.setImageResource(amenityGroupsDrawableMap.getDrawableByExternalId(((Features) group.getItems().get(0)).getFeatureGroupFk()));
        }
    }

    /**
     * Returns null for any type other than the three child codes.
     */
    @Override
    public CheckableChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CHECK_VIEW_TYPE) {
            View checkedView = context.getLayoutInflater()
                    .inflate(R.layout.add_property_feature_checked_child, parent, false);
            return new CheckedItemViewHolder(checkedView);
        } else if (viewType == TEXT_VIEW_TYPE) {
            View textView = context.getLayoutInflater()
                    .inflate(R.layout.add_property_feature_text_child, parent, false);
            return new TextItemViewHolder(textView);
        } else if (viewType == SELECT_VIEW_TYPE) {
            View youtubeView = context.getLayoutInflater()
                    .inflate(R.layout.add_property_feature_select_child, parent, false);
            return new SelectItemViewHolder(youtubeView);
        }

        return null;
    }

    @Override
    public FeaturesGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = context.getLayoutInflater().inflate(R.layout.add_property_feature_group, parent, false);
        return new FeaturesGroupViewHolder(view);
    }

    /**
     * -1 and any group view type give false.
     */
    @Override
    public boolean isChild(int viewType) {
        return viewType == CHECK_VIEW_TYPE || viewType == SELECT_VIEW_TYPE || viewType == TEXT_VIEW_TYPE;
    }

    /**
     * The timing value passed to the slide-in grows with the group's size, for example 5 items
     * give 5 * 70 = 350.
     */
    private void animateGroups(FeaturesGroupViewHolder holder, int flatPosition, int countItems) {
        Boolean viewAnimated = animationMap.get(flatPosition);
        if (viewAnimated == null || !viewAnimated) {
            AnimationUtils.animateView(context, R.anim.anim_slide_in_left, holder.parent, countItems * 70);
            animationMap.put(flatPosition, true);
        }
    }


    /**
     * Holds the title and the spinner for a "select" feature. The spinner's own listener records
     * the choice, so no Checkable is returned.
     */
    public class SelectItemViewHolder extends CheckableChildViewHolder {

        View root;
        Spinner spinnerFeatureValue;
        TextView tvFeatureTitle;
        View parent;

        public SelectItemViewHolder(View itemView) {
            // The freshly inflated view has no parent yet, so getRootView returns the same view.
            super(itemView.getRootView());
            this.root = itemView;
            tvFeatureTitle = itemView.findViewById(R.id.title_feature_checked_child);
            spinnerFeatureValue = itemView.findViewById(R.id.spinner_feature_checked_child);
            parent = itemView.findViewById(R.id.check_child_parent);
        }

        @Override
        public Checkable getCheckable() {
            return null;
        }
    }

    /**
     * Holds the title and the edit field for "text" and "number" features, along with the watcher
     * last attached to that field.
     */
    public class TextItemViewHolder extends CheckableChildViewHolder {

        View root;
        EditText etFeatureValue;
        TextWatcher textWatcher;
        TextView tvFeatureTitle;
        View parent;

        public TextItemViewHolder(View itemView) {
            super(itemView.getRootView());
            tvFeatureTitle = itemView.findViewById(R.id.title_feature_checked_child);
            etFeatureValue = itemView.findViewById(R.id.editText_feature_checked_child);
            // Shows a Done action on the keyboard for this field.
            etFeatureValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
            parent = itemView.findViewById(R.id.check_child_parent);
        }

        @Override
        public Checkable getCheckable() {
            return null;
        }
    }

    /**
     * Holds the title and the checkbox for a "checkbox" feature; the value itself is toggled by
     * the row click handler.
     */
    public class CheckedItemViewHolder extends CheckableChildViewHolder {

        View root;
        CheckBox chkFeatureChecked;
        TextView tvFeatureTitle;

        public CheckedItemViewHolder(View itemView) {
            super(itemView.getRootView());
            this.root = itemView;
            tvFeatureTitle = itemView.findViewById(R.id.title_feature_checked_child);
            chkFeatureChecked = itemView.findViewById(R.id.checkBox_feature_checked_child);
        }

        @Override
        public Checkable getCheckable() {
            return null;
        }
    }

    /**
     * Runs the base expand or collapse first and then rotates the arrow.
     */
    public class FeaturesGroupViewHolder extends GroupViewHolder {

        TextView tvGroup;
        ImageView ivGroup;
        ImageView ivArrow;
        View parent;
        View rootView;

        public FeaturesGroupViewHolder(View itemView) {
            super(itemView.getRootView());
            this.rootView = itemView;
            parent = itemView.findViewById(R.id.parent_container);
            ivArrow = itemView.findViewById(R.id.arrow);
            ivGroup = itemView.findViewById(R.id.feature_group_icon);
            tvGroup = itemView.findViewById(R.id.parent_name_tv);
        }

        @Override
        public void expand() {
            super.expand();
            animateExpand();
        }

        @Override
        public void collapse() {
            super.collapse();
            animateCollapse();
        }

        /**
         * Turns the arrow from 180 to 360 degrees about its centre in 300 ms, and fillAfter keeps
         * it at the end angle. Expand runs the reverse turn, so the arrow flips between two
         * orientations.
         */
        private void animateCollapse() {
            RotateAnimation rotate =
                    new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            ivArrow.setAnimation(rotate);
        }

        private void animateExpand() {
            RotateAnimation rotate =
                    new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            ivArrow.setAnimation(rotate);
        }
    }

    /**
     * Options come from splitting the localized option string on commas with no trimming, so "A,
     * B" yields "A" and " B". The localized placeholder is put at index 0. For example, options
     * "Yes,No" with value "No" give the list [placeholder, "Yes", "No"] and selection 2.
     */
    private void populateSpinnerAdapter(SelectItemViewHolder itemViewHolder, int childIndex, final ExpandableGroup group) {
        final List optionsList = new ArrayList();
        final String[] options = ((Features) group.getItems().get(childIndex)).getFeatureOption(Configuration.getLanguageEnum(preferenceHandler).getValue()).split(",");

        int selectedIndex = getSelectedIndex(options, group, childIndex);
        optionsList.add(context.getString(R.string.select_option));
        optionsList.addAll(new ArrayList(Arrays.asList(options)));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item_without_databinding, optionsList);
        itemViewHolder.spinnerFeatureValue.setAdapter(adapter);
        itemViewHolder.spinnerFeatureValue.setSelection(selectedIndex);
        itemViewHolder.spinnerFeatureValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is recognized by its text, so picking it clears the value to ""
                // without calling the listener, and an option whose text equals the placeholder is
                // handled the same way.
                if (!((String) optionsList.get(position)).equals(context.getString(R.string.select_option))) {
                    ((Features) group.getItems().get(childIndex)).setFeatureValue((String) optionsList.get(position));
                    if (listener != null) {
                        listener.onItemSelected(((Features) group.getItems().get(childIndex)));
                    }
                } else {
                    ((Features) group.getItems().get(childIndex)).setFeatureValue("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // Spinner index is shifted by one because of the leading placeholder option
    private int getSelectedIndex(String[] options, ExpandableGroup group, int childIndex) {
        // Defaults to 0, the placeholder, when the value is null or matches no option; a match at
        // option i maps to spinner index i + 1.
        int selectedIndex = 0;
        if (options.length > 0) {
            String featureValue = ((Features) group.getItems().get(childIndex)).getFeatureValue();
            for (int i = 0; i < options.length; i++) {
                if (options[i].equals(featureValue)) {
                    selectedIndex = i + 1;
                    break;
                }
            }
        }
        return selectedIndex;
    }

    /**
     * Tracks one open group. With group 3 tracked and expanded, selecting 5 collapses 3's holder
     * if one is laid out there and then tracks 5. If 3 was already collapsed, tracking resets to
     * -1. Selecting the tracked group again, or any group when none is tracked, just tracks it.
     */
    private void makeGroupToggle(int groupPosition){
        if(lastSelectedPosition != -1 && lastSelectedPosition != groupPosition ){
            if (isGroupExpanded(lastSelectedPosition)) {
                if (recylerview.findViewHolderForLayoutPosition(lastSelectedPosition) instanceof FeaturesGroupViewHolder) {
                    FeaturesGroupViewHolder holder = (FeaturesGroupViewHolder) recylerview.findViewHolderForAdapterPosition(lastSelectedPosition);
                    holder.collapse();
                }
                lastSelectedPosition = groupPosition;
            } else {
                lastSelectedPosition = -1;
            }
        }else {
            lastSelectedPosition = groupPosition;
        }
    }

    /**
     * Called when a checkbox row is toggled, when a text field loses focus with non-empty text,
     * and when a real spinner option (not the placeholder) is chosen.
     */
    public interface FeaturesSelectionListener {
        void onCheckedChange(Features feature, boolean isChecked);
        void onFocusChanged(Features feature);
        void onItemSelected(Features feature);
    }

}
