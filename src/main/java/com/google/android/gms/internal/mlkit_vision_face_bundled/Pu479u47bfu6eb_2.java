/*
 * Adapts a zzbl for Cu6b15u6eeu6d5_2 by passing the list's size and a start index to the
 * superclass, then fetching each element from the list by index.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class Pu479u47bfu6eb_2 extends Cu6b15u6eeu6d5_2 {
    public final zzbl eڮۘ;

    public Pu479u47bfu6eb_2(zzbl list, int index) {
        super(list.size(), index);
        this.eڮۘ = list;
    }

    @Override
    public final Object δۡ5Bۯ(int index) {
        return this.eڮۘ.get(index);
    }
}
