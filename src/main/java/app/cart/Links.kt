/*
 * Groups the self, actions and redirect links of a response for Gson, and parcels them in that
 * order as three presence-flagged nested parcelables. Each present link is written by its own
 * writeToParcel and read back by the matching CREATOR, so the constructor and writeToParcel must
 * keep the same order.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The actions link is parceled and read like the self link. */
typealias Actions = Self

class Links(
    @SerializedName("self")
    private var self: Self?,
    @SerializedName("actions")
    private var actions: Actions?,
    @SerializedName("redirect")
    var redirect: Redirect?
) : Parcelable {

    /**
     * A null link is a lone 0, and a present one is 1 followed by its layout. A Links with only
     * redirect set therefore starts 0, 0, 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else Self.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Actions.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Redirect.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        self.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        actions.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        redirect.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Compares the three links field by field, and hashCode folds the same fields with factor 31,
     * treating null as 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Links) return false

        if (self != other.self) return false
        if (actions != other.actions) return false
        return redirect == other.redirect
    }

    override fun hashCode(): Int {
        var result = self?.hashCode() ?: 0
        result = 31 * result + (actions?.hashCode() ?: 0)
        result = 31 * result + (redirect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Links(self=$self, actions=$actions, redirect=$redirect)"
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives Links the static CREATOR field the platform looks up.
     */
    companion object CREATOR : Parcelable.Creator<Links> {
        override fun createFromParcel(parcel: Parcel): Links {
            return Links(parcel)
        }

        override fun newArray(size: Int): Array<Links?> {
            return arrayOfNulls(size)
        }
    }
}
