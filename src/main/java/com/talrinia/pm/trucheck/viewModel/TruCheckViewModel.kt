/*
 * Runs a property verification screen. It checks how far the user is from a property, sends the
 * uploaded image ids with the user's coordinates, and fetches images for a given id. Both network
 * calls push a loading state and then result states into private MutableStateFlows, which the UI
 * reads through read-only views. onContinueClick reads userLocation, adInfo and
 * truCheckRepository, so all three must be set before it runs. The class also overrides inherited
 * image-upload and drag-drop behaviour and draws map marker bitmaps from a layout.
 */
package com.talrinia.pm.trucheck.viewModel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.viewModelScope

import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Resource
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.api6.Images
import com.talrinia.common.util.Logger
import com.talrinia.pm.R
import com.talrinia.pm.enums.AddPropertyStatusEnum
import com.talrinia.pm.event_logger.TruCheckEventLogger
import com.talrinia.pm.extended.viewmodels.AddPropertyViewModelRevision2
import com.talrinia.pm.network.models.GetImagesResponse
import com.talrinia.pm.network.models.TruCheckRequest
import com.talrinia.pm.network.models.TrucheckData
import com.talrinia.pm.repository.TruCheckRepository
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import unnamed.ApiErrorResponse

class TruCheckViewModel(
    application: Application,
    private val eventLogger: TruCheckEventLogger,
    ) : AddPropertyViewModelRevision2(application) {

    /**
     * Must be assigned before onContinueClick or getTruCheckImages runs, since both read it and
     * reading an unset lateinit property throws.
     */
    lateinit var truCheckRepository: TruCheckRepository

    /**
     * Read by onContinueClick, which returns without sending anything while this is null.
     */
    var userLocation: LatLng? = null
    /**
     * Holds null until the first submission, then a loading state followed by one success or error
     * state per collected response.
     */
    private val _truCheck = MutableStateFlow<SingleShotEvent<Resource<Any>>?>(null)
    val truCheck = _truCheck.asStateFlow()

    // TruCheck images loaded by id
    private val _truCheckImages =
        MutableStateFlow<SingleShotEvent<Resource<GetImagesResponse>>?>(null)
    val truCheckImages = _truCheckImages.asStateFlow()

    /**
     * The 5000.0 initializer never outlives construction, because init replaces it with the remote
     * config value.
     */
    var radiusInMeters = 5000.0

    init {
        radiusInMeters = FirebaseRemoteConfig.getInstance().getDouble("tru_check_property_radius")
    }

    override fun isDragDropAllowed(): Boolean = false

    fun logPageViewEvent(pageSection: String? = null) = eventLogger.logPageViewEvent(pageSection)
    fun logClickEvent(buttonName: String?, gaValue: String? = null) =
        eventLogger.logClickEvent(buttonName, gaValue)

    fun logTruCheckAppliedEvent(gaLabel: String? = null, action: String?) =
        eventLogger.logTruCheckAppliedEvent(gaLabel, action)

    /**
     * Malformed JSON in the error message is reported to Crashlytics instead of being thrown to
     * the caller.
     */
    private fun parseError(error: ApiError): String {
        try {
            Gson().fromJson(error.message, ApiErrorResponse::class.java)
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
        }
        return ""
    }

    override fun saveAndPushImageToS3Bucket(image: Images) {
        try {
            // Because && binds tighter than ||, an image is skipped when it has both a local path
            // and a URL, or when its status is UPLOADED whatever those fields hold.
            if (image.pathLocal != null && image.url != null || image.apiStatus == ApiStatusEnum.UPLOADED
            ) {
                return
            }
            adInfo?.userId = userManager.userId
            // Sets the ad's queue status to PENDING under the add-property API value before the
            // upload starts.
            adInfo?.setQueueStatus(
                "",
                ApiStatusEnum.PENDING,
                AddPropertyStatusEnum.ADD_PROPERTY_API.value
            )
            // The adapter is set to STARTED before the upload call, so the UI shows STARTED even
            // when mediaUploadRepository is null and the safe call uploads nothing.
            updateStatusImageAdapter(ApiStatusEnum.STARTED, image)
            mediaUploadRepository?.uploadAssetImages(image)
        } catch (e: Exception) {
            // Any exception only goes to the debug log, and whatever state was set before the
            // failure stays as it is.
            Logger.d("pushImageToS3Bucket", " saveAndPushImageToS3Bucket exception")
        }
    }

    // Checks whether the property lies within radiusInMeters of the user
    fun isLocationInsidePolygon(userLocation: LatLng, propertyLocation: LatLng): Boolean {
        val distance = calculateDistance(userLocation, propertyLocation)
        // For example, 4,200 m against a 5,000 m radius gives true, and a distance exactly equal
        // to the radius also counts as inside.
        return distance <= radiusInMeters
    }

    /**
     * Builds two Location objects whose provider strings serve only as labels, and returns
     * Location.distanceTo, a Float in meters, widened to Double.
     */
    fun calculateDistance(start: LatLng, end: LatLng): Double {
        val startLocation = Location("user Location").apply {
            latitude = start.latitude
            longitude = start.longitude
        }
        val endLocation = Location("Property Location").apply {
            latitude = end.latitude
            longitude = end.longitude
        }

        // Calculate distance in meters
        return startLocation.distanceTo(endLocation).toDouble()
    }


    /**
     * Returns without emitting any state when the property id is null or empty or when
     * userLocation is unset.
     */
    fun onContinueClick() {
        val propertyId = adInfo?.propertyId
        val lat = userLocation?.latitude
        val long = userLocation?.longitude
        if (propertyId.isNullOrEmpty() || lat == null || long == null) {
            return
        }

        // Only images with status UPLOADED contribute their uuid, so three images with two
        // uploaded send two ids. A null images list leaves request null and nothing is sent, while
        // a list with no uploaded images still sends an empty id list.
        val request: TruCheckRequest? = adInfo?.imagesList
            ?.filter { it.apiStatus == ApiStatusEnum.UPLOADED }
            ?.map { it.uuid.toString() }
            ?.let { uuids ->
                TruCheckRequest(TrucheckData(lat, long, uuids))
            }

        if (propertyId.isEmpty().not() && request != null) {
            // Runs on the IO dispatcher, so the state flow values are set from a background
            // thread.
            viewModelScope.launch(Dispatchers.IO) {
                _truCheck.value = SingleShotEvent(Resource.loading())
                truCheckRepository.postTruCheck(propertyId, request)
                    .catch {
                        logTruCheckAppliedEvent(
                            GADataLayerEnums.IMAGES.value,
                            GADataLayerEnums.ERROR.value
                        )
                        _truCheck.value = SingleShotEvent(Resource.error(""))
                    }
                    .collect { response ->
                        when (response) {
                            is ApiSuccess -> {
                                // Only this branch and the catch branch log the applied event; an
                                // ApiError response logs none.
                                logTruCheckAppliedEvent(
                                    GADataLayerEnums.IMAGES.value,
                                    GADataLayerEnums.SUCCESS.value
                                )
                                _truCheck.value = SingleShotEvent(Resource.success(response.data))
                            }

                            is ApiError -> {
                                // Code -1 maps to the no-internet state, and every other error
                                // code goes through parseError.
                                if (response.code == -1) {
                                    _truCheck.value = SingleShotEvent(Resource.errorNoInternet(""))
                                } else {
                                    _truCheck.value =
                                        SingleShotEvent(Resource.error(parseError(response)))
                                }
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    /**
     * Follows the same loading-then-result sequence as onContinueClick but logs no analytics, and
     * an empty id returns before any state is emitted.
     */
    fun getTruCheckImages(truCheckId: String) {
        if (truCheckId.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            _truCheckImages.value = SingleShotEvent(Resource.loading())
            truCheckRepository.getImages(truCheckId)
                .catch {
                    _truCheckImages.value = SingleShotEvent(Resource.error(""))
                }
                .collect { response ->
                    when (response) {
                        is ApiSuccess -> {
                            _truCheckImages.value = SingleShotEvent(Resource.success(response.data))
                        }

                        is ApiError -> {
                            if (response.code == -1) {
                                _truCheckImages.value = SingleShotEvent(Resource.errorNoInternet(""))
                            } else {
                                _truCheckImages.value =
                                    SingleShotEvent(Resource.error(parseError(response)))
                            }
                        }
                        else -> {}
                    }
                }
        }
    }

    // Create custom marker view
    fun createCustomMarker(context: Context, imageResId: Int, title: String): Bitmap {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the view is detached and has to be measured and laid out by
        // hand before it can be drawn.
        val markerView: View = inflater.inflate(R.layout.map_custom_marker, null)

        val image = markerView.findViewById<ImageView>(R.id.marker_image)
        image.setImageResource(imageResId)

        val textView = markerView.findViewById<TextView>(R.id.marker_text)
        textView.text = title
        textView.isDrawingCacheEnabled = true

        // UNSPECIFIED lets the layout take its natural size. Without this call measuredWidth and
        // measuredHeight stay 0, and createBitmap rejects zero dimensions.
        markerView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Layout places the children inside the measured bounds, so draw renders them at their
        // laid-out positions.
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)

        // ARGB_8888 keeps an alpha channel, so any area the view does not paint stays transparent
        // around the marker.
        val bitmap = Bitmap.createBitmap(
            markerView.measuredWidth,
            markerView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        markerView.draw(canvas)

        return bitmap
    }
}
