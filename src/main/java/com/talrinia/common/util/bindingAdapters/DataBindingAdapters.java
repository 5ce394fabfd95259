/*
 * Static data-binding adapters for image views, view sizes, colors and phone input fields. Images
 * load through Glide with a fallback placeholder, high priority and optional top-corner rounding.
 * Two adapters defer work to a global-layout listener, because sizes are zero until layout runs.
 * For the three phone edit text variants, a tracked TextWatcher tells data binding when text
 * changes, and an inverse adapter then reads the value back through getText.
 */
package com.talrinia.common.util.bindingAdapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;
import androidx.gridlayout.widget.GridLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.talrinia.common.phonefield.PhoneEditText;
import com.talrinia.common.phonefield.PhoneEditTextRevision1;
import com.talrinia.common.phonefield.PhoneEditTextRevision2;
import com.talrinia.common.util.Logger;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.res.DrawableRes;
import app.res.IdRes;

/**
 * Data binding adapter class for custom method bindings.
 */
public class DataBindingAdapters {
    /**
     * Unset int attributes arrive as 0 because requireAll is false, so 0 selects the shared
     * placeholder for both the placeholder and the error image. A radius of 12 rounds only the two
     * top corners by 12 px and leaves the bottom square.
     */
    @BindingAdapter(value = {"app:imageUrl", "app:placeholder", "app:error", "app:corner_radius", "app:thumbnail_listener"}, requireAll = false)
    public static void loadImage(ImageView view, String url, int resource, int error, int cornerRadius, RequestListener listener) {
        // A null view returns before any Glide call is made.
        if (view == null) {
            return;
        }
        //if first creating an instance of RequestOption so that push the attributes to it
        RequestOptions requestOptions = new RequestOptions()

                .placeholder(resource != 0 ? resource : DrawableRes.imagePlaceholder)
                .error(error != 0 ? error : DrawableRes.imagePlaceholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH);
        // get whether the corner radius is >0 | if yes then apply the same
        if (cornerRadius > 0) {
            // A margin of 0 keeps the rounding on the image edge itself.
            requestOptions = requestOptions.transform(new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.TOP));
        }

        // Glide.with uses the view's context, and into(view) replaces any earlier request on the
        // same view. The listener may be null.
        Glide.with(view.getContext()).load(url).apply(requestOptions).listener(listener).into(view);
    }

    /**
     * @param view         Image Container View
     * @param url          Image Url
     * @param resource     placeholder resource
     * @param error        erroe drawable resource
     * @param cornerRadius corner radius
     */
    @BindingAdapter(value = {"app:imageUrl", "app:placeholder", "app:error", "app:corner_radius", "app:thumbnail_listener"}, requireAll = false)
    public static void loadImageCenterCropped(ImageView view, String url, int resource, int error, int cornerRadius, RequestListener listener) {
        // Same path as loadImage, but the options always center-crop. In the rounded branch,
        // transforms replaces the transformation set by centerCrop(), which is why CenterCrop is
        // listed again there.
        if (view == null) {
            return;
        }
        //if first creating an instance of RequestOption so that push the attributes to it
        RequestOptions requestOptions = new RequestOptions()

                .placeholder(resource != 0 ? resource : DrawableRes.imagePlaceholder)
                .error(error != 0 ? error : DrawableRes.imagePlaceholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .priority(Priority.HIGH);
        // get whether the corner radius is >0 | if yes then apply the same
        if (cornerRadius > 0) {
            // The center crop is applied first, then the rounded corners.
            requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.TOP));
        }
        Glide.with(view.getContext()).load(url).apply(requestOptions).listener(listener).into(view);
    }

    /**
     * @param view         Image Container View
     * @param url          Image Url
     * @param resource     placeholder resource
     * @param error        erroe drawable resource
     * @param width        override width
     * @param height       override height
     */
    @BindingAdapter(value = {"app:imageUrl", "app:placeholder", "app:error", "app:width", "app:height", "app:thumbnail_listener"}, requireAll = false)
    public static RequestBuilder loadImageThummbnail(View view, String url, int resource, int error, int width, int height, RequestListener listener) {
        // A null view yields a null builder, which a later thumbnail call receives as no
        // thumbnail.
        if (view == null) {
            return null;
        }

        // The builder holds only the url and the override size. The placeholder, error and
        // listener arguments are not applied, and nothing is loaded until the caller uses the
        // builder, for example as request_builder in the next adapter.
        return Glide.with(view.getContext())
                .load(url)
                .override(width, height);
    }

    /**
     * @param requestBuilder      requestBuilder for thumbnail
     */
                        @BindingAdapter(value = {"app:imageUrl", "app:placeholder", "app:error", "app:width", "app:height", "app:request_builder", "app:thumbnail_listener"}, requireAll = false)
    public static void loadImage(ImageView view, String mImageUrl, int placeHolderImageRes, int errorImageRes, int width, int height, RequestBuilder requestBuilder, RequestListener listener) {

        // Without a view nothing loads. Otherwise the url loads at the override size while
        // requestBuilder supplies the thumbnail shown meanwhile. The placeholder and error
        // arguments are not applied, and clone() copies the builder before into starts the
        // request.
        if (view == null) {
            return;
        }

        //if first creating an instance of RequestOption so that push the attributes to it
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH);

        ((RequestBuilder) Glide.with(view.getContext())
                .load(mImageUrl)
                .apply(options)
                .thumbnail(requestBuilder)
                .listener(listener)
                .override(width, height)
                .clone()).into(view);


    }

    /**
     * Only a true value acts. False leaves both visibility and any running animation untouched.
     */
    public static void playAnimation(LottieAnimationView view, boolean play) {
        if (play) {
            view.setVisibility(View.VISIBLE);
            view.playAnimation();
        }
    }

    /**
     * Binding adapter for styling an ad button with a custom background color
     */
    @BindingAdapter({
            "background_color_codes"
    })
    public static void setAdButtonCustomStyles(View adButton, String colorCode) {

        // A null or empty code leaves the current background in place. The code must be in a form
        // Color.parseColor accepts, such as #RRGGBB.
        if (colorCode != null && colorCode.length() > 0) {

            // A new drawable is built on every call, with corners rounded by 10 px.
            GradientDrawable shape = new GradientDrawable();
            //set the shape of drawable
            shape.setShape(GradientDrawable.RECTANGLE);
            //set the corner radius to 10
            shape.setCornerRadius(10);
            //set the dynamic color code
            shape.setColor(Color.parseColor(colorCode));
            adButton.setBackground(shape);
        }


    }

    /**
     * The attribute value is not read. Each call lowers the current layout width by 20 px, so a
     * width of 300 becomes 280, and a second binding makes it 260.
     */
    @BindingAdapter({"app:loadClickListener"})
    public static void setLayoutWidth(View view, String x) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int w = params.width;
        w -= 20;//...Now set the width
        params.width = w;
        view.setLayoutParams(params);

    }
 /**
  * Width and height both take the truncated size, so 48.7 gives a 48 px square.
  */
 @BindingAdapter({"app:setLayoutHeightAndWidth"})
    public static void setLayoutHeightAndWidth(View view, float size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
         params.width = (int) size;//...Now set the width
        params.height = (int) size;//...Now set the height

        view.setLayoutParams(params);

    }

    /**
     * Height is 0 until the label is laid out, so the listener keeps running until it sees a real
     * height. It then sets the grid's top margin to half of that height, so 40 gives 20, and
     * removes itself so the change happens once. The label's parent must be a ConstraintLayout
     * containing the GridLayout with that id.
     */
    @BindingAdapter({"bindHeightAdjustmentofAmenitiesGroupLabel"})
    public static void bindHeightAdjustmentofAmenitiesGroupLabel(final TextView mAmenitiesLabel, final String s) {
        mAmenitiesLabel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = mAmenitiesLabel.getHeight();
                if (height != 0) {
                    GridLayout mGridLayout = ((ConstraintLayout) mAmenitiesLabel.getParent()).findViewById(IdRes.amenitiesGrid);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mGridLayout.getLayoutParams();
                    params.topMargin = height / 2;
                    mGridLayout.setLayoutParams(params);
                    mAmenitiesLabel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @BindingAdapter({"bindWidthAdjustmentofAmentiesGridcell"})
    public static void bindWidthAdjustmentofAmentiesGridcell(final View mRoot, final String s) {
        // Returns when the cell is null or is not directly inside a GridLayout.
        if (!((mRoot == null ? null : mRoot.getParent()) instanceof GridLayout)) {
            return;
        }
        GridLayout mLayout = (GridLayout) mRoot.getParent();
        mLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each side of the cell is a third of the grid's inner width, using integer
                // division. A width of 1080 with 24 px padding on each side gives (1080 - 48) / 3
                // = 344, a 344 px square. The listener is removed after the first nonzero width.
                int width = ((GridLayout) mRoot.getParent()).getWidth();
                if (width != 0) {
                    width = (width -
                            (((GridLayout) mRoot.getParent()).getPaddingStart() + ((GridLayout) mRoot.getParent()).getPaddingEnd())) / 3;
                    ViewGroup.LayoutParams params = mRoot.getLayoutParams();
                    params.width = width;
                    params.height = width;
                    mRoot.setLayoutParams(params);
                    ((GridLayout) mRoot.getParent()).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            }
        });
    }


    /**
     * Only true sets the selected background; false does not restore another one.
     */
    @BindingAdapter({"app:selectVoiceType"})
    public static void changeBackgroundResource(final RelativeLayout mRelLayout, final boolean isEnable) {
        if (isEnable) {
            mRelLayout.setBackgroundResource(DrawableRes.selectedBackground);
        }
    }

    @BindingAdapter({"tint", "src"})
    public static void setColorTint(ImageView imageView, int color) {
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views sharing the same resource.
        imageView.getDrawable().mutate();
        DrawableCompat.setTint(imageView.getDrawable(), color);
    }

    @BindingAdapter({"src"})
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * A null or unparsable color is caught and logged, and the text keeps its previous color.
     */
    @BindingAdapter(value = "color", requireAll = false)
    public static void changeTextColor(TextView textView, String color) {
        try {
            textView.setTextColor(Color.parseColor(color));

        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
    }

    /**
     * Appends color after text with a space and bolds everything from the space onward. For text
     * "Area" and color "1200 sqft", the result is "Area 1200 sqft" with the span covering indices
     * 4 to 14. Any exception is caught and logged.
     */
    @BindingAdapter(value = {"color, text", "text-color"}, requireAll = false)
    public static void changeTextColor(TextView textView, String text, String color) {
        try {


            String text1 = text + " " + color;

            Spannable spannable = new SpannableStringBuilder(text1);
            spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), text.length(), text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
    }
    /**
     * Each text change calls textAttrChanged.onChange, which makes data binding read the value
     * back through captureTextValue. trackListener stores the new watcher under a tag id on the
     * outer view and returns the previous one, so rebinding removes the old watcher instead of
     * stacking duplicates. The watcher itself sits on the inner EditText. The listener argument is
     * not used.
     */
    @BindingAdapter("app:changeListenerAttrChanged")
    public static void setTextWatcher(PhoneEditText editText,
                                      final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged listener,
                                      final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        final TextWatcher oldValue = ListenerUtil.trackListener(editText,newValue, IdRes.textWatcher);
        if (oldValue != null) {
            editText.getEditText().removeTextChangedListener(oldValue);
        }
        editText.getEditText().addTextChangedListener(newValue);
    }

    /**
     * Same two-way wiring as the PhoneEditText version, for this variant.
     */
    @BindingAdapter("app:changeListenerAttrChanged")
    public static void setTextWatcher(PhoneEditTextRevision1 editText,
                                      final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged listener,
                                      final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        final TextWatcher oldValue = ListenerUtil.trackListener(editText,newValue, IdRes.textWatcher);
        if (oldValue != null) {
            editText.getEditText().removeTextChangedListener(oldValue);
        }
        editText.getEditText().addTextChangedListener(newValue);
    }
    /**
     * Same two-way wiring as the PhoneEditText version, for this variant.
     */
    @BindingAdapter("app:changeListenerAttrChanged")
    public static void setTextWatcher(PhoneEditTextRevision2 editText,
                                      final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged listener,
                                      final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        final TextWatcher oldValue = ListenerUtil.trackListener(editText,newValue, IdRes.textWatcher);
        if (oldValue != null) {
            editText.getEditText().removeTextChangedListener(oldValue);
        }
        editText.getEditText().addTextChangedListener(newValue);
    }
    /**
     * Supplies the current text as app:value whenever the tracked watcher reports a change.
     */
    @InverseBindingAdapter(attribute = "app:value")
    public static String captureTextValue(PhoneEditText editText) {
        return editText.getText();
    }

    /**
     * Inverse read for the first revision, triggered by its tracked watcher.
     */
    @InverseBindingAdapter(attribute = "app:value")
    public static String captureTextValue(PhoneEditTextRevision1 editText) {
        return editText.getText();
    }

    /**
     * Inverse read for the second revision, triggered by its tracked watcher.
     */
    @InverseBindingAdapter(attribute = "app:value")
    public static String captureTextValue(PhoneEditTextRevision2 editText) {
        return editText.getText();
    }

}
