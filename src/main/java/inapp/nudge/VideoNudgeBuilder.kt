/*
 * Builds an in-app video nudge by resolving the component's URL to a Uri, reading the video's size
 * and audio flag, and sizing a VideoNudgeView to keep the video's aspect ratio for the current
 * display size. The view sits in a FrameLayout under an overlay of play and pause controls, plus
 * mute controls when the video has audio. createView2 drives the whole build and calls
 * createVideoController and getVideoMeta2. The MediaPlayer field is filled only when the player
 * reports it is prepared, so volume changes before that point are skipped. Playback errors are
 * handed to the SDK task handler, which passes the campaign to the view handler and records a
 * stats event.
 */
package inapp.nudge

import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.config.model.Dimensions
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import inapp.CampaignUtils
import inapp.InAppInstanceCache
import inapp.accessibility.ContentDescription
import inapp.cache.VideoUrlResolver
import inapp.icons.IconRes
import inapp.listeners.VideoPlaybackListener
import inapp.model.InAppWidget
import inapp.model.VideoMeta
import inapp.model.WidgetBuilderMeta
import inapp.model.components.VideoComponent
import inapp.model.enums.ControlType
import inapp.model.enums.DisplaySize
import inapp.model.enums.Orientation
import inapp.views.VideoNudgeView
import layout.LayoutUtils

internal class VideoNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val inAppWidget: InAppWidget
) :
    ResizeableNudgeBuilder(widgetBuilderMeta) {


    /**
     * Assigned only inside the prepared listener. Mute toggles made before preparation change only
     * the view's flag, because updateVolume2 returns early until this is set.
     */
    private lateinit var mediaPlayer: MediaPlayer

    private val tag2 = "InApp_9.1.0_VideoNudgeBuilder"


    /**
     * One view per builder, created at construction. createView2 and createVideoController both
     * attach listeners to this same instance.
     */
    private val videoView = VideoNudgeView(widgetBuilderMeta.getSdkInstance(), widgetBuilderMeta.getContext())

    private val videoUriProvider = VideoUrlResolver(widgetBuilderMeta.getContext(), widgetBuilderMeta.getSdkInstance())

    /**
     * Unchecked cast: a widget whose component is not a VideoComponent makes construction throw
     * ClassCastException.
     */
    private val videoComponent = inAppWidget.getComponent() as VideoComponent

    /**
     * Returns the video container. It throws VideoNotFoundException when no Uri resolves and
     * CouldNotCreateViewException when metadata can't be read. The error, prepared and completion
     * listeners registered here run later, when the player reports those events.
     */
    fun createView2(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: Dimensions
    ): View {

        getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 createView() : Will create video widget: $inAppWidget" }
        val primaryContainerStyle = getContainerStyle()

        // The display size must be set before the size branch below and the prepared listener read
        // it through getCurrentDisplaySize.
        setCurrentDisplaySize(getPrimaryDisplaySize())


        val videoContainer = FrameLayout(getWidgetBuilderMeta().getContext())

        // The resolver decides the result even when the component has no URL, and any null Uri
        // stops view creation here.
        val videoUri: Uri = videoUriProvider.getVideoUri(
            videoComponent.getUrl() ?: "",
            getWidgetBuilderMeta().getPayload().getCampaignId()
        )
            ?: throw VideoNotFoundException("Error while fetching video from url: ${videoComponent.getUrl()}")

        // Returning true marks the error as handled, so the view does not fall back to its own
        // error handling.
        videoView.setOnErrorListener { mp, what, extra ->
            getWidgetBuilderMeta().getSdkInstance().logger.log(logLevel = 1) { "$tag2 createView(): onErrorListener(): error type:$what, extra: $extra" }
            // Recovery runs as a task rather than inside the callback. Any throwable in it is only
            // logged, so a failure during recovery does not escape the task.
            getWidgetBuilderMeta().getSdkInstance().getTaskHandler().executeRunnable {
                try {
                    getWidgetBuilderMeta().getSdkInstance().logger.log(logLevel = 1) { "$tag2 createView(): onErrorListener(): handling error" }
                    val inAppManager = InAppInstanceCache.getInAppManager(getWidgetBuilderMeta().getSdkInstance())
                        .getViewHandler()

                    // The payload is converted to the config form that the view handler call
                    // takes, along with the primary container.
                    val campaignPayload =
                        CampaignUtils.toInAppConfigMeta(getWidgetBuilderMeta().getPayload(), getWidgetBuilderMeta().getSdkInstance())

                    getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 createView(): onErrorListener(): dismiss ${getWidgetBuilderMeta().getPayload().getCampaignId()}" }
                    inAppManager.o(
                        getWidgetBuilderMeta().getContext(),
                        campaignPayload,
                        primaryContainerLayout
                    )
                    // call for stats tracking
                    InAppInstanceCache.getDeliveryManager(getWidgetBuilderMeta().getSdkInstance())
                        .updateStats(getWidgetBuilderMeta().getPayload(), "IMP_VDO_LOAD_FLR")
                } catch (e: Throwable) {
                    getWidgetBuilderMeta().getSdkInstance().logger.log(logLevel = 1, throwable = e) { "$tag2 createView(): onErrorListener(): " }
                }
            }
            // indicate that we've handled this condition
            return@setOnErrorListener true
        }

        getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 createView(): videoUri: $videoUri" }
        videoView.setVideoURI(videoUri)
        // Metadata is read with a separate retriever, independent of the player, so sizing can
        // happen before the video is prepared.
        val videoMeta = getVideoMeta2(videoUri)
        val campaignViewDimension = LayoutUtils.resolveLayoutSize(getWidgetBuilderMeta().getViewCreationMeta().getDeviceDimensions(), primaryContainerStyle)
        getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 createView(): Campaign Dimension: $campaignViewDimension" }

        getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 createView(): Video Dimension: ${videoMeta.getDimensions()}" }
        // Both sized branches keep the video's aspect ratio with integer math. For a 1920x1080
        // video and a 1080 px width, the height is 1080*1080/1920 = 607. Other display sizes keep
        // the resolved campaign size unchanged.
        when (getCurrentDisplaySize()) {
            DisplaySize.FULLSCREEN -> {
                val fullScreenDimension =
                    LayoutUtils.getContainerSize(getWidgetBuilderMeta().getViewCreationMeta(), primaryContainerStyle)
                getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 createView(): fullScreen dimension: $fullScreenDimension" }
                campaignViewDimension.width = fullScreenDimension.width
                campaignViewDimension.height =
                    videoMeta.getDimensions().height * campaignViewDimension.width / videoMeta.getDimensions().width
            }
            DisplaySize.MINIMISED -> {
                getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 createView(): setting displaySize: minimised" }
                campaignViewDimension.height =
                    videoMeta.getDimensions().height * campaignViewDimension.width / videoMeta.getDimensions().width
            }
            else -> {
                // do nothing
            }
        }


        getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 createView(): final computed dimension: $campaignViewDimension" }

        // Only the width is reduced: with toExclude.width 40, the 1080 width becomes 1040 while
        // the height stays 607. This also mutates the object that the prepared listener reads
        // later.
        campaignViewDimension.width -= toExclude.width
        val layoutParams = FrameLayout.LayoutParams(campaignViewDimension.width, campaignViewDimension.height)
        layoutParams.gravity = Gravity.CENTER
        videoView.layoutParams = layoutParams
        videoContainer.addView(videoView)

        // The controller is built before the listeners below because they capture
        // controllerLayout.
        val controllerLayout =
            createVideoController(primaryContainerLayout, videoContainer, videoMeta, getCurrentDisplaySize())

        // After preparation, this stores the player, applies the mute flag, shows the controls and
        // resizes using the dimensions the player reports rather than the metadata.
        videoView.setOnPreparedListener { mediaPlayer ->
            getWidgetBuilderMeta().getSdkInstance().logger.log {
                "$tag2 createView(): onPrepareListener(): " +
                        "currentPosition= ${mediaPlayer.currentPosition} " +
                        "videoHeight= ${mediaPlayer.videoHeight} " +
                        "videoWidth= ${mediaPlayer.videoWidth} " +
                        "aspectRatio= ${mediaPlayer.videoWidth.toFloat() / mediaPlayer.videoHeight}"
            }
            // Fills the view's bounds and crops any overflow instead of letterboxing.
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            this.mediaPlayer = mediaPlayer
            updateVolume2()
            showMediaController2(controllerLayout, true)

            when (getCurrentDisplaySize()) {
                DisplaySize.FULLSCREEN -> {
                    val screenDimension = LayoutUtils.getContainerSize(getWidgetBuilderMeta().getViewCreationMeta(), primaryContainerStyle)

                    // The fullscreen size uses the full container width without subtracting
                    // toExclude.width, unlike the pre-preparation sizing.
                    videoView.layoutParams.width = screenDimension.width
                    videoView.layoutParams.height =
                        mediaPlayer.videoHeight * screenDimension.width / mediaPlayer.videoWidth
                    getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 createView(): onPrepareListener(): fullscreen dimensions: $screenDimension" }
                }

                DisplaySize.MINIMISED -> {
                    // Adds back the width subtracted earlier, because campaignViewDimension was
                    // reduced in place before this listener ran: 1040 + 40 gives 1080 again.
                    videoView.layoutParams.width = campaignViewDimension.width + toExclude.width
                    videoView.layoutParams.height = campaignViewDimension.height
                    getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 createView(): onPrepareListener(): minimised dimensions: $campaignViewDimension" }
                }

                else -> { // do nothing
                }
            }
            videoView.onVideoPrepared()
        }

        // A tap anywhere on the container brings the controls back.
        videoContainer.setOnClickListener { showMediaController2(controllerLayout, true) }

        // On completion, the view is paused and the controller is updated with false, the opposite
        // flag to the prepared and tap paths.
        videoView.setOnCompletionListener {
            getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 createView(): setOnCompletion(): " }
            videoView.pause()
            videoView.onVideoCompleted()
            showMediaController2(controllerLayout, false)
        }

        // Added after the video, so the FrameLayout draws the controls above it.
        videoContainer.addView(controllerLayout)

        val videoLayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These are LinearLayout parameters, so the weight and gravity take effect only when the
        // container's parent is a LinearLayout.
        videoLayoutParams.weight = 0.9f
        videoLayoutParams.gravity = Gravity.CENTER
        videoContainer.layoutParams = videoLayoutParams

        getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 createView() : created widget: $inAppWidget" }

        return videoContainer
    }

    /**
     * Builds a full-size overlay with centred play and pause buttons and optional bottom-start
     * audio buttons. Button visibility follows playback events, and the overlay starts hidden.
     */
    private fun createVideoController(
        primaryContainer: RelativeLayout,
        videoContainer: FrameLayout,
        videoMeta: VideoMeta,
        displaySize: DisplaySize
    ): FrameLayout {
        getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 getVideoController() : Will create video controller" }
        val videoControllerContainer = FrameLayout(getWidgetBuilderMeta().getContext())

        val gravity = Gravity.CENTER
        val playButton =
            getControllerButton2(gravity, IconRes.PLAY)

        // A ControlType with no entry gives a null description, which leaves the button without
        // accessibility text.
        val playIconDescription =
            (videoComponent.getContentDescriptions()[ControlType.PLAY] as ContentDescription?)
        playButton.setOnClickListener { videoView.start() }
        // Both playback buttons start hidden, and the playback listener below sets which one
        // shows.
        playButton.visibility = View.GONE
        playButton.contentDescription = playIconDescription?.getText()
        videoControllerContainer.addView(playButton)

        val pauseButton = getControllerButton2(
            gravity,
            IconRes.PAUSE
        )
        val pauseIconDescription =
            (videoComponent.getContentDescriptions()[ControlType.PAUSE] as ContentDescription?)
        pauseButton.contentDescription = pauseIconDescription?.getText()
        pauseButton.setOnClickListener { videoView.pause() }
        pauseButton.visibility = View.GONE
        videoControllerContainer.addView(pauseButton)



        // Each callback checks the actual playing state first, so an event that does not match the
        // player's state leaves the buttons unchanged.
        videoView.setVideoPlaybackListener(object : VideoPlaybackListener {
            override fun onPlay() {
                if (!videoView.isPlaying) return
                playButton.visibility = View.GONE
                pauseButton.visibility = View.VISIBLE
            }

            override fun onPause() {
                if (videoView.isPlaying) return
                pauseButton.visibility = View.GONE
                playButton.visibility = View.VISIBLE
            }
        })

        // Audio controls are created only when the metadata reports an audio track.
        if (videoMeta.hasAudio()) {
            val audioOffButton = getControllerButton2(
                Gravity.BOTTOM or Gravity.START,
                IconRes.MUTE
            )
            val muteIconDescription =
                (videoComponent.getContentDescriptions()[ControlType.MUTE] as ContentDescription?)
            audioOffButton.contentDescription = muteIconDescription?.getText()
            val audioOnButton = getControllerButton2(
                Gravity.BOTTOM or Gravity.START,
                IconRes.UNMUTE
            )
            val unMuteIconDescription =
                (videoComponent.getContentDescriptions()[ControlType.UNMUTE] as ContentDescription?)
            audioOnButton.contentDescription = unMuteIconDescription?.getText()

            // The button with the MUTE icon unmutes when tapped. It then syncs the player volume
            // and the buttons through the shared helpers, and the UNMUTE-icon button does the
            // reverse.
            audioOffButton.setOnClickListener {
                videoView.setMute(false)
                updateVolume2()
                handleAudioController2(false, audioOffButton, audioOnButton)
            }

            audioOnButton.setOnClickListener {
                videoView.setMute(true)
                updateVolume2()
                handleAudioController2(true, audioOffButton, audioOnButton)
            }

            videoControllerContainer.addView(audioOffButton)
            videoControllerContainer.addView(audioOnButton)
            // The initial state uses true, the same value the UNMUTE-icon button passes after
            // muting.
            handleAudioController2(true, audioOffButton, audioOnButton)
        }

        // Screen controls are added with the metadata dimensions and display size, since the
        // player's own sizes are not known yet.
        addScreenControllers2(
            primaryContainer,
            videoContainer,
            videoMeta.getDimensions(),
            displaySize,
            videoControllerContainer,
            videoView
        )

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        videoControllerContainer.layoutParams = layoutParams
        // The whole overlay stays hidden until showMediaController2 is called from the prepared
        // listener or a tap.
        videoControllerContainer.visibility = View.GONE

        getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 getVideoController() : completed" }
        return videoControllerContainer
    }

    /**
     * Reads the width, height and audio flag from the video with a one-off MediaMetadataRetriever.
     * Any failure becomes a CouldNotCreateViewException.
     */
    private fun getVideoMeta2(uri: Uri): VideoMeta {
        getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 getVideoMeta() : uri: $uri" }
        val retreiver = MediaMetadataRetriever()
        try {
            retreiver.setDataSource(getWidgetBuilderMeta().getContext(), uri)

            val width = retreiver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?: throw CouldNotCreateViewException("unable to parse video width")
            val height = retreiver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?: throw CouldNotCreateViewException("unable to parse video height")

            // meta data will have value "yes" if audio is present
            val hasAudio =
                retreiver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
                    ?.equals("yes", ignoreCase = true)
                    ?: false

            val meta = VideoMeta(Dimensions(width.toInt(), height.toInt()), hasAudio)
            getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 getVideoMeta() : metadata: $meta" }
            return meta
        } catch (e: Throwable) {
            getWidgetBuilderMeta().getSdkInstance().logger.log(logLevel = 1, throwable = e) { "$tag2 unable to fetch video dimensions" }
            throw CouldNotCreateViewException("unable to fetch video dimensions")
        } finally {
            // Runs on both the success and failure paths, so the retriever is always released.
            retreiver.release()
        }
    }

    /**
     * The player's volume is set to match the view's mute flag, either fully silent or full volume
     * on both channels. Nothing is changed until the player has been prepared.
     */
    private fun updateVolume2() {
        if (!::mediaPlayer.isInitialized) return
        // The flag is read from the view, so callers change the view's mute state before calling
        // this, as the audio button handlers do.
        val isMute = videoView.isMute()
        getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 updateVolume(): will try to update the media state to isMute=$isMute" }
        if (isMute) {
            mediaPlayer.setVolume(0f, 0f)
        } else {
            mediaPlayer.setVolume(1f, 1f)
        }
        getWidgetBuilderMeta().getSdkInstance().logger.log { "$tag2 updateVolume(): updated media state to isMute=$isMute" }
    }
}
