/*
 * Reads a zzq from a safe-parcel. Field 1 is a boolean, field 2 a string and field 3 an int, and
 * they are passed to the constructor in that order. Fields with unknown ids are skipped. Absent
 * fields stay false, null or 0.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzq;

public final class ExtraInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        boolean z = false;
        while (parcel.dataPosition() < readHeader) {
            int readFieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    z = SafeParcelReader.readBoolean(parcel, readFieldHeader);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, readFieldHeader);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(parcel, readFieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        // This fails when the fields read do not end exactly at the length given by the header.
        SafeParcelReader.ensureAtEnd(parcel, readHeader);
        return new zzq(z, str, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzq[i];
    }
}
