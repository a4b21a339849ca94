/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class Tu493ju6adu6e1_2 {
}
