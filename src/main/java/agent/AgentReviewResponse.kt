/*
 * Wraps a hit count and a list of AgentReview objects for parceling. The list is written as its
 * size followed by each review's own data, and it is read back through AgentReview.CREATOR.
 */
package agent

import android.os.Parcel
import android.os.Parcelable
import com.ixrotor.main.trubroker.presentation.models.AgentReview

data class AgentReviewResponse(val nbHits: Int, val reviews: List<AgentReview>) : Parcelable {

    /**
     * Reads the size first and then that many reviews, so a size of 0 yields an empty list.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt(), ArrayList<AgentReview>().apply {
        val size = parcel.readInt()
        for (i in 0 until size) add(AgentReview.CREATOR.createFromParcel(parcel))
    })

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nbHits)
        dest.writeInt(reviews.size)
        for (r in reviews) {
            // Each review writes itself inline without a class name, so the reading side must call
            // AgentReview.CREATOR directly.
            r.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentReviewResponse> = object : Parcelable.Creator<AgentReviewResponse> {
            override fun createFromParcel(parcel: Parcel): AgentReviewResponse {
                return AgentReviewResponse(parcel)
            }

            override fun newArray(size: Int): Array<AgentReviewResponse?> {
                return arrayOfNulls(size)
            }
        }
    }


}
