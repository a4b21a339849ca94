/*
 * Provides one shared encoder instance, δۡ5Bۯ, for u6ee9u6b0uba_2 values. Loading the class builds
 * descriptors named confidence and languageCode, numbered 1 and 2. Encoding only casts its
 * arguments and writes nothing.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

public final class Xszu6eeu6dc_2 implements ZtA.u3b2Qu6d8u6efubau6fb_2 {
    public static final Xszu6eeu6dc_2 δۡ5Bۯ = new Xszu6eeu6dc_2();

    // The field descriptors are built once and not kept.
    static {
        ZtA.u3b4u6e15Bu6ef_2.u3b2Qu6d8u6efubau6fb_2 confidenceBuilder = ZtA.u3b4u6e15Bu6ef_2.δۡ5Bۯ("confidence");
        u47bR0LH_2 confidenceTag = new u47bR0LH_2();
        confidenceTag.δۡ5Bۯ(1);
        confidenceBuilder.βQۘۯºۻ(confidenceTag.βQۘۯºۻ()).δۡ5Bۯ();
        ZtA.u3b4u6e15Bu6ef_2.u3b2Qu6d8u6efubau6fb_2 languageCodeBuilder = ZtA.u3b4u6e15Bu6ef_2.δۡ5Bۯ("languageCode");
        u47bR0LH_2 languageCodeTag = new u47bR0LH_2();
        languageCodeTag.δۡ5Bۯ(2);
        languageCodeBuilder.βQۘۯºۻ(languageCodeTag.βQۘۯºۻ()).δۡ5Bۯ();
    }

    @Override
    public final void δۡ5Bۯ(Object value, Object context) throws IOException {
        // A value of another type stops here with a ClassCastException before the throw.
        u6ee9u6b0uba_2 language = (u6ee9u6b0uba_2) value;
        com.google.firebase.encoders.u6b02Js_2 encoderContext = (com.google.firebase.encoders.u6b02Js_2) context;
        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
