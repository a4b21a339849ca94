/*
 * Provides one shared encoder instance, δۡ5Bۯ, for i87$_2 values. Loading the class builds
 * descriptors named options, eventType and errorCode, numbered 1, 2 and 3 through u47bR0LH_2.
 * Encoding uses none of these descriptors and writes nothing to the encoder context.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

public final class Pju6ecmu47a_2 implements ZtA.u3b2Qu6d8u6efubau6fb_2 {
    public static final Pju6ecmu47a_2 δۡ5Bۯ = new Pju6ecmu47a_2();

    // The field descriptors are built once and not kept.
    static {
        ZtA.u3b4u6e15Bu6ef_2.u3b2Qu6d8u6efubau6fb_2 optionsBuilder = ZtA.u3b4u6e15Bu6ef_2.δۡ5Bۯ("options");
        u47bR0LH_2 optionsTag = new u47bR0LH_2();
        optionsTag.δۡ5Bۯ(1);
        optionsBuilder.βQۘۯºۻ(optionsTag.βQۘۯºۻ()).δۡ5Bۯ();
        ZtA.u3b4u6e15Bu6ef_2.u3b2Qu6d8u6efubau6fb_2 eventTypeBuilder = ZtA.u3b4u6e15Bu6ef_2.δۡ5Bۯ("eventType");
        u47bR0LH_2 eventTypeTag = new u47bR0LH_2();
        eventTypeTag.δۡ5Bۯ(2);
        eventTypeBuilder.βQۘۯºۻ(eventTypeTag.βQۘۯºۻ()).δۡ5Bۯ();
        ZtA.u3b4u6e15Bu6ef_2.u3b2Qu6d8u6efubau6fb_2 errorCodeBuilder = ZtA.u3b4u6e15Bu6ef_2.δۡ5Bۯ("errorCode");
        u47bR0LH_2 errorCodeTag = new u47bR0LH_2();
        errorCodeTag.δۡ5Bۯ(3);
        errorCodeBuilder.βQۘۯºۻ(errorCodeTag.βQۘۯºۻ()).δۡ5Bۯ();
    }

    @Override
    public final void δۡ5Bۯ(Object value, Object context) throws IOException {
        // Both casts run before the throw, so a value that is not an i87$_2, or a context that is
        // not a u6b02Js_2, ends in a ClassCastException instead.
        i87$_2 event = (i87$_2) value;
        com.google.firebase.encoders.u6b02Js_2 encoderContext = (com.google.firebase.encoders.u6b02Js_2) context;
        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
