/*
 * Reads a Feature from a safe-parcel. Field 1 gives the name string, field 2 an int and field 3 a
 * long, and they are passed to the constructor in that order. Fields with unknown ids are skipped.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);
        // If field 3 is missing the long stays at -1, not 0. An absent int stays 0 and an absent
        // name stays null.
        long readLong = -1;
        int readInt = 0;
        String readString = null;
        while (parcel.dataPosition() < readHeader) {
            int readFieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    readString = SafeParcelReader.createString(parcel, readFieldHeader);
                    break;
                case 2:
                    readInt = SafeParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 3:
                    readLong = SafeParcelReader.readLong(parcel, readFieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        // This fails if the loop ended anywhere other than the recorded end position.
        SafeParcelReader.ensureAtEnd(parcel, readHeader);
        return new Feature(readString, readInt, readLong);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}
