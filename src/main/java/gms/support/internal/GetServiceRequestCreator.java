/*
 * Reads and writes GetServiceRequest in a numbered-field parcel layout. writeToParcel emits fields
 * 1 to 15, skipping 9, between beginObjectHeader and finishObjectHeader. createFromParcel walks
 * the fields up to the end position it got at the start, filling locals that begin at null, 0 or
 * false. Fields missing from the parcel keep those defaults. The locals go to the
 * GetServiceRequest constructor in field-id order, so a new field needs the same id in both
 * methods.
 */
package gms.support.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import parcel.ParcelWriter;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position bounds the loop below, which stops once dataPosition reaches it.
        int end = SafeParcelReader.ۥlLѸ(parcel);
        String callingPackage = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        Feature[] defaultFeatures = null;
        Feature[] apiFeatures = null;
        String attributionTag = null;
        int version = 0;
        int serviceId = 0;
        int clientVersion = 0;
        boolean firstFlag = false;
        int extraValue = 0;
        boolean secondFlag = false;
        // Fields may come in any order, since each header is dispatched by the id derived from it.
        // A repeated id overwrites the value read earlier.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.Ѻۦۭҕ(parcel);
            switch (SafeParcelReader.ºβۖڱe(header)) {
                case 1:
                    version = SafeParcelReader.Ve۪ۜ(parcel, header);
                    break;
                case 2:
                    serviceId = SafeParcelReader.Ve۪ۜ(parcel, header);
                    break;
                case 3:
                    clientVersion = SafeParcelReader.Ve۪ۜ(parcel, header);
                    break;
                case 4:
                    callingPackage = SafeParcelReader.eڮۘ(parcel, header);
                    break;
                case 5:
                    binder = SafeParcelReader.JۺۛRۥ(parcel, header);
                    break;
                case 6:
                    scopes = SafeParcelReader.mMs(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    extras = SafeParcelReader.ۮѺ1۪4(parcel, header);
                    break;
                case 8:
                    account = SafeParcelReader.xۻTۭ(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    defaultFeatures = SafeParcelReader.mMs(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    apiFeatures = SafeParcelReader.mMs(parcel, header, Feature.CREATOR);
                    break;
                case 12:
                    firstFlag = SafeParcelReader.ۮۛδڲۘ(parcel, header);
                    break;
                case 13:
                    extraValue = SafeParcelReader.Ve۪ۜ(parcel, header);
                    break;
                case 14:
                    secondFlag = SafeParcelReader.ۮۛδڲۘ(parcel, header);
                    break;
                case 15:
                    attributionTag = SafeParcelReader.eڮۘ(parcel, header);
                    break;
                // Ids with no case here, including 9, reach this branch instead of being assigned
                // to a local.
                default:
                    SafeParcelReader.p۫۠by(parcel, header);
                    break;
            }
        }
        // Called with the same end bound once the loop has walked every field.
        SafeParcelReader.tβۡۮ(parcel, end);
        // Argument order follows field ids 1 to 15: the two feature arrays are ids 10 and 11, and
        // attributionTag (id 15) comes last.
        return new GetServiceRequest(version, serviceId, clientVersion, callingPackage, binder, scopes, extras, account,
                defaultFeatures, apiFeatures, firstFlag, extraValue, secondFlag, attributionTag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GetServiceRequest[i];
    }

    public static void writeToParcel(GetServiceRequest getServiceRequest, Parcel parcel, int i) {
        // The returned position must be passed to finishObjectHeader after all fields are written.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, getServiceRequest.zza);
        ParcelWriter.writeInt(parcel, 2, getServiceRequest.zzb);
        ParcelWriter.writeInt(parcel, 3, getServiceRequest.zzc);
        ParcelWriter.writeString(parcel, 4, getServiceRequest.zzd, false);
        ParcelWriter.writeIBinder(parcel, 5, getServiceRequest.zze, false);
        ParcelWriter.writeTypedArray(parcel, 6, getServiceRequest.zzf, i, false);
        ParcelWriter.writeBundle(parcel, 7, getServiceRequest.zzg, false);
        ParcelWriter.writeParcelable(parcel, 8, getServiceRequest.zzh, i, false);
        ParcelWriter.writeTypedArray(parcel, 10, getServiceRequest.zzi, i, false);
        ParcelWriter.writeTypedArray(parcel, 11, getServiceRequest.zzj, i, false);
        ParcelWriter.writeBoolean(parcel, 12, getServiceRequest.zzk);
        ParcelWriter.writeInt(parcel, 13, getServiceRequest.zzl);
        ParcelWriter.writeBoolean(parcel, 14, getServiceRequest.zzm);
        // Field 15 is taken from the zza() accessor, not a field, and the reader puts it into
        // attributionTag.
        ParcelWriter.writeString(parcel, 15, getServiceRequest.zza(), false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
