/*
 * Rebuilds a RootTelemetryConfiguration from its parcel form. validateObjectHeader gives the end
 * position, then each header's field id picks which of five locals to fill. Ids 1 to 5 map to the
 * constructor arguments in order. skipUnknownField passes over any other id, so parcels with extra
 * fields still decode, and missing fields stay at 0 or false. After the loop, ensureAtEnd checks
 * the parcel position against end.
 */
package gms.support.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Example: a header with field id 4 sends its int into firstValue, which becomes the
            // fourth constructor argument.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    secondValue = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RootTelemetryConfiguration(version, firstFlag, secondFlag, firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RootTelemetryConfiguration[i];
    }
}
