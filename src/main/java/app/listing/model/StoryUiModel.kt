/*
 * Holds one story's display data and makes it Parcelable by hand. writeToParcel writes the fields
 * in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order. Adding,
 * removing or reordering a field means changing both methods together.
 */
package app.listing.model

import android.os.Parcel
import android.os.Parcelable
import com.talrinia.browselisting.trubrokerstories.data.model.ProjectDetail
import com.talrinia.browselisting.trubrokerstories.data.model.PropertyDetail
import media.MediaType

data class StoryUiModel(
    val id: String,
    val externalId: String,
    val previewImage: String,
    val mediaTypeEnum: MediaType,
    val mediaUrl: String,
    val publishedAt: Long,
    val propertyDetails: PropertyDetail?,
    val projectDetails: ProjectDetail?,
    val isSeen: Boolean,
    val isMyStory: Boolean = false
) : Parcelable {
    /**
     * These two flags are checked separately, so a story with both details set reports true for
     * both.
     */
    val isProjectStory get() = projectDetails != null
    val isPropertyStory get() = propertyDetails != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(externalId)
            writeString(previewImage)
            // The enum goes in by name, so createFromParcel's MediaType.valueOf needs the name to
            // match an existing constant.
            writeString(mediaTypeEnum.name)
            writeString(mediaUrl)
            writeLong(publishedAt)
            // Both details may be null, and readParcelable on the other side returns that null as
            // written.
            writeParcelable(propertyDetails, flags)
            writeParcelable(projectDetails, flags)
            // Booleans go in as 1 or 0, and are read back as true for any non-zero value.
            writeInt(if (isSeen) 1 else 0)
            writeInt(if (isMyStory) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryUiModel> {
        override fun createFromParcel(parcel: Parcel): StoryUiModel {
            // Each readString result is asserted non-null, so these fields must never have been
            // written as null.
            return StoryUiModel(
                id = parcel.readString()!!,
                externalId = parcel.readString()!!,
                previewImage = parcel.readString()!!,
                mediaTypeEnum = MediaType.valueOf(parcel.readString()!!),
                mediaUrl = parcel.readString()!!,
                publishedAt = parcel.readLong(),
                propertyDetails = parcel.readParcelable(StoryUiModel::class.java.classLoader),
                projectDetails = parcel.readParcelable(StoryUiModel::class.java.classLoader),
                isSeen = parcel.readInt() != 0,
                isMyStory = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StoryUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
