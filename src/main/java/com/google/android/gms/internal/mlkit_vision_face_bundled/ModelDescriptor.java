/*
 * Declares a comparable description of a model: its version, location and options, plus flags for
 * local and hidden.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public interface ModelDescriptor extends Comparable {
    public int getVersion();

    public ModelLocation getLocation();

    public boolean isLocal();

    public ModelOptions getOptions();

    public boolean isHidden();
}
