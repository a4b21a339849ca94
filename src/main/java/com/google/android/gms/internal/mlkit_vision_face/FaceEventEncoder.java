/*
 * Provides a single shared encoder instance and, when the class loads, builds three field
 * descriptors: options, eventType and errorCode, tagged 1, 2 and 3.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import java.io.IOException;

public final class FaceEventEncoder implements Encoders.ObjectEncoder {
    public static final FaceEventEncoder INSTANCE;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        throw null;
    }

    static {
        FaceEventEncoder instance = new FaceEventEncoder();
        INSTANCE = instance;
        // Field descriptors are built with their tags; the results are not kept.
        Encoders.FieldDescriptor.Builder builder = Encoders.FieldDescriptor.of("options");
        // A new IntEncodingBuilder is made for each descriptor, so exactly one tag is set on each
        // property before it is built.
        IntEncodingBuilder property = new IntEncodingBuilder();
        property.tag(1);
        builder.withProperty(property.build()).build();
        builder = Encoders.FieldDescriptor.of("eventType");
        property = new IntEncodingBuilder();
        property.tag(2);
        builder.withProperty(property.build()).build();
        builder = Encoders.FieldDescriptor.of("errorCode");
        property = new IntEncodingBuilder();
        property.tag(3);
        builder.withProperty(property.build()).build();
    }
}
