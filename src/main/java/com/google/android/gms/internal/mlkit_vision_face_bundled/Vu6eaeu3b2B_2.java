/*
 * Rebuilds zzmf objects from a Parcel in the SafeParcel format. createFromParcel reads each field
 * header up to the end position taken from the object header. It keeps field 1 as an int and field
 * 2 as a list of PointF, then passes both to zzmf.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class Vu6eaeu3b2B_2 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList list = null;
        // A missing field leaves 0 for field 1 and a null list for field 2. If a field id repeats,
        // the later read wins.
        int value = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                value = SafeParcelReader.readInt(parcel, readHeader);
            } else if (fieldId != 2) {
                // An unknown id is skipped by its declared size, so the next readHeader starts at
                // the following field.
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                list = SafeParcelReader.createTypedList(parcel, readHeader, PointF.CREATOR);
            }
        }
        // Throws SafeParcelReader.ParseException if reading did not stop exactly at the recorded
        // end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzmf(value, list);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzmf[size];
    }
}
