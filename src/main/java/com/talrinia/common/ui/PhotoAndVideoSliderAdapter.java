/*
 * Feeds a ViewPager with one page per media item by merging videos, virtual tours and images into
 * a single list, whose order depends on a configuration flag; when all inputs are empty it adds
 * one empty Image, so the pager always has a page. For each page, instantiateItem inflates a bound
 * layout and initializeView sends it down either the Glide image path (loadImage) or the web-view
 * path (playVideo), based on item type, full-screen mode, a design flag and the shouldPlay flags
 * set by the host. Image pages report load completion through PhotoSliderCallBack, and taps go to
 * GalleryClickCallBack or OnClickListener. Video pages register callbacks on the shared
 * VideoWebViewHandler singleton, and the host pulls their HTML and web-view container through
 * getVideoContent and getContainerForWebViewAtPosition.
 */
package com.talrinia.common.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.talrinia.common.enums.ImageLoadingPriortiesEnum;
import com.talrinia.common.enums.MediaModelEnum;
import com.talrinia.common.model.Image;
import com.talrinia.common.model.MediaModel;
import com.talrinia.common.model.VideoModel;
import com.talrinia.common.model.VirtualTourModel;
import com.talrinia.common.util.ApiUtilsBase;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.SafeClickListener;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.VideoWebViewHandler;
import com.talrinia.common.util.constants.TextSizeConstants;

import java.util.ArrayList;
import java.util.List;

import app.res.BooleanIds;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.ResourceIds;

import databinding.PhotoAndVideoSliderItemBinding;

import kotlin.Unit;

public class PhotoAndVideoSliderAdapter extends PagerAdapter {

    /**
     * When true, the constructor keeps the given initPosition, image pages use the medium size
     * tier instead of the small one, and the page at initPosition gets a medium-size thumbnail
     * request.
     */
    boolean isFatCardEnabled;
    private final Activity context;
    private FragmentManager fragmentManager;
    private PhotoSliderCallBack listener;
    private final OnClickListener onClickListener;
    private GalleryClickCallBack galleryClickCallBack;
    private List<Image> images;
    private List<VideoModel> videos;
    private final NetworkUtils networkUtils;
    private final boolean isFullScreen;
    /**
     * Shared Glide defaults for every page: black placeholder and error drawables, full disk
     * caching, high priority and the source image size, so the ImageView scale type alone decides
     * how the picture fits.
     */
    private final RequestOptions imageOptions;
    private String coverPhoto;
    private boolean isAfterDetailHit;
    private boolean isMyProperties;
    /**
     * Single ordered list behind getCount and every position lookup; it is built by
     * initPhotoSliderAdapter, rebuilt in place by setPhotos, and holds at least one item after
     * either.
     */
    private ArrayList<MediaModel> mediaList;
    private boolean isVideoDesignRev1Enabled = false;
    /**
     * These two flags are read only in full-screen mode. When false, tours (and videos under the
     * rev1 design) show a thumbnail with a play button instead of a web view. They only affect
     * pages instantiated after they are set.
     */
    boolean shouldPlayVirtual360 = false;
    boolean shouldPlayVideo = false;
    boolean isPlayingYoutubeVideo = false;
    /**
     * Stays 0 unless fat cards are enabled; loadImage compares it with the page position to pick
     * the page that gets a medium thumbnail.
     */
    int initPosition = 0;
    private ViewPagerCallBack viewPagerCallBack = null;

    public void setPhotoSliderCallBackListener(PhotoSliderCallBack listener) {
        this.listener = listener;
    }

    /**
     * Reads the video design flag and builds the Glide options before initPhotoSliderAdapter fills
     * mediaList, so getCount is valid as soon as construction ends. The image and video lists are
     * kept as the references passed in.
     */
    public PhotoAndVideoSliderAdapter(Activity context, List<VideoModel> videos,
                                      List<Image> images, ArrayList<VirtualTourModel> virtualTours,
                                      boolean isAfterDetailHit, boolean isFullScreenMode,
                                      OnClickListener onClickListener,
                                      String coverPhoto, NetworkUtils networkUtils, boolean isMyProperties, boolean isFatCardEnabled,
                                      int initPosition
    ) {
        this.networkUtils = networkUtils;
        this.isMyProperties = isMyProperties;
        this.context = context;
        this.videos = videos;
        this.images = images;
        this.isAfterDetailHit = isAfterDetailHit;
        this.isFullScreen = isFullScreenMode;
        this.onClickListener = onClickListener;
        this.coverPhoto = coverPhoto;
        this.isFatCardEnabled = isFatCardEnabled;
        // Without fat cards initPosition keeps 0; the medium-thumbnail branch in loadImage also
        // requires isFatCardEnabled, so the value is not used there in that case.
        if (isFatCardEnabled) {
            this.initPosition = initPosition;
        }
        this.isVideoDesignRev1Enabled = context.getResources().getBoolean(BooleanIds.prop_detail_video_design_rev1);
        imageOptions = new RequestOptions()
                .placeholder(DrawableRes.black_block)
                .error(DrawableRes.black_block_alt)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        initPhotoSliderAdapter(images, videos, virtualTours);
    }

    /**
     * Concatenates the three lists in one of two orders, skipping null or empty ones: with the
     * flag on, videos, tours, images; otherwise images, tours, videos. Example: 2 videos, 1 tour
     * and 3 images with the flag off give images at positions 0 to 2, the tour at 3 and videos at
     * 4 and 5.
     */
    private void initPhotoSliderAdapter(List<Image> images, List<VideoModel> videos, ArrayList<VirtualTourModel> virtualTours) {
        mediaList = new ArrayList<>();
        if (Configuration.VIDEOS_SHOULD_BE_ON_TOP_OF_LIST) {
            if ((videos != null) && (videos.size() > 0))
                mediaList.addAll(videos);
            if ((virtualTours != null) && (virtualTours.size() > 0))
                mediaList.addAll(virtualTours);
            if ((images != null) && (images.size() > 0))
                mediaList.addAll(images);
        } else {
            if ((images != null) && (images.size() > 0))
                mediaList.addAll(images);
            if ((virtualTours != null) && (virtualTours.size() > 0))
                mediaList.addAll(virtualTours);
            if ((videos != null) && (videos.size() > 0))
                mediaList.addAll(videos);
        }

        // The empty placeholder Image keeps one page in the pager, and it is rendered through the
        // plain image branch of loadImage.
        if (mediaList.size() == 0)
            mediaList.add(new Image());
    }

    public void setIsAfterDetailHit(boolean isAfterDetailHit) {
        this.isAfterDetailHit = isAfterDetailHit;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    public List<MediaModel> getMediaList() {
        return mediaList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the root view that instantiateItem returns, so an identity check is
        // enough.
        return view == object;
    }

    /**
     * The root is tagged with its position as text, so a page can be found with findViewWithTag.
     * initializeView adds the root to the container, so this method must not add it again.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoAndVideoSliderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                LayoutIds.photo_and_video_slider_item, container, false);

        binding.getRoot().setTag("" + position);
        initializeView(container, binding, position);
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Chooses the rendering path by item type. Tours play only in full screen with
     * shouldPlayVirtual360 set and otherwise show a cover image with the tour icon. Videos always
     * play when the rev1 design is off; with it on, they play only in full screen with
     * shouldPlayVideo and otherwise show a thumbnail. Images always go through loadImage. The
     * chosen method adds the root to the container.
     */
    private void initializeView(ViewGroup container, PhotoAndVideoSliderItemBinding binding, int position) {
        if (mediaList.get(position) instanceof VirtualTourModel) {
            if (isFullScreen && shouldPlayVirtual360) {
                playVideo(binding, position, container, true);
            } else
                loadImage(binding, position, container, true, false);
        } else if (mediaList.get(position) instanceof VideoModel) {
            if (!isVideoDesignRev1Enabled)
                playVideo(binding, position, container, false);
            else {
                if (isFullScreen && shouldPlayVideo)
                    playVideo(binding, position, container, false);
                else
                    loadImage(binding, position, container, false, isVideoDesignRev1Enabled);
            }
        } else if (mediaList.get(position) instanceof Image) {
            loadImage(binding, position, container, false, false);
        }

        // The overlay is tinted only while the play button is visible, which loadImage sets for
        // tour and video thumbnails; otherwise it is transparent.
        if (binding.playButtonLayout.playButtonContainer.getVisibility() == View.VISIBLE)
            binding.clickOverlay.setBackgroundColor(context.getResources().getColor(ColorRes.media_overlay_background));
        else
            binding.clickOverlay.setBackgroundColor(0);
    }

    /**
     * Shows a static image for the page and wires its tap. For plain images the URL comes from the
     * page's own Image. For tour and video thumbnails image stays null, and the URL comes from a
     * YouTube cover or from an Image at one end of mediaList, falling back to coverPhoto. The root
     * is added to the container only after the Glide request has been started.
     */
    private void loadImage(PhotoAndVideoSliderItemBinding binding, final int position, ViewGroup container,
                           boolean isVitual360, boolean isVideoThumbnail) {
        Image image = null;
        if (isVitual360 || isVideoThumbnail) {
            binding.videoContainer.setVisibility(View.GONE);
            binding.infoOverlay.setVisibility(View.GONE);
            binding.playButtonLayout.playButtonContainer.setVisibility(View.VISIBLE);
            if (isVideoThumbnail) {
                binding.playButtonLayout.virtualTourIcon.setVisibility(View.GONE);
            } else {
                binding.playButtonLayout.virtualTourIcon.setVisibility(View.VISIBLE);
            }
        } else {
            image = (Image) mediaList.get(position);
        }
        binding.sliderImageView.setVisibility(View.VISIBLE);
        binding.loader.setVisibility(View.GONE);
        // Full screen fits the whole image, while in-page pages crop to fill.
        // glideImageAspectRatioAdjustmentWorkArround checks these same pairings after a load.
        if (isFullScreen) {
            binding.sliderImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (isVitual360 || isVideoThumbnail)
                binding.clickOverlay.setVisibility(View.VISIBLE);
            else
                binding.clickOverlay.setVisibility(View.GONE);
        } else {
            binding.sliderImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.clickOverlay.setVisibility(View.VISIBLE);
        }

        //No one in this block reverse the order/position of if else
        ImageLoadingPriortiesEnum ilpe = ImageLoadingPriortiesEnum.SMALL_240;
        
        // Full screen takes precedence and gets LARGE_800. After the detail hit, a resource flag
        // picks LARGE_800 or MEDIUM_400. Otherwise fat cards get MEDIUM_400, and everything else
        // keeps SMALL_240. Example: not full screen, detail hit and gallery flag false give
        // MEDIUM_400.
        if (isFullScreen) {
            ilpe = ImageLoadingPriortiesEnum.LARGE_800;
        }else if (isAfterDetailHit) {
            if (context.getResources().getBoolean(BooleanIds.is_gallery_large_image)) {
                ilpe = ImageLoadingPriortiesEnum.LARGE_800;
            } else {
                ilpe = ImageLoadingPriortiesEnum.MEDIUM_400;
            }
        } else if (isFatCardEnabled) {
            ilpe = ImageLoadingPriortiesEnum.MEDIUM_400;
        }


        // Optional lower-resolution request that Glide shows while the main URL loads. Page 0 uses
        // coverPhoto whenever it is set, even for a video or tour page; otherwise only the
        // fat-card start page with its own Image gets a MEDIUM_400 version.
        RequestBuilder<Drawable> thumbnailBuilder = null;

        if (position == 0 && coverPhoto != null) {
            thumbnailBuilder = Glide.with(context).load(this.coverPhoto);
        } else if (position == initPosition && isFatCardEnabled && image != null) {
            String thumbnailImageUrl = "";
            if (StringUtils.isNotEmptyOrNULL(image.getUrl())) {
                thumbnailImageUrl = image.getUrl(ImageLoadingPriortiesEnum.MEDIUM_400, false);
            } else if (StringUtils.isNotEmptyOrNULL(image.getImageId())) {
                thumbnailImageUrl = ApiUtilsBase.getImageUrl(ImageLoadingPriortiesEnum.MEDIUM_400.getAPI7ImageSizeURL(), image.getImageId());
            }
            thumbnailBuilder = Glide.with(context).load(thumbnailImageUrl);
        }

        // coverPhoto is the default and stays whenever no branch below finds another URL.
        String imageUrl = coverPhoto;
        // A tour page borrows an image. With videos first, images sit at the end, so the last item
        // is checked; otherwise images come first and item 0 is checked. If that item is not an
        // Image, coverPhoto stays. A direct URL is preferred over one built from the image id.
        if (isVitual360) {
            if (Configuration.VIDEOS_SHOULD_BE_ON_TOP_OF_LIST) {
                if (mediaList.get(mediaList.size() - 1) instanceof Image) {
                    Image imageLocal = (Image) mediaList.get(mediaList.size() - 1);
                    if (imageLocal != null && StringUtils.isNotEmptyOrNULL(imageLocal.getUrl())) {
                        imageUrl = imageLocal.getUrl(ilpe, false);
                    } else if (imageLocal != null && StringUtils.isNotEmptyOrNULL(imageLocal.getImageId())) {
                        imageUrl = ApiUtilsBase.getImageUrl(ilpe.getAPI7ImageSizeURL(), imageLocal.getImageId());
                    }
                }
            } else {
                if (mediaList.get(0) instanceof Image) {
                    Image imageLocal = (Image) mediaList.get(0);
                    if (imageLocal != null && StringUtils.isNotEmptyOrNULL(imageLocal.getUrl())) {
                        imageUrl = imageLocal.getUrl(ilpe, false);
                    } else if (imageLocal != null && StringUtils.isNotEmptyOrNULL(imageLocal.getImageId())) {
                        imageUrl = ApiUtilsBase.getImageUrl(ilpe.getAPI7ImageSizeURL(), imageLocal.getImageId());
                    }
                }
            }
        } else if (isVideoThumbnail && mediaList.get(position) instanceof VideoModel) {
            String youtubeCoverImageUrl = null;
            String youtubeVideoId = null;
            VideoModel videoModel = (VideoModel) mediaList.get(position);
            if (videoModel.getHost().equals(VideoModel.VideHostEnum.YOUTUBE.getValue())) {
                youtubeVideoId = VideoModel.getYouTubeId(videoModel.getUrl());
                if (youtubeVideoId != null)
                    youtubeCoverImageUrl = "https://img.youtube.com/vi/" + youtubeVideoId + "/0.jpg";
            }

            if (youtubeCoverImageUrl != null)
                imageUrl = youtubeCoverImageUrl;
            else {
                if (Configuration.VIDEOS_SHOULD_BE_ON_TOP_OF_LIST) {
                    if (mediaList.get(mediaList.size() - 1) instanceof Image) {
                        Image imageLocal = (Image) mediaList.get(mediaList.size() - 1);
                        if (imageLocal != null && StringUtils.isNotEmptyOrNULL(imageLocal.getUrl())) {
                            imageUrl = imageLocal.getUrl(ilpe, false);
                        } else if (imageLocal != null && StringUtils.isNotEmptyOrNULL(imageLocal.getImageId())) {
                            imageUrl = ApiUtilsBase.getImageUrl(ilpe.getAPI7ImageSizeURL(), imageLocal.getImageId());
                        }
                    }
                } else {
                    if (mediaList.get(0) instanceof Image) {
                        Image imageLocal = (Image) mediaList.get(0);
                        if (imageLocal != null && StringUtils.isNotEmptyOrNULL(imageLocal.getUrl())) {
                            imageUrl = imageLocal.getUrl(ilpe, false);
                        } else if (imageLocal != null && StringUtils.isNotEmptyOrNULL(imageLocal.getImageId())) {
                            imageUrl = ApiUtilsBase.getImageUrl(ilpe.getAPI7ImageSizeURL(), imageLocal.getImageId());
                        }
                    }
                }
            }
        } else {

            // The title overlay shows only when the resource flag is on and the image has a
            // non-empty title; it is hidden in every other case.
            if (context.getResources().getBoolean(BooleanIds.show_gallery_image_description)
                    && image != null && image.getTitle() != null && !image.getTitle().isEmpty()) {

                binding.imageTitle.setVisibility(View.VISIBLE);
                binding.imageTitle.setText(image.getTitle());
            } else {
                binding.imageTitle.setVisibility(View.GONE);

            }

            // A URL or resize path lets Image build the sized URL itself, and with only an id the
            // API helper builds it. With none of these, Image is still asked for a URL, so
            // coverPhoto is replaced for every non-null image.
            if (image != null && (StringUtils.isNotEmptyOrNULL(image.getUrl()) || StringUtils.isNotEmptyOrNULL(image.getResizePath()))) {
                imageUrl = image.getUrl(ilpe, false);
            } else if (image != null && StringUtils.isNotEmptyOrNULL(image.getImageId())) {
                imageUrl = ApiUtilsBase.getImageUrl(ilpe.getAPI7ImageSizeURL(), image.getImageId());
            } else if (image != null) {
                imageUrl = image.getUrl(ilpe, false);
            }
        }

        // The large variant is used only for the user's own properties when the resource flag
        // allows it, and it is built from this page's own image; thumbnail pages have none and keep imageUrl.
        boolean loadLarge = false;
        if (isMyProperties && context.getResources().getBoolean(BooleanIds.myProperties_gallery_large_image_enabled))
            loadLarge = true;

        final String finalUrl = loadLarge && image != null ? image.getUrl(ilpe, loadLarge) : imageUrl;
        final PhotoAndVideoSliderItemBinding finalBinding = binding;

        // Taps are throttled by SafeClickListener. Tour pages, and video pages shown as
        // thumbnails, go to galleryClickCallBack along with their media kind. Every other case, or
        // a missing gallery callback, falls back to onClickListener with the tapped view.
        binding.clickOverlay.setOnClickListener(new SafeClickListener(throttledView -> {
            View view = throttledView;
            if (mediaList.get(position) instanceof VirtualTourModel && galleryClickCallBack != null) {
                galleryClickCallBack.onGalleryClickAction(position, MediaModelEnum.VIRTUAL_360);
            } else if (mediaList.get(position) instanceof VideoModel && isVideoThumbnail && galleryClickCallBack != null) {
                galleryClickCallBack.onGalleryClickAction(position,MediaModelEnum.VIDEO);
            } else if (onClickListener != null) {
                onClickListener.onItemClick(position, view);
            }
            return Unit.INSTANCE;
        }));

        // Each request applies the shared options, shows the thumbnail first if one was built, and
        // calls readyForTransition on both success and failure, so a waiting transition is
        // released either way. Both handlers return false, so Glide still places the drawable or
        // error image on the ImageView itself.
        Glide.with(context).applyDefaultRequestOptions(imageOptions)
                .load(finalUrl)
                .thumbnail(thumbnailBuilder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.readyForTransition();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Glide runs this listener before it sets the drawable, because the
                        // listener returns false, so the loaded image lands on the view after the
                        // scale type has been corrected.
                        glideImageAspectRatioAdjustmentWorkArround(finalBinding.sliderImageView, resource);
                        if (PhotoAndVideoSliderAdapter.this.listener != null) {
                            listener.readyForTransition();
                        }
                        return false;
                    }
                }).into(binding.sliderImageView);
        container.addView(binding.getRoot());
        // The name is unique per page, so a shared-element transition can match the image at a
        // given position.
        binding.sliderImageView.setTransitionName("PROP_DETAILS_TRANSITION" + position);
    }

    /**
     * Restores the expected scale type if it was changed after the image was loaded.
     */
    private void glideImageAspectRatioAdjustmentWorkArround(ImageView imageView, Drawable resource) {
        // The expected pairing is FIT_CENTER in full screen and CENTER_CROP otherwise, the same
        // pairing loadImage sets. On a mismatch it clears the current drawable with resource 0 and
        // restores the scale type; the resource parameter is not read.
        if ((isFullScreen && imageView.getScaleType() != ImageView.ScaleType.FIT_CENTER) || (!isFullScreen && imageView.getScaleType() != ImageView.ScaleType.CENTER_CROP)) {
            Logger.e("Image scale type changed", "" + imageView.getScaleType());
            imageView.setImageResource(0);
            if (isFullScreen && imageView.getScaleType() != ImageView.ScaleType.FIT_CENTER) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else if (!isFullScreen && imageView.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            Logger.e("Image readjusted", "" + imageView.getScaleType());
        }
    }

    /**
     * Prepares a page for web-view playback: it hides the image, shows the video container and
     * registers a callback on the shared VideoWebViewHandler. It loads no content itself; the host
     * supplies the HTML through getVideoContent and the target through
     * getContainerForWebViewAtPosition.
     */
    private void playVideo(PhotoAndVideoSliderItemBinding binding, final int position,
                           ViewGroup container, final boolean isVirtual360) {
        // The error text is prepared and styled but stays hidden until an error callback shows it.
        binding.errorMessage.setText(context.getString(ResourceIds.video_error_message));
        binding.errorMessage.setTextSize(TextSizeConstants.complexUnit, 16);
        binding.errorMessage.setGravity(Gravity.CENTER);
        binding.errorMessage.setVisibility(View.GONE);
        // Outside full screen the overlay sits over the web view and catches taps; in full screen
        // it is removed so touches reach the player.
        if (!isFullScreen) {
            binding.clickOverlay.setVisibility(View.VISIBLE);
        } else {
            binding.clickOverlay.setVisibility(View.GONE);
        }
        binding.videoContainer.setVisibility(View.VISIBLE);
        binding.sliderImageView.setVisibility(View.GONE);
        binding.infoOverlay.setVisibility(View.GONE);

        if (!isVirtual360) {
            VideoWebViewHandler.getInstance().setEnableWebChromeClient(true);
        } else {
            VideoWebViewHandler.getInstance().setEnableWebChromeClient(true);
        }
        // The loader shows at the start only for tours, and only when the handler asks for it;
        // videos show it later through onPageStartLoading.
        if (VideoWebViewHandler.getInstance().isShowLoader() && isVirtual360) {
            binding.loader.setVisibility(View.VISIBLE);
        } else {
            binding.loader.setVisibility(View.GONE);
        }

        VideoWebViewHandler.getInstance().setListner(new VideoWebViewHandler.VideoWebViewCallback() {
            // Belongs to this callback instance, so each page registration allows one automatic
            // reload.
            private boolean reloadAttempted = false;

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.e("Build Version: ", Build.VERSION.SDK_INT + "");
                Logger.e("Target Build Version: ", 19 + "");

                // Reveals the web view and hides the loader once the page has finished loading.
                view.setVisibility(View.VISIBLE);
                binding.loader.setVisibility(View.GONE);
            }

            @Override
            public boolean onPageStartLoading() {
                // Runs on every load start, including the automatic reload triggered below.
                binding.loader.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Logger.d("VideoWebControler", " on received error error code " + errorCode + " description " + description + "failing url " + failingUrl);
                binding.errorMessage.setText(context.getString(ResourceIds.video_error_message));
                binding.errorMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Logger.d("VideoWebControler", " on received error web error  " + error.getErrorCode() + " desc " + error.getDescription());

                // Online, a failed video reloads once with the loader on, and later errors hide the
                // loader, while a tour just stays as it is. Offline, the container is hidden and a
                // no-connection message is shown.
                if (networkUtils.isConnectedToInternet()) {

                    if (!isVirtual360) {
                        binding.videoContainer.setVisibility(View.VISIBLE);
                        if (!reloadAttempted) {
                            reloadAttempted = true;
                            binding.loader.setVisibility(View.VISIBLE);
                            VideoWebViewHandler.getInstance().reloadContent();
                        } else {
                            binding.loader.setVisibility(View.GONE);
                        }
                    }
                } else {
                    binding.videoContainer.setVisibility(View.GONE);
                    binding.loader.setVisibility(View.GONE);
                    binding.errorMessage.setText(context.getString(ResourceIds.no_internet_connection));
                    binding.errorMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onItemClick(position, view);
                }
            }
        });
        binding.videoContainer.setVisibility(View.VISIBLE);

        binding.clickOverlay.setOnClickListener(new SafeClickListener(throttledView -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(position, binding.getRoot());
            }
            return Unit.INSTANCE;
        }));
        // Keeps the page area around the web view black.
        binding.getRoot().setBackgroundColor(context.getResources().getColor(android.R.color.black));
        container.addView(binding.getRoot());
    }

    /**
     * Positions at or past the end of the list report false instead of throwing.
     */
    public boolean isVirtual360(int position) {
        if (mediaList != null && mediaList.size() > position)
            return mediaList.get(position) instanceof VirtualTourModel;
        else return false;
    }

    /**
     * Returns the web-view container inside a page root, but only for video or tour items; image
     * items or a null parent yield null.
     */
    public LinearLayout getContainerForWebViewAtPosition(View parentView, int position) {
        Logger.e("getWebViewAtPosition", "" + position);
        if (mediaList.get(position) instanceof VideoModel || mediaList.get(position) instanceof VirtualTourModel) {
            if (parentView != null) {
                return parentView.findViewById(IdRes.web_view_container);
            }
        }
        return null;
    }

    /**
     * Builds the HTML the host loads into a page's web view. Videos pass full-screen mode and the
     * rev1 design flag, tours pass full-screen mode only, and images get an empty string.
     */
    public String getVideoContent(int position) {
        Logger.e("getVideoContent", "" + position);
        if (mediaList.get(position) instanceof VideoModel) {
            VideoModel videoModel = (VideoModel) mediaList.get(position);
            return videoModel.createHtmlString(context, isFullScreen, false, isVideoDesignRev1Enabled);
        } else if (mediaList.get(position) instanceof VirtualTourModel) {
            VirtualTourModel virtualTourModel = (VirtualTourModel) mediaList.get(position);
            return virtualTourModel.createHtmlString(context, isFullScreen);
        }
        return "";
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page after
        // notifyDataSetChanged, so each page is rebuilt with the current list and flags.
        return POSITION_NONE;
    }

    /**
     * Only pages instantiated after this call see the new cover photo.
     */
    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    /**
     * Rebuilds mediaList in place with the same ordering rule as the constructor, sets the
     * detail-hit flag so images move to the larger size tiers, and notifies the pager. Null lists
     * add nothing, and when all are empty the placeholder Image is added again. A null videos
     * argument keeps the stored videos field but puts no videos into mediaList.
     */
    public void setPhotos(List<Image> images, ArrayList<VideoModel> videos, ArrayList<VirtualTourModel> virtualTours) {
        if (videos != null)
            this.videos = videos;
        this.images = images;
        this.isAfterDetailHit = true;
        mediaList.clear();
        if (Configuration.VIDEOS_SHOULD_BE_ON_TOP_OF_LIST) {
            mediaList.addAll(videos == null ? new ArrayList<>() : videos);
            mediaList.addAll(virtualTours == null ? new ArrayList<>() : virtualTours);
            mediaList.addAll(images == null ? new ArrayList<>() : images);
        } else {
            if (images != null)
                mediaList.addAll(images);
            mediaList.addAll(virtualTours == null ? new ArrayList<>() : virtualTours);
            mediaList.addAll(videos == null ? new ArrayList<>() : videos);
        }
        if (mediaList.size() == 0)
            mediaList.add(new Image());
        this.notifyDataSetChanged();
    }

    public void setViewPagerCallBack(ViewPagerCallBack viewPagerCallBack) {
        this.viewPagerCallBack = viewPagerCallBack;
    }


    /**
     * Called from each image page's Glide listener, whether the load succeeds or fails; video
     * pages never call it.
     */
    public interface PhotoSliderCallBack {
        void readyForTransition();
    }

    public void setGalleryClickCallBack(GalleryClickCallBack callBack) {
        galleryClickCallBack = callBack;
    }

    /**
     * Receives taps on tour pages and video thumbnails, together with the media kind.
     */
    public interface GalleryClickCallBack {
        void onGalleryClickAction(int position, MediaModelEnum action);
    }

    public interface OnClickListener {
        void onItemClick(int position, View view);
    }

    public interface ViewPagerCallBack {
        int getViewPagerPosition();
    }

    public void setPlayingYoutubeVideo(boolean playingYoutubeVideo) {
        isPlayingYoutubeVideo = playingYoutubeVideo;
    }

    public boolean isPlayingWithYoutube() {
        return isPlayingYoutubeVideo;
    }


    /**
     * Maps a media item to its type string, and an item of none of the three classes yields an
     * empty string. The VideoModel check is a separate if, so a match there overrides any earlier
     * one.
     */
    public String getImageType(MediaModel mediaModelSavedMediaModel) {
        String imageType = "";

        if (mediaModelSavedMediaModel instanceof Image) {
            imageType = MediaModelEnum.IMAGE.getImageType();
        } else if (mediaModelSavedMediaModel instanceof VirtualTourModel) {
            imageType = MediaModelEnum.VIRTUAL_360.getImageType();
        }
        if (mediaModelSavedMediaModel instanceof VideoModel) {
            imageType = MediaModelEnum.VIDEO.getImageType();
        }

        return imageType;
    }

    /**
     * Read by initializeView when a page is next instantiated, which getItemPosition forces for
     * all pages on notifyDataSetChanged.
     */
    public void setShouldPlayVideo(boolean shouldPlayVideo) {
        this.shouldPlayVideo = shouldPlayVideo;
    }
    public void setShouldPlayVirtual360(boolean shouldPlayVirtual360) {
        this.shouldPlayVirtual360 = shouldPlayVirtual360;
    }
}
