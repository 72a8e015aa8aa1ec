/*
 * Parcelable creator callbacks for BaseViewPager.SavedState: one rebuilds a state from a parcel
 * with the given class loader, and one allocates arrays. The Object-typed overrides just call the
 * typed methods.
 */
package com.briredor.qjt.views;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

import com.briredor.qjt.views.BaseViewPager.SavedState;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {
    public SavedState createState(Parcel soughtParcel, ClassLoader soughtClassLoader) {
        return new SavedState(soughtParcel, soughtClassLoader);
    }

    public SavedState[] newStateArray(int size) {
        return new SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return createState(parcel, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return newStateArray(size);
    }
}
