/*
 * Shows a message in a bottom sheet, with a title, error flag and button titles fed into a
 * data-binding layout, and reports positive taps to an OnClickListener. Both constructors inflate
 * and fill the layout at once, so the binding is ready as soon as the object exists. They differ
 * only in where the negative button's title comes from; the shorter one uses the cancel string.
 * With DIALOG_STYLE_2, a marker text inside the message becomes a tinted, tappable link that acts
 * like the positive button. Every button or link tap ends by closing the sheet.
 */
package com.talrinia.common.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talrinia.common.R;

import app.databinding.AlertDialogBinding;

public class DialogBottomMessage extends BaseBottomSheetDialog implements View.OnClickListener {

    /**
     * Only DIALOG_STYLE_2 changes behaviour; any other value, null included, leaves the message as
     * plain bound text because the check uses ==.
     */
    public enum DIALOG_STYLE {
        DIALOG_STYLE_DEFAULT,
        DIALOG_STYLE_2,
    }

    private AlertDialogBinding binding;
    private OnClickListener onClickListener;

    public DialogBottomMessage(Activity mContext, boolean isError, String title, String message, String positiveButtonTitle, String negativeButtonTitle, DIALOG_STYLE dialog_style, OnClickListener onClickListener) {
        super(mContext);
        this.onClickListener = onClickListener;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_bottom_message, null, false);
        // setContentView places the root inside the sheet's container, which gives the root the
        // parent whose background the next statement makes transparent.
        setContentView(binding.getRoot());
        ((View) binding.getRoot().getParent()).setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
        binding.executePendingBindings();
        binding.setIsError(isError);
        binding.setTitle(title);
        binding.setMessage(message);
        binding.setPositiveButtonTitle(positiveButtonTitle);
        binding.setNegativeButtonTitle(negativeButtonTitle);
        binding.positiveButton.setOnClickListener(this);
        binding.positiveButton.setText(negativeButtonTitle);

        // The message must be non-null on this path since contains is called on it, and indexOf
        // picks the first occurrence of the marker.
        if (dialog_style == DIALOG_STYLE.DIALOG_STYLE_2 && message.contains(mContext.getString(R.string.link_))) {
            Spannable myWordToSpan = new SpannableString(message);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The link closes the sheet first, then calls the positive callback, handing
                    // it negativeButton as the view.
                    dismiss();
                    if (onClickListener != null)
                        onClickListener.onPositiveButtonClick(binding.negativeButton);
                }
            };
            // Each span covers exactly 10 characters from the marker's first index, whatever the
            // marker's own length: for a marker at index 25 the range is 25 to 35. A message with
            // fewer than 10 characters from that index makes setSpan throw. The next line sets the
            // same span object again over the same range with flags 33.
            myWordToSpan.setSpan(clickableSpan, message.indexOf(mContext.getString(R.string.link_)), message.indexOf(mContext.getString(R.string.link_)) + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            myWordToSpan.setSpan(clickableSpan, message.indexOf(mContext.getString(R.string.link_)), message.indexOf(mContext.getString(R.string.link_)) + 10, 33);
            myWordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAccent)), message.indexOf(mContext.getString(R.string.link_)), message.indexOf(mContext.getString(R.string.link_)) + 10, 18);
            binding.messageView.setText(myWordToSpan);
            // LinkMovementMethod lets taps on the ClickableSpan reach its onClick; the transparent
            // highlight hides the pressed-state colour.
            binding.messageView.setMovementMethod(LinkMovementMethod.getInstance());
            binding.messageView.setHighlightColor(Color.TRANSPARENT);
        }


        binding.negativeButton.setOnClickListener(this);
        // The negative button is switched on only when a listener exists; otherwise
        // isShowNegativeButton keeps the layout's default.
        if (onClickListener != null)
            binding.setIsShowNegativeButton(true);
    }

    /**
     * Same setup as the constructor above, except that the negative button's title comes from the
     * cancel string.
     */
    public DialogBottomMessage(Activity mContext, boolean isError, String title, String message, String positiveButtonTitle, DIALOG_STYLE dialog_style, OnClickListener onClickListener) {
        super(mContext);
        this.onClickListener = onClickListener;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_bottom_message, null, false);
        setContentView(binding.getRoot());
        ((View) binding.getRoot().getParent()).setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
        binding.executePendingBindings();
        binding.setIsError(isError);
        binding.setTitle(title);
        binding.setMessage(message);
        binding.setPositiveButtonTitle(positiveButtonTitle);
        binding.setNegativeButtonTitle(mContext.getString(R.string.cancel));
        binding.positiveButton.setOnClickListener(this);

        if (dialog_style == DIALOG_STYLE.DIALOG_STYLE_2 && message.contains(mContext.getString(R.string.link_))) {
            Spannable myWordToSpan = new SpannableString(message);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    dismiss();
                    if (onClickListener != null)
                        onClickListener.onPositiveButtonClick(binding.negativeButton);
                }
            };
            myWordToSpan.setSpan(clickableSpan, message.indexOf(mContext.getString(R.string.link_)), message.indexOf(mContext.getString(R.string.link_)) + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            myWordToSpan.setSpan(clickableSpan, message.indexOf(mContext.getString(R.string.link_)), message.indexOf(mContext.getString(R.string.link_)) + 10, 33);
            myWordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAccent)), message.indexOf(mContext.getString(R.string.link_)), message.indexOf(mContext.getString(R.string.link_)) + 10, 18);
            binding.messageView.setText(myWordToSpan);
            binding.messageView.setMovementMethod(LinkMovementMethod.getInstance());
            binding.messageView.setHighlightColor(Color.TRANSPARENT);
        }


        binding.negativeButton.setOnClickListener(this);
        if (onClickListener != null)
            binding.setIsShowNegativeButton(true);
    }

    /**
     * Positive-button taps and link taps both arrive here; negative taps are not reported through
     * this interface and go through cancel instead.
     */
    public interface OnClickListener {
        void onPositiveButtonClick(View view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.positiveButton) {
            if (onClickListener != null)
                onClickListener.onPositiveButtonClick(v);

        } else if (v.getId() == R.id.negativeButton) {
            // cancel() also notifies any cancel listener set on the dialog, which a plain dismiss
            // would not, and the dismiss that follows still runs.
            cancel();
        }
        dismiss();
    }

    /**
     * Changes positiveButton's background.
     */
    public void setPositiveButtonBackground(@DrawableRes int id) {
        // The binding is created in the constructor, so this works at any time after construction,
        // before or after the sheet is shown.
        binding.positiveButton.setBackground(ContextCompat.getDrawable(getContext(), id));
    }
}
