// Stands in for play-services-drive's DriveId (not served): the id of a Drive resource, as a Parcelable.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public final class DriveId implements Parcelable {
    public static final Parcelable.Creator<DriveId> CREATOR = new Parcelable.Creator<DriveId>() {
        @Override
        public DriveId createFromParcel(Parcel parcel) {
            return new DriveId(parcel.readString());
        }

        @Override
        public DriveId[] newArray(int size) {
            return new DriveId[size];
        }
    };

    public final String resourceId;

    public DriveId(String resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the id as a bare string, not as the library's safe-parcel object with its header
        // and field ids.
        parcel.writeString(resourceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DriveId && java.util.Objects.equals(resourceId, ((DriveId) other).resourceId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(resourceId);
    }
}
