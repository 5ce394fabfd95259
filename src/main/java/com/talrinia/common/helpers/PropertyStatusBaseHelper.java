/*
 * Turns a listing's status string, usually paired with an integer package type, into what the UI
 * shows: localized labels and reasons from string resources, text and background colors, a stroked
 * outline drawable, and yes/no flags for approval, sharing, publishing, deleting and menu choice.
 * The class keeps no instance state. Most methods walk their own if/else chain of case-insensitive
 * comparisons against the status constants below, so the first matching branch wins. An unmatched
 * status falls back to a default color, an empty string or the raw status text. The trailing
 * overloads take wider argument lists and forward to the core forms.
 */
package com.talrinia.common.helpers;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.DateUtils;

import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.ResourceIds;

public class PropertyStatusBaseHelper {

    /**
     * All status constants are matched with equalsIgnoreCase, so "on", "ON" and "On" all hit
     * PROPERTY_STATUS_ON. Only the Pending and Failed constants are final; reassigning any of the
     * others would change every comparison that reads it.
     */
    public static String PROPERTY_STATUS_NOT_ACTIVE = "limit";
    public static String PROPERTY_STATUS_AVAILABLE = "Available";
    public static String PROPERTY_STATUS_SOLD = "Sold";
    public static String PROPERTY_STATUS_RENTED = "Rented";
    public static String PROPERTY_STATUS_OUTDATED = "outdated";
    public static String PROPERTY_STATUS_REJECTED = "Rejected";
    public static final String PROPERTY_STATUS_PENDING = "Pending";
    public static final String PROPERTY_STATUS_PENDING_SMALL = "pending";
    public static String PROPERTY_STATUS_ON = "on";
    public static String PROPERTY_STATUS_CRIT_PENDING = "crit_pending";
    public static String PROPERTY_STATUS_DELETED = "Deleted";
    public static String PROPERTY_STATUS_pDELETED = "pDeleted";
    public static String PROPERTY_STATUS_UNDEFINED = "Undefined";
    public static String PROPERTY_STATUS_ACTIVE = "active";
    public static String PROPERTY_STATUS_EXPIRED = "Expired";
    public static final String PROPERTY_STATUS_FAILED = "Failed";
    public static String PROPERTY_STATUS_INACTIVE = "inactive";
    public static String PROPERTY_STATUS_DRAFT = "draft";
    public static String PROPERTY_STATUS_ARCHIVED = "archived";
    public static String PROPERTY_STATUS_REMOVED = "removed";
    public static String PROPERTY_STATUS_DOWNGRADED = "downgraded";
    public static String PROPERTY_STATUS_EDITED = "edited";
    public static String PROPERTY_STATUS_SOURCE = "source";

    // Package types
    private static final String PACKAGE_SUPERHOT = "1";
    private static final String PACKAGE_HOT = "2";
    private static final String PACKAGE_REFRESH = "3";

    /**
     * Get rejection reason text for the given status
     */
    public String getRejectionReason(Context context, String content, String status, int propertyPackageType,
                                      String buyCredits, String propertytypeEercal) {
        // Starts empty, so a null, empty or unmatched status yields "". For example, "Pending"
        // with package type 2 fails the first branch (it needs type 0) and every later one.
        String msg = "";
        if (status != null && !"".equals(status)) {
            // Pending produces a reason only with package type 0, and "on" only with type 1 or 3;
            // "on" with type 0 or 4 gets no reason text.
            if (status.equalsIgnoreCase(PROPERTY_STATUS_PENDING) && propertyPackageType == 0) {
                msg = context.getResources().getString(ResourceIds.reason_pending);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_ON) &&
                    (propertyPackageType == 1 || propertyPackageType == 3)) {
                msg = context.getResources().getString(ResourceIds.reason_on_package);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_CRIT_PENDING)) {
                // crit_pending reuses the pending reason text whatever the package type.
                msg = context.getResources().getString(ResourceIds.reason_pending);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
                // content is dereferenced here, so it must be non-null whenever status is
                // Rejected. A non-empty content wins over the default rejection string.
                if (!content.isEmpty()) {
                    msg = content;
                } else {
                    msg = context.getResources().getString(ResourceIds.reason_rejected_default);
                }
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_EXPIRED)) {
                msg = context.getString(ResourceIds.reason_expired);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_EDITED)) {
                msg = context.getString(ResourceIds.reason_edited);
            }
        }
        return msg;
    }

    /**
     * Get property status color with context
     */
    public int getPropertyStatusColor(Context context, String status, int propertyPackageType,
                                       String buyCredits) {
        // This default color is kept for a null, empty or unmatched status, for example "Pending"
        // with package type 3 or "on" with type 2.
        int color = context.getResources().getColor(ColorRes.status_default);

        if (status != null && !"".equals(status)) {
            if (status.equalsIgnoreCase(PROPERTY_STATUS_DELETED)) {
                color = context.getResources().getColor(ColorRes.status_deleted);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_AVAILABLE)) {
                color = context.getResources().getColor(ColorRes.status_available);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
                color = context.getResources().getColor(ColorRes.status_rejected);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_PENDING) && propertyPackageType == 0) {
                color = context.getResources().getColor(ColorRes.status_pending);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_ON) &&
                    (propertyPackageType == 0 || propertyPackageType == 4)) {
                // The "on" status splits by package type: 0 or 4 takes the approved color, 1 or 3
                // takes the on-package color below, and any other type matches neither and keeps
                // the default.
                color = context.getResources().getColor(ColorRes.status_approved);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_ON) &&
                    (propertyPackageType == 1 || propertyPackageType == 3)) {
                color = context.getResources().getColor(ColorRes.status_on_package);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_CRIT_PENDING)) {
                color = context.getResources().getColor(ColorRes.status_crit_pending);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_EXPIRED)) {
                color = context.getResources().getColor(ColorRes.status_expired);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_EDITED)) {
                color = context.getResources().getColor(ColorRes.status_edited);
            }
        }
        return color;
    }

    /**
     * Get property status background color with context
     */
    public int getPropertyStatusBackgroundColor(Context context, String status, int propertyPackageType,
                                                 String buyCredits, String propertytypeEercal) {
        // This chain covers only four cases and falls back to status_other rather than
        // status_default. crit_pending reuses the pending background, so the two look alike.
        int color = context.getResources().getColor(ColorRes.status_other);

        if (status != null && !"".equals(status)) {
            if (status.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
                color = context.getResources().getColor(ColorRes.status_rejected_background);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_PENDING) && propertyPackageType == 0) {
                color = context.getResources().getColor(ColorRes.status_pending_background);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_ON) &&
                    (propertyPackageType == 1 || propertyPackageType == 3)) {
                color = context.getResources().getColor(ColorRes.status_on_package_background);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_CRIT_PENDING)) {
                color = context.getResources().getColor(ColorRes.status_pending_background);
            }
        }
        return color;
    }

    /**
     * Get property status background as GradientDrawable with context
     */
    public GradientDrawable getPropertyStatusBackground(Context context, String status, int propertyPackageType) {
        // Unlike getPropertyStatusColor, this chain also handles the "limit" status and ends with
        // an else. A null or empty status keeps status_default, while any non-empty unmatched
        // status gets status_other.
        int color = context.getResources().getColor(ColorRes.status_default);

        if (status != null && !"".equals(status)) {
            if (status.equalsIgnoreCase(PROPERTY_STATUS_DELETED)) {
                color = context.getResources().getColor(ColorRes.status_deleted);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_AVAILABLE)) {
                color = context.getResources().getColor(ColorRes.status_available);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_NOT_ACTIVE)) {
                color = context.getResources().getColor(ColorRes.status_not_active);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_PENDING) && propertyPackageType == 0) {
                color = context.getResources().getColor(ColorRes.status_pending);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
                color = context.getResources().getColor(ColorRes.status_rejected);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_ON) &&
                    (propertyPackageType == 0 || propertyPackageType == 4)) {
                color = context.getResources().getColor(ColorRes.status_approved);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_ON) &&
                    (propertyPackageType == 1 || propertyPackageType == 3)) {
                color = context.getResources().getColor(ColorRes.status_on_package);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_CRIT_PENDING)) {
                color = context.getResources().getColor(ColorRes.status_crit_pending);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_EXPIRED)) {
                color = context.getResources().getColor(ColorRes.status_expired);
            } else if (status.equalsIgnoreCase(PROPERTY_STATUS_EDITED)) {
                color = context.getResources().getColor(ColorRes.status_edited);
            } else {
                color = context.getResources().getColor(ColorRes.status_other);
            }
        }
        // The cast requires status_outline to load as a GradientDrawable, otherwise a
        // ClassCastException is thrown.
        GradientDrawable gd = (GradientDrawable) context.getResources().getDrawable(DrawableRes.status_outline);
        if (gd != null) {
            // Drawables loaded from the same resource share their constant state. Without mutate,
            // the stroke color set here would also show on every other view using status_outline.
            gd.mutate(); // IMPORTANT: to avoid shared state
            // setStroke takes its width in pixels, so the 3-pixel outline is not scaled by screen
            // density.
            gd.setStroke(3, color);
        }
        return gd;
    }

    /**
     * Get drawable background with custom color
     */
    public GradientDrawable getDrawableBackgroundWithColor(Context context, int color) {
        // Builds the same outline as getPropertyStatusBackground but with a caller-chosen stroke
        // color. Each call mutates its own drawable, so callers passing different colors do not
        // repaint each other's backgrounds.
        GradientDrawable gradientDrawable = (GradientDrawable) context.getResources()
                .getDrawable(DrawableRes.status_outline);
        if (gradientDrawable != null) {
            gradientDrawable.mutate();
            gradientDrawable.setStroke(3, color);
        }
        return gradientDrawable;
    }

    /**
     * Get property status string with context
     */
    public String getPropertyStatusStr(Context context, String status, int propertyPackageType) {
        // TextUtils.isEmpty covers null and "" together, and both return the status_empty label.
        if (TextUtils.isEmpty(status)) {
            return context.getResources().getString(ResourceIds.status_empty);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_AVAILABLE)) {
            return context.getResources().getString(ResourceIds.status_available);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
            return context.getResources().getString(ResourceIds.status_rejected);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_PENDING) && propertyPackageType == 0) {
            return context.getResources().getString(ResourceIds.status_pending);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_DELETED) ||
                status.equalsIgnoreCase(PROPERTY_STATUS_UNDEFINED)) {
            // Deleted and Undefined share one label.
            return context.getResources().getString(ResourceIds.status_deleted);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_EXPIRED)) {
            return context.getResources().getString(ResourceIds.status_expired);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_SOLD)) {
            return context.getResources().getString(ResourceIds.status_sold);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_RENTED)) {
            return context.getResources().getString(ResourceIds.status_rented);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_ON) &&
                (propertyPackageType == 0 || propertyPackageType == 4)) {
            return context.getResources().getString(ResourceIds.status_approved);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_ON) &&
                (propertyPackageType == 1 || propertyPackageType == 3)) {
            return context.getResources().getString(ResourceIds.status_on_package);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_CRIT_PENDING)) {
            return context.getResources().getString(ResourceIds.status_crit_pending);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_EDITED)) {
            return context.getResources().getString(ResourceIds.status_edited);
        }
        // Any unmatched status comes back unchanged: "archived" returns "archived", and "Pending"
        // with package type 1 returns "Pending" untranslated.
        return status;
    }

    /**
     * Check if property is not active
     */
    public boolean isPropertyNotActive(String status) {
        // A null or empty status counts as not active, so the method returns true even with no
        // status.
        if (TextUtils.isEmpty(status)) {
            return true;
        }
        return status.equalsIgnoreCase(PROPERTY_STATUS_NOT_ACTIVE);
    }

    /**
     * Check if property status is approved and sharable
     */
    public boolean isPropertyApprovedAndSharable(String status, int propertyPackageType) {
        // Sharable accepts "on" with package type 0, 1, 3 or 4, plus "edited" with any type.
        // isPropertyApproved below drops types 1 and 3, so "on" with type 1 is sharable but not
        // approved.
        return status != null && !status.isEmpty() && (
                (status.equalsIgnoreCase(PROPERTY_STATUS_ON) &&
                        (propertyPackageType == 0 || propertyPackageType == 4 ||
                                propertyPackageType == 1 || propertyPackageType == 3)) ||
                        (status.equalsIgnoreCase(PROPERTY_STATUS_EDITED))
        );
    }

    /**
     * Check if property is approved
     */
    public boolean isPropertyApproved(String status, int propertyPackageType) {
        if (TextUtils.isEmpty(status)) {
            return false;
        }
        // "edited" counts as approved whatever the package type, as in the sharable check above.
        return (status.equalsIgnoreCase(PROPERTY_STATUS_ON) &&
                (propertyPackageType == 0 || propertyPackageType == 4)) ||
                status.equalsIgnoreCase(PROPERTY_STATUS_EDITED);
    }

    /**
     * Check if property delete is enabled based on creation date
     */
    public boolean isPropertyDeleteEnabled(String propertyCreationDate) {
        // The pattern uses HH, a 24-hour field, so every hour of the day is read as written.
        long startTime = DateUtils.convertTimeInMillis(propertyCreationDate, "yyyy-MM-dd HH:mm:ss");
        // Elapsed time is the current time from System.currentTimeMillis minus the parsed creation
        // time. The comparison is strict, so deletion turns on only once the elapsed time is past
        // Configuration.PROPERTY_DELETE_TIME_LIMIT, not when it equals it.
        return (System.currentTimeMillis() - startTime) > Configuration.PROPERTY_DELETE_TIME_LIMIT;
    }

    /**
     * Load default menu based on property approval status
     */
    public boolean isLoadDefaultMenu(String status, int propertyPackageType) {
        // The inverse of isPropertyApprovedAndSharable, so a null or empty status, or "on" with
        // package type 2, loads the default menu.
        return !isPropertyApprovedAndSharable(status, propertyPackageType);
    }

    /**
     * Check if property is publishable
     */
    public boolean isPropertyPublishable(String status) {
        if (!TextUtils.isEmpty(status)) {
            // Only limit, Expired, Deleted and downgraded are publishable among non-empty
            // statuses; "on", for example, returns false.
            return (status.equalsIgnoreCase(PROPERTY_STATUS_NOT_ACTIVE) ||
                    status.equalsIgnoreCase(PROPERTY_STATUS_EXPIRED) ||
                    status.equalsIgnoreCase(PROPERTY_STATUS_DELETED) ||
                    status.equalsIgnoreCase(PROPERTY_STATUS_DOWNGRADED));
        }
        // A null or empty status is treated as publishable.
        return true;
    }

    /**
     * Check if property images are approved; always false here
     */
    public boolean isPropertyImageApproved(String type) {
        return false;
    }

    /**
     * Check if property is edited; always false here
     */
    public boolean isPropertyEdited(String status, int isPropertyOutdated) {
        return false;
    }

    /**
     * Check if property is inactive; always false here
     */
    public boolean isPropertyInactive(String status, int isPropertyInactive) {
        return false;
    }

// ==================== OVERLOADED METHODS ====================

    public int getPropertyStatusBackgroundColor(Context context, String status, int propertyType,
                                                int propertyPackageType, String buyCredits,
                                                String propertytypeEercal) {
        // Forwards to the five-argument form, so only status and propertyPackageType decide the
        // background color.
        return getPropertyStatusBackgroundColor(context, status, propertyPackageType, buyCredits, propertytypeEercal);
    }

    public int getPropertyStatusColor(Context context, String status, int propertyType, int propertyPackageType,
                                      String buyCredits) {
        // Forwards to the four-argument form, so only status and propertyPackageType decide the
        // text color.
        return getPropertyStatusColor(context, status, propertyPackageType, buyCredits);
    }

    public String getPropertyStatusStr(Context context, String status, int propertyType,
                                       int propertyPackageType, String boostedTo) {
        // Forwards to the three-argument form, which alone computes the label from status and
        // propertyPackageType.
        return getPropertyStatusStr(context, status, propertyPackageType);
    }

    public String getPropertyStatusStr(Context context, String status, int propertyType,
                                       int propertyPackageType, String boostedTo, boolean flag) {
        // Chains through the five-argument overload down to the three-argument form, so flag and
        // boostedTo leave the label as it is.
        return getPropertyStatusStr(context, status, propertyType, propertyPackageType, boostedTo);
    }

    public GradientDrawable getPropertyStatusBackground(Context context, String status, int propertyType,
                                                        int propertyPackageType) {
        // Both wider drawable overloads go straight to the three-argument form, which picks the
        // stroke color from status and propertyPackageType.
        return getPropertyStatusBackground(context, status, propertyPackageType);
    }

    public GradientDrawable getPropertyStatusBackground(Context context, String status, int propertyType,
                                                        int propertyPackageType, String boostedTo) {
        return getPropertyStatusBackground(context, status, propertyPackageType);
    }

    /**
     * Get property rejection reason color
     */
    public int getPropertyRejectionReasonColor(Context context, String oldStatus, int propertyPackageType,
                                                int buyCredits, String propertytypeEercal) {
        // Branch order settles overlaps. "active" with package type 1 takes the on-package color
        // even when buyCredits is 1. With any other type, buyCredits 1 turns it to the rejected
        // color; otherwise "active" is approved.
        int color = context.getResources().getColor(ColorRes.status_default);

        if (oldStatus != null && !"".equals(oldStatus)) {
            if (oldStatus.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE) && propertyPackageType == 1) {
                color = context.getResources().getColor(ColorRes.status_on_package);
            } else if (oldStatus.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE) && buyCredits == 1) {
                color = context.getResources().getColor(ColorRes.status_rejected);
            } else if (oldStatus.equalsIgnoreCase(PROPERTY_STATUS_ACTIVE)) {
                color = context.getResources().getColor(ColorRes.status_approved);
            } else if (oldStatus.equalsIgnoreCase(PROPERTY_STATUS_INACTIVE)) {
                color = context.getResources().getColor(ColorRes.status_inactive);
            } else if (oldStatus.equalsIgnoreCase(PROPERTY_STATUS_DRAFT)) {
                color = context.getResources().getColor(ColorRes.status_on_package);
            } else if (propertyPackageType == 1) {
                // This test ignores the status, so any status not caught above, including
                // "archived", gets the rejected color when package type is 1. "archived" reaches
                // the pending color only with another type.
                color = context.getResources().getColor(ColorRes.status_rejected);
            } else if (oldStatus.equalsIgnoreCase(PROPERTY_STATUS_ARCHIVED)) {
                color = context.getResources().getColor(ColorRes.status_pending);
            }
        }
        return color;
    }

    /**
     * Get property search filter string
     */
    public String getPropertySearchFilterStr(Context context, String status) {
        // Recognizes only Available and Rejected. Every other non-empty status, for example
        // "Sold", is returned raw rather than as the label getPropertyStatusStr would give it.
        if (TextUtils.isEmpty(status)) {
            return context.getResources().getString(ResourceIds.status_empty);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_AVAILABLE)) {
            return context.getResources().getString(ResourceIds.status_available);
        } else if (status.equalsIgnoreCase(PROPERTY_STATUS_REJECTED)) {
            return context.getResources().getString(ResourceIds.status_rejected);
        }
        return status;
    }
}
