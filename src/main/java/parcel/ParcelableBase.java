/*
 * Abstract base with no members of its own that implements Android's Parcelable.
 */
package parcel;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {

}
