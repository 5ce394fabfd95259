/*
 * Shows a floor plan's images full screen in a swipeable pager, with a radio group that switches
 * every page between 2D images, 3D images and a live 3D model loaded into a WebView. initUI reads
 * the launch extras into fields and the view model, builds the pager adapter, wires the radio,
 * arrow and retry listeners, and then checks the starting radio button so the listener sets up the
 * first view. mSliderCurrentPosition is shared by the page listener, the arrows, the title counter
 * and the live model loader. finish returns the current page and view type to the caller.
 */
package com.talrinia.browselisting.floorplan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.ActivityFloorPlanFullImageBinding;
import com.talrinia.browselisting.detail.events.LinkedFloorPlanViewTypeEvent;
import com.talrinia.browselisting.floorplan.ui.adapter.FloorPlanImageViewPagerAdapter;
import com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.ErrorResponse;
import com.talrinia.common.model.FloorPlan;
import com.talrinia.common.model.FloorPlanImage;
import com.talrinia.common.model.FloorPlanModel;

public class FloorPlanFullImageActivity  extends BaseActivity<FloorPlanViewModel, ActivityFloorPlanFullImageBinding> {
    /**
     * Extra keys for the launch intent; the pager position and view type keys are also used for
     * the result intent built in finish, so callers can read them.
     */
    private static final String EXTRA_FLOOR_PLAN = "floor_plan_obj";
    private static final String EXTRA_FLOOR_PLAN_TITLE = "floor_plan_title";
    public static final String EXTRA_FLOOR_PLAN_VIEW_TYPE = "floor_plan_view_tpye";
    public static final String EXTRA_PAGER_POSITION = "view_pager_position";
    private static final String EXTRA_FLOOR_PLAN_2D_ONLY = "floor_plan_2d_only";
    public static final String EXTRA_IS_FROM_RAIL = "is_from_rail";

    protected FloorPlan mFloorPlan;
    private FloorPlanImageViewPagerAdapter mImageAdapter;
    /**
     * Index of the page last selected; it also picks which entry of the floor plan's model list
     * the live view loads.
     */
    private int mSliderCurrentPosition = 0;

    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_FLOOR_PLAN_DETAIL.getValue();
    }

    @Override
    public Class<FloorPlanViewModel> getViewModel() {
        return FloorPlanViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_floor_plan_full_image;
    }

    public void onBackButtonPressed(View view){
        onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is bound before initUI so layout expressions have it when the views are
        // configured.
        binding.setVm(viewModel);
        initUI();
    }

    private void initUI() {
        ViewCompat.setTransitionName(binding.imageViewPager, getString(R.string.STR_FLOOR_PLAN_FULL_IMAGE_TRANSITION_NAME));
        getWindow().setSharedElementEnterTransition(new ChangeBounds().setDuration(200L));

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(EXTRA_FLOOR_PLAN))
                mFloorPlan = intent.getParcelableExtra(EXTRA_FLOOR_PLAN);

            if (intent.hasExtra(EXTRA_FLOOR_PLAN_TITLE)) {
                final String body = intent.getStringExtra(EXTRA_FLOOR_PLAN_TITLE);
                binding.tvFloorPlanTitle.setText(body);
            }
            // A missing extra defaults to "3d_live", but newIntent always puts this key, so a null
            // type passed there arrives as null and later falls through to the 3D button.
            if (intent.hasExtra(EXTRA_FLOOR_PLAN_VIEW_TYPE)) {
                viewModel.setFloorPlanViewType(intent.getStringExtra(EXTRA_FLOOR_PLAN_VIEW_TYPE));
            }else {
                viewModel.setFloorPlanViewType("3d_live");
            }
            if (intent.hasExtra(EXTRA_IS_FROM_RAIL)){
                viewModel.setFromRail(intent.getBooleanExtra(EXTRA_IS_FROM_RAIL,false));
            }
            if (intent.hasExtra(EXTRA_FLOOR_PLAN_2D_ONLY)){
                viewModel.setFloorPlan2DOnly(intent.getBooleanExtra(EXTRA_FLOOR_PLAN_2D_ONLY,false));
            }
            // Defaults to the first page when no position extra is given.
            mSliderCurrentPosition = intent.getIntExtra(EXTRA_PAGER_POSITION, 0);
        }
        binding.setIsRTL(viewModel.getPreferenceHandler().isRTL());

        // iframe web view
        binding.webViewFloorPlan.getSettings().setJavaScriptEnabled(true);
        binding.webViewFloorPlan.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webViewFloorPlan.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webViewFloorPlan.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.webViewFloorPlan.getSettings().setSupportZoom(true);
        // These settings are applied once here; set3dFloorPlanView only replaces the WebViewClient
        // and the loaded content on each call.
        binding.webViewFloorPlan.setWebChromeClient(new WebChromeClient());

        // Without a floor plan no adapter is created, so the radio listener and the initial check
        // are never set up and the page listener's null check skips all updates.
        if (mFloorPlan != null) {
            setFloorPlanVisibility();
            mImageAdapter = new FloorPlanImageViewPagerAdapter(getSupportFragmentManager(), mFloorPlan.getFloorPlanImage(), mFloorPlan.getFloorPlanModels(), true, viewModel.getFloorPlanViewType());
            // The addition runs before the string concatenation, so position 0 with four pages
            // gives "1 / 4".
            binding.tvTitle.setText(mSliderCurrentPosition + 1 + " / " + mImageAdapter.getCount());
            binding.imageViewPager.setAdapter(mImageAdapter);
            binding.imageViewPager.setCurrentItem(mSliderCurrentPosition);

            // Each branch posts the chosen type on the event bus and tells the adapter; only the
            // live branch retints the toolbar and loads the WebView, while the image branches hide
            // the arrows and the WebView.
            binding.rgPlanDimension.setOnCheckedChangeListener((radioGroup, i) -> {
                if (i == binding.rb2d.getId()) {
                EventBus.getDefault().post(new LinkedFloorPlanViewTypeEvent("2d_image"));
                mImageAdapter.setFloorPlanViewType("2d_image");
                binding.tvTitle.setText(mSliderCurrentPosition + 1 + " / " + mImageAdapter.getCount());
                binding.previousIb.setVisibility(View.GONE);
                binding.nextIb.setVisibility(View.GONE);
                binding.webViewFloorPlan.setVisibility(View.GONE);
                } else if (i == binding.rb3d.getId()) {
                EventBus.getDefault().post(new LinkedFloorPlanViewTypeEvent("3d_image"));
                mImageAdapter.setFloorPlanViewType("3d_image");
                binding.tvTitle.setText(mSliderCurrentPosition + 1 + " / " + mImageAdapter.getCount());
                binding.previousIb.setVisibility(View.GONE);
                binding.nextIb.setVisibility(View.GONE);
                binding.webViewFloorPlan.setVisibility(View.GONE);
                } else if (i == binding.rb3dLive.getId()) {
                    EventBus.getDefault().post(new LinkedFloorPlanViewTypeEvent("3d_live"));
                    setupToolbarElements("3d_live");
                    mImageAdapter.setFloorPlanViewType("3d_live");
                    binding.tvTitle.setText(mSliderCurrentPosition + 1 + " / " + mImageAdapter.getCount());
                    set3dFloorPlanView();
                }
                // Rebuilds the pages so they render with the view type just set on the adapter.
                mImageAdapter.notifyDataSetChanged();
            });
            // The listener is registered first so this check runs through it and configures the
            // starting mode; for example, "2d_image" checks rb_2d, while null or any unknown type
            // checks rb_3d.
            binding.rgPlanDimension.check("3d_live".equals(viewModel.getFloorPlanViewType()) ? R.id.rb_3d_live : "2d_image".equals(viewModel.getFloorPlanViewType()) ? R.id.rb_2d : R.id.rb_3d);
        }

        binding.imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The adapter field stays null when no floor plan was passed, so it is read once
                // into a local and checked.
                final FloorPlanImageViewPagerAdapter adapter = mImageAdapter;
                if (adapter != null) {
                    final int count = adapter.getCount();
                    binding.tvTitle.setText(String.valueOf(position + 1) + " / " + count);
                    mSliderCurrentPosition = position;
                    arrowVisibility(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Steps back only when a previous page exists, then reloads the live model for the page
        // now shown if the live mode is selected.
        binding.previousIb.setOnClickListener(view -> {
            if(binding.imageViewPager.getCurrentItem() - 1 > -1)
                binding.imageViewPager.setCurrentItem(binding.imageViewPager.getCurrentItem() - 1);
            if (binding.rgPlanDimension.getCheckedRadioButtonId() == R.id.rb_3d_live)
                set3dFloorPlanView();
        });

        // Steps forward only while the next index is below the page count; for example, with three
        // pages, index 1 moves to 2 but index 2 stays.
        binding.nextIb.setOnClickListener(view -> {
            if (binding.imageViewPager.getCurrentItem() + 1 < binding.imageViewPager.getAdapter().getCount())
                binding.imageViewPager.setCurrentItem(binding.imageViewPager.getCurrentItem() + 1);
            if (binding.rgPlanDimension.getCheckedRadioButtonId() == R.id.rb_3d_live)
                set3dFloorPlanView();
        });

        // Retry runs the whole live load again, which checks connectivity once more and either
        // loads the model or keeps the error view.
        binding.btnRetry.setOnClickListener(view -> {
            set3dFloorPlanView();
        });
    }

    /**
     * Every extra is always written, even when null; cls lets a subclass of this activity be
     * launched with the same extras.
     */
    public static Intent newIntent(Context context, FloorPlan floorPlan, int pagerPosition, String floorPlanViewType, String floorPlanTitle,boolean floorPlan2DOnly,boolean fromRail, Class<? extends FloorPlanFullImageActivity> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_FLOOR_PLAN, floorPlan);
        intent.putExtra(EXTRA_FLOOR_PLAN_TITLE, floorPlanTitle);
        intent.putExtra(EXTRA_PAGER_POSITION, pagerPosition);
        intent.putExtra(EXTRA_FLOOR_PLAN_VIEW_TYPE, floorPlanViewType);
        intent.putExtra(EXTRA_FLOOR_PLAN_2D_ONLY, floorPlan2DOnly);
        intent.putExtra(EXTRA_IS_FROM_RAIL, fromRail);
        return intent;
    }

    /**
     * Shows only the arrows that lead to an existing page: with three pages, position 0 shows only
     * next, position 2 only previous, position 1 both; with one page both stay hidden.
     */
    private void arrowVisibility(int position) {
        if (mImageAdapter != null) {
            if (position == 0) {
                binding.previousIb.setVisibility(View.GONE);
                binding.nextIb.setVisibility(mImageAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
            } else if (position == mImageAdapter.getCount() - 1) {
                binding.previousIb.setVisibility(mImageAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
                binding.nextIb.setVisibility(View.GONE);
            } else {
                binding.previousIb.setVisibility(View.VISIBLE);
                binding.nextIb.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Acts only while the live button is checked; online, it loads the model for
     * mSliderCurrentPosition, so the model list must hold an entry at that index, and offline it
     * swaps the content for the no-connection error.
     */
    private void set3dFloorPlanView() {
        if (binding.rgPlanDimension.getCheckedRadioButtonId() == R.id.rb_3d_live) {
            if (viewModel.isConnectedToInternet()) {
                binding.webViewFloorPlan.setVisibility(View.VISIBLE);
                showProgress();
                // The model URL is built from the external ID of the model at the current page
                // index, so models are expected in the same order as the pages.
                String modelUrl = "https://sketchfab.com/models/"
                        + ((FloorPlanModel) mFloorPlan.getFloorPlanModels().get(mSliderCurrentPosition)).getExternalID()
                        + "/embed?&ui_stop=0&ui_infos=0&ui_controls=0&ui_color=28B16D";
                // Wraps the model URL in a full-screen iframe inside a minimal HTML page that also
                // loads the viewer script; the page is loaded as inline data.
                String myVideo = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0\"><script type=\"text/javascript\" src=\"https://static.sketchfab.com/api/sketchfab-viewer-1.7.0.js\"></script></head><body> <div style=\"margin:0; padding:0; left:0; right:0; position: absolute;top: 0;bottom: 0; width: 100%;height: 100%;\"><iframe style=\"margin:0 0 0 0; padding:0 0 0 0; width:100%; height:100%;\" id=\"calling\" frameborder='0' src= \""
                        + modelUrl + "\" frameborder=\"0\" ></iframe></div></body> </html>";
                // A new client is set on every load so the progress shown just above is hidden
                // once this page finishes loading.
                binding.webViewFloorPlan.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        hideProgress();
                    }
                });

                binding.webViewFloorPlan.loadData(myVideo, "text/html", "UTF-8");
                // Once loading starts, the controls and swiping are restored and the floor plan
                // title and error view are hidden.
                setVisibilityOnNoInternet(View.VISIBLE);
                enableDisableViewPagerSwipe(true);
                setVisibilityTitle(View.GONE);
                binding.contentError.setVisibility(View.GONE);
            } else {
                // Offline, the error response is stored in the view model for the error layout,
                // the controls are hidden and swiping is blocked until a retry succeeds.
                viewModel.setErrorResponse(new ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build());
                binding.contentError.setVisibility(View.VISIBLE);
                setVisibilityOnNoInternet(View.GONE);
                setVisibilityTitle(View.GONE);
                enableDisableViewPagerSwipe(false);
            }
        }
    }

    private void setFloorPlanVisibility() {
        // In 2D-only mode the whole radio group is hidden, whatever the buttons below decide.
        binding.rgPlanDimension.setVisibility(viewModel.isFloorPlan2DOnly() ? View.GONE : View.VISIBLE);
        // The live button is shown when the remote flag is on and the model list is present and
        // non-empty; a null or empty list hides it.
        if (viewModel.firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live") && (mFloorPlan.getFloorPlanModels() != null && !mFloorPlan.getFloorPlanModels().isEmpty())) {
            binding.rb3dLive.setVisibility(View.VISIBLE);
        } else {
            binding.rb3dLive.setVisibility(View.GONE);
        }
        // The 2D or 3D button shows only if at least one image has that dimension with a non-zero
        // ID; for example, images with a 2D ID of 5 and a 3D ID of 0 show 2D and hide 3D.
        if (mFloorPlan.getFloorPlanImage() != null) {
            boolean is2DAvailable = false, is3DAvailable = false;
            for (FloorPlanImage floorPlanImage : mFloorPlan.getFloorPlanImage()) {
                if (floorPlanImage.getImage2D() != null && floorPlanImage.getImage2D().getId() != 0)
                    is2DAvailable = true;
                if (floorPlanImage.getImage3D() != null && floorPlanImage.getImage3D().getId() != 0)
                    is3DAvailable = true;
            }
            binding.rb2d.setVisibility(is2DAvailable ? View.VISIBLE : View.GONE);
            binding.rb3d.setVisibility(is3DAvailable ? View.VISIBLE : View.GONE);
        }else {
            binding.rb2d.setVisibility(View.GONE);
            binding.rb3d.setVisibility(View.GONE);
        }
    }

    /**
     * A touch listener that returns true consumes every touch so the pager cannot be swiped;
     * clearing it restores normal swiping.
     */
    public void enableDisableViewPagerSwipe(boolean isEnable) {
        if (isEnable) {
            binding.imageViewPager.setOnTouchListener(null);
        } else {
            binding.imageViewPager.setOnTouchListener((v, event) -> true);
        }
    }

    @Override
    public void finish() {
        // The result carries the page now shown and the view model's view type, so the calling
        // screen can resume at the same page.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PAGER_POSITION, binding.imageViewPager.getCurrentItem());
        intent.putExtra(EXTRA_FLOOR_PLAN_VIEW_TYPE, viewModel.getFloorPlanViewType());
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Showing the controls defers the arrows to arrowVisibility, so only arrows with a page behind
     * them appear; any other status hides both arrows outright.
     */
    public void setVisibilityOnNoInternet(int visibilityStatus) {
        binding.rgPlanDimension.setVisibility(visibilityStatus);
        if (visibilityStatus == View.VISIBLE) {
            arrowVisibility(mSliderCurrentPosition);
        } else {
            binding.nextIb.setVisibility(visibilityStatus);
            binding.previousIb.setVisibility(visibilityStatus);
        }
        binding.tvTitle.setVisibility(visibilityStatus);
        binding.tvBg.setVisibility(visibilityStatus);
    }

    public void setVisibilityTitle(int status) {
        binding.tvFloorPlanTitle.setVisibility(status);
    }

    /**
     * The image types use dark tints and hide the toolbar backing, arrows and WebView; the live
     * type shows the backing with white tints, and its arrows depend on connectivity. Any other
     * string leaves the toolbar unchanged.
     */
    public void setupToolbarElements(String viewType) {
        switch (viewType) {
            case "2d_image":
            case "3d_image":
                binding.btnBg.setVisibility(View.GONE);
                binding.ibBack.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.text_color_6)));
                binding.tvBg.setVisibility(View.GONE);
                binding.tvTitle.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.text_color_6)));
                binding.previousIb.setVisibility(View.GONE);
                binding.nextIb.setVisibility(View.GONE);
                binding.webViewFloorPlan.setVisibility(View.GONE);

                break;
            case "3d_live":
                binding.btnBg.setVisibility(View.VISIBLE);
                binding.tvBg.setVisibility(View.VISIBLE);
                if (viewModel.isConnectedToInternet()) {
                    arrowVisibility(mSliderCurrentPosition);
                }else {
                    setVisibilityOnNoInternet(View.GONE);
                }
                binding.tvTitle.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                binding.ibBack.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

                break;
        }
    }
}
