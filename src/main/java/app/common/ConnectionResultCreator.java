/*
 * Rebuilds a ConnectionResult from a safe-parcel. It reads the object header to learn the end
 * position, then reads tagged fields until that position and stores each field by its id. Unknown
 * ids are skipped, so newer writers stay readable, and absent fields keep their defaults of 0 or
 * null.
 */
package app.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int i2 = 0;
        PendingIntent pendingIntent = null;
        String str = null;
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < readHeader) {
            int readFieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    // Field 1 becomes the first constructor argument and field 2 the second, even
                    // though the locals are named the other way round.
                    i2 = SafeParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 2:
                    i = SafeParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readFieldHeader, PendingIntent.CREATOR);
                    break;
                case 4:
                    str = SafeParcelReader.createString(parcel, readFieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        // This fails if reading stopped anywhere other than the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, readHeader);
        return new ConnectionResult(i2, i, pendingIntent, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionResult[i];
    }
}
