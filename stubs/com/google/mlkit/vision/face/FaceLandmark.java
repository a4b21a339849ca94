// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceLandmark (only the members this project
// calls).
package com.google.mlkit.vision.face;

import android.graphics.PointF;

public class FaceLandmark {
    public static final int LEFT_EAR = 3;

    private final PointF position = new PointF();

    public PointF getPosition() { return position; }
}
