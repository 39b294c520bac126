/*
 * Carries an open file descriptor across a Parcel together with its mode, flags, Drive id,
 * read-only bit and MIME type, writing each value under a numbered SafeParcel field id;
 * Parcelable.CREATOR supplies the reading side.
 */
package drive;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.drive.DriveId;

public final class DriveContentsParcel extends AbstractSafeParcelable{
	public static final Parcelable.Creator<DriveContentsParcel> CREATOR = new DriveContentsParcelCreator(19);
	public final ParcelFileDescriptor fileDescriptor;
	public final int mode;
	public final int flags;
	public final DriveId driveId;
	public final boolean readOnly;
	public final String mimeType;

	public DriveContentsParcel(ParcelFileDescriptor fileDescriptor, int mode, int flags, DriveId driveId, boolean readOnly, String mimeType) {
		this.fileDescriptor = fileDescriptor;
		this.mode = mode;
		this.flags = flags;
		this.driveId = driveId;
		this.readOnly = readOnly;
		this.mimeType = mimeType;
	}
	public final void writeToParcel(Parcel parcel, int i) {
		// beginObjectHeader reserves a length slot and finishObjectHeader fills in the size, so a
		// reader can skip the object. Values are matched by field id, so ids 2 to 8 must stay as
		// the reading side expects. Passing false leaves a null value out of the parcel instead of
		// writing a null marker.
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeParcelable(parcel, 2, this.fileDescriptor, i, false);
		SafeParcelWriter.writeInt(parcel, 3, this.mode);
		SafeParcelWriter.writeInt(parcel, 4, this.flags);
		SafeParcelWriter.writeParcelable(parcel, 5, this.driveId, i, false);
		SafeParcelWriter.writeBoolean(parcel, 7, this.readOnly);
		SafeParcelWriter.writeString(parcel, 8, this.mimeType, false);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}
}
