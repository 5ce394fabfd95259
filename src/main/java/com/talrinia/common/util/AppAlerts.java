package com.talrinia.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.android.material.snackbar.Snackbar;
import com.talrinia.common.R;
import com.talrinia.common.interfaces.OnMessageDismissed;
import com.talrinia.common.ui.dialog.ConfirmationDialog;

/**
 * Snackbars, toasts and dialogs. A message for the top of the screen (Gravity.TOP) is shown as a
 * TSnackbar, any other as a material Snackbar; the methods that return the bar return whichever
 * of the two was shown, so callers check its type before dismissing it.
 */
public class AppAlerts {

    /**
     * Result of the unauthorized dialog: clickedOK is true when the user chose to sign in.
     */
    public interface UnauthorizedDialogListener {
        void onDialogClosed(boolean clickedOK);
    }

    private static boolean isTop(int gravity) {
        return (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
    }

    private static int color(Context context, int colorRes) {
        try {
            return ContextCompat.getColor(context, colorRes);
        } catch (Exception e) {
            // A color value rather than a resource id was passed.
            return colorRes;
        }
    }

    /**
     * Shows a bar with the message and an optional action; the bar's background takes
     * backgroundColorRes and the action text actionColorRes, when not 0. The listeners are told
     * when the bar goes away.
     */
    private static Object show(View view, Context context, String message, int backgroundColorRes, int gravity,
                               String actionLabel, int actionColorRes, View.OnClickListener actionListener,
                               int duration, OnMessageDismissed... listeners) {
        if (view == null || context == null) {
            return null;
        }
        String text = message == null ? "" : message;
        if (isTop(gravity)) {
            TSnackbar snackbar = TSnackbar.make(view, text, duration);
            if (backgroundColorRes != 0) {
                snackbar.getView().setBackgroundColor(color(context, backgroundColorRes));
            }
            if (actionLabel != null && !actionLabel.isEmpty()) {
                snackbar.setAction(actionLabel, actionListener != null ? actionListener : v -> snackbar.dismiss());
                if (actionColorRes != 0) {
                    snackbar.setActionTextColor(color(context, actionColorRes));
                }
            }
            snackbar.show();
            notifyLater(view, listeners);
            return snackbar;
        }
        Snackbar snackbar = Snackbar.make(view, text, duration);
        if (backgroundColorRes != 0) {
            snackbar.getView().setBackgroundColor(color(context, backgroundColorRes));
        }
        if (actionLabel != null && !actionLabel.isEmpty()) {
            snackbar.setAction(actionLabel, actionListener != null ? actionListener : v -> snackbar.dismiss());
            if (actionColorRes != 0) {
                snackbar.setActionTextColor(color(context, actionColorRes));
            }
        }
        if (listeners != null && listeners.length > 0) {
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    for (OnMessageDismissed listener : listeners) {
                        if (listener != null) {
                            listener.onMessageDismissed();
                        }
                    }
                }
            });
        }
        snackbar.show();
        return snackbar;
    }

    private static void notifyLater(View view, OnMessageDismissed... listeners) {
        if (listeners == null || listeners.length == 0) {
            return;
        }
        view.postDelayed(() -> {
            for (OnMessageDismissed listener : listeners) {
                if (listener != null) {
                    listener.onMessageDismissed();
                }
            }
        }, 2750);
    }

    public static Object showSnack(View view, Context context, String message) {
        return show(view, context, message, 0, Gravity.BOTTOM, null, 0, null, Snackbar.LENGTH_LONG);
    }

    /**
     * A bottom bar with a dismiss-style action that closes it.
     */
    public static Object showSnack(View view, Context context, String message, String actionLabel,
                                   int backgroundColorRes, int actionColorRes) {
        return show(view, context, message, backgroundColorRes, Gravity.BOTTOM, actionLabel, actionColorRes, null,
                Snackbar.LENGTH_LONG);
    }

    public static Object showSnackBar(View view, Context context, String message, int backgroundColorRes, int gravity,
                                      String actionLabel, int actionColorRes, View.OnClickListener actionListener,
                                      OnMessageDismissed[] listeners) {
        return show(view, context, message, backgroundColorRes, gravity, actionLabel, actionColorRes, actionListener,
                Snackbar.LENGTH_LONG, listeners);
    }

    public static Object showSnackBar(Context context, View view, String message, String actionLabel) {
        return show(view, context, message, 0, Gravity.BOTTOM, actionLabel, 0, null, Snackbar.LENGTH_LONG);
    }

    public static Object showSnackBarWithoutAction(View view, Context context, String message, int backgroundColorRes,
                                                   int gravity, OnMessageDismissed... listeners) {
        return show(view, context, message, backgroundColorRes, gravity, null, 0, null, Snackbar.LENGTH_LONG,
                listeners);
    }

    /**
     * Same as the five-argument form, moved margin pixels away from the edge it is shown at.
     */
    public static Object showSnackBarWithoutAction(View view, Context context, String message, int backgroundColorRes,
                                                   int gravity, int margin) {
        Object snackbar = showSnackBarWithoutAction(view, context, message, backgroundColorRes, gravity);
        View barView = snackbar instanceof Snackbar ? ((Snackbar) snackbar).getView()
                : snackbar instanceof TSnackbar ? ((TSnackbar) snackbar).getView() : null;
        if (barView != null && margin != 0) {
            barView.setTranslationY(isTop(gravity) ? margin : -margin);
        }
        return snackbar;
    }

    public static Object showDefaultSnackBar(View view, String message) {
        return view == null ? null : showSnack(view, view.getContext(), message);
    }

    /**
     * A short bottom bar with rounded corners.
     */
    public static Object makeRoundCornerSnackBar(Context context, View view, String message) {
        Object snackbar = show(view, context, message, 0, Gravity.BOTTOM, null, 0, null, Snackbar.LENGTH_SHORT);
        if (snackbar instanceof Snackbar) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFF323232);
            background.setCornerRadius(DisplayUtils.convertDpToPixel(8, context));
            ((Snackbar) snackbar).getView().setBackground(background);
        }
        return snackbar;
    }

    /**
     * A bar at the given gravity, kept on screen (steady) or shown for long, with an action.
     */
    public static Object showBottomSnackBar(View view, Context context, boolean steady, String message,
                                            String actionLabel, int gravity, View anchor,
                                            View.OnClickListener actionListener) {
        Object snackbar = show(view, context, message, 0, gravity, actionLabel, 0, actionListener,
                steady ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        if (snackbar instanceof Snackbar && anchor != null) {
            ((Snackbar) snackbar).setAnchorView(anchor);
        }
        return snackbar;
    }

    /**
     * Like showBottomSnackBar, with an error icon before the message and the given background.
     */
    public static Object showErrorBottomSnackBar(View view, Context context, boolean steady, String message,
                                                 String actionLabel, int gravity, View anchor, int iconRes,
                                                 int backgroundRes, View.OnClickListener actionListener) {
        Object snackbar = showBottomSnackBar(view, context, steady, message, actionLabel, gravity, anchor, actionListener);
        View barView = snackbar instanceof Snackbar ? ((Snackbar) snackbar).getView()
                : snackbar instanceof TSnackbar ? ((TSnackbar) snackbar).getView() : null;
        if (barView != null) {
            if (backgroundRes != 0) {
                barView.setBackgroundResource(backgroundRes);
            }
            TextView textView = barView.findViewById(com.google.android.material.R.id.snackbar_text);
            if (textView != null && iconRes != 0) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
            }
        }
        return snackbar;
    }

    /**
     * A favourites message with an action (undo or view favourites), above the anchor view.
     */
    public static Object showFavoritesSnackBar(View view, Context context, String message, String actionLabel,
                                               int gravity, View anchor, View.OnClickListener actionListener) {
        Object snackbar = show(view, context, message, 0, gravity, actionLabel, 0, actionListener, Snackbar.LENGTH_LONG);
        if (snackbar instanceof Snackbar && anchor != null) {
            ((Snackbar) snackbar).setAnchorView(anchor);
        }
        return snackbar;
    }

    /**
     * No-internet bar kept on screen with a retry action; messageRes is the message's string
     * resource, or 0 for the default message.
     */
    public static Object showInternetErrorSnack(View view, Context context, View.OnClickListener retryListener,
                                                int messageRes) {
        if (context == null) {
            return null;
        }
        String message = context.getString(messageRes != 0 && isString(context, messageRes) ? messageRes
                : R.string.no_internet_connection_found);
        return show(view, context, message, 0, Gravity.BOTTOM, context.getString(R.string.retry), 0, retryListener,
                Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * No-internet bar at the given gravity with a retry action.
     */
    public static Object showInternetErrorSnack(View view, Context context, View.OnClickListener retryListener,
                                                int gravity, int anchorViewId) {
        if (context == null) {
            return null;
        }
        Object snackbar = show(view, context, context.getString(R.string.no_internet_connection_found), 0, gravity,
                context.getString(R.string.retry), 0, retryListener, Snackbar.LENGTH_INDEFINITE);
        if (snackbar instanceof Snackbar && anchorViewId != 0) {
            ((Snackbar) snackbar).setAnchorView(anchorViewId);
        }
        return snackbar;
    }

    /**
     * An error bar with a retry action, shown for durationInSec seconds.
     */
    public static Object showInternetErrorSnack(View view, Context context, View.OnClickListener retryListener,
                                                String errorMsg, int durationInSec) {
        if (context == null) {
            return null;
        }
        return show(view, context, errorMsg, 0, Gravity.BOTTOM, context.getString(R.string.retry), 0, retryListener,
                durationInSec * 1000);
    }

    public static Object showInternetErrorSnackRev1(View view, Context context, View.OnClickListener retryListener,
                                                    String errorMsg) {
        if (context == null) {
            return null;
        }
        return show(view, context, errorMsg, 0, Gravity.BOTTOM, context.getString(R.string.retry), 0, retryListener,
                Snackbar.LENGTH_INDEFINITE);
    }

    public static Object showInternetErrorSnackRev1(View view, Context context, View.OnClickListener retryListener,
                                                    int messageRes) {
        return showInternetErrorSnack(view, context, retryListener, messageRes);
    }

    private static boolean isString(Context context, int resId) {
        try {
            return "string".equals(context.getResources().getResourceTypeName(resId));
        } catch (Exception e) {
            return false;
        }
    }

    public static void showToastMessage(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A message dialog with an OK button that runs onOk.
     */
    public static Dialog showAlert(Context context, String message, Runnable onOk) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.STR_OK, (d, which) -> {
                    if (onOk != null) {
                        onOk.run();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    public static Dialog showDialogWithDualButtons(Context context, String message,
                                                   ConfirmationDialog.ConfirmationDialogCallBack callBack) {
        ConfirmationDialog dialog = new ConfirmationDialog(context, message, callBack);
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Confirmation dialog whose positive answer runs onPositive.
     */
    public static Dialog showDialogWithDualButtons(Context context, String message, Runnable onPositive) {
        return showDialogWithDualButtons(context, message, new ConfirmationDialog.ConfirmationDialogCallBack() {
            @Override
            public void onDialogPositiveButtonResponse() {
                onPositive.run();
            }

            @Override
            public void onDialogNegativeButton() {
            }
        });
    }

    /**
     * Dialog with the given positive and negative labels; a null negative label shows no negative
     * button.
     */
    public static Dialog showDialogWithDualButtons(Context context, String message, String positiveLabel,
                                                   String negativeLabel,
                                                   ConfirmationDialog.ConfirmationDialogCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveLabel, (d, which) -> {
                    if (callBack != null) {
                        callBack.onDialogPositiveButtonResponse();
                    }
                });
        if (negativeLabel != null) {
            builder.setNegativeButton(negativeLabel, (d, which) -> {
                if (callBack != null) {
                    callBack.onDialogNegativeButton();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Tells the user the session is no longer valid; the listener learns whether they chose to
     * sign in again.
     */
    public static Dialog showUnauthorizedDialog(Context context, UnauthorizedDialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.unauthorized_message)
                .setCancelable(false)
                .setPositiveButton(R.string.login, (d, which) -> listener.onDialogClosed(true))
                .setNegativeButton(R.string.cancel, (d, which) -> listener.onDialogClosed(false))
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Shows the zone factor explanation layout in a dialog; tapping the layout runs onCall.
     */
    public static Dialog showZoneFactorBreakdownMessageDialog(Context context, int layoutRes, Runnable onCall) {
        View content = LayoutInflater.from(context).inflate(layoutRes, null);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(R.string.STR_OK, null)
                .create();
        content.setOnClickListener(v -> {
            dialog.dismiss();
            if (onCall != null) {
                onCall.run();
            }
        });
        dialog.show();
        return dialog;
    }
}
