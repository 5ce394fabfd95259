package com.talrinia.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.model.LocationInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * General helpers: keyboard, views and drawables, app info, phone numbers and text.
 */
public class Utils {

    /**
     * Rent frequency value meaning no particular frequency.
     */
    public static final String Any = "Any";

    private static final String LTR_MARK = "\u200E";

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyboard(view);
    }

    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        showSoftKeyboard(view.getContext(), view);
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The activity a view belongs to, unwrapping context wrappers; null when there is none.
     */
    public static Activity getActivityFromView(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Wraps text in left-to-right marks for right-to-left languages so numbers keep their order.
     */
    public static String makeLtr(String text, boolean isRtlLanguage) {
        if (!isRtlLanguage) {
            return text;
        }
        return LTR_MARK + text + LTR_MARK;
    }

    /**
     * A number with grouping and at most two decimals, e.g. 1250.5 gives "1,250.5".
     */
    public static String formatDouble(double value) {
        return new DecimalFormat("#,##0.##").format(value);
    }

    /**
     * Formats a phone number for the given default region code in the given format; the number
     * unchanged when it cannot be parsed.
     */
    public static String formatPhoneNumber(String phoneNumber, String countryCode, PhoneNumberUtil.PhoneNumberFormat format) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber number = phoneNumberUtil.parse(phoneNumber, countryCode);
            return phoneNumberUtil.format(number, format);
        } catch (NumberParseException | NullPointerException e) {
            return phoneNumber;
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void makePhoneCall(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("Utils", e.getMessage());
        }
    }

    /**
     * Opens the app's store page, in the store app when present, else in the browser.
     */
    public static void rateAppOnPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * A VIEW intent for a url, started as a new task.
     */
    public static Intent getViewActionIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return (int) packageInfo.getLongVersionCode();
            }
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * A job id unique to this upload: the id followed by a random UUID.
     */
    public static String getUniqueId(Context context, String id) {
        return id + "_" + UUID.randomUUID().toString();
    }

    /**
     * Text content of a file in the app's assets; "" when it cannot be read.
     */
    public static String readFileFromAssets(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            Logger.e("Utils", e.getMessage());
        }
        return builder.toString();
    }

    /**
     * Identifier of a resource of the given type ("string", "drawable", ...) by name; 0 when absent.
     */
    public static int getResourceIdByName(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * A copy of a drawable tinted with the given color.
     */
    public static Drawable getDrawableWithColor(Resources resources, int drawableId, int color) {
        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableId, null);
        if (drawable == null) {
            return null;
        }
        drawable = drawable.mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return drawable;
    }

    /**
     * Color value of a theme attribute.
     */
    public static int fetchColorAccordingTheme(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /**
     * Tints the compound drawables of a text view.
     */
    public static void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public static void setBackgroundOfView(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    /**
     * Rounded background with a pressed color and a normal color, and a stroke of the given width
     * in the normal color.
     */
    public static void setBorderRadius(View view, int pressedColor, int color, float radius, int strokeWidth) {
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(pressedColor);
        pressed.setCornerRadius(radius);
        pressed.setStroke(strokeWidth, color);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(color);
        normal.setCornerRadius(radius);
        normal.setStroke(strokeWidth, color);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{}, normal);
        setBackgroundOfView(view, states);
    }

    /**
     * Side of a square grid cell for spanCount columns across the screen width less the margin.
     */
    public static int calculateGridSize(Context context, int spanCount, int margin) {
        int width = context.getResources().getDisplayMetrics().widthPixels - margin;
        return width / Math.max(spanCount, 1);
    }

    /**
     * Distance from the source location to a point given as latitude and longitude strings, as
     * "x.x km" (or "x m" under a kilometre); "" without a source location. A coordinate that is not
     * a number throws NumberFormatException.
     */
    public static String calculateDistance(Context context, Location sourceLocation, String latitude, String longitude) {
        if (sourceLocation == null) {
            return "";
        }
        float[] results = new float[1];
        Location.distanceBetween(sourceLocation.getLatitude(), sourceLocation.getLongitude(), Double.parseDouble(latitude), Double.parseDouble(longitude), results);
        float meters = results[0];
        if (meters < 1000) {
            return String.format(Locale.ENGLISH, "%d m", Math.round(meters));
        }
        return String.format(Locale.ENGLISH, "%.1f km", meters / 1000f);
    }

    /**
     * True when both lists hold the same items, in any order.
     */
    public static boolean compareLists(List<String> first, List<String> second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (first.size() != second.size()) {
            return false;
        }
        List<String> a = new ArrayList<>(first);
        List<String> b = new ArrayList<>(second);
        Collections.sort(a);
        Collections.sort(b);
        return a.equals(b);
    }

    /**
     * True when a location with the given id is in the list.
     */
    public static boolean hasElement(List<LocationInfo> list, String locationId) {
        if (list == null || locationId == null) {
            return false;
        }
        for (LocationInfo locationInfo : list) {
            if (locationId.equals(locationInfo.getLocationId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Thumbnail image url of a YouTube video id; quality is the thumbnail name ("0", "mqdefault",
     * "hqdefault", ...).
     */
    public static String getYoutubeThumbnailUrlFromVideoUrl(String youTubeId, String quality) {
        return "https://img.youtube.com/vi/" + youTubeId + "/" + quality + ".jpg";
    }

    /**
     * String resource of the details message of an error; the request failure message when none.
     */
    public static int showError(ErrorResponseEnum errorResponse) {
        if (errorResponse == null) {
            errorResponse = ErrorResponseEnum.API_REQUEST_FAILURE;
        }
        return errorResponse.getMessageDetails();
    }

    /**
     * Makes every match of the pattern in the text clickable: each match is replaced by the label
     * (the match itself when the label is empty) and clicking it passes the matched text to the
     * listener.
     */
    public static SpannableStringBuilder getSubstringWithClickableItems(Context context, SpannableStringBuilder text,
                                                                        String pattern, String label, int position,
                                                                        CustomClickableSpan.OnClickListener listener) {
        if (text == null || pattern == null) {
            return text;
        }
        Matcher matcher = Pattern.compile(pattern).matcher(text.toString());
        int offset = 0;
        while (matcher.find()) {
            String value = matcher.group();
            String shown = label == null || label.isEmpty() ? value : label;
            int start = matcher.start() + offset;
            int end = matcher.end() + offset;
            text.replace(start, end, shown);
            text.setSpan(new CustomClickableSpan(context, position, value, listener), start, start + shown.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            offset += shown.length() - value.length();
        }
        return text;
    }
}
