/*
 * Hosts a stack of floor-plan list fragments for a chosen location and lets the user pick that
 * location through one of two location pickers. onCreate reads an optional FloorPlanLocation or
 * slug from the intent and adds the first list fragment. With neither, it opens the picker at once
 * and marks the screen to close if the picker is left without a choice. A picked location comes
 * back through onActivityResult, which clears all fragments and shows a fresh list for it. List
 * callbacks either push a deeper location list or open the detail screen with a shared image
 * transition, and overridable getters let subclasses swap the fragment, detail and picker classes.
 */
package com.talrinia.browselisting.floorplan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.ActivityFloorPlanSearchBinding;
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanSearchListFragment;
import com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.FloorPlan;
import com.talrinia.common.model.FloorPlanLocation;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.locations.ui.activity.AddLocationActivity;
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1;

import java.util.ArrayList;
import java.util.List;

public class FloorPlanSearchActivity extends BaseActivity<FloorPlanViewModel, ActivityFloorPlanSearchBinding> implements FloorPlanSearchListFragment.OnFloorPlanListListener {


    /**
     * Intent extra keys written by newIntent and read back in onCreate, so both sides use the same
     * constants.
     */
    private static final String EXTRA_FLOOR_PLAN_LOCATION = "floor_plan_location_obj";
    private static final String ARG_LOCATION_SLUG = "locationSlug";
    /**
     * Holds the slug from the intent and stays empty when none was passed, which onCreate treats
     * the same as null.
     */
    String locationSlug = "";
    /**
     * Request code shared by both picker launches so onActivityResult can recognise the reply.
     */
    private static final int ACTION_SEARCH_LOCATION = 111;

    /**
     * True only while the picker was opened automatically because the screen had nothing to show.
     * A cancelled pick then closes the activity, and a successful pick sets it back to false.
     */
    private boolean returnToParentScreen;

    /**
     * Takes the target class so subclasses can be started with the same extras. Extras are set
     * only when present: a null location, or a null or empty slug, leaves that key out and
     * onCreate then sees hasExtra false.
     */
    public static Intent newIntent(Context context, FloorPlanLocation floorPlanLocation, java.lang.Class<? extends FloorPlanSearchActivity> className, String locationSlug) {
        Intent i = new Intent(context, className);
        if (floorPlanLocation != null)
            i.putExtra(EXTRA_FLOOR_PLAN_LOCATION, floorPlanLocation);
        if (locationSlug != null && locationSlug.length() > 0) {
            i.putExtra(ARG_LOCATION_SLUG, locationSlug);
        }
        return i;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.layoutToolbar.toolbar);
        FloorPlanLocation floorPlanLocation = null;
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EXTRA_FLOOR_PLAN_LOCATION))
            floorPlanLocation = intent.getParcelableExtra(EXTRA_FLOOR_PLAN_LOCATION);

        if (intent != null && intent.hasExtra(ARG_LOCATION_SLUG))
            locationSlug = intent.getStringExtra(ARG_LOCATION_SLUG);


        // On a restore no fragment is added, since the existing ones are brought back. Otherwise a
        // slug wins over a location object when both are passed.
        if (savedInstanceState != null) {
            // The fragment manager restores the list fragment and its back stack itself.
        } else if (locationSlug != null && locationSlug.length() > 0) {
            addFragment(FloorPlanSearchListFragment.newInstance(getFloorPlanSearchListFragment(), locationSlug),
                    binding.fragmentContainer.getId(),
                    true);
        } else {
            // Reached with a null location when the intent carried neither extra; the picker
            // started below supplies the real one.
            addFragment(FloorPlanSearchListFragment.newInstance(getFloorPlanSearchListFragment(), floorPlanLocation),
                    binding.fragmentContainer.getId(),
                    true);
        }


        binding.etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLocationActivity();
            }
        });

        // The picker opens automatically only on a fresh start with no location and no slug, so a
        // rotation while the picker is up does not launch a second one. With a location, its name
        // prefills the search field.
        if (floorPlanLocation == null) {
            if ((locationSlug == null || locationSlug.length() == 0) && savedInstanceState == null) {
                returnToParentScreen = true;
                startLocationActivity();
            }
        } else {
            binding.etSearch.setText(floorPlanLocation.getName());
        }
    }

    /**
     * Hook for subclasses; the returned instance is handed to newInstance for every list this
     * activity pushes.
     */
    protected Fragment getFloorPlanSearchListFragment() {
        return new FloorPlanSearchListFragment();
    }


    /**
     * The flag only decides whether slide animations apply, and even then only when the
     * revision-one picker resource is false. The replace always goes on the back stack, tagged and
     * named by the fragment class name.
     */
    public void addFragment(final Fragment fragment, final int containerViewId, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack && !getResources().getBoolean(R.bool.add_location_rev1_enabled)) {
            transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        }
        transaction.replace(containerViewId, fragment, fragment.getClass().getName());
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // With one entry left, popping would leave an empty container, so the activity finishes
        // instead.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Public with a View parameter so a layout click handler can call it.
     */
    public void onBackButtonPressed(View view) {
        onBackPressed();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_floor_plan_search;
    }

    @Override
    public Class<FloorPlanViewModel> getViewModel() {
        return FloorPlanViewModel.class;
    }


    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_FLOOR_PLAN_HOME.getValue();
    }

    @Override
    public void onFloorPlanItemClick(FloorPlan planDetail, int position, ImageView imageView) {
        // The clicked image and the transition name from resources are passed as the shared
        // element, so the image animates into the detail screen.
        Intent intent = FloorPlanDetailActivity.newIntent(FloorPlanSearchActivity.this, planDetail, position, getFloorPlanDetailClass());
        // Show shared element transition
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(this, imageView,
                        getString(R.string.STR_FLOOR_PLAN_IMAGE_TRANSITION_NAME));
        startActivity(intent,
                activityOptionsCompat.toBundle());
    }

    protected Class<? extends FloorPlanDetailActivity> getFloorPlanDetailClass() {
        return FloorPlanDetailActivity.class;
    }

    @Override
    public void onFloorPlanLocationItemClick(FloorPlanLocation planLocation) {
        // Pushes a child list on top of the current one, and back pops it through onBackPressed.
        addFragment(FloorPlanSearchListFragment.newInstance(getFloorPlanSearchListFragment(), planLocation),
                binding.fragmentContainer.getId(),
                true);
    }

    @Override
    public void onFloorPlanSearchAgain() {
        startLocationActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on resultCode first, so any non-OK result, including cancel, goes to default
        // regardless of request code.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == ACTION_SEARCH_LOCATION) {
                    if (data != null && data.hasExtra("added_locations")) {
                        List<LocationInfo> locations = data.getParcelableArrayListExtra("added_locations");
                        // Only the first returned location is used; an empty or missing list
                        // leaves the current screen untouched.
                        if (locations != null && locations.size() > 0) {
                            binding.etSearch.setText(locations.get(0).getTitle(viewModel.getPreferenceHandler().getLanguage()));
                            returnToParentScreen = false;
                            // Old lists are removed before the new one is added, so back does not
                            // return to results for a previous location.
                            clearStack();
                            // Builds the location from the picked entry, with its location key as
                            // slug and its title in the saved language as name, matching what the
                            // search field shows.
                            FloorPlanLocation planLocation = new FloorPlanLocation();
                            planLocation.setSlug(locations.get(0).getLocationKey());
                            planLocation.setName(locations.get(0).getTitle(viewModel.getPreferenceHandler().getLanguage()));
                            addFragment(FloorPlanSearchListFragment.newInstance(getFloorPlanSearchListFragment(), planLocation),
                                    binding.fragmentContainer.getId(),
                                    false);
                        }
                    }
                }
                break;

            default:
                // Applies only when the picker was opened automatically; a cancel from a
                // user-started search keeps the current list.
                if (returnToParentScreen) {
                    // With the revision-one picker, supportFinishAfterTransition is called first,
                    // and finish follows in both cases.
                    if (getResources().getBoolean(R.bool.add_location_rev1_enabled))
                        supportFinishAfterTransition();
                    finish();
                }
                break;
        }
    }

    public void clearStack() {
        // The count is read once, so one popBackStack is queued per entry present at the start.
        // The pops are asynchronous and take effect later.
        int stackSize = getSupportFragmentManager().getBackStackEntryCount();
        if (stackSize > 0) {
            for (int i = 0; i < stackSize; i++) {
                getSupportFragmentManager().popBackStack();
            }
        }
        // After the pops are queued, each fragment currently held is also removed in its own
        // committed transaction, skipping null entries.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                Fragment currentFragment = getSupportFragmentManager().getFragments().get(i);
                if (currentFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
                }
            }
        }
    }


    public void startLocationActivity() {
        // A boolean resource chooses between the two pickers. Both are set for single selection
        // without property counts and use ACTION_SEARCH_LOCATION, so the result reaches
        // onActivityResult.
        if (getResources().getBoolean(R.bool.add_location_rev1_enabled)) {
            new AddLocationActivityRevision1.IntentBuilder()
                    .isSingleSelection(true)
                    .isShowPropertyCount(false)
                    .propertySearchQueryModel(null)
                    .selectedCity(null)
                    .selectedLocations(null)
                    .excludedLocations(null)
                    .requestCode(ACTION_SEARCH_LOCATION)
                    .showExcludeLocationCell(false)
                    .locationTypesToShow((ArrayList<Integer>) AddLocationActivityRevision1.LocationTypeEnum.Companion.getAllLocationTypeList())
                    .locationPurpose("")
                    .start(this, ACTION_SEARCH_LOCATION, this, (Class) getAddLocationRev1ClassName());
        } else {
            AddLocationActivity.open(this,
                    true,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ACTION_SEARCH_LOCATION,
                    false,
                    getAddLocationClassName(),
                    AddLocationActivity.LocationTypeEnum.getAllLocationTypeList(),
                    "");
        }
    }

    /**
     * Overridable so subclasses can launch their own picker classes.
     */
    public Class<? extends AddLocationActivityRevision1> getAddLocationRev1ClassName() {
        return AddLocationActivityRevision1.class;
    }

    public Class<? extends AddLocationActivity> getAddLocationClassName() {
        return AddLocationActivity.class;
    }

    @Override
    public void onFloorPlanLocationAdded(String title) {

        // An empty or null title is ignored and the field keeps its previous text.
        if (!TextUtils.isEmpty(title)) {
            binding.etSearch.setText(title);
        }
    }


}
