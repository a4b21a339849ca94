/*
 * Provides a single shared encoder instance and, when the class loads, builds two field
 * descriptors, maxResults tagged 1 and modelType tagged 2.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

public final class DetectorOptionsEncoder implements Encoders.ObjectEncoder {
    public static final DetectorOptionsEncoder INSTANCE;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        throw null;
    }

    static {
        // INSTANCE is assigned first in static initialization, before any descriptor is built.
        DetectorOptionsEncoder instance = new DetectorOptionsEncoder();
        INSTANCE = instance;
        // Field descriptors are built with their tags; the results are not kept.
        Encoders.FieldDescriptor.Builder builder = Encoders.FieldDescriptor.of("maxResults");
        // A fresh IntFieldBuilder per descriptor keeps each tag on its own property.
        IntFieldBuilder property = new IntFieldBuilder();
        property.tag(1);
        builder.withProperty(property.build()).build();
        builder = Encoders.FieldDescriptor.of("modelType");
        property = new IntFieldBuilder();
        property.tag(2);
        builder.withProperty(property.build()).build();
    }
}
