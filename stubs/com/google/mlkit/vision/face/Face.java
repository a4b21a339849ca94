// Stand-in for ML Kit's com.google.mlkit.vision.face.Face (only the members this project calls).
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox = new Rect();

    public Rect getBoundingBox() { return boundingBox; }

    /**
     * Always 0 in this stub, unlike ML Kit, which gives the detected head angle.
     */
    public float getHeadEulerAngleY() { return 0f; }

    public float getHeadEulerAngleZ() { return 0f; }

    public FaceLandmark getLandmark(int landmarkType) { return null; }

    public FaceContour getContour(int contourType) { return null; }

    public Float getSmilingProbability() { return null; }

    public Float getLeftEyeOpenProbability() { return null; }

    public Integer getTrackingId() { return null; }
}
