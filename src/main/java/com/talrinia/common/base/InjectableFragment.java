/*
 * Abstract base for data-bound fragments. onCreate injects dependencies before it gets the view
 * model, which is scoped to the fragment or, when isToUseActivityContext returns true, to its
 * activity, and registers the fragment as that model's observer until onDestroy. onCreateView
 * inflates getLayoutRes through data binding, falls back to plain inflation, and caches the loader
 * views that showProgress and hideProgress toggle. setUpToolbar wires the title, the
 * drawer-or-back toggle and the search icon, caching each view until onDestroyView clears them.
 * onAttach keeps the host's navigation and drawer callbacks only for the two home activities, and
 * onResume reports getScreenResId through them.
 */
package com.talrinia.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.Utils;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.AndroidSupportInjection;

import app.res.BooleanIds;
import app.res.ColorRes;
import app.res.DimenRes;
import app.res.DrawableRes;
import app.res.IdRes;

public abstract class InjectableFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends androidx.fragment.app.Fragment implements ViewModelCallBackObserver, FirstRunWizardListener, FragmentStateListener {


    /**
     * Set in onAttach only when the host is one of the home activities; otherwise it stays null
     * and onResume skips reporting.
     */
    public OnNavigationScreenAction navigationScreenAction;
    /**
     * Set under the same rule as navigationScreenAction; while it is null, tapping the drawer
     * toggle only runs logFbEventOpenSideMenu.
     */
    public OnDrawerAction onDrawerAction;
    /**
     * Assigned in onCreate; methods that read it, such as initDrawerToggle and onDestroy, rely on
     * onCreate having run first.
     */
    public VM viewModel;
    /**
     * Filled through inject(), which onCreate calls first so the factory exists when the
     * ViewModelProvider is built.
     */
    protected ViewModelProvider.Factory viewModelFactory;
    /**
     * Null when data-binding inflation failed; onCreateView then inflates the layout without
     * binding.
     */
    public DB binding;
    protected ErrorViewHelper errorViewHelper;
    String home = "com.ixrotor.main.views.fragments.HomeFragmentRevision2";
    /**
     * Receives the keys forwarded by callbackOnReady; when it is null, forwarding is skipped.
     */
    protected FragmentStateListener fragmentStateListener;


    /**
     * Toolbar views are cached on first lookup and cleared in onDestroyView so a new view
     * hierarchy is searched again.
     */
    private TextView tbTitle;
    private ImageView ivSearchById;
    private ImageView drawerToggle;
    /**
     * Whichever loader initLoader found: the Lottie view when that loader is enabled, otherwise
     * progressBar or else progressView.
     */
    private View progressBar;
    /**
     * Holds either a Material Snackbar or a TSnackbar, which is why hideInternetErrorSnackbar
     * checks both types.
     */
    private Object snackBar;
    private View loaderBackgroundView;
    /**
     * The view disabled by isAlreadyInteracted; resetInteractedView, called from onResume,
     * re-enables and releases it.
     */
    private View mCurrentInteractedView;

    public abstract int getLayoutRes();

    public abstract Class<VM> getViewModel();

    private ProgressDialog progressDialog;

    /**
     * The dim background is shown when visible and the Lottie loader is set to the large size, or
     * to the small size otherwise. rootView must contain both ids, and the loader's params are
     * cast to RelativeLayout params, so its parent must be a RelativeLayout.
     */
    protected void setLoaderBackgroundVisible(View rootView, boolean isVisible) {

        if (rootView == null)
            return;

        rootView.findViewById(IdRes.loaderBackground).setVisibility(isVisible ? View.VISIBLE : View.GONE);

        View loader = rootView.findViewById(IdRes.lottieLoader);

        ViewGroup.LayoutParams params = loader.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).width = (int) (isVisible ? getResources().getDimension(DimenRes.loaderSizeLarge) : getResources().getDimension(DimenRes.loaderSizeSmall));
        ((RelativeLayout.LayoutParams) params).height = (int) (isVisible ? getResources().getDimension(DimenRes.loaderSizeLarge) : getResources().getDimension(DimenRes.loaderSizeSmall));

        loader.setLayoutParams(params);
    }

    /**
     * Does nothing without a host activity or a toolbar. The host must be an AppCompatActivity for
     * the cast, and colorRes is a color resource id resolved through ContextCompat.
     */
    protected void setUpToolbar(final Toolbar toolbar, final String title, int colorRes, boolean isSearchByIdVisible, View.OnClickListener onClickListener) {

        if (getActivity() == null || toolbar == null)
            return;

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        if (getContext() != null)
            toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));

        initTitle(toolbar, title);
        initDrawerToggle(toolbar);
        initSearchById(toolbar, isSearchByIdVisible, onClickListener);
    }

    private void initSearchById(Toolbar toolbar, boolean isSearchByIdVisible, View.OnClickListener onClickListener) {

        // Looked up once per view; later calls reuse the cached icon and only update its listener
        // and visibility.
        if (ivSearchById == null) {

            ivSearchById = toolbar.findViewById(IdRes.searchById);
        }

        if (ivSearchById == null)
            return;

        ivSearchById.setOnClickListener(onClickListener);

        // The icon is visible only when the resource flag enables search and the caller asks for
        // it; for example, flag true with isSearchByIdVisible false gives GONE.
        if (getResources().getBoolean(BooleanIds.isSearchByIdEnabled))
            if (isSearchByIdVisible)
                ivSearchById.setVisibility(View.VISIBLE);
            else
                ivSearchById.setVisibility(View.GONE);
        else
            ivSearchById.setVisibility(View.GONE);
    }

    private void initTitle(final Toolbar toolbar, final String title) {

        if (tbTitle == null) {

            tbTitle = toolbar.findViewById(IdRes.toolbarTitle);
        }

        if (tbTitle == null)
            return;

        // A null title clears any earlier text instead of leaving it in place.
        if (title != null) {

            tbTitle.setText(title);
        } else {

            tbTitle.setText("");
        }
    }

    /**
     * Runs only while drawerToggle is still unset, so the icon and listener are chosen once per
     * fragment view. Inside the home activities the toggle opens the drawer; elsewhere it acts
     * as back.
     */
    private void initDrawerToggle(Toolbar toolbar) {



        if (drawerToggle == null) {

            drawerToggle = toolbar.findViewById(IdRes.drawerToggle);

            // The host is matched by exact class name, so a subclass of a home activity falls into
            // the back-button branch.
            if (getActivity() != null && (getActivity().getClass().getName().equals(ClassNameEnum.HOME_ACTIVITY.getClassName())
                    || getActivity().getClass().getName().equals(ClassNameEnum.HOME_ACTIVITY_REVISION_2.getClassName()))) {







                if (getResources().getBoolean(BooleanIds.isDrawerIconVariantEnabled)) {



                    // Remote config keys are checked in order, so variant 2 wins when both are
                    // true. Variant 2 also swaps in wrap-content width and match-parent height.
                    if (viewModel.firebaseRemoteConfig().getBoolean("is_home_screen_variant_2")) {

                        ViewGroup.LayoutParams  p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        drawerToggle.setLayoutParams(p);
                        drawerToggle.setImageResource(DrawableRes.drawerIconVariant2);

                    }
                    else if (viewModel.firebaseRemoteConfig().getBoolean("is_home_screen_variant_1")) {

                        // The fragment's class name is matched exactly, so only the home fragment
                        // itself gets the home icon.
                        if (getClass().getName().equals(ClassNameEnum.HOME_FRAGMENT.getClassName())) {

                            drawerToggle.setImageResource(DrawableRes.drawerIconVariant1Home);
                        } else {
                            drawerToggle.setImageResource(DrawableRes.drawerIconVariant1);
                        }

                    } else {
                        if (getClass().getName().equals(ClassNameEnum.HOME_FRAGMENT.getClassName())) {

                            drawerToggle.setImageResource(DrawableRes.drawerIconHome);
                        } else {
                            drawerToggle.setImageResource(DrawableRes.drawerIcon);
                        }
                    }
                } else {

                    drawerToggle.setImageResource(DrawableRes.drawerIconDefault);
                }

                drawerToggle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        logFbEventOpenSideMenu();

                        if (onDrawerAction != null) {
                            onDrawerAction.onDrawerOpen();
                        }
                    }
                });

            } else {

                drawerToggle.setImageResource(DrawableRes.backIcon);
                drawerToggle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Hands the tap to the activity's back handling.
                        getActivity().onBackPressed();
                    }
                });
            }
        }
    }

    protected void resetInteractedView() {

        if (mCurrentInteractedView != null) {

            mCurrentInteractedView.setEnabled(true);
            mCurrentInteractedView = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //hide keyboard when fragment will be shown
        if (context instanceof Activity) {
            Utils.hideSoftKeyboard(((Activity) context));
        }

        // The casts require each home activity to implement both OnNavigationScreenAction and
        // OnDrawerAction.
        if (getActivity() != null && (getActivity().getClass().getName().equals(ClassNameEnum.HOME_ACTIVITY.getClassName())
                || getActivity().getClass().getName().equals(ClassNameEnum.HOME_ACTIVITY_REVISION_2.getClassName()))) {

            this.navigationScreenAction = (OnNavigationScreenAction) context;
            this.onDrawerAction = (OnDrawerAction) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory is set before the
        // ViewModelProvider below needs it.
        inject();
        super.onCreate(savedInstanceState);


        // With the activity as owner, every fragment of that activity asking for the same class
        // gets the same view model instance.
        if (!isToUseActivityContext())
            viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModel());
        else
            viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(getViewModel());

        // Registers for the view model events delivered to onObserve; onDestroy removes it.
        viewModel.addObserver(this);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
        FragmentActivity activity = getActivity();

        // When the framework returns no animation but a resource id was given, it is loaded here
        // so the hardware-layer listener can still be attached.
        if (animation == null && nextAnim != 0 && activity != null) {
            animation = AnimationUtils.loadAnimation(activity, nextAnim);
        }

        if (animation != null) {

            // Render the view on a hardware layer while the transition runs
            View view = getView();
            if (view != null) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            // The hardware layer is dropped once the transition ends, so it is used only during
            // the animation.
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    View view = getView();
                    if (view != null) {
                        view.setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        return animation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view;

        // Inflation errors are logged, not thrown, which leaves binding without a fresh value.
        try {
            binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        } catch (Exception e) {

            Logger.logCrashlyticsException(e);
        }

        // Both branches attach the loader and the error helper, so subclasses get them whether or
        // not the layout uses data binding.
        if (binding != null && binding instanceof ViewDataBinding) {

            view = binding.getRoot();
            initLoader(view);
            errorViewHelper = new ErrorViewHelper(view);
        } else {

            view = inflater.inflate(getLayoutRes(), container, false);
            initLoader(view);
            errorViewHelper = new ErrorViewHelper(view);
        }


        return view;
    }

    private void initLoader(View view) {

        if (view == null)
            return;

        loaderBackgroundView = view.findViewById(IdRes.loaderBackground);

        // The Lottie flag decides which id is searched; without it, progressBar is tried before
        // progressView. Any loader found starts hidden.
        if (getContext().getResources().getBoolean(BooleanIds.isLottieLoaderEnabled)) {
            progressBar = view.findViewById(IdRes.lottieLoader);

            if(progressBar != null)
                progressBar.setVisibility(View.GONE);
        }else {

            progressBar = view.findViewById(IdRes.progressBar);

            if(progressBar != null)
                progressBar.setVisibility(View.GONE);
            else {

                progressBar = view.findViewById(IdRes.progressView);

                if(progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status bar is recolored each time a view is created, so a recreated view applies its
        // color again.
        updateStatusBarColor();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next setUpToolbar looks up views in the new toolbar; initDrawerToggle
        // wires the toggle only while its field is null.
        tbTitle = null;
        ivSearchById = null;
        drawerToggle = null;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed first; the observer is removed last, after super.onDestroy.
        hideProgressDialog();
        super.onDestroy();
        viewModel.removeObserver(this);
    }
    /**
     * Defaults to 0; subclasses return the id that onResume sends to onNavigationScreenOpen.
     */
    public int getScreenResId() {
        return 0;
    }

    /**
     * Subclasses may override this; the default hands the fragment to Dagger's Android support
     * injector.
     */
    protected void inject() {
        AndroidSupportInjection.inject(this);
    }

    protected void doStartActivity(Context context, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        startActivity(intent);
    }

    public void updateStatusBarColor() {

        // Resource ids are positive, so a subclass returning 0 opts out of recoloring.
        if (getStatusBarBgColor() <= 0)
            return;

        if (getActivity() != null) {

            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(getStatusBarBgColor()));

            // Dark icons are used only when the light-status-bar flag is on and the color is the
            // light one. The flag bit is OR-ed in or masked out so other UI flags are kept.
            if (isStatusBarContentLight(getStatusBarBgColor())) {

                // Draw dark content inside the Status bar
                window.getDecorView().setSystemUiVisibility(
                        window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {

                // Draw light content inside the Status bar
                window.getDecorView().setSystemUiVisibility(
                        window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * Returns a color resource id, not a color value; the light variant is chosen only when the
     * resource flag is set.
     */
    public int getStatusBarBgColor() {

        if (getContext() != null && getContext().getResources() != null && getContext().getResources().getBoolean(BooleanIds.isLightStatusBarEnabled))
            return ColorRes.statusBarLightColor;
        else
            return ColorRes.statusBarColor;
    }

    public boolean isStatusBarContentLight(int backgroundColor) {

        return getContext() != null && getContext().getResources() != null && getContext().getResources().getBoolean(BooleanIds.isLightStatusBarEnabled) && backgroundColor == ColorRes.statusBarLightColor;
    }

    public void showProgress() {

        // isShown is false when the loader or any ancestor is hidden, and the loader is then still
        // made visible.
        if (progressBar == null || progressBar.isShown())
            return;

        progressBar.setVisibility(View.VISIBLE);

        if (getContext() != null
                && getContext().getResources().getBoolean(BooleanIds.isLottieLoaderEnabled)
                && progressBar instanceof com.airbnb.lottie.LottieAnimationView)
            ((LottieAnimationView) progressBar).playAnimation();
    }

    public void hideProgress() {

        // Checks visibility rather than isShown, so a loader inside a hidden parent is still
        // hidden and its animation cancelled.
        if (progressBar == null || progressBar.getVisibility() == View.GONE)
            return;

        progressBar.setVisibility(View.GONE);

        if (loaderBackgroundView != null)
            loaderBackgroundView.setVisibility(View.GONE);

        // With the Lottie flag on, initLoader took progressBar from the lottieLoader id, which
        // this cast relies on.
        if (getContext() != null
                && getContext().getResources().getBoolean(BooleanIds.isLottieLoaderEnabled))
            ((LottieAnimationView) progressBar).cancelAnimation();
    }

    /**
     * gravity and anchorViewId pass straight to AppAlerts. Tapping the snackbar action hides it
     * and shows a fresh one with the same arguments.
     */
    public void showInternetErrorSnackbar(boolean show, final View anchorView, final int gravity, final int anchorViewId) {
        if (show) {
            snackBar = AppAlerts.showInternetErrorSnack(anchorView, getContext(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissInternetErrorSnackbar(InjectableFragment.this);
                    showInternetErrorSnackbar(true, anchorView,gravity,anchorViewId);
                }
            }, gravity,anchorViewId);
        } else {
            hideInternetErrorSnackbar();
        }
    }

    private void hideInternetErrorSnackbar() {
        if (snackBar instanceof Snackbar) {
            ((Snackbar) snackBar).dismiss();
        } else if (snackBar instanceof TSnackbar) {
            ((TSnackbar) snackBar).dismiss();
        }
        // Reset so a repeated hide does nothing.
        snackBar = null;
    }
    /**
     * Static bridge the anonymous listener above uses to reach the private hide method.
     */
    static void dismissInternetErrorSnackbar(InjectableFragment inj) {
        inj.hideInternetErrorSnackbar();
    }



    /**
     * Returns false when a different view already holds the lock. Otherwise it records and
     * disables the view and returns true, also when the same view calls again; the lock lasts
     * until resetInteractedView.
     */
    public boolean isAlreadyInteracted(View view) {

        boolean boRet = true;

        if (mCurrentInteractedView != null && mCurrentInteractedView != view) {
            return false;
        }

        mCurrentInteractedView = view;

        mCurrentInteractedView.setEnabled(false);

        return boRet;
    }

    @Override
    public void onObserve(ViewModelEventsEnum modelEvent, Object value) {

        // Only ON_INVALID_AUTH_KEY is handled; clearUserSession is empty here, for subclasses to
        // override.
        switch (modelEvent) {

            case ON_INVALID_AUTH_KEY:
                clearUserSession();
                break;
        }
    }

    public void clearUserSession() {
    }

    public boolean isToUseActivityContext() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        resetInteractedView();


        // These two fragments, matched by exact class name, never report their screen on resume.
        if (!getClass().getName().equals(ClassNameEnum.MY_PROPERTIES_FRAGMENT.getClassName()) &&
                !getClass().getName().equals(ClassNameEnum.DRAFTS_FRAGMENT.getClassName())) {

            if (navigationScreenAction != null) {

                navigationScreenAction.onNavigationScreenOpen(getScreenResId());
            }
        }
    }

    @Override
    public void onObserve(ViewModelEventsEnum modelEvent, int value, Object object) {

        // The three-argument variant handles events the same way as the two-argument one.
        switch (modelEvent) {

            case ON_INVALID_AUTH_KEY:
                clearUserSession();
                break;
        }
    }

    /**
     * Empty hook run each time the drawer toggle is tapped, before the drawer opens.
     */
    public void logFbEventOpenSideMenu() {


    }

    public void profileSettingChanged() {

    }

    public void setFragmentStateListener(FragmentStateListener fragmentStateListener) {
        this.fragmentStateListener = fragmentStateListener;
    }

    @Override
    public void onFocusPressed(String key) {

    }

    @Override
    public void onReady(String ready) {

    }

    /**
     * Forwards to the listener set by setFragmentStateListener, not to this fragment's own
     * onReady.
     */
    public void callbackOnReady(String key) {

        if (this.fragmentStateListener != null) {

            this.fragmentStateListener.onReady(key);
        }
    }

    protected String getColoredSpanned(String text, String color) {
        // The arguments are inserted as they are; for example, text Hi and color #ff0000 give
        // <font color=#ff0000>Hi</font>.
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    /**
     * Each call dismisses any earlier dialog before replacing progressDialog.
     */
    public void showProgressDialog(Context context, String message, int style) {
        hideProgressDialog();
        // style is a theme resource id passed to the constructor; the dialog spins indefinitely
        // and is shown at once.
        progressDialog = new ProgressDialog(context, style);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Dismisses without clearing the reference, so later calls dismiss that same dialog again.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

}
