/*
 * Shows the owner's view of a property listing: title, address, price, status, review or rejection
 * notes, performance stats, credit upgrades (super hot, hot, refresh) and the edit, share, delete,
 * hide, activate and deactivate actions. onViewCreated binds the widgets and renders the property
 * and stats held by the view model. One click listener routes each tap to a handler that asks the
 * view model to run the operation, then redraws from the updated property or closes the host
 * activity with a result. Most rendering branches on the is_api8_property_management_flow_enabled
 * flag, and a countdown plus EventBus registration live between onResume and onPause.
 */
package com.talrinia.browselisting.detail.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.detail.events.PropertyInfoUpdatedEvent;
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity;
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase;
import com.talrinia.browselisting.ui.BottomSheetPropertyStats;
import com.talrinia.common.base.BaseFragment;
import com.talrinia.common.enums.FirebaseEventsEnums;
import com.talrinia.common.enums.InteractedFromEnums;
import com.talrinia.common.enums.PropertyPackageEnum;
import com.talrinia.common.extensions.QuotaCreditsInfoExtensionKt;
import com.talrinia.common.interfaces.OnSuccessCallBacksListener;
import com.talrinia.common.interfaces.PropertyActionsListener;
import com.talrinia.common.interfaces.PropertyUpgradeActionsListener;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.QuotaCreditsInfo;
import com.talrinia.common.model.Resource;
import com.talrinia.common.model.Status;
import com.talrinia.common.model.api6.PropertyStats;
import com.talrinia.common.ui.DimmedPromptBackground;
import com.talrinia.common.ui.dialog.DialogBottomMessage;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.DateUtils;
import com.talrinia.common.util.FontUtils;
import com.talrinia.common.util.StringUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view model class comes back as the base DetailActivityViewModelBase cast to Class<VM>, hence
 * the suppressed unchecked warning. openStaticActivity, onSuperHotSuccess, onHotSuccess and
 * onRefreshSuccess do nothing here, so subclasses can react to buy-credit taps and successful
 * upgrades by overriding them.
 */
@SuppressWarnings("unchecked")
public class MyPropertyActionSectionFragment<VM extends DetailActivityViewModelBase> extends BaseFragment<VM, ViewDataBinding> implements PropertyActionsListener, PropertyUpgradeActionsListener {
    /**
     * Set in onViewCreated before any binding runs. Many resource lookups and helper calls read
     * it, so they assume the view has already been created.
     */
    private Context context;
    ImageView iv_leadss;
    ImageView img_status;
    /**
     * Argument key for the search query model. Its currency info, when present, decides which
     * currency the price is shown in.
     */
    public static String PROPERTY_SEARCH_QUERY_MODEL = "propertySearchQueryModel";
    public static String PROPERTY_INFO = "propertyInfo";
    TextView tv_address;
    TextView tv_title;
    TextView tvPrice;
    TextView tvStatus;
    TextView txt_status_reason;
    LinearLayout lytRejectionResion;
    LinearLayout ll_actions;
    LinearLayout ll_actions3;
    LinearLayout llDelete;
    LinearLayout ll_activate;
    LinearLayout ll_actionHide;
    LinearLayout ll_deactivate;
    LinearLayout ll_edit;
    LinearLayout ll_actionShare;
    LinearLayout ll_leads_stats;
    LinearLayout layout_add_performance;
    FloatingActionButton fabPropertyActionDelete;
    FloatingActionButton fabPropertyActionEdit;
    FloatingActionButton fabPropertyActionHide;
    FloatingActionButton fabPropertyActionDeactivate;
    FloatingActionButton fabPropertyActionActivate;

    Group groupSuperhot,groupHot,groupRefresh;
    TextView tvDelete;
    TextView tvHide;
    TextView tvStatsView,tvStatsImpressions,tvStatsLeads,tvStatsClicks;
    TextView tvCreditSuperHot,tvCreditSuperHotClick,tvCreditHot,tvCreditHotClick,tvCreditRefresh,tvCreditRefreshClick;
    TextView tvSuperHotHead,tvHotHead;
    private TextView txtHotDetail;
    FloatingActionButton fabPropertyActionShare;
    FloatingActionButton iv_clicks,iv_impressions,iv_leads;
    TextView tvPropertyActionEdit;
    TextView tvPropertyActionDeactivate;
    TextView tvPropertyActionActivate;
    TextView tvPropertyActionShare;
    TextView tvUpgradeYourProperty;
    TextView tvLearnMore;

    /**
     * At most one refresh countdown exists at a time. startRefreshCountDownTimer cancels any
     * running one before starting another, and onPause cancels it and sets the field back to null.
     */
    private CountDownTimer countDownTimer = null;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_property_action_section;
    }

    @Override
    public Class<VM> getViewModel() {
        return (Class<VM>) DetailActivityViewModelBase.class;
    }

    /**
     * Called from every buy-credits dialog and from the upgrade and learn-more taps. Empty here,
     * so those taps only close the dialog unless a subclass overrides it.
     */
    protected void openStaticActivity(){

    }
    @Override
    public boolean isToUseActivityContext() {
        // Returns true so BaseFragment takes its activity-context path for this fragment.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before initUI and the bindings, because setPropertyInfo,
        // setRejectionReasonUI and the status helpers all pass this context on.
        context = getContext();
        initUI(view);

        // Bindings run only when arguments were supplied. Without them the labels keep their
        // layout defaults and stats are never requested, although listeners, the tap target and
        // feature loading are still set up. A null query model is accepted, and the price then
        // falls back to the selected currency.
        if (getArguments() != null) {
            PropertySearchQueryModel propertySearchQueryModel = getArguments().getParcelable(PROPERTY_SEARCH_QUERY_MODEL);
            if (viewModel.getPropertyInfo() != null) {
                initbindings(propertySearchQueryModel);
            }
            // Stats already cached in the view model are drawn at once, so the section is filled
            // while loadPropertyStats fetches fresh numbers.
            if (viewModel.getPropertyStats() != null) {
                setPropertyStats(viewModel.getPropertyStats());
            }
            loadPropertyStats();
        }
        setListenrs();

        // Offers the one-time feature prompt on the leads and stats row. It is skipped when this
        // user has already seen it.
        drawerToggleTapAction(ll_leads_stats);
        viewModel.loadFeaturesGroup(getViewLifecycleOwner());
    }

    private void loadPropertyStats() {
        // The show_property_stats remote config value acts as a master switch. When it is false
        // nothing is fetched, and the section keeps whatever stats were drawn from the cache
        // above.
        if (!viewModel.firebaseRemoteConfig().getBoolean("show_property_stats"))//main switch
            return;

        // The raw cast lets the view model's result be observed as PropertyStats. A null result
        // means there is nothing to observe, so no observer is attached.
        LiveData<PropertyStats> propertyStatsLiveData = (LiveData) viewModel.loadPropertyStats();
        if (propertyStatsLiveData != null) {
            propertyStatsLiveData.observe(getViewLifecycleOwner(), new Observer<PropertyStats>() {
                @Override
                public void onChanged(PropertyStats propertyStats) {
                    // Null emissions are ignored, so a failed or empty load leaves the previously
                    // shown numbers in place.
                    if (propertyStats != null) {
                        // The stats are stored in the view model before drawing so that
                        // showPropertyStats opens its bottom sheet with the newest values.
                        viewModel.setPropertyStats(propertyStats);
                        setPropertyStats(propertyStats);
                    }

                }
            });
        }
    }

    /**
     * The property is drawn first. The query model follows, and its step ends by refreshing the
     * status label from that same property.
     */
    private void initbindings(PropertySearchQueryModel propertySearchQueryModel) {
        setPropertyInfo(viewModel.getPropertyInfo());
        setPropertySearchQueryModel(propertySearchQueryModel);
    }

    /**
     * Redraws from the view model's current property. Only callers passing true also tell
     * PropertyDetailsActivity: activate, hot and super hot pass true, while show/hide and refresh
     * pass false.
     */
    private void notifyPropertyInfoChange(boolean shouldNotifyPropertyInfoUpdated) {
        setPropertyInfo(viewModel.getPropertyInfo());
        if (shouldNotifyPropertyInfoUpdated && getActivity() instanceof PropertyDetailsActivity) {
            ((PropertyDetailsActivity) getActivity()).notifyPropertyInfoChanged();
        }
    }

    /**
     * Non-null stats reveal the performance block and make the stats row clickable. That row's
     * listener is attached only here, never in setListenrs.
     */
    public void setPropertyStats(PropertyStats propertyStats) {

        if (propertyStats != null) {
            if (layout_add_performance != null)
                layout_add_performance.setVisibility(View.VISIBLE);

            if (ll_leads_stats != null)
                ll_leads_stats.setOnClickListener(onClickListener);

            // In the api8 flow the block is hidden again for properties that are not approved, and
            // only views and leads are filled, each read with the false argument. The other flow
            // fills impressions, leads and clicks read with true, and also fills the views label
            // from impressions read with false.
            if (getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled)) {

                if(!viewModel.getPropertyInfo().isPropertyApproved(viewModel.getPropertyStatusBaseHelper()))
                    layout_add_performance.setVisibility(View.GONE);

                setViewsCount(String.valueOf(propertyStats.getImpressions(false)));
                if (tvStatsLeads != null)
                    tvStatsLeads.setText(String.valueOf(propertyStats.getTotalLeadsCountStr(false)));
            } else {
                if (tvStatsImpressions != null){
                    tvStatsImpressions.setText(String.valueOf(propertyStats.getImpressions(true)));
                }

                if (tvStatsLeads != null)
                    tvStatsLeads.setText(String.valueOf(propertyStats.getTotalLeadsCountStr(true)));
                if (tvStatsClicks != null)
                    tvStatsClicks.setText(String.valueOf(propertyStats.getPropertyViewsCount(true)));
                setViewsCount(String.valueOf(propertyStats.getImpressions(false)));
            }
        }else{
            // Null stats hide the whole performance block.
            layout_add_performance.setVisibility(View.GONE);
        }
    }


    /**
     * A null count or a missing label leaves the current text untouched.
     */
    public void setViewsCount(String count) {
        if (tvStatsView != null && count != null)
            tvStatsView.setText(count);
    }



    /**
     * Looks up every widget by id. Any id absent from the inflated layout leaves its field null,
     * which is why each later use checks the view for null first.
     */
    private void initUI(View view){

        tvPrice = view.findViewById(R.id.tv_price);
        tvStatus = view.findViewById(R.id.tv_status);
        tv_title = view.findViewById(R.id.tv_title);
        tv_address = view.findViewById(R.id.tv_address);
        txt_status_reason = view.findViewById(R.id.txt_status_reason);
        tvDelete = view.findViewById(R.id.tvDelete);
        tvHide = view.findViewById(R.id.tvHide);
        tvUpgradeYourProperty = view.findViewById(R.id.tvUpgradeYourProperty);
        tvLearnMore = view.findViewById(R.id.tvLearnMore);
        tvStatsClicks = view.findViewById(R.id.tv_clicks_stats);
        img_status =  view.findViewById(R.id.img_status);
        iv_leadss =  view.findViewById(R.id.iv_leadss);
        lytRejectionResion =  view.findViewById(R.id.lytRejectionResion);
        ll_actions = view.findViewById(R.id.ll_actions);
        ll_actionHide = view.findViewById(R.id.ll_actionHide);
        ll_actions3 = view.findViewById(R.id.ll_actions3);
        // The delete container is found under the ll_actions2 id.
        llDelete = view.findViewById(R.id.ll_actions2);
        ll_actionShare = view.findViewById(R.id.ll_actionShare);
        ll_activate = view.findViewById(R.id.ll_activate);
        ll_deactivate = view.findViewById(R.id.ll_deactivate);
        ll_edit = view.findViewById(R.id.ll_edit);
        fabPropertyActionDelete = view.findViewById(R.id.fabPropertyActionDelete);
        fabPropertyActionEdit = view.findViewById(R.id.fabPropertyActionEdit);
        fabPropertyActionHide = view.findViewById(R.id.fabPropertyActionHide);
        fabPropertyActionDeactivate = view.findViewById(R.id.fabPropertyActionDeactivate);
        fabPropertyActionActivate = view.findViewById(R.id.fabPropertyActionActivate);
        groupSuperhot = view.findViewById(R.id.groupSuperhot);
        groupRefresh = view.findViewById(R.id.groupRefresh);
        groupHot = view.findViewById(R.id.groupHot);
        tvStatsView = view.findViewById(R.id.tvStatsView);
        iv_clicks = view.findViewById(R.id.iv_clicks);
        iv_impressions = view.findViewById(R.id.iv_impressions);
        iv_leads= view.findViewById(R.id.iv_leads);
        iv_leadss =  view.findViewById(R.id.iv_leadss);
        tvStatsImpressions = view.findViewById(R.id.tvStatsImpressions);
        tvStatsLeads = view.findViewById(R.id.tvStatsLeads);
        tvCreditSuperHot = view.findViewById(R.id.tvCreditSuperHot);
        tvCreditSuperHotClick = view.findViewById(R.id.tvCreditSuperHotClick);
        tvCreditHot = view.findViewById(R.id.tvCreditHot);
        tvCreditHotClick = view.findViewById(R.id.tvCreditHotClick);
        txtHotDetail = view.findViewById(R.id.txt_hot);
        tvCreditRefreshClick = view.findViewById(R.id.tvCreditRefreshClick);
        tvCreditRefresh = view.findViewById(R.id.tvCreditRefresh);
        layout_add_performance = view.findViewById(R.id.layout_add_performance);
        tvPropertyActionDeactivate = view.findViewById(R.id.tvPropertyActionDeactivate);
        tvSuperHotHead = view.findViewById(R.id.tv_super_hot_head);
        tvHotHead = view.findViewById(R.id.tv_hot_head);
        ll_leads_stats = view.findViewById(R.id.ll_leads_stats);
        tvPropertyActionActivate = view.findViewById(R.id.tvPropertyActionActivate);
        tvPropertyActionEdit = view.findViewById(R.id.tvPropertyActionEdit);
        tvPropertyActionShare = view.findViewById(R.id.tvPropertyActionShare);
        tvHide = view.findViewById(R.id.tvHide);
        fabPropertyActionShare = view.findViewById(R.id.fabPropertyActionShare);

    }

    /**
     * Title, address and the api8 delete/hide styling are applied only for a non-null property.
     * Action-button visibility and the rejection section are then updated from the same argument.
     */
    private void setPropertyInfo(PropertyInfo propertyInfo) {
        if (propertyInfo != null) {
            if (tv_title != null) {
                tv_title.setText(propertyInfo.getTitle());
            }
            if (tv_address != null) {
                // With no location the address is blank and hidden. Otherwise
                // is_show_locations_with_level selects the level breadcrumb, then
                // is_show_locations_with_level_count_2 selects the breadcrumb without the city
                // level, and failing both the full breadcrumb is used. Each form uses the language
                // from the preference handler.
                tv_address.setText(propertyInfo.getLocation() != null ? getResources().getBoolean(R.bool.is_show_locations_with_level) ? propertyInfo.getLocationBreadCrumbLevel(Configuration.getLanguageEnum(viewModel.getCurrencyRepository().getPreferenceHandler())) : getResources().getBoolean(R.bool.is_show_locations_with_level_count_2) ? propertyInfo.getLocationBreadCrumbWithoutCityLevel(context, Configuration.getLanguageEnum(viewModel.getCurrencyRepository().getPreferenceHandler())) : propertyInfo.getLocationBreadCrumb(context, Configuration.getLanguageEnum(viewModel.getCurrencyRepository().getPreferenceHandler())) : "");
                tv_address.setVisibility(propertyInfo.getLocation() != null ? View.VISIBLE : View.GONE);
            }

            if (getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled)){

                if (fabPropertyActionDelete != null) {
                    // Delete is drawn in text_color_3 when the property allows deletion and in the
                    // faded colour otherwise. The icon tint and the label colour below use the
                    // same test.
                    ImageViewCompat.setImageTintList(fabPropertyActionDelete, ColorStateList.valueOf(propertyInfo.isDeleteEnable(viewModel.getPropertyStatusBaseHelper(),context) ? getResources().getColor(R.color.text_color_3) : getResources().getColor(R.color.transpanent_text_color_1)));
                }
                if (tvDelete != null) {
                    tvDelete.setTextColor(propertyInfo.isDeleteEnable(viewModel.getPropertyStatusBaseHelper(),context) ? getResources().getColor(R.color.text_color_3) : getResources().getColor(R.color.transpanent_text_color_1));
                }

                if (fabPropertyActionHide != null) {
                    fabPropertyActionHide.setImageDrawable(viewModel.getPropertyInfo().getVisibilityDrawable(context));
                }
                if (tvHide != null) {
                    // A visibility of 1 labels the button "hide"; any other value labels it
                    // "publish".
                    tvHide.setText(getString(propertyInfo.getPropertyVisibility() == 1 ? R.string.property_action_hide : R.string.property_action_publish));
                }
            }
        }

        setActionButonsVisibility(propertyInfo);

        setRejectionReasonUI(propertyInfo);

    }

    /**
     * In the api8 flow the reason block gets a transparent background and is shown only for
     * properties that are not approved. The icon and text take the helper's status colour, and the
     * icon hides when the reason text is empty. The early return keeps the other flow's rules from
     * running.
     */
    private void setRejectionReasonUI(PropertyInfo propertyInfo) {

        if (getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled))
        {
            if (lytRejectionResion != null) {
                lytRejectionResion.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                lytRejectionResion.setVisibility(propertyInfo.isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) ? View.GONE : View.VISIBLE);
            }

            if (img_status != null) {
                ImageViewCompat.setImageTintList(img_status, ColorStateList.valueOf(viewModel.getPropertyStatusBaseHelper().getPropertyStatusColor(context, viewModel.getPropertyInfo().getStatus(),viewModel.getPropertyInfo().getPropertyVisibility(),viewModel.getPropertyInfo().getReviewListing(),viewModel.getPropertyInfo().getReviewStatus())));
                img_status.setVisibility(propertyInfo.getRejectionReason(context,viewModel.getPropertyStatusBaseHelper()).isEmpty() ? View.GONE : View.VISIBLE);
            }

            if (txt_status_reason != null) {
                txt_status_reason.setText(propertyInfo.getRejectionReason(context,viewModel.getPropertyStatusBaseHelper()));
                txt_status_reason.setTextColor(viewModel.getPropertyStatusBaseHelper().getPropertyStatusColor(context, viewModel.getPropertyInfo().getStatus(),viewModel.getPropertyInfo().getPropertyVisibility(),viewModel.getPropertyInfo().getReviewListing(),viewModel.getPropertyInfo().getReviewStatus()));
            }

            return;

        }


        // In the other flow, draft and expired listings (compared case-insensitively) never show a
        // reason. Every other status shows one only when the view model says reasons are visible.
        if ("draft".equalsIgnoreCase(propertyInfo.getStatus()) || "expired".equalsIgnoreCase(propertyInfo.getStatus()))
        {
            if (lytRejectionResion != null)
                lytRejectionResion.setVisibility(View.GONE);

            if (img_status!=null)
                img_status.setVisibility(View.GONE);
        }
        else {
            if (lytRejectionResion != null) {
                lytRejectionResion.setBackgroundColor(propertyInfo.getStatusBackgroundColor(context,viewModel.getPropertyStatusBaseHelper()));
                lytRejectionResion.setVisibility(viewModel.isRejectionReasonVisible() ? View.VISIBLE : View.GONE);
            }
            if (viewModel.isRejectionReasonVisible()) {
                if (img_status != null) {
                    // The icon and the text compute their colour flag differently. The icon passes
                    // 1 only when both the raw rejection and deletion reasons are non-empty, while
                    // the text passes 1 whenever the rejection reason is non-empty. For example, a
                    // rejection reason with an empty deletion reason gives the icon 0 and the text
                    // 1.
                    ImageViewCompat.setImageTintList(img_status, ColorStateList.valueOf(viewModel.getPropertyStatusBaseHelper().getPropertyRejectionReasonColor(context, propertyInfo.getStatus(), propertyInfo.getReviewListing(), (!TextUtils.isEmpty(propertyInfo.getRejectionReason()) && !TextUtils.isEmpty(propertyInfo.getDeletionReason())) ? 1 : 0,propertyInfo.getReviewStatus())));
                    img_status.setVisibility(TextUtils.isEmpty(propertyInfo.getRejectionReason(context,viewModel.getPropertyStatusBaseHelper())) ? View.GONE : View.VISIBLE);
                }
                if (txt_status_reason != null) {
                    txt_status_reason.setText(propertyInfo.getRejectionReason(context,viewModel.getPropertyStatusBaseHelper()));
                    txt_status_reason.setTextColor(viewModel.getPropertyStatusBaseHelper().getPropertyRejectionReasonColor(context, propertyInfo.getStatus(), propertyInfo.getReviewListing(), !TextUtils.isEmpty(propertyInfo.getRejectionReason()) ? 1 : 0,propertyInfo.getReviewStatus()));
                }
            } else {
                if (lytRejectionResion != null)
                    lytRejectionResion.setVisibility(View.GONE);
                if (img_status != null)
                    img_status.setVisibility(View.GONE);
            }
        }
    }
    /**
     * The price is converted to a named amount in the query model's currency, or in the selected
     * currency unit when no model is given, then trimmed. The status label is refreshed after it
     * because both come from the same property.
     */
    private void setPropertySearchQueryModel(PropertySearchQueryModel propertySearchQueryModel) {
        if (tvPrice != null) {
            String price;
            price = viewModel.getCurrencyRepository().convertPriceDigitToName(viewModel.getPropertyInfo().getPrice(),
                    propertySearchQueryModel != null ? propertySearchQueryModel.getCurrencyInfo() : viewModel.getCurrencyRepository().getSelectedCurrencyUnit());
            price = price.trim();
            tvPrice.setText(price);
        }
        updatePropertyStatus();
    }
    /**
     * One listener serves every action. Each floating button and its text label map to the same
     * handler. Learn-more additionally publishes an upgrade event, which the upgrade label does
     * not.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.fabPropertyActionEdit || id == R.id.tvPropertyActionEdit) {
                onEditItemClick();
            } else if (id == R.id.fabPropertyActionShare || id == R.id.tvPropertyActionShare) {
                onShareItemClick();
            } else if (id == R.id.fabPropertyActionDelete || id == R.id.tvDelete) {
                onDeleteItemClick();
            } else if (id == R.id.fabPropertyActionDeactivate || id == R.id.tvPropertyActionDeactivate) {
                onDeActivateItemClick();
            } else if (id == R.id.fabPropertyActionActivate || id == R.id.tvPropertyActionActivate) {
                onActivateItemClick();
            }
            else if (id == R.id.fabPropertyActionHide || id == R.id.tvHide) {
                onHideItemClick();
            }

            else if (id == R.id.ll_leads_stats){
                showPropertyStats();
            }else if (id == R.id.tvCreditHotClick){
                onHotPropertyClick();
            }else if (id == R.id.tvCreditSuperHotClick){
                onSuperHotPropertyClick();
            }else if (id == R.id.tvCreditRefreshClick){
                onRefreshPropertyClick();
            }else if (id == R.id.tvLearnMore || id == R.id.tvUpgradeYourProperty) {
                onUpgradePropertyInfoClick();
                if(id == R.id.tvLearnMore)
                    viewModel.publishUpgradeEvent(FirebaseEventsEnums.LEARN_MORE, "upgrade_ad", viewModel.getPropertyInfo());
            }

        }
    };
    @Override
    public void onEditItemClick() {
        // When offline, the host PropertyDetailsActivity is told the connection dropped and
        // nothing is sent. The same guard opens the activate, deactivate, publish, hide and credit
        // handlers.
        if (!viewModel.isConnectedToInternet()) {
            if (getActivity() instanceof PropertyDetailsActivity) {
                ((PropertyDetailsActivity) getActivity()).onNetworkConnectionChanged(false);
            }
            return;
        }
        viewModel.onPropertyEditClick(getViewLifecycleOwner(),getActivity());
    }

    @Override
    public void onShareItemClick() {
        viewModel.onMyPropertyShareClick(getActivity());
    }

    @Override
    public void onUploadItemClick() {

    }

    @Override
    public void onDeleteItemClick() {
        // A confirmation sheet comes first. Confirming starts the delete and observes its
        // Resource. Only SUCCESS acts: it hides the loader and finishes the host with RESULT_OK,
        // the property's external id and performedOperation "deleteProperty".
        new DialogBottomMessage(getActivity(), false, null, context.getResources().getString(R.string.STR_DELETE_PROPERTY), context.getResources().getString(R.string.bottom_sheet_btn_confirm), DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT, new DialogBottomMessage.OnClickListener() {
            @Override
            public void onPositiveButtonClick(View v) {
                ((LiveData) viewModel.deleteProduct(viewModel.getPropertyInfo().getExternalID())).observe(getViewLifecycleOwner(), new Observer<Resource<String>>() {
                    @Override
                    public void onChanged(Resource<String> msgResource) {
                        // A null resource emission carries nothing to act on, so it is skipped.
                        if (msgResource == null) return;
                        if (msgResource.getStatus() == Status.SUCCESS) {
                            hideProgress();
                            if (getActivity() != null) {
                                Intent myIntent = new Intent();
                                myIntent.putExtra("propertyId", viewModel.getPropertyInfo().getExternalID());
                                myIntent.putExtra("performedOperation", "deleteProperty");
                                getActivity().setResult(Activity.RESULT_OK, myIntent);
                                getActivity().finish();
                            }
                        }
                    }
                });
            }
        }).show();

    }

    public interface OnDeleteClick {
        public void onDeeltePressed(String propertyId);
    }

    @Override
    public void onDeActivateItemClick() {
        if (!viewModel.isConnectedToInternet()) {
            if (getActivity() instanceof PropertyDetailsActivity) {
                ((PropertyDetailsActivity) getActivity()).onNetworkConnectionChanged(false);
            }
            return;
        }
        // The view model confirms first and then invokes this callback, which logs DEACTIVATE_AD
        // and runs the removal call. On success the host finishes with RESULT_OK and the property
        // id but no performedOperation extra, which sets it apart from the delete result.
        viewModel.onPropertyDeActivateClick(viewModel.getPropertyInfo().getId(), message -> {
            viewModel.publishPropertyOperationsEvent(FirebaseEventsEnums.DEACTIVATE_AD, "property", viewModel.getPropertyInfo());
            viewModel.deleteProperty(getViewLifecycleOwner(), new OnSuccessCallBacksListener() {
                @Override
                public void onCallStarted() {
                    showProgressHeader();
                }

                @Override
                public void onCallFinished() {
                    hideProgressHeader();
                }

                @Override
                public void onOperationSuccess(boolean isSuccess, String msg) {
                    hideProgressHeader();
                    if (isSuccess && getActivity() != null) {
                        Intent myIntent = new Intent();
                        myIntent.putExtra("propertyId", viewModel.getPropertyInfo().getExternalID());
                        getActivity().setResult(Activity.RESULT_OK, myIntent);
                        getActivity().finish();
                    }
                }
            }, 334);
            // The callback is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        }, getContext());
    }


    @Override
    public void onPublishItemClick() {
        if (!viewModel.isConnectedToInternet()) {
            if (getActivity() instanceof PropertyDetailsActivity) {
                ((PropertyDetailsActivity) getActivity()).onNetworkConnectionChanged(false);
            }
            return;
        }
        // Same flow as onHideItemClick, except the fragment itself is passed as the owner instead
        // of its view lifecycle owner.
        viewModel.onPropertyShowHideClick(this, getActivity(), new OnSuccessCallBacksListener() {
            @Override
            public void onCallStarted() {
                showProgress();
            }

            @Override
            public void onCallFinished() {
                hideProgress();
            }

            @Override
            public void onOperationSuccess(boolean isSuccess, String msg) {
                // This branch runs whether isSuccess is true or false. The message is shown, the
                // property is redrawn without notifying the activity, the host is told
                // "propertyVisibilityChanged", and the status label is refreshed.
                hideProgress();
                showSnackBar(msg, 0);
                notifyPropertyInfoChange(false);
                updatePropertyAction("propertyVisibilityChanged");
                updatePropertyStatus();
            }
        });
    }

    @Override
    public void onActivateItemClick() {
        if (!viewModel.isConnectedToInternet()) {
            if (getActivity() instanceof PropertyDetailsActivity) {
                ((PropertyDetailsActivity) getActivity()).onNetworkConnectionChanged(false);
            }
            return;
        }
        viewModel.onPropertyActivateClick(getViewLifecycleOwner(),getActivity(), viewModel.getPropertyInfo().getId(), new OnSuccessCallBacksListener() {
            @Override
            public void onCallStarted() {
                // The header bar appears when the call starts, onCallFinished hides the full
                // loader, and onOperationSuccess hides the header.
                showProgressHeader();
            }

            @Override
            public void onCallFinished() {
                hideProgress();
            }

            @Override
            public void onOperationSuccess(boolean isSuccess, String msg) {
                hideProgressHeader();
                if (isSuccess) {
                    notifyPropertyInfoChange(true);
                    showSnackBar(msg, 0);

                } else {
                    // A failed activation shows its message on red; success redraws, notifies the
                    // host and shows the message in the default colour.
                    showSnackBar(msg, R.color.red);
                }
            }
        });
    }

    @Override
    public void onHideItemClick() {
        if (!viewModel.isConnectedToInternet()) {
            if (getActivity() instanceof PropertyDetailsActivity) {
                ((PropertyDetailsActivity) getActivity()).onNetworkConnectionChanged(false);
            }
            return;
        }
        viewModel.onPropertyShowHideClick(getViewLifecycleOwner(),getActivity(), new OnSuccessCallBacksListener() {
            @Override
            public void onCallStarted() {
                showProgress();
            }

            @Override
            public void onCallFinished() {
                hideProgress();
            }

            @Override
            public void onOperationSuccess(boolean isSuccess, String msg) {
                hideProgress();
                showSnackBar(msg, 0);
                notifyPropertyInfoChange(false);
                updatePropertyAction("propertyVisibilityChanged");
                updatePropertyStatus();
            }
        });
    }

    @Override
    public void onSuperHotPropertyClick() {

        if (!viewModel.isConnectedToInternet()) {
            if (getActivity() instanceof PropertyDetailsActivity) {
                ((PropertyDetailsActivity) getActivity()).onNetworkConnectionChanged(false);
            }
            return;
        }

        // Missing quota info counts as no credits. For example, 0 super hot credits opens the
        // buy-credits sheet, while 2 opens the view model's confirmation dialog.
        boolean isSuperCreditsAvail = viewModel.getQuotaInfo() != null && viewModel.getQuotaInfo().getSuperHotCredits().getAvailable() > 0;
        if (isSuperCreditsAvail) {
            viewModel.showSuperPropertyConfirmationDialog(getViewLifecycleOwner(),getContext(), new OnSuccessCallBacksListener() {
                @Override
                public void onCallStarted() {
                    showProgress();
                }

                @Override
                public void onCallFinished() {
                    hideProgress();
                }

                @Override
                public void onOperationSuccess(boolean isSuccess, String msg) {
                    hideProgress();
                    if (isSuccess) {
                        notifyPropertyInfoChange(true);
                        showSnackBar(msg, 0);
                        // Runs after the redraw and snackbar so a subclass sees the updated
                        // property.
                        onSuperHotSuccess();
                    }
                }
            });
        } else {
            new DialogBottomMessage(getActivity(), true, StringUtils.getStringFromId(context, R.string.bottom_sheet_title_buy_credits), StringUtils.getStringFromId(context, R.string.bottom_sheet_msg_credits_not_available), StringUtils.getStringFromId(context, R.string.bottom_sheet_btn_buy_credits), DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT, new DialogBottomMessage.OnClickListener() {
                @Override
                public void onPositiveButtonClick(View v) {
                    openStaticActivity();
                }
            }).show();
        }
    }

    protected void onSuperHotSuccess() {

    }

    @Override
    public void onHotPropertyClick() {

        if (!viewModel.isConnectedToInternet()) {
            if (getActivity() instanceof PropertyDetailsActivity) {
                ((PropertyDetailsActivity) getActivity()).onNetworkConnectionChanged(false);
            }
            return;
        }

        boolean isHotCreditsAvail = viewModel.getQuotaInfo() != null && viewModel.getQuotaInfo().getHotCredits().getAvailable() > 0;

        if (!getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled))
        {
            // Outside the api8 flow, a property already on the CREDIT_HOT product counts as having
            // credits, so the tap reaches the confirmation. For such a property setQuotaInfo
            // labels this button as deactivate.
            if (viewModel.getPropertyInfo().getProduct().equalsIgnoreCase(PropertyPackageEnum.CREDIT_HOT.getValue()))
                isHotCreditsAvail = true;
        }

        if (isHotCreditsAvail) {
            viewModel.showHotPropertyConfirmationMsg(getViewLifecycleOwner(),getContext(), new OnSuccessCallBacksListener() {
                @Override
                public void onCallStarted() {
                    // The api8 flow uses the full loader and the other flow uses the header bar.
                    // On completion both are hidden, so neither is left showing whichever was
                    // used.
                    if (getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled))
                    {
                        showProgress();
                    }else
                        showProgressHeader();
                }

                @Override
                public void onCallFinished() {
                    if (getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled))
                    {
                        hideProgress();
                    }else
                        hideProgressHeader();
                }

                @Override
                public void onOperationSuccess(boolean isSuccess, String msg) {
                    hideProgress();
                    hideProgressHeader();
                    if (isSuccess) {
                        notifyPropertyInfoChange(true);
                        showSnackBar(msg, 0);
                        onHotSuccess();
                    }
                }
            });
        } else {
            new DialogBottomMessage(getActivity(), true, StringUtils.getStringFromId(context, R.string.bottom_sheet_title_buy_credits), StringUtils.getStringFromId(context, R.string.bottom_sheet_msg_credits_not_available), StringUtils.getStringFromId(context, R.string.bottom_sheet_btn_buy_credits), DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT, new DialogBottomMessage.OnClickListener() {
                @Override
                public void onPositiveButtonClick(View v) {
                    openStaticActivity();
                }
            }).show();
        }
    }

    protected void onHotSuccess() {

    }

    @Override
    public void onRefreshPropertyClick() {

        if (!viewModel.isConnectedToInternet()) {
            if (getActivity() instanceof PropertyDetailsActivity) {
                ((PropertyDetailsActivity) getActivity()).onNetworkConnectionChanged(false);
            }
            return;
        }

        // Missing quota info does nothing. A non-null wait text means the countdown is still
        // running, so the tap is also ignored. Otherwise, no refresh credits opens the buy sheet,
        // too few credits opens the insufficient sheet, and enough credits opens the confirmation.
        if (viewModel.getQuotaInfo() != null) {
            String timeToEnableRefreshProperty = viewModel.getQuotaInfo().getTimeToEnableRefreshProperty();
            if (timeToEnableRefreshProperty == null) {
                // Stored as a float so the int requirement can be compared with it. For example, 3
                // available against 5 required shows the insufficient message filled with 5 and
                // the product name, while 5 available proceeds to confirmation.
                float creditsAvail = (float) viewModel.getQuotaInfo().getRefreshCredits().getAvailable();
                int creditsRequiredToRefreshProperty = viewModel.getRequiredQuotaToRefreshProperty();
                if (viewModel.getQuotaInfo().getRefreshCredits().getAvailable() <= 0.0) {
                    new DialogBottomMessage(getActivity(), true, StringUtils.getStringFromId(context, R.string.bottom_sheet_title_buy_credits), StringUtils.getStringFromId(context, R.string.bottom_sheet_msg_credits_not_available), StringUtils.getStringFromId(context, R.string.bottom_sheet_btn_buy_credits), DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT, new DialogBottomMessage.OnClickListener() {
                        @Override
                        public void onPositiveButtonClick(View v) {
                            openStaticActivity();
                        }
                    }).show();
                } else if (creditsRequiredToRefreshProperty > creditsAvail) {
                    int refreshCreditsRequired = creditsRequiredToRefreshProperty;
                    String message = String.format(getString(R.string.bottom_sheet_msg_credits_insufficient), refreshCreditsRequired, viewModel.getPropertyInfo().getProduct());
                    new DialogBottomMessage(getActivity(), true, StringUtils.getStringFromId(context, R.string.bottom_sheet_title_buy_credits), message, StringUtils.getStringFromId(context, R.string.bottom_sheet_btn_buy_credits), DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT, new DialogBottomMessage.OnClickListener() {
                        @Override
                        public void onPositiveButtonClick(View v) {
                            openStaticActivity();
                        }
                    }).show();
                } else {
                    viewModel.showRefreshPropertyConfirmationDialog(getViewLifecycleOwner(),getContext(), creditsRequiredToRefreshProperty, new OnSuccessCallBacksListener() {
                        @Override
                        public void onCallStarted() {
                            showProgress();
                        }

                        @Override
                        public void onCallFinished() {
                            hideProgress();
                        }

                        @Override
                        public void onOperationSuccess(boolean isSuccess, String msg) {
                            hideProgress();
                            if (isSuccess) {
                                notifyPropertyInfoChange(false);
                                // The countdown restarts from the refreshed property's remaining
                                // wait time, which greys out the refresh action until it ends.
                                startRefreshCountDownTimer();
                                showSnackBar(msg, 0);
                                onRefreshSuccess();
                            }
                        }
                    });
                }
            }
        }
    }

    protected void onRefreshSuccess() {

    }

    /**
     * Skipped when the fragment is detached or the quota is null; countdown ticks call this every
     * second, so the guard matters after detachment. Counts above zero get the active colours and
     * zero gets the muted ones. Refresh is active only when credits remain and no wait text is
     * set.
     */
    public void setQuotaInfo(QuotaCreditsInfo quotaInfo) {
        if (!isAdded() || quotaInfo == null) return;

        if (tvCreditSuperHot != null) {
            tvCreditSuperHot.setText(QuotaCreditsInfoExtensionKt.getSuperCredits(quotaInfo, context));
            tvCreditSuperHot.setTextColor(quotaInfo.getSuperHotCredits().getAvailable() > 0 ? getResources().getColor(R.color.text_color_26) : getResources().getColor(R.color.bg_credits));
        }
        if (tvCreditSuperHotClick != null) {
            tvCreditSuperHotClick.setTextColor(quotaInfo.getSuperHotCredits().getAvailable() > 0 ? getResources().getColor(R.color.text_color_property_activity_light) : getResources().getColor(R.color.text_color_property_activity_dark));
        }

        if (tvCreditHot != null) {
            tvCreditHot.setText(QuotaCreditsInfoExtensionKt.getHotCredits(quotaInfo, context));
            tvCreditHot.setTextColor(quotaInfo.getHotCredits().getAvailable() > 0 ? getResources().getColor(R.color.text_color_26) : getResources().getColor(R.color.bg_credits));
        }

        if (tvCreditHotClick != null) {
            tvCreditHotClick.setTextColor(quotaInfo.getHotCredits().getAvailable() > 0 ? getResources().getColor(R.color.text_color_property_activity_light) : getResources().getColor(R.color.text_color_property_activity_dark));
        }

        if (tvCreditRefresh != null) {
            tvCreditRefresh.setText(quotaInfo.getRefreshListingCredits(context));
            tvCreditRefresh.setTextColor(quotaInfo.getRefreshCredits().getAvailable() > 0 ? getResources().getColor(R.color.text_color_26) : getResources().getColor(R.color.bg_credits));
        }
        if (tvCreditRefreshClick != null) {
            tvCreditRefreshClick.setTextColor(quotaInfo.getRefreshCredits().getAvailable() > 0 & quotaInfo.getTimeToEnableRefreshProperty() == null ? getResources().getColor(R.color.text_color_property_activity_light) : getResources().getColor(R.color.text_color_property_activity_dark));
        }

        if (tvSuperHotHead != null) {
            // Both head labels get the flame icon only when is_show_hot_flame is set, and an empty
            // drawable otherwise.
            int resDrawable = context.getResources().getBoolean(R.bool.is_show_hot_flame) ? R.drawable.ic_super_hot : R.drawable.empty;
            tvSuperHotHead.setCompoundDrawablesWithIntrinsicBounds(resDrawable, 0, 0, 0);
        }
        if (tvHotHead != null) {
            int resDrawable1 = context.getResources().getBoolean(R.bool.is_show_hot_flame) ? R.drawable.ic_hot : R.drawable.empty;
            tvHotHead.setCompoundDrawablesWithIntrinsicBounds(resDrawable1, 0, 0, 0);
        }

        // In the api8 flow every upgrade element requires available credits, approval and a
        // visibility of 1. Super hot is also hidden for package type 1, and hot for types 1 and 2.
        // For example, a type-2 listing shows super hot and refresh but not hot.
        if (getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled))
        {

            if (tvUpgradeYourProperty!=null)
                tvUpgradeYourProperty.setVisibility(QuotaCreditsInfoExtensionKt.isCreditsAvailable(quotaInfo) && viewModel.getPropertyInfo().isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) && viewModel.getPropertyInfo().getPropertyVisibility() ==1 ? View.VISIBLE : View.GONE);

            if (tvLearnMore!=null)
                tvLearnMore.setVisibility(QuotaCreditsInfoExtensionKt.isCreditsAvailable(quotaInfo) && viewModel.getPropertyInfo().isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) && viewModel.getPropertyInfo().getPropertyVisibility() ==1 ? View.VISIBLE : View.GONE);

            if (groupSuperhot!=null)
                groupSuperhot.setVisibility(QuotaCreditsInfoExtensionKt.isCreditsAvailable(quotaInfo) && viewModel.getPropertyInfo().isPropertyApproved(viewModel.getPropertyStatusBaseHelper())  && viewModel.getPropertyInfo().getPropertyVisibility() ==1 && viewModel.getPropertyInfo().propertyPackageType()!= 1 ? View.VISIBLE : View.GONE);

            if (groupHot!=null)
                groupHot.setVisibility(QuotaCreditsInfoExtensionKt.isCreditsAvailable(quotaInfo) && viewModel.getPropertyInfo().isPropertyApproved(viewModel.getPropertyStatusBaseHelper())  && viewModel.getPropertyInfo().getPropertyVisibility() ==1 && viewModel.getPropertyInfo().propertyPackageType()!= 1 && viewModel.getPropertyInfo().propertyPackageType()!= 2 ? View.VISIBLE : View.GONE);

            if (groupRefresh!=null)
                groupRefresh.setVisibility(!QuotaCreditsInfoExtensionKt.isCreditsAvailable(quotaInfo) || !viewModel.getPropertyInfo().isPropertyApproved(viewModel.getPropertyStatusBaseHelper())|| viewModel.getPropertyInfo().getPropertyVisibility() !=1 ? View.GONE : View.VISIBLE);

        }else{

            // In the other flow super hot also needs is_super_hot_should_show and a package type,
            // by the method shown, other than 1.
            if (groupSuperhot != null)
                groupSuperhot.setVisibility(getResources().getBoolean(R.bool.is_super_hot_should_show) && QuotaCreditsInfoExtensionKt.isCreditsAvailable(quotaInfo) && viewModel.getPropertyInfo().isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) && viewModel.getPropertyInfo().propertyPackageTypeToblerOne() != 1 ? View.VISIBLE : View.GONE);

            // These three views are only ever set visible here, never hidden, so when the
            // condition fails they keep their earlier visibility.
            if (getResources().getBoolean(R.bool.is_hot_should_show) && viewModel.getPropertyInfo().isPropertyApproved(viewModel.getPropertyStatusBaseHelper())) {

                if (groupHot != null)
                    groupHot.setVisibility(View.VISIBLE);
                if (tvUpgradeYourProperty != null)
                    tvUpgradeYourProperty.setVisibility(View.VISIBLE);
                if (tvLearnMore != null)
                    tvLearnMore.setVisibility(View.VISIBLE);
            }
            // A property already on the CREDIT_HOT product shows the deactivate label in
            // text_color_26 with the "marked hot" note. Any other product shows the activate label
            // and the "sell faster" note.
            if (viewModel.getPropertyInfo().getProduct().equalsIgnoreCase(PropertyPackageEnum.CREDIT_HOT.getValue())) {
                tvCreditHotClick.setText(getString(R.string.property_action_btn_deactivate));
                if (txtHotDetail != null)
                    txtHotDetail.setText(getString(R.string.property_action_lbl_marked_property_hot));
                tvCreditHotClick.setTextColor(getResources().getColor(R.color.text_color_26));
            } else {
                tvCreditHotClick.setText(getString(R.string.property_action_btn_active));
                if (txtHotDetail != null)
                    txtHotDetail.setText(getString(R.string.property_action_lbl_sell_your_property_hot_faster));
                tvCreditHotClick.setTextColor(getResources().getColor(R.color.text_color_property_activity_light));
            }

            // Refresh needs is_refresh_should_show, available credits and approval.
            if (groupRefresh != null)
                groupRefresh.setVisibility(getResources().getBoolean(R.bool.is_refresh_should_show) && QuotaCreditsInfoExtensionKt.isCreditsAvailable(quotaInfo) && viewModel.getPropertyInfo().isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) ? View.VISIBLE : View.GONE);

        }

    }


    /**
     * The api8 flow treats status "on" as needing no badge. The text is cleared and the label made
     * INVISIBLE so its space is kept. "Edited" shows the in-review string. Any other status is
     * shown as returned. The in-review icon appears when the status equals the property's edited
     * string.
     */
    public void updatePropertyStatus() {

        if (getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled))
        {
            if (tvStatus != null) {
                tvStatus.setText(viewModel.getPropertyInfo().getPropertyStatus(context,viewModel.getPropertyStatusBaseHelper()).equalsIgnoreCase("on") ? "" : viewModel.getPropertyInfo().getPropertyStatus(context,viewModel.getPropertyStatusBaseHelper()).equalsIgnoreCase("Edited") ? getString(R.string.STR_STATUS_IN_REVIEW) : viewModel.getPropertyInfo().getPropertyStatus(context,viewModel.getPropertyStatusBaseHelper()));
                tvStatus.setVisibility(viewModel.getPropertyInfo().getPropertyStatus(context,viewModel.getPropertyStatusBaseHelper()).equalsIgnoreCase("on") ? View.INVISIBLE : View.VISIBLE);
                tvStatus.setTextColor(viewModel.getPropertyInfo().getStatusColor(context,viewModel.getPropertyStatusBaseHelper()));
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(viewModel.getPropertyInfo().getPropertyStatus(context,viewModel.getPropertyStatusBaseHelper()).equals(viewModel.getPropertyInfo().getPropertyStatusEditedStr(context)) ?  R.drawable.ic_inreview_icon:R.drawable.empty,0,0,0);
                tvStatus.setBackground(viewModel.getPropertyStatusBaseHelper().getPropertyStatusBackground(context,viewModel.getPropertyInfo().getStatus(),viewModel.getPropertyInfo().getPropertyVisibility(),viewModel.getPropertyInfo().getReviewListing()));
            }

        }else{

            // The other flow works the same way but treats "active" as needing no badge. It first
            // lets the property set its status background, and the background helper also receives
            // the review status.
            if (tvStatus != null) {
                viewModel.getPropertyInfo().setStatusBackground(context,viewModel.getPropertyStatusBaseHelper());
                tvStatus.setText(viewModel.getPropertyInfo().getPropertyStatus(context,viewModel.getPropertyStatusBaseHelper()).equalsIgnoreCase("active") ? "" : viewModel.getPropertyInfo().getPropertyStatus(context,viewModel.getPropertyStatusBaseHelper()).equalsIgnoreCase("Edited") ? getString(R.string.STR_STATUS_IN_REVIEW) : viewModel.getPropertyInfo().getPropertyStatus(context,viewModel.getPropertyStatusBaseHelper()));
                tvStatus.setVisibility(viewModel.getPropertyInfo().getPropertyStatus(context,viewModel.getPropertyStatusBaseHelper()).equalsIgnoreCase("active") ? View.INVISIBLE : View.VISIBLE);
                tvStatus.setTextColor(viewModel.getPropertyInfo().getStatusColor(context,viewModel.getPropertyStatusBaseHelper()));
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(viewModel.getPropertyInfo().getPropertyStatus(context,viewModel.getPropertyStatusBaseHelper()).equals(viewModel.getPropertyInfo().getPropertyStatusEditedStr(context)) ?  R.drawable.ic_inreview_icon:R.drawable.empty,0,0,0);
                tvStatus.setBackground(viewModel.getPropertyStatusBaseHelper().getPropertyStatusBackground(context,viewModel.getPropertyInfo().getStatus(),viewModel.getPropertyInfo().getPropertyVisibility(),viewModel.getPropertyInfo().getReviewListing(),viewModel.getPropertyInfo().getReviewStatus()));
            }

        }
    }


    /**
     * Runs only once per user and only when show_tap_targets_enabled is set. It logs the start,
     * scrolls the host's detail scroll view so the row is in view, then shows the prompt with
     * autoDismiss. The host is assumed to be PropertyDetailsActivity.
     */
    public void drawerToggleTapAction(LinearLayout view) {
        if (!viewModel.isLeadsTapTargetsShown(viewModel.getUserManager().getUserId())) {
            if (getResources().getBoolean(R.bool.show_tap_targets_enabled)) {
                viewModel.publishEvent(FirebaseEventsEnums.FEATURE_DISCOVERY_START, "feature_discovery", null, "property_details");
                scrollToView(((PropertyDetailsActivity) getActivity()).nsDetail, view);
                new MaterialTapTargetPrompt.Builder(getActivity())
                        .setTarget(view)
                        .setPrimaryTextTypeface(FontUtils.getLatoBoldFont(getContext()))
                        .setSecondaryTextTypeface(FontUtils.getLatoFont(getContext()))
                        .setPrimaryText(getResources().getString(R.string.tap_target_lbl_details_head))
                        .setPrimaryTextColour(getResources().getColor(R.color.light_green))
                        .setSecondaryTextColour(getResources().getColor(R.color.white))
                        .setPrimaryTextSize(getResources().getDimension(R.dimen._16ssp))
                        .setSecondaryTextSize(getResources().getDimension(R.dimen._12ssp))
                        .setFocalPadding(getResources().getDimension(R.dimen._10sdp))
                        .setSecondaryText(getResources().getString(R.string.tap_target_lbl_details))
                        .setFocalColour(context.getResources().getColor(R.color.white))
                        .setFocalRadius(getResources().getDimension(R.dimen._55sdp))
                        .setBackgroundColour(context.getResources().getColor(R.color.colorPrimary))
                        .setPromptBackground(new DimmedPromptBackground(context.getResources().getColor(R.color.bg_tap_target_color)))
                        .setAutoDismiss(true)
                        .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                            @Override
                            public void onPromptStateChanged(MaterialTapTargetPrompt tapTargetView, int state) {
                                // States 6 and 4 record the prompt as shown for this user so it
                                // does not return. State 3 logs completion and state 8 logs
                                // cancellation; other states are ignored.
                                switch (state) {
                                    case 6:
                                    case 4:
                                        viewModel.saveLeadsShownTapTargets(true, viewModel.getUserManager().getUserId());
                                        break;
                                    case 3:
                                        viewModel.publishEvent(FirebaseEventsEnums.FEATURE_DISCOVERY_COMPLETE, "feature_discovery", null, "property_details");
                                        break;
                                    case 8:
                                        viewModel.publishEvent(FirebaseEventsEnums.FEATURE_DISCOVERY_CANCELLED, "feature_discovery", null, "property_details");
                                        break;
                                }
                            }
                        })
                        .show();
            }
        }
    }

    @Override
    public void showPropertyStats() {

        // The stats-view event is logged whenever a property is present. The bottom sheet opens
        // only when the fragment is attached, stats are loaded and a context exists. The leads-tap
        // event is published in every case.
        PropertyInfo propertyInfo = viewModel.getPropertyInfo();
        if (propertyInfo != null)
            viewModel.logFirebaseStatsViewEvent(propertyInfo.getCityLevelLocation(Configuration.getLanguageEnum(viewModel.getPreferenceHandler())), propertyInfo.getExternalID());

        if (isAdded() && viewModel.getPropertyStats() != null && getContext() != null) {
            BottomSheetPropertyStats bottomSheetPropertyStats = new BottomSheetPropertyStats(getContext(), viewModel.getPropertyStats(), viewModel.getPropertyInfo().isShowWhatsAppLeadButton(), viewModel.isShowPrimaryColorIcons(), viewModel.isForcePrimaryLocale());
            bottomSheetPropertyStats.show();
        }
        viewModel.publishLeadsBifurcationEvent(FirebaseEventsEnums.LEADS_TAP, InteractedFromEnums.MY_PROPERTY_DETAILS.getInteractedFrom(), viewModel.getPropertyInfo());
    }


    /**
     * An errorColor of 0 keeps the host's default styling; failures pass R.color.red. Hosts other
     * than PropertyDetailsActivity show nothing.
     */
    private void showSnackBar(String msg, int errorColor) {
        if (getActivity() != null && getActivity() instanceof PropertyDetailsActivity) {
            ((PropertyDetailsActivity) getActivity()).showMessageInSnackBar(msg, errorColor);
        }
    }

    /**
     * Forwards an action name, such as "propertyVisibilityChanged", to the host when it is
     * PropertyDetailsActivity.
     */
    public void updatePropertyAction(String proceedAction) {
        if (getActivity() instanceof PropertyDetailsActivity) {
            ((PropertyDetailsActivity) getActivity()).updatePropertyAction(proceedAction);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here and unregistration in onPause keep subscriptions balanced. EventBus
        // rejects registering the same subscriber twice, so the pair must stay matched.
        EventBus.getDefault().register(this);
        // The wait text cleared in onPause is rebuilt from the property's remaining time.
        startRefreshCountDownTimer();
    }

    /**
     * Starts from a clean state so two timers never write the wait text at once. A missing
     * property or a remaining time of zero or less leaves no timer running.
     */
    private void startRefreshCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        long timeLeft = viewModel.getPropertyInfo() != null ? viewModel.getPropertyInfo().getRemainingTimeToRefreshAgain() : 0;
        if (timeLeft <= 0)
            return;
        // Ticks every 1000 ms, storing the formatted remaining time in the view model and
        // redrawing the credits. onFinish clears the wait text, so refresh becomes active again
        // when credits remain.
        countDownTimer = new CountDownTimer(timeLeft, 1000 /*Tick duration*/) {
            public void onTick(long millisUntilFinished) {
                String time = DateUtils.convertMilliSecondsToHourMinutSeconds(millisUntilFinished);
                viewModel.setTimeToEnableRefreshProperty(time);
                setQuotaInfo(viewModel.getQuotaInfo());
            }
            public void onFinish() {
                viewModel.setTimeToEnableRefreshProperty(null);
                setQuotaInfo(viewModel.getQuotaInfo());
            }
        }.start();
    }

    /**
     * ll_actions and ll_actions3 hide for approved, sharable properties. Outside api8, ll_actions3
     * is then overwritten using approval alone, activate shows for inactive listings, delete shows
     * when not approved, and deactivate and share show when approved. In api8, hide shows for
     * approved, sharable listings, and share also needs visibility 1.
     */
    public void setActionButonsVisibility(PropertyInfo propertyInfo) {
        if (ll_actions != null) {
            ll_actions.setVisibility(viewModel.getPropertyInfo().isPropertyApprovedAndSharable(viewModel.getPropertyStatusBaseHelper()) ? View.GONE : View.VISIBLE);
        }
        if (ll_actions3 != null) {
            ll_actions3.setVisibility(propertyInfo.isPropertyApprovedAndSharable(viewModel.getPropertyStatusBaseHelper()) ? View.GONE : View.VISIBLE);
        }

        if (!getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled))
        {

            if (ll_activate != null)
                ll_activate.setVisibility(viewModel.getPropertyInfo().isPropertyInactive(viewModel.getPropertyStatusBaseHelper()) ? View.VISIBLE : View.GONE);

            if (llDelete != null)
                llDelete.setVisibility(viewModel.getPropertyInfo().isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) ? View.GONE : View.VISIBLE);


            if (ll_deactivate != null)
                ll_deactivate.setVisibility(viewModel.getPropertyInfo().isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) ? View.VISIBLE : View.GONE);



            if (ll_actionShare != null)
                ll_actionShare.setVisibility(viewModel.getPropertyInfo().isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) ? View.VISIBLE : View.GONE);


            if (ll_actions3 != null) {
                ll_actions3.setVisibility(!viewModel.getPropertyInfo().isPropertyApproved(viewModel.getPropertyStatusBaseHelper()) ? View.VISIBLE : View.GONE);
            }


        }else{

            if (ll_actionHide != null)
                ll_actionHide.setVisibility(propertyInfo.isPropertyApprovedAndSharable(viewModel.getPropertyStatusBaseHelper()) ? View.VISIBLE : View.GONE);


            if (ll_actionShare != null)
                ll_actionShare.setVisibility(propertyInfo.isPropertyApprovedAndSharable(viewModel.getPropertyStatusBaseHelper()) && propertyInfo.getPropertyVisibility() == 1 ? View.VISIBLE : View.GONE);

        }

    }

    /**
     * Every action view shares onClickListener. The stats row is wired in setPropertyStats,
     * because it should respond only once stats exist.
     */
    public void setListenrs() {
        if (fabPropertyActionEdit != null)
            fabPropertyActionEdit.setOnClickListener(onClickListener);
        if (tvPropertyActionEdit != null)
            tvPropertyActionEdit.setOnClickListener(onClickListener);
        if (fabPropertyActionShare != null)
            fabPropertyActionShare.setOnClickListener(onClickListener);
        if (tvPropertyActionShare != null)
            tvPropertyActionShare.setOnClickListener(onClickListener);
        if (fabPropertyActionDelete != null)
            fabPropertyActionDelete.setOnClickListener(onClickListener);
        if (tvDelete != null)
            tvDelete.setOnClickListener(onClickListener);
        if (fabPropertyActionDeactivate != null)
            fabPropertyActionDeactivate.setOnClickListener(onClickListener);
        if (tvPropertyActionDeactivate != null)
            tvPropertyActionDeactivate.setOnClickListener(onClickListener);
        if (fabPropertyActionActivate != null)
            fabPropertyActionActivate.setOnClickListener(onClickListener);
        if (tvPropertyActionActivate != null)
            tvPropertyActionActivate.setOnClickListener(onClickListener);
        if (fabPropertyActionHide != null)
            fabPropertyActionHide.setOnClickListener(onClickListener);
        if (tvHide != null)
            tvHide.setOnClickListener(onClickListener);
        if (tvCreditHotClick != null)
            tvCreditHotClick.setOnClickListener(onClickListener);
        if (tvCreditSuperHotClick != null)
            tvCreditSuperHotClick.setOnClickListener(onClickListener);
        if (tvCreditRefreshClick != null)
            tvCreditRefreshClick.setOnClickListener(onClickListener);
        if (tvLearnMore != null)
            tvLearnMore.setOnClickListener(onClickListener);
        if (tvUpgradeYourProperty != null)
            tvUpgradeYourProperty.setOnClickListener(onClickListener);
    }

    /**
     * Toggles the host's full-screen loader. On any other host this does nothing.
     */
    @Override
    public void showProgress() {
        if (getActivity() instanceof PropertyDetailsActivity)
            ((PropertyDetailsActivity) getActivity()).showMkLoader(true);
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof PropertyDetailsActivity)
            ((PropertyDetailsActivity) getActivity()).showMkLoader(false);
    }

    /**
     * The lighter header progress bar is used by activate, deactivate and the non-api8 hot flow.
     * It is skipped when the host has no such bar.
     */
    public void showProgressHeader() {
        if (getActivity() instanceof PropertyDetailsActivity) {
            View pbHeader = ((PropertyDetailsActivity) getActivity()).pbHeader;
            if (pbHeader != null)
                pbHeader.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressHeader() {
        if (getActivity() instanceof PropertyDetailsActivity) {
            View pbHeader = ((PropertyDetailsActivity) getActivity()).pbHeader;
            if (pbHeader != null)
                pbHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops event delivery while paused. A running countdown is cancelled and its wait text
        // cleared; onResume rebuilds both.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            viewModel.setTimeToEnableRefreshProperty(null);
        }
        countDownTimer = null;
    }

    /**
     * Delivered on the main thread, so views can be touched directly. It redraws the property and
     * then the status label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPropertyInfoUpdated(PropertyInfoUpdatedEvent propertyInfoUpdatedEvent) {
        setPropertyInfo(viewModel.getPropertyInfo());
        updatePropertyStatus();
    }

    @Override
    public void onUpgradePropertyInfoClick() {
        openStaticActivity();
    }



    /**
     * Sums the target's offsets up to the scroll view, then scrolls so its top sits 300 px below
     * the visible top. For example, a target at y 1200 scrolls to 900.
     */
    private void scrollToView(final NestedScrollView scrollViewParent, final View view) {

        Point childOffset = new Point();
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
        scrollViewParent.smoothScrollTo(0, childOffset.y - 300);
    }

    /**
     * Each level adds the child's left and top, measured within its parent, then recurses upward
     * until the parent is the scroll view. Each parent is cast to ViewGroup, so the view must sit
     * inside mainParent. For example, top 40 inside a group at top 500 gives y 540.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }


}
