// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetection (only the members this project
// calls). ML Kit face detection is not served from Maven Central.
package com.google.mlkit.vision.face;

public class FaceDetection {
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
