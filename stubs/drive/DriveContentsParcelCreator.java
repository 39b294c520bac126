// Stands in for play-services-drive's creator of DriveContentsParcel (not served): reads back the
// safe-parcel fields DriveContentsParcel.writeToParcel writes (2 descriptor, 3 mode, 4 flags,
// 5 drive id, 7 read-only, 8 MIME type).
package drive;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.drive.DriveId;

public final class DriveContentsParcelCreator implements Parcelable.Creator<DriveContentsParcel> {
    /** kind numbers the parcel type in the library's shared creator; 19 is DriveContentsParcel, the only one here. */
    public DriveContentsParcelCreator(int kind) {
    }

    @Override
    public DriveContentsParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor fileDescriptor = null;
        int mode = 0;
        int flags = 0;
        DriveId driveId = null;
        boolean readOnly = false;
        String mimeType = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    fileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    mode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    driveId = SafeParcelReader.createParcelable(parcel, header, DriveId.CREATOR);
                    break;
                case 7:
                    readOnly = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    mimeType = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DriveContentsParcel(fileDescriptor, mode, flags, driveId, readOnly, mimeType);
    }

    @Override
    public DriveContentsParcel[] newArray(int size) {
        return new DriveContentsParcel[size];
    }
}
