/*
 * Holds six values describing a face event, taken from a FaceDataReader, and gives them value
 * semantics. The constructor sets every field once from static reader calls. The getters only
 * return those fields, tagged with FieldInfo numbers 1 to 6 in the same order as the reads. equals
 * and hashCode cover the same six fields, so two instances that compare equal also hash alike.
 */
package com.google.android.gms.internal.mlkit_vision_face;

public final class FaceEventData {
    public final DetectorMode eventType;
    public final ErrorCategory errorCategory;
    public final ImageInfo imageInfo;
    public final ErrorCode errorCode;
    public final Boolean enabled;
    public final Float scoreThreshold;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof FaceEventData)) {
            return false;
        }
        FaceEventData event = (FaceEventData)object;
        // Fields are compared in declaration order through ObjectsHelper.equal, and the && chain
        // stops at the first field that differs.
        return CommonUtils.ObjectsHelper.equal(eventType, event.eventType) && CommonUtils.ObjectsHelper.equal(errorCategory, event.errorCategory) && CommonUtils.ObjectsHelper.equal(imageInfo, event.imageInfo) && CommonUtils.ObjectsHelper.equal(errorCode, event.errorCode) && CommonUtils.ObjectsHelper.equal(enabled, event.enabled) && CommonUtils.ObjectsHelper.equal(scoreThreshold, event.scoreThreshold);
    }

    @Override
    public final int hashCode() {
        return CommonUtils.ObjectsHelper.hash(eventType, errorCategory, imageInfo, errorCode, enabled, scoreThreshold);
    }

    /**
     * Each field comes from its own static read on the same reader, in field order; the context
     * argument is not used.
     */
    public FaceEventData(FaceDataReader reader, ReadContext context) {
        this.eventType = FaceDataReader.readEventType(reader);
        this.errorCategory = FaceDataReader.readErrorCategory(reader);
        this.imageInfo = FaceDataReader.readImageInfo(reader);
        this.errorCode = FaceDataReader.readErrorCode(reader);
        this.enabled = FaceDataReader.readEnabled(reader);
        this.scoreThreshold = FaceDataReader.readScoreThreshold(reader);
    }

    @FieldInfo(value=5)
    public final Boolean getEnabled() {
        return this.enabled;
    }

    @FieldInfo(value=3)
    public final ImageInfo getImageInfo() {
        return this.imageInfo;
    }

    @FieldInfo(value=4)
    public final ErrorCode getErrorCode() {
        return this.errorCode;
    }

    @FieldInfo(value=2)
    public final ErrorCategory getErrorCategory() {
        return this.errorCategory;
    }

    @FieldInfo(value=1)
    public final DetectorMode getEventType() {
        return this.eventType;
    }

    @FieldInfo(value=6)
    public final Float getScoreThreshold() {
        return this.scoreThreshold;
    }
}
