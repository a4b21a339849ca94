/*
 * Declares a final class that overrides only equals and hashCode, with no fields.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class EqualityHolderB {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
