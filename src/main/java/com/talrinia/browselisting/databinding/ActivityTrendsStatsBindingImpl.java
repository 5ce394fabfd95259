/*
 * Moves five string properties into the trends statistics views and a nested toolbar binding. Each
 * setter stores its value, ORs its own dirty bit into mDirtyFlags and requests a rebind.
 * executeBindings then formats only the texts whose bit, or the full-refresh bit 0x40, is set. The
 * bits are 0x1 for toolbar binding change, 0x2 performance, 0x4 rank, 0x8 percentage value, 0x10
 * toolbar title and 0x20 percentage year. The icon and the right-to-left gravity of the title row
 * are applied only on a full refresh, and the toolbar binding executes last.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ActivityTrendsStatsBindingImpl extends ActivityTrendsStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots; the toolbar include under the root takes slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_title_and_back_button"},
                new int[]{7}, new int[]{R.layout.toolbar_with_title_and_back_button});
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 11 go to views found by id. Slots 1 to 6 are the tagged text views and the
        // title row read in the constructor.
        sViewsWithIds.put(R.id.line_chart_parent, 8);
        sViewsWithIds.put(R.id.line_chart, 9);
        sViewsWithIds.put(R.id.loader, 10);
        sViewsWithIds.put(R.id.iv_performance, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView searchTitle;
    @NonNull
    private final LinearLayout titleRow;
    @NonNull
    private final TextView percentageYearView;
    @NonNull
    private final TextView percentageValueView;
    @NonNull
    private final TextView rankView;

    // System Internal; Should not be used by developers
    private long mDirtyFlags = -1L;

    public ActivityTrendsStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityTrendsStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order: 11 image, 7 toolbar,
        // 9 chart, 8 chart parent, 10 loader, 6 performance text.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[11]
                , (com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) bindings[7]
                , (com.talrinia.common.model.graphdata.graph.LineChart) bindings[9]
                , (android.widget.FrameLayout) bindings[8]
                , (com.tuyenmonkey.mkloader.MKLoader) bindings[10]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.layoutToolbar);
        this.searchTitle = (TextView) bindings[1];
        this.searchTitle.setTag(null);
        this.titleRow = (LinearLayout) bindings[2];
        this.titleRow.setTag(null);
        this.percentageYearView = (TextView) bindings[3];
        this.percentageYearView.setTag(null);
        this.percentageValueView = (TextView) bindings[4];
        this.percentageValueView.setTag(null);
        this.rankView = (TextView) bindings[5];
        this.rankView.setTag(null);
        // tvPerformance was already assigned by the superclass from slot 6, so only its tag is
        // cleared here.
        this.tvPerformance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 makes every block in executeBindings run, because each mask it tests includes
            // 0x40.
            mDirtyFlags = 0x40L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these five returns false, and nothing is stored.
        if (BR.performance == variableId) {
            setPerformance((java.lang.String) variable);
        } else if (BR.rank == variableId) {
            setRank((java.lang.String) variable);
        } else if (BR.percentageValue == variableId) {
            setPercentageValue((java.lang.String) variable);
        } else if (BR.toolbarTitle == variableId) {
            setToolbarTitle((java.lang.String) variable);
        } else if (BR.percentageYear == variableId) {
            setPercentageYear((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPercentageValue(@Nullable String percentageValue) {
        this.mPercentageValue = percentageValue;
        synchronized (this) {
            // 0x8 selects the percentage value text only; the other setters follow the same order
            // of store, mark, notify and rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.percentageValue);
        super.requestRebind();
    }

    @Override
    public void setPercentageYear(@Nullable String percentageYear) {
        this.mPercentageYear = percentageYear;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.percentageYear);
        super.requestRebind();
    }

    @Override
    public void setPerformance(@Nullable String performance) {
        this.mPerformance = performance;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.performance);
        super.requestRebind();
    }

    @Override
    public void setRank(@Nullable String rank) {
        this.mRank = rank;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }

    @Override
    public void setToolbarTitle(@Nullable String toolbarTitle) {
        this.mToolbarTitle = toolbarTitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.toolbarTitle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutToolbar((com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutToolbar(com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding LayoutToolbar, int fieldId) {
        // 0x1 is not part of any mask tested in executeBindings, so a toolbar change alone only
        // leads to the nested binding being executed again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock; the fields are then read once, so
            // every block in this pass uses the same values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String performance = mPerformance;
        java.lang.String rank = mRank;
        java.lang.String percentageValuePer = mPercentageValue;
        java.lang.String toolbarTitle = mToolbarTitle;
        java.lang.String percentageYearOPerCloseP = mPercentageYear;
        java.lang.String searchTrendsForToolbarTitle = null;
        java.lang.String stringPercentageValueOPerCloseP = null;
        java.lang.String stringPercentageYear = null;

        // 0x48 means a percentage value change or a full refresh. For example "12" becomes "12%",
        // and a null value gives "null%" through string concatenation.
        if ((dirtyFlags & 0x48L) != 0) {
            // read (percentageValue) + "%"
            stringPercentageValueOPerCloseP = (percentageValuePer) + "%";
        }
        if ((dirtyFlags & 0x40L) != 0) {

            if (this.titleRow.getResources().getBoolean(R.bool.is_right_to_left)) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        // 0x50 covers a toolbar title change or a full refresh. The title is inserted into the
        // search_trends_for format string.
        if ((dirtyFlags & 0x50L) != 0) {

            // read String.format(searchTitle.getResources().getString(R.string.search_trends_for), toolbarTitle)
            searchTrendsForToolbarTitle = String.format(searchTitle.getResources().getString(R.string.search_trends_for), toolbarTitle);
        }
        // 0x60 covers a percentage year change or a full refresh. A value v becomes "(v)", and
        // null becomes "(null)".
        if ((dirtyFlags & 0x60L) != 0) {

            // read (("(") + (percentageYear))
            java.lang.String openParenPercentageYear =
                    (("(") + (percentageYearOPerCloseP));
            // read ((("(") + (percentageYear))) + (")")
            stringPercentageYear =
                    (openParenPercentageYear) + (")");
        }
        // Only on a full refresh: the white back icon is set, and the title row is aligned right
        // when the is_right_to_left boolean resource is true, otherwise left.
        if ((dirtyFlags & 0x40L) != 0) {
            this.layoutToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_white));

            int titleRowGravity = 0;
            titleRowGravity = (
                    this.titleRow.getResources().getBoolean(R.bool.is_right_to_left))
                    ? Gravity.RIGHT
                    : Gravity.LEFT;
            this.titleRow.setGravity(titleRowGravity);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The same title feeds both the toolbar and the formatted search title, so both change
            // together.
            this.layoutToolbar.setTitle(toolbarTitle);
            TextViewBindingAdapter.setText(this.searchTitle, searchTrendsForToolbarTitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.percentageYearView, stringPercentageYear);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.percentageValueView, stringPercentageValueOPerCloseP);
        }
        // 0x44 and 0x42 cover rank and performance; these strings are shown as given, with no
        // formatting.
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.rankView, rank);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.tvPerformance, performance);
        }
        // Runs after the toolbar's icon and title have been set above, so they are applied in the
        // same pass.
        executeBindingsOn(layoutToolbar);
    }
}
