/*
 * Rebuilds a zat from its parcel form by reading numbered fields up to the end position obtained
 * at the start. Ids 1 and 3 fill the two ints, id 2 an Account and id 4 a GoogleSignInAccount,
 * each object through its own CREATOR. Fields missing from the parcel leave the locals at 0 or
 * null, and any other id reaches the default branch. The four values go to the zat constructor in
 * field-id order.
 */
package gms.support.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.ۥlLѸ(parcel);
        Account account = null;
        GoogleSignInAccount signInAccount = null;
        int version = 0;
        int sessionId = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.Ѻۦۭҕ(parcel);
            switch (SafeParcelReader.ºβۖڱe(header)) {
                case 1:
                    version = SafeParcelReader.Ve۪ۜ(parcel, header);
                    break;
                case 2:
                    account = SafeParcelReader.xۻTۭ(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    sessionId = SafeParcelReader.Ve۪ۜ(parcel, header);
                    break;
                case 4:
                    signInAccount = SafeParcelReader.xۻTۭ(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    SafeParcelReader.p۫۠by(parcel, header);
                    break;
            }
        }
        SafeParcelReader.tβۡۮ(parcel, end);
        return new zat(version, account, sessionId, signInAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zat[i];
    }
}
