/*
 * Provides one shared encoder instance, δۡ5Bۯ, for u496u6afEa9_2 values. Loading the class builds
 * descriptors named modelType, isSuccessful and modelName, numbered 1 to 3 through u47bR0LH_2.
 * Encoding uses none of these descriptors and writes nothing to the context.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

public final class V1u6fbg_2 implements ZtA.u3b2Qu6d8u6efubau6fb_2 {
    public static final V1u6fbg_2 δۡ5Bۯ = new V1u6fbg_2();

    // The field descriptors are built once and not kept.
    static {
        ZtA.u3b4u6e15Bu6ef_2.u3b2Qu6d8u6efubau6fb_2 modelTypeBuilder = ZtA.u3b4u6e15Bu6ef_2.δۡ5Bۯ("modelType");
        u47bR0LH_2 modelTypeTag = new u47bR0LH_2();
        modelTypeTag.δۡ5Bۯ(1);
        modelTypeBuilder.βQۘۯºۻ(modelTypeTag.βQۘۯºۻ()).δۡ5Bۯ();
        ZtA.u3b4u6e15Bu6ef_2.u3b2Qu6d8u6efubau6fb_2 isSuccessfulBuilder = ZtA.u3b4u6e15Bu6ef_2.δۡ5Bۯ("isSuccessful");
        u47bR0LH_2 isSuccessfulTag = new u47bR0LH_2();
        isSuccessfulTag.δۡ5Bۯ(2);
        isSuccessfulBuilder.βQۘۯºۻ(isSuccessfulTag.βQۘۯºۻ()).δۡ5Bۯ();
        ZtA.u3b4u6e15Bu6ef_2.u3b2Qu6d8u6efubau6fb_2 modelNameBuilder = ZtA.u3b4u6e15Bu6ef_2.δۡ5Bۯ("modelName");
        u47bR0LH_2 modelNameTag = new u47bR0LH_2();
        modelNameTag.δۡ5Bۯ(3);
        modelNameBuilder.βQۘۯºۻ(modelNameTag.βQۘۯºۻ()).δۡ5Bۯ();
    }

    @Override
    public final void δۡ5Bۯ(Object value, Object context) throws IOException {
        // Both casts run first, so a value of the wrong type ends in a ClassCastException instead
        // of the throw below.
        u496u6afEa9_2 modelInfo = (u496u6afEa9_2) value;
        com.google.firebase.encoders.u6b02Js_2 encoderContext = (com.google.firebase.encoders.u6b02Js_2) context;
        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
