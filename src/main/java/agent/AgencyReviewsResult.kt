package agent

import android.os.Parcel
import android.os.Parcelable
import com.ixrotor.main.trubroker.presentation.models.AgencyReview

/**
 * One page of agency reviews; nbHits is the total the server reports and may differ from the
 * number of reviews on the page.
 */
data class AgencyReviewsResult(val nbHits: Int, val reviews: List<AgencyReview>) : Parcelable {

    private constructor(parcel: Parcel) : this(parcel.readInt(), ArrayList<AgencyReview>().apply {
        val size = parcel.readInt()
        for (i in 0 until size) add(AgencyReview.CREATOR.createFromParcel(parcel))
    })

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nbHits)
        dest.writeInt(reviews.size)
        for (r in reviews) {
            r.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgencyReviewsResult> = object : Parcelable.Creator<AgencyReviewsResult> {
            override fun createFromParcel(parcel: Parcel): AgencyReviewsResult {
                return AgencyReviewsResult(parcel)
            }

            override fun newArray(size: Int): Array<AgencyReviewsResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
