/*
 * Fills a news card from a NewsInfoModel: the thumbnail goes into ivNewImage, the HTML-parsed
 * title into tvTitle and the reformatted date into tvDate. setNewsInfoModel, or setVariable
 * through it, stores the model and raises bit 0x1, and invalidateAll raises 0x2; both then ask for
 * a rebind. executeBindings later snapshots and clears the flags and derives extra bits that
 * record which model fields are present. It writes all three views only when bit 0x1 or 0x2 was
 * set. A null model yields an empty thumbnail URL, title and date.
 */
package com.ixrotor.main.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.util.DateUtils;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;
import com.talrinia.networking.models.api6.NewsImagesModel;
import com.talrinia.networking.models.api6.NewsInfoModel;
import com.talrinia.networking.models.api6.NewsMediaModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LatestNewsItemBinding extends LatestNewsRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image container has no bound value, so it is found by id and placed at index 4;
        // indexes 0 to 3 hold the root, the image and the two text views.
        sViewsWithIds.put(R.id.imageContainer, 4);
    }
    // bit 0x1: newsInfoModel changed, bit 0x2: invalidateAll
    private long mDirtyFlags = -1L;
    public LatestNewsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LatestNewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[4]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.ivNewImage.setTag(null);
        this.latestNewRoot.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // raises a fresh bit for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsInfoModel newsInfoModel = mNewsInfoModel;
        boolean hasNewsInfoModel = false;
        boolean hasDateAdded = false;
        boolean hasTitle = false;
        boolean dateNotEmpty = false;
        boolean showDate = false;
        String thumbnailUrl = null;
        String dateAdded = null;
        String title = null;
        String formattedDate = null;
        String dateText = null;
        Spanned titleText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            hasNewsInfoModel = newsInfoModel != null;
            if (hasNewsInfoModel) {
                // Derived bits choose which branches run: 0x200, 0x800 and 0x2000 read the
                // thumbnail, date and title from a non-null model, while their partners 0x100,
                // 0x400 and 0x1000 mark the null case.
                dirtyFlags |= 0x200L | 0x800L | 0x2000L;
            } else {
                dirtyFlags |= 0x100L | 0x400L | 0x1000L;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            NewsMediaModel media = newsInfoModel != null ? newsInfoModel.getMedia() : null;
            NewsImagesModel thumbnail = media != null ? media.getThumbnail() : null;
            thumbnailUrl = thumbnail != null ? thumbnail.getSourceUrl() : null;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            dateAdded = newsInfoModel != null ? newsInfoModel.getDateAdded() : null;
            hasDateAdded = dateAdded != null;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            title = newsInfoModel != null ? newsInfoModel.getTitle() : null;
            hasTitle = title != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a model the thumbnail becomes an empty string and both date and title count
            // as absent, so the later steps use their fallbacks.
            if (!hasNewsInfoModel) {
                thumbnailUrl = "";
                hasDateAdded = false;
                hasTitle = false;
            }
            if (hasDateAdded) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            if (hasTitle) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            thumbnailUrl = null;
            hasTitle = false;
            hasDateAdded = false;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (newsInfoModel != null) {
                dateAdded = newsInfoModel.getDateAdded();
            }
            // Only an exact empty string counts as empty. For example, a model whose dateAdded is
            // "" sets 0x8 and gives dateNotEmpty false, so showDate stays false and tvDate
            // receives "".
            dateNotEmpty = !(dateAdded != null ? dateAdded.equals("") : false);
        }
        if ((dirtyFlags & 0x80L) != 0 && newsInfoModel != null) {
            title = newsInfoModel.getTitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (hasDateAdded) {
                showDate = dateNotEmpty;
            }
            // A missing title is replaced by "" so that Html.fromHtml always receives a string.
            if (!hasTitle) {
                title = "";
            }
            if (showDate) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            titleText = Html.fromHtml(title);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Reparses the stored date from the "yyyy-MM-dd HH:mm:ss" pattern into "MMM dd, yyyy".
            // This runs only when showDate has set 0x20.
            formattedDate = DateUtils.getFormattedDateStr(newsInfoModel != null ? newsInfoModel.getDateAdded() : dateAdded, "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dateText = !showDate ? "" : formattedDate;
            // The same drawable is passed as both the placeholder and the error image, alongside
            // the possibly empty URL.
            DataBindingAdapters.loadImageCenterCropped(this.ivNewImage, thumbnailUrl, com.talrinia.login.R.drawable.img_loading_pics, com.talrinia.login.R.drawable.img_loading_pics, 0, null);
            TextViewBindingAdapter.setText(this.tvDate, dateText);
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 156 is recognised; any other id returns false, so the caller knows the variable
        // was not set.
        if (156 == variableId) {
            setNewsInfoModel((NewsInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setNewsInfoModel(NewsInfoModel newsInfoModel) {
        this.mNewsInfoModel = newsInfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
}
