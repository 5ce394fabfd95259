/*
 * Shows a Mapbox map centred on a property together with a list of nearby places of one category
 * (school, hospital, restaurant or park), keeping the map markers and the list rows in step.
 * onCreate reads the geography, title, property id and optional category from the intent extras
 * written by open, asks for fine location permission and starts loading the map asynchronously.
 * Once the map style loads, mapSetup places the property marker and wires the listeners, and the
 * first idle camera triggers the first fetch. Each fetch asks the view model for places within a
 * radius taken from the visible region, then redraws the markers and rebuilds the list. Footer
 * buttons switch the category, and a long enough drag refetches around the new camera centre;
 * mapboxMap stays null until the style has loaded, so callbacks that run earlier must guard
 * against it.
 */
package com.talrinia.browselisting.detail.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.ActivityNearbyLocationBinding;
import com.talrinia.browselisting.detail.ui.adapter.NearbyAdapter;
import com.talrinia.browselisting.detail.viewmodel.NearbyLocationViewModelBase;
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.PlaceType;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.GADataLayerEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.Geography;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.api7.NearbyData;
import com.talrinia.common.util.BitmapUtils;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.GPSTracker;
import com.talrinia.common.util.Logger;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin;

/**
 * VM lets subclasses name their own view model type, but getViewModel below always returns the
 * base NearbyLocationViewModelBase class, and every use of viewModel here casts it to that base.
 */
public class NearbyLocationActivity<VM extends NearbyLocationViewModelBase> extends BaseActivity<VM, ActivityNearbyLocationBinding> {

    private static final String TAG = NearbyLocationActivity.class.getName();
    /**
     * Zoom used whenever the camera is recentred on the property, both at map setup and on every
     * fetch whose setMyLocation flag is true.
     */
    public static final float MAPS_ZOOM_LEVEL = 13;
    /**
     * Fallback search radius in meters, returned by computeDistance when the visible bounds or
     * their north-east corner are unavailable.
     */
    float maxRadius = 50000;
    private boolean locationPermissionGranted;
    /**
     * Null until the style callback in initMap assigns it, so code reachable before that point
     * checks for null first.
     */
    MapboxMap mapboxMap;

    private String locationTitle;
    NearbyAdapter nearbyAdapter;
    Geography geography;
    /**
     * Drag distances summed over one gesture; they are reset on move begin and read on move end.
     */
    float distanceX = 0, distanceY = 0;
    /**
     * Drag thresholds: a drag must sum to more than 2 on either axis before a new nearby request
     * is made.
     */
    float xDiff = 2;
    float yDiff = 2;
    /**
     * Set in mapSetup just before the camera idle listener is added, and cleared after the first
     * fetch so later idle events do not refetch.
     */
    boolean isInitialFetchPending;
    private View loader;
    /**
     * Category requested by the caller; when it is null, initMap falls back to schools.
     */
    PropertyDetailViewEnumRevision2 type = null;

    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;

    /**
     * Animate camera
     *
     * @param mapbox
     * @param lat
     * @param lng
     * @param zoom
     */
    private void animateCamera(final MapboxMap mapbox, final double lat, final double lng, final float zoom, MapboxMap.CancelableCallback callback) {

        // Any exception raised while building or starting the animation is printed and swallowed,
        // so a failed move leaves the camera where it was.
        try {
            CameraPosition position = new CameraPosition.Builder()
                    .target(new LatLng(lat, lng)) // Sets the new camera position
                    .zoom(zoom) // Sets the zoom
                    .build(); // Creates a CameraPosition from the builder
            // Cancelling running transitions first lets this move replace one still in progress;
            // the animation then runs for 1000 ms and the callback may be null.
            mapbox.cancelTransitions();

            mapbox.animateCamera(
                    CameraUpdateFactory.newCameraPosition(position), 1000, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Compute distance in meters
     *
     * @param mapbox
     * @param center
     * @return
     */
    private float computeDistance(final MapboxMap mapbox, final LatLng center) {

        LatLng scCenter = center;

        // Location.distanceBetween writes the distance in meters into res[0] and can also fill
        // bearing slots, which is why the array has three entries.
        float[] res = new float[3];

        if (mapbox.getProjection().getVisibleRegion().latLngBounds != null &&
                mapbox.getProjection().getVisibleRegion().latLngBounds.getNorthEast() != null) {
            // The radius is the distance from the given centre to the north-east corner of the
            // visible region, so it covers the whole screen from the centre out to the farthest
            // corner.
            Location.distanceBetween(scCenter.getLatitude(),
                    scCenter.getLongitude(),
                    mapbox.getProjection().getVisibleRegion().latLngBounds.getNorthEast().getLatitude(),
                    mapbox.getProjection().getVisibleRegion().latLngBounds.getNorthEast().getLongitude(),
                    res);
            return res[0];
        }

        return maxRadius;
    }

    /**
     * Fetch nearby list
     *
     * @param geography
     * @param type
     * @param icon
     * @param setMyLocation
     */
    private void fetchNearbyList(Geography geography, String type, final int icon, boolean setMyLocation) {

        ((NearbyLocationViewModelBase) viewModel).requestNearby(geography, type, String.valueOf(getRadius()))
                .observe(this, object -> {
                    // The LiveData payload is cast without checking; a null payload skips the
                    // result count, the markers and the list below.
                    List<NearbyData> nearbyList = (List<NearbyData>) object;
                    if (nearbyList != null) {
                        binding.setNumResult(nearbyList.size());
                    }
                    // getMarkersList returns null only for a null list, so the map is left
                    // unchanged in that case; an empty list still clears the map.
                    final List<MarkerOptions> markerList = getMarkersList(nearbyList, icon);
                    if (mapboxMap != null && markerList != null) {
                        // clear removes the property marker as well, so it is added back first; it
                        // uses this.geography, the property, and not the geography parameter,
                        // which may be a drag centre.
                        mapboxMap.clear();

                        // The property marker always stays at the property location
                        setPropertyLocation(mapboxMap, MAPS_ZOOM_LEVEL, this.geography.getLat(),
                                this.geography.getLng(), setMyLocation, ((NearbyLocationViewModelBase) viewModel).
                                        getLocation(this, locationTitle));
                        // Places without coordinates have no marker, so the map can hold fewer
                        // place markers than the list holds rows.
                        mapboxMap.addMarkers(markerList);
                    }


                    if (nearbyList != null) {

                        // A new adapter and click handler are created on every fetch, so the click
                        // handler always uses the icon of the category that was fetched.
                        nearbyAdapter = new NearbyAdapter(nearbyList, (position, nearbyData) -> {

                            final Marker selectedMarker = getSelectedMarker(nearbyData, icon);

                            if (mapboxMap != null) {
                                mapboxMap.deselectMarkers();

                                // The current zoom is kept, so tapping a row only pans the map to
                                // the place.
                                double zoom = mapboxMap.getCameraPosition().zoom;
                                // A null marker means the item had no coordinates;
                                // the camera does not move and nothing gets selected.
                                if (selectedMarker != null) {
                                    animateCamera(mapboxMap,
                                            nearbyData.getLocation().getLatitude(),
                                            nearbyData.getLocation().getLongitude(),
                                            (float) zoom, new MapboxMap.CancelableCallback() {
                                                @Override
                                                public void onFinish() {

                                                    // The marker is selected only after the pan
                                                    // finishes, and a cancelled pan leaves it
                                                    // unselected.
                                                    mapboxMap.selectMarker(selectedMarker);

                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }

                            }

                        });

                        // The layout manager and divider are attached again each time the list is
                        // rebuilt.
                        binding.nearbyList.setAdapter(nearbyAdapter);
                        binding.nearbyList.setLayoutManager(new LinearLayoutManager(getBaseContext(),
                                LinearLayoutManager.VERTICAL, false));
                        binding.nearbyList.addItemDecoration(new DividerItemDecoration(getBaseContext(),
                                DividerItemDecoration.VERTICAL));
                    }
                });

    }

    /**
     * Builds a marker icon from a drawable resource id.
     */
    private Icon getIconFromId(int id) {
        IconFactory iconFactory = IconFactory.getInstance(this);
        return iconFactory.fromResource(id);
    }

    /**
     * Builds a marker icon by drawing the given text into a bitmap, used for the property marker
     * when pins are turned off.
     */
    private Icon getIconFromId(String bitmapMarkerText) {

        IconFactory iconFactory = IconFactory.getInstance(this);
        return iconFactory.fromBitmap(BitmapUtils.writeTexttoBitmap(bitmapMarkerText,this.getApplication()));

    }

    /**
     * Get list to place markers on the map.
     *
     * @param nearbyList
     * @param markerId
     * @return
     */
    private List<MarkerOptions> getMarkersList(List<NearbyData> nearbyList, int markerId) {

        // A null list yields null and not an empty list, which tells fetchNearbyList to leave the
        // map as it is.
        if (nearbyList != null) {

            final List<MarkerOptions> markerList = new ArrayList<>();
            // A single icon instance is shared by all markers of this fetch.
            Icon icon = getIconFromId(markerId);
            for (NearbyData item : nearbyList) {

                // Null items and items missing a location, a latitude or a longitude are skipped;
                // for example, a list of five with one missing its longitude gives four markers.
                if (item == null) continue;
                if (item.getLocation() == null) continue;
                if (item.getLocation().getLatitude() == null) continue;
                if (item.getLocation().getLongitude() == null) continue;

                markerList.add(new MarkerOptions()
                        .position(new LatLng(
                                item.getLocation().getLatitude(),
                                item.getLocation().getLongitude()))
                        .icon(icon)
                        .title(item.getName())
                        .snippet(""));

            }

            return markerList;
        } else {
            return null;
        }

    }

    /**
     * Get current map radius
     *
     * @return radius in meters
     */
    private float getRadius() {
        // Before the map is ready the radius is 0, which reaches the view model as the string
        // "0.0" through String.valueOf.
        if (mapboxMap != null) {
            LatLng center = mapboxMap.getCameraPosition().target;
            return computeDistance(mapboxMap, center);
        } else
            return 0F;
    }

    /**
     * Get instance of selected marker
     *
     * @param nearbyData
     * @param markerId
     * @return
     */
    private Marker getSelectedMarker(NearbyData nearbyData, int markerId) {

        // A missing location or coordinate yields no marker.
        if (nearbyData.getLocation() == null) {
            return null;
        }

        if (nearbyData.getLocation().getLatitude() == null) {
            return null;
        }

        if (nearbyData.getLocation().getLongitude() == null) {
            return null;
        }

        // A fresh marker is built from the same options as in getMarkersList, so its title and
        // position match the marker drawn for that item.
        Icon icon = getIconFromId(markerId);

        return new MarkerOptions()
                .position(new LatLng(
                        nearbyData.getLocation().getLatitude(),
                        nearbyData.getLocation().getLongitude()))
                .icon(icon)
                .title(nearbyData.getName())
                .snippet("")
                .getMarker();
    }

    /**
     * Hide all tooltips
     */
    private void hideShownToolTips() {
        // Reads mapboxMap without a null check, so callers must only reach it once the map is
        // ready.
        for (Marker marker : mapboxMap.getMarkers()) {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        }
    }

    /**
     * Initiate map
     *
     * @param geography
     */
    private MapboxMap initMap(final Geography geography) {

        // Defaults to schools; the checks below override the category only for the hospital,
        // restaurant and park types.
        PlaceType placeType = PlaceType.SCHOOL;
        int markerId = R.drawable.ic_school_marker;

        // Set marker icon according to property type
        if (type != null) {

            if (type == PropertyDetailViewEnumRevision2.LOCATION_NEARBY_HOSPITAL) {
                placeType = PlaceType.HOSPITAL;
                markerId = R.drawable.ic_hospital_marker;
            }

            if (type == PropertyDetailViewEnumRevision2.LOCATION_NEARBY_RESTAURANT) {
                placeType = PlaceType.RESTAURANT;
                markerId = R.drawable.ic_resturant_marker;
            }

            if (type == PropertyDetailViewEnumRevision2.LOCATION_NEARBY_PARK) {
                placeType = PlaceType.PARKS;
                markerId = R.drawable.ic_parks_marker;
            }

        }

        final int icon = markerId;
        final PlaceType mapType = placeType;

        // Get ready the map
        boolean mapStyleV1 = getResources().getBoolean(R.bool.map_style_v1);
        if (mapStyleV1) {

            // getMapAsync and setStyle both call back later, so everything that needs the map
            // happens in mapSetup inside the style callback.
            binding.mapView.getMapAsync(map -> {

                map.setStyle(
                        new Style.Builder()
                               .fromUri("asset://portal_map_style.json")
                        ,
                        style -> {
                            // The field is assigned before mapSetup because mapSetup and the
                            // helpers it calls read mapboxMap and not the local map.
                            mapboxMap = map;
                            mapSetup(style, icon, mapType);
                        });

            });

        } else {

            binding.mapView.getMapAsync(map -> {

                map.setStyle(
                        new Style.Builder()
                               .fromUri("asset://portal_map_style.json")
                        ,
                        style -> {
                            mapboxMap = map;
                            mapSetup(style, icon, mapType);
                        });

            });

        }


        // The style callback usually has not run yet when this returns, so the value handed back
        // to onCreate may still be null; the callback assigns the field itself when it runs.
        return mapboxMap;
    }

    /**
     * Update state
     *
     * @param placeType
     */
    private void manageCheckedState(PlaceType placeType) {

        // The null guard allows a footer press before the map has loaded; only the footer state is
        // updated then.
        if (mapboxMap != null) {
            mapboxMap.deselectMarkers(); // We close all tooltips
            hideShownToolTips();
        }

        // The footer stores the category value, which the drag listener reads back through
        // getPlaceType to refetch the same category.
        binding.nearybyLocationFooter.setIsPressed(true);
        binding.nearybyLocationFooter.setPlaceType(placeType.getValue());

    }

    /**
     * Set map
     *
     * @param style
     * @param icon
     * @param mapType
     */
    private void mapSetup(Style style, final int icon, final PlaceType mapType) {

        // Sets the map labels to the locale supplied by the view model's language settings.
        new LocalizationPlugin(binding.mapView, mapboxMap, style)
                .setMapLanguage(((NearbyLocationViewModelBase) viewModel).languageConfigurationUtils.getMapLocale());

        // The property marker is added and the camera animated to it at MAPS_ZOOM_LEVEL before the
        // first fetch.
        setPropertyLocation(mapboxMap,
                MAPS_ZOOM_LEVEL,
                geography.getLat(),
                geography.getLng(),
                true,
                ((NearbyLocationViewModelBase) viewModel).
                        getLocation(this, locationTitle));

        addOnMoveListener();

        // The flag is set before the listener is added so that the first idle event, normally
        // after the opening camera move, loads the list exactly once.
        isInitialFetchPending = true;
        mapboxMap.addOnCameraIdleListener(() -> {
            // Load the initial list only once, on the first idle camera
            if (isInitialFetchPending) {
                // The footer state is set before the fetch so that later drags reuse this
                // category.
                manageCheckedState(mapType);
                fetchNearbyList(geography, mapType.getValue(), icon, true);
                isInitialFetchPending = false;
            }

        });

        // Set InfoWindowAdapter
        setInfoWindowAdapter();

        // Set OnMarkerClickListener
        setOnMarkerClickListener();

    }

    /**
     * To open activity
     *
     * @param context
     * @param property
     * @param classType
     */
    public static void open(Activity context, PropertyInfo property, Class<? extends NearbyLocationActivity> classType) {
        // The extra keys written here must match the ones onCreate reads; this overload sends no
        // category, so the activity shows schools.
        Intent intent = new Intent(context, classType);

        Bundle bundle = new Bundle();
        bundle.putParcelable("geography", property.getGeography());
        bundle.putString("propertyId", property.getExternalID());
        bundle.putString("locationName", property.getNearbyLocationTitle());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * To open with location type
     *
     * @param context
     * @param property
     * @param classType
     * @param type
     */
    public static void open(Activity context, PropertyInfo property, Class<? extends NearbyLocationActivity> classType,
                            PropertyDetailViewEnumRevision2 type) {
        Intent intent = new Intent(context, classType);

        Bundle bundle = new Bundle();
        bundle.putParcelable("geography", property.getGeography());
        bundle.putString("propertyId", property.getExternalID());
        bundle.putString("locationName", property.getNearbyLocationTitle());
        intent.putExtras(bundle);
        // The category travels as a Serializable extra under a key containing a space, and
        // onCreate reads it back under the same key.
        intent.putExtra("location type", type);
        context.startActivity(intent);
    }

    /**
     * Set InfoWindowAdapter
     */
    private void setInfoWindowAdapter() {
        mapboxMap.setInfoWindowAdapter(marker -> {
            // A new view is inflated for each info window, filled with the marker's title, which
            // is the property label for the property marker and the place name otherwise.
            View infoView = getLayoutInflater().inflate(R.layout.marker, null);

            // Other open windows are closed first so that only one info window shows at a time.
            hideShownToolTips();
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }

            TextView nameTxt = infoView.findViewById(R.id.infowindow_title);
            nameTxt.setText(marker.getTitle());

            infoView.invalidate();
            return infoView;
        });
    }

    /**
     * Set OnMarkerClickListener
     */
    private void setOnMarkerClickListener() {

        mapboxMap.setOnMarkerClickListener(marker -> {

            // Pans to the tapped marker at the current zoom, with no completion callback.
            hideShownToolTips();

            LatLng latLng = marker.getPosition();

            double zoom = mapboxMap.getCameraPosition().zoom;
            animateCamera(mapboxMap, latLng.getLatitude(), latLng.getLongitude(), (float) zoom, null);

            if (nearbyAdapter != null) {

                // The view model maps the marker's position to a list index, which is then checked
                // and scrolled into view.
                int selectedItemPosition = ((NearbyLocationViewModelBase) viewModel).getClickedMarkerPosition(latLng);
                nearbyAdapter.setItemChecked(selectedItemPosition, true);
                binding.nearbyList.smoothScrollToPosition(selectedItemPosition);

            }

            // Returning false leaves the click unconsumed, so Mapbox still runs its default
            // handling and shows the info window.
            return false;
        });
    }

    /**
     * Set map with property location
     *
     * @param mapbox
     * @param zoom
     * @param lat
     * @param lng
     * @param animate
     */
    private void setPropertyLocation(final MapboxMap mapbox,
                                     float zoom,
                                     double lat, double lng, boolean animate,
                                     String locationTitle) {

        Icon icon;

        // A boolean resource chooses between a drawable pin and a bitmap of the location title for
        // the property marker.
        if (getResources().getBoolean(R.bool.is_show_pin_map)) {
            icon = getIconFromId(R.drawable.property_marker);
        } else {

            icon = getIconFromId(locationTitle);
        }

        try {
            // A failure to add the marker is printed and swallowed, and the camera move below
            // still runs.
            mapbox.addMarker(new MarkerOptions()
                    .position(new LatLng(
                            lat,
                            lng))
                    .icon(icon)
                    .title(getResources().getString(R.string.STR_PROPERTY_LOCATION))
                    .snippet(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Move the camera to the property location
        if (animate) {
            // Drag refetches pass false here, so the camera stays where the user dragged it.
            animateCamera(mapbox,
                    lat,
                    lng,
                    zoom,
                    null);
        }

    }

    private void setupTitleBar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        if (getSupportActionBar() != null) {
            // The home and up icons are turned off; going back uses onBackButtonPressed instead.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);

        }
    }

    public void exitTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_LOCATION_NEARBY.getValue();
    }


    @Override
    public int getLayoutRes() {
        // Mapbox is initialised with the configured key before the layout that holds the map view
        // is returned.
        Mapbox.getInstance(this, Configuration.MAP_BOX_KEY);
        return R.layout.activity_nearby_location;
    }

    @Override
    public Class<VM> getViewModel() {
        // The cast is unchecked; a subclass using another view model type overrides this method.
        return (Class<VM>) NearbyLocationViewModelBase.class;
    }

    public void onBackButtonPressed(View view) {
        onSupportNavigateUp();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The loader is shown with its background until the view model reports the end of an API
        // call.
        loader = binding.getRoot().findViewById(R.id.loader);
        setLoaderBackgroundVisible(loader, true);

        // MapView needs its lifecycle forwarded from the activity, starting with onCreate; the
        // other lifecycle overrides forward the rest.
        binding.mapView.onCreate(savedInstanceState);
        setupTitleBar();

        geography = getIntent().getParcelableExtra("geography");
        locationTitle = getIntent().getStringExtra("locationName");

        String id = getIntent().getStringExtra("propertyId");
        // Null when the activity was opened without a category.
        type = (PropertyDetailViewEnumRevision2) getIntent().getSerializableExtra("location type");
        ((NearbyLocationViewModelBase) viewModel).setGeography(geography);
        ((NearbyLocationViewModelBase) viewModel).setPropertyId(id);

        // Asking for permission before starting the map lets the device location reach the view
        // model early when permission is already granted.
        getLocationPermission();
        // Initiate map
        mapboxMap = initMap(geography);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the activity's own teardown.
        binding.mapView.onDestroy();
    }

    /**
     * Event on hospital pressed
     *
     * @param view
     */
    public void onHospitalPressed(View view) {

        PlaceType mapType = PlaceType.HOSPITAL;
        int icon = R.drawable.ic_hospital_marker;

        // The footer category is updated before the fetch; passing true recentres the camera on
        // the property, and the search uses the property geography and not the current camera
        // centre.
        manageCheckedState(mapType);
        fetchNearbyList(geography, mapType.getValue(), icon, true);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onObserve(ViewModelEventsEnum change, int modelId, Object data) {
        super.onObserve(change, modelId, data);
        switch (change) {
            // ON_DATA_RECEIVED and ON_API_CALL_STOP both hide the progress and the loader; other
            // events only reach the super implementation.
            case ON_API_CALL_START:
                showProgress();
                loader.setVisibility(View.VISIBLE);
                break;
            case ON_DATA_RECEIVED:
                hideProgress();
                loader.setVisibility(View.GONE);
                break;
            case ON_API_CALL_STOP:
                hideProgress();
                loader.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onObserve(ViewModelEventsEnum change, Object data) {
        super.onObserve(change, data);
    }

    /**
     * Event on parks pressed
     *
     * @param view
     */
    public void onParksPressed(View view) {

        PlaceType mapType = PlaceType.PARKS;
        int icon = R.drawable.ic_parks_marker;

        manageCheckedState(mapType);
        fetchNearbyList(geography, mapType.getValue(), icon, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The exit animation is applied on every pause, not only when the activity finishes.
        exitTransition();
        binding.mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The flag is reset first, so a denied or cancelled request leaves it false.
        locationPermissionGranted = false;
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted here triggers a device location read and logs the allow
                    // event, while a denial only logs the deny event.
                    locationPermissionGranted = true;
                    getLatLong();
                    logLocationEvent(GADataLayerEnums.ALLOW.getValue());

                }else{
                    logLocationEvent(GADataLayerEnums.DENY.getValue());
                }
            }
            break;

            default:
                // Request codes other than the location one are passed on unchanged.
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);

        }
    }

    private void getLocationPermission() {
        /*
         * Request location permission, so that we can get the location of the
         * device. The result of the permission request is handled by a callback,
         * onRequestPermissionsResult.
         */
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            // When permission is already granted the location is read at once, and no request
            // dialog is shown.
            locationPermissionGranted = true;
            getLatLong();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Empty hook that subclasses can override to record the allow or deny result.
     */
    protected void logLocationEvent(String status) {

    }

    private void getLatLong() {

        if (locationPermissionGranted) {
            // The device location is stored in the view model only when tracking is enabled;
            // otherwise the tracker shows its settings prompt.
            GPSTracker GPSTracker = new GPSTracker(this);
            if (GPSTracker.getIsGPSTrackingEnabled()) {
                ((NearbyLocationViewModelBase) viewModel).setMyGeography(
                        new Geography(GPSTracker.getLatitude(),
                                GPSTracker.getLongitude()
                        ));
            } else {
                GPSTracker.showSettingsAlert();
            }
        }
    }

    /**
     * Event on restaurant pressed
     *
     * @param view
     */
    public void onRestaurantPressed(View view) {

        PlaceType mapType = PlaceType.RESTAURANT;
        int icon = R.drawable.ic_resturant_marker;

        manageCheckedState(mapType);
        fetchNearbyList(geography, mapType.getValue(), icon, true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The opening animation is applied on every resume, including returns from other screens.
        openingTransition();
        binding.mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Event on school pressed
     *
     * @param view
     */
    public void onSchoolPressed(View view) {

        PlaceType mapType = PlaceType.SCHOOL;
        int icon = R.drawable.ic_school_marker;

        // Manage check state
        manageCheckedState(mapType);

        fetchNearbyList(geography, mapType.getValue(), icon, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed runs first, and the result of the super call is then returned.
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    public void openingTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private void addOnMoveListener() {


        mapboxMap.addOnMoveListener(new MapboxMap.OnMoveListener() {

            @Override
            public void onMove(MoveGestureDetector detector) {
                // Per-event distances are summed, so many small steps can together pass the
                // threshold.
                distanceX += detector.getLastDistanceX();
                distanceY += detector.getLastDistanceY();
            }

            @Override
            public void onMoveBegin(MoveGestureDetector detector) {
                // Reset at the start of each drag so that one gesture never carries distance over
                // from the previous one.
                distanceX = 0;
                distanceY = 0;
            }

            @Override
            public void onMoveEnd(MoveGestureDetector detector) {

                // The distance summed over the whole drag is compared. For example, 0.5 on x is
                // under xDiff (2), so no request is made.
                float moveXDifference = Math.abs(distanceX);
                float moveYDifference = Math.abs(distanceY);
                Logger.e("xDifference", moveXDifference + "");
                Logger.e("yDifference", moveYDifference + "");

                // Either axis alone can trigger a refetch; for example, x at 1.5 and y at 3
                // fetches, because 3 is over yDiff.
                if (moveXDifference > xDiff || moveYDifference > yDiff) {

                    // The camera target after the drag becomes the search centre, and the radius
                    // is recomputed from the new visible region.
                    LatLng center = mapboxMap.getCameraPosition().target;

                    if (center != null) {

                        // Assign new coordinates
                        Geography newCenter = new Geography(center.getLatitude(),
                                center.getLongitude());

                        // Search new nearby list
                        fetchNearbyList(newCenter, binding.nearybyLocationFooter.
                                        getPlaceType(),
                                getMarkerIcon(
                                        binding.nearybyLocationFooter.getPlaceType()
                                ), false);

                    }

                }

            }
        });


    }

    /**
     * Maps a stored category value back to its marker drawable; a null or unknown value falls back
     * to the school marker, as initMap does.
     */
    private int getMarkerIcon(String placeType) {

        if (placeType != null) {

            if (placeType.equals(PlaceType.SCHOOL.getValue()))
                return R.drawable.ic_school_marker;

            if (placeType.equals(PlaceType.HOSPITAL.getValue()))
                return R.drawable.ic_hospital_marker;

            if (placeType.equals(PlaceType.RESTAURANT.getValue()))
                return R.drawable.ic_resturant_marker;

            if (placeType.equals(PlaceType.PARKS.getValue()))
                return R.drawable.ic_parks_marker;

        }
        return R.drawable.ic_school_marker;

    }

    /**
     * Empty hook that subclasses can override.
     */
    protected void onNearByLocationOpened(){}
}
