// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by Maven Central).
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    private final int classificationMode;

    private FaceDetectorOptions(int classificationMode) {
        this.classificationMode = classificationMode;
    }

    public int getClassificationMode() {
        return classificationMode;
    }

    /**
     * Keeps only the classification mode, unlike ML Kit's builder, which also sets landmarks,
     * contours, speed and tracking.
     */
    public static class Builder {
        private int classificationMode = CLASSIFICATION_MODE_NONE;

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(classificationMode);
        }
    }
}
