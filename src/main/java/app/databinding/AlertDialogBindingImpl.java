/*
 * Binds a yes/no dialog layout to six settable values: two button titles, a message, a title, an
 * error flag and a show-negative flag. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies listeners and asks for a rebind. executeBindings later takes those bits and pushes only
 * the affected values into the views. The title decides both its own visibility and whether the
 * icon may show, so title and error flag are evaluated together. The private constructor receives
 * the view array found by mapBindings and ends with invalidateAll, so the first pass writes every
 * bound view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BR;
import app.res.IdRes;

public class AlertDialogBindingImpl extends AlertDialogBinding  {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id, and each entry maps a view id to its
        // slot in the bindings array; here the three guidelines take slots 6 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.idEndGuideline, 6);
        sViewsWithIds.put(IdRes.idCenterGuideline, 7);
        sViewsWithIds.put(IdRes.idStartGuideline, 8);
    }

    /**
     * One bit per input: 0x1 show-negative flag, 0x2 positive title, 0x4 negative title, 0x8
     * message, 0x10 title, 0x20 error flag. 0x40 is set by invalidateAll and is part of every
     * mask. The field starts at all ones, so hasPendingBindings is true even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks root and fills a nine-slot array: slot 0 the root layout, slots 1 to 5 the
     * bound views, slots 6 to 8 the guidelines listed in sViewsWithIds.
     */
    public AlertDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the same lock the setters use. A setter running during
        // this pass therefore marks its bit again and gets its own later pass, instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Fields are copied into locals once, so the whole pass works from one consistent set of
        // values.
        boolean localShowNegativeButton = this.showNegativeButton;
        String localPositiveButtonTitle = this.positiveButtonTitle;
        String localNegativeButtonTitle = this.negativeButtonTitle;
        String localMessage = this.message;
        String localTitle = this.title;
        boolean localIsError = this.isError;

        int showNegativeButtonVisibility = 0;
        int titleVisibility = 0;
        int iconVisibility = 0;

        // 0x70 covers title, error flag and invalidateAll. For example, setIsError alone leaves
        // 0x20, which still enters here, so hasTitle is read from the current title before the
        // icon is decided.
        long titleFlags = dirtyFlags & 0X70L;
        boolean hasTitle = false;
        if (titleFlags != 0L) {
            hasTitle = localTitle != null;
            if (titleFlags != 0L) {
                dirtyFlags |= hasTitle ? 0X1000L : 0X800L;
            }
            if ((dirtyFlags & 0X50L) != 0) {
                dirtyFlags |= hasTitle ? 0X4000L : 0X2000L;
            }
            // A null title gives GONE and any other value VISIBLE; the outer VISIBLE branch is
            // only reached when the title bit is clear, and then titleView is not written at all.
            titleVisibility = (dirtyFlags & 0X50L) != 0 ? hasTitle ? View.VISIBLE : View.GONE : View.VISIBLE;
        }
        // Uses the same 0x70 mask as the block above, so hasTitle has always been computed here.
        // Forcing the local to false leaves the isError field untouched for later passes.
        if ((dirtyFlags & 0X70L) != 0) {
            // the icon is only shown for an error that has a title
            if (!hasTitle) {
                localIsError = false;
            }
            dirtyFlags |= localIsError ? 0X400L : 0X200L;
            iconVisibility = localIsError ? View.VISIBLE : View.GONE;
        }
        long showNegativeButtonFlags = dirtyFlags & 0X41L;
        if (showNegativeButtonFlags != 0L) {
            if (showNegativeButtonFlags != 0L) {
                dirtyFlags |= localShowNegativeButton ? 0X100L : 0X80L;
            }

            // GONE also removes the view from layout, unlike INVISIBLE.
            showNegativeButtonVisibility = localShowNegativeButton ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0X44L) != 0) {
            TextViewBindingAdapter.setText(this.positiveButton, localNegativeButtonTitle);

        }
        if ((dirtyFlags & 0X41L) != 0) {
            this.positiveButton.setVisibility(showNegativeButtonVisibility);
        }
        if ((dirtyFlags & 0X42L) != 0) {
            TextViewBindingAdapter.setText(this.negativeButton, localPositiveButtonTitle);

        }
        // Written whenever the title, the error flag or a full invalidation is pending, since any
        // of them can change the result.
        if ((dirtyFlags & 0X70L) != 0) {
            this.icon.setVisibility(iconVisibility);
        }
        // Runs for a message change (0x8) or a full invalidation (0x40).
        if ((dirtyFlags & 0X48L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, localMessage);

        }
        // Text and visibility are applied together because both come from the title; a null title
        // is handed to the view and the view is hidden.
        if ((dirtyFlags & 0X50L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, localTitle);
            this.titleView.setVisibility(titleVisibility);

        }
    }

    /**
     * Pending as long as any bit remains, including the initial all-ones value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x40, which every mask in executeBindings contains, so the next pass rewrites
     * every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }

        requestRebind();
    }

    @Override
    public void setNegativeButtonTitle(@Nullable String value) {

        // Every setter follows the same order: store the field, mark its bit under the lock,
        // notify listeners of the BR id, then request a rebind. Because the field is written
        // before the lock is taken, a pass that sees the bit also sees the new value.
        this.negativeButtonTitle = value;
        synchronized (this) {
            mDirtyFlags |= 0X4L;
        }
        notifyPropertyChanged(BR.negativeButtonTitle);
        super.requestRebind();
    }

    /**
     * The count of observed local fields passed up is 0, so there is never a field change to react
     * to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIsError(boolean value) {

        this.isError = value;
        synchronized (this) {
            // 0x20 falls inside the 0x70 mask, so an error change also re-evaluates the icon.
            mDirtyFlags |= 0X20L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }

    @Override
    public void setIsShowNegativeButton(boolean value) {

        this.showNegativeButton = value;
        synchronized (this) {
            mDirtyFlags |= 0X1L;
        }
        notifyPropertyChanged(BR.showNegativeButton);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String message) {

        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0X8L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setPositiveButtonTitle(@Nullable String value) {

        this.positiveButtonTitle = value;
        synchronized (this) {
            mDirtyFlags |= 0X2L;
        }
        notifyPropertyChanged(BR.positiveButtonTitle);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {

        this.title = title;
        synchronized (this) {
            // 0x10 falls in both 0x70 and 0x50, so a title change refreshes the title view and the
            // icon.
            mDirtyFlags |= 0X10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showNegativeButton == variableId) {
            setIsShowNegativeButton((boolean) variable);
        }
        else if (BR.positiveButtonTitle == variableId) {
            setPositiveButtonTitle((String) variable);
        }
        else if (BR.negativeButtonTitle == variableId) {
            setNegativeButtonTitle((String) variable);
        }
        else if (BR.message == variableId) {
            setMessage((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.isError == variableId) {
            setIsError((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /** Creates an instance of {@link AlertDialogBindingImpl}.
     */
    private AlertDialogBindingImpl(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root,
        @Nullable Object[] bindings
    ) {
        // Slots map to views as follows: 5 and 4 the two buttons; 8, 7 and 6 the start, center and
        // end guidelines; 1 the icon; 3 the message; 2 the title.
        super(
            bindingComponent, root, 0,
            (TextView) bindings[5],
            (TextView) bindings[4],
            (Guideline) bindings[8],
            (Guideline) bindings[7],
            (Guideline) bindings[6],
            (ImageView) bindings[1],
            (TextView) bindings[3],
            (TextView) bindings[2]
        );

        // Tags are cleared on each view mapBindings found by tag; the guidelines, found by id,
        // keep theirs.
        this.positiveButton.setTag(null);

        this.negativeButton.setTag(null);

        this.icon.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.messageView.setTag(null);

        this.titleView.setTag(null);

        // setRootTag links this binding to root. invalidateAll then replaces the initial all-ones
        // flags with 0x40 and schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

}
