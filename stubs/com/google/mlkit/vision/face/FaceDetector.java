// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetector (only the members this project
// calls). The detection model is not to be had here, so every process() fails with an exception
// that says so; callers then take their failure path.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.List;

public class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        return Tasks.forException(new IllegalStateException("ML Kit face detection is not available"));
    }
}
