/*
 * Rebuilds a BitmapTeleporter from a SafeParcel-formatted Parcel. The object header gives the end
 * position, and tagged fields are read until that point. Ids 1, 2 and 3 become the version code,
 * file descriptor and type that are passed to the constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ParcelFileDescriptor descriptor = null;
        int type = 0;
        // Fields may arrive in any order. A repeated id overwrites the earlier value, and a
        // missing id leaves its default of 0 or null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    descriptor = SafeParcelReader
                            .createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the loop stopped exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        BitmapTeleporter teleporter = new BitmapTeleporter(versionCode, descriptor, type);
        return teleporter;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }
}
