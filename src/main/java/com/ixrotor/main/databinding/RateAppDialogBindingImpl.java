/*
 * Sets the visibility and text of a rate-app dialog from two inputs: the rating value and whether
 * feedback is completed. Each setter stores its value, ORs in a dirty bit and requests a rebind:
 * 0x1 for the rating and 0x2 for completion, while invalidateAll sets 0x4. executeBindings takes
 * and clears those bits under the lock, derives flags such as ratingIsMax and ratingBelowMax, and
 * rewrites only the view groups whose inputs changed. Bits above 0x4 are set only in the local
 * copy to record which branch a derived value took, and some later guards read them.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bayut.bayuteg.R;

public class RateAppDialogBindingImpl extends FeedbackInitiateDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout mboundView0;

  private final TextView mboundView4;

  public RateAppDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 17 view slots: indexes 0 to 8 are views that receive bindings, and 9 to 16 are the views
    // listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // The bits are copied and cleared under the lock, so a setter called during this pass sets
      // new bits and triggers another pass instead of being lost.
      this.mDirtyFlags = 0L;
    }
    float ratingValue = this.mRatingValue;
    boolean isComplete = this.mIsFeedbackCompleted;
    long j1 = dirtyFlags & 0x7L;
    String feedbackGuideText = null;
    boolean ratingIsMax;
    boolean defaultRatingSelected;
    boolean realRatingSelected;
    int feedbackGuideColor;
    // 0x7 means some input changed. A rating of 5 gives ratingIsMax, 0 gives defaultRatingSelected
    // and anything above 0 gives realRatingSelected; for example, 3.0 sets only
    // realRatingSelected.
    if (j1 != 0L) {
      ratingIsMax = (ratingValue == 5.0F);
      defaultRatingSelected = (ratingValue == 0.0F);
      realRatingSelected = (ratingValue > 0.0F);
      if (j1 != 0L) {
        if (ratingIsMax) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0L) {
        if (defaultRatingSelected) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0L) {
        if (defaultRatingSelected) {
          dirtyFlags |= 0x4000L | 0x400000L;
        } else {
          dirtyFlags |= 0x2000L | 0x200000L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0L) {
        if (realRatingSelected) {
          dirtyFlags |= 0x40000L;
        } else {
          dirtyFlags |= 0x20000L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0L) {
        // The text and colour depend only on the rating, so they are worked out only under 0x5. A
        // rating of 0 picks the guide label with text_color_15; any other rating picks the store
        // message with text_color_9.
        int guideId = defaultRatingSelected ? R.string.feedback_lbl_feedback_guide : R.string.feedback_msg_rate_app_on_playstore;
        feedbackGuideText = this.txtFeedbackGuide.getResources().getString(guideId);
        int colorId = defaultRatingSelected ? com.talrinia.pm.R.color.text_color_15 : com.talrinia.pm.R.color.text_color_9;
        feedbackGuideColor = getColorFromResource((View)this.txtFeedbackGuide, colorId);
      } else {
        feedbackGuideColor = 0;
      }
    } else {
      feedbackGuideColor = 0;
      ratingIsMax = false;
      realRatingSelected = false;
      defaultRatingSelected = false;
    }
    long j2 = dirtyFlags & 0x6L;
    int checkCircleVisibility;
    int headingVisibility;
    // 0x6 means completion changed or a full refresh is due. Once completed, the heading and
    // rating bar are hidden and the check circle and its text are shown; before that it is the
    // reverse.
    if (j2 != 0L) {
      if (j2 != 0L) {
        if (isComplete) {
          dirtyFlags |= 0x100000L | 0x4000000L;
        } else {
          dirtyFlags |= 0x80000L | 0x2000000L;
        }
      }
      headingVisibility = isComplete ? View.GONE : View.VISIBLE;
      checkCircleVisibility = isComplete ? View.VISIBLE : View.GONE;
    } else {
      headingVisibility = 0;
      checkCircleVisibility = 0;
    }
    // a rating between 0 and 5 (exclusive) asks for written feedback
    boolean ratingBelowMax = (dirtyFlags & 0x40000L) != 0L && ratingValue < 5.0F;
    // The guide shows only at the two ends of the scale, a rating of 0 or 5.
    long j4 = dirtyFlags & 0x7L;
    boolean isGuideShown;
    if (j4 != 0L) {
      isGuideShown = defaultRatingSelected || ratingIsMax;
      if (j4 != 0L) {
        if (isGuideShown) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }
    } else {
      isGuideShown = false;
    }
    boolean notComplete;
    // notComplete is needed only when ratingIsMax (0x100), isGuideShown (0x400) or ratingBelowMax
    // (0x1000000) holds. Every later use ANDs it with one of those, so leaving it false in the
    // other cases changes no result.
    if ((dirtyFlags & 0x100L) != 0L) {
      if ((dirtyFlags & 0x6L) != 0L) {
        if (isComplete) {
          dirtyFlags |= 0x100000L | 0x4000000L;
        } else {
          dirtyFlags |= 0x80000L | 0x2000000L;
        }
      }
      notComplete = !isComplete;
    } else {
      notComplete = false;
    }
    long j6 = dirtyFlags & 0x7L;
    int positiveButtonVisibility;
    if (j6 != 0L) {
      // a full rating shows the rate-on-store buttons
      boolean isRateButtonShown = ratingIsMax ? notComplete : false;
      // A rating of 0 or below never asks for written feedback.
      if (!realRatingSelected) {
        ratingBelowMax = false;
      }
      if (j6 != 0L) {
        if (isRateButtonShown) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0L) {
        if (ratingBelowMax) {
          dirtyFlags |= 0x1000000L;
        } else {
          dirtyFlags |= 0x800000L;
        }
      }
      // Example: a rating of 5 that is not completed shows buttonContainerView2, and completion or
      // any lower rating hides it.
      positiveButtonVisibility = isRateButtonShown ? View.VISIBLE : View.GONE;
    } else {
      ratingBelowMax = false;
      positiveButtonVisibility = 0;
    }
    // Works out notComplete when the guide or the input box needs it, since the step above covered
    // only a maximum rating.
    if ((dirtyFlags & 0x1000400L) != 0L) {
      if ((dirtyFlags & 0x6L) != 0L) {
        if (isComplete) {
          dirtyFlags |= 0x100000L | 0x4000000L;
        } else {
          dirtyFlags |= 0x80000L | 0x2000000L;
        }
      }
      notComplete = !isComplete;
    }
    long j8 = dirtyFlags & 0x7L;
    int feedbackGuideVisibility;
    int inputContainerVisibility;
    if (j8 != 0L) {
      // Examples: a rating of 3, not completed, shows the input box and hides the guide; a rating
      // of 0 shows the guide and hides the input box; after completion both are hidden.
      boolean isGuideVisible = isGuideShown ? notComplete : false;
      boolean isInputBoxVisible = ratingBelowMax ? notComplete : false;
      if (j8 != 0L) {
        if (isGuideVisible) {
          dirtyFlags |= 0x10000L;
        } else {
          dirtyFlags |= 0x8000L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0L) {
        if (isInputBoxVisible) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
      feedbackGuideVisibility = isGuideVisible ? View.VISIBLE : View.GONE;
      inputContainerVisibility = isInputBoxVisible ? View.VISIBLE : View.GONE;
    } else {
      inputContainerVisibility = 0;
      feedbackGuideVisibility = 0;
    }
    // Completion alone (0x2) also reaches this group, because each of these visibilities depends
    // on notComplete.
    if ((dirtyFlags & 0x7L) != 0L) {
      this.buttonContainerView1.setVisibility(inputContainerVisibility);
      this.buttonContainerView2.setVisibility(positiveButtonVisibility);
      this.etFeedbackInput.setVisibility(inputContainerVisibility);
      this.txtFeedbackGuide.setVisibility(feedbackGuideVisibility);
    }
    // Views that depend only on completion; only 0x2 or 0x4 refreshes them.
    if ((dirtyFlags & 0x6L) != 0L) {
      this.imgCheckCircle.setVisibility(checkCircleVisibility);
      this.mboundView4.setVisibility(checkCircleVisibility);
      this.ratingBar.setVisibility(headingVisibility);
      this.txtHeading.setVisibility(headingVisibility);
    }
    // The guide text and colour change only with the rating, hence the 0x5 mask.
    if ((dirtyFlags & 0x5L) != 0L) {
      TextViewBindingAdapter.setText((TextView)this.txtFeedbackGuide, feedbackGuideText);
      this.txtFeedbackGuide.setTextColor(feedbackGuideColor);
    }
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-refresh bit: every guard in executeBindings tests a mask that contains it
      // (0x7, 0x6 or 0x5), so all views are rewritten.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returns true only for the two ids handled here. The casts unbox, so a null value throws
   * NullPointerException.
   */
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (217 == variableId) {
      setRatingValue((Float)variable);
    } else if (99 == variableId) {
      setIsFeedbackCompleted((Boolean)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Views change on the next executeBindings, not here; bit 0x1 tells that pass which
   * rating-driven groups to recompute.
   */
  public void setRatingValue(float RatingValue) {
    this.mRatingValue = RatingValue;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(217);
    super.requestRebind();
  }

  /**
   * Bit 0x2 makes the next pass redo the completion-driven views and every visibility that uses
   * notComplete.
   */
  public void setIsFeedbackCompleted(boolean IsFeedbackCompleted) {
    this.mIsFeedbackCompleted = IsFeedbackCompleted;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }

  static {
    // Views with no data expressions; their slot numbers must match the bindings[] indexes in the
    // constructor.
    sViewsWithIds.put(R.id.iv_close, 9);
    sViewsWithIds.put(R.id.view_separator_1, 10);
    sViewsWithIds.put(R.id.btn_skip, 11);
    sViewsWithIds.put(com.talrinia.pm.R.id.guideline_1, 12);
    sViewsWithIds.put(R.id.btn_send_feedback, 13);
    sViewsWithIds.put(R.id.btn_later, 14);
    sViewsWithIds.put(R.id.guideline_2, 15);
    sViewsWithIds.put(R.id.btn_rate_app, 16);
  }

  private RateAppDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, and the indexes pick views by
    // slot, which is why they are not ascending.
    super(bindingComponent, root, 0, (TextView)bindings[14], (TextView)bindings[16], (TextView)bindings[13], (TextView)bindings[11], (ConstraintLayout)bindings[7], (ConstraintLayout)bindings[8], (AppCompatEditText)bindings[6], (Guideline)bindings[12], (Guideline)bindings[15], (ImageView)bindings[3], (ImageView)bindings[9], (RatingBar)bindings[2], (TextView)bindings[5], (TextView)bindings[1], (View)bindings[10]);
    this.buttonContainerView1.setTag(null);
    this.buttonContainerView2.setTag(null);
    this.etFeedbackInput.setTag(null);
    this.imgCheckCircle.setTag(null);
    // The root and slot 4 are held here because the parent exposes no field for them; slot 4
    // shares imgCheckCircle's visibility.
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (TextView)bindings[4];
    this.mboundView4.setTag(null);
    this.ratingBar.setTag(null);
    this.txtFeedbackGuide.setTag(null);
    this.txtHeading.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
