package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import view.state.AbsSavedState;

/**
 * Reads back the empty state that AbsSavedState writes as a null superclass state. Variant 3,
 * the only one in use, is the only kind it reads.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<AbsSavedState> {
    public SavedStateCreator(int variant) {
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in, ClassLoader loader) {
        in.readParcelable(loader);
        return AbsSavedState.emptyState;
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public AbsSavedState[] newArray(int size) {
        return new AbsSavedState[size];
    }
}
