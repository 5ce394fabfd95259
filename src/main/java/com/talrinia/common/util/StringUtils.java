package com.talrinia.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.talrinia.common.enums.ClassNameEnum;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.api6.CurrencyInfo;

import app.res.ColorRes;
import app.res.ResourceIds;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {
	/**
	 * Log tag for the failure messages of the resource lookups.
	 */
	private static final String TAG = StringUtils.class.getName();

	/**
	 * Null is tested first, so isEmpty never receives null.
	 */
	public static boolean isNullOrEmpty(CharSequence str) {
		return str == null || isEmpty(str);
	}

	/**
	 * The caller must pass non-null; length() on null throws NullPointerException.
	 */
	public static boolean isEmpty(CharSequence str) {
		return str.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence str) {
		return !isNullOrEmpty(str);
	}

	/**
	 * Checks if the string is null, equal to zero length characters or the string
	 * null.
	 */
	public static boolean isNullOrEmptyOrNULL(CharSequence str) {
		// Only the exact texts "null" and "NULL" count as empty, so "Null" is treated as a real
		// value.
		return str == null || isEmpty(str) || str.equals("null") || str.equals("NULL");
	}

	/**
	 * Checks that the string is not null, not of zero length and not the string
	 * null.
	 */
	public static boolean isNotEmptyOrNULL(CharSequence str) {
		return !isNullOrEmptyOrNULL(str);
	}

	/**
	 * Checks if Email Address is Valid
	 * 
	 * @param Email: Email Address on which validation is applied
	 * @return true if email is valid else false
	 */
	public static final boolean isValidEmail(CharSequence Email) {
		// A null email is never valid. Any other value must fully match Patterns.EMAIL_ADDRESS.
		if (Email == null)
			;
		else
			return Patterns.EMAIL_ADDRESS.matcher(Email).matches();

		return false;
	}

	/**
	 * Checks if Mobile Number is Valid
	 * 
	 * @param mobileNumber: contact number on which validation is applied
	 * @return true if mobile number is valid else false
	 */
	public static boolean isValidPhoneNumber(String mobileNumber) {
		// The pattern is recompiled on every call, and matches() needs the whole string to fit, so
		// a number with surrounding text fails. Null input throws.
		Pattern pattern = Pattern.compile(Patterns.PHONE.pattern());
		Matcher matcher = pattern.matcher(mobileNumber);
		return matcher.matches();
	}

	/**
	 * The caller's regex is compiled on every call; an invalid one throws PatternSyntaxException.
	 */
	public static boolean isValidPhoneNumber(String mobileNumber, String regex) {
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(mobileNumber);
		return matcher.matches();
	}

	/**
	 * Checks if Mobile Number is Valid
	 *
	 * @param mobileNumber: contact number on which validation is applied
	 * @return true if mobile number is valid else false
	 */
	public static boolean isValidPhoneNumberWholeNumber(String mobileNumber) {
		// Hyphens are removed before matching, so "050-123-4567" is checked as "0501234567".
		// Spaces and other separators stay and must be allowed by Configuration.PHONE_PATTERN.
		String mobile = mobileNumber.replaceAll("-", "");

		Pattern pattern = Pattern.compile(Configuration.PHONE_PATTERN);
		Matcher matcher = pattern.matcher(mobile);
		return matcher.matches();
	}

	public static String getStringFromId(Context context, Object id) {
		try {
			// The cast only unboxes an Integer. A Long, a String or null throws, is logged and
			// yields "".
			int ids = (int) id;
			return getStringFromId(context, ids);
		} catch (Exception e) {
			Logger.e(TAG, e.getMessage());
			return "";
		}
	}

	/**
	 * An unknown id (Resources.NotFoundException) or a null context is caught and turned into "",
	 * so callers never get null.
	 */
	public static String getStringFromId(Context context, int id) {
		try {
			// return the string from the R.java at runtime
			return context.getString(id);
		} catch (Exception e) {
			Logger.e(TAG, e.getMessage());
			return "";
		}
	}

	/**
	 * @param format  :format replaces in the given string from the R.java, use it
	 *                for composite string
	 */
	public static String getStringFromId(Context context, int id, String format) {
		// The value is the resource's only format argument, so the string should have a single
		// placeholder such as %1$s. A resource that needs more arguments throws here and yields
		// "".
		try {
			// return the string from the R.java at runtime and replace it with desired
			// format value
			return context.getString(id, format);
		} catch (Exception e) {
			Logger.e(TAG, e.getMessage());
			return "";
		}
	}

	/**
	 * Styles the given part of the text (link or phone click, color, bold, size,
	 * fonts) and sets the result on the text view.
	 */
	public static void setSpannableString(TextView context, String propertyTypesTextView, String normalString, int color,
			boolean style, String url, float fontSize, boolean drawLine, String phoneNumber, String firebaseClickEvent,
			int attachFontLeftSide, int attachFontRightSide) {
		// If either text is null or empty nothing is set and the TextView keeps its current text.
		if (isNotEmpty(propertyTypesTextView) && isNotEmpty(normalString)) {
			SpannableString spannablePropertyType = new SpannableString(propertyTypesTextView);

			// Only the first occurrence is styled. A missing normalString gives -1, so both
			// indices are reset to 0 and the spans tied to the match become zero-width.
			int indexOfPropertyType = spannablePropertyType.toString().indexOf(normalString);
			int indexEndPropertyType = indexOfPropertyType + normalString.length();
			if (indexOfPropertyType < 0 || indexEndPropertyType < 0) {
				indexOfPropertyType = 0;
				indexEndPropertyType = 0;
			}
			// url takes precedence over phoneNumber, so at most one clickable span is added.
			// Clicks on a ClickableSpan are only delivered once LinkMovementMethod is set on the
			// view.
			if (!TextUtils.isEmpty(url)) {
				ClickableSpan clickableSpan = new ClickableSpan() {
					@Override
					public void onClick(View view) {
						// The activity is found from the clicked view at click time, not when the
						// span is built; when none is found the click does nothing.
						android.app.Activity activity = Utils.getActivityFromView(view);
						try {
							// making this condition in case some app doesnt have advwebActivity in their
							// app
							if (activity == null)
								return;
							// If the named class cannot be loaded, the catch opens the URL with a
							// plain ACTION_VIEW intent instead.
							Class<?> c = Class.forName(ClassNameEnum.ADV_WEB_ACTIVITY.getClassName());

							Intent intent = new Intent(activity, c);
							intent.putExtra("url_to_load", url);
							intent.putExtra("title", normalString);
							intent.putExtra("firebase_event", firebaseClickEvent);
							activity.startActivity(intent);
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							activity.startActivity(i);

						}
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						// super applies the default link color and underline; the underline is
						// then switched off, so only the color marks the link.
						ds.setUnderlineText(false);
					}
				};
				spannablePropertyType.setSpan(clickableSpan, indexOfPropertyType, indexEndPropertyType,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				context.setMovementMethod(LinkMovementMethod.getInstance());
			} else if (!TextUtils.isEmpty(phoneNumber)) {
				ClickableSpan clickableSpan = new ClickableSpan() {
					@Override
					public void onClick(View view) {
						Utils.makePhoneCall(context.getContext(), phoneNumber);
					}
				};
				spannablePropertyType.setSpan(clickableSpan, indexOfPropertyType, indexEndPropertyType,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				context.setMovementMethod(LinkMovementMethod.getInstance());
			}
			// A color of 0 means "no color", so a fully transparent value cannot be applied this
			// way.
			if (color != 0)
				spannablePropertyType.setSpan(new ForegroundColorSpan(color), indexOfPropertyType, indexEndPropertyType,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			if (style)
				spannablePropertyType.setSpan(new StyleSpan(Typeface.BOLD), indexOfPropertyType, indexEndPropertyType,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			// fontSize multiplies the current size: 1.5f draws the match 50% larger. Zero or a
			// negative value skips it.
			if (fontSize > 0)
				spannablePropertyType.setSpan(new RelativeSizeSpan(fontSize), indexOfPropertyType, indexEndPropertyType,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			// This font covers the text from the end of the match to the end of the string, not
			// the match itself. With no match both indices are 0, so it covers the whole text. The
			// value is a font resource id, and 0 means none.
			if (attachFontLeftSide > 0) {
				Typeface font = ResourcesCompat.getFont(context.getContext(), attachFontLeftSide);
				CustomTypefaceSpan typeBold = new CustomTypefaceSpan("", font);
				spannablePropertyType.setSpan(typeBold, indexEndPropertyType, propertyTypesTextView.length(),
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			// This font covers the match itself. It is added after the left-side span.
			if (attachFontRightSide > 0) {
				Typeface fontLight = ResourcesCompat.getFont(context.getContext(), attachFontRightSide);
				CustomTypefaceSpan typeLight = new CustomTypefaceSpan("", fontLight);
				spannablePropertyType.setSpan(typeLight, indexOfPropertyType, indexEndPropertyType,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			if (context != null)
				context.setText(spannablePropertyType);
		}
	}

	/**
	 * This method is to set spannable style in string
	 *
	 * @param context  text view that shows the result
	 * @param string   full text
	 * @param endWith  part of the text replaced by the drawable
	 * @param drawable image shown in place of endWith
	 */
	public static void setSpannableImageStyle(TextView context, String string, String endWith, Drawable drawable,
			String phoneNumber, String phoneString, int color) {
		// An ImageSpan measures and draws with the drawable's bounds, so these must be set first;
		// the intrinsic size is used.
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		drawable.setBounds(0, 0, width, height);

		SpannableString spannableString = new SpannableString(string);

		// ALIGN_BASELINE rests the image on the text baseline. The image is drawn over the
		// characters of endWith, which stay in the string.
		ImageSpan image = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

		int start = spannableString.toString().indexOf(endWith);
		int end = start + endWith.length();
		// When endWith is missing the image span is zero-width at 0, so no image appears.
		if (start < 0 || end < 0) {
			start = 0;
			end = 0;
		}

		spannableString.setSpan(image, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// The phone link and its color are only added when a phone number is given. phoneString
		// marks the clickable text and must be non-null then.
		if (!TextUtils.isEmpty(phoneNumber)) {

			start = spannableString.toString().indexOf(phoneString);
			end = start + phoneString.length();
			if (start < 0) {
				start = 0;
			}

			ClickableSpan clickableSpan = new ClickableSpan() {
				@Override
				public void onClick(View view) {
					Utils.makePhoneCall(context.getContext(), phoneNumber);
				}
			};
			spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			context.setMovementMethod(LinkMovementMethod.getInstance());
			if (color != 0)
				spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		context.setText(spannableString);
	}

	/**
	 * This method is to set spannable Clickable style in string
	 *
	 * @param textView
	 * @param string
	 * @param part
	 * @param clickUrl
	 * @param clickPart
	 */
	public static void setSpannableStyle(final Activity activity, TextView textView, String string, final String part,
			final String clickUrl, final String clickPart) {
		// The search ignores case, but the end uses part's own length. part must occur in string,
		// because a -1 start makes setSpan throw.
		int start = string.toLowerCase().indexOf(part.toLowerCase());
		int end = start + part.length();

		SpannableString ss = new SpannableString(string);

		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View view) {
				// If the class cannot be loaded, the click only prints the stack trace and opens
				// nothing.
				try {
					Class<?> c = Class.forName(ClassNameEnum.ADV_WEB_ACTIVITY.getClassName());

					Intent intent = new Intent(activity, c);
					intent.putExtra("url_to_load", clickUrl);
					intent.putExtra("title", part);
					activity.startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// The link color is read from ColorRes.linkColor through the activity every time
				// the span is drawn.
				ds.setColor(activity.getResources().getColor(ColorRes.linkColor));
				ds.setUnderlineText(false);
			}
		};
		ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		textView.setText(ss);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Only a "." counts, so "1,5" and "12" give false, while "." alone gives true.
	 */
	public static boolean isDecimal(String str) {
		if (str.contains(".")) {
			return true;
		} else {
			return false;
		}
	}

	public static String getOrdinalNumber(int month) {
		// Indexed by the last digit: 1 gives "st", 2 "nd", 3 "rd", and every other digit "th".
		String[] suffix = { "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th" };
		String m;
		// Remainders 11 to 13 of 100 take "th", so 22 gives "nd" and 112 gives "th". Only the
		// suffix is returned, without the number.
		switch (month % 100) {
		case 11:
		case 12:
		case 13:
			m = "th";
			break;
		default:
			m = suffix[month % 10];
			break;
		}
		return m;
	}

	public static String areaUnitFormatting(String sourceString) {
		if (sourceString == null)
			return "";
		// For example "Sq. Ft." becomes "sqft". Dots and space characters are removed and the rest
		// is lower-cased; tabs are left in place.
		String finalAreaUnitValue = sourceString.replace(".", "");
		// removing spaces
		finalAreaUnitValue = finalAreaUnitValue.replace(" ", "");
		finalAreaUnitValue = finalAreaUnitValue.toLowerCase();
		return finalAreaUnitValue;
	}

	/**
	 * Parses str as a JSON object whose values are comma-separated category paths, and maps each
	 * key to a display string. On invalid JSON the map built so far is returned, often empty.
	 */
	public static HashMap<String, String> jsonToBreamcrumbMap(String str, boolean removeLastCategory, String text,
			boolean show1stLevelCategory, String language) {

		HashMap<String, String> breadCrumbMap = new HashMap<>();

		try {

			JSONObject json = new JSONObject(str);
			Iterator<?> keys = json.keys();

			while (keys.hasNext()) {

				String key = (String) keys.next();
				String breadCrumButton = "";

				String seperator = "";

				// language picks the joiner: the U+060C comma for the secondary language, ","
				// otherwise. A space always follows it.
				if (language.equals(LanguageEnum.SECONDARY_LANGUAGE.getValue())) {
					seperator = "\u060c";
				} else {
					seperator = ",";
				}

				breadCrumButton = json.getString(key);

				// When removeLastCategory is false the value is stored unchanged.
				if (removeLastCategory) {

					String[] cat = breadCrumButton.split(",");

					breadCrumButton = "";

					// Drops the last two parts and keeps the rest, so "A,B,C,D" becomes "A, B".
					// split(",") does not trim, so parts keep their own spaces.
					if (!show1stLevelCategory) {

						for (int a = 0; a < cat.length - 2; a++) {
							breadCrumButton += cat[a];

							if (a < cat.length - 3) {
								breadCrumButton += seperator + " ";
							}
						}

					} else {
						// Drops the first and last parts: for "A,B,C,D", b runs from 1 to 2 and
						// the result is "B, C". Only the first kept part loses its first space.
						// With two parts only the second is used, so "A,B" gives "B".
						if (cat.length > 2) {
							breadCrumButton = "";

							for (int b = 1; b < cat.length - (2 - 1); b++) {

								if (b == 1) {
									cat[b] = cat[b].replaceFirst(" ", "");
								}
								breadCrumButton += cat[b];

								if ((b) <= (cat.length - 3)) {

									breadCrumButton += seperator + " ";
								}

							}
						} else {
							breadCrumButton = cat[1];

							breadCrumButton = breadCrumButton.replaceFirst(" ", "");
							cat[1] = breadCrumButton;
						}

					}

					// && binds tighter than ||, so an empty result is replaced by text only when
					// show1stLevelCategory is false.
					if (breadCrumButton == null || breadCrumButton.isEmpty() && !show1stLevelCategory)
						breadCrumButton = text;

				}

				breadCrumbMap.put(key, breadCrumButton);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return breadCrumbMap;
	}

	/**
	 * @param nDecimalPlace number of value after decimal
	 */
	public static String formatNumberInLocale(final Double value, int nDecimalPlace) {
		// Zero or fewer places truncates through intValue, so 2.9 gives "2". Otherwise %.Nf
		// rounds, so 3.14159 with 2 gives "3.14".
		String formatedNumber = "";
		if (nDecimalPlace <= 0) {
			formatedNumber = formatNumberInLocale(value.intValue());
		} else {
			formatedNumber = String.format(Configuration.numberFormattingLocale, "%." + nDecimalPlace + "f",
					value);
		}
		return formatedNumber;
	}

	/**
	 * This method format an number in given locale
	 * return empty string if value is null
	 */
	public static String formatNumberInLocale(final Double value) {
		if (value == null) return "";
		// The number of places comes from Double.toString: 12.5 gives one place. 3.0 also gives
		// one place and prints "3.0", because toString keeps one zero.
		String[] values = value.toString().split("\\.");
		return formatNumberInLocale(value, values.length > 1 ? values[1].length() : 0);
	}

	/**
	 * This method format an number in given locale
	 */
	public static String formatNumberInLocale(final int value) {
		// %d adds no grouping, and the digits follow Configuration.numberFormattingLocale: 12345
		// gives "12345" where ASCII digits are used.
		return String.format(Configuration.numberFormattingLocale, "%d", value);
	}


	/**
	 * "hELLO World" becomes "Hello world": the first character is upper-cased, the rest
	 * lower-cased, then the result is trimmed. A leading space takes the upper-case slot, so " ab"
	 * becomes "ab" with no capital. Null or empty input is returned as is.
	 */
	public static String getFirstLetterCapital(String s) {
		if (StringUtils.isNotEmpty(s))
			return (s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase()).trim();
		else
			return s;
	}

	public static String toUpperCamelCase(String s) {
		// Splits on runs of non-word characters and underscores, capitalises each part and joins
		// the parts with spaces, so "for_sale-now" becomes "For Sale Now". A leading separator
		// gives an empty first part and so a leading space.
		String[] parts = s.split("[\\W_]+");
		StringBuilder camelCaseString = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];
			if (!part.isEmpty())
				part = Character.toUpperCase(part.charAt(0)) + part.substring(1).toLowerCase();
			camelCaseString.append(part);
			if (i < parts.length - 1)
				camelCaseString.append(" ");
		}
		return camelCaseString.toString();
	}

	public static String getUrlWithoutQueryParam(String url) {
		// Removes "?" and the query text but keeps a fragment: "a?x=1#f" becomes "a#f".
		Uri uri = Uri.parse(url);
		if (uri.getQuery() != null)
			url = url.replace("?" + uri.getQuery(), "");
		return url;
	}

	public static SpannableStringBuilder formatTitleForAds(String title, String localeTitle) {
		try {
			// The bold span starts at title.length(), so it covers the joining space and
			// localeTitle: ("Flat", "for rent") bolds " for rent". Any exception, such as from a
			// null title, is reported and null is returned.
			String detailedTitle = title + " " + localeTitle;
			SpannableStringBuilder spannable = new SpannableStringBuilder(detailedTitle);
			spannable.setSpan(
					new StyleSpan(Typeface.BOLD), // Span to add
					title.length(), // Start of the span (inclusive)
					detailedTitle.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // End of the span (exclusive)
			return spannable;
		} catch (Exception e) {
			Logger.logCrashlyticsException(e);
			return null;
		}
	}

	public static SpannableStringBuilder formatTitleForAdsForDPV(String title, String localeTitle) {
		try {
			// Same layout as formatTitleForAds, but the whole string is bold.
			String detailedTitle = title + " " + localeTitle;
			SpannableStringBuilder spannable = new SpannableStringBuilder(detailedTitle);
			spannable.setSpan(
					new StyleSpan(Typeface.BOLD), // Span to add
					0, // Start of the span (inclusive)
					detailedTitle.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // End of the span (exclusive)
			return spannable;
		} catch (Exception e) {
			Logger.logCrashlyticsException(e);
			return null;
		}
	}

	public static String getConcatenatedIds(String... strings) {
		// Null and blank entries are skipped and the rest are joined with "," and no spaces: ("1",
		// null, " ", "4") gives "1,4". Kept entries are not trimmed.
		if (strings == null) return "";

		StringBuilder ids = new StringBuilder();
		for (String id : strings) {

			if (id != null && id.trim().length() > 0) {
				if (ids.length() > 0) {
					ids.append(",");
				}
				ids.append(id);
			}
		}
		return ids.toString();
	}

	public static int purposeStrReferenceBySlug(String slug) {
		// Any slug other than for_sale's, including unknown ones, maps to to_rent. A null slug
		// throws.
		return slug.equals(PurposeEnum.for_sale.getSlug()) ?
				PurposeEnum.for_sale.getStringRef() : PurposeEnum.to_rent.getStringRef();
	}

	/**
	 * The narrowing cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. NaN gives 0, and
	 * values outside the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
	 */
	public static int toInt(double x) {
		return (int) x;
	}

	private static NumberFormat numberFormatter = null;

	public static double toDouble(String str, double defaultVal) {
		if (numberFormatter == null) {
			numberFormatter = NumberFormat.getInstance(Configuration.numberFormattingLocale);
		}
		try {
			// parse reads the longest leading number and ignores the rest, so "12abc" gives 12.0.
			// Unparseable or null input returns defaultVal. The locale's grouping marks are
			// accepted, so "1,234" gives 1234 where commas group digits.
			return numberFormatter.parse(str).doubleValue();
		} catch (Exception e) {
			return defaultVal;
		}
	}

	public static long toLong(String str, int defaultVal) {

		if (numberFormatter == null) {
			numberFormatter = NumberFormat.getInstance(Configuration.numberFormattingLocale);
		}
		try {
			return numberFormatter.parse(str).longValue();
		} catch (Exception e) {
			Logger.logException(e);
			return defaultVal;
		}
	}

	public static int toInt(String str, int defaultVal) {
		if (numberFormatter == null) {
			numberFormatter = NumberFormat.getInstance(Configuration.numberFormattingLocale);
		}
		try {
			// intValue truncates, so "3.7" gives 3.
			return numberFormatter.parse(str).intValue();
		} catch (Exception e) {
			return defaultVal;
		}
	}

	public static int toInt(Object value) {
		try {
			// Only a String holding a plain integer is parsed. "12.5", "1,000", an Integer object
			// and null all give 0.
			return Integer.parseInt((String) value);
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getStringSeparatedByComma(List<String> results) {
		List<String> list = Collections.synchronizedList(results);
		String seperatedString = "";
		// Each item gets a trailing comma and the last one is cut off: ["a","b"] gives "a,b," and
		// then "a,b". An empty list gives "".
		if (list != null && list.size() > 0) {
			Iterator<String> iterator = list.iterator();
			while (iterator.hasNext()) {
				String string = iterator.next();
				seperatedString += string.concat(",");
			}
			seperatedString = seperatedString.substring(0, seperatedString.lastIndexOf(","));
		}
		return seperatedString;
	}

	public static String removeLastCharacter(String s) {
		// Null and strings of length 0 or 1 are returned unchanged, so "a" stays "a" and "ab"
		// becomes "a".
		if (s != null && s.length() > 1) {
			s = s.substring(0, s.length() - 1);
		}
		return s;
	}

	public static String[] sortArrayLength(String[] strArray) {
		// Sorts in place by ascending length and returns the same array. Each pair is compared and
		// swapped, taking O(n²) steps, and strings of equal length may change order.
		for (int i = 0; i < strArray.length - 1; i++) {
			for (int j = i + 1; j < strArray.length; j++) {
				if (strArray[i].length() > strArray[j].length()) {
					String tmp = strArray[i];
					strArray[i] = strArray[j];
					strArray[j] = tmp;
				}
			}
		}
		return strArray;
	}

	public static String removeTrailingZero(double number) {
		// Keeps up to two decimals with no trailing zeros and no grouping: 2.50 gives "2.5" and
		// 3.0 gives "3". The default locale's decimal mark is used.
		DecimalFormat df = new DecimalFormat("###.##");
		String result = df.format(number);
		return result;
	}

	public static String formatFilterPropertyCount(int value) {
		// 999 gives "999"; 1000 and above all give "1000+".
		if (value >= 1000) {
			return "1000+";
		} else {
			return value + "";
		}
	}

	public static String formatDoubleToTwoDecimalPlace(double value) {

		// US symbols fix the decimal mark as "." whatever the device locale. Up to two decimals
		// are kept with no trailing zeros, so 1.50 gives "1.5".
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
		DecimalFormat decFormat = new DecimalFormat("#.##", otherSymbols);

		return decFormat.format(value);
	}

	public static String formatNumberToDecimals(Context context, Number amount, int decimalCount, Locale currentLocale) {
		// Index 0 is the empty suffix; each pass of the loop below moves one place along this
		// array.
		String[] suffixes = new String[] { "", context.getString(ResourceIds.thousandSuffix),
				context.getString(ResourceIds.millionSuffix), context.getString(ResourceIds.billionSuffix),
				context.getString(ResourceIds.trillionSuffix) };
		double aNumber = amount.doubleValue();
		int selectedSuffix = 0;
		// Divides by 1000 until the value is under 1000 or the trillion suffix is reached:
		// 2,345,678 becomes 2345.678, then 2.345678 with suffix index 2. Values below 1000,
		// negatives included, get no suffix.
		while (aNumber >= 1000 && selectedSuffix < suffixes.length - 1) {
			aNumber /= 1000;
			selectedSuffix++;
		}

		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(currentLocale);
		DecimalFormat decFormat = new DecimalFormat("#,##0.##", otherSymbols);
		decFormat.setMaximumFractionDigits(decimalCount);
		// DOWN truncates instead of rounding: with decimalCount 1, 2.345678 gives "2.3", plus the
		// million suffix. Grouping only appears when the trillion value is itself 1000 or more.
		decFormat.setRoundingMode(RoundingMode.DOWN);
		return decFormat.format(aNumber) + suffixes[selectedSuffix];
	}

	/**
	 * Formats the amount with a thousand, million, billion or trillion suffix
	 * 
	 * @param num
	 *            Number to be formatted
	 * @param digits
	 *            Number of trailing decimal places to be shown
	 */
	public static String formatNumberToMillionBillion(Context context, Number num, int digits, Locale currentLocale) {
		// 10^digits sets how many places calculateFraction keeps, and the chain below picks the
		// largest unit the number reaches.
		long divisor = (long) Math.pow(10, digits);
		String unit = "";
		double result = 0d;
		if (num.doubleValue() >= 1000000000000L) {

			result = calculateFraction(num, 1000000000000L, divisor);
			unit = context.getString(ResourceIds.trillionSuffix);

		} else if (num.doubleValue() >= 1000000000) {

			result = calculateFraction(num, 1000000000, divisor);
			unit = context.getString(ResourceIds.billionSuffix);

		} else if (num.doubleValue() >= 1000000) {

			result = calculateFraction(num, 1000000, divisor);
			unit = context.getString(ResourceIds.millionSuffix);

		} else if (num.doubleValue() >= 1000) {

			result = calculateFraction(num, 1000, divisor);
			unit = context.getString(ResourceIds.thousandSuffix);

		} else {
			result = num.doubleValue();
		}

		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(currentLocale);
		// "0.#" prints at most one decimal, so extra places are rounded again here: 3,456 with
		// digits 2 gives 3.46 from calculateFraction, then "3.5" plus the thousand suffix.
		DecimalFormat decFormat = new DecimalFormat("0.#", otherSymbols);
		return decFormat.format(result) + unit;
	}

	private static double calculateFraction(Number num, long div, long divisor) {
		// Math.round rounds the scaled value half up: 3456 / 1000 is 3.456, times 100 is 345.6,
		// which rounds to 346 and gives 3.46.
		return (double) Math.round(((double) num.doubleValue() / (double) div) * divisor) / divisor;
	}

	public static String numberToText(long number, Context context) {
		// Zero gives "" rather than "0". Other values are split into four three-digit groups, each
		// printed as digits with its label.
		if (number == 0)
			return "";
		Long.toString(number);
		// pad to 12 digits so the number splits into groups of three
		String snumber = new DecimalFormat("000000000000").format(number);
		// For example 1,234,567 is padded to "000001234567", giving billions 0, millions 1,
		// thousands 234 and hundreds 567.
		int billions = Integer.parseInt(snumber.substring(0, 3));
		int millions = Integer.parseInt(snumber.substring(3, 6));
		int thousands = Integer.parseInt(snumber.substring(6, 9));
		int hundreds = Integer.parseInt(snumber.substring(9, 12));

		// The remainder tests decide whether a group's text starts or ends with a space. The final
		// replaceAll removes the leading space and collapses doubled ones, so 1,234,567 gives "1 M
		// 234 K 567" and 1,500,000 gives "1 M 500 K", where M and K stand for the label strings.
		String tradBillions;
		if (billions == 0) {
			tradBillions = "";
		} else if (number % 1000000000L == 0) {
			tradBillions = " " + billions + " " + context.getString(ResourceIds.billionLabel);
		} else {
			tradBillions = billions + " " + context.getString(ResourceIds.billionLabel) + " ";
		}

		String tradMillions;
		if (millions == 0) {
			tradMillions = "";
		} else if (number % 1000L == 0) {
			tradMillions = " " + millions + " " + context.getString(ResourceIds.millionLabel);
		} else {
			tradMillions = millions + " " + context.getString(ResourceIds.millionLabel) + " ";
		}

		String tradThousands;
		if (thousands == 0) {
			tradThousands = "";
		} else if (number % 1000L == 0) {
			tradThousands = " " + thousands + " " + context.getString(ResourceIds.thousandLabel);
		} else {
			tradThousands = thousands + " " + context.getString(ResourceIds.thousandLabel) + " ";
		}

		String result = tradBillions + tradMillions + tradThousands + convertLessThanOneThousand(hundreds, context);
		// remove leading and repeated spaces
		return result.replaceAll("^\\s+", "").replaceAll("\\b\\s{2,}\\b", " ");
	}

	private static String convertLessThanOneThousand(int number, Context context) {
		// The group is returned as plain digits, or "" for 0, so 7 gives "7".
		if (number == 0)
			return "";
		return "" + number;
	}

	public static String getDecimalString(String str) {
		// Uses two decimals.
		return getDecimalString(str, 2);
	}

	public static String getDecimalString(String str, int decimals) {
		try {

			// Only one kind of separator is removed: commas if there are any, otherwise U+060C
			// followed by a space.
			if (str.contains(",")) {
				str = str.replaceAll(",", "");
			} else if (str.contains("\u060c ")) {
				str = str.replaceAll("\u060c ", "");
			}

			// remove .00
			Double amount = Double.parseDouble(str);
			// The pattern is "##.##" for two decimals or "##" for none, using the locale's symbols
			// and no grouping: "1,234.567" gives 1234.567 and then "1234.57". Unparseable or null
			// input reaches the catch and returns the trimmed input or "".
			DecimalFormat amountFormater = (DecimalFormat) NumberFormat.getInstance(Configuration.numberFormattingLocale);
			String format = "##" + (decimals == 0 ? "" : ".");
			for (int i = 0; i < decimals; i++) {
				format = format.concat("#");
			}
			amountFormater.applyPattern(format);
			return amountFormater.format(amount).trim();
		} catch (Exception e) {
			return str != null ? str.trim() : "";

		}
	}

	public static String getDelimeterString(String str) {
		try {
			if (str.contains(",")) {
				str = str.replaceAll(",", "");
			} else if (str.contains("\u060c ")) {
				str = str.replaceAll("\u060c ", "");
			}
			Double amount = toDouble(str, -1);
			if (amount == -1)
				return str != null ? str.trim() : "";
			return getFormatedString(false, amount);
		} catch (Exception e) {
			return str != null ? str.trim() : "";

		}
	}

	public static String getDelimeterString(String str, CurrencyInfo currencyInfo) {
		// currencyInfo must be non-null; its bank code becomes the prefix.
		return getDelimeterString(str, currencyInfo.getBankCode());
	}

	public static String getDelimeterString(String str, String bankCode) {
		// The code is joined with a space, so ("1000", "ABC") gives "ABC 1,000". A null or empty
		// code gives the number alone.
		if (bankCode != null && bankCode.length() > 0) {
			return bankCode + " " + getDelimeterString(str);
		} else {
			return getDelimeterString(str);
		}
	}

	public static String getUnDelimeterString(String str) {
		try {

			// A null input throws inside the try, and the catch returns it as null.
			if (str.contains(",")) {
				str = str.replaceAll(",", "");
			} else if (str.contains("\u060c ")) {
				str = str.replaceAll("\u060c ", "");
			}
			return str;

		} catch (Exception e) {
			return str;
		}
	}

	/**
	 * Method to create comma separated number string.
	 */
	public static String getFormatedString(boolean noFractionDigit, double amount) {
		// Zero returns "0" at once and skips the pattern. Other values are grouped in threes with
		// the locale's symbols, and the fraction is rounded half-even to two places or dropped:
		// 1234567.891 gives "1,234,567.89", or "1,234,568" with noFractionDigit.
		String amountString = "";
		// check if amount is 0
		if (amount != 0) {
			// format amount
			DecimalFormat amountFormater = (DecimalFormat) NumberFormat.getInstance(Configuration.numberFormattingLocale);
			// check if fraction digit is required
			if (noFractionDigit) {
				amountFormater.applyPattern("#,###,###,###");
			} else {
				amountFormater.applyPattern("#,###,###,###.##");
			}
			// format amount
			amountString = amountFormater.format(amount);
		} else { // amount is 0
			amountString = "0";
		}
		return amountString;

	}

	/**
	 * Strips spaces from typed or pasted text. Returning null keeps the insert as it is; otherwise
	 * the insert without " " characters replaces it, as a plain String, so any spans in it are
	 * lost.
	 */
	public static final InputFilter[] emailInputFilter = new InputFilter[] { new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			for (int i = start; i < end; i++) {
				if (Character.isWhitespace(source.charAt(i))) {
					String blockCharacterSet = " ";

					return source.toString().replace(blockCharacterSet, "");
				}
			}
			return null;
		}
	} };

	/**
	 * Visits every match and, within each, every non-null group in order, so the result is the
	 * last non-null group of the last match. "-1" is returned when nothing matches. For example
	 * "-(\\d+)" on "flat-12-345" gives "345"; a pattern with no groups always gives "-1".
	 */
	public static String getTrackIdFromSlug(String slug, String pattern) {
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(slug);
		String trackingId = "-1";
		while (m.find()) {
			for (int i = 1; i <= m.groupCount(); i++) {

				if (m.group(i) != null) {
					trackingId = m.group(i);
				}
			}
		}
		return trackingId;
	}

	/**
	 * Shortens a comma-separated list and appends "..., +N", where N is linesCount minus the parts
	 * left; linesCount 1 just appends "...". For ("a, bb, ccc", 5): 3 parts is fewer than 5, so
	 * five characters are cut to give "a, bb". The last part " bb" is under 5 characters and is
	 * dropped, leaving "a..., +4".
	 */
	public static String getEllipsizedText(String text, int linesCount, Locale locale) {
		if (linesCount == 1)
			return text.concat("...");
		String newText = removeTrailingSpacesAndComma(text);
		if (newText.split(",").length < linesCount) {

			String shortText = removeTrailingSpacesAndComma(
					newText.substring(0, newText.length() - 5 + (text.length() - newText.length())));
			String lastPart = shortText.split(",")[shortText.split(",").length - 1];
			if (lastPart.length() < 5)
				shortText = removeTrailingSpacesAndComma(shortText.substring(0, shortText.length() - lastPart.length()));

			return shortText.concat(String.format(locale, "..., +%s", (linesCount - shortText.split(",").length)));
		}

		// With at least linesCount parts, a last part over 7 characters loses two characters and
		// gets "..." with no count. Otherwise the last part is removed; if that saved fewer than
		// five characters, the text is cut again by the same amount and a short final part is
		// dropped.
		String lastPart = newText.split(",")[newText.split(",").length - 1];
		if (lastPart.length() > 7)
			return newText.substring(0, newText.length() - 2).concat("...");

		String shortText = removeTrailingSpacesAndComma(newText.substring(0, newText.length() - lastPart.length()));
		if (text.length() - shortText.length() < 5) {
			shortText = shortText.substring(0, shortText.length() - (text.length() - shortText.length()));
			String shortLastPart = shortText.split(",")[shortText.split(",").length - 1];
			if (shortLastPart.length() < 5)
				shortText = removeTrailingSpacesAndComma(
						shortText.substring(0, shortText.length() - shortLastPart.length()));
		}

		return shortText.concat(String.format(locale, "..., +%s", (linesCount - shortText.split(",").length)));
	}

	private static String removeTrailingSpacesAndComma(String text) {
		// Trims, removes one trailing comma and trims again, so "a, b , " gives "a, b".
		text = text.trim();
		if (text.endsWith(","))
			text = text.substring(0, text.length() - 1);
		text = text.trim();
		return text;
	}

	public static String removeTrailingCharacter(String value, String removeCharacters) {
		// removeCharacters is a regular expression, so one leading and one trailing match are
		// removed: (",a,b,", ",") gives "a,b". Metacharacters such as "." keep their regex
		// meaning.
		String newValue = value.replaceAll("^(" + removeCharacters + ")", "");
		newValue = newValue.replaceAll("(" + removeCharacters + ")$", "");
		return newValue;
	}

	public static String resolveExponential(double number) {
		// Prints a double without an exponent by going through toString, so 1.0E7 gives
		// "10000000".
		return toString(number);
	}

	public static String toString(Object value) {
		if (value != null) {
			String result;
			if (value instanceof Double) {
				// NumberFormat's default keeps at most three fraction digits and adds grouping,
				// which the replace then removes: 12345.6789 gives "12,345.679" and then
				// "12345.679" where commas group digits. Non-Double values use their own toString,
				// and null returns null.
				result = NumberFormat.getInstance(Configuration.numberFormattingLocale).format(value);
				if (result != null) {
					result = result.replace(",", "");
				}
			} else {
				result = value.toString();
			}
			return result;
		}
		return null;
	}
}
