/*
 * Declares an empty public class with no members of its own.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class Placeholder {
}
