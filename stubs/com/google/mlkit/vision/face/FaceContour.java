// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceContour (only the members this project
// calls).
package com.google.mlkit.vision.face;

import android.graphics.PointF;
import java.util.ArrayList;
import java.util.List;

public class FaceContour {
    public static final int LEFT_EYE = 6;
    public static final int UPPER_LIP_BOTTOM = 10;

    private final List<PointF> points = new ArrayList<>();

    public List<PointF> getPoints() { return points; }
}
