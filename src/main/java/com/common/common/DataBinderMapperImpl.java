/*
 * Maps this module's data-binding layouts to the binding classes that wrap their inflated views. A
 * layout key first goes through layoutKeyToId to a local number from 1 to 30. getDataBinder
 * switches on that number, checks the root view's tag string and constructs the matching binding
 * from the given component and view. getLayoutId works the other way, turning a root tag back into
 * a layout key through LayoutTagMap, and convertBrIdToString names binding variables through
 * InnerBrLookup. All three tables are static, filled once in static initializers and only read
 * afterwards, so the methods need no particular call order.
 */
package com.common.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res.BindingIds;
import app.res.LayoutIds;

import app.databinding.ToggleTextBindingImpl;
import app.databinding.ListBindingImpl;
import app.databinding.InfoBindingImpl;
import app.databinding.ToggleLabelBindingImpl;
import app.databinding.ValueLabelBindingImpl;
import app.databinding.MapBindingImpl;
import app.databinding.CheckBoxItemBindingImpl;
import app.databinding.ValueLabelBindingImpl2;
import app.databinding.ErrorViewBindingImpl;
import app.databinding.ListItemBindingImpl;
import app.databinding.DrawerBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ActionButtonsBindingImpl;
import app.databinding.SearchListBindingImpl;
import app.databinding.StatsBindingImpl;
import app.databinding.CardBindingImpl;
import app.databinding.SimpleTextBinding;
import app.databinding.LinearContainerBindingImpl;
import app.databinding.AlertDialogBindingImpl;
import app.databinding.ProgressBarBindingImpl;
import app.databinding.ProgressLinearBindingImpl;
import app.databinding.ToolbarBindingImpl2;
import app.databinding.CheckBoxBindingImpl;
import app.databinding.ItemBindingImpl;
import app.databinding.RowItemPhotoVideoSliderRevision1Binding;
import app.databinding.ItemMultiSelectionBottomSheetBinding;
import app.databinding.RowItemPhotosVideoSliderBinding;
import app.databinding.ItemSchemeBinding;
import app.databinding.FrameLayoutBinding;
import app.databinding.MainContentBindingImpl;

/**
 * Instances hold no state of their own; every method reads the static tables, so any number of
 * instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout key to its local case number. A key absent from it reads back as 0,
     * SparseIntArray's default, which getDataBinder treats as a layout this mapper does not
     * handle.
     */
    private static final SparseIntArray layoutKeyToId;

    static {
        // Sized for exactly the 30 entries put below. The numbers 1 to 30 must stay in step with
        // the case labels in getDataBinder: renumbering only one side would pair a layout with
        // another layout's tag check and binding class.
        layoutKeyToId = new SparseIntArray(30);
        layoutKeyToId.put(LayoutIds.action_dialog, 1);
        layoutKeyToId.put(LayoutIds.activity_maps, 2);
        layoutKeyToId.put(LayoutIds.activity_static_view, 3);
        layoutKeyToId.put(LayoutIds.activity_web_content, 4);
        layoutKeyToId.put(LayoutIds.confirmation_bottom_sheet, 5);
        layoutKeyToId.put(LayoutIds.confirmation_dialog, 6);
        layoutKeyToId.put(LayoutIds.custom_error_snack_bar, 7);
        layoutKeyToId.put(LayoutIds.dialog_bottom_message, 8);
        layoutKeyToId.put(LayoutIds.dialog_bottom_sheet_list, 9);
        layoutKeyToId.put(LayoutIds.dialoge_prop_sort, 10);
        layoutKeyToId.put(LayoutIds.item_country, 11);
        layoutKeyToId.put(LayoutIds.item_multi_selection_bottom_sheet, 12);
        layoutKeyToId.put(LayoutIds.item_scheme, 13);
        layoutKeyToId.put(LayoutIds.item_selection_bottom_sheet, 14);
        layoutKeyToId.put(LayoutIds.item_selection_bottom_sheet_rv1, 15);
        layoutKeyToId.put(LayoutIds.layout_bottom_sheet_item, 16);
        layoutKeyToId.put(LayoutIds.layout_error, 17);
        layoutKeyToId.put(LayoutIds.layout_toolbar, 18);
        layoutKeyToId.put(LayoutIds.multi_selection_bottom_sheet, 19);
        layoutKeyToId.put(LayoutIds.notification_account_deleted, 20);
        layoutKeyToId.put(LayoutIds.progressbar, 21);
        layoutKeyToId.put(LayoutIds.progressbar_small, 22);
        layoutKeyToId.put(LayoutIds.progressbar_transparent_bg, 23);
        layoutKeyToId.put(LayoutIds.row_ad_studio, 24);
        layoutKeyToId.put(LayoutIds.row_item_photo_video_slider_revision_1, 25);
        layoutKeyToId.put(LayoutIds.row_item_photos_video_slider, 26);
        layoutKeyToId.put(LayoutIds.selection_bottom_sheet, 27);
        layoutKeyToId.put(LayoutIds.simple_spinner_item, 28);
        layoutKeyToId.put(LayoutIds.spinner_item_view, 29);
        layoutKeyToId.put(LayoutIds.virtual_tour_preview, 30);
    }

    /**
     * Hands the runtime one more mapper, from the library's baseAdapters package, to consult
     * alongside this one. The list is built anew on each call.
     */
    @Override
    public List collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * Builds the binding for a layout with a single root view. For a known key, the view's tag
     * must be that same layout's "layout/<name>_0" string. For example, key LayoutIds.layout_error
     * gives case 17, and a view tagged "layout/layout_error_0" yields a new ErrorViewBindingImpl.
     * Any other tag throws IllegalArgumentException naming the layout and the tag received. An
     * unknown key returns null without reading the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutKey) {
        int localizedLayoutId = layoutKeyToId.get(layoutKey);
        // Valid local numbers start at 1, so the > 0 test separates known keys from the 0 returned
        // for unknown ones.
        if (localizedLayoutId > 0) {
            // The tag is read only after the key is known, so a view passed with an unknown key
            // may carry no tag at all.
            final Object tag = view.getTag();
            // A missing tag fails with a plain RuntimeException before the switch, whereas a wrong
            // tag throws IllegalArgumentException from inside its case.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case pairs one layout with one binding class. Adding a layout means adding its
            // entry to layoutKeyToId, a case here and its tag in LayoutTagMap together. Every case
            // either returns or throws, so none falls through to the next.
            switch (localizedLayoutId) {
                case 1: {
                    // equals is called on the literal, so a tag that is not a String, or a String
                    // for another layout, does not match and reaches the throw below.
                    if ("layout/action_dialog_0".equals(tag)) {
                        return new InfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for action_dialog is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_maps_0".equals(tag)) {
                        return new MapBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_static_view_0".equals(tag)) {
                        return new FrameLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_static_view is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_web_content_0".equals(tag)) {
                        return new DrawerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_content is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/confirmation_bottom_sheet_0".equals(tag)) {
                        return new ActionButtonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for confirmation_bottom_sheet is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/confirmation_dialog_0".equals(tag)) {
                        return new StatsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for confirmation_dialog is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/custom_error_snack_bar_0".equals(tag)) {
                        return new SimpleTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_error_snack_bar is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/dialog_bottom_message_0".equals(tag)) {
                        return new AlertDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_message is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/dialog_bottom_sheet_list_0".equals(tag)) {
                        return new MainContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_sheet_list is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/dialoge_prop_sort_0".equals(tag)) {
                        return new ToolbarBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialoge_prop_sort is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/item_country_0".equals(tag)) {
                        return new ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/item_multi_selection_bottom_sheet_0".equals(tag)) {
                        return new ItemMultiSelectionBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_multi_selection_bottom_sheet is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/item_scheme_0".equals(tag)) {
                        return new ItemSchemeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scheme is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/item_selection_bottom_sheet_0".equals(tag)) {
                        return new ToggleTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_selection_bottom_sheet is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/item_selection_bottom_sheet_rv1_0".equals(tag)) {
                        return new ToggleLabelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_selection_bottom_sheet_rv1 is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/layout_bottom_sheet_item_0".equals(tag)) {
                        return new CheckBoxItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_sheet_item is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/layout_error_0".equals(tag)) {
                        return new ErrorViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/layout_toolbar_0".equals(tag)) {
                        return new ToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/multi_selection_bottom_sheet_0".equals(tag)) {
                        return new SearchListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for multi_selection_bottom_sheet is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/notification_account_deleted_0".equals(tag)) {
                        return new CardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notification_account_deleted is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/progressbar_0".equals(tag)) {
                        return new LinearContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for progressbar is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/progressbar_small_0".equals(tag)) {
                        return new ProgressBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for progressbar_small is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/progressbar_transparent_bg_0".equals(tag)) {
                        return new ProgressLinearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for progressbar_transparent_bg is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/row_ad_studio_0".equals(tag)) {
                        return new CheckBoxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_ad_studio is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/row_item_photo_video_slider_revision_1_0".equals(tag)) {
                        return new RowItemPhotoVideoSliderRevision1Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_item_photo_video_slider_revision_1 is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/row_item_photos_video_slider_0".equals(tag)) {
                        return new RowItemPhotosVideoSliderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_item_photos_video_slider is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/selection_bottom_sheet_0".equals(tag)) {
                        return new ListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for selection_bottom_sheet is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/simple_spinner_item_0".equals(tag)) {
                        return new ValueLabelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_spinner_item is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/spinner_item_view_0".equals(tag)) {
                        return new ValueLabelBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for spinner_item_view is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/virtual_tour_preview_0".equals(tag)) {
                        return new ListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for virtual_tour_preview is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for keys missing from layoutKeyToId, because every value stored there has a
        // case that returns or throws.
        return null;
    }

    /**
     * Turns a root view's tag back into a layout key, the same kind of value getDataBinder takes.
     * A null tag and a tag not in LayoutTagMap both give 0. For example, "layout/item_scheme_0"
     * gives LayoutIds.item_scheme, while "layout/item_scheme_1" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning here avoids touching LayoutTagMap at all for a null tag, so its static
        // initializer does not run on that path.
        if (tag == null) {
            return 0;
        }
        // The raw HashMap forces the cast. The values are the LayoutIds ints boxed as Integer,
        // unboxed on return.
        Integer tmpVal = (Integer) LayoutTagMap.tagToLayoutKey.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Variant for a binding whose layout has several root views. It returns null for a null or
     * empty array and for an unknown key. For a known key it reads the first view's tag and throws
     * RuntimeException if that tag is missing; otherwise it still returns null, since nothing
     * after the check constructs a binding from an array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutKey) {
        // The length check comes first so that views[0] below exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutKeyToId.get(layoutKey);
        if (localizedLayoutId > 0) {
            // Only views[0] is inspected; the remaining views are never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the name of one of this module's binding variables, or null for an id it does not use.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for any id absent from sKeys, so no separate check is needed
        // here.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The binding variables the module's layouts declare, filled when convertBrIdToString first
     * reads them.
     */
    private static class InnerBrLookup {
        /**
         * Holds 12 entries whose keys come from two holders, app.res.BR and BindingIds. If two of
         * these constants held the same int, the later put would replace the earlier name, and
         * convertBrIdToString would report only that one.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(13);

        static {
            sKeys.put(app.res.BR._all, "_all");
            sKeys.put(BindingIds.checked, "checked");
            sKeys.put(app.res.BR.icon, "icon");
            sKeys.put(app.res.BR.isEnabled, "isEnabled");
            sKeys.put(app.res.BR.isError, "isError");
            sKeys.put(app.res.BR.message, "message");
            sKeys.put(app.res.BR.negativeButtonTitle, "negativeButtonTitle");
            sKeys.put(app.res.BR.positiveButtonTitle, "positiveButtonTitle");
            sKeys.put(app.res.BR.showNegativeButton, "showNegativeButton");
            sKeys.put(BindingIds.text, "text");
            sKeys.put(app.res.BR.title, "title");
            sKeys.put(BindingIds.value, "value");
        }
    }

    /**
     * Reverse of layoutKeyToId's keys: it maps each root tag string to its layout key and is read
     * only by getLayoutId. Every tag here is the same literal that the matching case in
     * getDataBinder compares against. A tag renamed in one place must be renamed in the other, or
     * getLayoutId would return a key whose case then rejects that very tag.
     */
    private static abstract class LayoutTagMap {
        /**
         * Raw HashMap created with capacity 30, which rounds up to 32 buckets with a threshold of
         * 24 at the default load factor. The 30 puts therefore cause one resize during class
         * initialization; lookups afterwards are unaffected.
         */
        static final HashMap tagToLayoutKey = new HashMap(30);

        static {
            // Values are the LayoutIds constants themselves, not the local numbers 1 to 30, so
            // getLayoutId's result can be passed straight to getDataBinder as its layout key.
            tagToLayoutKey.put("layout/action_dialog_0", LayoutIds.action_dialog);
            tagToLayoutKey.put("layout/activity_maps_0", LayoutIds.activity_maps);
            tagToLayoutKey.put("layout/activity_static_view_0", LayoutIds.activity_static_view);
            tagToLayoutKey.put("layout/activity_web_content_0", LayoutIds.activity_web_content);
            tagToLayoutKey.put("layout/confirmation_bottom_sheet_0", LayoutIds.confirmation_bottom_sheet);
            tagToLayoutKey.put("layout/confirmation_dialog_0", LayoutIds.confirmation_dialog);
            tagToLayoutKey.put("layout/custom_error_snack_bar_0", LayoutIds.custom_error_snack_bar);
            tagToLayoutKey.put("layout/dialog_bottom_message_0", LayoutIds.dialog_bottom_message);
            tagToLayoutKey.put("layout/dialog_bottom_sheet_list_0", LayoutIds.dialog_bottom_sheet_list);
            tagToLayoutKey.put("layout/dialoge_prop_sort_0", LayoutIds.dialoge_prop_sort);
            tagToLayoutKey.put("layout/item_country_0", LayoutIds.item_country);
            tagToLayoutKey.put("layout/item_multi_selection_bottom_sheet_0", LayoutIds.item_multi_selection_bottom_sheet);
            tagToLayoutKey.put("layout/item_scheme_0", LayoutIds.item_scheme);
            tagToLayoutKey.put("layout/item_selection_bottom_sheet_0", LayoutIds.item_selection_bottom_sheet);
            tagToLayoutKey.put("layout/item_selection_bottom_sheet_rv1_0", LayoutIds.item_selection_bottom_sheet_rv1);
            tagToLayoutKey.put("layout/layout_bottom_sheet_item_0", LayoutIds.layout_bottom_sheet_item);
            tagToLayoutKey.put("layout/layout_error_0", LayoutIds.layout_error);
            tagToLayoutKey.put("layout/layout_toolbar_0", LayoutIds.layout_toolbar);
            tagToLayoutKey.put("layout/multi_selection_bottom_sheet_0", LayoutIds.multi_selection_bottom_sheet);
            tagToLayoutKey.put("layout/notification_account_deleted_0", LayoutIds.notification_account_deleted);
            tagToLayoutKey.put("layout/progressbar_0", LayoutIds.progressbar);
            tagToLayoutKey.put("layout/progressbar_small_0", LayoutIds.progressbar_small);
            tagToLayoutKey.put("layout/progressbar_transparent_bg_0", LayoutIds.progressbar_transparent_bg);
            tagToLayoutKey.put("layout/row_ad_studio_0", LayoutIds.row_ad_studio);
            tagToLayoutKey.put("layout/row_item_photo_video_slider_revision_1_0", LayoutIds.row_item_photo_video_slider_revision_1);
            tagToLayoutKey.put("layout/row_item_photos_video_slider_0", LayoutIds.row_item_photos_video_slider);
            tagToLayoutKey.put("layout/selection_bottom_sheet_0", LayoutIds.selection_bottom_sheet);
            tagToLayoutKey.put("layout/simple_spinner_item_0", LayoutIds.simple_spinner_item);
            tagToLayoutKey.put("layout/spinner_item_view_0", LayoutIds.spinner_item_view);
            tagToLayoutKey.put("layout/virtual_tour_preview_0", LayoutIds.virtual_tour_preview);
        }
    }
}
