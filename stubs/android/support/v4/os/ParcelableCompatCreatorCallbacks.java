// Stand-in for support-v4 ParcelableCompatCreatorCallbacks (creator callbacks that receive a ClassLoader).
package android.support.v4.os;

import android.os.Parcel;

public interface ParcelableCompatCreatorCallbacks<T> {
    T createFromParcel(Parcel in, ClassLoader loader);

    T[] newArray(int size);
}
