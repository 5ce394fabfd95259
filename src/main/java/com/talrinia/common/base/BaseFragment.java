/*
 * Provides a generic Fragment base. On creation it gets an injected factory, fetches a view model
 * scoped to the activity, the parent fragment or itself, and registers the fragment as that view
 * model's observer until onDestroy. onCreateView inflates the layout through data binding, falling
 * back to plain inflation, then wires the loader views and an ErrorViewHelper on the returned
 * root. Toolbar setup, the drawer toggle and the status bar read resource flags and the host
 * activity's class name. On the home activities, onAttach casts the host to the navigation and
 * drawer callbacks, which onResume and the toggle then call. showProgress and hideProgress drive
 * the views initLoader picked, and isAlreadyInteracted with resetInteractedView locks one view at
 * a time against repeated taps.
 */
package com.talrinia.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.androidadvance.topsnackbar.TSnackbar;
import com.talrinia.common.enums.ClassNameEnum;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.interfaces.FirstRunWizardListener;
import com.talrinia.common.interfaces.FragmentStateListener;
import com.talrinia.common.interfaces.OnDrawerAction;
import com.talrinia.common.interfaces.OnNavigationScreenAction;
import com.talrinia.common.interfaces.ViewModelCallBackObserver;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.common.util.ErrorViewHelper;
import com.talrinia.common.util.Utils;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.DaggerFragment;

import java.util.Objects;

import com.talrinia.common.R;

public abstract class BaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends DaggerFragment
        implements ViewModelCallBackObserver, FirstRunWizardListener, FragmentStateListener {

    /**
     * Filled by BaseFragment_MembersInjector when AndroidSupportInjection.inject runs in onCreate;
     * the view model provider built right after needs it to be set.
     */
    protected ViewModelProvider.Factory viewModelFactory;
    /**
     * Stays null when isToNotUseViewBinding returns true or when binding inflation throws, so
     * onDestroy checks it before unbinding.
     */
    public DB binding;
    /**
     * Assigned in onCreate; depending on the scope hooks, the same instance may be shared with the
     * activity or the parent fragment.
     */
    public VM viewModel;
    public ErrorViewHelper errorViewHelper;
    /**
     * Chosen by initLoader: the llProgress view when the Lottie loader flag is on, otherwise
     * pbLoading, falling back to the progressBar id.
     */
    protected View progressBar;
    protected View loaderBackgroundView;
    /**
     * Set in onAttach only for the two home activity classes; on any other host this and
     * onDrawerAction stay null, and callers check for that.
     */
    public OnNavigationScreenAction navigationScreenAction;
    public OnDrawerAction onDrawerAction;
    /**
     * Set through setFragmentStateListener; callbackOnReady forwards to it only when it is
     * non-null.
     */
    protected FragmentStateListener fragmentStateListener;
    /**
     * This field and ivSearchById cache toolbar lookups for the current view, and onDestroyView
     * clears them so a recreated view is looked up again.
     */
    protected ImageView drawerToggle;
    protected ImageView ivSearchById;
    /**
     * The single view currently locked by isAlreadyInteracted, or null when nothing is locked.
     */
    private View mCurrentInteractedView;
    private TextView tbTitle;
    /**
     * Holds whatever AppAlerts returned; it is typed as Object because hideInternetErrorSnackbar
     * handles either a Snackbar or a TSnackbar.
     */
    private Object snackBar;

    /**
     * Its owner decides how long the view model lives and which other screens share it.
     */
    private ViewModelProvider viewModelProvider;

    /**
     * Empty hook that both onObserve overloads call on ON_INVALID_AUTH_KEY; subclasses override it
     * to drop the session.
     */
    public void clearUserSession() {

    }

    public void callbackOnReady(String message) {
        if (fragmentStateListener != null) {
            fragmentStateListener.onReady(message);
        }
    }

    /**
     * instanceof is false for null, so with no snackbar shown this only resets the field, and
     * repeated calls are harmless.
     */
    public void hideInternetErrorSnackbar() {
        if (snackBar instanceof Snackbar) {
            ((Snackbar) snackBar).dismiss();
        } else if (snackBar instanceof TSnackbar) {
            ((TSnackbar) snackBar).dismiss();
        }
        snackBar = null;
    }

    public void showInternetErrorSnackbar(boolean toVisible, View view, int errorMsg, int durationInSec) {

        if (toVisible) {
            // The action hides the snackbar and, if the view model still reports no connection,
            // shows it again with the same arguments, so each tap acts as a retry until the device
            // is back online.
            snackBar = AppAlerts.showInternetErrorSnack(view, getContext(), v -> {
                hideInternetErrorSnackbar();
                if (!viewModel.isConnectedToInternet()) {
                    showInternetErrorSnackbar(true, view, errorMsg, durationInSec);
                }
            }, errorMsg, durationInSec);
        } else {
            hideInternetErrorSnackbar();
        }
    }

    /**
     * Unlike showInternetErrorSnackbar, the caller supplies the click action and no connection
     * recheck is done here.
     */
    public void showInternetErrorSnackbarRev1(boolean toVisible, int errorMsg, View view, View.OnClickListener onClickListener) {

        if (toVisible) {
            snackBar = AppAlerts.showInternetErrorSnackRev1(view, getContext(), onClickListener, errorMsg);
        } else {
            hideInternetErrorSnackbar();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Utils.hideSoftKeyboard((Activity) context);
        }

        // The host is matched by comparing its class name string against the two home entries of
        // ClassNameEnum; a matching host must implement both callback interfaces, or the casts
        // below throw ClassCastException.
        if (getActivity() != null && (getActivity().getClass().getName().equals(ClassNameEnum.HOME_ACTIVITY.getClassName())
                || getActivity().getClass().getName().equals(ClassNameEnum.HOME_ACTIVITY_REVISION_2.getClassName()))) {
            navigationScreenAction = (OnNavigationScreenAction) context;
            onDrawerAction = (OnDrawerAction) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that viewModelFactory is set before any ViewModelProvider below
        // is built with it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Scope is picked in order: the activity, then the parent fragment, then this fragment.
        // For example, a subclass returning true from isToUseActivityContext gets the same
        // instance as other fragments of that activity asking for the same class. If the chosen
        // owner is null, it falls through to the next option.
        if (isToUseActivityContext() && getActivity() != null) {
            viewModelProvider = new ViewModelProvider(getActivity(), viewModelFactory);
        } else if (isToUseParentFragmentContext() && getParentFragment() != null) {
            viewModelProvider = new ViewModelProvider(getParentFragment(), viewModelFactory);
        } else {
            viewModelProvider = new ViewModelProvider(this, viewModelFactory);
        }

        viewModel = viewModelProvider.get(getViewModel());

        // Paired with removeObserver in onDestroy, so the fragment receives events for its whole
        // lifetime, not just while its view exists.
        viewModel.addObserver(this);
        // Runs here for the first display; onHiddenChanged repeats it when a hidden fragment is
        // shown again.
        updateStatusBarColor();
    }

    protected boolean isToUseParentFragmentContext() {
        return false;
    }

    public boolean isToUseActivityContext() {
        return false;
    }

    /**
     * Returning true skips data binding entirely, so binding stays null and subclasses must find
     * views themselves.
     */
    public boolean isToNotUseViewBinding() {
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (isToNotUseViewBinding()) {
            View view = inflater.inflate(getLayoutRes(), container, false);
            initLoader(view);
            errorViewHelper = new ErrorViewHelper(view);
            return view;
        }
        // Any exception in this block, including a NullPointerException from getRoot() if no
        // binding came back, falls to plain inflation in the catch, so a view is still returned
        // even without a usable binding.
        try {
            binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
            initLoader(binding.getRoot());
            errorViewHelper = new ErrorViewHelper(binding.getRoot());
            return binding.getRoot();
        } catch (Exception e) {
            View view = inflater.inflate(getLayoutRes(), container, false);
            initLoader(view);
            errorViewHelper = new ErrorViewHelper(view);
            return view;
        }
    }

    /**
     * Clearing the cached views lets initTitle, initDrawerToggle and initSearchById look them up
     * again in the next view, since each only searches while its field is null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tbTitle = null;
        ivSearchById = null;
        drawerToggle = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.removeObserver(this);
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * Fragments switched with hide and show do not pass through onCreate again, so the status bar
     * colour is reapplied each time the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateStatusBarColor();
        }
    }

    /**
     * The class handed to the provider in onCreate.
     */
    public abstract Class<VM> getViewModel();

    /**
     * Used by every inflation path in onCreateView.
     */
    public abstract int getLayoutRes();

    /**
     * The snack is anchored on the binding's root view.
     */
    protected void onNoInternetConnection(String errorMsg) {
        AppAlerts.showSnack(binding.getRoot(), getContext(), errorMsg);
    }

    /**
     * Does nothing without a host activity or a toolbar; otherwise the host, cast to BaseActivity,
     * adopts the toolbar, then the title, drawer toggle and search icon are set up in that order.
     */
    protected void setUpToolbar(Toolbar toolbar, String title, int bgColorRes, boolean isToShowSearch, View.OnClickListener onClickListener) {
        if (getActivity() != null && toolbar != null) {
            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
            if (getContext() != null) {
                toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), bgColorRes));
            }

            initTitle(toolbar, title);
            initDrawerToggle(toolbar);
            initSearchById(toolbar, isToShowSearch, onClickListener);
        }
    }

    /**
     * Empty hook called from the drawer toggle before the drawer opens.
     */
    public void logFbEventOpenSideMenu() {

    }

    /**
     * The toggle is set up once per view, on the first call; later calls leave it as is. On a home
     * activity, the icon depends on the drawer flag, the remote config variants and the fragment
     * class, and a tap opens the drawer. On any other host it becomes a back arrow.
     */
    private void initDrawerToggle(Toolbar toolbar) {
        if (drawerToggle == null) {
            drawerToggle = toolbar.findViewById(R.id.ivDrawerIcon);
            if (getActivity() != null && (getActivity().getClass().getName().equals(ClassNameEnum.HOME_ACTIVITY.getClassName())
                    || getActivity().getClass().getName().equals(ClassNameEnum.HOME_ACTIVITY_REVISION_2.getClassName()))) {

                if (getResources().getBoolean(R.bool.drawerVariantEnabled)) {
                    // Variant 2 also gets wrap_content width and match_parent height layout params
                    // before its icon is set.
                    if (viewModel.firebaseRemoteConfig().getBoolean("is_home_screen_variant_2")) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        drawerToggle.setLayoutParams(params);
                        drawerToggle.setImageResource(R.drawable.common_ic_hamburger_revision_variant2);
                    } else if (viewModel.firebaseRemoteConfig().getBoolean("is_home_screen_variant_1")) {
                        // The icon depends on whether this fragment's class name matches the home
                        // fragment entry.
                        if (getClass().getName().equals(ClassNameEnum.HOME_FRAGMENT.getClassName())) {
                            drawerToggle.setImageResource(R.drawable.ic_lato_hamburger_icon_black);
                        } else {
                            drawerToggle.setImageResource(R.drawable.common_ic_hamburger_lato_white_2);
                        }
                    } else {
                        if (getClass().getName().equals(ClassNameEnum.HOME_FRAGMENT.getClassName())) {
                            drawerToggle.setImageResource(R.drawable.ic_drawer_toggle_rev_5);
                        } else if (getResources().getBoolean(R.bool.quotaTintEnabled) && getClass().getName().equals(ClassNameEnum.QUOTA_FRAGMENT.getClassName())) {
                            drawerToggle.setImageResource(R.drawable.ic_arrow_back_filled);
                            ImageViewCompat.setImageTintList(drawerToggle,
                                    ColorStateList.valueOf(
                                            getResources().getColor(R.color.colorQuotaTint)));
                        } else {
                            drawerToggle.setImageResource(R.drawable.common_ic_hamburger_solar_white_2_hdpi);
                        }
                    }
                } else {
                    drawerToggle.setImageResource(R.drawable.ic_drawer_toggle);
                }
                // The keyboard is hidden only when a drawer callback exists to open the drawer.
                drawerToggle.setOnClickListener(v -> {
                    logFbEventOpenSideMenu();
                    if (onDrawerAction != null) {
                        onDrawerAction.onDrawerOpen();
                        Utils.hideSoftKeyboard(getActivity());
                    }
                });
            } else if (drawerToggle != null) {
                drawerToggle.setImageResource(R.drawable.ic_arrow_back_filled);
                drawerToggle.setOnClickListener(v -> getActivity().onBackPressed());
            }
        }
    }


    /**
     * Returns early on a null root, leaving the previous loader fields as they were. Every view
     * found starts as GONE, so the visibility checks in showProgress and hideProgress begin from
     * the hidden state.
     */
    private void initLoader(View rootView) {
        if (rootView == null) {
            return;
        }

        loaderBackgroundView = rootView.findViewById(R.id.flLoaderBackground);
        if (getContext() != null && getResources().getBoolean(R.bool.lottieLoaderEnabled)) {
            progressBar = rootView.findViewById(R.id.llProgress);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {

            progressBar = rootView.findViewById(R.id.pbLoading);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            } else {
                // Falls back to a second id when the layout has no pbLoading view.
                progressBar = rootView.findViewById(R.id.progressBar);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * The lookup is cached; a null title is shown as an empty string, so a title from an earlier
     * call is never left behind.
     */
    private void initTitle(Toolbar toolbar, String title) {
        if (tbTitle == null) {
            tbTitle = toolbar.findViewById(R.id.tv_title);
        }
        if (tbTitle == null) {
            return;
        }

        tbTitle.setText(Objects.requireNonNullElse(title, ""));
    }

    /**
     * The click listener is always attached, but the icon shows only when both the
     * searchByIdEnabled resource and the visibility argument are true; for example, flag off with
     * visibility true still gives GONE.
     */
    protected void initSearchById(Toolbar toolbar, boolean visibility, View.OnClickListener onClickListener) {
        if (ivSearchById == null) {
            ivSearchById = toolbar.findViewById(R.id.ivSearchById);
        }
        if (ivSearchById == null) {
            return;
        }

        ivSearchById.setOnClickListener(onClickListener);

        if (getResources().getBoolean(R.bool.searchByIdEnabled)) {
            if (visibility) {
                ivSearchById.setVisibility(View.VISIBLE);
            } else {
                ivSearchById.setVisibility(View.GONE);
            }
        } else {
            ivSearchById.setVisibility(View.GONE);
        }
    }

    /**
     * The base class acts only on ON_INVALID_AUTH_KEY; every other event is left to subclass
     * overrides.
     */
    @Override
    public void onObserve(ViewModelEventsEnum eventType, Object result) {
        switch (eventType) {
            case ON_INVALID_AUTH_KEY:
                clearUserSession();
                break;
            default:
                break;
        }
    }

    /**
     * Same handling as the two-argument overload, for events tagged with a request type.
     */
    @Override
    public void onObserve(ViewModelEventsEnum eventType, int apiRequestType, Object result) {
        switch (eventType) {
            case ON_INVALID_AUTH_KEY:
                clearUserSession();
                break;
            default:
                break;
        }
    }

    @Override
    public void onReady(String readyForAction) {

    }

    @Override
    public void onFocusPressed(String focusedTag) {

    }

    /**
     * Reports this screen's id to the home host on each resume, except for the two fragment
     * classes excluded by name.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!getClass().getName().equals(ClassNameEnum.MY_PROPERTIES_FRAGMENT.getClassName()) && !getClass().getName().equals(ClassNameEnum.DRAFTS_FRAGMENT.getClassName())) {
            if (navigationScreenAction != null) {
                navigationScreenAction.onNavigationScreenOpen(getScreenResId());
            }
        }
    }

    /**
     * Default screen id passed to onNavigationScreenOpen; subclasses override it.
     */
    public int getScreenResId() {
        return 0;
    }

    /**
     * A no-op when the fragment is not added. The progress view is changed only if it is not
     * already visible, so repeated calls do not restart the Lottie animation.
     */
    public void showProgress() {
        if (!isAdded()) {
            return;
        }

        if (loaderBackgroundView != null) {
            loaderBackgroundView.setVisibility(View.VISIBLE);
        }

        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
            // Animation playback needs both the Lottie flag and a view that really is a
            // LottieAnimationView.
            if (getContext() != null && getContext().getResources().getBoolean(R.bool.lottieLoaderEnabled)) {
                if (progressBar instanceof LottieAnimationView) {
                    ((LottieAnimationView) progressBar).playAnimation();
                }
            }
        }
    }

    /**
     * Hides the loading views once an API call has finished.
     */
    public void hideUiPostAPI() {
        hideProgress();
    }

    /**
     * Mirrors showProgress: the animation is cancelled only when the view was visible.
     */
    public void hideProgress() {
        if (!isAdded()) {
            return;
        }

        if (loaderBackgroundView != null) {
            loaderBackgroundView.setVisibility(View.GONE);
        }

        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            if (getResources().getBoolean(R.bool.lottieLoaderEnabled)) {
                if (progressBar instanceof LottieAnimationView) {
                    ((LottieAnimationView) progressBar).cancelAnimation();
                }
            }
        }
    }

    /**
     * Both flLoaderBackground and llProgress must exist in rootView, and llProgress must sit in a
     * RelativeLayout for the layout params cast to succeed. getDimension returns pixels as a float
     * and the cast truncates, so 48.6 becomes 48.
     */
    protected void setLoaderBackgroundVisible(View rootView, boolean visible) {
        if (rootView == null) {
            return;
        }

        rootView.findViewById(R.id.flLoaderBackground).setVisibility(visible ? View.VISIBLE : View.GONE);
        View ivLoading = rootView.findViewById(R.id.llProgress);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLoading.getLayoutParams();
        layoutParams.height = (int) (visible ? getResources().getDimension(R.dimen.dimen_loader_large) : getResources().getDimension(R.dimen.dimen_loader_small));
        layoutParams.width = (int) (visible ? getResources().getDimension(R.dimen.dimen_loader_large) : getResources().getDimension(R.dimen.dimen_loader_small));
        ivLoading.setLayoutParams(layoutParams);
    }

    /**
     * Returns a colour resource id, not a colour value; updateStatusBarColor resolves it.
     */
    public int getStatusBarBgColor() {
        if (getContext() != null && getResources().getBoolean(R.bool.statusBarLightEnabled)) {
            return R.color.colorStatusBarLight;
        } else {
            return R.color.colorStatusBarDefault;
        }
    }

    /**
     * True only when the light flag is on and the colour passed is the light one;
     * setAppearanceLightStatusBars(true) then draws dark icons suited to a light bar.
     */
    public boolean isStatusBarContentLight(int statusBarColor) {
        return getContext() != null && getResources().getBoolean(R.bool.statusBarLightEnabled) && statusBarColor == R.color.colorStatusBarLight;
    }

    public void updateStatusBarColor() {
        // A subclass can return 0 from getStatusBarBgColor to leave the window's status bar
        // untouched.
        if (getStatusBarBgColor() <= 0) {
            return;
        }

        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            window.setStatusBarColor(getResources().getColor(getStatusBarBgColor()));
            WindowInsetsControllerCompat insetsControllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());
            insetsControllerCompat.setAppearanceLightStatusBars(isStatusBarContentLight(getStatusBarBgColor()));
        }
    }

    /**
     * Returns true and disables the view when no view is locked or the same view is tapped again;
     * returns false while a different view holds the lock. Example: tapping A gives true and
     * disables A, tapping B then gives false, and after resetInteractedView tapping B gives true.
     */
    public boolean isAlreadyInteracted(View view) {
        if (mCurrentInteractedView == null || mCurrentInteractedView == view) {
            mCurrentInteractedView = view;
            view.setEnabled(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Releases the lock taken by isAlreadyInteracted and re-enables that view; it does nothing
     * when no view is locked.
     */
    protected void resetInteractedView() {
        if (mCurrentInteractedView != null) {
            mCurrentInteractedView.setEnabled(true);
            mCurrentInteractedView = null;
        }
    }

    /**
     * Empty hook for subclasses.
     */
    public void profileSettingChanged() {

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);
        final FragmentActivity activity = getActivity();

        // When super supplies no animation, the nextAnim resource is loaded directly, provided it
        // is nonzero and an activity exists to load it.
        if (anim == null && nextAnim != 0 && activity != null) {
            anim = AnimationUtils.loadAnimation(activity, nextAnim);
        }

        if (anim != null) {
            Animation.AnimationListener animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view can be gone by the time the animation ends, hence the null check.
                    View view = getView();
                    if (view != null) {
                        view.setLayerType(View.LAYER_TYPE_NONE,null);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };
            // hardware layer while the animation runs, released in onAnimationEnd
            if (getView() != null) {
                getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            anim.setAnimationListener(animationListener);
        }

        return anim;
    }

    /**
     * Sets the listener that callbackOnReady notifies.
     */
    public void setFragmentStateListener(
            FragmentStateListener fragmentStateListener) {
        this.fragmentStateListener = fragmentStateListener;
    }

}
