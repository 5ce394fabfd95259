package com.talrinia.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrinia.common.R;
import com.talrinia.common.model.ErrorResponse;

/**
 * Fills the error layout included in a screen (ll_error with its image, title, subtitle and
 * action button) from an ErrorResponse. Views the screen's layout lacks are skipped: callers pass the
 * whole page, so a page without ll_error keeps its visibility.
 */
public class ErrorViewHelper {

    private final View errorContainer;
    private final ImageView ivErrorImage;
    private final TextView tvErrorTitle;
    private final TextView tvErrorSubtitle;
    private final TextView tvErrorActionButton;

    private ErrorResponse errorEnum;

    public ErrorViewHelper(View view) {
        errorContainer = view.findViewById(R.id.ll_error);
        ivErrorImage = view.findViewById(R.id.iv_error_image);
        tvErrorTitle = view.findViewById(R.id.tv_error_title);
        tvErrorSubtitle = view.findViewById(R.id.tv_error_subtitle);
        tvErrorActionButton = view.findViewById(R.id.tv_error_action_button);
    }

    /**
     * The error last passed to setError, or null.
     */
    public ErrorResponse getErrorEnum() {
        return errorEnum;
    }

    public void setError(Context context, ErrorResponse errorResponse) {
        errorEnum = errorResponse;
        if (context == null || errorResponse == null) {
            return;
        }
        if (ivErrorImage != null && errorResponse.getResourceId() != 0) {
            ivErrorImage.setImageDrawable(ContextCompat.getDrawable(context, errorResponse.getResourceId()));
        }
        if (tvErrorTitle != null && errorResponse.getMessageTitle() != 0) {
            tvErrorTitle.setText(context.getString(errorResponse.getMessageTitle()));
        }
        if (tvErrorSubtitle != null && errorResponse.getMessageDetails() != 0) {
            tvErrorSubtitle.setText(context.getString(errorResponse.getMessageDetails()));
        }
        if (tvErrorActionButton != null && errorResponse.getActionMessage() != 0) {
            tvErrorActionButton.setText(context.getString(errorResponse.getActionMessage()));
        }
    }

    /**
     * View.VISIBLE, View.INVISIBLE or View.GONE for the whole error layout.
     */
    public void setErrorViewVisibility(int visibility) {
        if (errorContainer != null) {
            errorContainer.setVisibility(visibility);
        }
    }

    public void setActionButtonVisibility(int visibility) {
        if (tvErrorActionButton != null) {
            tvErrorActionButton.setVisibility(visibility);
        }
    }

    public void setActionButtonListener(View.OnClickListener listener) {
        if (tvErrorActionButton != null) {
            tvErrorActionButton.setOnClickListener(listener);
        }
    }

    public void setActionButtonText(String text) {
        if (tvErrorActionButton != null) {
            tvErrorActionButton.setText(text);
        }
    }

    /**
     * The text the action button shows now, or null when the layout has no action button.
     */
    public String getActionButtonText() {
        return tvErrorActionButton != null ? tvErrorActionButton.getText().toString() : null;
    }

    /**
     * Turns the action button into a new-search button.
     */
    public void setSearchButtonLayout(Context context) {
        if (context != null && tvErrorActionButton != null) {
            tvErrorActionButton.setText(context.getString(R.string.STR_NEW_SEARCH));
        }
    }

    /**
     * Title, subtitle and action button show their strings' own case instead of all capitals.
     */
    public void setAllCapsFalse() {
        if (tvErrorTitle != null) tvErrorTitle.setAllCaps(false);
        if (tvErrorSubtitle != null) tvErrorSubtitle.setAllCaps(false);
        if (tvErrorActionButton != null) tvErrorActionButton.setAllCaps(false);
    }

    /**
     * Gives the error image a fixed square size, so large illustrations do not push the texts off
     * the screen.
     */
    public void updateWidthAndHeightForImageView(Resources resources) {
        if (ivErrorImage != null && ivErrorImage.getLayoutParams() != null) {
            int size = resources.getDimensionPixelSize(R.dimen.error_view_image_size);
            ivErrorImage.getLayoutParams().width = size;
            ivErrorImage.getLayoutParams().height = size;
            ivErrorImage.requestLayout();
        }
    }
}
