/*
 * Binds a category string and a title string onto two text views of a card, and renders the title
 * as HTML. Each setter stores its value, sets a dirty bit (0x1 for category, 0x2 for title) and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views whose masks match. invalidateAll sets 0x4, which falls inside both the 0x5 and
 * 0x6 masks, so a full rebind refreshes both views.
 */
package com.ixrotor.main.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bayut.bayuteg.R;

public class BlogCardBinding extends RowBlogItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 of the bindings array are filled by looking up these view ids; slots 0 to 2
     * are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_container, 3);
        sViewsWithIds.put(R.id.img_main, 4);
    }

    /**
     * Starting at -1 makes every bit read as dirty until the constructor's invalidateAll replaces
     * it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public BlogCardBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 5 slots, which covers the highest slot index used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BlogCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0],
                (CardView) bindings[3],
                (ImageView) bindings[4],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]
        );
        // Once the views are held in fields, the tags used to find them are cleared.
        this.blogCardItem.setTag(null);
        this.tvCategory.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds both views even if no setter has been
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit: it overlaps the category mask 0x5 and the title mask 0x6
            // without marking either variable as set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setCategory((String) variable);
        } else if (251 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(String category) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // value.
        this.mCategory = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and reset inside the lock, so a setter that runs during the pass
            // sets a fresh bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String category = mCategory;
        java.lang.String title = mTitle;
        java.lang.String titleStr = null;
        boolean titleStrJavaLangObjectNull = false;
        // Mask 0x6 is the title bit plus the full-rebind bit. After only setCategory the flags are
        // 0x1, and 0x1 & 0x6 = 0, so the title is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {


            titleStrJavaLangObjectNull = (title) != (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (titleStrJavaLangObjectNull) {
                    // Bits 0x8 and 0x10 record which branch of the null check ran. They are set
                    // only on the local copy, and nothing below reads them.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // A missing title is rendered as empty HTML
            titleStr = ((titleStrJavaLangObjectNull ? title : ""));
        }

        // Mask 0x5 is the category bit plus the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvCategory, category);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Html.fromHtml turns markup in the title into styled text; a null title arrives here
            // as the empty string.
            TextViewBindingAdapter.setText(this.tvTitle, Html.fromHtml(titleStr));
        }
    }

}
