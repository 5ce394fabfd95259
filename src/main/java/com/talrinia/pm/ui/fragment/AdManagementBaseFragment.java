/*
 * Shows the user's own property ads as a list of date sections, either active listings or drafts
 * depending on the page-type argument, and handles the per-ad actions raised by the list's item
 * callbacks. Pages come from the view model's list LiveData. addPropertiesInAdapter merges them
 * into propertyMap and copies its entries into mPropertyInfoEntryArrayList, which every click
 * handler indexes by section position and item position. Actions such as hide, hot, signature,
 * delete and deactivate first confirm with a dialog, then call a view model method that returns
 * LiveData, and on the response patch that same AdInfo object and refresh one adapter item.
 * View-model events, activity results from the add, edit and detail screens, and a two-step
 * tap-target walkthrough also update this shared list and the empty, error and progress views.
 */
package com.talrinia.pm.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import com.talrinia.common.base.InjectableFragment;
import com.talrinia.common.enums.AdManagement_PAGE_TYPE;
import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.enums.FirebaseEventsEnums;
import com.talrinia.common.enums.MyAdLoadingActionEnum;
import com.talrinia.common.enums.PropertyPackageEnum;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.GADataLayerEnums;
import com.talrinia.common.extensions.FragmentKtKt;
import com.talrinia.common.helpers.PropertyStatusBaseHelper;
import com.talrinia.common.interfaces.OnSuccessListener;
import com.talrinia.common.model.ErrorResponse;
import com.talrinia.common.model.FeaturesWithGroup;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.Resource;
import com.talrinia.common.model.ResponseCodeEvent;
import com.talrinia.common.model.Status;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.ui.DimmedPromptBackground;
import com.talrinia.common.ui.dialog.ConfirmationDialog;
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.talrinia.common.util.AdInfoHelper;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.CustomErrorSnackHelper;
import com.talrinia.common.util.DateUtils;
import com.talrinia.common.util.EndlessRecyclerViewScrollListener;
import com.talrinia.common.util.Event;
import com.talrinia.common.util.FontUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.networking.api6.ArrayListWithTotalResultCount;
import com.talrinia.pm.R;
import com.talrinia.pm.event.TopSnackBarEvent;
import com.talrinia.pm.interfaces.MyAdPropertyListItemClick;
import com.talrinia.pm.interfaces.OnMyAdsTabSelector;
import com.talrinia.pm.parsers.PropertyInfoParserBase;
import com.talrinia.pm.ui.adapters.AdManagementBaseAdapter;
import com.talrinia.pm.ui.adapters.MyAdsViewHolderBase;
import com.talrinia.pm.ui.dialog.DeactivatePropertyBottomSheet;
import com.talrinia.pm.ui.dialog.DeleteCountBottomSheet;
import com.talrinia.pm.viewmodel.AdManagementViewModelBase;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Several protected methods have empty bodies here, among them openAddProperty,
 * openPropertyDetails, handleDeleteError, hideBottomsheet and setUpAdWidgetsUI. The behaviour
 * their names describe therefore comes from whatever a subclass supplies.
 */
public class AdManagementBaseFragment<VM extends AdManagementViewModelBase> extends InjectableFragment<VM, ViewDataBinding> implements View.OnClickListener,
        MyAdPropertyListItemClick {

    public static final String TAG = "AdManagementBaseFragment";



    /**
     * Intent extra keys read in onActivityResult for a property-detail result.
     * PERFORMED_OPERATION_ON_PROPERTY holds an operation name, and when it equals PROPERTY_DELETED
     * the ad whose id is under PROPERTY_ID is removed.
     */
    public static final String PROPERTY_ID = "propertyId";
    public static final String PERFORMED_OPERATION_ON_PROPERTY = "performedOperation";
    public static final String PROPERTY_DELETED = "deleteProperty";
    /**
     * Request codes compared in onActivityResult. ACTION_EDIT_PROPERTY also tags the view-model
     * events in onObserve that concern the list itself.
     */
    public static final int ACTION_ADD_PROPERTY = 1222;
    public static final int REQUEST_CODE_PROPERTY_DETAIL = 12;
    public static final int ACTION_EDIT_PROPERTY = 11;
    public static String PAGE_TYPE_KEY = "Pagettype";
    /**
     * The PROPERTY_VISIBILITY values are what an AdInfo stores, while the PROPERTY_ACTION values
     * are what updateAdVisibility is sent. onPropertyShowHideClick maps a visible ad (1) to the
     * hide action (2) and anything else to the show action (1).
     */
    public static final int PROPERTY_VISIBILITY_VISIBLE = 1;
    public static final int PROPERTY_VISIBILITY_HIDDEN = 0;
    public static final int REQUEST_CODE_OPEN_PURCHASE_QUOTA_CREDIT_SHOP = 1204;
    public static final int PROPERTY_ACTION_SHOW_PROPERTY = 1;
    public static final int PROPERTY_ACTION_HIDE_PROPERTY = 2;

    /**
     * Root view from the inherited onCreateView. initUI looks up every widget from it, so it has
     * to be set before initUI runs.
     */
    protected View mView;

    protected TextView searchResultErrorDetail;
    protected TextView searchResultErrorDetail2;
    protected ImageView searchResultErrorIv;
    protected Button btnRetry;
    protected RecyclerView recyclerAdManagement;
    /**
     * Created in initAdapter. Many handlers call it without a null check, so they assume initUI
     * has already run.
     */
    public AdManagementBaseAdapter adManagementAdapter;
    protected PullToRefreshView pullToRefreshView;
    public OnMyAdsTabSelector onMyAdsTabSelector;
    private OnSetToolbarTitle onSetToolbarTitle;
    private CustomErrorSnackHelper customErrorSnackHelper;
    /**
     * Sections in display order, each an entry of header date and the ads of that date. Every
     * click callback's position and adapterPosition index into this list and then into the entry's
     * value. The inner lists are the very objects held in propertyMap, so removing an ad through
     * either one is seen by both.
     */
    public ArrayList<Map.Entry<String, List<AdInfo>>> mPropertyInfoEntryArrayList = new ArrayList<>();
    /**
     * Number of ads currently held across all sections. It grows by each page's size in
     * addPropertiesInAdapter and drops in removePropertyFromList, and is compared with
     * mTotalResults to decide whether another page exists.
     */
    protected int mPropertyListItemSize;
    /**
     * Server-reported total, written only through setPropertyCount. For example, with 45 in total
     * and 20 held, onLoadMore requests another page.
     */
    protected int mTotalResults;
    /**
     * Read in onActivityResult as the extra key of the PropertyInfo returned by the detail screen.
     */
    public String PROPERTY_INFO_KEY;
    /**
     * Feature groups delivered by getFeaturesWithGroupByTypeIdAPI. It stays null until that call
     * succeeds, and until then onPropertyClick skips building a share URL.
     */
    protected List<FeaturesWithGroup> mFeaturesWithGroup;
    protected ProgressBar progressBar;
    protected View snackBarAnchorView;
    protected ConstraintLayout errorLayout;
    protected ShimmerFrameLayout mShimmerViewContainer;
    /**
     * When non-null, any ad in a new page that equals one of these takes that entry's local id.
     */
    protected List<AdInfo> mDraftPropertyList;
    /**
     * Decides whether ON_API_CALL_START shows the progress bar. Resets and the visibility and
     * super-hot actions set it to true; a received page and pull-to-refresh set it to false.
     */
    protected boolean isShowLoading = true;
    /**
     * Maps a header key to its ads and is kept across pages, so a later page's ads join an
     * existing day's section. LinkedHashMap keeps sections in first-seen order. It is cleared only
     * when a page is added with isClearAdapter true.
     */
    protected Map<String, List<AdInfo>> propertyMap = new LinkedHashMap<>();
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * One of the conditions showTapTarget requires before prompting.
     */
    private boolean isVisibleToUser;
    /**
     * True between ON_API_CALL_START and ON_API_CALL_STOP for request code 21. onPropertyEditClick
     * ignores taps while it is set.
     */
    private boolean isFetchingLocation = false;
    protected LinkedHashMap<Pair<Integer, Integer>, Boolean> selectedAds;
    protected DeleteCountBottomSheet deleteCountBottomSheet;
    /**
     * Set in onCreateView from the PAGE_TYPE_KEY argument. It selects the request made by
     * processServerRequest, the empty-state message, the tap-target preference and how add and
     * edit results are routed.
     */
    protected boolean isDrafts = false;
    /**
     * Read once in onCreateView from the preference for this page type.
     */
    boolean showTapTarget = false;
    /**
     * Keep each walkthrough step from being shown twice within this fragment instance.
     */
    boolean step1 = false, step2 = false;

    /**
     * Starts the first load after onCreateView has built the views and read isDrafts, so the
     * initial request targets the right list.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadPropertiesWithProgressBar();
    }

    public interface SelectionInterface {
        void startSelection();

        void endSelection();
    }

    public void setSelectionInterface(SelectionInterface selectionInterface) {

    }

    /**
     * Hiding needs confirmation and showing does not. The current visibility is turned into the
     * action to send: an ad with visibility 1 yields action 2 (hide) and opens the unpublish
     * dialog. An ad with visibility 0 yields action 1 (show) and calls updatePropertyVisibility
     * straight away.
     */
    @Override
    public void onPropertyShowHideClick(int position, int adapterPosition) {
        int visibility = mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition).getAdVisibility();
        visibility = visibility == PROPERTY_VISIBILITY_VISIBLE ? PROPERTY_ACTION_HIDE_PROPERTY : PROPERTY_ACTION_SHOW_PROPERTY;
        if (visibility == PROPERTY_ACTION_HIDE_PROPERTY) {

            String title = getContext().getResources().getString(R.string.my_properties_lbl_hide_property);
            String message = getString(R.string.my_properties_confirm_hide_property);
            // Copied into a final local so the anonymous listener can capture it, because
            // visibility is reassigned above.
            final int actionToSend = visibility;
            viewModel.showUnPublishPropertyDialog(getActivity(), title, message, new OnSuccessListener() {
                @Override
                public void onOperationSuccess(boolean isSuccess, String successMessage) {
                    updatePropertyVisibility(position, adapterPosition, actionToSend);
                }
            });
        } else {
            updatePropertyVisibility(position, adapterPosition, visibility);
        }


    }

    @Override
    public void onPropertySuperHotClick(int position, int adapterPosition) {
        showSuperhotPropertyDialog(position, adapterPosition);
    }

    @Override
    public void onPropertyHotClick(int position, int adapterPosition, boolean makeHot) {
        showHotPropertyDialog(position, adapterPosition, makeHot);
    }

    /**
     * makeHot here means "make signature". It chooses the confirmation text and, on the positive
     * button, whether makePropertySignature or makePropertyUnSignature runs. The negative button
     * does nothing.
     */
    @Override
    public void onPropertySignatureClick(int position, int adapterPosition, boolean makeHot) {
        String message = getString(makeHot ? R.string.STR_CONFIRM_PROPERTY_SIGNATURE : R.string.STR_CONFIRM_PROPERTY_UN_SIGNATURE);
        new ConfirmationDialog(getActivity(), message, new ConfirmationDialog.ConfirmationDialogCallBack() {
            @Override
            public void onDialogPositiveButtonResponse() {
                if (makeHot) {
                    makePropertySignature(position, adapterPosition);
                } else {
                    makePropertyUnSignature(position, adapterPosition);
                }
            }

            @Override
            public void onDialogNegativeButton() {

            }
        }).show();
    }

    /**
     * Records the hint so that showTapTarget prompts only on the page the user is looking at.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * This method only ever raises isVisibleToUser. Hiding the menu leaves the flag unchanged, and
     * only setUserVisibleHint can clear it.
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            isVisibleToUser = true;
            Log.d("Viewpager", "fragment is visible ");
        } else {
            Log.d("Viewpager", "fragment is not visible ");

        }
    }

    /**
     * Sends the hot product for the ad. When the LiveData emits the string equal to
     * Status.SUCCESS.name(), it sets the package to HOT on the same AdInfo held in the section
     * list and refreshes just that item. Any other value, including null, is passed to
     * showSnackBar in red. Ads already marked DELETED, for example with a delete still in flight,
     * are ignored.
     */
    private void makePropertyHot(int position, int pos) {
        final AdInfo propertyInfo = mPropertyInfoEntryArrayList.get(position).getValue().get(pos);
        if (propertyInfo.getApiStatus().equals(ApiStatusEnum.DELETED)) {
            return;
        }
        // The observer is bound to the view lifecycle, so a response that arrives after the view
        // is destroyed is not delivered.
        viewModel.makeProduct(mPropertyInfoEntryArrayList.get(position).getValue().get(pos).getPropertyId(), "set_listing_hot", 12, null, null).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String data) {
                if (data != null && data.length() > 0 && data.equals(Status.SUCCESS.name())) {
                    propertyInfo.setPropertyPackage(PropertyPackageEnum.HOT.getValue());
                    adManagementAdapter.notifySectionItemChanged(position, pos);
                    showSnackBar(String.format(getString(R.string.my_properties_msg_property_hot), propertyInfo.getPropertyId()), R.color.light_green, Gravity.TOP);
                } else {
                    showSnackBar(data, R.color.red, Gravity.TOP);
                }
            }
        });

    }

    /**
     * Same flow as makePropertyHot, with a different action name and request code. It sets
     * isShowLoading so ON_API_CALL_START shows the progress bar. On success it stores the
     * SIGNATURE package, which showSuperhotPropertyDialog later reads as already super hot.
     */
    private void makePropertySuperHot(int position, int pos) {
        isShowLoading = true;
        final AdInfo selectedPropertyInfo = mPropertyInfoEntryArrayList.get(position).getValue().get(pos);
        viewModel.makeProduct(selectedPropertyInfo.getPropertyId(), "set_listing_super_hot", 16, null, null).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String response) {
                if (response != null && response.length() > 0 && response.equals(Status.SUCCESS.name())) {
                    selectedPropertyInfo.setPropertyPackage(PropertyPackageEnum.SIGNATURE.getValue());
                    adManagementAdapter.notifySectionItemChanged(position, pos);
                    showSnackBar(String.format(getString(R.string.my_properties_msg_property_superhot), String.valueOf(selectedPropertyInfo.getPropertyId())), R.color.light_green, Gravity.TOP);
                } else {
                    showSnackBar(response, R.color.red, Gravity.TOP);
                }
            }
        });

    }

    /**
     * Mirror of makePropertyHot for the signature product. On success it stores SIGNATURE and
     * shows the made-signature message with the property id.
     */
    private void makePropertySignature(int position, int pos) {
        final AdInfo propertyInfo = mPropertyInfoEntryArrayList.get(position).getValue().get(pos);
        if (propertyInfo.getApiStatus().equals(ApiStatusEnum.DELETED)) {
            return;
        }
        viewModel.makeProduct(mPropertyInfoEntryArrayList.get(position).getValue().get(pos).getPropertyId(), "set_listing_signature", 13, null, null).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String data) {
                if (data != null && data.length() > 0 && data.equals(Status.SUCCESS.name())) {
                    propertyInfo.setPropertyPackage(PropertyPackageEnum.SIGNATURE.getValue());

                    adManagementAdapter.notifySectionItemChanged(position, pos);
                    showSnackBar(String.format(getString(R.string.STR_PROPERTY_MADE_SIGNATURE), propertyInfo.getPropertyId()), R.color.light_green, Gravity.TOP);
                } else {
                    showSnackBar(data, R.color.red, Gravity.TOP);
                }
            }
        });

    }

    /**
     * Returns an ad to the FREE package. It serves both the un-hot choice of showHotPropertyDialog
     * and the un-super-hot choice of showSuperhotPropertyDialog.
     */
    private void makePropertyUnHot(int position, int pos) {
        final AdInfo propertyInfo = mPropertyInfoEntryArrayList.get(position).getValue().get(pos);
        if (propertyInfo.getApiStatus().equals(ApiStatusEnum.DELETED)) {
            return;
        }

        viewModel.makeProduct(mPropertyInfoEntryArrayList.get(position).getValue().get(pos).getPropertyId(), "set_listing_unhot", 12, null, null).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String data) {
                if (data != null && data.length() > 0 && data.equals(Status.SUCCESS.name())) {
                    propertyInfo.setPropertyPackage(PropertyPackageEnum.FREE.getValue());

                    adManagementAdapter.notifySectionItemChanged(position, pos);
                    showSnackBar(String.format(getString(R.string.my_properties_msg_property_unhot), propertyInfo.getPropertyId()), R.color.light_green, Gravity.TOP);
                } else {
                    showSnackBar(data, R.color.red, Gravity.TOP);
                }
            }
        });

    }

    /**
     * Also returns the ad to FREE, with the same action name as makePropertyUnHot but the
     * signature request code and the un-signature message.
     */
    private void makePropertyUnSignature(int position, int pos) {
        final AdInfo propertyInfo = mPropertyInfoEntryArrayList.get(position).getValue().get(pos);
        if (propertyInfo.getApiStatus().equals(ApiStatusEnum.DELETED)) {
            return;
        }
        viewModel.makeProduct(propertyInfo.getPropertyId(), "set_listing_unhot", 13, null, null).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String data) {
                if (data != null && data.length() > 0 && data.equals(Status.SUCCESS.name())) {
                    propertyInfo.setPropertyPackage(PropertyPackageEnum.FREE.getValue());

                    adManagementAdapter.notifySectionItemChanged(position, pos);
                    showSnackBar(String.format(getString(R.string.STR_PROPERTY_MADE_UNSIGNATURE), propertyInfo.getPropertyId()), R.color.light_green, Gravity.TOP);
                } else {
                    showSnackBar(data, R.color.red, Gravity.TOP);
                }
            }
        });

    }

    /**
     * Used when a merge leaves no ads. Unlike onNoDataReceived, it neither fills in the error
     * texts nor hides the list.
     */
    private void showErrorView() {
        errorLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Ignored while request 21 is running or when either index falls outside the current lists,
     * because positions come from the adapter and the lists may have changed since. Deleted ads
     * are skipped too.
     */
    @Override
    public void onPropertyEditClick(int position, int apapterPosition) {
        if (isFetchingLocation || position < 0 || position >= mPropertyInfoEntryArrayList.size() || apapterPosition < 0 || apapterPosition >= mPropertyInfoEntryArrayList.get(position).getValue().size()) {
            return;
        }

        final AdInfo selectedPropertyInfo = mPropertyInfoEntryArrayList.get(position).getValue().get(apapterPosition);

        if (selectedPropertyInfo.getApiStatus().equals(ApiStatusEnum.DELETED))
            return;

        // Ads still being created or uploading are reloaded from local storage by their local id
        // (getId, not getPropertyId) so the editor receives their images. If no local copy exists,
        // the tap is dropped.
        if (selectedPropertyInfo.getApiStatus().equals(ApiStatusEnum.STARTED) || selectedPropertyInfo.getApiStatus().equals(ApiStatusEnum.UPLOADING)) {
            AdInfo propertyInfo = viewModel.getPropertyInfoWithImagesLocal(String.valueOf(selectedPropertyInfo.getId()));
            if (propertyInfo == null) {
                return;
            }

            // convertToEditPropertyInfo answers through LiveData, and openAddProperty runs with
            // isEdit true on each emission.
            viewModel.convertToEditPropertyInfo(getViewLifecycleOwner(), propertyInfo).observe(getViewLifecycleOwner(), new Observer<AdInfo>() {
                @Override
                public void onChanged(AdInfo propertyInfo) {
                    propertyInfo.setImagesList(propertyInfo.getImagesList());
                    openAddProperty(propertyInfo, true);
                }
            });

        } else {
            viewModel.convertToEditPropertyInfo(getViewLifecycleOwner(), selectedPropertyInfo).observe(getViewLifecycleOwner(), new Observer<AdInfo>() {
                @Override
                public void onChanged(AdInfo propertyInfo) {
                    openAddProperty(propertyInfo, true);
                }
            });
        }
    }

    /**
     * Confirmation in two steps: the bottom sheet collects a reason, then a delete-style dialog
     * confirms. Only a positive answer hands position, adapterPosition and reason to the listener.
     * The lambda returns null because the sheet's callback expects a return value.
     */
    public void onPropertyDeactivateClick(final OnDeleteClick listener, final Fragment fragment, final int position, final int adapterPosition) {
        new DeactivatePropertyBottomSheet(getContext(), (reason) -> {

            viewModel.showDeletePropertyDialog(fragment.getActivity(), getString(R.string.STR_DEACTIVATE_PROPERTY), (isSuccess, successMessage) -> {
                if (isSuccess) {
                    listener.onDeletePressed(position, adapterPosition, reason);
                }
            });
            return null;
        }).show();
    }

    /**
     * Looks up the ad before showing the dialog. A bad position throws inside the try and ends in
     * a short error toast instead of a crash. Confirming calls proceedToPropertyDelete with the ad
     * captured here.
     */
    @Override
    public void onPropertyDeleteClick(final int position, final int adapterPosition) {

        try {
            final AdInfo selectedPropertyInfo = mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition);
            String message = getString(R.string.STR_DELETE_PROPERTY);

            viewModel.showDeletePropertyDialog(getActivity(), message, new OnSuccessListener() {
                @Override
                public void onOperationSuccess(boolean isSuccess, String successMessage) {
                    if (isSuccess) {
                        proceedToPropertyDelete(position, adapterPosition, selectedPropertyInfo);
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(getContext(), getResources().getString(R.string.message_error_fetching), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the delete with request code 14 and no reason, then publishes the DELETE_AD event at
     * once, before the server answers.
     */
    public void proceedToPropertyDelete(int position, int adapterPosition, AdInfo selectedPropertyInfo) {
        deleteProperty(position, adapterPosition, null, 14);

        viewModel.publishPropertyOperationsEvent(FirebaseEventsEnums.DELETE_AD, "property", selectedPropertyInfo, "");
    }

    /**
     * Reactivation is handed entirely to the view model, which receives this fragment, the
     * progress bar and the current page type.
     */
    @Override
    public void onPropertyReactivateClick(AdInfo selectedPropertyInfo) {
        reactivateProperty(selectedPropertyInfo, isDrafts);
    }

    protected void reactivateProperty(AdInfo selectedPropertyInfo, boolean isDraft) {
        viewModel.reactivateProperty(selectedPropertyInfo, this, progressBar, isDraft);
    }

    /**
     * The listener's parameters shadow the outer position and adapterPosition but carry the same
     * values, because onPropertyDeactivateClick forwards them unchanged. The DEACTIVATE_AD event
     * is published right after the request is sent.
     */
    @Override
    public void onPropertyDeActivateClick(final int position, final int adapterPosition) {
        final AdInfo selectedPropertyInfo = mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition);

        onPropertyDeactivateClick(new OnDeleteClick() {
            @Override
            public void onDeletePressed(int position, int adapterPosition, String reason) {
                deleteProperty(position, adapterPosition, reason, 334);

                viewModel.publishPropertyOperationsEvent(FirebaseEventsEnums.DEACTIVATE_AD, "property", selectedPropertyInfo, "");

            }
        }, AdManagementBaseFragment.this, position, adapterPosition);
    }

    /**
     * Retries the upload of a locally stored ad by reloading its full local copy by local id and
     * passing it to processAddPropertyRequest. Nothing happens if the ad is deleted or has no
     * local copy.
     */
    @Override
    public void onPropertyUploadClick(final int position, final int adapterPosition) {
        final AdInfo selectedPropertyInfo = mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition);

        if (selectedPropertyInfo.getApiStatus().equals(ApiStatusEnum.DELETED))
            return;


        AdInfo propertyInfo = viewModel.getPropertyInfoWithImagesLocal(String.valueOf(selectedPropertyInfo.getId()));
        if (propertyInfo != null) {
            viewModel.processAddPropertyRequest(getContext(), propertyInfo);
        }
    }


    /**
     * Returns AdManagementViewModelBase.class whatever VM is. The cast is unchecked and, because
     * of erasure, cannot fail at runtime.
     */
    @Override
    public Class<VM> getViewModel() {
        return (Class<VM>) AdManagementViewModelBase.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ad_management;
    }

    /**
     * Copies optional currency and area units from the arguments into the view model's
     * repositories. This happens before any view exists, so they are in place before onViewCreated
     * requests the first page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("currency_info_key")) {
                viewModel.getCurrencyRepository().setSelectedCurrencyUnit((CurrencyInfo) bundle.getParcelable("currency_info_key"));
            }

            if (bundle.containsKey("area_info_key")) {
                viewModel.getAreaRepository().setDefaultSelectedAreaUnit((AreaUnitInfo) bundle.getParcelable("area_info_key"));
            }


        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Order matters. The ad status gets its launch value and initUI binds widgets and observers
     * before the page type is read, and isDrafts has to be known before onViewCreated triggers the
     * first load. The shimmer placeholder started here is stopped by addPropertiesInAdapter or by
     * the UNAUTHORIZED branch of the list observer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = super.onCreateView(inflater, container, savedInstanceState);
        initAdStatusToLoadOnLaunch();
        initUI();

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(PAGE_TYPE_KEY)) {
            // Case-insensitive match against DRAFT_PROPERTIES. Any other value, or a missing key,
            // leaves isDrafts false. The result is mirrored into the view model.
            isDrafts = bundle.getString(PAGE_TYPE_KEY).equalsIgnoreCase(AdManagement_PAGE_TYPE.DRAFT_PROPERTIES.toString());
            viewModel.isDraft = isDrafts;
        }
        showHideShimmer(true);
        // Each page type has its own tap-target preference.
        if (isDrafts)
            showTapTarget = viewModel.getPreferenceHandler().isShowDraftTapTarget();
        else
            showTapTarget = viewModel.getPreferenceHandler().isShowUploadedPropertiesTapTarget();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a full PropertyInfo from the ad because getSharePropertyUrl needs one. The language
     * comes from preferences and the property type is looked up by the ad's type id as a string.
     * The URL is then sent as plain text through the system chooser, with the share title as both
     * subject and chooser title.
     */
    @Override
    public void onPropertyShareClick(final int position, final int adapterPosition) {
        final AdInfo selectedPropertyInfo = mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition);
        PropertyInfoParserBase propertyInfoParserBase = new PropertyInfoParserBase();
        final PropertyInfo propertyInfo = propertyInfoParserBase.parseAdObjectToStratApi(getContext(), viewModel.getPreferenceHandler(), viewModel.getAreaRepository(),
                selectedPropertyInfo, Configuration.getLanguageEnum(viewModel.getPreferenceHandler()).getValue(),
                (PropertyTypeInfo) viewModel.getPropertyTypeUtils().getPropertyTypesMap().get(String.valueOf(selectedPropertyInfo.getTypeId())), false, null, mFeaturesWithGroup, selectedPropertyInfo.getTrucheck());

        String mPropertyShareUrl = viewModel.getSharePropertyUrl(selectedPropertyInfo, mFeaturesWithGroup, propertyInfo);
        String shareTitle = getString(R.string.STR_SHARE_MSG_2);
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, mPropertyShareUrl);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent, shareTitle));
    }

    @Override
    public void onPropertyExtendClick(final int position, final int adapterPosition) {

    }

    @Override
    public void onPropertyPublishClick(final int position, final int adapterPosition) {

    }

    /**
     * Converts the tapped ad with getPropertyInfoParser, which subclasses may override, then flags
     * it with the current page type and marks its details as available.
     */
    @Override
    public void onPropertyClick(final int position, final int adapterPosition, View v, ImageView viewShared) {
        final AdInfo adInfo = mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition);

        if (adInfo.getApiStatus().equals(ApiStatusEnum.DELETED))
            return;

        final PropertyInfo propertyInfo = getPropertyInfoParser().parseAdObjectToStratApi(getContext(), viewModel.getPreferenceHandler(), viewModel.getAreaRepository(),
                adInfo, Configuration.getLanguageEnum(viewModel.getPreferenceHandler()).getValue()
                , (PropertyTypeInfo) viewModel.getPropertyTypeUtils().getPropertyTypesMap().get(String.valueOf(adInfo.getTypeId())), false, null, mFeaturesWithGroup, adInfo.getTrucheck());
        adInfo.setInDraft(isDrafts);
        // The share URL is attached only after the feature groups have loaded.
        if (mFeaturesWithGroup != null) {
            String mPropertyShareUrl = viewModel.getSharePropertyUrl(adInfo, mFeaturesWithGroup, propertyInfo);
            propertyInfo.setPropertyShareUrl(mPropertyShareUrl);
        }

        propertyInfo.setDetailAvailable(true);

        if (getActivity() != null) {

            // openPropertyDetails runs only if an activity is attached and isAlreadyInteracted(v)
            // returns true. The MY_PROPERTY_CLICK event below is published for every ad that is
            // not deleted.
            if (isAlreadyInteracted(v)) {
                openPropertyDetails(propertyInfo, adInfo, viewShared, position, adapterPosition);
            }
        }
        viewModel.publishPropertyOperationsEvent(FirebaseEventsEnums.MY_PROPERTY_CLICK, "property", adInfo, "");

    }

    protected void openPropertyDetails(PropertyInfo propertyInfo, AdInfo adInfo, ImageView viewShared, int position, int adapterPosition) {

    }

    @Override
    public void onPropertyLongClick(int position, int adapterPosition) {

    }

    @Override
    public void onBuyNowCLick() {

    }

    /**
     * Returns a fresh parser on each call. Overriding this changes the parser used by
     * onPropertyClick but not the one in onPropertyShareClick or updatePropertyStatus, which
     * construct PropertyInfoParserBase directly.
     */
    public PropertyInfoParserBase getPropertyInfoParser() {
        return new PropertyInfoParserBase();
    }

    /**
     * Empty-state content for the current page: NO_DRAFTS on the drafts page, NO_ACTIVE_PROPERTIES
     * otherwise.
     */
    public ErrorResponse getErrorResponseByPropertyType() {
        return new ErrorResponse.Builder(isDrafts ? ErrorResponseEnum.NO_DRAFTS : ErrorResponseEnum.NO_ACTIVE_PROPERTIES).build();
    }

    /**
     * A single-column StickyHeaderGridLayoutManager gives one row per ad under sticky date
     * headers. initUI later casts the layout manager back to this type for the endless scroll
     * listener, so an override has to keep it.
     */
    protected void initAdapter() {
        StickyHeaderGridLayoutManager gridLayoutManager = new StickyHeaderGridLayoutManager(1);
        recyclerAdManagement.setLayoutManager(gridLayoutManager);
        // Dividers are added only when the boolean resource enables them.
        if (getResources().getBoolean(R.bool.my_ads_is_show_list_divider)) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey));
            recyclerAdManagement.addItemDecoration(dividerItemDecoration);
        }
        adManagementAdapter = getAdManagementAdapter();
        recyclerAdManagement.setAdapter(adManagementAdapter);
    }

    /**
     * Factory for the adapter. It receives the shared section list, and this fragment as the
     * item-click callback.
     */
    protected AdManagementBaseAdapter getAdManagementAdapter() {
        return new AdManagementBaseAdapter(viewModel, getActivity(), mPropertyInfoEntryArrayList, AdManagementBaseFragment.this);
    }

    /**
     * Called from onCreateView before initUI, so the first request filters by "active" unless this
     * is overridden or setFilter changes it later.
     */
    protected void initAdStatusToLoadOnLaunch() {
        setAdStatus("active");
    }

    public void setAdStatus(String adStatus) {
        viewModel.adStatus = adStatus;
    }

    /**
     * Stores the status and keyword in the view model, lets the adapter adjust to the status, then
     * discards the current list and requests page one again.
     */
    public void setFilter(String adStatus, String adKeyword) {
        setAdStatus(adStatus);
        viewModel.search = adKeyword;
        if (adManagementAdapter != null) {
            adManagementAdapter.updateFromFilter(adStatus);
        }
        loadPropertiesWithProgressBar();
    }

    public void setSelection(int forType) {

    }

    public void setSelection(int position, int adapterPosition) {

    }

    /**
     * Binds widgets from mView. The progress bar, retry button and toolbar are null-checked; the
     * other widgets are assumed to exist in the layout.
     */
    protected void initUI() {

        recyclerAdManagement = mView.findViewById(R.id.recycler_ad_management);
        pullToRefreshView = mView.findViewById(R.id.pull_to_refresh);
        progressBar = mView.findViewById(R.id.progress_bar);
        // The progress bar doubles as the snack bar anchor and is tinted grey.
        if (progressBar != null) {
            snackBarAnchorView = progressBar;
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(viewModel.getApplication(), R.color.grey), PorterDuff.Mode.SRC_IN);
        }
        errorLayout = mView.findViewById(R.id.errorLayout);
        mShimmerViewContainer = mView.findViewById(R.id.shimmer_view_container);

        searchResultErrorIv = mView.findViewById(R.id.search_result_error_iv);
        searchResultErrorDetail = mView.findViewById(R.id.search_result_error_detail);
        searchResultErrorDetail2 = mView.findViewById(R.id.search_result_error_detail_2);
        btnRetry = mView.findViewById(R.id.btnRetry);

        // showSnackBar and showErrorSnackBar both route their messages through this helper, which
        // is bound to the layout's error container.
        customErrorSnackHelper = new CustomErrorSnackHelper(mView.findViewById(R.id.ll_error_container), false, 3000, true);
        if (btnRetry != null)
            btnRetry.setOnClickListener(this);

        // An exception anywhere in this block is only printed. Every step after the failing one,
        // whether observers, refresh listener, scroll listener or toolbar, is then never set up.
        try {
            initAdapter();
            // Feature groups matter only for share URLs. Any failure other than no internet is
            // silent.
            viewModel.getFeaturesWithGroupByTypeIdAPI().observe(getViewLifecycleOwner(), new Observer<Event<Resource<List<FeaturesWithGroup>>>>() {
                @Override
                public void onChanged(Event<Resource<List<FeaturesWithGroup>>> event) {
                    Resource<List<FeaturesWithGroup>> resource = event.getContentIfNotHandled();
                    if (resource == null)
                        return;

                    if (resource.getStatus() == Status.SUCCESS) {
                        List<FeaturesWithGroup> data = resource.getData();
                        mFeaturesWithGroup = data;
                    }

                    if (resource.getStatus() == Status.NO_INTERNET) {
                        showSnackBar(getString(R.string.NO_INTERNET_CONNECTIVITY), R.color.red, Gravity.TOP);
                    }
                }
            });

            // Main page pipeline. Each delivery first removes the load-more footer, then branches
            // on the status. Unless the success branch returns early, setUpAdWidgetsUI is finally
            // told the list is empty when the status is NO_DATA_FOUND or no ads are held.
            viewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<Event<Resource<ArrayListWithTotalResultCount<AdInfo>>>>() {
                @Override
                public void onChanged(Event<Resource<ArrayListWithTotalResultCount<AdInfo>>> event) {
                    Resource<ArrayListWithTotalResultCount<AdInfo>> resource = event.getContentIfNotHandled();
                    if (resource == null)
                        return;

                    if (adManagementAdapter != null)
                        adManagementAdapter.removeFooter();
                    if (resource.getStatus() == Status.SUCCESS) {
                        ArrayListWithTotalResultCount<AdInfo> propertyInfoList = resource.getData();
                        // The page counter advances on every success, even an empty one, so the
                        // next request asks for the following page.
                        viewModel.page++;
                        isShowLoading = false;
                        pullToRefreshView.setRefreshing(false);
                        // A success with no body and nothing on screen returns before any view
                        // update, which leaves the shimmer as it is.
                        if (propertyInfoList == null && mPropertyInfoEntryArrayList.size() == 0) {
                            Logger.e("onChanged", "0 list");
                            return;
                        }
                        // When ads are already shown, a missing body becomes an empty page with a
                        // total of 0. setPropertyCount(0) then stops onLoadMore from requesting
                        // more.
                        if (propertyInfoList == null) {
                            propertyInfoList = new ArrayListWithTotalResultCount<AdInfo>();
                            propertyInfoList.setTotalNumberOfResults(0);
                        }

                        onDataReceived();
                        // viewModel.isClearList chooses between replacing and appending. It is
                        // true after a reset or pull-to-refresh and false for load-more.
                        addPropertiesInAdapter(propertyInfoList, mDraftPropertyList, viewModel.isClearList, true);
                    } else if (resource.getStatus() == Status.NO_DATA_FOUND) {
                        onNoDataReceived();
                    } else if (resource.getStatus() == Status.ERROR) {
                        pullToRefreshView.setRefreshing(false);
                        // An error switches to the empty state only when nothing is shown, so
                        // existing ads stay visible.
                        if (mPropertyListItemSize == 0) {
                            onNoDataReceived();
                        }
                    } else if (resource.getStatus() == Status.NO_INTERNET) {
                        pullToRefreshView.setRefreshing(false);
                        onNoInternetConnection();
                    } else if (resource.getStatus() == Status.UNAUTHORIZED) {
                        showHideShimmer(false);
                        hideProgress();
                        // If the view model asks for the unauthorized dialog, a ResponseCodeEvent
                        // carrying HTTP 401 is posted on the default EventBus. Otherwise the page
                        // shows the empty state if it needs to, plus a server-error snack bar.
                        if (viewModel.showUnAuthorizedDialog()) {
                            if (getContext() != null) {
                                EventBus.getDefault().post(new ResponseCodeEvent("", 401));
                            }
                        } else {
                            pullToRefreshView.setRefreshing(false);
                            if (mPropertyListItemSize == 0) {
                                onNoDataReceived();
                            }
                            showSnackBar(getString(R.string.STR_SERVER_ERROR_UNAUTHORISED), R.color.red, Gravity.BOTTOM);
                        }
                    }
                    setUpAdWidgetsUI(resource.getStatus() == Status.NO_DATA_FOUND || mPropertyListItemSize == 0);

                }
            });

            pullToRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    onPullToRefresh();
                }
            });

            // Requests the next page only when the server total exceeds the held count and no
            // footer is showing, which keeps a single load-more in flight. Example: a total of 45
            // with 20 held loads more, and with 45 held it stops. The footer is removed when the
            // next list event arrives.
            scrollListener = new EndlessRecyclerViewScrollListener((StickyHeaderGridLayoutManager) recyclerAdManagement.getLayoutManager()) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (mTotalResults > mPropertyListItemSize && !adManagementAdapter.isLoadMoreVisible()) {
                        viewModel.isClearList = false;
                        adManagementAdapter.addFooter();
                        viewModel.processServerRequest(isDrafts);
                    }
                }
            };
            recyclerAdManagement.addOnScrollListener(scrollListener);

            // The toolbar is optional in the layout.
            Toolbar mToolbarSimilarPropertyResult = mView.findViewById(R.id.layout_toolbar);
            if (mToolbarSimilarPropertyResult != null) {
                setUpToolbar(mToolbarSimilarPropertyResult, getString(R.string.STR_MY_PROPERTIES), R.color.toolbar_bg_color, false, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called after a failed delete or deactivate. In this class the ad keeps its DELETED api
     * status.
     */
    protected void handleDeleteError(int position, int adapterPosition) {

    }

    /**
     * Sends the show or hide action. On SUCCESS it writes the matching stored value onto the same
     * AdInfo: action 2 stores 0 (hidden) and action 1 stores 1 (visible). The server's text is
     * shown on success or error; any other status shows nothing.
     */
    private void updatePropertyVisibility(final int position, final int adapterPosition, final int visibility) {
        isShowLoading = true;
        final AdInfo selectedPropertyInfo = mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition);
        viewModel.updateAdVisibility(selectedPropertyInfo.getPropertyId(), visibility).observe(getViewLifecycleOwner(), new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource == null)
                    return;

                if (resource.getStatus() == Status.SUCCESS) {
                    if (visibility == PROPERTY_ACTION_HIDE_PROPERTY) {
                        selectedPropertyInfo.setAdVisibility(PROPERTY_VISIBILITY_HIDDEN);
                    } else {
                        selectedPropertyInfo.setAdVisibility(PROPERTY_VISIBILITY_VISIBLE);
                    }
                    adManagementAdapter.notifySectionItemChanged(position, adapterPosition);
                    showSnackBar(resource.getData(), R.color.colorPrimary, Gravity.BOTTOM);
                } else if (resource.getStatus() == Status.ERROR) {
                    showSnackBar(resource.getMessage(), R.color.colorPrimary, Gravity.BOTTOM);
                }


            }
        });
    }


    /**
     * Merges a page into date sections. With isClearAdapter true, the map, the held count and the
     * shared list are emptied first. The page is sorted, each ad is filed under its header key
     * (appended, or prepended when isAddInEnd is false), and the whole map is copied back.
     * Example: a cleared list that receives 3 ads, two from one day and one from another, ends
     * with 2 sections and mPropertyListItemSize 3.
     */
    protected void addPropertiesInAdapter(ArrayListWithTotalResultCount<AdInfo> propertyInfoList, List<AdInfo> draftPropertyList, boolean isClearAdapter, boolean isAddInEnd) {

        if (propertyInfoList == null) {
            return;
        }

        Logger.e("onChanged", "> 0 list");
        if (isClearAdapter) {
            propertyMap.clear();
            mPropertyListItemSize = 0;
            mPropertyInfoEntryArrayList.clear();
            adManagementAdapter.notifyDataSetChanged();
        }
        // The held count grows by this page's size, while mTotalResults is replaced with the total
        // the server reported for this page.
        mPropertyListItemSize += propertyInfoList.size();
        setPropertyCount(propertyInfoList.getTotalNumberOfResults());
        // Sorting happens before grouping, so a new page's ads enter their sections in the reverse
        // of the comparator's order.
        applySortOnList(propertyInfoList);
        for (AdInfo propertyInfo : propertyInfoList) {

            // Matching uses AdInfo.equals through indexOf. A matching draft contributes only its
            // local id.
            if (draftPropertyList != null) {
                int index = draftPropertyList.indexOf(propertyInfo);
                if (index > -1) {
                    AdInfo info = draftPropertyList.get(index);
                    propertyInfo.setId(info.getId());
                }
            }
            String type = getHeaderDate(propertyInfo);
            // Existing keys keep their place in the LinkedHashMap, so a later page that adds to an
            // earlier day grows that section rather than creating a new one at the end.
            List<AdInfo> oldList = propertyMap.get(type);
            if (oldList == null) {
                oldList = new LinkedList<>();
            }
            if (isAddInEnd) {
                oldList.add(propertyInfo);
            } else {
                oldList.add(0, propertyInfo);
            }
            propertyMap.put(type, oldList);

        }

        Set<Map.Entry<String, List<AdInfo>>> set = propertyMap.entrySet();
        ArrayList<Map.Entry<String, List<AdInfo>>> tempArrayList = new ArrayList<>(set);
        showHideShimmer(false);
        // Cleared and refilled rather than reassigned, because getAdManagementAdapter handed this
        // instance to the adapter.
        mPropertyInfoEntryArrayList.clear();
        mPropertyInfoEntryArrayList.addAll(tempArrayList);
        if (adManagementAdapter != null) {
            adManagementAdapter.notifyAllSectionsDataSetChanged();
        }


        // Tap targets are considered after each merge, once items can be laid out.
        showTapTarget();
        // A merge that leaves no ads shows the error layout without changing its texts.
        if (mPropertyListItemSize == 0) {
            showErrorView();
        }
    }

    /**
     * Sorts the page in place into the reverse of DateUtils.StringDateComparator's order. It is
     * public and can be overridden to change the order within sections.
     */
    public void applySortOnList(ArrayListWithTotalResultCount<AdInfo> propertyInfoList) {
        Collections.sort(propertyInfoList, Collections.reverseOrder(new DateUtils.StringDateComparator()));
    }

    /**
     * Pattern for the header key, so overriding it changes the grouping. For example, "MM-yyyy"
     * would put a whole month in one section.
     */
    protected String getHeaderDateFormat() {
        return "dd-MM-yyyy";
    }

    /**
     * Reformats the ad's date from yyyy-MM-dd HH:mm:ss to the header pattern. With the default
     * pattern, ads from the same day get equal keys and share a section.
     */
    protected String getHeaderDate(AdInfo propertyInfo) {
        return DateUtils.getFormattedDateStr(propertyInfo.getDate(), "yyyy-MM-dd HH:mm:ss", getHeaderDateFormat());
    }

    /**
     * Default reaction to a successful delete or deactivate: show the server message, then drop
     * the item from the list.
     */
    protected void onPropertyDeleted(String message, int position, int adapterPosition, int requestCode) {
        showSnackBar(message, R.color.colorPrimary, Gravity.BOTTOM);
        removePropertyFromList(position, adapterPosition);
    }

    protected void updateSelection(int position, int adapterPosition, boolean isHeader) {

    }

    /**
     * Removes one ad locally and from the list. A section left empty is removed as well and
     * reported to updateSelection as a header removal. Both counters drop by one, and when the
     * total reaches 0 the empty state is shown. Example: removing the only ad of a section with 20
     * held and 45 in total removes that section and leaves 19 and 44.
     */
    protected void removePropertyFromList(final int position, final int adapterPosition) {
        // Returns on out-of-range indices and on -1, which is RecyclerView's NO_POSITION value.
        if (position >= mPropertyInfoEntryArrayList.size() || adapterPosition >= mPropertyInfoEntryArrayList.get(position).getValue().size() || adapterPosition == -1) {
            return;
        }
        // The local copy is deleted by property id before the item leaves the list.
        viewModel.deletePropertyInfoLocal(mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition).getPropertyId());
        mPropertyInfoEntryArrayList.get(position).getValue().remove(adapterPosition);
        adManagementAdapter.notifySectionItemRemoved(position, adapterPosition);

        boolean isHeader = false;
        if (mPropertyInfoEntryArrayList.get(position).getValue().size() == 0) {
            isHeader = true;
            mPropertyInfoEntryArrayList.remove(position);
            adManagementAdapter.notifySectionRemoved(position);
        }
        updateSelection(position, adapterPosition, isHeader);
        --mPropertyListItemSize;
        setPropertyCount(--mTotalResults);
        if (mTotalResults == 0) {
            onNoDataReceived();
        }
    }

    /**
     * Marks the ad DELETED, with the DELETE loading action, before the request goes out. The click
     * handlers that check for DELETED therefore ignore it while the request runs. The requestCode
     * and the optional reason are forwarded to deleteProduct.
     */
    protected void deleteProperty(final int position, final int adapterPosition, String reason, int requestCode) {
        if (position >= mPropertyInfoEntryArrayList.size()) {
            return;
        }

        if (adapterPosition >= mPropertyInfoEntryArrayList.get(position).getValue().size()) {
            return;
        }

        mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition).setApiStatus(ApiStatusEnum.DELETED);
        mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition).setMyAdLoadingActionEnum(MyAdLoadingActionEnum.DELETE);
        // Deactivation (334) leaves the item untouched until the response arrives
        if (requestCode != 334) {
            adManagementAdapter.notifySectionItemChanged(position, adapterPosition);
        }

        LiveData<Resource<String>> liveData = viewModel.deleteProduct(mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition).getPropertyId(), "delete_property", requestCode, reason);
        liveData.observe(getViewLifecycleOwner(), new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                hideBottomsheet();
                // The positions were captured when the request was sent. This only checks that
                // they still fall inside the lists before an item is touched.
                if (position < 0 || position >= mPropertyInfoEntryArrayList.size() || adapterPosition < 0 || adapterPosition >= mPropertyInfoEntryArrayList.get(position).getValue().size()) {
                    return;
                }
                AdInfo propertyInfo = mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition);
                if (resource.getStatus() == Status.SUCCESS) {
                    // A success whose text equals the deactivated-successfully string is a
                    // deactivation. The ad gets the inactive status and INACTIVE api status before
                    // the normal success handling runs.
                    if (resource.getData() != null && resource.getData().equals(getResources().getString(R.string.lbl_deactivated_successfully))) {
                        mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition).setStatus(PropertyStatusBaseHelper.PROPERTY_STATUS_INACTIVE);
                        mPropertyInfoEntryArrayList.get(position).getValue().get(adapterPosition).setApiStatus(ApiStatusEnum.INACTIVE);
                        adManagementAdapter.notifySectionItemChanged(position, adapterPosition);
                    }
                    logDeletePropertyEvent(propertyInfo, GADataLayerEnums.API_SUCCESSFUL_RESPONSE.getValue(), null, null);
                    // Exceptions from the success hook are logged, so a failure there does not
                    // escape the observer.
                    try {
                        onPropertyDeleted(resource.getData(), position, adapterPosition, requestCode);
                    } catch (Exception e) {
                        Logger.d("deleteProp", e.getMessage());
                    }
                } else {
                    // Failures log the status code and message, then defer to handleDeleteError.
                    logDeletePropertyEvent(propertyInfo, GADataLayerEnums.API_UNSUCCESSFUL_RESPONSE.getValue(), String.valueOf(resource.getStatusCode()), resource.getMessage());
                    handleDeleteError(position, adapterPosition);
                }
            }
        });
    }

    /**
     * Receives each delete result along with the status label, code and description. The base
     * class records nothing.
     */
    protected void logDeletePropertyEvent(AdInfo propertyInfo, String status, String statusCode, String description) {

    }

    protected void hideBottomsheet() {

    }

    @Override
    public void onObserve(ViewModelEventsEnum viewModelEvent, Object message) {

    }

    /**
     * View-model events tagged with a request code. Returns when the fragment is not added,
     * because the handlers touch views and resources. Events tagged ACTION_EDIT_PROPERTY update
     * the list's empty and refresh state, while other codes mostly surface as a snack bar. Every
     * event except ON_API_CALL_START hides the progress bar.
     */
    @Override
    public void onObserve(ViewModelEventsEnum viewModelEvent, int requestCode, Object message) {

        if (!isAdded())
            return;

        switch (viewModelEvent) {
            case NO_INTERNET_CONNECTION:
                if (requestCode == ACTION_EDIT_PROPERTY) {
                    pullToRefreshView.setRefreshing(false);
                    onNoInternetConnection();
                } else {
                    showSnackBar(getString(R.string.NO_INTERNET_CONNECTIVITY), R.color.red, Gravity.TOP);
                }
                hideProgress();
                break;
            case ON_NO_DATA_RECEIVED:
                if (requestCode == ACTION_EDIT_PROPERTY) {
                    onNoDataReceived();
                }
                hideProgress();
                break;
            case ON_API_REQUEST_FAILURE:
                if (requestCode == ACTION_EDIT_PROPERTY) {
                    pullToRefreshView.setRefreshing(false);
                    if (mPropertyListItemSize == 0) {
                        onNoDataReceived();
                    }
                } else {
                    // Precondition: message is non-null, since toString is called on it.
                    showSnackBar(message.toString(), R.color.red, Gravity.TOP);
                }
                hideProgress();
                break;
            case ON_API_CALL_START:
                // Request code 21 is tracked on its own so onPropertyEditClick can refuse edits
                // until the matching stop event arrives.
                if (requestCode == 21)
                    isFetchingLocation = true;
                if (isShowLoading) {
                    showProgress();
                }
                break;
            case ON_API_CALL_STOP:
                if (requestCode == 21)
                    isFetchingLocation = false;
                if (requestCode == ACTION_EDIT_PROPERTY) {
                    // When a list request stops, the load-more footer and the refresh spinner are
                    // cleared.
                    adManagementAdapter.removeFooter();
                    pullToRefreshView.setRefreshing(false);
                }
                hideProgress();
                break;
            case ON_NO_LOCATION_FOUND:
                if (requestCode == 21) {
                    showSnackBar(getString(R.string.message_error_fetching), R.color.red, Gravity.TOP);
                }
                hideProgress();
                break;
        }
    }


    /**
     * Full reload from page one.
     */
    protected void onRetry() {
        loadPropertiesWithProgressBar();
    }

    /**
     * Falls back to the inherited indicator when the layout has no progress bar.
     */
    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            super.showProgress();
        }

    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        } else {
            super.hideProgress();
        }

    }

    /**
     * Every path shows the same helper snack bar, with red styling only when color is R.color.red;
     * any other colour gives the non-red style. When consistent mode is off, a gravity other than
     * TOP or BOTTOM shows nothing.
     */
    protected void showSnackBar(String message, int color, int gravity) {
        boolean isRed = false;
        if (viewModel.showConsistenceSnackBar()) {
            if (color == R.color.red)
                isRed = true;
            FragmentKtKt.showSnackbar(this, customErrorSnackHelper, message, isRed);
        } else {
            if (gravity == Gravity.TOP) {
                if (color == R.color.red)
                    isRed = true;
                FragmentKtKt.showSnackbar(this, customErrorSnackHelper, message, isRed);
            } else if (gravity == Gravity.BOTTOM) {
                if (color == R.color.red)
                    isRed = true;
                FragmentKtKt.showSnackbar(this, customErrorSnackHelper, message, isRed);
            }
        }

    }

    /**
     * Posts a TopSnackBarEvent on the default EventBus for a subscriber to display.
     */
    protected void showTopSnackBar(String message, int color) {
        EventBus.getDefault().post(new TopSnackBarEvent(message, color));
    }

    /**
     * Works like showSnackBar but is always red, and the same gravity rule applies.
     */
    protected void showErrorSnackBar(String message, int color, int gravity) {
        if (viewModel.showConsistenceSnackBar()) {
            FragmentKtKt.showSnackbar(this, customErrorSnackHelper, message, true);
        } else {
            if (gravity == Gravity.TOP) {
                FragmentKtKt.showSnackbar(this, customErrorSnackHelper, message, true);
            } else if (gravity == Gravity.BOTTOM) {
                FragmentKtKt.showSnackbar(this, customErrorSnackHelper, message, true);
            }
        }

    }

    /**
     * The retry button's meaning follows the current error response. With the no-active-properties
     * action it opens the add screen and logs an add event. With the retry action, or with no
     * error response set, it shows the shimmer and reloads. Any other action does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnRetry) {
            if (viewModel.getErrorResponse() != null) {
                if (viewModel.getErrorResponse().getActionMessage() == R.string.error_no_active_properties_action) {
                    openAddProperty(null, false);
                    viewModel.eventAddProperty("", GADataLayerEnums.MY_PROPERTIES.getValue());
                } else if (viewModel.getErrorResponse().getActionMessage() == R.string.STR_SEARCH_RETRY) {
                    showHideShimmer(true);
                    onRetry();
                }
            } else {
                showHideShimmer(true);
                onRetry();
            }
        }
    }

    /**
     * Called with null and false from the empty state, and with a converted ad and true from
     * onPropertyEditClick. It has no body in this class.
     */
    protected void openAddProperty(AdInfo propertyInfoObj, boolean isEdit) {

    }

    /**
     * Resets the list state, then requests page one for the current page type. Used at start, by
     * setFilter and by onRetry.
     */
    public void loadPropertiesWithProgressBar() {
        resetPropertiesAdapter();
        viewModel.processServerRequest(isDrafts);
    }

    /**
     * Clears the shown sections at once and resets paging. isClearList makes the next success
     * replace rather than append, the scroll listener forgets its state, and the view model's page
     * is reset. propertyMap itself is emptied later, when that next successful page arrives with
     * isClearList true.
     */
    protected void resetPropertiesAdapter() {
        endSelection();
        isShowLoading = true;
        viewModel.isClearList = true;
        mPropertyInfoEntryArrayList.clear();
        if (adManagementAdapter != null) {
            adManagementAdapter.notifyAllSectionsDataSetChanged();
        }
        resetScrollListener();
        if (pullToRefreshView != null)
            pullToRefreshView.setVisibility(View.VISIBLE);
        viewModel.resetPage();
        if (errorLayout != null)
            errorLayout.setVisibility(View.GONE);
    }

    protected void showHideSearchBar(int visibility) {

    }

    /**
     * hot chooses both the message and whether confirming makes the ad hot or removes hot.
     */
    private void showHotPropertyDialog(int groupPosition, int childPosition, boolean hot) {
        String message = hot ? getString(R.string.my_properties_msg_confirm_hot) : getString(R.string.my_properties_msg_confirm_unhot);
        new ConfirmationDialog(getActivity(), message, new ConfirmationDialog.ConfirmationDialogCallBack() {
            @Override
            public void onDialogPositiveButtonResponse() {
                if (hot) {
                    makePropertyHot(groupPosition, childPosition);
                } else {
                    makePropertyUnHot(groupPosition, childPosition);
                }
            }

            @Override
            public void onDialogNegativeButton() {

            }
        }).show();
    }

    /**
     * The current package decides the direction. A package equal to SIGNATURE, ignoring case,
     * counts as super hot, so confirming calls makePropertyUnHot. A null or other package makes
     * confirming call makePropertySuperHot.
     */
    private void showSuperhotPropertyDialog(int groupPosition, int childPosition) {
        boolean superHot = false;
        if (mPropertyInfoEntryArrayList.get(groupPosition).getValue().get(childPosition).getPropertyPackage() != null
                && mPropertyInfoEntryArrayList.get(groupPosition).getValue().get(childPosition).getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.SIGNATURE.getValue()))
            superHot = true;
        String message = !superHot ? getString(R.string.my_properties_msg_confirm_superhot) : getString(R.string.my_properties_msg_confirm_un_superhot);
        final boolean isSuperHot = superHot;
        new ConfirmationDialog(getActivity(), message, new ConfirmationDialog.ConfirmationDialogCallBack() {
            @Override
            public void onDialogPositiveButtonResponse() {
                if (isSuperHot) {
                    makePropertyUnHot(groupPosition, childPosition);
                } else {
                    makePropertySuperHot(groupPosition, childPosition);
                }
            }

            @Override
            public void onDialogNegativeButton() {

            }
        }).show();
    }

    /**
     * Wraps the edited ad in a one-element list. data is not read here.
     */
    protected void updateMyProperties(AdInfo adInfo, Intent data) {

        List<AdInfo> updatePropertyList = new ArrayList<>();
        updatePropertyList.add(adInfo);
        updatePropertiesInAdapter(updatePropertyList);
    }

    /**
     * Walks every held ad. Each one is first set to not-in-draft and, unless it is DELETED or
     * INACTIVE, to PENDING api status. An ad equal to one in updatedPropertyList then receives
     * that ad's fields and is flagged in-draft. Example: with 3 held active ads and one of them
     * edited, two end PENDING and the edited one takes the api status of its updated copy.
     */
    protected void updatePropertiesInAdapter(final List<AdInfo> updatedPropertyList) {
        for (int i = 0; i < mPropertyInfoEntryArrayList.size(); i++) {
            for (int j = 0; j < mPropertyInfoEntryArrayList.get(i).getValue().size(); j++) {
                final AdInfo propertyInfo = mPropertyInfoEntryArrayList.get(i).getValue().get(j);
                propertyInfo.setInDraft(false);
                if (!propertyInfo.getApiStatus().equals(ApiStatusEnum.DELETED) && !propertyInfo.getApiStatus().equals(ApiStatusEnum.INACTIVE))
                    propertyInfo.setApiStatus(ApiStatusEnum.PENDING);
                // Matching relies on AdInfo.equals through indexOf.
                int index = updatedPropertyList.indexOf(propertyInfo);
                if (index > -1) {
                    AdInfo updatedPropertyInfo = updatedPropertyList.get(index);
                    propertyInfo.setJobId(updatedPropertyInfo.getJobId());
                    propertyInfo.setLocationId(updatedPropertyInfo.getLocationId());
                    propertyInfo.setLocation(updatedPropertyInfo.getLocation());
                    propertyInfo.setId(updatedPropertyInfo.getId());
                    propertyInfo.setApiStatus(updatedPropertyInfo.getApiStatus());
                    propertyInfo.setApiName(updatedPropertyInfo.getApiName());
                    propertyInfo.setArea(updatedPropertyInfo.getArea());
                    propertyInfo.setAreaUnit(updatedPropertyInfo.getAreaUnit());
                    propertyInfo.setPrice(updatedPropertyInfo.getPrice());
                    propertyInfo.setBeds(updatedPropertyInfo.getBeds());
                    propertyInfo.setBaths(updatedPropertyInfo.getBaths());
                    propertyInfo.setFeaturesList(updatedPropertyInfo.getFeaturesList());
                    propertyInfo.setFeaturesCount(updatedPropertyInfo.getFeaturesCount());
                    propertyInfo.setPropertyFeaturesGroup(updatedPropertyInfo.getPropertyFeaturesGroup());
                    propertyInfo.setImagesList(updatedPropertyInfo.getImagesList());
                    propertyInfo.setReviewListing(updatedPropertyInfo.getReviewListing());
                    propertyInfo.setPurposeId(updatedPropertyInfo.getPurposeId());
                    propertyInfo.setPurposeInfo(updatedPropertyInfo.getPurposeInfo());
                    propertyInfo.setAdTypeInfo(updatedPropertyInfo.getAdTypeInfo());
                    propertyInfo.setTypeId(updatedPropertyInfo.getTypeId());
                    propertyInfo.setTitleLang1(updatedPropertyInfo.getTitleLang1());
                    propertyInfo.setTitleLang2(updatedPropertyInfo.getTitleLang2());
                    propertyInfo.setDescriptionLang1(updatedPropertyInfo.getDescriptionLang1());
                    propertyInfo.setDescriptionLang2(updatedPropertyInfo.getDescriptionLang2());
                    propertyInfo.setAdAttributes(updatedPropertyInfo.getAdAttributes());
                    propertyInfo.setStatus(updatedPropertyInfo.getStatus());
                    propertyInfo.setRentFrequency(updatedPropertyInfo.getRentFrequency());
                    propertyInfo.setAdLatitude(updatedPropertyInfo.getAdLatitude());
                    propertyInfo.setAdLongitude(updatedPropertyInfo.getAdLongitude());
                    // The image count is derived from the list size, and is "0" when there is no
                    // list.
                    if (updatedPropertyInfo.getImagesList() != null)
                        propertyInfo.setImagesCount(String.valueOf(updatedPropertyInfo.getImagesList().size()));
                    else
                        propertyInfo.setImagesCount("0");
                    // When the updated ad has no location text but both titles exist, the text
                    // falls back to the location title and city title joined with ", ". Otherwise
                    // the old text stays.
                    if (updatedPropertyInfo.getLocationTextLang1() != null) {
                        propertyInfo.setLocationTextLang1(updatedPropertyInfo.getLocationTextLang1());
                    } else if (updatedPropertyInfo.getLocation() != null && updatedPropertyInfo.getLocation().getTitleLang1() != null && updatedPropertyInfo.getLocation().getCityTitleLang1() != null)
                        propertyInfo.setLocationTextLang1(updatedPropertyInfo.getLocation().getTitleLang1().concat(", ").concat(updatedPropertyInfo.getLocation().getCityTitleLang1()));

                    if (updatedPropertyInfo.getLocationTextLang2() != null) {
                        propertyInfo.setLocationTextLang2(updatedPropertyInfo.getLocationTextLang2());
                    }
                    // Type titles fall back to the alternate titles of the ad type info.
                    if (updatedPropertyInfo.getTypeTitleAtl1Lang1() != null)
                        propertyInfo.setTypeTitleAtl1Lang1(updatedPropertyInfo.getTypeTitleAtl1Lang1());
                    else if (updatedPropertyInfo.getAdTypeInfo() != null)
                        propertyInfo.setTypeTitleAtl1Lang1(updatedPropertyInfo.getAdTypeInfo().getTitleAlt1Lang1());
                    if (updatedPropertyInfo.getTypeTitleAtl1Lang2() != null)
                        propertyInfo.setTypeTitleAtl1Lang2(updatedPropertyInfo.getTypeTitleAtl1Lang2());
                    else if (updatedPropertyInfo.getAdTypeInfo() != null)
                        propertyInfo.setTypeTitleAtl1Lang2(updatedPropertyInfo.getAdTypeInfo().getTitleAlt1Lang2());

                    if (updatedPropertyInfo.getLocationBreadCrumbs() != null) {
                        propertyInfo.setLocationBreadCrumbs(updatedPropertyInfo.getLocationBreadCrumbs());
                    }
                    propertyInfo.setAdProduct(updatedPropertyInfo.getAdProduct());
                    propertyInfo.setInDraft(true);


                }
            }
        }
        // A full notifyDataSetChanged, because any number of items may have changed.
        if (adManagementAdapter != null) {
            adManagementAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds ads whose property id equals info's id, ignoring case, maps the detail screen's data
     * onto each with mapUpdatedData and refreshes all sections. The break ends only the inner
     * loop, so later sections are still searched.
     */
    protected void updatePropertyStatus(PropertyInfo info) {
        for (int i = 0; i < mPropertyInfoEntryArrayList.size(); i++) {
            for (int j = 0; j < mPropertyInfoEntryArrayList.get(i).getValue().size(); j++) {
                final AdInfo adInfo = mPropertyInfoEntryArrayList.get(i).getValue().get(j);
                if (adInfo.getPropertyId() != null && adInfo.getPropertyId().equalsIgnoreCase(info.getId())) {
                    AdInfo adInfo2 = mPropertyInfoEntryArrayList.get(i).getValue().get(j);
                    PropertyInfoParserBase propertyInfoParserBase = new PropertyInfoParserBase();
                    propertyInfoParserBase.mapUpdatedData(viewModel.getAreaRepository(), adInfo2, info, true);
                    mPropertyInfoEntryArrayList.get(i).getValue().set(j, adInfo2);
                    adManagementAdapter.notifyAllSectionsDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Removes the first ad with the given id in each section, comparing ids while ignoring case,
     * and refreshes all sections.
     */
    protected void removeIndex(final String propertyId) {
        for (int i = 0; i < mPropertyInfoEntryArrayList.size(); i++) {
            for (int j = 0; j < mPropertyInfoEntryArrayList.get(i).getValue().size(); j++) {
                final AdInfo adInfo = mPropertyInfoEntryArrayList.get(i).getValue().get(j);
                if (adInfo.getPropertyId().equalsIgnoreCase(propertyId)) {
                    mPropertyInfoEntryArrayList.get(i).getValue().remove(j);
                    adManagementAdapter.notifyAllSectionsDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A new ad is added to this page only when it belongs here. On the drafts page that
            // means saved for later upload or status "draft"; on the active page it means not
            // saved for later. Otherwise navigateToMyProperties takes the user to the other list.
            // Example: an ad saved for later while on the active page triggers navigation.
            if (requestCode == ACTION_ADD_PROPERTY) {
                if (data.hasExtra("AdInfo")) {
                    AdInfo propertyInfo = AdInfoHelper.readFromIntent(data);
                    boolean isDraft = data.getBooleanExtra("upload_later", false);
                    if ((isDrafts && (isDraft || propertyInfo.getStatus().equalsIgnoreCase("draft"))) || (!isDraft && !isDrafts)) {
                        viewModel.isClearList = false;
                        ArrayListWithTotalResultCount<AdInfo> propertyList = new ArrayListWithTotalResultCount<>();
                        // An ad without a date gets the current date, so getHeaderDate can file
                        // it.
                        if (propertyInfo.getDate() == null) {
                            propertyInfo.setDate(DateUtils.getCurrentDateAndTime());
                        }
                        propertyList.add(propertyInfo);
                        propertyList.setTotalNumberOfResults(1);
                        // Appended as a one-item page without clearing the list.
                        addPropertiesInAdapter(propertyList, mDraftPropertyList, viewModel.isClearList, true);
                        onDataReceived();
                    } else {
                        viewModel.navigateToMyProperties(getActivity(), isDrafts);
                    }

                }
            } else if (requestCode == ACTION_EDIT_PROPERTY) {
                // The edited ad is updated in place. On the drafts page, an ad no longer in draft
                // status triggers navigation to the listing.
                if (data != null) {
                    if (data.hasExtra("AdInfo")) {
                        AdInfo adInfo = data.getParcelableExtra("AdInfo");
                        Logger.d("LOCATION_DEBUG", String.valueOf(adInfo));
                        if (adInfo != null) {
                            updateMyProperties(adInfo, data);
                        }
                        if (isDrafts && !"draft".equalsIgnoreCase(adInfo.getStatus())) {
                            viewModel.navigateToMyProperties(getActivity(), isDrafts);
                        }
                    }
                }
            } else if (requestCode == REQUEST_CODE_PROPERTY_DETAIL) {
                // The detail screen reports either a deletion, handled by removeIndex with the
                // PROPERTY_ID extra, or an updated PropertyInfo under PROPERTY_INFO_KEY, merged by
                // updatePropertyStatus. When there is no operation extra, the PropertyInfo is
                // still applied.
                String performedOperation = null;
                if (data.hasExtra(PERFORMED_OPERATION_ON_PROPERTY)) {
                    performedOperation = (String) data.getExtras().get(PERFORMED_OPERATION_ON_PROPERTY);
                }
                PropertyInfo propertyInfo = (PropertyInfo) data.getExtras().get(PROPERTY_INFO_KEY);
                if (performedOperation != null) {
                    if (performedOperation.equals(PROPERTY_DELETED)) {
                        removeIndex(data.getStringExtra(PROPERTY_ID));
                    } else {
                        if (propertyInfo != null)
                            updatePropertyStatus(propertyInfo);

                    }
                } else {
                    if (propertyInfo != null)
                        updatePropertyStatus(propertyInfo);
                }

            }
        }
    }

    /**
     * Switches from the error layout back to the list and search bar. Called on each successful
     * page and after a new ad is added.
     */
    public void onDataReceived() {
        pullToRefreshView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        showHideSearchBar(View.VISIBLE);
    }

    /**
     * Empty state: hides the list, sets the total to 0 so no load-more fires, selects the
     * page-specific error response and renders it.
     */
    public void onNoDataReceived() {
        hideProgress();
        pullToRefreshView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        setPropertyCount(0);
        viewModel.setErrorResponse(getErrorResponseByPropertyType());
        loadErrorDetails();
        showHideSearchBar(View.GONE);
    }

    /**
     * Same as the empty state, but with the no-internet error response.
     */
    protected void onNoInternetConnection() {
        pullToRefreshView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        setPropertyCount(0);
        viewModel.setErrorResponse(new ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build());
        loadErrorDetails();
        hideProgress();
        showHideSearchBar(View.GONE);
    }


    /**
     * Stores the server total and shows nothing itself. onLoadMore compares it with
     * mPropertyListItemSize.
     */
    public void setPropertyCount(int count) {

        mTotalResults = count;


    }

    /**
     * Renders the view model's error response: image, title, details, and a retry button labelled
     * with the action message, hidden when the action is -1. An error response has to be set
     * first, which both callers do.
     */
    protected void loadErrorDetails() {
        searchResultErrorIv.setImageResource(viewModel.getErrorResponse().getResourceId());
        searchResultErrorDetail.setText(viewModel.getErrorResponse().getMessageTitle());
        searchResultErrorDetail2.setText(viewModel.getErrorResponse().getMessageDetails());
        if (btnRetry != null) {
            if (viewModel.getErrorResponse().getActionMessage() != -1) {
                btnRetry.setVisibility(View.VISIBLE);
                if (btnRetry instanceof Button) {
                    btnRetry.setText(viewModel.getErrorResponse().getActionMessage());
                }
            } else {
                btnRetry.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Resets the endless listener so its paging state starts over after a reload.
     */
    public void resetScrollListener() {
        if (scrollListener != null)
            scrollListener.resetState();
    }

    /**
     * Refresh keeps the shown ads until the first page arrives, then replaces them because
     * isClearList is true. Setting isShowLoading to false keeps the progress bar hidden meanwhile.
     */
    protected void onPullToRefresh() {
        endSelection();
        isShowLoading = false;
        resetScrollListener();
        viewModel.isClearList = true;
        viewModel.resetPage();
        viewModel.processServerRequest(isDrafts);
    }

    /**
     * Delegates to the adapter, so initAdapter has to have run first.
     */
    public boolean isSelection() {
        return adManagementAdapter.isSelection();
    }

    public void removeSelection() {

    }

    public void endSelection() {

    }

    protected void clearSelection() {

    }

    public void openDeleteCountBottomSheet() {

    }

    public interface OnDeleteClick {
        void onDeletePressed(int position, int adapterPosition, String reason);
    }


    public interface OnSetToolbarTitle {
        void setToolbarTitle(CharSequence charSequence);
    }

    /**
     * Does nothing without a context or when the shimmer resource flag is off.
     */
    public void showHideShimmer(boolean isShow) {
        if (getContext() == null || !getResources().getBoolean(R.bool.is_show_shimmer))
            return;

        if (mShimmerViewContainer != null) {
            if (isShow) {
                mShimmerViewContainer.setVisibility(View.VISIBLE);
                mShimmerViewContainer.startShimmer();
            } else {
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Schedules step one of the walkthrough 1000 ms later, only when all of these hold: this
     * page's preference, visibility, the enabling resource and a non-null user id. On top of that,
     * the user's phone must be verified, the walkthrough must not be recorded as shown for this
     * page type and user, and the view model must allow it. Errors are printed and ignored.
     */
    private void showTapTarget() {
        try {
            if (showTapTarget && isVisibleToUser && getResources().getBoolean(R.bool.show_tap_targets_enabled) && viewModel.getUserManager().getUserId() != null) {
                if (viewModel.getPreferenceHandler().isPhoneVerified(viewModel.getUserManager().getPhoneNumber().getMobile()) && !viewModel.isPropertyCardEditTapTargetsShown(isDrafts, viewModel.getUserManager().getUserId()) && getResources().getBoolean(R.bool.show_tap_targets_enabled) && viewModel.isShowTapTarget()) {
                    // The no-argument Handler posts to the looper of the calling thread. Here that
                    // is whichever thread ran addPropertiesInAdapter.
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTapTargetStep1();
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the start event, then points at the edit button of the item laid out at position 1. If
     * no view is there, the step returns without setting step1, so a later call can try again.
     */
    public void showTapTargetStep1() {
        if (!step1) {
            viewModel.publishsEvent(FirebaseEventsEnums.FEATURE_DISCOVERY_START, "feature_discovery", null, "my_properties_edit", "");

            // The view is cast to FrameLayout and its holder to MyAdsViewHolderBase, so the item
            // layout has to match both.
            FrameLayout v = (FrameLayout) recyclerAdManagement.getLayoutManager().findViewByPosition(1);
            if (v == null)
                return;
            final MyAdsViewHolderBase mHolder = (MyAdsViewHolderBase) recyclerAdManagement.getChildViewHolder(v);
            new MaterialTapTargetPrompt.Builder(getActivity()).setTarget(mHolder.btnEdit).setPrimaryTextTypeface(FontUtils.getLatoBoldFont(getContext())).setPrimaryTextColour(this.getResources().getColor(R.color.light_green)).setPrimaryTextColour(this.getResources().getColor(R.color.light_green)).setSecondaryTextColour(getResources().getColor(R.color.white)).setPrimaryTextSize(getResources().getDimension(R.dimen._16ssp)).setSecondaryTextSize(getResources().getDimension(R.dimen._12ssp)).setBackgroundColour(getResources().getColor(R.color.colorPrimary)).setPromptBackground(new DimmedPromptBackground(getResources().getColor(R.color.bg_tap_target_color))).setFocalColour(getResources().getColor(R.color.white)).setPrimaryText(R.string.tap_target_lbl_draft_edit_head).setSecondaryText(R.string.tap_target_lbl_draft_edit).setFocalRadius(getResources().getDimension(R.dimen._50sdp)).setPrimaryTextGravity(Gravity.START | Gravity.TOP).setCaptureTouchEventOutsidePrompt(true).setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                    // States 6 and 4 close this prompt and move on to the next one
                    if (state == 6 || state == 4) {
                        step1 = true;

                        showTapTargetStep2();

                    } else if (state == 3) {
                        viewModel.publishsEvent(FirebaseEventsEnums.FEATURE_DISCOVERY_COMPLETE, "feature_discovery", null, "my_properties_edit", null);
                    } else if (state == 8) {
                        viewModel.publishsEvent(FirebaseEventsEnums.FEATURE_DISCOVERY_CANCELLED, "feature_discovery", null, "my_properties_edit", null);
                    }
                }
            }).show();

        }
    }

    /**
     * Same as step one but targets the item's dots menu, and the prompt is built on the fragment
     * rather than the activity.
     */
    public void showTapTargetStep2() {
        if (!step2) {

            viewModel.publishsEvent(FirebaseEventsEnums.FEATURE_DISCOVERY_START, "feature_discovery", null, "my_properties_more", null);
            FrameLayout v = (FrameLayout) recyclerAdManagement.getLayoutManager().findViewByPosition(1);
            if (v == null)
                return;
            final MyAdsViewHolderBase mHolder = (MyAdsViewHolderBase) recyclerAdManagement.getChildViewHolder(v);
            new MaterialTapTargetPrompt.Builder(this).setTarget(mHolder.dotsMenu).setPrimaryTextTypeface(FontUtils.getLatoBoldFont(getContext()))
                    .setPrimaryTextColour(this.getResources().getColor(R.color.light_green)).setSecondaryTextColour(getResources().getColor(R.color.white)).setPrimaryTextSize(getResources().getDimension(R.dimen._16ssp)).setSecondaryTextSize(getResources().getDimension(R.dimen._12ssp)).setBackgroundColour(getResources().getColor(R.color.colorPrimary)).setPromptBackground(new DimmedPromptBackground(getResources().getColor(R.color.bg_tap_target_color))).setFocalColour(getResources().getColor(R.color.white)).setPrimaryText(R.string.tap_target_lbl_uploaded_menu_head).setSecondaryText(R.string.tap_target_lbl_uploaded_menu).setCaptureTouchEventOutsidePrompt(true).setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                    // States 6 and 4 close the last prompt, so the walkthrough is stored as shown
                    if (state == 6 || state == 4) {
                        viewModel.savePropertyCardEditTapTargets(true, isDrafts, viewModel.getUserManager().getUserId());
                        step2 = true;
                    } else if (state == 3) {
                        viewModel.publishsEvent(FirebaseEventsEnums.FEATURE_DISCOVERY_COMPLETE, "feature_discovery", null, "my_properties_more", null);
                    } else if (state == 8) {
                        viewModel.publishsEvent(FirebaseEventsEnums.FEATURE_DISCOVERY_CANCELLED, "feature_discovery", null, "my_properties_more", null);
                    }
                }
            }).show();

        }
    }

    /**
     * Called after most list events with whether the list is empty. It has no body in this class.
     */
    public void setUpAdWidgetsUI(boolean isEmpty) {

    }
}
