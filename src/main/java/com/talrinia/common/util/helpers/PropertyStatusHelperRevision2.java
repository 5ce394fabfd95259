/*
 * Turns a property's status string, plus an integer type and sometimes a state, into what the UI
 * shows for it. That covers a localized label, a text colour, a tinted background drawable,
 * search-filter and rejection-reason strings, tab counts and yes/no flags. Every status test is
 * case-insensitive against the base class constants or the literal "Pending". The wider overloads
 * check state 0 first, then EDITED, and then fall through to the status-and-type overloads. Those
 * overloads share one pattern: ON with type 0 or 4 means approved, and ON or EDITED with type 1 or
 * 3 means edited. The class keeps no fields, so each call reads resources through the Context it
 * is given.
 */
package com.talrinia.common.util.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.talrinia.common.helpers.PropertyStatusBaseHelper;
import com.talrinia.common.util.Logger;

import java.util.HashMap;

import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.ResourceIds;

public class PropertyStatusHelperRevision2 extends PropertyStatusBaseHelper {

    @Override
    public String getPropertyStatusStr(Context context, String status, int type) {

        // A null or empty status skips every branch and is returned as is, so callers get null or
        // "" back rather than a label.
        if (status != null && !"".equals(status)) {

            // ACTIVE is treated like ON only here. For example, ON with type 4 gives the approved
            // label, while ON with type 2 matches no branch and comes back as the raw status
            // string.
            if ((status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_ON) ||
                    status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE)) &&
                    (type == 0 || type == 4)) {
                return context.getResources().getString(ResourceIds.statusApproved);
            } else if ((status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_ON)
                    || status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_EDITED)) &&
                    (type == 1 ||
                            type == 3)) {
                // The first two branches cannot overlap because their type sets {0,4} and {1,3}
                // are disjoint, so their order does not matter. ON with type 1 reads as edited,
                // not approved.
                return context.getResources().getString(ResourceIds.statusEdited);
            } else if ((status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_CRIT_PENDING))
                    || (status.equalsIgnoreCase("Pending") && type == 0)) {
                return context.getResources().getString(ResourceIds.statusPending);
            } else if (status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_REJECTED)) {
                return context.getResources().getString(ResourceIds.statusRejected);
            } else if (status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_NOT_ACTIVE)) {
                return context.getResources().getString(ResourceIds.statusNotActive);
            } else if (status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_EXPIRED)) {
                return context.getResources().getString(ResourceIds.statusExpired);
            } else if (status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_DELETED) ||
                    status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_pDELETED)) {
                // Both the DELETED and pDELETED constants share one deleted label.
                return context.getResources().getString(ResourceIds.statusDeleted);
            } else if (status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_DOWNGRADED)) {
                return context.getResources().getString(ResourceIds.statusDowngraded);
            }
        }
        // Any status that matches no branch is shown verbatim, so new server-side statuses still
        // display as their raw text.
        return status;
    }

    @Override
    public String getPropertyStatusStr(Context context, String status, int state, int type, String rejectionStatus) {
        // The label is built from status and type first. A state of 0 then replaces it whatever
        // the status is.
        String statusStr = getPropertyStatusStr(context, status, type);
        // A state of 0 overrides the status-based text
        if (state == 0) {
            statusStr = context.getResources().getString(ResourceIds.stateZeroStatus);
        }
        return statusStr;
    }

    @Override
    public int getPropertyStatusColor(Context context, String status, int type, String rejectionStatus) {

        // The default colour is the fallback for null, empty and unmatched statuses. ACTIVE and
        // pDELETED get no branch here, so they keep this colour even though they have labels.
        int color = context.getResources().getColor(ColorRes.defaultStatus);
        if (status != null && !"".equals(status)) {

            if (status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_ON)
                    && (type == 0 ||
                    type == 4)) {
                color = context.getResources().getColor(ColorRes.approvedText);
            } else if ((status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_ON) ||
                    status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_EDITED)) &&
                    (type == 1 ||
                            type == 3)) {
                color = context.getResources().getColor(ColorRes.editedText);
            } else if (status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_NOT_ACTIVE)) {
                color = context.getResources().getColor(ColorRes.notActiveText);
            } else if ((status.equalsIgnoreCase("Pending") && (type == 0
                    || type == 4)) ||
                    status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_CRIT_PENDING)) {
                color = context.getResources().getColor(ColorRes.pendingText);
            } else if (status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_REJECTED) ||
                    status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_DOWNGRADED) ||
                    status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_EXPIRED) ||
                    status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_DELETED)) {
                color = context.getResources().getColor(ColorRes.rejectedText);
            }
        }

        return color;
    }

    @Override
    public int getPropertyStatusColor(Context context, String status, int state, int type, String rejectionStatus) {
        // State 0 wins before the status is even looked at, matching the state-0 label override.
        if (state == 0) {
            return context.getResources().getColor(ColorRes.stateZeroText);
        }
        return getPropertyStatusColor(context, status, type, rejectionStatus);
    }


    @Override
    public GradientDrawable getPropertyStatusBackground(Context context, String status, int type) {
        // This value survives only when status is null or empty. A non-empty status that matches
        // nothing ends on otherBackground instead, so the two fallbacks differ.
        int color = context.getResources().getColor(ColorRes.defaultStatus);
        // The nested ternaries are checked top to bottom in the same order as an if/else chain.
        // For example, ON with type 3 fails the first test and hits the edited test, giving
        // editedBackground. "Pending" with type 0 lands on pendingBackground.
        color = status != null && !"".equals(status) ?
                status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_ON) &&
                        (type == 0 || type == 4)
                        ? context.getResources().getColor(ColorRes.approvedBackground) :

                        (status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_ON) ||
                                status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_EDITED)) &&
                                (type == 1 ||
                                        type == 3)
                                ? context.getResources().getColor(ColorRes.editedBackground) :

                                (status.equalsIgnoreCase("Pending") && (type == 0
                                        || type == 4))
                                        || status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_CRIT_PENDING)
                                        ? context.getResources().getColor(ColorRes.pendingBackground) :

                                        status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_REJECTED) ||
                                                status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_DOWNGRADED) ||
                                                status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_DELETED) ||
                                                status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_EXPIRED)
                                                ? context.getResources().getColor(ColorRes.rejectedBackground) :

                                                status.equalsIgnoreCase(PropertyStatusBaseHelper.PROPERTY_STATUS_NOT_ACTIVE)
                                                        ? context.getResources().getColor(ColorRes.notActiveBackground) :
                                                        context.getResources().getColor(ColorRes.otherBackground) : color;

        // Every background path ends by tinting the shared status shape through the helper below.
        return getDrawableBackgroundWithColor(context, color);
    }

    @Override
    public GradientDrawable getDrawableBackgroundWithColor(Context context, int color) {
        // The resource must inflate to a GradientDrawable, because the cast throws
        // ClassCastException for any other drawable type.
        GradientDrawable  borderedDrawable = (GradientDrawable) context.getResources().getDrawable(DrawableRes.statusBackground);
        if (borderedDrawable != null) {
            // Android drawables loaded from the same resource share constant state. Mutating first
            // gives this instance its own state, so setColor does not recolour every other view
            // using that resource.
            borderedDrawable.mutate();
            borderedDrawable.setColor(color);
        }
        return borderedDrawable;
    }

    @Override
    public GradientDrawable getPropertyStatusBackground(Context context, String status, int state, int type, String rejectionStatus) {
        // Precedence is state 0 first, then EDITED for any type, then the status-and-type mapping.
        // EDITED with type 0 would otherwise fall through to otherBackground.
        if (state == 0) {
            return getDrawableBackgroundWithColor(context, context.getResources().getColor(ColorRes.stateZeroBackground));
        }
        if (status != null && status.equalsIgnoreCase(PROPERTY_STATUS_EDITED)) {
            return getDrawableBackgroundWithColor(context, context.getResources().getColor(ColorRes.editedBackground));
        }
        return getPropertyStatusBackground(context, status, type);
    }

    @Override
    public String getPropertySearchFilterStr(Context context, String status) {
        // Status must not be null here, because there is no guard and equalsIgnoreCase on null
        // throws NullPointerException.
        if (status.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE)) {
            return context.getResources().getString(ResourceIds.filterActive);
        } else if (status.equalsIgnoreCase("Pending") ||
                status.equalsIgnoreCase(PROPERTY_STATUS_CRIT_PENDING)) {
            return context.getResources().getString(ResourceIds.statusPending);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
            return context.getResources().getString(ResourceIds.statusRejected);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_NOT_ACTIVE)) {
            return context.getString(ResourceIds.statusNotActive);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_EXPIRED)) {
            return context.getString(ResourceIds.filterExpired);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_DELETED)) {
            return context.getString(ResourceIds.filterDeleted);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_DOWNGRADED)) {
            return context.getString(ResourceIds.filterDowngraded);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_INACTIVE)) {
            return context.getString(ResourceIds.statusNotActive);
        }
        // Unmatched statuses, ON and EDITED among them, are returned unchanged as the filter text.
        return status;
    }


    /**
     * The filter is matched against localized tab and filter labels, not status codes. Counts are
     * read from map keys that are the lowercased status constants.
     */
    public int getPropertyStatusCount(Context context, String filterStatus, HashMap<String, Integer> propertyStatusCountHashMap) {
        if (filterStatus == null) return 0;

        try {
            // "All" sums only active, pending, rejected and not-active. For example, with
            // {active=3, pending=2, deleted=5} it returns 5, because deleted, downgraded and
            // expired are left out.
            if (filterStatus.equalsIgnoreCase(context.getString(ResourceIds.tabAll))) {
                int count = 0;
                // Checking both containsKey and a non-null get avoids unboxing a null Integer. A
                // missing or null entry adds 0.
                count += (propertyStatusCountHashMap.containsKey(PROPERTY_STATUS_ACTIVE.toLowerCase())
                        && propertyStatusCountHashMap.get(PROPERTY_STATUS_ACTIVE.toLowerCase()) != null) ? propertyStatusCountHashMap.get(PROPERTY_STATUS_ACTIVE.toLowerCase()) : 0;
                count += (propertyStatusCountHashMap.containsKey("Pending".toLowerCase())
                        && propertyStatusCountHashMap.get("Pending".toLowerCase()) != null) ? propertyStatusCountHashMap.get("Pending".toLowerCase()) : 0;
                count += (propertyStatusCountHashMap.containsKey(PROPERTY_STATUS_REJECTED.toLowerCase())
                        && propertyStatusCountHashMap.get(PROPERTY_STATUS_REJECTED.toLowerCase()) != null) ? propertyStatusCountHashMap.get(PROPERTY_STATUS_REJECTED.toLowerCase()) : 0;
                count += (propertyStatusCountHashMap.containsKey(PROPERTY_STATUS_NOT_ACTIVE.toLowerCase())
                        && propertyStatusCountHashMap.get(PROPERTY_STATUS_NOT_ACTIVE.toLowerCase()) != null) ? propertyStatusCountHashMap.get(PROPERTY_STATUS_NOT_ACTIVE.toLowerCase()) : 0;
                return count;
            } else if (filterStatus.equalsIgnoreCase(context.getString(ResourceIds.filterActive))) {
                return (propertyStatusCountHashMap.containsKey(PROPERTY_STATUS_ACTIVE.toLowerCase())
                        && propertyStatusCountHashMap.get(PROPERTY_STATUS_ACTIVE.toLowerCase()) != null) ? propertyStatusCountHashMap.get(PROPERTY_STATUS_ACTIVE.toLowerCase()) : 0;
            } else if (filterStatus.equalsIgnoreCase(context.getString(ResourceIds.statusPending))) {
                return (propertyStatusCountHashMap.containsKey("Pending".toLowerCase())
                        && propertyStatusCountHashMap.get("Pending".toLowerCase()) != null) ? propertyStatusCountHashMap.get("Pending".toLowerCase()) : 0;
            } else if (filterStatus.equalsIgnoreCase(context.getString(ResourceIds.statusRejected))) {
                return (propertyStatusCountHashMap.containsKey(PROPERTY_STATUS_REJECTED.toLowerCase())
                        && propertyStatusCountHashMap.get(PROPERTY_STATUS_REJECTED.toLowerCase()) != null) ? propertyStatusCountHashMap.get(PROPERTY_STATUS_REJECTED.toLowerCase()) : 0;
            } else if (filterStatus.equalsIgnoreCase(context.getString(ResourceIds.statusNotActive))) {
                return (propertyStatusCountHashMap.containsKey(PROPERTY_STATUS_NOT_ACTIVE.toLowerCase())
                        && propertyStatusCountHashMap.get(PROPERTY_STATUS_NOT_ACTIVE.toLowerCase()) != null) ? propertyStatusCountHashMap.get(PROPERTY_STATUS_NOT_ACTIVE.toLowerCase()) : 0;
            } else if (filterStatus.equalsIgnoreCase(context.getString(ResourceIds.tabDeleted))) {
                return (propertyStatusCountHashMap.containsKey(PROPERTY_STATUS_DELETED.toLowerCase())
                        && propertyStatusCountHashMap.get(PROPERTY_STATUS_DELETED.toLowerCase()) != null) ? propertyStatusCountHashMap.get(PROPERTY_STATUS_DELETED.toLowerCase()) : 0;
            } else if (filterStatus.equalsIgnoreCase(context.getString(ResourceIds.tabDowngraded))) {
                return (propertyStatusCountHashMap.containsKey(PROPERTY_STATUS_DOWNGRADED.toLowerCase())
                        && propertyStatusCountHashMap.get(PROPERTY_STATUS_DOWNGRADED.toLowerCase()) != null) ? propertyStatusCountHashMap.get(PROPERTY_STATUS_DOWNGRADED.toLowerCase()) : 0;
            } else if (filterStatus.equalsIgnoreCase(context.getString(ResourceIds.tabExpired))) {
                return (propertyStatusCountHashMap.containsKey(PROPERTY_STATUS_EXPIRED.toLowerCase())
                        && propertyStatusCountHashMap.get(PROPERTY_STATUS_EXPIRED.toLowerCase()) != null) ? propertyStatusCountHashMap.get(PROPERTY_STATUS_EXPIRED.toLowerCase()) : 0;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        // A label that matches no tab also yields 0.
        return 0;
    }

    /**
     * Expands one UI filter status into the comma-separated status list used for searching. For
     * example, "pending" becomes "Pending," followed by CRIT_PENDING, and ACTIVE becomes ON and
     * EDITED joined by a comma.
     */
    public String getPropertyStatusSearchFilter(String mFilterStatusType) {
        if (mFilterStatusType != null && !"".equals(mFilterStatusType)) {
            if (mFilterStatusType.equalsIgnoreCase("Pending")) {
                mFilterStatusType = "Pending" + "," + PROPERTY_STATUS_CRIT_PENDING;
            } else if (mFilterStatusType.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE)) {
                mFilterStatusType = PROPERTY_STATUS_ON + "," + PROPERTY_STATUS_EDITED;
            } else if (mFilterStatusType.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
                // REJECTED is rewritten to the constant itself, which normalises the caller's
                // letter case, for example "rejected" becomes the constant's spelling.
                mFilterStatusType = PROPERTY_STATUS_REJECTED;
            }
        }
        // Null, empty and every other status come back unchanged.
        return mFilterStatusType;
    }

    @Override
    public GradientDrawable getPropertyStatusBackground(Context context, String status, int state, int type) {
        // This has the same precedence as the five-argument background overload (state 0, then
        // EDITED, then status and type), just without a rejection status.
        if (state == 0) {
            return getDrawableBackgroundWithColor(context, context.getResources().getColor(ColorRes.stateZeroBackground));
        }
        if (status != null && status.equalsIgnoreCase(PROPERTY_STATUS_EDITED)) {
            return getDrawableBackgroundWithColor(context, context.getResources().getColor(ColorRes.editedBackground));
        } else
            return getPropertyStatusBackground(context, status, type);
    }

    @Override
    public int getPropertyStatusBackgroundColor(Context context, String status, int state, int type, String rejectionStatus, String rejectionReason) {
        // An empty status or a null context short-circuits to plain Color.RED instead of a
        // resource colour.
        if (TextUtils.isEmpty(status) || context == null) return Color.RED;

        if (status.equalsIgnoreCase(PROPERTY_STATUS_EDITED)) {
            return context.getResources().getColor(ColorRes.editedBackground);
        } else {
            // Non-EDITED statuses are handled by the inherited overload that takes type, rejection
            // status and reason and returns an int colour.
            return getPropertyStatusBackgroundColor(context, status, type, rejectionStatus, rejectionReason);
        }
    }

    /**
     * Uses the bordered background resource rather than the plain status background. The default
     * colour is otherBackground, so approved ON with type 0 or 4, and any other unmatched status,
     * also get otherBackground.
     */
    public GradientDrawable getPropertyStatusBackgroundColor(Context context, String status,
                                                             int type, String rejectionReason) {
        int color = context.getResources().getColor(ColorRes.otherBackground);

        Drawable borderedDrawable = context.getResources().getDrawable(DrawableRes.statusBorderedBackground);
        if (status != null && !"".equals(status)) {
            if (status.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
                color = context.getResources().getColor(ColorRes.rejectedBackground);
            } else if (status.equalsIgnoreCase("Pending") &&
                    type == 0) {
                color = context.getResources().getColor(ColorRes.pendingBackground);
            } else if ((status.equalsIgnoreCase(PROPERTY_STATUS_ON) ||
                    status.equalsIgnoreCase(PROPERTY_STATUS_EDITED))
                    && (type == 1 ||
                    type == 3)) {
                color = context.getResources().getColor(ColorRes.editedBackground);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_CRIT_PENDING)) {
                color = context.getResources().getColor(ColorRes.pendingBackground);
            }
        }
        // The drawable is loaded above before the status checks and tinted once with the colour
        // chosen.
        return getDrawableBackgroundWithColor(context, color, borderedDrawable);
    }

    /**
     * EDITED gets editedBackground for any type, while other non-empty statuses go through the
     * four-argument mapping, with rejectionStatus passed as its rejectionReason.
     */
    public GradientDrawable getPropertyStatusBackgroundColor(Context context, String status,
                                                             int state, int type,
                                                             String rejectionStatus) {
        Drawable borderedDrawable = context.getResources().getDrawable(DrawableRes.statusBorderedBackground);
        if (!TextUtils.isEmpty(status)) {
            if (status.equalsIgnoreCase(PROPERTY_STATUS_EDITED)) {
                return getDrawableBackgroundWithColor(context, context.getResources().getColor(ColorRes.editedBackground), borderedDrawable);
            }
            return getPropertyStatusBackgroundColor(context, status, type, rejectionStatus);
        }
        // A null or empty status gets the bordered shape tinted Color.RED.
        return getDrawableBackgroundWithColor(context, Color.RED, borderedDrawable);
    }

    /**
     * This is the same mutate-then-tint step as the two-argument helper, but for a drawable the
     * caller has already loaded. A null drawable is returned as null, and a drawable that is not a
     * GradientDrawable makes the cast throw.
     */
    public GradientDrawable getDrawableBackgroundWithColor(Context context, int color, Drawable drawable) {
        GradientDrawable borderedDrawable = (GradientDrawable) drawable;
        if (borderedDrawable != null) {
            borderedDrawable.mutate();
            borderedDrawable.setColor(color);
        }
        return borderedDrawable;
    }

    @Override
    public boolean isPropertyImageApproved(String approvalStatus) {
        // Null or empty approval status means not approved.
        if (TextUtils.isEmpty(approvalStatus)) return false;

        // Only ON counts as an approved image, with no type check, unlike isPropertyApproved.
        return approvalStatus.equalsIgnoreCase(PROPERTY_STATUS_ON);
    }

    @Override
    public boolean isPropertyApproved(String status, int type) {
        if (TextUtils.isEmpty(status)) return false;

        boolean isApproved = false;
        // Approval needs ON together with type 0 or 4. ON with type 1 or 3 counts as edited
        // elsewhere, not approved.
        if (status.equalsIgnoreCase(PROPERTY_STATUS_ON)
                && (type == 0
                || type == 4)) {
            isApproved = true;
        }
        return isApproved;
    }

    @Override
    public boolean isPropertyEdited(String status, int type) {
        if (TextUtils.isEmpty(status)) return false;

        boolean isApproved = false;
        // Only EDITED with type 1 or 3 returns true. ON with type 1 is labelled as edited but
        // gives false here.
        if (status.equalsIgnoreCase(PROPERTY_STATUS_EDITED)
                && (type == 1 ||
                type == 3)) {
            isApproved = true;
        }
        return isApproved;
    }

    @Override
    public boolean isPropertyApprovedAndSharable(String status, int type) {
        if (TextUtils.isEmpty(status)) return false;

        boolean isApproved = false;
        // True for ON with any of types 0, 1, 3 or 4, or for EDITED with any type at all. For
        // example, ON with type 2 gives false, while EDITED with type 2 gives true.
        if ((status.equalsIgnoreCase(PROPERTY_STATUS_ON)
                && (type == 0 ||
                type == 4 ||
                type == 1
                || type == 3))
                || status.equalsIgnoreCase(PROPERTY_STATUS_EDITED)) {
            isApproved = true;
        }
        return isApproved;
    }

    @Override
    public boolean isPropertyDeleteEnabled(String approvalStatus) {
        // Deletion is allowed for every status, including null.
        return true;
    }

    @Override
    public String getRejectionReason(Context context, String rejectionStatus,
                                     String approvalStatus, int type,
                                     String approvalBy, String approvalDate) {

        // A null or empty approval status, or one that matches no branch, yields the empty string
        // rather than null.
        if (approvalStatus != null && !"".equals(approvalStatus)) {
            // "Pending" gets a reason only for type 0. "Pending" with any other type falls through
            // to "".
            if (approvalStatus.equalsIgnoreCase("Pending") &&
                    type == 0) {
                return context.getResources().getString(ResourceIds.reasonPending);
            } else if ((approvalStatus.equalsIgnoreCase(PROPERTY_STATUS_ON) ||
                    approvalStatus.equalsIgnoreCase(PROPERTY_STATUS_EDITED))
                    && (type == 1 ||
                    type == 3)) {
                return context.getResources().getString(ResourceIds.reasonUpdating);
            } else if (approvalStatus.equalsIgnoreCase(PROPERTY_STATUS_CRIT_PENDING)) {
                return context.getResources().getString(ResourceIds.reasonPending);
            } else if (approvalStatus.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
                // The caller's rejection text is shown when present. A null or empty one is
                // replaced by the generic rejected reason.
                if (rejectionStatus == null || rejectionStatus.isEmpty()) {
                    rejectionStatus = context.getResources().getString(ResourceIds.reasonRejected);
                }
                return rejectionStatus;
            } else if (approvalStatus.equalsIgnoreCase(PROPERTY_STATUS_EXPIRED)) {
                return context.getString(ResourceIds.reasonExpired);
            } else if (approvalStatus.equalsIgnoreCase(PROPERTY_STATUS_EDITED)) {
                return context.getString(ResourceIds.reasonEdited);
            }
        }
        return "";
    }
}
