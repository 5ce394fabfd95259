/*
 * Holds an agent's badge progress figures and per-category counts and points, and flattens them
 * into an Android Parcel so they can pass between components. writeToParcel writes every field in
 * declaration order, and the private Parcel constructor reads them back in that same order.
 * CREATOR is what the platform calls to rebuild the object. A Parcel carries no field names, so
 * the two sides must stay in lockstep.
 */
package agent

import android.os.Parcel
import android.os.Parcelable

data class AgentPointsDetail(
    val qualityListerTruCheckCount: Int, val qualityListerCheckedCount: Int, val qualityListerBadgeProgress: Double,
    val responsiveBrokerBadgeProgress: Double, val isEligibleForResponsiveBroker: Boolean, val hotPropertiesCount: Int,
    val hotPropertiesPoints: Int, val signaturePropertiesCount: Int, val signaturePropertiesPoints: Int,
    val answeredPhoneCallsCount: Int, val answeredPhoneCallsPoints: Int,
    val truCheckSaleCount: Int,
    val truCheckSalePoints: Int,  //Tru Checked properties
    val truCheckRentCount: Int,
    val truCheckRentPoints: Int,  //Tru Checked properties
    val truCheckOffPlanCount: Int,
    val truCheckOffPlanPoints: Int,  //Tru Checked properties
    val whatsappResponseCount: Int, val whatsappResponsePoints: Int,
    val truEstimateReportCount: Int,
    val truEstimateReportPoints: Int,  //TruEstimate Report
    val checkedPropertiesCount: Int, val checkedPropertiesPoints: Int,
    val claimedSaleTransactionCount: Int, val claimedSaleTransactionPoints: Int, val claimedRentTransactionCount: Int,
    val claimedRentTransactionPoints: Int
)
    : Parcelable {

    /**
     * Reads values by position: two ints, two doubles, the boolean stored as an int, then the
     * remaining 22 ints. Adding, removing or reordering a field means changing this list and
     * writeToParcel together, or every later value lands in the wrong field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt(), parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()
    )

    /**
     * Computed on each access and never parceled. The bound is inclusive, so 70.0 gives true and
     * 69.9 gives false. It does not look at isEligibleForResponsiveBroker.
     */
    val isResponsiveBrokerBadgeAchieved: Boolean
        get() = responsiveBrokerBadgeProgress >= 70.0

    /**
     * Returns 0 because the parcel holds only plain numbers and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(qualityListerTruCheckCount)
        dest.writeInt(qualityListerCheckedCount)
        dest.writeDouble(qualityListerBadgeProgress)
        dest.writeDouble(responsiveBrokerBadgeProgress)
        // The boolean travels as 1 or 0, and the constructor treats any nonzero int as true.
        dest.writeInt(if (isEligibleForResponsiveBroker) 1 else 0)
        dest.writeInt(hotPropertiesCount)
        dest.writeInt(hotPropertiesPoints)
        dest.writeInt(signaturePropertiesCount)
        dest.writeInt(signaturePropertiesPoints)
        dest.writeInt(answeredPhoneCallsCount)
        dest.writeInt(answeredPhoneCallsPoints)
        dest.writeInt(truCheckSaleCount)
        dest.writeInt(truCheckSalePoints)
        dest.writeInt(truCheckRentCount)
        dest.writeInt(truCheckRentPoints)
        dest.writeInt(truCheckOffPlanCount)
        dest.writeInt(truCheckOffPlanPoints)
        dest.writeInt(whatsappResponseCount)
        dest.writeInt(whatsappResponsePoints)
        dest.writeInt(truEstimateReportCount)
        dest.writeInt(truEstimateReportPoints)
        dest.writeInt(checkedPropertiesCount)
        dest.writeInt(checkedPropertiesPoints)
        dest.writeInt(claimedSaleTransactionCount)
        dest.writeInt(claimedSaleTransactionPoints)
        dest.writeInt(claimedRentTransactionCount)
        dest.writeInt(claimedRentTransactionPoints)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentPointsDetail> = object : Parcelable.Creator<AgentPointsDetail> {
            override fun createFromParcel(parcel: Parcel): AgentPointsDetail {
                return AgentPointsDetail(parcel)
            }

            // Every slot in the returned array starts as null.
            override fun newArray(size: Int): Array<AgentPointsDetail?> {
                return arrayOfNulls(size)
            }
        }
    }


}
