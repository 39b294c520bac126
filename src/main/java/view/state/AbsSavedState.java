/*
 * Parcelable base that carries the superclass's saved state; emptyState stands for "no superclass
 * state" so that superState is never null after reading from a Parcel.
 */
package view.state;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SavedStateCreator;

/**
 * Base class for saved state that keeps the saved state of the superclass.
 */
public abstract class AbsSavedState implements Parcelable {
    public static final Parcelable.Creator<AbsSavedState> CREATOR =
            new SavedStateCreator(3);
    public static final EmptyState emptyState = new EmptyState();
    public final Parcelable superState;

    /**
     * Passing emptyState stores null, and passing null is rejected.
     */
    public AbsSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        } else {
            this.superState = (superState == emptyState) ? null : superState;
        }
    }

    /**
     * A null read from the parcel becomes emptyState, the reverse of the mapping above.
     */
    public AbsSavedState(Parcel in, ClassLoader loader) {
        final Parcelable superState = in.readParcelable(loader);
        this.superState = (superState != null) ? superState : emptyState;
    }

    public AbsSavedState() {
        this.superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
