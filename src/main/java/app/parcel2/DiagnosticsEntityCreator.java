/*
 * Parcelable creator that rebuilds a FavaDiagnosticsEntity by walking a parcel field by field. The
 * loop runs until dataPosition reaches the end value returned by the first SafeParcelReader call.
 * Each pass reads a header and switches on a number taken from it, filling categoryId for 1,
 * description for 2 or type for 3. Any other header goes to a separate reader call. Fields that
 * never appear keep 0 or null.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class DiagnosticsEntityCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.ۥlLѸ(parcel);
        int categoryId = 0;
        String description = null;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.Ѻۦۭҕ(parcel);
            switch (SafeParcelReader.ºβۖڱe(header)) {
                case 1:
                    categoryId = SafeParcelReader.Ve۪ۜ(parcel, header);
                    break;
                case 2:
                    description = SafeParcelReader.eڮۘ(parcel, header);
                    break;
                case 3:
                    type = SafeParcelReader.Ve۪ۜ(parcel, header);
                    break;
                default:
                    // Numbers other than 1 to 3 are passed here, so new fields in the parcel do
                    // not stop the loop.
                    SafeParcelReader.p۫۠by(parcel, header);
            }
        }
        SafeParcelReader.tβۡۮ(parcel, end);
        return new FavaDiagnosticsEntity(categoryId, description, type);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array of the requested length, with every slot null.
        return new FavaDiagnosticsEntity[i];
    }
}
