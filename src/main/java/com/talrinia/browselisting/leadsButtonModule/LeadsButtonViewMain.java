/*
 * Shows a row of lead buttons (call, email, SMS, WhatsApp, chat, send) inside a ConstraintLayout
 * and turns taps into listener callbacks or communication actions. The layout is chosen once, when
 * initView inflates it, from resourceLayout and the two card flags, so those must be set before
 * initView runs; the setters alone do not re-inflate. Callers then set the listing with
 * setPropertyInfo or setAdInfo, pick a listener and the isRevision2 flag, and call
 * updateButtonVisibility to hide buttons the listing has no number for. An optional
 * LeadClickInterceptor can divert any tap into an auth flow, and WhatsApp data kept by
 * makeCommunicationWhatsAppData is consumed by the next performWhatsAppAction.
 */
package com.talrinia.browselisting.leadsButtonModule;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.communication.BaseActionDialogs;
import com.talrinia.browselisting.communication.CallListener;
import com.talrinia.browselisting.communication.CommunicationEnums;
import com.talrinia.browselisting.communication.CommunicationHelper;
import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.CommunicationModel;
import com.talrinia.browselisting.communication.DialogTitleModel;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.browselisting.communication.WhatsAppListener;
import com.talrinia.browselisting.ui.LeadButton;
import com.talrinia.browselisting.utils.DebouncedOnClickListener;
import com.talrinia.common.enums.SourceEnum;
import com.talrinia.common.enums.analytics.FcmEventsEnums;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.api6.ListingContactResponseModel;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.util.BaseStringResourceFormatter;
import com.talrinia.common.util.Logger;

import java.util.ArrayList;

public class LeadsButtonViewMain extends ConstraintLayout implements View.OnClickListener {
    /**
     * Any button or text view may be null, because findViewById returns null when the inflated
     * layout lacks that id; this is why every use below is null-checked.
     */
    protected AppCompatImageButton  btnSend;
    protected LeadButton btnCall, btnSMS, btnChat, btnEmail, btnWhatsapp;
    protected TextView tvCall, tvSms,tvEmail;
    protected ImageView ivWhatsapp;
    protected Context context;
    protected PropertyInfo propertyInfo;
    protected AdInfo adInfo;
    /**
     * Resolves the call, SMS and WhatsApp numbers from a listing's contact response; each view has
     * its own instance.
     */
    protected ListingContactManager listingContactManager = new ListingContactManager();
    protected View view;
    /**
     * PropertyInfo-based listener; when set, it takes priority over the Revision 2 listener for
     * every button except call.
     */
    private LeadButtonClickEventsListener leadsViewListener;
    private LeadButtonClickEventsListenerRevision2 leadsViewListenerRevision2;
    /**
     * Explicit layout id from the int constructor; 0, the default, lets getResLayout choose by the
     * flags.
     */
    protected int resourceLayout;
    private BottomSheetListener bottomSheetListener;
    /**
     * Passed unchanged into dialog titles and SMS text; stays null until
     * setStringResourceFormatter is called.
     */
    BaseStringResourceFormatter stringResourceFormatter;
    /**
     * Runs the call and SMS flows and starts calls and WhatsApp; it also receives the bottom sheet
     * listener.
     */
    CommunicationManager communicationManager = new CommunicationManager();
    /**
     * When set and interceptLead() returns true, taps open the auth flow instead of acting.
     */
    LeadClickInterceptor leadClickInterceptor;
    public interface BottomSheetListener {
        void onBottomSheetDismissed();
    }
    /** When set, clicks are reported with the AdInfo through the Revision 2 listener. */
    protected boolean isRevision2 = false;

    /**
     * Read only by getResLayout and setButtons; for the layout choice it must be set before
     * initView.
     */
    boolean isNewCTAEnabled;
    boolean isFatCardRevision2;
    /** Screen the next lead action comes from; see setSource. */
    protected SourceEnum source;
    /** Number and message kept by makeCommunicationWhatsAppData for performWhatsAppAction. */
    private String whatsAppNumber;
    private String whatsAppMessage;

    /**
     * Callbacks carry the PropertyInfo set by setPropertyInfo. onPhoneClick and onPhoneView arrive
     * through the call flow's CallListener or postSingleLead, not straight from the button.
     */
    public interface LeadButtonClickEventsListener {
        void onPhoneClick(PropertyInfo propertyInfo);
        void onChatClick(PropertyInfo propertyInfo);
        void onSendWhatsAppClick(PropertyInfo propertyInfo);
        void onPhoneView(PropertyInfo propertyInfo);
        void onSMSClick(PropertyInfo propertyInfo);
        void onWhatsappButtonClick(PropertyInfo propertyInfo);
        void onEmailClick(PropertyInfo propertyInfo);
    }

    /**
     * The same callbacks carrying the AdInfo set by setAdInfo; used when isRevision2 is set and no
     * PropertyInfo listener is present.
     */
    public interface LeadButtonClickEventsListenerRevision2 {
        void onPhoneClick(AdInfo adInfo);
        void onChatClick(AdInfo adInfo);
        void onSendWhatsAppClick(AdInfo adInfo);
        void onPhoneView(AdInfo adInfo);
        void onSMSClick(AdInfo adInfo);
        void onWhatsappButtonClick(AdInfo adInfo);
        void onEmailClick(AdInfo adInfo);
    }

    public LeadsButtonViewMain(Context context,  boolean isNewCTAEnabled, boolean isFatCardRevision2) {
        super(context);
        this.context = context;
        this.isNewCTAEnabled = isNewCTAEnabled;
        this.isFatCardRevision2 = isFatCardRevision2;
        initView();
    }

    /**
     * Flags are read from the XML attributes before initView so the inflated layout matches them;
     * both default to false.
     */
    public LeadsButtonViewMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LeadButtonView, 0, 0);
            setNewCTAEnabled(typedArray.getBoolean(R.styleable.LeadButtonView_is_new_cta_enabled, false));
            isFatCardRevision2Enabled(typedArray.getBoolean(R.styleable.LeadButtonView_isFatCardRevision2, false));
            typedArray.recycle();
        }
        initView();
    }
    /**
     * Both flags stay false here, so a positive resource is always the layout used.
     */
    public LeadsButtonViewMain(Context context, int resource){
        super(context);
        this.context = context;
        this.resourceLayout = resource;
        initView();
    }

    /**
     * Precedence is an explicit positive resourceLayout, then the fat card flag, then the new CTA
     * flag, then the default row. For example, with resourceLayout 0 and both flags true, the fat
     * card revision 2 layout is chosen.
     */
    protected int getResLayout(){
        if(resourceLayout > 0){
            return resourceLayout;
        }
        if(isFatCardRevision2){
            return R.layout.leads_buttons_fat_card_revision_2;
        } else if (isNewCTAEnabled) {
            return R.layout.layout_remarketing_leads_button;
        }
        return R.layout.row_listings_lead_buttons;
    }

    // View initialization
    protected void initView() {
        // Inflating with this view as root returns the root itself, so view is this
        // ConstraintLayout and the buttons become its children.
        view = View.inflate(context, getResLayout(), this);
        btnCall = view.findViewById(R.id.btn_call);
        btnEmail = view.findViewById(R.id.btn_email);
        btnSMS = view.findViewById(R.id.btn_sms);
        btnWhatsapp = view.findViewById(R.id.btn_whatsapp);
        btnChat = view.findViewById(R.id.btn_chat);
        btnSend = view.findViewById(R.id.btn_send);
        tvCall = view.findViewById(R.id.tv_call);
        tvSms = view.findViewById(R.id.tv_sms);
        tvEmail = view.findViewById(R.id.tv_email);
        ivWhatsapp = view.findViewById(R.id.iv_whatsapp);
        // Listeners are attached only after every lookup, so setClickListeners sees the fields
        // already filled.
        setClickListeners();
    }

    public void setStringResourceFormatter(BaseStringResourceFormatter stringResourceFormatter) {
        this.stringResourceFormatter = stringResourceFormatter;

    }

    /**
     * Collects the call numbers and a titled dialog model, then hands both, with a fresh action
     * dialog and a boolean resource read on each call, to processCall.
     */
    public void initiateCallAction(final PropertyInfo propertyInfo) {
        if (propertyInfo == null) {
            return;
        }

        ArrayList<CommunicationModel> communicationModels = listingContactManager.getNumbersForCall(context, propertyInfo.getListingContactResponseModel());
        DialogTitleModel dialogTitle =  CommunicationHelper.getDialogTitleModel(context.getResources().getString(R.string.STR_CALL_OPTIONS), propertyInfo, stringResourceFormatter);
        communicationManager.processCall(getContext(), communicationModels, dialogTitle, getActionDialog(),
                context.getResources().getBoolean(R.bool.is_show_single_lead_number_in_dialog),
                new CallListener() {
                    @Override
                    public void phoneClickCallBackListener() {
                        // The listener field is read when the callback fires, so a listener set
                        // after the flow started still receives it.
                        if(leadsViewListener != null)leadsViewListener.onPhoneClick(propertyInfo);
                    }

                    @Override
                    public void phoneViewCallBackListener() {
                        if(leadsViewListener != null)leadsViewListener.onPhoneView(propertyInfo);
                    }
                });
    }

    public boolean isFatCardRevision2() {
        return isFatCardRevision2;
    }

    public void isFatCardRevision2Enabled(boolean fatCardRevision2Enabled) {
        isFatCardRevision2 = fatCardRevision2Enabled;
    }

    public boolean isNewCTAEnabled() {
        return isNewCTAEnabled;
    }

    public boolean isRevision2() {
        return isRevision2;
    }


    @Override
    public void onClick(View view) {
        // The interceptor is checked on every tap. The cast assumes the view was built with an
        // Activity context; any other context throws ClassCastException.
        if (leadClickInterceptor != null && leadClickInterceptor.interceptLead()) {
            leadClickInterceptor.openAuthFlow(((Activity) context), getEventEnum(view));
        } else {
            // Call is the only button that checks isRevision2 first. The PropertyInfo flow runs
            // only when the flag is off and a listener is set; every other case, including no
            // listener at all, goes to the AdInfo overload, which returns early if adInfo is null.
            if (view == btnCall) {
                if (!isRevision2 && leadsViewListener!=null) {
                    initiateCallAction(propertyInfo);
                } else {
                    initiateCallAction(adInfo);
                }
            } else if (view == btnEmail) {
                // For the remaining buttons, the PropertyInfo listener wins even when isRevision2
                // is set. The Revision 2 listener is used only when the first is null and the flag
                // is on; otherwise the tap is dropped.
                if(leadsViewListener != null) {
                    leadsViewListener.onEmailClick(propertyInfo);
                }else if (isRevision2) {
                    if(leadsViewListenerRevision2!=null) {
                        leadsViewListenerRevision2.onEmailClick(adInfo);
                    }
                }
            } else if (view == btnSMS) {
                if(leadsViewListener != null) {
                    leadsViewListener.onSMSClick(propertyInfo);
                }else if (isRevision2) {
                    if(leadsViewListenerRevision2!=null) {
                        leadsViewListenerRevision2.onSMSClick(adInfo);
                    }
                }

            } else if (view == btnWhatsapp) {
                if(leadsViewListener != null) {
                    leadsViewListener.onWhatsappButtonClick(propertyInfo);
                } else if (isRevision2) {
                    if(leadsViewListenerRevision2!=null) {
                        leadsViewListenerRevision2.onWhatsappButtonClick(adInfo);
                    }
                }
            } else if (view == btnChat) {
                if(leadsViewListener != null) {
                    leadsViewListener.onChatClick(propertyInfo);
                } else if (isRevision2) {
                    if(leadsViewListenerRevision2!=null) {
                        leadsViewListenerRevision2.onChatClick(adInfo);
                    }
                }
            } else if (view == btnSend) {
                if(leadsViewListener != null) {
                    leadsViewListener.onSendWhatsAppClick(propertyInfo);
                } else if (isRevision2) {
                    if(leadsViewListenerRevision2!=null) {
                        leadsViewListenerRevision2.onSendWhatsAppClick(adInfo);
                    }
                }
            }
        }
    }

    public void setAdInfo(AdInfo adInfo){
        this.adInfo = adInfo;
    }

    public void setBottomSheetListener(BottomSheetListener listener){
        this.bottomSheetListener = listener;
        // The same listener is also handed to communicationManager, where the call and SMS flows
        // run.
        communicationManager.setBottomSheetListener(listener);
    }


    public void setButtons(ListingContactResponseModel listingContactResponseModel, boolean isWhatsAppEnable) {
        try {
            // The first matching case wins. With the new CTA flag and no usable WhatsApp number
            // (no phone model, an empty number, or WhatsApp disabled), only WhatsApp is hidden and
            // SMS keeps its state. Otherwise, a usable WhatsApp number shows WhatsApp and hides
            // SMS; failing that, a mobile number shows SMS and hides WhatsApp; else WhatsApp is
            // hidden. Example: flag off, WhatsApp empty, mobile set gives SMS visible and WhatsApp
            // gone.
            if (isNewCTAEnabled && (listingContactResponseModel.getPhoneNumber() == null || TextUtils.isEmpty(listingContactResponseModel.getPhoneNumber().getWhatsapp()) || !isWhatsAppEnable)) {
                if (btnWhatsapp != null) {
                    btnWhatsapp.setVisibility(GONE);
                }
            } else if (listingContactResponseModel.getPhoneNumber() != null && !TextUtils.isEmpty(listingContactResponseModel.getPhoneNumber().getWhatsapp()) && isWhatsAppEnable) {
                if (btnWhatsapp != null) {
                    btnWhatsapp.setVisibility(VISIBLE);
                }
                if (btnSMS != null) {
                    btnSMS.setVisibility(GONE);
                }
            } else if (listingContactResponseModel.getPhoneNumber() != null && !TextUtils.isEmpty(listingContactResponseModel.getPhoneNumber().getMobile())) {
                if (btnSMS != null) {
                    btnSMS.setVisibility(VISIBLE);
                }

                if (btnWhatsapp != null) {
                    btnWhatsapp.setVisibility(GONE);
                }
            } else {
                if (btnWhatsapp != null) {
                    btnWhatsapp.setVisibility(GONE);
                }
            }

            // Call is hidden when neither a mobile nor a phone number is present; this method
            // never makes it visible again.
            if (listingContactResponseModel.getPhoneNumber() == null || (
                    TextUtils.isEmpty(listingContactResponseModel.getPhoneNumber().getMobile())
                            && TextUtils.isEmpty(listingContactResponseModel.getPhoneNumber().getPhone()))) {
                if(btnCall != null) btnCall.setVisibility(GONE);
            }
        }catch (Exception ex){
            Logger.logCrashlyticsException(ex);
        }
    }

    /**
     * Every button except WhatsApp shares onClick. WhatsApp gets its own DebouncedOnClickListener
     * that repeats onClick's routing and always passes WHATSAPP_LEAD_ATTEMPT to the interceptor.
     */
    protected void setClickListeners(){
        if(btnCall != null) btnCall.setOnClickListener(this);
        if(btnEmail!=null) btnEmail.setOnClickListener(this);
        if(btnSMS!=null) btnSMS.setOnClickListener(this);
        if(btnChat!=null) btnChat.setOnClickListener(this);
        if(btnSend!=null) btnSend.setOnClickListener(this);
        if(btnWhatsapp!=null) {
            btnWhatsapp.setOnClickListener(new DebouncedOnClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (leadClickInterceptor != null && leadClickInterceptor.interceptLead()) {
                        leadClickInterceptor.openAuthFlow(((Activity) context), FcmEventsEnums.WHATSAPP_LEAD_ATTEMPT);
                    } else {
                        if (leadsViewListener != null) {
                            leadsViewListener.onWhatsappButtonClick(propertyInfo);
                        } else if (isRevision2) {
                            if (leadsViewListenerRevision2 != null) {
                                leadsViewListenerRevision2.onWhatsappButtonClick(adInfo);
                            }
                        }
                    }
                }
            });
        }
    }

    public void setLeadClickInterceptor(LeadClickInterceptor leadClickInterceptor) {
        this.leadClickInterceptor = leadClickInterceptor;
    }

    public void setLeadsViewListener(LeadButtonClickEventsListener leadsViewListener) {
        this.leadsViewListener = leadsViewListener;
    }

    public void setLeadsViewListenerRevision2(LeadButtonClickEventsListenerRevision2 leadsViewListenerRevision2) {
        this.leadsViewListenerRevision2 = leadsViewListenerRevision2;
    }

    public void setNewCTAEnabled(boolean disabledButtons) {
        this.isNewCTAEnabled = disabledButtons;
    }

    public void setPropertyInfo(PropertyInfo propertyInfo){this.propertyInfo = propertyInfo;}


    public void setRevision2(boolean revision2) {
        isRevision2 = revision2;
    }

    /**
     * Disables the lead buttons, gives them the disabled background and tints their icons and texts white.
     */
    public void updateButtonColors() {
        // WhatsApp's icon is a separate ImageView, so it gets a colour filter, while the other
        // buttons tint the start drawable of their text.
        if(btnWhatsapp != null) {
            btnWhatsapp.setBackground(ContextCompat.getDrawable(context, R.drawable.leads_disabled_background));
            btnWhatsapp.setEnabled(false);
            if(ivWhatsapp != null) ivWhatsapp.setColorFilter(Color.WHITE);
        }
        if(btnSMS != null) {
            btnSMS.setBackground(ContextCompat.getDrawable(context, R.drawable.leads_disabled_background));
            btnSMS.setEnabled(false);
            if (tvSms != null) {
                tvSms.setTextColor(Color.WHITE);
                setDrawableTint(R.drawable.ic_message, tvSms);
            }
        }
        if(btnCall != null) {
            btnCall.setBackground(ContextCompat.getDrawable(context, R.drawable.leads_disabled_background));
            btnCall.setEnabled(false);
            if (tvCall != null) {
                tvCall.setTextColor(Color.WHITE);
                setDrawableTint(R.drawable.ic_phone, tvCall);
            }
        }
        if(btnEmail != null) {
            btnEmail.setBackground(ContextCompat.getDrawable(context, R.drawable.leads_disabled_background));
            btnEmail.setEnabled(false);
            if (tvEmail != null) {
                tvEmail.setTextColor(Color.WHITE);
                setDrawableTint(R.drawable.ic_email, tvEmail);
            }
        }
    }

    /**
     * Loads a fresh drawable and tints it white with SRC_IN, so only its shape takes the colour.
     * It is set as the start drawable, which clears the top, end and bottom drawables to null.
     */
    private void setDrawableTint(int drawableResId, TextView textView) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        drawable.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public void updateButtonVisibility(boolean isWhatsAppEnable) {
        // isRevision2 picks the model: PropertyInfo without the flag, AdInfo with it. That model
        // must already be set, because it is dereferenced. A null phone number hides the whole
        // view; otherwise the view is shown and setButtons adjusts the single buttons.
        if (!isRevision2) {
            if (propertyInfo.getPhoneNumber() != null) {
                if(view!=null) {
                    view.setVisibility(VISIBLE);
                }
                setButtons(propertyInfo.getListingContactResponseModel(), isWhatsAppEnable);
            }else {
                if(view!=null) {
                    view.setVisibility(GONE);
                }
            }
        } else if (isRevision2) {
            if (adInfo.getPhoneNumber() != null) {
                if(view!=null) {
                    view.setVisibility(VISIBLE);
                }
                setButtons(adInfo.getListingContactResponseModel(), isWhatsAppEnable);
            }else {
                if(view!=null) {
                    view.setVisibility(GONE);
                }
            }
        }
    }

    public void updateButtonVisibilityOnStoryDetail(boolean isWhatsAppEnable) {
        // Same as the PropertyInfo half of updateButtonVisibility, but it ignores isRevision2 and
        // always reads propertyInfo.
        if (propertyInfo.getPhoneNumber() != null) {
            if(view!=null) {
                view.setVisibility(VISIBLE);
            }
            setButtons(propertyInfo.getListingContactResponseModel(), isWhatsAppEnable);
        }else {
            if(view!=null) {
                view.setVisibility(GONE);
            }
        }
    }

    /**
     * AdInfo version of the call flow; the dialog callbacks go only to the Revision 2 listener,
     * read when they fire.
     */
    public void initiateCallAction(final AdInfo propertyInfo) {
        if (propertyInfo == null) {
            return;
        }

        ArrayList<CommunicationModel> communicationModels = listingContactManager.getNumbersForCall(context, propertyInfo.getListingContactResponseModel());
        DialogTitleModel dialogTitle =  CommunicationHelper.getDialogTitleModel(context.getResources().getString(R.string.STR_CALL_OPTIONS), propertyInfo, stringResourceFormatter);
        communicationManager.processCall(getContext(), communicationModels, dialogTitle, getActionDialog(),
                context.getResources().getBoolean(R.bool.is_show_single_lead_number_in_dialog),
                new CallListener() {
                    @Override
                    public void phoneClickCallBackListener() {
                        if (leadsViewListenerRevision2 != null)
                            leadsViewListenerRevision2.onPhoneClick(propertyInfo);
                    }

                    @Override
                    public void phoneViewCallBackListener() {
                        if (leadsViewListenerRevision2 != null)
                            leadsViewListenerRevision2.onPhoneView(propertyInfo);
                    }
                });
    }

    public void setSource(SourceEnum source) {
        this.source = source;
    }

    /**
     * Dials the listing's first call number directly, without the options dialog; the listener
     * may be null. Does nothing when there is no listing or no number.
     */
    public void sendCallToManager(PropertyInfo propertyInfo, CallListener callListener) {
        if (propertyInfo == null) {
            return;
        }
        ArrayList<CommunicationModel> communicationModels = listingContactManager.getNumbersForCall(context, propertyInfo.getListingContactResponseModel());
        // An empty list means there is no call number, so nothing is dialled and the listener is
        // never invoked.
        if (!communicationModels.isEmpty()) {
            communicationManager.makeCall(getContext(), communicationModels.get(0).getNumber(), callListener);
        }
    }

    /**
     * Keeps the picked number and the listing's message text for the next performWhatsAppAction.
     * The flag is passed on to the message text.
     */
    public void makeCommunicationWhatsAppData(CommunicationModel model, PropertyInfo propertyInfo, boolean toIncludeAgentNumber) {
        // Each part is kept or cleared on its own; a null model or listing leaves that part null,
        // so performWhatsAppAction falls back for that part alone.
        whatsAppNumber = model != null ? model.getNumber() : null;
        whatsAppMessage = propertyInfo != null ? propertyInfo.getSMSText(context, toIncludeAgentNumber, stringResourceFormatter) : null;
    }

    /**
     * Opens WhatsApp with the data kept by makeCommunicationWhatsAppData, falling back to the
     * listing's WhatsApp number and message. The kept data is used once.
     */
    public void performWhatsAppAction(PropertyInfo propertyInfo, WhatsAppListener whatsAppListener) {
        if (propertyInfo == null) {
            return;
        }
        // Each value falls back separately. For example, a kept number with no kept message gives
        // that number plus the listing's text, built with the detail-screen flag taken from
        // source.
        String number = whatsAppNumber != null ? whatsAppNumber : listingContactManager.getWhatsAppNumber(propertyInfo.getListingContactResponseModel());
        String message = whatsAppMessage != null ? whatsAppMessage : propertyInfo.getSMSText(context, source == SourceEnum.PROPERTY_DETAIL, stringResourceFormatter);
        // Cleared before sending so that later calls fall back to the listing; an early return on
        // a null listing leaves the kept data in place.
        whatsAppNumber = null;
        whatsAppMessage = null;
        communicationManager.initiateWhatsApp(getContext(), number, message, whatsAppListener);
    }

    /**
     * Starts an SMS to the listing's numbers; the message text marks the detail screen when the
     * source says so.
     */
    public void performSMSAction(PropertyInfo propertyInfo) {
        if (propertyInfo == null) {
            return;
        }
        ArrayList<CommunicationModel> communicationModels = listingContactManager.getNumbersForSMS(context, propertyInfo.getListingContactResponseModel());
        // A null source compares unequal, so the text is built as for a screen other than the
        // detail screen.
        String message = propertyInfo.getSMSText(context, source == SourceEnum.PROPERTY_DETAIL, stringResourceFormatter);
        DialogTitleModel dialogTitle = CommunicationHelper.getDialogTitleModel(context.getResources().getString(R.string.STR_SMS_OPTIONS), propertyInfo, stringResourceFormatter);
        communicationManager.processSMS(getContext(), communicationModels, message, dialogTitle, null);
    }

    /**
     * Reports one lead to the lead listener by its channel, the same callbacks the buttons use.
     * Nothing is reported without a listener or a listing.
     */
    public void postSingleLead(SingleLeadData lead) {
        if (lead == null || leadsViewListener == null || lead.getPropertyInfo() == null) {
            return;
        }
        // Only CALL, WHATSAPP and SMS are reported, and any other channel is ignored; WHATSAPP
        // maps to onSendWhatsAppClick, not onWhatsappButtonClick.
        if (lead.getChannel() == CommunicationEnums.CALL) {
            leadsViewListener.onPhoneClick(lead.getPropertyInfo());
        } else if (lead.getChannel() == CommunicationEnums.WHATSAPP) {
            leadsViewListener.onSendWhatsAppClick(lead.getPropertyInfo());
        } else if (lead.getChannel() == CommunicationEnums.SMS) {
            leadsViewListener.onSMSClick(lead.getPropertyInfo());
        }
    }

    /**
     * Returns a new dialog helper for each call flow; it is public, so a subclass can supply
     * another.
     */
    public BaseActionDialogs getActionDialog() {
        return new BaseActionDialogs();
    }

    /**
     * Anything that is not call, SMS or WhatsApp, including chat and send, falls through to the
     * email event.
     */
    FcmEventsEnums getEventEnum(View view) {
        if (view == btnCall) {
            return FcmEventsEnums.PHONE_VIEW_ATTEMPT;
        } else if (view == btnSMS) {
            return FcmEventsEnums.SMS_VIEW_ATTEMPT;
        } else if (view == btnWhatsapp) {
            return FcmEventsEnums.WHATSAPP_LEAD_ATTEMPT;
        } else {
            return FcmEventsEnums.EMAIL_VIEW_ATTEMPT;
        }
    }
}
