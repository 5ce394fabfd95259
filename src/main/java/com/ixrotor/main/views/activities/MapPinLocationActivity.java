/*
 * Lets the user place a pin at the map center, pick a search radius with a slider, and return that
 * pin and radius as the activity result. open() starts the screen with the search query model, a
 * city, filter text and a flag saying whether locations were already chosen. onCreate starts the
 * MapView, and onMapReady loads a style with two GeoJSON sources and a symbol layer, adds the
 * circle fill layer, centers on the saved pin or else the city, and enables the location
 * component. Camera movement keeps currentPinPosition at the camera target and redraws the circle
 * there, and each camera idle fetches a listing count for that pin and circleRadius. The slider
 * changes circleRadius and the labels, and done() checks connectivity, the pin and the count
 * before building the result.
 */
package com.ixrotor.main.views.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bayut.bayuteg.R;
import com.ixrotor.main.listings.ui.SingleThumbSliderView;
import com.ixrotor.main.viewmodels.MapListingViewModel;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.ui.dialog.ConfirmationDialog;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.GPSTracker;
import com.talrinia.common.util.StringUtils;
import com.eyalbira.loadingdots.LoadingDots;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnMapReadyCallback for getMapAsync, PermissionsListener for
 * requestLocationPermissions, and both slider callbacks so the radius can be tracked while
 * dragging and after a change.
 */
public class MapPinLocationActivity extends BaseActivity<MapListingViewModel, ViewDataBinding> implements OnMapReadyCallback,
        com.mapbox.android.core.permissions.PermissionsListener, SingleThumbSliderView.OnValuesChangedListener, SingleThumbSliderView.OnValuesChangingListener {

    /**
     * Passed to the place autocomplete options as the country filter for search results.
     */
    private static final String COUNTRY_CODE = "PK";
    /**
     * Passed to the autocomplete options as the result limit.
     */
    private static final int RECENT_SEARCH_LIMIT = 5;
    private static final int DEFAULT_ZOOM_LEVEL = 12;
    /**
     * Padding kept around the circle's bounds when the camera is fitted to the whole circle.
     */
    private static final int BOUND_PADDING = 100;
    /**
     * Duration in milliseconds shared by animateCamera and easeCamera.
     */
    private static final int CAMERA_MOVE_DURATION = 2000;
    /**
     * Zoom limits are applied once the style has loaded.
     */
    private static final int MIN_ZOOM_LEVEL = 0;
    private static final int MAX_ZOOM_LEVEL = 22;

    /**
     * GeoJSON source that drawPolygonCircle fills with the circle polygon and that the fill layer
     * reads from.
     */
    private static final String TURF_CALCULATION_FILL_LAYER_GEOJSON_SOURCE_ID = "TURF_CALCULATION_FILL_LAYER_GEOJSON_SOURCE_ID";
    private static final String TURF_CALCULATION_FILL_LAYER_ID = "TURF_CALCULATION_FILL_LAYER_ID";
    /**
     * The center source and its symbol layer are registered in the style builder; the fill layer
     * is inserted below this layer, so these IDs must match the builder's.
     */
    private static final String CIRCLE_CENTER_SOURCE_ID = "CIRCLE_CENTER_SOURCE_ID";
    private static final String CIRCLE_CENTER_LAYER_ID = "CIRCLE_CENTER_LAYER_ID";

    private MapView mapView;
    private MapboxMap mapboxMap;
    private TextView tvDistance, tvAdsCount, tvAreaValue;
    private SingleThumbSliderView areaRangeSelectionView;
    /**
     * Pin coordinate, always the camera target; null until the first camera move or idle, and
     * while null the slider and done() do nothing.
     */
    private LatLng currentPinPosition;
    /**
     * Circle radius in meters: 1000 by default, replaced by the saved pin's radius when the style
     * loads and by slider values through adjustRadius.
     */
    private int circleRadius = 1000;
    /**
     * Number of vertices used to approximate the circle polygon.
     */
    private static final int CIRCLE_STEPS = 360;
    /**
     * Stays null until location permission is granted and initLocationEngine runs, so the
     * current-location button is ignored before that.
     */
    private com.mapbox.android.core.location.LocationEngine locationEngine;
    /**
     * Last count delivered by the listing-count observer; done() refuses to finish while it is
     * zero or less.
     */
    private int propertyCount = 0;
    private GPSTracker gpsTracker;
    /**
     * Request code for the place autocomplete screen, whose result is read in onActivityResult.
     */
    private static final int MAPBOX_SEARCH_ACTIVITY_REQUEST_CODE = 1;
    private Context context;
    private CoordinatorLayout snackBarAnchorView;
    private LoadingDots loadingDots;
    /**
     * One observer shared by every LiveData returned from the camera-idle count query.
     */
    private Observer<Integer> listingCountObserver;
    /**
     * mapPinLocation comes from the query model and, when present, takes precedence over
     * selectedCity for the initial camera and radius.
     */
    private LocationInfo mapPinLocation, selectedCity;
    private String searchQueryFilters;
    private PropertySearchQueryModel propertySearchQueryModel;
    /**
     * When true, done() asks for confirmation before replacing the locations chosen earlier.
     */
    private boolean hasSelectedLocations = false;

    /**
     * Starts the screen for a result under the caller's request code, passing the query model,
     * city, filter string and the chosen-locations flag as extras.
     */
    public static void open(Activity activity, PropertySearchQueryModel searchQueryModel, LocationInfo selectedCity, String searchQueryFilters, boolean hasSelectedLocations, int requestLocationCode) {
        Intent intent = new Intent(activity, MapPinLocationActivity.class);
        intent.putExtra("search_query_model", searchQueryModel);
        intent.putExtra("selected_city", selectedCity);
        intent.putExtra("search_query_filters", searchQueryFilters);
        intent.putExtra("added_locations", hasSelectedLocations);
        activity.startActivityForResult(intent, requestLocationCode);
    }

    /**
     * Same extras as the other overload, but with a fixed request code of 100.
     */
    public static void open(Activity activity, PropertySearchQueryModel searchQueryModel, LocationInfo selectedCity, String searchQueryFilters, boolean hasSelectedLocations) {
        Intent intent = new Intent(activity, MapPinLocationActivity.class);
        intent.putExtra("search_query_model", searchQueryModel);
        intent.putExtra("selected_city", selectedCity);
        intent.putExtra("search_query_filters", searchQueryFilters);
        intent.putExtra("added_locations", hasSelectedLocations);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the content draw under the status bar; together with the cleared translucent flag
        // and the transparent color, the map shows behind it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);

        getWindow().setStatusBarColor(getResources().getColor(com.talrinia.pm.R.color.transparent_black));
        context = this;
        // The tracker is also recreated in onResume, because stopGpsTracker sets it to null on
        // pause.
        gpsTracker = new GPSTracker(this);

        mapView = findViewById(com.talrinia.pm.R.id.map_view);
        // The MapView must get every lifecycle callback from onCreate on; the lifecycle overrides
        // below forward the rest.
        mapView.onCreate(savedInstanceState);
        // onMapReady is called later, so mapboxMap stays null until then and the camera helpers
        // rely on it being set.
        mapView.getMapAsync(this);
        // Reads the extras and wires the views; the search_query_model extra must be present
        // because its map pin is read unconditionally.
        initializeView();
    }

    @Override
    public int getLayoutRes() {
        // Mapbox has to be initialized with the access key before a MapView is inflated, so this
        // is done when the layout id is requested.
        Mapbox.getInstance(this, Configuration.MAP_BOX_KEY);
        return R.layout.activity_map_listing;
    }

    @Override
    public Class<MapListingViewModel> getViewModel() {
        return MapListingViewModel.class;
    }

    private void initializeView() {

        propertySearchQueryModel = getIntent().getParcelableExtra("search_query_model");
        selectedCity = getIntent().getParcelableExtra("selected_city");
        searchQueryFilters = getIntent().getStringExtra("search_query_filters");
        // Null means no saved pin; the slider then starts from the default radius and the camera
        // starts from the city.
        mapPinLocation = propertySearchQueryModel.getMapPinLocation();
        hasSelectedLocations = getIntent().getBooleanExtra("added_locations", false);

        ImageButton ibCurrentLocation = findViewById(R.id.ib_current_location);
        ImageButton ibBackButton = findViewById(R.id.ib_back_button);
        areaRangeSelectionView = findViewById(R.id.area_range_selector);
        TextView tvSearchPlaces = findViewById(R.id.tv_search_places);
        tvDistance = findViewById(R.id.tv_distance);
        tvAdsCount = findViewById(R.id.tv_ads_count);
        tvAreaValue = findViewById(R.id.tv_area_value);
        snackBarAnchorView = findViewById(R.id.view_snack_anchor);
        loadingDots = findViewById(R.id.dots_animation);

        // Registers this activity for both slider callbacks: onValuesChanging updates the labels
        // and circle, and onValuesChanged re-fits the camera and shows the loader.
        areaRangeSelectionView.setListenerPost(this);
        areaRangeSelectionView.setListenerRealTime(this);

        ibCurrentLocation.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // Only the last known fix is used; no location updates are requested here.
                if (locationEngine != null) {
                    locationEngine.getLastLocation(new com.mapbox.android.core.location.LocationEngineCallback<com.mapbox.android.core.location.LocationEngineResult>() {

                        @Override
                        public void onSuccess(com.mapbox.android.core.location.LocationEngineResult result) {
                            // Either the result or its location can be null when no fix is known
                            // yet, and then the camera stays where it is.
                            if (result != null && result.getLastLocation() != null) {
                                moveCameraToPosition(result.getLastLocation());
                            }
                        }

                        @Override
                        public void onFailure(Exception exception) {

                        }
                    });
                }
            }
        });

        ibBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvSearchPlaces.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The access token falls back to the configured key when Mapbox has none; results
                // use the view model's language and arrive in onActivityResult.
                Intent intent = new com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete.IntentBuilder()
                        .accessToken(Mapbox.getAccessToken() != null ? Mapbox.getAccessToken() :
                                Configuration.MAP_BOX_KEY)
                        .placeOptions(com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions.builder().country(COUNTRY_CODE)
                                .limit(RECENT_SEARCH_LIMIT)
                                .language(viewModel.getSelectedLanguage())
                                .hint(getResources().getString(R.string.map_listing_search_address_lbl))
                                .toolbarColor(getResources().getColor(R.color.light_gray))
                                .backgroundColor(getResources().getColor(R.color.white))
                                .build(2))
                        .build(MapPinLocationActivity.this);

                startActivityForResult(intent, MAPBOX_SEARCH_ACTIVITY_REQUEST_CODE);
                // Replaces the default activity transition with a fade.
                overridePendingTransition(com.talrinia.pm.R.anim.anim_fade_in, com.talrinia.pm.R.anim.anim_fade_out);
            }
        });

        // Hides the loading dots, stores the count and shows it formatted; for example 1 gives the
        // singular ad label, while 0 or 5 give the plural one.
        listingCountObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showHideLoadingAnimation(false);
                propertyCount = integer;
                tvAdsCount.setVisibility(View.VISIBLE);
                String textValue = StringUtils.getFormatedString(true, integer.doubleValue());
                String textTitle = getResources().getString(R.string.lbl_ads);
                if (integer == 1) {
                    textTitle = getResources().getString(R.string.lbl_ad);
                }

                tvAdsCount.setText(textValue + " " + textTitle);
            }
        };

        // Converts a meter radius into slider units: the default 1000 meters, or the saved pin's
        // radius.
        int radius = viewModel.getValueFromMeters(circleRadius);

        if (mapPinLocation != null) {
            radius = viewModel.getValueFromMeters(mapPinLocation.getRadius());
        }

        // The labels are filled directly below, so they show the starting value before any slider
        // callback.
        areaRangeSelectionView.setCurrentValue(radius);

        updateValuesOnUI(radius);
    }

    /**
     * Animates to the location at the default zoom, then eases the camera so the whole circle
     * fits, using the circleRadius current at call time.
     */
    private void moveCameraToPosition(Location position) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(position.getLatitude(), position.getLongitude()))
                .zoom(DEFAULT_ZOOM_LEVEL)
                .build();

        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), CAMERA_MOVE_DURATION);

        adjustCircleBound(Point.fromLngLat(position.getLongitude(), position.getLatitude()));
    }

    /**
     * Waits for the style, builds a circle polygon around the center and writes it into the fill
     * source; if that source is missing, nothing is drawn.
     */
    private void drawPolygonCircle(final Point center) {
        mapboxMap.getStyle(new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                Polygon polygon = com.mapbox.turf.TurfTransformation.circle(center,
                        circleRadius, CIRCLE_STEPS, "meters");

                GeoJsonSource polygonCircleSource;
                polygonCircleSource = (GeoJsonSource) style.getSource(TURF_CALCULATION_FILL_LAYER_GEOJSON_SOURCE_ID);

                if (polygonCircleSource != null) {
                    // The polygon is rebuilt from all of the Turf circle's coordinates as a single
                    // outer ring.
                    polygonCircleSource.setGeoJson(Polygon.fromOuterInner(LineString.fromLngLats(
                            com.mapbox.turf.TurfMeta.coordAll(polygon, false))));
                }
            }
        });
    }

    /**
     * Adds the semi-transparent fill layer (15% opacity in colorPrimary) below the center symbol
     * layer, so the circle never covers that layer.
     */
    private void initPolygonCircleFillLayer() {
        mapboxMap.getStyle(new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                Layer polygonCircleFillLayer = new FillLayer(TURF_CALCULATION_FILL_LAYER_ID,
                        TURF_CALCULATION_FILL_LAYER_GEOJSON_SOURCE_ID);

                polygonCircleFillLayer.setProperties(
                        PropertyFactory.fillColor(getResources().getColor(R.color.colorPrimary)),
                        PropertyFactory.fillOpacity(0.15f)
                );

                style.addLayerBelow(polygonCircleFillLayer, CIRCLE_CENTER_LAYER_ID);
            }
        });
    }

    /**
     * Moves the camera so that the whole circle around the given point is in view.
     *
     * @param point the circle's center coordinate
     */
    private void adjustCircleBound(Point point) {

        // Builds the same circle that drawPolygonCircle draws, so the fitted bounds match the
        // visible circle.
        Polygon polygon = com.mapbox.turf.TurfTransformation.circle(point,
                circleRadius, CIRCLE_STEPS, "meters");

        // false keeps the ring's closing coordinate, which repeats the first point and does not
        // change the bounds.
        List<Point> boundPoints = com.mapbox.turf.TurfMeta.coordAll(polygon,
                false);

        // Point stores longitude then latitude, and LatLng takes latitude first, so the loop swaps
        // the order.
        List<LatLng> coordinatesLatLng = new ArrayList<>(boundPoints.size());

        for (Point point1 : boundPoints) {
            coordinatesLatLng.add(new LatLng(point1.latitude(),
                    point1.longitude()));
        }

        LatLngBounds bounds = new LatLngBounds.Builder()
                .includes(coordinatesLatLng)
                .build();

        CameraUpdate boundsUpdate = CameraUpdateFactory.newLatLngBounds(bounds, BOUND_PADDING);

        mapboxMap.easeCamera(boundsUpdate, CAMERA_MOVE_DURATION);
    }

    /**
     * Stores the new radius and redraws the circle at the pin, leaving the camera alone; before
     * the first camera move only the radius is kept.
     */
    private void adjustRadius(final int radius) {
        circleRadius = radius;
        if (currentPinPosition != null) {
            drawPolygonCircle(Point.fromLngLat(currentPinPosition.getLongitude(), currentPinPosition.getLatitude()));
        }
    }

    /**
     * Stores the map, then loads the style; the camera listeners are added right away, independent
     * of the style callback.
     */
    @Override
    public void onMapReady(@NonNull final MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        mapboxMap.setStyle(new Style.Builder()
                .fromUri("mapbox://styles/mapbox/streets-v11")
                .withSource(new GeoJsonSource(CIRCLE_CENTER_SOURCE_ID))
                .withSource(new GeoJsonSource(TURF_CALCULATION_FILL_LAYER_GEOJSON_SOURCE_ID))
                .withLayer(new SymbolLayer(CIRCLE_CENTER_LAYER_ID, CIRCLE_CENTER_SOURCE_ID)),
                new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(@NonNull Style style) {

                        // Rotation is disabled so the map keeps its default bearing.
                        mapboxMap.getUiSettings().setRotateGesturesEnabled(false);
                        mapboxMap.setMinZoomPreference(MIN_ZOOM_LEVEL);
                        mapboxMap.setMaxZoomPreference(MAX_ZOOM_LEVEL);

                        initPolygonCircleFillLayer();

                        // The saved radius is set before moving the camera so the fitted bounds
                        // use it; the slider was already set from the same radius in
                        // initializeView.
                        if (mapPinLocation != null) {
                            circleRadius = mapPinLocation.getRadius();
                            Location location = viewModel.getLocationFromLocationInfo(mapPinLocation);
                            moveCameraToPosition(location);
                        } else if (selectedCity != null) {
                            Location location = viewModel.getLocationFromLocationInfo(selectedCity);
                            moveCameraToPosition(location);
                        }

                        // Runs after the initial camera move, so a permission request does not
                        // delay centering on the pin or city.
                        enableLocationComponent(style);
                    }
                });

        // Fires on every camera frame, so the pin always tracks the screen center and the circle
        // follows it.
        this.mapboxMap.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                currentPinPosition = mapboxMap.getCameraPosition().target;
                drawPolygonCircle(Point.fromLngLat(currentPinPosition.getLongitude(), currentPinPosition.getLatitude()));
            }
        });

        // When offline, no count is fetched and the loading dots are not shown, so the previous
        // count stays.
        this.mapboxMap.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {

            @Override
            public void onCameraIdle() {
                if (viewModel.isConnectedToInternet()) {
                    currentPinPosition = mapboxMap.getCameraPosition().target;
                    showHideLoadingAnimation(true);
                    LiveData<Integer> listingCount = viewModel.getListingCountAgainstLatLng(getLocationInfoModelFromLatLng(currentPinPosition, circleRadius), searchQueryFilters);
                    // Each idle observes a new LiveData with the shared observer, which hides the
                    // loader once a count arrives.
                    listingCount.observe(MapPinLocationActivity.this, listingCountObserver);
                }
            }
        });
    }

    /**
     * With permission, activates and shows the location component and creates the location engine;
     * without it, asks for permission and onPermissionResult continues.
     */
    @SuppressWarnings({"MissingPermission"})
    private void enableLocationComponent(@NonNull Style style) {
        // Check if permissions are enabled and if not request
        if (com.mapbox.android.core.permissions.PermissionsManager.areLocationPermissionsGranted(this)) {

            // Get an instance of the component
            LocationComponent locationComponent = mapboxMap.getLocationComponent();

            // Activate with options
            locationComponent.activateLocationComponent(
                    LocationComponentActivationOptions.builder(this, style)
                            .build());

            // Enable to make component visible
            locationComponent.setLocationComponentEnabled(true);

            // Set the component's camera mode
            locationComponent.setCameraMode(8);

            // Set the component's render mode
            locationComponent.setRenderMode(18);

            initLocationEngine();
        } else {
            com.mapbox.android.core.permissions.PermissionsManager permissionsManager = new com.mapbox.android.core.permissions.PermissionsManager(this);
            permissionsManager.requestLocationPermissions(this);
        }
    }

    @SuppressWarnings({"MissingPermission"})
    private void initLocationEngine() {
        // Only created here, after permission, so its non-null value shows that permission was
        // granted.
        locationEngine = com.mapbox.android.core.location.LocationEngineProvider.getBestLocationEngine(this);
    }

    @Override
    public void onExplanationNeeded(List<String> permissionsToExplain) {

    }

    @Override
    public void onPermissionResult(boolean granted) {
        // Once permission is granted, the location component is enabled after the style is ready.
        // On refusal, the camera moves to the selected city if there is one and no saved pin is
        // being edited.
        if (granted) {
            // getStyle defers the call until a style is loaded.
            mapboxMap.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(@NonNull Style style) {
                    enableLocationComponent(style);
                }
            });
        } else {

            if (mapPinLocation == null && selectedCity != null) {
                Location location = viewModel.getLocationFromLocationInfo(selectedCity);
                moveCameraToPosition(location);
            }
        }
    }

    /**
     * Ignored until a pin exists; otherwise logs the adjustment and fits the camera to the resized
     * circle, and the loader stays until the listing-count observer receives a count.
     */
    @Override
    public void onValuesChanged(int newValue) {

        if (currentPinPosition != null) {
            viewModel.logMapAreaRangeAdjustEvent();
            adjustCircleBound(Point.fromLngLat(currentPinPosition.getLongitude(), currentPinPosition.getLatitude()));
            showHideLoadingAnimation(true);
        }
    }

    @Override
    public void onValuesChanging(int newValue) {
        // Negative slider values are skipped; zero and above update the labels and radius.
        if (newValue > -1) {
            tvAreaValue.setText(viewModel.getDisplayValueInLargeAreaUnit(context, newValue));
            tvDistance.setText(viewModel.getDisplayValueInShortAreaUnit(context, newValue));

            // Converts slider units into meters before storing the radius and redrawing.
            int radius = viewModel.getValueInMeters(newValue);
            adjustRadius(radius);
        }
    }

    /**
     * Checks run in order: connectivity, an existing pin, a positive count, then a confirmation
     * only when locations were already chosen.
     */
    public void done(View View) {
        if (!viewModel.isConnectedToInternet()) {
            AppAlerts.makeRoundCornerSnackBar(this, snackBarAnchorView,
                    getString(R.string.no_internet_connection_found));
            return;
        }

        if (currentPinPosition != null) {
            if (propertyCount <= 0) {
                AppAlerts.makeRoundCornerSnackBar(this, snackBarAnchorView,
                        getString(R.string.map_listing_no_property_available_msg));
            } else if (areaRangeSelectionView != null) {

                if (hasSelectedLocations) {
                    AppAlerts.showDialogWithDualButtons(this,
                            getResources().getString(R.string.map_listing_location_replace_alert_msg),
                            new ConfirmationDialog.ConfirmationDialogCallBack() {
                                @Override
                                public void onDialogPositiveButtonResponse() {
                                    // The flag is cleared before the result is built, once the
                                    // user agrees to replace the earlier locations.
                                    hasSelectedLocations = false;
                                    populateLocationInfoModel();
                                }

                                @Override
                                public void onDialogNegativeButton() {

                                }
                            });
                } else {
                    populateLocationInfoModel();
                }
            }
        }
    }

    /**
     * Builds the LocationInfo for the pin and radius with two display strings, stores it in the
     * result intent under map_pin_location and as a one-item list under added_locations, sets
     * RESULT_OK, logs the event and closes.
     */
    private void populateLocationInfoModel() {
        String textValueInMeters = viewModel.getDisplayValueInShortAreaUnitFromMeters(MapPinLocationActivity.this, circleRadius, false);
        String textTitle = viewModel.getDisplayValueInShortAreaUnitFromMeters(MapPinLocationActivity.this, circleRadius, true);

        Intent returnIntent = new Intent();
        LocationInfo locationInfoModel = viewModel.createLocationInfoModelForLatLng(MapPinLocationActivity.this, currentPinPosition, circleRadius, textValueInMeters, textTitle);
        returnIntent.putExtra("map_pin_location", locationInfoModel);
        returnIntent.putExtra("added_locations", locationInfoModel);
        ArrayList<LocationInfo> locationList = new ArrayList<>();
        locationList.add(locationInfoModel);
        returnIntent.putParcelableArrayListExtra("added_locations", locationList);
        returnIntent.putExtra("key_request_code_location", 300);
        setResult(RESULT_OK, returnIntent);

        viewModel.logMapPinSelectedEvent(propertySearchQueryModel, PageNamesEnum.PAGE_ADD_LOCATION);
        // The result is set before finishing, so the caller receives RESULT_OK with these extras.
        onBackPressed();
    }

    /**
     * Back only finishes; unless populateLocationInfoModel set a result first, the caller gets
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Shows either the loading dots or the count text, never both; nothing happens if the dots
     * view is missing.
     */
    private void showHideLoadingAnimation(boolean visibility) {
        if (loadingDots != null) {
            if (visibility) {
                loadingDots.setVisibility(View.VISIBLE);
                tvAdsCount.setVisibility(View.GONE);
            } else {
                loadingDots.setVisibility(View.GONE);
                tvAdsCount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills both area labels from a slider value; negative values leave them unchanged.
     */
    private void updateValuesOnUI(int valueToShow) {
        if (valueToShow > -1) {
            tvAreaValue.setText(viewModel.getDisplayValueInLargeAreaUnit(context, valueToShow));
            tvDistance.setText(viewModel.getDisplayValueInShortAreaUnit(context, valueToShow));
        }
    }

    /**
     * Stops GPS, detaches the listener and drops the tracker; it can be called repeatedly because
     * later calls see null.
     */
    private void stopGpsTracker() {
        if (gpsTracker != null) {
            gpsTracker.stopUsingGPS();
            gpsTracker.setLocationListener(null);
            gpsTracker = null;
        }
    }

    /**
     * Creates a tracker only when none exists, so it is rebuilt after stopGpsTracker.
     */
    private GPSTracker getGpsTracker() {
        if (gpsTracker == null) {
            gpsTracker = new GPSTracker(this);
        }

        return gpsTracker;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the tracker that onPause released.
        gpsTracker = getGpsTracker();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopGpsTracker();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopGpsTracker();
        mapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        stopGpsTracker();
        mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopGpsTracker();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Reads the selected place from the returned intent and moves the camera to its center; no
     * move happens when no place or center is returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // Retrieve the selected place
            com.mapbox.api.geocoding.v5.models.CarmenFeature selectedCarmenFeature = com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete.getPlace(data);

            // The provider name only labels the Location; only its coordinates are used.
            Location location = new Location("SourceLocation");

            if (selectedCarmenFeature != null && selectedCarmenFeature.center() != null) {
                location.setLatitude(selectedCarmenFeature.center().latitude());
                location.setLongitude(selectedCarmenFeature.center().longitude());

                moveCameraToPosition(location);
            }
        }
    }

    /**
     * Copies the coordinates as strings and the radius; for example latitude 24.5 becomes "24.5",
     * and a null latLng returns an empty LocationInfo.
     */
    private LocationInfo getLocationInfoModelFromLatLng(LatLng latLng, int radius) {
        LocationInfo locationInfo = new LocationInfo();
        if (latLng != null) {
            locationInfo.setLatitude(String.valueOf(latLng.getLatitude()));
            locationInfo.setLongitude(String.valueOf(latLng.getLongitude()));
            locationInfo.setRadius(radius);
        }
        return locationInfo;
    }

    @Override
    public String getFirebaseScreenName() {
        return null;
    }

    /**
     * Sets or clears the given bits in the window flags; with on false, as in onCreate,
     * FLAG_TRANSLUCENT_STATUS is cleared.
     */
    private void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
