/*
 * Defines a message type with a zznl field and two string fields. Its shared default instance,
 * zzb, is registered with the base class when the class loads. The static setters store a string
 * and mark it in the zze bit mask.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class Wsub5_2 extends uu3b5B implements qu3b2u6b0 {
    private static final Wsub5_2 zzb = new Wsub5_2();
    private int zze;
    private zznl zzf = zznl.zzb;
    private String zzg = "";
    private String zzh = "";

    static {
        xۻTۭ(Wsub5_2.class, zzb);
    }

    public static mMs_2 _9uY() {
        return (mMs_2) zzb.Wsµ();
    }

    @Override
    public final Object bۖH(int operation, Object firstArgument, Object secondArgument) {
        // Operation 1 returns byte 1, 3 returns the $Lz result for zzb, 4 returns a new instance,
        // 5 returns a new mMs_2, and 6 returns zzb. Operation 2 and any other number return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return $Lz(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new Wsub5_2();
            case 4:
                return new mMs_2(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static void JۺۛRۥ(Wsub5_2 message, String value) {
        // The setters use separate bits: after both run on a fresh message, zze is 2 | 4 = 6.
        message.zze |= 2;
        message.zzg = value;
    }

    public static void Ve۪ۜ(Wsub5_2 message, String value) {
        message.zze |= 4;
        message.zzh = value;
    }

    public static Wsub5_2 Ѻۦۭҕ() {
        return zzb;
    }
}
