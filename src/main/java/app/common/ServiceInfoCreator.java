/*
 * Reads a zzs from a safe-parcel. Field 1 is a string, field 2 an IBinder, and fields 3 and 4 are
 * booleans, all passed to the constructor in that order. Fields with unknown ids are skipped.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzs;

public final class ServiceInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        IBinder iBinder = null;
        // If field 3 or 4 is absent, the matching flag stays false. A missing string or binder
        // stays null.
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < readHeader) {
            int readFieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readFieldHeader);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, readFieldHeader);
                    break;
                case 3:
                    z = SafeParcelReader.readBoolean(parcel, readFieldHeader);
                    break;
                case 4:
                    z2 = SafeParcelReader.readBoolean(parcel, readFieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        // This fails if reading did not end exactly at the position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, readHeader);
        return new zzs(str, iBinder, z, z2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzs[i];
    }
}
