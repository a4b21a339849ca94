/*
 * Provides a single shared encoder instance and, when the class loads, builds three field
 * descriptors, inferenceCommonLogEvent, options and imageInfo, tagged 1, 2 and 3.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

public final class InferenceCommonLogEncoder implements Encoders.ObjectEncoder {
    public static final InferenceCommonLogEncoder INSTANCE;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        throw null;
    }

    static {
        InferenceCommonLogEncoder instance = new InferenceCommonLogEncoder();
        INSTANCE = instance;
        // Field descriptors are built with their tags; the results are not kept.
        Encoders.FieldDescriptor.Builder builder = Encoders.FieldDescriptor.of("inferenceCommonLogEvent");
        // Each descriptor gets a new IntFieldBuilder; its one tag is set before build, and the
        // built property is attached to the descriptor builder.
        IntFieldBuilder property = new IntFieldBuilder();
        property.tag(1);
        builder.withProperty(property.build()).build();
        builder = Encoders.FieldDescriptor.of("options");
        property = new IntFieldBuilder();
        property.tag(2);
        builder.withProperty(property.build()).build();
        builder = Encoders.FieldDescriptor.of("imageInfo");
        property = new IntFieldBuilder();
        property.tag(3);
        builder.withProperty(property.build()).build();
    }
}
