/*
 * Shows a guided prompt that spotlights one view, built with the MaterialTapTargetPrompt library,
 * from either an Activity or a Fragment. Each showGuideView call checks a resource flag and builds
 * a title and a detail text whose tail after the last period is bold and red. It picks focal and
 * background shapes and posts the prompt after a delay. When the prompt reaches certain states,
 * the code records the wizard as shown in the view model and tells the listener which view to
 * spotlight next. The shape, colour, context and last-tag fields are shared by both overloads,
 * overwritten by each call and read later by the posted runnable.
 */
package com.talrinia.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.interfaces.FirstRunWizardListener;

import java.util.List;

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptFocal;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;
import app.res.BooleanIds;
import app.res.ColorRes;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;

public class FirstRunWizardController {
    /**
     * Shape codes for both shapeOfFocus and shapeofPromptBackground; any other value assigns
     * nothing, so the focal or background from an earlier call (or null on the first call) stays
     * in place.
     */
    public static final int SHAPE_RECTANGLE = 1;
    public static final int SHAPE_CIRCLE = 2;

    private PromptFocal promptFocal;
    private PromptBackground promptBackground;
    private int backgroundColor;
    /**
     * Tag last passed to onFocusPressed. Each call resets it to an empty string, so an empty
     * nextViewToShow matches it and is never announced, while a null one is announced once.
     */
    private String lastViewTag = "";
    /**
     * Set by the latest call: the application context in the Activity overload, the fragment's
     * context in the Fragment overload. The posted runnable reads it for the fonts.
     */
    private Context context;

    /**
     * message must hold at least two strings: index 0 is the title, index 1 the detail. Nothing is
     * shown when the view is null or not VISIBLE, or when the showFirstRunWizard boolean resource
     * is false. delay is in milliseconds.
     */
    public void showGuideView(final BaseViewModel appBaseViewModel, Activity activity, final View viewToFocusOn, final List<String> message, int shapeOfFocus, int shapeofPromptBackground
            , final FirstRunWizardListener callbackListener, final String nextViewToShow, final String firstRunWizardOf, int delay) {
        if (viewToFocusOn != null) {
            if (!activity.getApplicationContext().getResources().getBoolean(BooleanIds.showFirstRunWizard)
                    || viewToFocusOn.getVisibility() != View.VISIBLE) return;
            context = activity.getApplicationContext();
            // These colours are final locals captured by the runnable, unlike backgroundColor,
            // which is a field and is read only when the runnable runs.
            final int defaultBackgroundColor = context.getResources().getColor(ColorRes.transparent);
            final int transparentprimary_95opacity = context.getResources().getColor(ColorRes.transparentprimary_95opacity);
            final int white = context.getResources().getColor(ColorRes.white);
            final String title = message.get(0);
            final String detail = message.get(1);

            StyleSpan b = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.red));

            SpannableStringBuilder sb = new SpannableStringBuilder(message.get(1));
            // The span starts just after the last period. For the detail "Tap here. Try it" the
            // period is at index 8, so bold red covers indexes 9 to 16, " Try it". With no period,
            // lastIndexOf gives -1 and the whole detail is styled; a trailing period gives an
            // empty span.
            sb.setSpan(b, detail.lastIndexOf(".") + 1, detail.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sb.setSpan(fcsRed, detail.lastIndexOf(".") + 1, detail.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


            if (shapeOfFocus == SHAPE_CIRCLE) {
                promptFocal = new CirclePromptFocal();
            } else if (shapeOfFocus == SHAPE_RECTANGLE) {
                promptFocal = new RectanglePromptFocal();
            }

            // The circle background uses the transparentprimary_95opacity colour directly. The
            // rectangle one is PromptScreenBackground, which paints its own full-screen layer, so
            // the library's background colour is set to transparent.
            if (shapeofPromptBackground == SHAPE_CIRCLE) {
                promptBackground = new CirclePromptBackground();
                backgroundColor = transparentprimary_95opacity;
            } else if (shapeofPromptBackground == SHAPE_RECTANGLE) {
                promptBackground = new PromptScreenBackground(context.getResources());
                backgroundColor = defaultBackgroundColor;
            }

            // Clearing the tag lets this prompt announce nextViewToShow even when the previous
            // prompt announced the same tag.
            lastViewTag = "";

            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. When the delay ends, the builder reads promptFocal, promptBackground,
            // backgroundColor and context as they are then, so a second call inside the delay
            // changes the first prompt.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // autoDismiss and autoFinish let the prompt close itself in response to taps.
                    // Each close reports state changes to the listener below.
                    new MaterialTapTargetPrompt.Builder(activity)
                            .setTarget(viewToFocusOn)
                            .setPromptFocal(promptFocal)
                            .setPromptBackground(promptBackground)
                            .setPrimaryText(title)
                            .setSecondaryText(sb)
                            .setPrimaryTextColour(white)
                            .setSecondaryTextColour(white)
                            .setPrimaryTextTypeface(FontUtils.getLatoBoldFont(context))
                            .setSecondaryTextTypeface(FontUtils.getLatoFont(context))
                            .setFocalColour(defaultBackgroundColor)
                            .setBackgroundColour(backgroundColor)
                            .setAutoDismiss(true)
                            .setAutoFinish(true)
                            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                @Override
                                public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                                    // 3, 6 and 10 are library state codes. A single prompt can
                                    // pass through more than one of them, so the lastViewTag check
                                    // keeps the listener from hearing the same tag twice.
                                    if (state == 3 || state == 6 || state == 10) {
                                        // Without a listener nothing happens here, not even
                                        // recording the wizard as shown in the view model.
                                        if (callbackListener != null) {
                                            if (firstRunWizardOf != null)
                                                appBaseViewModel.setFirstRunWizardShown(firstRunWizardOf, true);
                                            // The comparison ignores case, and a null
                                            // nextViewToShow is announced once as well.
                                            if (lastViewTag == null ? nextViewToShow != null : !lastViewTag.equalsIgnoreCase(nextViewToShow)) {
                                                callbackListener.onFocusPressed(nextViewToShow);
                                                // From now on the tag equals nextViewToShow, so
                                                // later matching states of this prompt skip the
                                                // call.
                                                lastViewTag = nextViewToShow;

                                            }
                                        }
                                    }
                                }
                            }).show();
                }

            }, delay);
        }
    }

    /**
     * Same flow as the Activity overload, with two differences: the view's visibility is not
     * checked, and the fragment's own context is used instead of the application context.
     * fragment.getContext() must be non-null, so the fragment must be attached.
     */
    public void showGuideView(final BaseViewModel appBaseViewModel, Fragment fragment, final View viewToFocusOn, final List<String> message, int shapeOfFocus, int shapeofPromptBackground
            , final FirstRunWizardListener callbackListener, final String nextViewToShow, final String firstRunWizardOf, int delay) {

        if (viewToFocusOn != null) {
            if (!fragment.getContext().getResources().getBoolean(BooleanIds.showFirstRunWizard))
                return;
            context = fragment.getContext();
            final int defaultBackgroundColor = context.getResources().getColor(ColorRes.transparent);
            final int transparentprimary_95opacity = context.getResources().getColor(ColorRes.transparentprimary_95opacity);
            final int white = context.getResources().getColor(ColorRes.white);
            final String title = message.get(0);
            final String detail = message.get(1);

            StyleSpan b = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.red));

            // Same styling rule as the Activity overload: the text after the last period of
            // message index 1 is bold and red.
            SpannableStringBuilder sb = new SpannableStringBuilder(message.get(1));
            sb.setSpan(b, detail.lastIndexOf(".") + 1, detail.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sb.setSpan(fcsRed, detail.lastIndexOf(".") + 1, detail.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


            if (shapeOfFocus == SHAPE_CIRCLE) {
                promptFocal = new CirclePromptFocal();
            } else if (shapeOfFocus == SHAPE_RECTANGLE) {
                promptFocal = new RectanglePromptFocal();
            }

            if (shapeofPromptBackground == SHAPE_CIRCLE) {
                promptBackground = new CirclePromptBackground();
                backgroundColor = transparentprimary_95opacity;
            } else if (shapeofPromptBackground == SHAPE_RECTANGLE) {
                promptBackground = new PromptScreenBackground(context.getResources());
                backgroundColor = defaultBackgroundColor;
            }

            // Reset for the same reason as in the Activity overload: this prompt may announce the
            // tag the previous prompt already announced.
            lastViewTag = "";

            // The runnable reads the shared shape, colour and context fields after delay
            // milliseconds, not their values at the time of this call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new MaterialTapTargetPrompt.Builder(fragment)
                            .setTarget(viewToFocusOn)
                            .setPromptFocal(promptFocal)
                            .setPromptBackground(promptBackground)
                            .setPrimaryText(title)
                            .setSecondaryText(sb)
                            .setPrimaryTextColour(white)
                            .setSecondaryTextColour(white)
                            .setPrimaryTextTypeface(FontUtils.getLatoBoldFont(context))
                            .setSecondaryTextTypeface(FontUtils.getLatoFont(context))
                            .setFocalColour(defaultBackgroundColor)
                            .setBackgroundColour(backgroundColor)
                            .setAutoDismiss(true)
                            .setAutoFinish(true)
                            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                @Override
                                public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                                    if (state == 3 || state == 6 || state == 10) {
                                        if (callbackListener != null) {
                                            if (firstRunWizardOf != null)
                                                appBaseViewModel.setFirstRunWizardShown(firstRunWizardOf, true);
                                            // The check ignores case, so "Next" and "next" count
                                            // as the same tag.
                                            if (lastViewTag == null ? nextViewToShow != null : !lastViewTag.equalsIgnoreCase(nextViewToShow)) {
                                                callbackListener.onFocusPressed(nextViewToShow);
                                                lastViewTag = nextViewToShow;
                                            }
                                        }
                                    }
                                }
                            }).show();
                }

            }, delay);
        }
    }

    /**
     * Rectangle background that first fills a display-sized area with the
     * transparentprimary_95opacity colour and then lets the library draw its rectangle on top.
     */
    private class PromptScreenBackground extends RectanglePromptBackground {
        private RectF dimBounds = new RectF();
        private Paint dimPaint = new Paint();

        public PromptScreenBackground(Resources resources) {
            dimPaint.setColor(resources.getColor(ColorRes.transparentprimary_95opacity));
        }

        @Override
        public void prepare(PromptOptions target, boolean animate, Rect bounds) {
            super.prepare(target, animate, bounds);
            // The dim area is sized from the system display metrics rather than from bounds, so it
            // does not follow the prompt's own bounds.
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            dimBounds.set(0, 0, metrics.widthPixels, metrics.heightPixels);
        }

        @Override
        public void update(PromptOptions target, float revealModifier, float alphaModifier) {
            super.update(target, revealModifier, alphaModifier);
        }

        @Override
        public void draw(Canvas canvas) {
            // The dim layer must be painted before super.draw; in the other order it would cover
            // the library's rectangle.
            canvas.drawRect(dimBounds, dimPaint);
            Resources.getSystem().getDisplayMetrics();
            super.draw(canvas);
        }
    }
}
