// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetectorOptions (only the members this
// project calls). ML Kit face detection is not served from Maven Central.
package com.google.mlkit.vision.face;

/**
 * A builder collects four mode settings, each starting at 1, and build() copies them into final
 * fields that the stub FaceDetector never reads.
 */
public class FaceDetectorOptions {
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CONTOUR_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_ALL = 2;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    final int performanceMode;
    final int landmarkMode;
    final int classificationMode;
    final int contourMode;

    private FaceDetectorOptions(Builder builder) {
        performanceMode = builder.performanceMode;
        landmarkMode = builder.landmarkMode;
        classificationMode = builder.classificationMode;
        contourMode = builder.contourMode;
    }

    public static class Builder {
        private int performanceMode = 1;
        private int landmarkMode = 1;
        private int classificationMode = 1;
        private int contourMode = 1;

        public Builder setPerformanceMode(int mode) { performanceMode = mode; return this; }

        public Builder setLandmarkMode(int mode) { landmarkMode = mode; return this; }

        public Builder setClassificationMode(int mode) { classificationMode = mode; return this; }

        public Builder setContourMode(int mode) { contourMode = mode; return this; }

        public FaceDetectorOptions build() { return new FaceDetectorOptions(this); }
    }
}
