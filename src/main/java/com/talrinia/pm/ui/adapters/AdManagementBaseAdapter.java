/*
 * Binds a sectioned list of ad cards into a sticky-header grid. Each section is a map entry whose
 * key is the header text and whose value is the mutable list of AdInfo rows. The grid library asks
 * for counts and view types, creates either a card holder or a progress-bar footer, and sends card
 * positions to bindData, which fills each optional card view from the AdInfo and from view model
 * and resource flags. addFooter and removeFooter add and remove a blank AdInfo at the end of the
 * last section, and mFooterAdded must match that entry because view type lookups depend on it. The
 * update methods find rows by property id, change them in place and refresh only those cells.
 */
package com.talrinia.pm.ui.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;

import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.enums.ImageLoadingPriortiesEnum;
import com.talrinia.common.enums.ImagePriorityAPITypesEnum;
import com.talrinia.common.enums.PropertyPackageEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.api6.AdStatus;
import com.talrinia.common.model.api6.Images;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.model.ui.AdPlatform;
import com.talrinia.common.model.ui.ListingHealthModel;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.ImageLoadingUtil;
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase;
import com.talrinia.common.util.StringUtils;
import com.talrinia.pm.R;
import com.talrinia.pm.interfaces.MyAdPropertyListItemClick;
import com.talrinia.pm.viewmodel.AdManagementViewModelBase;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.ProgressBarBinding;

public class AdManagementBaseAdapter extends StickyHeaderGridAdapter {

    public static final int TYPE_ITEM = 1;
    /**
     * Returned only for the last position of the last section while mFooterAdded is true; every
     * other cell is TYPE_ITEM.
     */
    private static final int TYPE_FOOTER = 2;

    public Activity context;
    public RequestOptions imageOptions;
    /**
     * The constructor keeps the caller's list itself rather than a copy. The footer placeholder
     * added here therefore also appears in the caller's list, and changes the caller makes must be
     * followed by notify calls.
     */
    private ArrayList<Map.Entry<String, List<AdInfo>>> propertyInfoList;
    /**
     * True while a blank AdInfo placeholder sits at the end of the last section;
     * getSectionItemViewType and removeFooter both rely on this.
     */
    private boolean mFooterAdded;

    public MyAdPropertyListItemClick onPropertyListItemClick;
    public CurrencyRepository currencyRepository;
    protected AreaRepository areaRepository;
    protected PreferenceHandler preferenceHandler;
    protected MapBoxStaticImageGeneratorBase mapBoxStaticImageGeneratorBase;
    protected final AdManagementViewModelBase viewModel;
    protected boolean isSelectionFromDelete = false;
    protected boolean isSelection = false;

    /**
     * Starts at the online status value and is replaced by updateFromFilter; nothing in this class
     * reads it.
     */
    public String adStatus = AdStatus.ONLINE.getValue();


    public AdManagementBaseAdapter(AdManagementViewModelBase viewModel, Activity context, ArrayList<Map.Entry<String, List<AdInfo>>> propertyInfoList, MyAdPropertyListItemClick onPropertyListItemClick) {
        this.propertyInfoList = propertyInfoList;
        this.viewModel = viewModel;
        this.context = context;
        // The repositories and the map image generator are fetched from the view model once, here,
        // so bindData uses these same instances for the adapter's whole lifetime.
        currencyRepository = viewModel.getCurrencyRepository();
        areaRepository = viewModel.getAreaRepository();
        preferenceHandler = viewModel.getPreferenceHandler();
        this.onPropertyListItemClick = onPropertyListItemClick;
        mapBoxStaticImageGeneratorBase = viewModel.getMapBoxStaticImageGenerator();
        // Builds circle-cropped Glide options with the no-image placeholder; the card thumbnail in
        // bindData is loaded through ImageLoadingUtil instead.
        imageOptions = new RequestOptions();
        imageOptions = (RequestOptions) imageOptions.circleCrop();
        imageOptions.placeholder(R.drawable.no_image_placeholder);
    }

    /**
     * Colours each character on its own: ASCII letters A–Z and a–z get the colour passed as
     * numericColor, and every other character (digits, spaces, non-ASCII letters) gets
     * alphabetColor. For example, "3BR" gives '3' in alphabetColor and 'B' and 'R' in
     * numericColor. An empty str returns an empty builder, and a null str throws.
     */
    public SpannableStringBuilder alphaNumericDiffColor(String str, int numericColor, int alphabetColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString ss;
        for (int i = 0; i < str.length(); i++) {
            if ((str.charAt(i) >= 'A' && str.charAt(i) <= 'Z') || (str.charAt(i) >= 'a' && str.charAt(i) <= 'z')) {
                String text = "" + str.charAt(i);
                ss = new SpannableString(text);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(numericColor);
                ss.setSpan(foregroundColorSpan, 0, text.length(), 0);
                builder.append(ss);
            } else {
                String text = "" + str.charAt(i);
                ss = new SpannableString(text);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(alphabetColor);
                ss.setSpan(foregroundColorSpan, 0, text.length(), 0);
                builder.append(ss);

            }
        }


        return builder;


    }

    /**
     * Adds a blank AdInfo at the end of the last section as the load-more placeholder and reports
     * that one insertion. At least one section must exist, because an empty list makes get(-1)
     * throw. Example: if the last section has 3 rows, the placeholder goes to index 3, the notify
     * is (lastSection, 3), and getSectionItemViewType then reports a footer for that index. A
     * second call adds nothing.
     */
    public void addFooter() {
        if (!mFooterAdded) {
            ArrayList<Map.Entry<String, List<AdInfo>>> propertyInfoList = this.propertyInfoList;
            Map.Entry<String, List<AdInfo>> lastItem = propertyInfoList.get(propertyInfoList.size() - 1);
            // The placeholder goes into the shared list, so getSectionItemCount counts it as a
            // row.
            lastItem.getValue().add(new AdInfo());
            mFooterAdded = true;
            int lastSection = this.propertyInfoList.size() - 1;
            int index = propertyInfoList.get(propertyInfoList.size() - 1).getValue().size() - 1;
            notifySectionItemInserted(lastSection, index);
        }
    }

    /**
     * Converts the stored area from the property-management default unit to the selected unit at
     * the configured number of decimal places. It then formats the number with
     * StringUtils.getDelimeterString and appends a space and the repository's area unit label.
     */
    public String bindArea(MyAdsViewHolderBase myAdsViewHolder) {
        return StringUtils.getDelimeterString(ConversionUtils.getConvertedArea(areaRepository.getPropertyManagementDefaultAreaUnit(), areaRepository.getDefaultSelectedAreaUnit(),
                myAdsViewHolder.propertyInfo.getArea(), Configuration.DECIMAL_PLACES_IN_AREA_VALUE)) + " " + areaRepository.getAreaUnit();
    }

    /**
     * Fills one card from the AdInfo at (section, position) and only acts for TYPE_ITEM. Every
     * view is optional, so each block is guarded by a null check and a layout without that view
     * simply skips it. Later blocks can undo earlier ones: the dots-menu switch resets the edit
     * and delete buttons, and hidePropertyCardElements, applied last, hides the upload and edit
     * controls again.
     */
    public void bindData(int viewType, ItemViewHolder viewholderTemp, int section, int position) {
        MyAdsViewHolderBase viewHolder = null;
        String url = "";
        if (viewType == TYPE_ITEM) {
            viewHolder = getMyAdsViewHolder(viewholderTemp);
            // Stores the row on the holder so that bindArea, bindRejectionReason and the holder's
            // click handlers all read the same AdInfo.
            viewHolder.propertyInfo = propertyInfoList.get(section).getValue().get(position);
            // The map snapshot URL is only a fallback. If the ad has images, the first image's
            // small URL replaces it below; with neither, the URL stays empty and loadImageOn still
            // receives the placeholder resource.
            if (mapBoxStaticImageGeneratorBase.isShowPinOnMap(viewHolder.propertyInfo.getAdTypeInfo(), context)) {
                url = mapBoxStaticImageGeneratorBase.getStaticImageUrl(viewHolder.propertyInfo.getAdLatitude(), viewHolder.propertyInfo.getAdLongitude());
            }
            if (viewHolder.propertyInfo.getImagesList() != null && viewHolder.propertyInfo.getImagesList().size() > 0) {
                url = ((Images) viewHolder.propertyInfo.getImagesList().get(0)).getUrl(ImageLoadingPriortiesEnum.SMALL,
                        viewModel.imagePriorityAPITypesEnum.getValue().equals(ImagePriorityAPITypesEnum.TOBLERONE.getValue()));
            }

            ImageLoadingUtil.INSTANCE.loadImageOn(
                    context,
                    viewHolder.thumbIv,
                    url,
                    R.drawable.no_image_placeholder
            );

            if (viewHolder.imageCountTv != null) {
                viewHolder.imageCountTv.setText(String.valueOf(viewHolder.propertyInfo.getImagesCount()));
                // The text is set before the visibility check, so a null count is written as
                // "null" but the view is GONE; a count of "0" is also hidden.
                viewHolder.imageCountTv.setVisibility(viewHolder.propertyInfo.getImagesCount() == null || viewHolder.propertyInfo.getImagesCount().equalsIgnoreCase("0") ? View.GONE : View.VISIBLE);
            }

            if (viewHolder.statusTv != null) {
                viewHolder.statusTv.setBackground(viewModel.getPropertyStatusHelper().getPropertyStatusBackground(context, viewHolder.propertyInfo.getStatus(),
                        viewHolder.propertyInfo.getAdVisibility(), viewHolder.propertyInfo.getReviewListing(), viewHolder.propertyInfo.getReviewStatus()));
                String statusStr = viewModel.getPropertyStatusHelper().getPropertyStatusStr(context, viewHolder.propertyInfo.getStatus(),
                        viewHolder.propertyInfo.getAdVisibility(), viewHolder.propertyInfo.getReviewListing(), viewHolder.propertyInfo.getReviewStatus());
                // A status of "on", in any case, clears the label and makes it INVISIBLE, which
                // unlike GONE keeps its layout space.
                viewHolder.statusTv.setText(statusStr.equalsIgnoreCase("on") ? "" : statusStr);
                viewHolder.statusTv.setVisibility(statusStr.equalsIgnoreCase("on") ? View.INVISIBLE : View.VISIBLE);

                // When status drawables are enabled, the text is set back to statusStr even for
                // "on", but the visibility chosen above is kept. Only the edited status string
                // gets the in-review icon, and only while the flame-icon resource flag is true.
                if (viewModel.isShowStatusDrawable()) {
                    viewHolder.statusTv.setText(statusStr);
                    int statusDrawable =
                            statusStr.equalsIgnoreCase(context.getString(R.string.STR_STATUS_EDITED)) ?
                                    R.drawable.ic_inreview_icon : R.drawable.bg_empty;
                    viewHolder.statusTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getBoolean(R.bool.is_property_package_flame_icon) ? statusDrawable : 0, 0, 0, 0);

                    viewHolder.statusTv.setTextColor(viewModel.getPropertyStatusHelper().getPropertyStatusColor(context, viewHolder.propertyInfo.getStatus(),
                            viewHolder.propertyInfo.getAdVisibility(), viewHolder.propertyInfo.getReviewListing(), viewHolder.propertyInfo.getReviewStatus()));
                } else {
                    viewHolder.statusTv.setTextColor(viewModel.getPropertyStatusHelper().getPropertyStatusColor(context, viewHolder.propertyInfo.getStatus(),
                            viewHolder.propertyInfo.getAdVisibility(), viewHolder.propertyInfo.getReviewListing(), viewHolder.propertyInfo.getReviewStatus()));
                }
            }

            if (viewHolder.packageTv != null) {
                setPropertyPackage(viewHolder.packageTv, viewHolder.propertyInfo);
            }

            if (viewHolder.editIv != null) {
                viewHolder.editIv.setVisibility(viewHolder.propertyInfo.isInDraft() ? View.VISIBLE : View.GONE);
            }

            if (viewHolder.progressUpload != null) {
                // getApiStatus is called without a null check, so every bound row needs an API
                // status. The spinner shows while the status is STARTED or UPLOADING.
                viewHolder.progressUpload.setVisibility(viewHolder.propertyInfo.getApiStatus().equals(ApiStatusEnum.STARTED) ||
                        viewHolder.propertyInfo.getApiStatus().equals(ApiStatusEnum.UPLOADING) ? View.VISIBLE : View.GONE);
            }

            if (viewHolder.ivDeleteStatus != null) {
                viewHolder.ivDeleteStatus.setVisibility(viewHolder.propertyInfo.getApiStatus().equals(ApiStatusEnum.DELETED) ? View.VISIBLE : View.GONE);
            }

            if (viewHolder.priceTv != null) {
                String priceTv = currencyRepository.convertPriceDigitToName(viewHolder.propertyInfo.getPrice(),
                        currencyRepository.getSelectedCurrencyUnit()).trim();
                // Falls back to an empty bank code when no currency unit is selected or the unit
                // has no bank code, so setSpannableString never gets null for it.
                String bankCode = currencyRepository.getSelectedCurrencyUnit() == null ? "" :
                        currencyRepository.getSelectedCurrencyUnit().getBankCode() == null ? "" :
                                currencyRepository.getSelectedCurrencyUnit().getBankCode();
                viewHolder.priceTv.setText(priceTv);
                StringUtils.setSpannableString(viewHolder.priceTv, priceTv, bankCode, 0, false, null, 0.7f, false, null, null, 0, 0);
            }
            if (viewHolder.frequencyTv != null) {
                // The frequency label shows only when the row has a rent frequency string resource
                // (id above 0) and its purpose id equals the to_rent purpose. Sale ads hide it
                // even when a frequency exists.
                if (viewHolder.propertyInfo.getRentFrequencyStringReference() > 0) {
                    viewHolder.frequencyTv.setText(viewHolder.propertyInfo.getPurposeId() != null &&
                            viewHolder.propertyInfo.getPurposeId().equals(PurposeEnum.to_rent.getId()) ? context.getString(viewHolder.propertyInfo.getRentFrequencyStringReference()).trim() : "");
                    viewHolder.frequencyTv.setVisibility(viewHolder.propertyInfo.getPurposeId() != null &&
                            viewHolder.propertyInfo.getPurposeId().equals(PurposeEnum.to_rent.getId()) ? View.VISIBLE : View.GONE);
                } else {
                    viewHolder.frequencyTv.setVisibility(View.GONE);
                }
            }
            if (viewHolder.addressTv != null) {
                // Shows the property location in the current language first. If the view model
                // enables location-by-model and a location object exists, that location's title
                // replaces it.
                viewHolder.addressTv.setText(viewHolder.propertyInfo.getPropertyLocation(Configuration.getLanguageEnum(preferenceHandler).getValue()));
                if (viewModel.isShowLocationOnCardByModel()) {
                    if (viewHolder.propertyInfo.getLocation() != null) {
                        viewHolder.addressTv.setText(viewHolder.propertyInfo.getLocation().getTitle(Configuration.getLanguageEnum(preferenceHandler).getValue()));
                    }
                }
            }

            if (viewHolder.typeTv != null) {
                viewHolder.typeTv.setText(viewHolder.propertyInfo.getPropertyTypeWithPurpose(context, Configuration.getLanguageEnum(preferenceHandler)));
            }

            if (viewHolder.bedTv != null) {
                // Visibility and text follow different rules. "0" or an empty value hides the
                // view, while null, empty or "-1" sets the studio string as the text. Examples:
                // "-1" gives a visible Studio label, "0" gives a hidden view holding "0", and "3"
                // gives "3".
                if ((viewHolder.propertyInfo.getBeds() != null && viewHolder.propertyInfo.getBeds().equals("0"))
                        || TextUtils.isEmpty(viewHolder.propertyInfo.getBeds())) {
                    viewHolder.bedTv.setVisibility(View.GONE);
                } else {
                    viewHolder.bedTv.setVisibility(View.VISIBLE);
                }
                if (viewHolder.propertyInfo.getBeds() != null && !viewHolder.propertyInfo.getBeds().equals("-1") && !TextUtils.isEmpty(viewHolder.propertyInfo.getBeds())) {
                    viewHolder.bedTv.setText(viewHolder.propertyInfo.getBeds());
                    if (viewModel.isShowConsitentBedBath()) {
                        // When consistent bed/bath display and the matching resource flag are both
                        // on, appends the plural bed word chosen by the parsed count, so "3"
                        // becomes "3" plus a space and the plural form. Integer.parseInt throws
                        // for bed strings that are not numbers.
                        viewHolder.bedTv.setText(viewHolder.propertyInfo.getBeds() +
                                (context.getResources().getBoolean(R.bool.my_ads_is_show_bed_bath_count_with_text) ?
                                        " " + context.getResources().getQuantityString(R.plurals.numberOfBeds,
                                                Integer.parseInt(viewHolder.propertyInfo.getBeds()),
                                                viewHolder.propertyInfo.getBeds()) : ""));
                    }
                } else {
                    viewHolder.bedTv.setText(R.string.STR_STUDIO);
                }
            }

            if (viewHolder.bathTv != null) {
                // The bath text is "" for null, and the view shows only for a value that is
                // non-null, non-empty and not "0". The suffix below parses the baths string, so a
                // value that is not a number throws NumberFormatException.
                viewHolder.bathTv.setText(viewHolder.propertyInfo.getBaths() != null ? viewHolder.propertyInfo.getBaths() : "");
                viewHolder.bathTv.setVisibility(viewHolder.propertyInfo.getBaths() != null && !viewHolder.propertyInfo.getBaths().equals("0") && !viewHolder.propertyInfo.getBaths().isEmpty() ? View.VISIBLE : View.GONE);

                if (viewModel.isShowConsitentBedBath() && !TextUtils.isEmpty(viewHolder.propertyInfo.getBaths())) {
                    viewHolder.bathTv.setText(viewHolder.propertyInfo.getBaths() +
                            (context.getResources().getBoolean(R.bool.my_ads_is_show_bed_bath_count_with_text) ?
                                    " " + context.getResources().getQuantityString(R.plurals.numberOfBaths,
                                            Integer.parseInt(viewHolder.propertyInfo.getBaths()),
                                            viewHolder.propertyInfo.getBaths()) : ""));
                }
            }

            if (viewHolder.areaTv != null) {
                // An area of zero or below hides the view and does not touch its text. A positive
                // area is formatted through bindArea.
                if (viewHolder.propertyInfo.getArea() > 0) {
                    viewHolder.areaTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.areaTv.setVisibility(View.GONE);
                }
                if (viewHolder.propertyInfo.getArea() > 0) {
                    String areaViewText = bindArea(viewHolder);
                    if (!areaViewText.equals("0")) {
                        viewHolder.areaTv.setText(areaViewText);
                    } else {
                        viewHolder.areaTv.setText("");
                        viewHolder.areaTv.setVisibility(View.INVISIBLE);
                    }
                }
            }

            if (viewHolder.uploadIb != null) {
                viewHolder.uploadIb.setVisibility(viewHolder.propertyInfo.isInDraft() ? View.VISIBLE : View.GONE);
            }

            if (viewHolder.showHidePropertyIb != null) {
                viewHolder.showHidePropertyIb.setVisibility(context.getResources().getBoolean(R.bool.is_show_hide_property_button_should_visible) ? View.VISIBLE : View.GONE);
                // The eye icon is tinted blue when getAdVisibility is 1 and grey otherwise; only
                // the resource flag decides whether it is visible.
                viewHolder.showHidePropertyIb.setColorFilter(ContextCompat.getColor(context, viewHolder.propertyInfo.getAdVisibility() == 1 ? R.color.filter_blue_color : R.color.text_color_5));
            }

            if (viewHolder.hotIb != null) {
                // The hot, signature and super-hot buttons are set only when the row has a
                // package; for a row whose package is null, all three are left as they are.
                if (viewHolder.propertyInfo.getPropertyPackage() != null) {
                    // Visible when the view model shows hot and the status is non-null and not
                    // "rejected"; tinted red only for the HOT package.
                    viewHolder.hotIb.setVisibility(viewModel.showHotOnCard() && (viewHolder.propertyInfo.getStatus() != null &&
                            !viewHolder.propertyInfo.getStatus().equalsIgnoreCase("rejected")) ? View.VISIBLE : View.GONE);
                    viewHolder.hotIb.setColorFilter(ContextCompat.getColor(context,
                            viewHolder.propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.HOT.getValue()) ?
                                    R.color.red : R.color.text_color_5));
                }
            }

            if (viewHolder.signatureIb != null) {
                if (viewHolder.propertyInfo.getPropertyPackage() != null) {
                    viewHolder.signatureIb.setVisibility(context.getResources().getBoolean(R.bool.is_signature_should_show) &&
                            (viewHolder.propertyInfo.getStatus() != null &&
                                    !viewHolder.propertyInfo.getStatus().equalsIgnoreCase("rejected")) ? View.VISIBLE : View.GONE);
                    viewHolder.signatureIb.setColorFilter(ContextCompat.getColor(context,
                            viewHolder.propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.SIGNATURE.getValue()) ?
                                    R.color.filter_blue_color : R.color.text_color_5));
                }
            }

            if (viewHolder.superHotIb != null) {
                if (viewHolder.propertyInfo.getPropertyPackage() != null) {
                    viewHolder.superHotIb.setVisibility(context.getResources().getBoolean(R.bool.is_super_hot_should_show) && (viewHolder.propertyInfo.getStatus() != null &&
                            !viewHolder.propertyInfo.getStatus().equalsIgnoreCase("rejected")) ? View.VISIBLE : View.GONE);
                    // The super-hot button turns red for the SIGNATURE package value, the same
                    // value that tints the signature button blue above.
                    viewHolder.superHotIb.setColorFilter(ContextCompat.getColor(context,
                            viewHolder.propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.SIGNATURE.getValue()) ?
                                    R.color.red : R.color.text_color_5));
                }
            }

            bindPropertyPackage(viewHolder);

            // A resource flag chooses between a three-dots menu and separate delete and edit
            // buttons; the other set is hidden.
            if (context.getResources().getBoolean(R.bool.is_show_dots_menu)) {
                if (viewHolder.deleteIb != null) {
                    viewHolder.deleteIb.setVisibility(View.GONE);
                }
                if (viewHolder.editIb != null) {
                    viewHolder.editIb.setVisibility(View.GONE);
                }
                if (viewHolder.dotsMenu != null) {
                    viewHolder.dotsMenu.setVisibility(View.VISIBLE);
                }
            } else {
                if (viewHolder.deleteIb != null) {
                    viewHolder.deleteIb.setVisibility(View.VISIBLE);
                }
                if (viewHolder.editIb != null) {
                    viewHolder.editIb.setVisibility(View.VISIBLE);
                }

                if (viewHolder.dotsMenu != null) {
                    viewHolder.dotsMenu.setVisibility(View.GONE);
                }
            }

            // Runs after the button setup so that setupActionButtons can relabel btnEdit for this
            // row.
            bindRejectionReason(viewHolder, section, position);

            // Applied last, so it overrides the draft-based visibility set above for the upload
            // and edit icons and the dots-menu branch for editIb.
            if (viewModel.hidePropertyCardElements()) {
                if (viewHolder.uploadIb != null) {
                    viewHolder.uploadIb.setVisibility(View.GONE);
                }
                if (viewHolder.editIb != null) {
                    viewHolder.editIb.setVisibility(View.GONE);
                }
                if (viewHolder.editIv != null) {
                    viewHolder.editIv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The base header shows only the section key. totalCount, which onBindHeaderViewHolder fills
     * with viewModel.adsCounter, is not used here.
     */
    protected void bindHeaderData(MyHeaderViewHolder holder, int section, int totalCount) {
        holder.header.setText(propertyInfoList.get(section).getKey());
    }

    /**
     * HOT and CREDIT_HOT both get the hot text and the ic_hot icon, and SIGNATURE gets the
     * signature text and the ic_super_hot icon. Any other package has its raw string set as text
     * but is hidden. The icon appears only while the flame-icon resource flag is true, and a null
     * package leaves the view untouched.
     */
    protected void bindPropertyPackage(MyAdsViewHolderBase viewHolder) {
        if (viewHolder.txtPropertyPackage != null) {
            if (viewHolder.propertyInfo.getPropertyPackage() != null) {
                int hotPng = viewHolder.propertyInfo.getPropertyPackage() != null
                        && viewHolder.propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.HOT.getValue()) || viewHolder.propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.CREDIT_HOT.getValue()) ? R.drawable.ic_hot : viewHolder.propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.SIGNATURE.getValue()) ? R.drawable.ic_super_hot : 0;
                viewHolder.txtPropertyPackage.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getBoolean(R.bool.is_property_package_flame_icon) ? hotPng : 0, 0, 0, 0);
                viewHolder.txtPropertyPackage.setText(viewHolder.propertyInfo.getPropertyPackage() != null ?
                        !viewHolder.propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.HOT.getValue()) && !viewHolder.propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.CREDIT_HOT.getValue()) ?
                                viewHolder.propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.SIGNATURE.getValue()) ? context.getString(R.string.STR_SIGNATURE) : viewHolder.propertyInfo.getPropertyPackage()
                                : context.getString(R.string.STR_HOT) : "");
                viewHolder.txtPropertyPackage.setVisibility(viewHolder.propertyInfo.getPropertyPackage() != null && (viewHolder.propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.HOT.getValue()) || viewHolder.propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.CREDIT_HOT.getValue())
                        || viewHolder.propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.SIGNATURE.getValue())) ? View.VISIBLE : View.GONE);

            }
        }
    }

    /**
     * Acts only when the view model shows rejection reasons; it sets the container, the icon tint
     * and the text first, then branches on status. Active with a pending or rejected review,
     * draft, and any other non-null status except expired all get action buttons. Other active
     * rows and expired rows hide the container and icon, and draft also hides the icon and clears
     * the reason text. A null status skips the branching.
     */
    protected void bindRejectionReason(MyAdsViewHolderBase viewHolder, int section, int position) {
        if (viewModel.isShowRejectionReasonOnCard()) {
            setRejectionReasonContainer(viewHolder.containerStatusView, viewHolder.propertyInfo);
            if (viewHolder.imgStatus != null) {
                ImageViewCompat.setImageTintList(viewHolder.imgStatus,
                        ColorStateList.valueOf(viewModel.getPropertyStatusHelper().getPropertyRejectionReasonColor(context,
                                viewHolder.propertyInfo.getStatus(),
                                viewHolder.propertyInfo.getReviewListing(),
                                !TextUtils.isEmpty(viewHolder.propertyInfo.getRejectionReason()) &&
                                        !TextUtils.isEmpty(viewHolder.propertyInfo.getDeletionReason()) ? 1 : 0,
                                viewHolder.propertyInfo.getReviewStatus())));
                // The icon shows only when the helper's reason text for this row is non-empty.
                viewHolder.imgStatus.setVisibility(TextUtils.isEmpty(viewModel.getPropertyStatusHelper().getRejectionReason(context, viewHolder.propertyInfo.getRejectionReason(),
                        viewHolder.propertyInfo.getStatus(), viewHolder.propertyInfo.getReviewListing(), viewHolder.propertyInfo.getDeletionReason(), viewHolder.propertyInfo.getReviewStatus())) ? View.GONE : View.VISIBLE);
            }
            if (viewHolder.txtRejectionReason != null) {
                viewHolder.txtRejectionReason.setText(viewModel.getPropertyStatusHelper().getRejectionReason(context, viewHolder.propertyInfo.getRejectionReason(),
                        viewHolder.propertyInfo.getStatus(), viewHolder.propertyInfo.getReviewListing(), viewHolder.propertyInfo.getDeletionReason(), viewHolder.propertyInfo.getReviewStatus()));
                viewHolder.txtRejectionReason.setTextColor(viewModel.getPropertyStatusHelper().getPropertyRejectionReasonColor(context,
                        viewHolder.propertyInfo.getStatus(),
                        viewHolder.propertyInfo.getReviewListing(),
                        !TextUtils.isEmpty(viewHolder.propertyInfo.getRejectionReason()) &&
                                !TextUtils.isEmpty(viewHolder.propertyInfo.getDeletionReason()) ? 1 : 0, viewHolder.propertyInfo.getReviewStatus()));
            }
            if (viewHolder.propertyInfo.getStatus() != null) {
                if (viewHolder.propertyInfo.getStatus().equalsIgnoreCase("active") ||
                        viewHolder.propertyInfo.getStatus().equalsIgnoreCase("expired")) {
                    if (viewHolder.propertyInfo.getStatus().equalsIgnoreCase("active") &&
                            viewHolder.propertyInfo.getReviewStatus() != null &&
                            (viewHolder.propertyInfo.getReviewStatus().equalsIgnoreCase("pending") ||
                                    viewHolder.propertyInfo.getReviewStatus().equalsIgnoreCase("rejected"))) {

                        setupActionButtons(viewHolder, viewHolder.propertyInfo, section, position);
                    } else {
                        if (viewHolder.containerStatusView != null) {
                            viewHolder.containerStatusView.setVisibility(View.GONE);
                        }
                        if (viewHolder.imgStatus != null) {
                            viewHolder.imgStatus.setVisibility(View.GONE);
                        }
                    }
                } else if (viewHolder.propertyInfo.getStatus().equalsIgnoreCase("draft")) {
                    if (viewHolder.imgStatus != null) {
                        viewHolder.imgStatus.setVisibility(View.GONE);
                    }
                    handleStatusTextForDraft(viewHolder);
                    setupActionButtons(viewHolder, viewHolder.propertyInfo, section, position);
                } else {
                    setupActionButtons(viewHolder, viewHolder.propertyInfo, section, position);
                }
            }
        }
    }

    /**
     * Marks the matching row's listing health as updating and refreshes that cell;
     * updateListingHealthStatus later clears the flag. break leaves only the inner loop, so every
     * section is searched and the first match in each is changed. A row whose property id or
     * listing health model is null throws.
     */
    public void displayListingHealthProgress(String propertyId) {
        for (int i = 0; i < propertyInfoList.size(); i++) {
            List<AdInfo> adInfoList = propertyInfoList.get(i).getValue();
            for (int j = 0; j < adInfoList.size(); j++) {
                if (adInfoList.get(j).getPropertyId().equals(propertyId)) {
                    ListingHealthModel listObj = adInfoList.get(j).getListingHealthModel();
                    listObj.setListingHealthUpdating(true);
                    adInfoList.get(j).setListingHealthModel(listObj);
                    notifySectionItemChanged(i, j);
                    break;
                }
            }
        }
    }

    /**
     * Inflates the standard row and passes it through the overridable getMyAdsViewHolder(View), so
     * a subclass can change the holder class while keeping this layout.
     */
    public MyAdsViewHolderBase getAdManagementRow(final ViewGroup parent) {
        return getMyAdsViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.ad_managment_row, parent, false));
    }

    protected MyAdsViewHolderBase getMyAdsViewHolder(View view) {
        return new MyAdsViewHolderBase(viewModel, view, onPropertyListItemClick, this);
    }

    @Override
    public int getSectionCount() {
        return propertyInfoList.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        return propertyInfoList.get(section).getValue().size();
    }

    @Override
    public int getSectionItemViewType(int section, int position) {
        // Reports a footer only at the last index of the last section while the flag is set; when
        // the flag is false, that slot is treated as a normal item.
        if (mFooterAdded && section == propertyInfoList.size() - 1 && position == propertyInfoList.get(propertyInfoList.size() - 1).getValue().size() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Negative inputs return -1 instead of reaching the library lookup.
     */
    public int getSectionOffset(int section, int position) {
        if (section >= 0 && position >= 0) {
            return getItemSectionOffset(section, position);
        } else {
            return -1;
        }
    }

    public int getSectionPosition(int position) {
        if (position >= 0) {
            return getAdapterPositionSection(position);
        } else {
            return -1;
        }
    }

    /**
     * Always TRUE here. isSectionHeaderSticky returns it for every section, so overriding this one
     * method changes stickiness for all headers.
     */
    public Boolean getStickyHeaderEnabled() {
        return Boolean.TRUE;
    }

    public AdManagementViewModelBase getViewModel() {
        return viewModel;
    }

    /**
     * Draft cards clear the rejection text; subclasses can override this to show something else.
     */
    protected void handleStatusTextForDraft(MyAdsViewHolderBase viewHolder) {
        if (viewHolder.txtRejectionReason != null) {
            viewHolder.txtRejectionReason.setText("");
        }
    }

    public boolean isLoadMoreVisible() {
        return mFooterAdded;
    }

    @Override
    public boolean isSectionHeaderSticky(int position) {
        return getStickyHeaderEnabled();
    }

    public boolean isSelection() {
        return isSelection;
    }

    public boolean isSelectionFromDelete() {
        return isSelectionFromDelete;
    }

    /**
     * Replaces the row whose getId() matches the given AdInfo's with that object and refreshes the
     * cell. Like the other lookups, it stops at the first match within each section but keeps
     * searching later sections.
     */
    public void notifySectionItemChanged(AdInfo adInfo) {
        for (int i = 0; i < propertyInfoList.size(); i++) {
            List<AdInfo> adInfoList = propertyInfoList.get(i).getValue();
            for (int j = 0; j < adInfoList.size(); j++) {
                if (adInfoList.get(j).getId() == adInfo.getId()) {
                    adInfoList.set(j, adInfo);
                    notifySectionItemChanged(i, j);
                    break;
                }
            }
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int section) {
        // The cast relies on header holders always coming from onCreateHeaderViewHolder.
        MyHeaderViewHolder viewHolder = (MyHeaderViewHolder) viewholder;

        // Any exception while binding is printed and swallowed, so the header keeps whatever text
        // the recycled holder already had.
        try {
            bindHeaderData(viewHolder, section, viewModel.adsCounter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewholder, int section, int position) {
        // Footer positions also arrive here but are not bound; the footer holder made its progress
        // bar visible when it was created.
        int viewType = getSectionItemViewType(section, position);
        if (viewType == TYPE_ITEM) {
            bindData(viewType, viewholder, section, position);
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cell_header_myproperties, parent, false);
        return new MyHeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder cellHolder;
        // The footer uses the small progress-bar layout through data binding; every other view
        // type gets the card row.
        if (viewType == TYPE_FOOTER) {
            ProgressBarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.progressbar_small, parent, false);
            cellHolder = new FooterListingViewHolder(binding.getRoot());
        } else {
            cellHolder = getAdManagementRow(parent);
        }

        return cellHolder;
    }

    public void removeFooter() {
        // Guarded by both the flag and a non-empty list, unlike addFooter. It removes the last
        // element of the last section, assuming that element is the placeholder.
        if (mFooterAdded && propertyInfoList.size() > 0) {
            List<AdInfo> manageJobItem = propertyInfoList.get(propertyInfoList.size() - 1).getValue();
            manageJobItem.remove(propertyInfoList.get(propertyInfoList.size() - 1).getValue().size() - 1);
            mFooterAdded = false;
            int lastSection = this.propertyInfoList.size() - 1;
            // This is computed after the removal, so the size is the placeholder's old position.
            int index = propertyInfoList.get(propertyInfoList.size() - 1).getValue().size();
            notifySectionItemRemoved(lastSection, index);
        }

        // The flag is cleared even when nothing was removed, for example when the list is empty.
        mFooterAdded = false;
    }

    /**
     * HOT and CREDIT_HOT get the hot background, hot text and red colour. Any other non-null
     * package gets the signature background, signature text and white. The badge is visible only
     * when the resource flag is true and the package is HOT, CREDIT_HOT or SIGNATURE, so other
     * packages are styled but hidden.
     */
    public void setPropertyPackage(TextView propertyPackage, AdInfo propertyInfo) {
        if (propertyInfo.getPropertyPackage() != null) {
            propertyPackage.setBackground(ContextCompat.getDrawable(context,
                    propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.HOT.getValue())
                            || propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.CREDIT_HOT.getValue())
                            ? R.drawable.hot_btn_bg : R.drawable.signature_btn_bg));
            propertyPackage.setText(propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.HOT.getValue()) ||
                    propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.CREDIT_HOT.getValue()) ? R.string.STR_HOT : R.string.STR_SIGNATURE);
            propertyPackage.setTextColor(ContextCompat.getColor(context,
                    propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.HOT.getValue()) || propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.CREDIT_HOT.getValue()) ?
                            R.color.red : R.color.white));
            propertyPackage.setVisibility(context.getResources().getBoolean(R.bool.is_property_package_should_show) &&
                    (propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.HOT.getValue()) || propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.CREDIT_HOT.getValue())
                            || propertyInfo.getPropertyPackage().equalsIgnoreCase(PropertyPackageEnum.SIGNATURE.getValue())) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hidden when the view model reports the listing as approved from its status and review
     * fields; the background colour comes from the status helper. A null view is ignored.
     */
    protected void setRejectionReasonContainer(View v, AdInfo info) {
        if (v != null) {
            v.setVisibility(viewModel.isPropertyApproved(info.getStatus(), info.getReviewListing(), info.getReviewStatus()) ? View.GONE : View.VISIBLE);
            v.setBackgroundColor(viewModel.getPropertyStatusHelper().getPropertyStatusBackgroundColor(context,
                    info.getStatus(),
                    info.getReviewListing(),
                    info.getRejectionReason(),
                    info.getReviewStatus()));
        }
    }

    public void setSelection(boolean selection) {
        isSelection = selection;
    }

    public void setSelectionFromDelete(boolean selectionFromDelete) {
        isSelectionFromDelete = selectionFromDelete;
    }

    /**
     * Inactive rows that are not drafts get an activate button that reports the AdInfo; all other
     * rows get an edit button that reports the section and position captured at bind time. The
     * listener is replaced on every bind, so a recycled holder does not keep the previous row's
     * action. The status must be non-null; the calls in bindRejectionReason only happen when it
     * is.
     */
    public void setupActionButtons(MyAdsViewHolderBase viewHolder, AdInfo propertyInfo, int section, int position) {
        if ((propertyInfo.getStatus().equalsIgnoreCase("inactive")) && !(viewHolder.propertyInfo.getStatus().equalsIgnoreCase("draft"))) {
            if (viewHolder.btnEdit != null) {
                viewHolder.btnEdit.setText(context.getString(R.string.property_action_activate));
                viewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPropertyListItemClick.onPropertyReactivateClick(propertyInfo);
                    }
                });
            }
        } else {
            if (viewHolder.btnEdit != null) {
                viewHolder.btnEdit.setText(context.getString(R.string.property_action_edit));
                viewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPropertyListItemClick.onPropertyEditClick(section, position);
                    }
                });
            }
        }
    }

    /**
     * Sets the booked flag on the first row with the matching property id in each section and
     * refreshes that cell.
     */
    public void updateBooking(String propertyId, Boolean isBooked) {
        for (int i = 0; i < propertyInfoList.size(); i++) {
            List<AdInfo> adInfoList = propertyInfoList.get(i).getValue();
            for (int j = 0; j < adInfoList.size(); j++) {
                if (adInfoList.get(j).getPropertyId().equals(propertyId)) {
                    adInfoList.get(j).setBooked(isBooked);
                    notifySectionItemChanged(i, j);
                    break;
                }
            }
        }
    }

    public void updateFromFilter(String adStatus) {
        this.adStatus = adStatus;
    }

    /**
     * A null model is ignored. The updating flag is cleared on the given model before it is
     * stored, which ends the state set by displayListingHealthProgress.
     */
    public void updateListingHealthStatus(String propertyId, ListingHealthModel listingModel) {
        if (listingModel != null) {
            for (int i = 0; i < propertyInfoList.size(); i++) {
                List<AdInfo> adInfoList = propertyInfoList.get(i).getValue();
                for (int j = 0; j < adInfoList.size(); j++) {
                    if (adInfoList.get(j).getPropertyId().equals(propertyId)) {
                        listingModel.setListingHealthUpdating(false);
                        adInfoList.get(j).setListingHealthModel(listingModel);
                        notifySectionItemChanged(i, j);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets the auto-renewal flag on matching rows and refreshes each changed cell.
     */
    public void updateRenewalToggle(String propertyId, Boolean autoRenewalOn) {
        for (int i = 0; i < propertyInfoList.size(); i++) {
            List<AdInfo> adInfoList = propertyInfoList.get(i).getValue();
            for (int j = 0; j < adInfoList.size(); j++) {
                if (adInfoList.get(j).getPropertyId().equals(propertyId)) {
                    adInfoList.get(j).setIsAutoRenewalOn(autoRenewalOn);
                    notifySectionItemChanged(i, j);
                    break;
                }
            }
        }
    }

    /**
     * Overwrites six credit models on the first platform of the matching row; that row's platform
     * list must be non-empty, or get(0) throws.
     */
    public void updateServicesApplied(String propertyId, AdPlatform.CreditModel signatureCreditModel, AdPlatform.CreditModel hotCreditModel,
                                      AdPlatform.CreditModel refreshCreditModel, AdPlatform.CreditModel photographyCredit,
                                      AdPlatform.CreditModel videographyCredit, AdPlatform.CreditModel droneCredit) {
        for (int i = 0; i < propertyInfoList.size(); i++) {
            List<AdInfo> adInfoList = propertyInfoList.get(i).getValue();
            for (int j = 0; j < adInfoList.size(); j++) {
                if (adInfoList.get(j).getPropertyId().equals(propertyId)) {
                    AdPlatform adPlatform = (AdPlatform) adInfoList.get(j).getPlatforms().get(0);
                    adPlatform.setRefreshCreditModel(refreshCreditModel);
                    adPlatform.setSignatureCreditModel(signatureCreditModel);
                    adPlatform.setHotCreditModel(hotCreditModel);
                    adPlatform.setPhotographyCreditModel(photographyCredit);
                    adPlatform.setVideographyCreditModel(videographyCredit);
                    adPlatform.setDroneCreditModel(droneCredit);
                    notifySectionItemChanged(i, j);
                    break;
                }
            }
        }

    }

    /**
     * Compares the PropertyInfo's id with each row's property id and copies its TruCheck value
     * onto the matching rows.
     */
    public void updateTruCheckStatus(PropertyInfo objToChange) {
        for (int i = 0; i < propertyInfoList.size(); i++) {
            List<AdInfo> adInfoList = propertyInfoList.get(i).getValue();
            for (int j = 0; j < adInfoList.size(); j++) {
                if (adInfoList.get(j).getPropertyId().equals(objToChange.getId())) {
                    adInfoList.get(j).setTrucheck(objToChange.getTruCheck());
                    notifySectionItemChanged(i, j);
                    break;
                }
            }
        }
    }

    /*
     * For sticky header
     * */
    public class MyHeaderViewHolder extends HeaderViewHolder {
        public TextView header;
        public TextView tvTotalCount;

        /**
         * tvTotalCount is looked up here, but the base bindHeaderData sets only the label.
         */
        MyHeaderViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.label);
            tvTotalCount = view.findViewById(R.id.tv_total_count);
        }
    }

    /**
     * This is a plain cast, so every holder bound as TYPE_ITEM must be a MyAdsViewHolderBase, as
     * getAdManagementRow produces.
     */
    public MyAdsViewHolderBase getMyAdsViewHolder(ItemViewHolder viewHolder) {
        return (MyAdsViewHolderBase) viewHolder;
    }

    public class FooterListingViewHolder extends ItemViewHolder {
        private final ProgressBarBinding binding;

        /**
         * Binds the progress-bar layout and makes its spinner visible once; this holder is never
         * bound again because onBindItemViewHolder skips footers.
         */
        FooterListingViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
