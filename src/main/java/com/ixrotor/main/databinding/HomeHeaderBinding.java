/*
 * Binds the home screen header to three inputs: an observable last-search string, a home view
 * model and an intro message. It also carries two included child layouts, one for the toolbar and
 * one for the search-by-id box. Setters store a value, raise its own dirty bit and request a pass,
 * and observed changes to the string or the view model arrive through onFieldChange and raise the
 * same bits. executeBindings snapshots the flags, derives texts and visibilities only for the
 * groups whose masks match, writes them to the views and then runs the child bindings.
 * invalidateAll sets bit 0x20, which every mask contains, so a full pass recomputes everything,
 * including values read from resources.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;

import app.databinding.ToolbarBinding;
import com.ixrotor.main.viewmodels.HomeViewModel;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Configuration;
import com.talrinia.networking.models.api6.IntroMessage;
import com.talrinia.pm.R;

public class HomeHeaderBinding extends HomeFragmentBinding {

    /**
     * Describes the two layouts included in the root view (slot 0) and places their bindings at
     * array slots 8 and 9.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(14);

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar",
                        "layout_search_property_by_id"},
                new int[]{8, 9},
                new int[]{
                        R.layout.layout_toolbar,
                        com.bayut.bayuteg.R.layout.layout_search_property_by_id
                });
        // Views with an id but no binding expression get slots 10 to 13; the remaining slots 1 to
        // 7 are found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bayut.bayuteg.R.id.guideline, 10);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.letssearch_btn, 11);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.last_search_linear, 12);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.cl_snackbar, 13);
    }

    /**
     * Bits 0x1, 0x2 and 0x10 track the last search, the view model and the intro message, 0x4 and
     * 0x8 track the two includes, and 0x20 marks a full invalidation; higher bits are only set
     * locally in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public HomeHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private boolean onChangeLastSearch(ObservableField<java.lang.String> lastSearch, int fieldId) {
        // Field id 0 is the whole-object change id, the one an ObservableField reports when it is
        // set; other ids return false so that no pass is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLayoutToolbar(ToolbarBinding layoutToolbar, int fieldId) {
        // Bit 0x4 matches no mask in executeBindings, but any nonzero flag makes
        // hasPendingBindings true and lets the next pass run, which ends by executing the child
        // bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLytSearchPropertyById(LayoutSearchPropertyByIdBinding lytSearchPropertyById, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVm(HomeViewModel vm, int fieldId) {
        // Bit 0x2 reruns the groups that depend on the view model: the launch-count visibility and
        // the intro text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> lastSearch = this.mLastSearch;
        BaseViewModel vm = this.mVm;
        IntroMessage introMessage = this.mIntroMessage;
        java.lang.String lastSearchGet = null;
        boolean introMessageJavaLangObjectNull = false;
        boolean isAddPropertyEnabled1 = false;
        boolean isRightToLeftBoolean = false;
        int appLaunched = 0;
        boolean isAddPropertyEnabled = false;
        PreferenceHandler preferenceHandler = null;
        int lastSearchGetNullViewGONEViewVISIBLE = 0;
        int appLaunchedInt4ViewGONEViewVISIBLE = 0;
        java.lang.String welcomeMessage = null;
        java.lang.String introMessageJavaLangObjectNullText = null;

        // Bit 0x20 is raised only by invalidateAll, so values read from resources, which do not
        // change with the inputs, are recomputed only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            //android:visibility

            isAddPropertyEnabled1
                    = addPropertyBtn.getResources().getBoolean(com.bayut.bayuteg.R.bool.is_add_property_enabled);

            //android:drawableEnd

            isRightToLeftBoolean
                    = lastSearchTextTv.getResources().getBoolean(com.bayut.bayuteg.R.bool.is_right_to_left);

            //android:visibility

            isAddPropertyEnabled
                    = txt1.getResources().getBoolean(com.bayut.bayuteg.R.bool.is_add_property_enabled);
            if ((dirtyFlags & 0x20L) != 0) {
                if (isAddPropertyEnabled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (isRightToLeftBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (isAddPropertyEnabled1) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        // Mask 0x21 covers a new or changed last-search field and a full invalidation.
        if ((dirtyFlags & 0x21L) != 0) {

            if (lastSearch != null) {
                // read lastSearch.get()
                lastSearchGet = lastSearch.get();
            }


            boolean lastSearchGetJavaLangObjectNull = (lastSearchGet) != (null);
            if ((dirtyFlags & 0x21L) != 0) {
                if (lastSearchGetJavaLangObjectNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // A null search string hides both the label and its text, and an unset field counts as
            // null; for example, a stored "Villas" makes both VISIBLE, while null makes both GONE.
            lastSearchGetNullViewGONEViewVISIBLE = ((lastSearchGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x22 covers a new view model, a change it reports and a full invalidation; a null
        // view model or preference handler leaves the count at 0.
        if ((dirtyFlags & 0x22L) != 0) {

            if (vm != null) {
                // read vm.getPreferenceHandler()
                preferenceHandler = vm.getPreferenceHandler();
            }
            if (preferenceHandler != null) {
                // read vm.getPreferenceHandler().getAppLaunched()
                appLaunched = preferenceHandler.getAppLaunched();
            }


            boolean appLaunchedIntGreaterThanOrEqual = (appLaunched) >= (4);
            if ((dirtyFlags & 0x22L) != 0) {
                if (appLaunchedIntGreaterThanOrEqual) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // The button shows until the stored launch count reaches 4: a count of 3 gives
            // VISIBLE, 4 or more gives GONE, and the 0 from a missing view model gives VISIBLE.
            appLaunchedInt4ViewGONEViewVISIBLE = ((appLaunchedIntGreaterThanOrEqual) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Mask 0x32 adds the intro message bit to the view model group, because the welcome text
        // depends on the language read through the view model.
        if ((dirtyFlags & 0x32L) != 0) {

            // Records a non-null message as bit 0x20000, which the next block uses to fetch the
            // welcome text only when there is a message to read it from.
            introMessageJavaLangObjectNull = (introMessage) != (null);
            if ((dirtyFlags & 0x32L) != 0) {
                if (introMessageJavaLangObjectNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {

            // When the view model is null, the local preference handler is also still null, so
            // null is what reaches getLanguageEnum.
            LanguageEnum languageEnum = Configuration.getLanguageEnum((vm != null ? vm.getPreferenceHandler() : preferenceHandler));
            if (introMessage != null) {
                // read introMessage.getWelcomeMessage()
                welcomeMessage = introMessage.getWelcomeMessage(languageEnum);
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {

            //android:text

            introMessageJavaLangObjectNullText = ((introMessageJavaLangObjectNull) ? (welcomeMessage) : (textView.getResources().getString(com.bayut.bayuteg.R.string.STR_FIND_PROPERTIES)));
        }

        if ((dirtyFlags & 0x20L) != 0) {

            // The add-property button and txt1 are shown only when the boolean resource enables
            // them, so the result can differ per resource configuration.
            this.addPropertyBtn.setVisibility(addPropertyBtn.getResources().getBoolean(com.bayut.bayuteg.R.bool.is_add_property_enabled) ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.homeLogo, AppCompatResources.getDrawable(this.homeLogo.getContext(), com.talrinia.login.R.drawable.ic_logo_white));
            // the end arrow points the other way for right-to-left layouts
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.lastSearchTextTv, lastSearchTextTv.getResources().getBoolean(com.bayut.bayuteg.R.bool.is_right_to_left)
                    ? AppCompatResources.getDrawable(this.lastSearchTextTv.getContext(), com.bayut.bayuteg.R.drawable.ic_arrow_ltr)
                    : AppCompatResources.getDrawable(this.lastSearchTextTv.getContext(), R.drawable.ic_right_arrow));
            this.txt1.setVisibility(txt1.getResources().getBoolean(com.bayut.bayuteg.R.bool.is_add_property_enabled) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.button1.setVisibility(appLaunchedInt4ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastSearchTextTv, lastSearchGet);
            this.lastSearchTextTv.setVisibility(lastSearchGetNullViewGONEViewVISIBLE);
            this.lastSearchTv.setVisibility(lastSearchGetNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, introMessageJavaLangObjectNullText);
        }
        // Child bindings run at the end of every pass, whatever the flags, and each applies its
        // own pending changes.
        executeBindingsOn(this.layoutToolbar);
        executeBindingsOn(this.lytSearchPropertyById);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has changes to
        // apply.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (lytSearchPropertyById.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The includes are invalidated too, so one call refreshes the whole header.
        layoutToolbar.invalidateAll();
        lytSearchPropertyById.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (122 == variableId) {
            setLastSearch((ObservableField<java.lang.String>) variable);
        } else if (270 == variableId) {
            setVm((HomeViewModel) variable);
        } else if (94 == variableId) {
            setIntroMessage((com.talrinia.networking.models.api6.IntroMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLastSearch(ObservableField<java.lang.String> LastSearch) {
        // Registering under local id 0 moves the observer from the previous field to this one, so
        // later set calls on it come back through onChangeLastSearch.
        updateRegistration(0, LastSearch);
        this.mLastSearch = LastSearch;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setVm(HomeViewModel Vm) {
        // Local id 1 observes the view model, so its changes arrive through onChangeVm and mark
        // bit 0x2.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    public void setIntroMessage(com.talrinia.networking.models.api6.IntroMessage introMessage) {
        // The intro message is not registered for observation, so changes inside it show only
        // after it is set again or the binding is invalidated.
        this.mIntroMessage = introMessage;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 come from the setters' registrations, and 2 and 3 are routed to the
        // include handlers; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLastSearch((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVm((HomeViewModel) object, fieldId);
            case 2:
                return onChangeLayoutToolbar((ToolbarBinding) object, fieldId);
            case 3:
                return onChangeLytSearchPropertyById((LayoutSearchPropertyByIdBinding) object, fieldId);
        }
        return false;
    }

    private HomeHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and matches the cases in onFieldChange;
        // slots 8 and 9 hold the include bindings built by mapBindings.
        super(bindingComponent, root, 4
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (ToolbarBinding) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (LayoutSearchPropertyByIdBinding) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );

        this.addPropertyBtn.setTag(null);
        this.button1.setTag(null);
        this.cLayout.setTag(null);
        this.homeLogo.setTag(null);
        this.lastSearchTextTv.setTag(null);
        this.lastSearchTv.setTag(null);
        // Marks the includes as children of this binding, so their rebind requests go through this
        // binding.
        setContainedBinding(this.layoutToolbar);
        setContainedBinding(this.lytSearchPropertyById);
        this.textView.setTag(null);
        this.txt1.setTag(null);
        setRootTag(root);
        // Raises bit 0x20 and invalidates the includes, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on so that the included layouts observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
        this.lytSearchPropertyById.setLifecycleOwner(lifecycleOwner);
    }
}
