/*
 * Rebuilds a DataHolder from a SafeParcel-formatted Parcel by reading tagged fields up to the end
 * given by the object header. Id 1 holds the column names, 2 the cursor windows, 3 the status
 * code, 4 a metadata Bundle and 1000 the version code. The holder is built from these values, and
 * zad is called on it before it is returned.
 */
package app.parcel;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] columns = null;
        CursorWindow[] windows = null;
        Bundle metadata = null;
        int versionCode = 0;
        int statusCode = 0;
        // Ids need not be contiguous or ordered, and 1000 is matched like any other id. Ids with
        // no case are skipped so the loop can continue past them.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    columns = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 2:
                    windows = SafeParcelReader.createTypedArray(parcel, header, CursorWindow.CREATOR);
                    break;
                case 3:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    metadata = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        DataHolder holder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
        holder.zad();
        return holder;
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }
}
