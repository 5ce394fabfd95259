/*
 * Maps a property's status string, and an optional sub-status, to a text colour, a background, a
 * localised label, an explanatory reason text and approval or inactivity flags, all compared
 * without regard to case against status constants inherited from the base helper. The overrides
 * that take privateListing drop it and forward to shorter overloads further down, so colours and
 * labels come from one place for each kind of output. The reason and colour lookups treat a null
 * or empty status specially and otherwise fall through an ordered if-else chain, so branch order
 * decides the result.
 */
package com.talrinia.common.util.helpers;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.talrinia.common.helpers.PropertyStatusBaseHelper;

import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.ResourceIds;

public class PropertyStatusHelperRevision3 extends PropertyStatusBaseHelper {

	@Override
	public int getPropertyRejectionReasonColor(Context context, String status, int privateListing, int verified, String subStatus) {
		int code = 0;
		code = context.getResources().getColor(ColorRes.statusDefault);
		if(status==null || "".equals(status)) {
			return code;
		}

		else if (status.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE) && subStatus!=null && subStatus.equalsIgnoreCase("pending")) {
			code = context.getResources().getColor(ColorRes.statusPending);
		}else if(status.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE) && subStatus!=null && subStatus.equalsIgnoreCase("rejected")) {
			code = context.getResources().getColor(ColorRes.statusRejected);
		}else if(status.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE)) {
			code = context.getResources().getColor(ColorRes.statusActive);
		} else if(status.equalsIgnoreCase(PROPERTY_STATUS_INACTIVE)) {
			code = context.getResources().getColor(ColorRes.statusInactive);
		} else if(status.equalsIgnoreCase(PROPERTY_STATUS_DRAFT) || (status.equalsIgnoreCase("Pending"))) {

			context.getResources().getColor(ColorRes.draftReason);
			code = context.getResources().getColor(ColorRes.statusPending);
		}else if(subStatus!=null && subStatus.equalsIgnoreCase("pending")) {
			code = context.getResources().getColor(ColorRes.statusRejected);
		}else if(status.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
			code = context.getResources().getColor(ColorRes.statusRejected);
		}
		return code;
	}

	@Override
	public GradientDrawable getPropertyStatusBackground(Context context, String propertyStatus, int privateListing, int verified, String subStatus) {
		// privateListing and subStatus are dropped; the three-argument overload below builds the
		// drawable.
		return getPropertyStatusBackground(context, propertyStatus, verified);
	}

	@Override
	public int getPropertyStatusBackgroundColor(Context context, String propertyStatus, int privateListing, int verified, String subStatus, String status) {
		// Forwards the status argument into the slot named propertyInfoSalesStatus; the
		// five-argument overload ignores all of these and returns one fixed colour.
		return getPropertyStatusBackgroundColor(context, propertyStatus, verified, subStatus, status);
	}

	@Override
	public int getPropertyStatusColor(Context context, String status, int privateListing, int verified, String subStatus) {
		int code = 0;
		code = context.getResources().getColor(ColorRes.statusDefault);
		if(status==null || "".equals(status)) {
			return code;
		}

		else if ((status.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE) || status.equalsIgnoreCase(PROPERTY_STATUS_AVAILABLE)) && subStatus!=null && subStatus.equalsIgnoreCase("pending")) {
			code = context.getResources().getColor(ColorRes.statusPending);
		}else if(status.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE) || status.equalsIgnoreCase(PROPERTY_STATUS_AVAILABLE)) {
			code = context.getResources().getColor(ColorRes.statusActive);
		} else if(status.equalsIgnoreCase(PROPERTY_STATUS_INACTIVE)) {
			code = context.getResources().getColor(ColorRes.statusInactive);
		} else if(status.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
			code = context.getResources().getColor(ColorRes.statusRejected);
		}else if(status.equalsIgnoreCase("Pending") || status.equalsIgnoreCase(PROPERTY_STATUS_EXPIRED)) {
							code = context.getResources().getColor(ColorRes.statusPending);
		} else if(status.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE) && verified == 1) {
			code = context.getResources().getColor(ColorRes.statusActive);
		} else if(status.equalsIgnoreCase(PROPERTY_STATUS_DRAFT)) {
			code = context.getResources().getColor(ColorRes.statusDraft);
		}else if(status.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE) && subStatus.equalsIgnoreCase("pending")) {
			code = context.getResources().getColor(ColorRes.statusPending);
		}
		return code;
	}

	@Override
	public String getPropertyStatusStr(Context context, String status, int privateListing, int verified, String subStatus) {
		return getPropertyStatusStr(context, status, verified, subStatus);
	}

	@Override
	public String getRejectionReason(Context context, String rejectionReason, String propertyStatus, int privateListing, String endDate, String subStatus) {
		if(propertyStatus==null || "".equals(propertyStatus)) {
			return "";
		}
		String reason=null;
		if (propertyStatus.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
			// For a rejected status an explicit rejection reason wins, then endDate, then the
			// rejected resource text formatted with an empty argument; for example an empty reason
			// and a non-empty endDate returns endDate unchanged.
			if(rejectionReason!=null && !rejectionReason.isEmpty()) {
				reason=rejectionReason;
			}else if(endDate!=null && !endDate.isEmpty()) {
				reason=endDate;
			}else {
                reason= context.getResources().getString(ResourceIds.rejectionReasonRejected,"");
			}
		} else if(propertyStatus.equalsIgnoreCase(PROPERTY_STATUS_INACTIVE)) {
			if(endDate!=null && !endDate.isEmpty()) {
				reason=endDate;
			}else {
                reason= context.getResources().getString(ResourceIds.rejectionReasonInactive,"");
			}
		} else if( propertyStatus.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE) && subStatus!=null && subStatus.equalsIgnoreCase("pending")) {
			// Only this branch formats endDate into the resource text instead of returning it raw.
			if(endDate!=null && !endDate.isEmpty()) {
                reason= context.getResources().getString(ResourceIds.rejectionReasonPending,endDate);
			}else {
                reason= context.getResources().getString(ResourceIds.rejectionReasonPending,"");
			}
		}else if( propertyStatus.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE) && subStatus!=null && subStatus.equalsIgnoreCase("rejected")) {
			if(endDate!=null && !endDate.isEmpty()) {
				reason=endDate;
			}else {
                reason= context.getResources().getString(ResourceIds.rejectionReasonRejected,"");
			}
		}
		else if(propertyStatus.equalsIgnoreCase("Pending") || propertyStatus.equalsIgnoreCase(PROPERTY_STATUS_DRAFT)) {
            reason= context.getResources().getString(ResourceIds.rejectionReasonDraft);
		} else if(propertyStatus.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE)){
			reason=null;
		} else {
            reason= context.getResources().getString(ResourceIds.rejectionReasonOther);
		}
		return reason;
	}

	@Override
	public boolean isPropertyApproved(String status, int verified) {
		boolean isApproved = false;
		if (TextUtils.isEmpty(status)) {
			return false;
		}
		if (status.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE)) {
			isApproved = true;
		}
		return isApproved;
	}

	@Override
	public boolean isPropertyApprovedAndSharable(String status, int verified) {
		boolean isApproved = false;
		if (status==null || status.isEmpty()) {
			return false;
		}
		if (status.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE)) {
			isApproved = true;
		}
		return isApproved;
	}

	@Override
	public boolean isPropertyInactive(String status, int verified) {
		boolean isInactive = false;
		if (status==null || status.isEmpty()) {
			return isInactive;
		}
		if (status.equalsIgnoreCase(PROPERTY_STATUS_INACTIVE) || status.equalsIgnoreCase(PROPERTY_STATUS_EXPIRED)) {
			isInactive = true;
		}
		return isInactive;
	}

	@Override
	public GradientDrawable getPropertyStatusBackground(Context context, String status, int verified) {
		// The cast throws ClassCastException if the resource is not a GradientDrawable, and mutate
		// gives this instance its own state so colour changes by a caller do not spread to other
		// drawables loaded from the same resource.
		GradientDrawable background = (GradientDrawable) context.getResources().getDrawable(DrawableRes.propertyStatusBackground);
		if (background != null) {
			background.mutate();
		}
		return background;
	}

	@Override
	public int getPropertyStatusBackgroundColor(Context context, String status, int verified, String subStatus, String propertyInfoSalesStatus) {
		// Every status, verified flag and sub-status gets the same background colour.
		return context.getResources().getColor(ColorRes.statusBackground);
	}

	/*
	 * @description Property status text
	 * @param propertyStatus - status to be mapped with string
	 * @param context - used to load the localised strings
	 * @return status string - localised string for the status, or the status itself if unmapped
	 */
	public String getPropertyStatusStr(Context context, String propertyStatus, int verified, String subStatus) {

		String propertyStatusStr;
		// Returns null for a null or empty status, and the raw status text for any value not
		// matched below, so callers may show unlocalised text.
		if (propertyStatus==null || propertyStatus.isEmpty()) {
			propertyStatusStr = null;
		} else if (propertyStatus.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE) && subStatus!=null && subStatus.equalsIgnoreCase("pending")) {
			propertyStatusStr = context.getResources().getString(ResourceIds.statusPending);
		} else if(propertyStatus.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE)) {
			propertyStatusStr = context.getResources().getString(ResourceIds.statusActive);
		} else if(propertyStatus.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
			propertyStatusStr = context.getResources().getString(ResourceIds.statusRejected);
		} else if (propertyStatus.equalsIgnoreCase("Pending")) {
			propertyStatusStr = context.getResources().getString(ResourceIds.statusPending);
		} else if(propertyStatus.equalsIgnoreCase(PROPERTY_STATUS_DELETED) ||propertyStatus.equalsIgnoreCase(PROPERTY_STATUS_UNDEFINED)) {
			propertyStatusStr = context.getResources().getString(ResourceIds.statusDeleted);
		} else if(propertyStatus.equalsIgnoreCase(PROPERTY_STATUS_INACTIVE)) {
			propertyStatusStr = context.getResources().getString(ResourceIds.statusInactive);
		} else if(propertyStatus.equalsIgnoreCase(PROPERTY_STATUS_DRAFT)) {
			propertyStatusStr =context.getResources().getString(ResourceIds.statusDraft);
		} else {
			propertyStatusStr = propertyStatus;
		}

		return propertyStatusStr;
	}
}
