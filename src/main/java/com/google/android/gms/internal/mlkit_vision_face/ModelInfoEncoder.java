/*
 * Provides a single shared encoder instance and, when the class loads, builds four field
 * descriptors, name, type, version and featureLevel, tagged 1 through 4 in that order.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import java.io.IOException;

public final class ModelInfoEncoder implements Encoders.ObjectEncoder {
    public static final ModelInfoEncoder INSTANCE;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        throw null;
    }

    static {
        ModelInfoEncoder instance = new ModelInfoEncoder();
        INSTANCE = instance;
        // Field descriptors are built with their tags; the results are not kept.
        Encoders.FieldDescriptor.Builder builder = Encoders.FieldDescriptor.of("name");
        // Each descriptor gets a new IntEncodingBuilder; with its one tag set, the built property
        // is attached to the descriptor builder, which is then built.
        IntEncodingBuilder property = new IntEncodingBuilder();
        property.tag(1);
        builder.withProperty(property.build()).build();
        builder = Encoders.FieldDescriptor.of("type");
        property = new IntEncodingBuilder();
        property.tag(2);
        builder.withProperty(property.build()).build();
        builder = Encoders.FieldDescriptor.of("version");
        property = new IntEncodingBuilder();
        property.tag(3);
        builder.withProperty(property.build()).build();
        builder = Encoders.FieldDescriptor.of("featureLevel");
        property = new IntEncodingBuilder();
        property.tag(4);
        builder.withProperty(property.build()).build();
    }
}
