/*
 * Shows a property's photos, virtual tours and videos full screen, taken from intent extras, and
 * returns the last viewed index to the caller. onCreate sets the window flags, finds the views and
 * lead buttons, then hands a saved or default position to initUI. initUI reads the extras and
 * builds one of three galleries: the legacy pager with arrow buttons, a snapping horizontal rail
 * when rail offer detail is on and the launch is for photos, or a ViewPager2 built by a subclass
 * hook. Pager listeners keep pagerPosition current, and the rail's snap listener and media-type
 * radio group keep mediaPosition current. onBackPressed returns one of these two values, and
 * onSaveInstanceState saves it.
 */
package com.talrinia.browselisting.detail.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.detail.events.RailImagePositionEvent;
import com.talrinia.browselisting.detail.events.UpdatePropertyLeadButtonsEvent;
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter;
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain;
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener;
import com.talrinia.browselisting.utils.LoopableLayout.LoopingLayoutManager;
import com.talrinia.browselisting.utils.SnapHelpers.SnapOnScrollListener;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.FirebaseEventsEnums;
import com.talrinia.common.enums.ImageLoadingPriortiesEnum;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.MediaModelEnum;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.Image;
import com.talrinia.common.model.MediaModel;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.VideoModel;
import com.talrinia.common.model.VirtualTourModel;
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter;
import com.talrinia.common.ui.PhotoAndVideoSliderAdapterRevision1;
import com.talrinia.common.ui.VideoWebViewPager;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.DisplayUtils;
import com.talrinia.common.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

/**
 * VM is bounded by ImageSliderViewModelBase. The class acts as the click and YouTube callback
 * target for both slider adapter versions and the rail adapter. Several protected methods here are
 * empty hooks that a subclass fills in, such as the video and tour openers, the revision-1 pager
 * builder and the lead click listener.
 */
public class ImageSliderActivity<VM extends ImageSliderViewModelBase> extends BaseActivity<VM, ViewDataBinding>
        implements View.OnClickListener, PhotoAndVideoSliderAdapter.OnClickListener, PhotoAndVideoSliderAdapterRevision1.YoutubeVideoCallBack, PhotoAndVideoSliderAdapterRevision1.OnClickListener , ImagesRailAdapter.OnClickListener {

    /**
     * Tag for the Logger call in initUI's catch block.
     */
    private static final String TAG = ImageSliderActivity.class.getName();

    /**
     * Current position of the slider, to restore after orientation change.
     */
    private static final String SLIDER_CURRENT_POSITION = "slider-current-position";

    /**
     * Read in populateImageSliderRecyclerData. A non-empty value replaces the text of the photos
     * radio button.
     */
    public static final String CUSTOM_TITLE = "custom_title";
    /**
     * Read as a Serializable and cast to ImageLoadingPriortiesEnum for the ImagesRailAdapter. An
     * absent extra gives null.
     */
    public static final String CUSTOM_IMAGE_PRIORITY= "custom_image_priority";

    /**
     * Serves two purposes: it carries the starting index in the launch intent, and it carries the
     * final index in the result intent set by onBackPressed.
     */
    public static final String MEDIAPOSITION = "AdapterPosition";

    /**
     * Key for an ArrayList of parcelable Image items. A missing key becomes an empty list in
     * initUI.
     */
    public static final String IMAGES = "images";

    /**
     * Key for the parcelable VideoModel list. A missing key becomes an empty list.
     */
    public static final String VIDEOS = "videos";

    /**
     * Key for the parcelable VirtualTourModel list. A missing key becomes an empty list.
     */
    public static final String VIRTUAL_TOURS = "virtual_tours";

    /**
     * When true, initUI turns off pager swiping and skips the rail.
     */
    public static final String IS_VIRTUAL_360 = "is_virtual_360";

    /**
     * Sets isVideo. PLAY_VIDEO is read afterwards and wins when both keys are present.
     */
    public static final String IS_VIDEO = "is_video";

    /**
     * Chooses the close icon and a black toolbar over the transparent back-arrow style. Rail mode
     * forces it to true.
     */
    public static final String IS_SHOW_CLOSE_BUTTON = "is_show_close_button";

    /**
     * When true, dispatchTouchEvent bypasses the swipe-down-to-close detector.
     */
    public static final String IS_FROM_PROJECTS = "is_from_projects";

    /**
     * Parcelable PropertyInfo. Lead buttons, analytics and video or tour opening all skip their
     * work when it is absent.
     */
    public static final String PROPERTY_INFO = "property_info";

    /**
     * Sets both isVideo and isPlayVideo, so the pager starts on a video through setVideoPosition.
     */
    public static final String PLAY_VIDEO = "play_video";

    /**
     * Parcelable PropertySearchQueryModel kept in searchQueryModel. This class does not read it
     * again.
     */
    public static final String SEARCH_QUERY_MODEL = "property-search-query-model";

    /**
     * When true, onBackPressed returns mediaPosition rather than pagerPosition.
     */
    public static final String OPEN_FULL_SCREEN = "open_full_screen";

    /**
     * The lead buttons stay hidden unless this is true and the screen is portrait.
     */
    public static final String IS_SHOW_LEAD_BUTTONS = "is-show-lead-buttons";

    /**
     * Passed unchanged to both slider adapters and the rail adapter.
     */
    public static final String IS_LOAD_TOBLERONE_IMAGES = "is-load-toblerone-images";

    /**
     * Used only when the resource boolean is_photo_adapter_revision_1 is true. onClick steps it
     * together with the legacy pager.
     */
    protected ViewPager2 viewPagerSliderRevision1;

    /**
     * Legacy pager, looked up again in initUI. Its paging can be switched off for virtual tours.
     */
    protected VideoWebViewPager viewPagerSlider;
    private VideoWebViewPager videoWebViewPager;
    /**
     * Container moved and re-constrained by shrinkViewPager and expandViewPager. Its layout params
     * must be RelativeLayout.LayoutParams, or the casts there fail.
     */
    protected ConstraintLayout  viewPagerConstraint;
    /**
     * When true, the slider is moved to the video position on start.
     *
     * @see ImageSliderActivity#PLAY_VIDEO
     */
    protected boolean isPlayVideo = false;

    /**
     * Read in dispatchTouchEvent to bypass the swipe detector.
     */
    protected boolean isFromProject = false;

    /**
     * Virtual tour mode. It turns off paging and the rail, and affects whether the title is shown.
     */
    protected boolean isVirtual360 = false;

    /**
     * Video mode. It is set from IS_VIDEO or PLAY_VIDEO and passed to the adapter as
     * setShouldPlayVideo.
     */
    protected boolean isVideo = false;

    /**
     * Set to true by shrinkViewPager. onVideoClosed expands only when it is set.
     */
    private boolean isShrinked = false;

    private boolean openFullScreen = false;

    /**
     * Sentinel meaning "no saved position". initUI replaces it with mediaPosition before using it.
     */
    protected static final int SLIDER_DEFAULT_POSITION = -1;

    /**
     * Created only inside initUI's extras branch. viewPagerCallBack, setVideoPosition and the page
     * listener read it.
     */
    private PhotoAndVideoSliderAdapter mySliderPagerAdapter;

    /**
     * addViewPagerRevision1Listener reads its item count, so a subclass must assign it before
     * calling that method.
     */
    protected PhotoAndVideoSliderAdapterRevision1 mySliderPagerAdapterRevision1;

    /**
     * Media position selected within images, videos or virtual tours.
     */
    protected int mediaPosition = 0;

    /**
     * Current position of the image slider.
     */
    int pagerPosition;
    /**
     * Found only in populateImageSliderRecyclerData when mediaTypesRg exists.
     * updateRadioButtonFont dereferences all three, so it only works after that setup.
     */
    private RadioButton photoRb, videoRb, virtual360Rb;

    /**
     * Loaded in onCreate before any radio button or title styling uses it.
     */
    private Typeface radioButtonFont;
    private RelativeLayout loaderView;
    private View bgLoader;


    // Media type selector (photos, videos, virtual tours)
    private RadioGroup mediaTypesRg;


    /**
     * Cleared just before the snap listener checks a radio button in code, so the checked-change
     * listener skips its jump to the group start. The listener sets it back to true after every
     * callback.
     */
    boolean isMediaTypedRgCheckedByUser = true;


    /**
     * Horizontal rail of media used in rail mode. onCreate's shared-element callback reads its
     * layout manager when mapping the returning view.
     */
    protected RecyclerView rvMediaRail;

    /**
     * Holds one flat list: images first, then virtual tours, then videos.
     */
    private ImagesRailAdapter imagesRailAdapter;

    /**
     * Makes the snap listener drop its first notification and keep the mediaPosition set during
     * setup.
     */
    boolean initScroll = true;

    /**
     * Shared by shrinkViewPager and expandViewPager. Each call clones the current layout into it,
     * which replaces anything stored earlier.
     */
    private ConstraintSet constraintSet =new ConstraintSet();
    /**
     * Rail mode forces it to true in initUI. onBackPressed also uses it to choose the slide-down
     * exit animation.
     */
    protected boolean isShowCloseButton;
    protected Toolbar toolbar;
    private ImageView btnBack;
    protected AppCompatTextView tvTitle;
    /**
     * Container that initLeadButtons fills with leadButtonsView. initUI hides both when leads are
     * not wanted.
     */
    protected LinearLayout llLeadsButtons;
    /**
     * May be null. Gallery clicks, swipe analytics and the lead button update event all skip their
     * work in that case.
     */
    protected PropertyInfo mPropertyInfo;
    protected PropertySearchQueryModel searchQueryModel;
    /**
     * Read from IS_LOAD_TOBLERONE_IMAGES and passed to every adapter this class creates.
     */
    boolean isToblerOneImagesEnabled= false;

    /**
     * Names the screen for analytics with a fixed page enum value.
     */
    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_PROPERTY_FULL_IMAGE_VIEW.getValue();
    }
    public boolean isFromRecommended = false;
    // Detects a downward swipe to close the screen
    private GestureDetector swipeDetector;

    /**
     * Fling listener for swipe-down-to-close. Example: a fling from (300,100) to (350,450) gives
     * xDistance 50 and yDistance 350; the finger moved down, 350 > 200 and 350 > 100, so it
     * returns true.
     */
    class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Without both events no distance can be measured, so the fling is not claimed.
            if (e1 != null && e2 != null) {
                int xDistance = (int) Math.abs(e1.getX() - e2.getX());
                int yDistance = (int) Math.abs(e1.getY() - e2.getY());
                boolean isDown = (e1.getY() - e2.getY()) < 0;
                // Horizontal travel over 200 px rules out a close gesture, whatever the vertical
                // travel.
                if (xDistance > 200) {
                    return false;
                }
                // The vertical travel must go downward, exceed 200 px, and be more than twice the
                // horizontal travel.
                if (isDown && yDistance > 200 && yDistance > (2 * xDistance)) {
                    return true;
                }
            }
            return false;
        }
    }
    /**
     * swipeDetector is created only in populateImageSliderRecyclerData, so swipe-down closing
     * works only in rail mode. Each touch event goes to the detector before normal dispatch. A
     * recognised fling consumes the event and runs onBackPressed, so the result intent is still
     * set.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeDetector != null && !isFromProject) {
            if (swipeDetector.onTouchEvent(ev)) {
                // If a downward swipe is detected, close the activity
                onBackPressed();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected LeadsButtonViewMain leadButtonsView;
    /**
     * The order of steps matters. The window flags and transition setup come first, then the font,
     * then initializeView, which must find the toolbar, arrows and lead buttons before initUI uses
     * them. startingPosition is recorded before initUI runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int ui = this.getResources().getConfiguration().orientation;
        // Full-screen window in landscape. The flag is cleared explicitly in portrait because the
        // activity may be recreated after a rotation.
        if (ui == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (viewModel.isRailOfferDetailEnabled()) {
            // The enter transition waits until initUI posts startPostponedEnterTransition on the
            // rail, so the shared image has been laid out before the animation starts.
            ActivityCompat.postponeEnterTransition(this);
            // When finishing and returning, if the user is no longer on the starting item, the
            // shared element is remapped to the rail view now shown. Example: started at 2 and now
            // at 5, so names becomes ["rail_media_5"], mapped to that item's placeholder image
            // view.
            ActivityCompat.setEnterSharedElementCallback(this, new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    if (isReturning && rvMediaRail.getLayoutManager() != null) {
                        // findViewByPosition returns null when the item is not laid out. The
                        // default mapping is then left unchanged.
                        View selectedImageView = rvMediaRail.getLayoutManager().findViewByPosition(mediaPosition);
                        if (selectedImageView != null) {
                            View imageView = selectedImageView.findViewById(R.id.iv_placeholder_Gallery);
                            if (startingPosition != mediaPosition) {
                                names.clear();
                                names.add("rail_media_" + mediaPosition);
                                sharedElements.clear();
                                sharedElements.put("rail_media_" + mediaPosition,imageView);
                            }
                        }
                    }
                }
            });
            // A black status bar for rail mode; isStatusBarContentLight answers to match it.
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        radioButtonFont = ResourcesCompat.getFont(this, R.font.empg_regular);
        initializeView();
        // Compared with mediaPosition in the shared-element callback to decide whether a remap is
        // needed.
        startingPosition = getIntent().getIntExtra(MEDIAPOSITION, 0);
        // A saved position restores the item after recreation. Otherwise -1 tells initUI to fall
        // back to the intent's MEDIAPOSITION.
        if (savedInstanceState != null && savedInstanceState.containsKey(SLIDER_CURRENT_POSITION)) {
            initUI(savedInstanceState.getInt(SLIDER_CURRENT_POSITION, SLIDER_DEFAULT_POSITION));
        } else {
            initUI(SLIDER_DEFAULT_POSITION);
        }


    }
    /**
     * Only looks up views and wires the back button. It also runs initLeadButtons, so
     * leadButtonsView exists before initUI hides or binds it.
     */
    private void initializeView() {
        videoWebViewPager = findViewById(R.id.viewPager);
        btnNext = findViewById(R.id.next_ib);
        btnPrev = findViewById(R.id.previous_ib);
        toolbar = findViewById(R.id.layout_toolbar);
        loaderView = findViewById(R.id.loader);
        bgLoader = findViewById(R.id.bgLoader);
        mediaTypesRg = findViewById(R.id.media_type);
        btnBack = toolbar.findViewById(R.id.ib_back);
        // Goes through onBackPressed so the result intent is always set.
        btnBack.setOnClickListener(v -> onBackPressed());
        tvTitle = toolbar.findViewById(R.id.tv_title);
        initLeadButtons();
    }

    /**
     * Initializing the slider with photos, videos and virtual tours.
     *
     * @param position Defines the current position of the view
     */
    private void initUI(int position) {
        // Any exception during setup is caught and logged. The statements after the throwing one
        // are skipped, but the activity stays open.
        try {
            viewPagerSlider = findViewById(R.id.viewPager);
            viewPagerSliderRevision1 = findViewById(R.id.viewPagerRevision1);
            viewPagerConstraint= findViewById(R.id.viewPager_constraint);
            ArrayList<Image> images = null;
            ArrayList<VideoModel> videos = null;
            ArrayList<VirtualTourModel> virtualTours = null;
            // With no extras, the three lists stay null and the whole gallery build block below is
            // skipped.
            Bundle extras = this.getIntent().getExtras();

            findViewById(R.id.next_ib).setOnClickListener(this);
            findViewById(R.id.previous_ib).setOnClickListener(this);

            if (extras != null) {
                isShowCloseButton = extras.getBoolean(IS_SHOW_CLOSE_BUTTON);
                isFromProject = extras.getBoolean(IS_FROM_PROJECTS);
                // Rail mode always uses the close-button style, whatever the extra says.
                if(viewModel.isRailOfferDetailEnabled()){
                    isShowCloseButton = true;
                }
                if (extras.containsKey(IS_VIRTUAL_360)) {
                    isVirtual360 = extras.getBoolean(IS_VIRTUAL_360);
                }

                if (extras.containsKey(IS_VIDEO)) {
                    isVideo = extras.getBoolean(IS_VIDEO);
                }
                // Read after IS_VIDEO, so PLAY_VIDEO decides isVideo when both keys are given.
                if (extras.containsKey(PLAY_VIDEO)) {
                    isVideo = extras.getBoolean(PLAY_VIDEO);
                }
                mPropertyInfo = extras.containsKey(PROPERTY_INFO) ? (PropertyInfo) extras.getParcelable(PROPERTY_INFO) : null;
                searchQueryModel = extras.containsKey(SEARCH_QUERY_MODEL) ? (PropertySearchQueryModel) extras.getParcelable(SEARCH_QUERY_MODEL) : null;
                mediaPosition = extras.containsKey(MEDIAPOSITION) ? extras.getInt(MEDIAPOSITION) : 0;
                openFullScreen = extras.containsKey(OPEN_FULL_SCREEN) ? extras.getBoolean(OPEN_FULL_SCREEN) : false;
                isPlayVideo = extras.containsKey(PLAY_VIDEO) ? extras.getBoolean(PLAY_VIDEO) : false;
                boolean isLeadButtonsVisible = extras.getBoolean(IS_SHOW_LEAD_BUTTONS,false);
                isToblerOneImagesEnabled = extras.getBoolean(IS_LOAD_TOBLERONE_IMAGES,false);

                // The buttons hide when not requested, in landscape, or when details exist but the
                // property is inactive. Because of short-circuit evaluation, mPropertyInfo is
                // dereferenced only when the first two tests fail; a null value at that point
                // throws into the catch below.
                if (!isLeadButtonsVisible || DisplayUtils.getScreenOrientation(this) == android.content.res.Configuration.ORIENTATION_LANDSCAPE || (mPropertyInfo.isDetailAvailable() && !mPropertyInfo.isActiveProperty())) {
                    llLeadsButtons.setVisibility(View.GONE);
                    leadButtonsView.setVisibility(View.GONE);
                }

                // A missing key gives an empty list rather than null, so the adapters always
                // receive lists.
                images = extras.containsKey(IMAGES) ? extras.getParcelableArrayList(IMAGES) : new ArrayList<>();
                videos = extras.containsKey(VIDEOS) ? extras.getParcelableArrayList(VIDEOS) : new ArrayList<>();
                virtualTours = extras.containsKey(VIRTUAL_TOURS) ? extras.getParcelableArrayList(VIRTUAL_TOURS) : new ArrayList<>();

            }
            // The resource boolean chooses the legacy pager path or the subclass's ViewPager2
            // path.
            if (!getResources().getBoolean(R.bool.is_photo_adapter_revision_1)) {
                viewPagerSlider.setVisibility(View.VISIBLE);
                viewPagerSliderRevision1.setVisibility(View.GONE);
                rvMediaRail = findViewById(R.id.images_rv);
                if(viewModel.isRailOfferDetailEnabled()) {
                    // Posted so the postponed transition starts after the rail's pending layout
                    // pass.
                    rvMediaRail.post(this::startPostponedEnterTransition);
                }
                if (extras != null) {


                    // The pager does not swipe between pages in virtual tour mode.
                    viewPagerSlider.setPagingEnabled(!isVirtual360);
                    //Post event for updating buttons for lead or whatsapp
                    if (mPropertyInfo != null) {
                        // Posted to the pager's message queue, so the event goes out after this
                        // setup finishes. The event carries the property so its subscribers can
                        // update the lead and messaging buttons.
                        viewPagerSlider.post(() -> EventBus.getDefault().post(new UpdatePropertyLeadButtonsEvent(mPropertyInfo)));
                    }
                    // With no saved position, start at the MEDIAPOSITION from the intent, which
                    // defaults to 0.
                    if (position == SLIDER_DEFAULT_POSITION)
                        position = mediaPosition;
                    //use the rail view when rail offer detail is enabled
                    if (viewModel.isRailOfferDetailEnabled() && !isVirtual360 && !isVideo) {
                        populateImageSliderRecyclerData(images, videos, virtualTours, position);

                    }
                    // Hides the counter when the tour or video being shown is the only one.
                    // Example: isVirtual360 with one tour gives no "1 / 1" title.
                    if ((isVirtual360 || isVideo) && ((isVirtual360 && virtualTours!=null &&  virtualTours.size() <= 1) || (isVideo && videos!=null && videos.size() <= 1))) {
                        tvTitle.setVisibility(View.GONE);
                    }
                    // Shows the counter whenever video mode is on without tour mode, which
                    // overrides the hide above for that case.
                    if (!isVirtual360 && isVideo) {
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                    // The pager adapter is built even in rail mode. Its count then still drives
                    // the arrow check below, although populateImageSliderRecyclerData has hidden
                    // the pager.
                    mySliderPagerAdapter = new PhotoAndVideoSliderAdapter(this, videos, images, virtualTours, true, true, this, null, viewModel.getNetworkUtils() ,isToblerOneImagesEnabled, false,0);
                    mySliderPagerAdapter.setShouldPlayVirtual360(isVirtual360);
                    mySliderPagerAdapter.setShouldPlayVideo(isVideo);
                    // Lets the adapter ask which page the pager currently shows.
                    mySliderPagerAdapter.setViewPagerCallBack(viewPagerCallBack);
                    viewPagerSlider.setAdapter(mySliderPagerAdapter);
                    // Does the same work as onItemClick: with a property present, tours and videos
                    // go to the subclass hooks, and images are ignored.
                    mySliderPagerAdapter.setGalleryClickCallBack((adapterPosition, mediaModelEnum) -> {
                        PropertyInfo propertyInfo = mPropertyInfo;
                        if (propertyInfo == null) {
                            return;
                        }
                        if (mediaModelEnum == MediaModelEnum.VIRTUAL_360) {
                            openVirtual360View(propertyInfo, adapterPosition);
                        } else if (mediaModelEnum == MediaModelEnum.VIDEO) {
                            openVideoView(propertyInfo, adapterPosition);
                        }
                    });

                    if (tvTitle != null) {
                        // The counter is 1-based. Example: position 0 of 8 items shows "1 / 8".
                        tvTitle.setText(String.format("%s / %s", (position + 1), mySliderPagerAdapter.getCount()));
                    }

                    // The item count is captured once here. The listener below keeps comparing
                    // against this value.
                    int totalSize = mySliderPagerAdapter.getCount();
                    viewPagerSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int pagerPosition, float positionOffset, int positionOffsetPixels) {
                            // Updates pagerPosition on every scroll frame, so it follows the page
                            // being dragged and not only settled pages. In rail mode the arrow
                            // tint is left alone during scrolling.
                            ImageSliderActivity.this.pagerPosition = pagerPosition;
                            if (!viewModel.isRailOfferDetailEnabled()) {
                                setEnableDisable(pagerPosition, totalSize);
                            }
                        }

                        @Override
                        public void onPageSelected(int pagerPosition) {
                            ImageSliderActivity.this.pagerPosition = pagerPosition;
                            // On a settled page, the arrows are retinted and the counter is
                            // refreshed. A swipe event is logged when the index lies within the
                            // media list and a property is known.
                            setEnableDisable(pagerPosition, totalSize);

                            if (mySliderPagerAdapter != null) {
                                tvTitle.setText(String.format("%s / %s", pagerPosition + 1, mySliderPagerAdapter.getCount()));
                                if (mySliderPagerAdapter.getMediaList().size() > pagerPosition && mPropertyInfo != null) {
                                    //send gallery swipe click event firebase
                                    viewModel.logGallerySwipeClickEvent(FirebaseEventsEnums.EVENT_GALLERY_SWIPE.getValue(), mPropertyInfo, pagerPosition, mySliderPagerAdapter.getImageType(mySliderPagerAdapter.getMediaList().get(pagerPosition)));
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // The starting item is chosen by priority: the video position when PLAY_VIDEO
                    // was set, then the rail scroll in rail mode, otherwise the pager page.
                    if (isPlayVideo) {
                        setVideoPosition(mediaPosition);
                    } else if (viewModel.isRailOfferDetailEnabled()) {
                        rvMediaRail.scrollToPosition(mediaPosition);
                    } else {
                        viewPagerSlider.setCurrentItem(position);
                    }
                }
                // With one or no items there is nowhere to step, so both arrows are hidden.
                if (mySliderPagerAdapter.getCount() <= 1) {
                    btnPrev.setVisibility(View.GONE);
                    btnNext.setVisibility(View.GONE);
                }
            } else if (getResources().getBoolean(R.bool.is_photo_adapter_revision_1)) {
                // Hands off to the subclass hook. Virtual tours are not passed to it.
                initPhotoAndVideoSliderRevision1(position, images, videos);
            }
            // mutate gives this toolbar its own copy of the background drawable, so the alpha
            // change below does not affect other views sharing the drawable.
            toolbar.getBackground().mutate();
            // Without the close button, the toolbar is fully transparent with a white back arrow.
            // With it, landscape shows the counter as a padded black rounded pill on a bare
            // toolbar, portrait uses a solid black toolbar, and the icon becomes a close icon.
            if (!isShowCloseButton) {
                toolbar.getBackground().setAlpha(0);
                btnBack.setImageResource(R.drawable.ic_back_white);
            } else {
                if (DisplayUtils.getScreenOrientation(this) == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                    toolbar.setBackground(null);
                    tvTitle.setPadding((int) getResources().getDimension(R.dimen._5sdp), (int) getResources().getDimension(R.dimen._2sdp), (int) getResources().getDimension(R.dimen._5sdp), (int) getResources().getDimension(R.dimen._2sdp));
                    tvTitle.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.black_round_bg));
                } else {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.black));
                }
                btnBack.setImageResource(R.drawable.ic_close_24);
            }
            // The action bar title is emptied because tvTitle shows the counter instead.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);

            getSupportActionBar().setTitle("");
            tvTitle.setTextColor(getResources().getColor(R.color.white));

            // Binding runs even when the buttons were hidden above.
            setLeadsButtonBinding(mPropertyInfo);
        } catch (Exception e) {
            Logger.e(TAG, "Error while initialize UI components and message =" + e.getMessage());
        }
    }

    /**
     * Empty in this class. A subclass builds the ViewPager2 and its adapter here, then may call
     * addViewPagerRevision1Listener.
     */
    protected void initPhotoAndVideoSliderRevision1(int position, List<Image> imagesRecyclerAdapter, ArrayList<VideoModel> videosModelsRecyclerAdapter) {
    }

    /**
     * Does for ViewPager2 what initUI's page-change listener does for the legacy pager. The item
     * count is captured once when this method runs.
     */
    protected void addViewPagerRevision1Listener() {
        int totalSizeRevision=mySliderPagerAdapterRevision1.getItemCount();
        viewPagerSliderRevision1.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int pagerPosition, float positionOffset, int positionOffsetPixels) {
                //Here [pagerPosition] returns current position
                ImageSliderActivity.this.pagerPosition = pagerPosition;
                if (!viewModel.isRailOfferDetailEnabled()){
                    setEnableDisable(pagerPosition, totalSizeRevision);
            }
            }

            @Override
            public void onPageSelected(int pagerPosition) {
                ImageSliderActivity.this.pagerPosition = pagerPosition;
                setEnableDisable(pagerPosition,totalSizeRevision);

                if (mySliderPagerAdapterRevision1 != null) {
                    tvTitle.setText(String.format("%s / %s", pagerPosition+1, mySliderPagerAdapterRevision1.getItemCount()));
                    // The extra check that the index is at least 0 keeps get() within bounds
                    // before the swipe is logged.
                    if (mySliderPagerAdapterRevision1.getMediaList().size() > pagerPosition && pagerPosition >= 0 && mPropertyInfo != null) {
                        //send gallery swipe click event firebase
                        viewModel.logGallerySwipeClickEvent(FirebaseEventsEnums.EVENT_GALLERY_SWIPE.getValue(), mPropertyInfo, pagerPosition, mySliderPagerAdapterRevision1.getImageType(mySliderPagerAdapterRevision1.getMediaList().get(pagerPosition)));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {



            }
        });
    }

    /**
     * The arrows are only tinted, never disabled: the dim colour marks an end and white marks a
     * possible step. Example: with size 5, position 0 dims prev and position 4 dims next; with
     * size 1 both are dimmed.
     */
    private void setEnableDisable(int pagerPosition, int size) {

        if (pagerPosition==0){
                btnPrev.setColorFilter(ContextCompat.getColor(this,  R.color.text_color_1));
            } else {
                btnPrev.setColorFilter(ContextCompat.getColor(this,  R.color.white));
            }

            if (pagerPosition==(size-1)) {
                btnNext.setColorFilter(ContextCompat.getColor(this,  R.color.text_color_1));
            } else{
                btnNext.setColorFilter(ContextCompat.getColor(this,  R.color.white));
            }
        }


    //update radio button font, make selected bold
    private void updateRadioButtonFont(RadioButton selectedRadioButton) {
        photoRb.setTypeface(radioButtonFont, selectedRadioButton == photoRb ? Typeface.BOLD : Typeface.NORMAL);
        videoRb.setTypeface(radioButtonFont, selectedRadioButton == videoRb ? Typeface.BOLD : Typeface.NORMAL);
        virtual360Rb.setTypeface(radioButtonFont, selectedRadioButton == virtual360Rb ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Rail mode always answers false, to go with the black status bar set in onCreate. Other modes
     * defer to the base activity.
     */
    @Override
    public boolean isStatusBarContentLight(int appearance) {
        if(viewModel.isRailOfferDetailEnabled())
        return false;
        else
            return super.isStatusBarContentLight(appearance);
    }


    /**
     * An unchecked cast. Subclasses that bind VM to a subtype need to override this to return
     * their own class.
     */
    @Override
    public Class<VM> getViewModel() {
        return (Class<VM>) ImageSliderViewModelBase.class;
    }

    /**
     * Only forwards to the base activity; this class handles no view model events itself.
     */
    @Override
    public void onObserve(ViewModelEventsEnum viewModelEventsEnum, Object o) {
        super.onObserve(viewModelEventsEnum, o);
    }

    /**
     * Orientation changes for youtube player.
     *
     * @param isFullScreen Defines if the theater mode is on or off.
     */
    @Override
    public void onOrientationChanged(boolean isFullScreen) {
        if (isFullScreen) {
            makeYoutubePlayerFullScreen();
        } else {
            revertYoutubePlayer();
        }
    }

    /**
     * Empty in this class, so entering full screen changes nothing unless a subclass overrides it.
     */
    public void makeYoutubePlayerFullScreen() {
    }

    /**
     * This method revert the youtube player to its original state.
     */
    public void revertYoutubePlayer() {
        // Locks the activity to portrait. The lock stays in place until something requests another
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_image_slider;
    }


    /**
     * Tapping an image does nothing, and with no property nothing opens at all.
     */
    @Override
    public void onItemClick(int position, MediaModelEnum mediaModelEnum, View v) {
        PropertyInfo propertyInfo = mPropertyInfo;
        if (propertyInfo == null)
            return;

        if (mediaModelEnum == MediaModelEnum.VIRTUAL_360) {
            openVirtual360View(propertyInfo, position);
        } else if (mediaModelEnum == MediaModelEnum.VIDEO) {
            openVideoView(propertyInfo, position);
        }
    }

    /**
     * Empty in this class; a subclass opens the tour viewer here.
     */
    protected void openVirtual360View(PropertyInfo propertyInfo, int position) {
        //do nothing
    }

    /**
     * Empty in this class; a subclass opens the video player here.
     */
    protected void openVideoView(PropertyInfo propertyInfo, int position) {
        //do nothing
    }

    /**
     * The flag is set before super so the shared-element callback sees it during the return
     * mapping.
     */
    @Override
    public void finishAfterTransition() {
        this.isReturning = true;
        super.finishAfterTransition();
    }

    /**
     * Back handling is done by onBackPressed. The false return leaves no further up-navigation to
     * the framework.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    /**
     * Takes a View so it can be used as a click handler. It routes to onBackPressed through
     * onSupportNavigateUp.
     */
    public void onBackButtonPressed(View v) {
        onSupportNavigateUp();
    }
    /**
     * The result holds mediaPosition when full-screen mode or the rail is in use, and
     * pagerPosition otherwise. The slide-down exit animation is applied after super, and only in
     * close-button style.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if(openFullScreen || viewModel.isRailOfferDetailEnabled()) {
            intent.putExtra(MEDIAPOSITION, mediaPosition);
        } else {
            intent.putExtra(MEDIAPOSITION, pagerPosition);
        }
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
        if(isShowCloseButton)
            overridePendingTransition(R.anim.slide_no_change, R.anim.slide_out_down);
    }

    /**
     * Both pagers are stepped, whichever one is visible. Each pager's setCurrentItem clamps the
     * index, so stepping past either end stays on the edge page.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.next_ib) {
            viewPagerSlider.setCurrentItem(viewPagerSlider.getCurrentItem() + 1, true);
            viewPagerSliderRevision1.setCurrentItem(viewPagerSliderRevision1.getCurrentItem() + 1, true);
        } else if (id == R.id.previous_ib) {
            viewPagerSlider.setCurrentItem(viewPagerSlider.getCurrentItem() - 1, true);
            viewPagerSliderRevision1.setCurrentItem(viewPagerSliderRevision1.getCurrentItem() - 1, true);
        }
    }

    /**
     * Saves whichever index onBackPressed would return for the current mode. onCreate passes it
     * back to initUI.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel.isRailOfferDetailEnabled()) {
            outState.putInt(SLIDER_CURRENT_POSITION, mediaPosition);
        } else {
            outState.putInt(SLIDER_CURRENT_POSITION, pagerPosition);
        }
    }

    /**
     * Update the position of videos inside the adapter
     *
     * @param mediaPosition
     */
    protected void setVideoPosition(int mediaPosition) {
        if (mySliderPagerAdapter != null) {
            List<MediaModel> mediaModelList = mySliderPagerAdapter.getMediaList();
            if (mediaModelList != null && mediaPosition != -1) {
                if (mediaModelList.get(mediaPosition) instanceof VideoModel) {
                    if (viewModel.isRailOfferDetailEnabled()) {
                        rvMediaRail.scrollToPosition(mediaPosition);
                    } else {
                        viewPagerSlider.setCurrentItem(mediaPosition);
                    }
                } else {
                    // If the last item is not a video, the loop does not run and the pager moves
                    // to the original index.
                    for (int i = mediaModelList.size() - 1; (i >= 0) && mediaModelList.get(i) instanceof VideoModel; i--) {
                        if (viewModel.isRailOfferDetailEnabled()) {
                            rvMediaRail.scrollToPosition(i);
                        } else {
                            viewPagerSlider.setCurrentItem(i);
                        }
                        mediaPosition = i;
                    }
                    if (!viewModel.isRailOfferDetailEnabled()) {
                        viewPagerSlider.setCurrentItem(mediaPosition);
                    }
                }
            }
        }
        // Uses the parameter, which hides the field of the same name, so the field keeps its old
        // value. The counter still shows the resolved index.
        tvTitle.setText(String.format("%s / %s", (mediaPosition + 1), mySliderPagerAdapter.getCount()));

    }

    /**
     * Update the position of videos inside the adapter Revision 1
     *
     * @param mediaPosition
     */
    protected void setVideoPositionRevision1(int mediaPosition) {
        if (mySliderPagerAdapterRevision1 != null) {
            List<MediaModel> mediaModelList = mySliderPagerAdapterRevision1.getMediaList();
            if (mediaModelList != null && mediaPosition != -1) {
                if (mediaModelList.get(mediaPosition) instanceof VideoModel) {
                    if (viewModel.isRailOfferDetailEnabled()) {
                        rvMediaRail.scrollToPosition(mediaPosition);
                    } else {
                        viewPagerSliderRevision1.setCurrentItem(mediaPosition,false);
                    }
                } else {
                    for (int i = mediaModelList.size() - 1; (i >= 0) && mediaModelList.get(i) instanceof VideoModel; i--) {
                        if (viewModel.isRailOfferDetailEnabled()) {
                            rvMediaRail.scrollToPosition(i);
                        } else {
                            viewPagerSliderRevision1.setCurrentItem(i,false);
                        }
                        mediaPosition = i;
                    }
                    if (!viewModel.isRailOfferDetailEnabled()) {
                        viewPagerSliderRevision1.setCurrentItem(mediaPosition,false);
                    }

                }
            }
        }
        tvTitle.setText(String.format("%s / %s", (mediaPosition + 1), mySliderPagerAdapterRevision1.getItemCount()));

    }


    /**
     * Shrink the view pager
     */
    public void shrinkViewPager() {
        isShrinked = true;
        if ((Configuration.getLanguageEnum(viewModel.getPreferenceHandler()) == LanguageEnum.PRIMARY_LANGUAGE)) {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPagerConstraint.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.layout_toolbar);
            viewPagerConstraint.setLayoutParams(layoutParams);
            ConstraintLayout constraintLayout = findViewById(R.id.viewPager_constraint);
            // clone replaces the constraint set's earlier contents with the current layout before
            // the new connections are made.
            constraintSet.clone(constraintLayout);
            constraintSet.connect(R.id.viewPagerRevision1, ConstraintSet.START, R.id.previous_ib, ConstraintSet.END,0);
            constraintSet.connect(R.id.viewPagerRevision1, ConstraintSet.END, R.id.next_ib, ConstraintSet.START,0);
            constraintSet.connect(R.id.viewPagerRevision1, ConstraintSet.BOTTOM, R.id.ll_lead_buttons, ConstraintSet.TOP,0);
            constraintSet.applyTo(constraintLayout);
        } else {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPagerConstraint.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.layout_toolbar);
            viewPagerConstraint.setLayoutParams(layoutParams);
            ConstraintLayout constraintLayout = findViewById(R.id.viewPager_constraint);
            constraintSet.clone(constraintLayout);
            constraintSet.connect(R.id.viewPagerRevision1, ConstraintSet.START, R.id.next_ib, ConstraintSet.END,0);
            constraintSet.connect(R.id.viewPagerRevision1, ConstraintSet.END, R.id.previous_ib, ConstraintSet.START,0);
            constraintSet.connect(R.id.viewPagerRevision1, ConstraintSet.BOTTOM, R.id.ll_lead_buttons, ConstraintSet.TOP,0);
            constraintSet.applyTo(constraintLayout);


        }
    }

    /**
     * Expand the view pager
     */
    public void expandViewPager() {
        if ((Configuration.getLanguageEnum(viewModel.getPreferenceHandler()) == LanguageEnum.PRIMARY_LANGUAGE)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPagerConstraint.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.BELOW);
            viewPagerConstraint.setLayoutParams(layoutParams);
            ConstraintLayout constraintLayout = findViewById(R.id.viewPager_constraint);
            constraintSet.clone(constraintLayout);
            constraintSet.connect(R.id.viewPagerRevision1, ConstraintSet.START, R.id.previous_ib, ConstraintSet.START,0);
            constraintSet.connect(R.id.viewPagerRevision1, ConstraintSet.END, R.id.next_ib, ConstraintSet.END,0);
            constraintSet.connect(R.id.viewPagerRevision1, ConstraintSet.BOTTOM, R.id.viewPager_constraint, ConstraintSet.BOTTOM,0);
            constraintSet.applyTo(constraintLayout);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPagerConstraint.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.BELOW);
            viewPagerConstraint.setLayoutParams(layoutParams);
            ConstraintLayout constraintLayout = findViewById(R.id.viewPager_constraint);
            constraintSet.clone(constraintLayout);
            constraintSet.connect(R.id.viewPagerRevision1, ConstraintSet.START, R.id.next_ib, ConstraintSet.START,0);
            constraintSet.connect(R.id.viewPagerRevision1, ConstraintSet.END, R.id.previous_ib, ConstraintSet.END,0);
            constraintSet.connect(R.id.viewPagerRevision1, ConstraintSet.BOTTOM, R.id.viewPager_constraint, ConstraintSet.BOTTOM,0);
            constraintSet.applyTo(constraintLayout);
        }
    }


    /**
     * Expands only after a shrink has happened.
     */
    @Override
    public void onVideoClosed() {
        if (isShrinked) {
            expandViewPager();
        }
    }

    /**
     * Opening a video always shrinks the pager so the arrows and lead buttons stay clear of it.
     */
    @Override
    public void onVideoOpened() {
        shrinkViewPager();
    }

    /**
     * Found in initializeView. Their visibility and tint are set from initUI, setEnableDisable and
     * the rail setup.
     */
    protected ImageView btnNext, btnPrev;
    /**
     * Set in finishAfterTransition and read by the shared-element callback in onCreate.
     */
    boolean isReturning =false;

    /**
     * Starting index from the launch intent, defaulting to 0.
     */
    int startingPosition =0;

    //RailView Integration
    protected void populateImageSliderRecyclerData(List<Image> images, ArrayList<VideoModel> videos, ArrayList<VirtualTourModel> virtualTours, int mediaPosition) {
        // The swipe detector is created only here, which is what enables swipe-down closing in
        // rail mode.
        swipeDetector = new GestureDetector(this, new SwipeDetector());
        // -1 keeps the current mediaPosition.
        if (mediaPosition != -1)
            this.mediaPosition = mediaPosition;
        // Flat list in a fixed order: images, then tours, then videos. positionMap stores the
        // index where each group starts. Example: 5 images, 2 tours and 3 videos give IMAGES 0,
        // VIRTUAL_TOURS 5, VIDEOS 7, and 10 items in all.
        List<MediaModel> listMediaModelsData = new ArrayList<MediaModel>();
        // Create a map to store the positions
        HashMap<String, Integer> positionMap = new HashMap<>();

        // Check and combine images, virtual tours, and videos based on order
        if (images != null && images.size() > 0) {
            listMediaModelsData.addAll(images);
        }

        if (virtualTours != null && virtualTours.size() > 0) {
            listMediaModelsData.addAll(virtualTours);
        }

        if (videos != null && videos.size() > 0) {
            listMediaModelsData.addAll(videos);
        }

        // The rail takes over from both pagers, and the arrows are hidden because the rail pages
        // by swiping.
        rvMediaRail.setVisibility(View.VISIBLE);
        viewPagerSlider.setVisibility(View.GONE);
        viewPagerSliderRevision1.setVisibility(View.GONE);

        btnNext.setVisibility(View.GONE);
        btnPrev.setVisibility(View.GONE);
        // Counts the non-empty media groups, so 0 to 3.
        int tabCount = 0;
        if (mediaTypesRg!=null) {
            // The type selector is shown in portrait only.
            if (DisplayUtils.getScreenOrientation(this) == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                mediaTypesRg.setVisibility(View.GONE);
            } else {
                mediaTypesRg.setVisibility(View.VISIBLE);

            }
            photoRb = findViewById(R.id.photos_rb);
            videoRb = findViewById(R.id.video_rb);
            virtual360Rb = findViewById(R.id.virtual_rb);


            if (images != null && images.size() > 0) {
                photoRb.setVisibility(View.VISIBLE);
                // Checked before the listener is attached further down, so this does not scroll
                // the rail.
                photoRb.setChecked(true);
                updateRadioButtonFont(photoRb);
                positionMap.put(IMAGES, 0);
                tabCount++;

                // With more than one image the button gets the plural label; otherwise it keeps
                // the text from the layout.
                if (images.size() > 1) {
                    photoRb.setText(getString(R.string.media_type_photos));
                }
            }

            // Tours start right after the images; a null images list counts as 0.
            if (virtualTours != null && virtualTours.size() > 0) {
                virtual360Rb.setVisibility(View.VISIBLE);
                tabCount++;

                // Store the position of virtual tours
                positionMap.put(VIRTUAL_TOURS, images == null ? 0 : images.size());
            }

            // Videos start after the images and tours combined.
            if (videos != null && videos.size() > 0) {
                videoRb.setVisibility(View.VISIBLE);
                tabCount++;

                // Store the position of videos
                positionMap.put(VIDEOS, (images == null ? 0 : images.size()) + (virtualTours == null ? 0 : virtualTours.size()));
            }

            // With a single group the selector becomes a plain label: no backgrounds, normal
            // weight, white text at a fixed size. Only the group's first child is restyled.
            if (tabCount == 1) {
                mediaTypesRg.setBackground(null);
                RadioButton radioButton = (RadioButton) mediaTypesRg.getChildAt(0);
                if (radioButton != null) {
                    radioButton.setBackground(null);
                    radioButton.setTypeface(radioButtonFont, Typeface.NORMAL);
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(R.dimen._15ssp));
                    radioButton.setTextColor(Color.WHITE);
                }
            }

            // A user's choice jumps the rail to the first item of that group and updates the bold
            // style and the counter. positionMap.get returns a boxed Integer, so a group with no
            // entry would throw on unboxing.
            mediaTypesRg.setOnCheckedChangeListener((group, checkedId) -> {
                if (isMediaTypedRgCheckedByUser) {
                    if (checkedId == R.id.photos_rb) {
                        this.mediaPosition = positionMap.get(IMAGES);
                        rvMediaRail.scrollToPosition(this.mediaPosition);
                        updateRadioButtonFont(photoRb);
                        tvTitle.setText(String.format("%s / %s", (this.mediaPosition + 1), listMediaModelsData.size()));
                    } else if (checkedId == R.id.video_rb) {
                        this.mediaPosition = positionMap.get(VIDEOS);
                        rvMediaRail.scrollToPosition(this.mediaPosition);
                        updateRadioButtonFont(videoRb);
                        tvTitle.setText(String.format("%s / %s", (this.mediaPosition + 1), listMediaModelsData.size()));
                    } else if (checkedId == R.id.virtual_rb) {
                        this.mediaPosition = positionMap.get(VIRTUAL_TOURS);
                        rvMediaRail.scrollToPosition(this.mediaPosition);
                        updateRadioButtonFont(virtual360Rb);
                        tvTitle.setText(String.format("%s / %s", (this.mediaPosition + 1), listMediaModelsData.size()));
                    }
                }
                // Reset after every callback, so only the single programmatic check that cleared
                // it is skipped.
                isMediaTypedRgCheckedByUser = true;
            });
        }
        // In landscape the back button is pinned to the parent's top with a margin. In portrait,
        // tying its top and bottom to the selector centers it vertically on the selector.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) btnBack.getLayoutParams();
        if (DisplayUtils.getScreenOrientation(this) == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen._10sdp);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            layoutParams.bottomToBottom = layoutParams.topToTop = R.id.media_type;
        }

        layoutParams.setMarginStart((int) getResources().getDimension(R.dimen._18sdp));
        layoutParams.height = (int) getResources().getDimension(R.dimen._20sdp);
        layoutParams.width = (int) getResources().getDimension(R.dimen._20sdp);
        btnBack.setLayoutParams(layoutParams);
        // The vertical padding is half the horizontal padding.
        btnBack.setPadding((int) getResources().getDimension(R.dimen._4sdp), (int) getResources().getDimension(R.dimen._4sdp) / 2, (int) getResources().getDimension(R.dimen._4sdp), (int) getResources().getDimension(R.dimen._4sdp) / 2);
        // The counter is placed below the selector and centered horizontally. It sits closer to
        // the selector when only one group exists.
        ConstraintLayout.LayoutParams tvLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        tvLayoutParams.topToBottom = R.id.media_type;
        tvLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        tvLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        if (tabCount == 1) {
            tvLayoutParams.topMargin = (int) getResources().getDimension(R.dimen._4sdp);
        } else {
            tvLayoutParams.topMargin = (int) getResources().getDimension(R.dimen._10sdp);
        }
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(R.dimen._12ssp));
        tvTitle.setTypeface(radioButtonFont);
        tvTitle.setLayoutParams(tvLayoutParams);


        // Snaps the rail to one item per fling, like a pager.
        SnapHelper helper = new PagerSnapHelper();

        // The cast to ArrayList holds because the list above was created as an ArrayList. The
        // image priority may be null.
        imagesRailAdapter = new ImagesRailAdapter(this, (ArrayList<MediaModel>) listMediaModelsData, null, false,true,isToblerOneImagesEnabled,(ImageLoadingPriortiesEnum) getIntent().getSerializableExtra(CUSTOM_IMAGE_PRIORITY));


        // More than one item uses LoopingLayoutManager. A single item uses a plain
        // LinearLayoutManager and hides the counter.
        if (listMediaModelsData.size() > 1) {
            LoopingLayoutManager layoutManager = new LoopingLayoutManager(this, RecyclerView.HORIZONTAL, false);
            rvMediaRail.setLayoutManager(layoutManager);
        } else {
            tvTitle.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            rvMediaRail.setLayoutManager(layoutManager);

        }

        rvMediaRail.setAdapter(imagesRailAdapter);
        helper.attachToRecyclerView(rvMediaRail);
        // Moves to the starting item before the snap listener is attached.
        rvMediaRail.scrollToPosition(this.mediaPosition);

        // On each snap after the first, the listener records the index and posts it as a
        // RailImagePositionEvent. It checks the radio button for that item's type without jumping,
        // then refreshes the counter and logs the swipe.
        SnapOnScrollListener recyclerViewOnScrollListener = new SnapOnScrollListener(helper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, snapPosition -> {

            if (initScroll) {
                initScroll = false;
                return;
            }
            this.mediaPosition = snapPosition;
            EventBus.getDefault().post(new RailImagePositionEvent(this.mediaPosition));
            if (listMediaModelsData != null && listMediaModelsData.size() > this.mediaPosition && mediaTypesRg != null) {
                if(listMediaModelsData.get(this.mediaPosition) instanceof Image) {
                    if (photoRb != null && !photoRb.isChecked()) {
                        // Clearing the flag makes the checked-change listener skip its jump to the
                        // group start, which would otherwise pull the rail away from the item just
                        // reached.
                        isMediaTypedRgCheckedByUser = false;
                        photoRb.setChecked(true);
                        updateRadioButtonFont(photoRb);
                    }
                }
                else if(listMediaModelsData.get(this.mediaPosition) instanceof VideoModel) {
                    if (videoRb != null&& !videoRb.isChecked()) {
                        isMediaTypedRgCheckedByUser = false;
                        videoRb.setChecked(true);
                        updateRadioButtonFont(videoRb);
                    }
                }
                else if(listMediaModelsData.get(this.mediaPosition) instanceof VirtualTourModel) {
                    if (virtual360Rb != null&& !virtual360Rb.isChecked()) {
                        isMediaTypedRgCheckedByUser = false;
                        virtual360Rb.setChecked(true);
                        updateRadioButtonFont(virtual360Rb);
                    }
                }
            }
            tvTitle.setText(String.format("%s / %s", (this.mediaPosition + 1), listMediaModelsData.size()));
            if(listMediaModelsData.size()>this.mediaPosition && mPropertyInfo!=null)
                viewModel.logGallerySwipeClickEvent(FirebaseEventsEnums.EVENT_GALLERY_SWIPE.getValue(),mPropertyInfo,this.mediaPosition ,viewModel.getImageType(listMediaModelsData.get(this.mediaPosition)));
        });
        rvMediaRail.addOnScrollListener(recyclerViewOnScrollListener);
        if (tvTitle != null)
            tvTitle.setText(String.format("%s / %s", (this.mediaPosition + 1), listMediaModelsData.size()));


        // Tour and video launches hide and disable the selector while it keeps its space in the
        // layout.
        if(isVirtual360 || isVideo) {
            if(mediaTypesRg!=null) {
                mediaTypesRg.setVisibility(View.INVISIBLE);
                mediaTypesRg.setEnabled(false);
            }
        }

        // photoRb is only assigned when mediaTypesRg was found above, so a custom title depends on
        // the selector being in the layout.
        String title = getIntent().getStringExtra(CUSTOM_TITLE);
        if (title != null&&!title.isEmpty()) {
            photoRb.setText(title);
        }
    }


    /**
     * Reports the legacy pager's current page to the adapter. It reads viewPagerSlider when
     * called, not when created.
     */
    private PhotoAndVideoSliderAdapter.ViewPagerCallBack viewPagerCallBack = new PhotoAndVideoSliderAdapter.ViewPagerCallBack() {
        @Override
        public int getViewPagerPosition() {
            return viewPagerSlider.getCurrentItem();
        }
    };

    /**
     * Binds the lead view to the click listener from the hook, which is null in this class, along
     * with the string formatter and the property. WhatsApp button visibility follows the remote
     * config flag "enable_whatsapp_lead".
     */
    protected void setLeadsButtonBinding(PropertyInfo item) {
        leadButtonsView.setLeadsViewListener(getLeadsClickListener());
        leadButtonsView.setStringResourceFormatter(viewModel.getStringResourceFormatter());
        leadButtonsView.setPropertyInfo(item);
        leadButtonsView.updateButtonVisibility(viewModel.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead"));
    }

    /**
     * Get the {@link LeadsClickListener} which will be triggered when any lead button is clicked.
     *
     * @return {@link LeadsClickListener}
     */
    @Nullable
    protected LeadsClickListener getLeadsClickListener() {
        // No listener in this class. A subclass returns one to handle lead button taps.
        return null;
    }

    /**
     * The view model supplies the lead view, which is given match-parent width and wrap-content
     * height and added to the container. It runs from initializeView, so the view exists before
     * initUI hides or binds it.
     */
    protected void initLeadButtons() {
        llLeadsButtons = findViewById(R.id.ll_lead_buttons);
        leadButtonsView = viewModel.getLeadButtonView(this);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
        leadButtonsView.setLayoutParams(layoutParams);
        llLeadsButtons.addView(leadButtonsView);
    }



    /**
     * Rail item taps are ignored in this class.
     */
    @Override
    public void onItemClick(int position, View v) {

    }

    /**
     * Floor plan taps are ignored in this class.
     */
    @Override
    public void onFloorPlanClick(int position, ImageView view, String s) {

    }
}
