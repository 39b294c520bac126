package drive;

import A0.f_2;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;

public final class DriveContentsParcel extends Q0.a_2{
	public static final Parcelable.Creator<DriveContentsParcel> CREATOR = new f_2(19);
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
	/**
	 * Fields go out tagged 2, 3, 4, 5, 7 and 8. The header returned by the first call is passed to
	 * the last one, so every field write must stay between those two calls.
	 */
	public final void writeToParcel(Parcel parcel, int i) {
		int header = V0.a_2.w0(parcel, 20293);
		V0.a_2.s0(parcel, 2, this.fileDescriptor, i);
		V0.a_2.y0(parcel, 3, 4);
		parcel.writeInt(this.mode);
		V0.a_2.y0(parcel, 4, 4);
		parcel.writeInt(this.flags);
		V0.a_2.s0(parcel, 5, this.driveId, i);
		V0.a_2.y0(parcel, 7, 4);
		// readOnly is written as an int: 1 for true, 0 for false.
		parcel.writeInt(this.readOnly ? 1 : 0);
		V0.a_2.t0(parcel, 8, this.mimeType);
		V0.a_2.x0(parcel, header);
	}
}
