/*
 * Wraps one input image, held either as a Bitmap or as a ByteBuffer in NV21 or YV12 layout,
 * together with its width, height, rotation and format code. The static factories build the
 * instance first and then report its metadata (format, a source type code, a start time, the
 * dimensions, the byte size and the rotation) through logInputInfo. Bitmap-backed instances record
 * format -1 and leave byteBuffer null, and buffer-backed ones leave bitmap null. Both constructors
 * set transformMatrix to null.
 */
package app.vision;

import mlkit.tasks.ImageSource;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.IHFu6d9u6df_2;
import com.google.android.gms.internal.mlkit_vision_common.u47bu6d78e4;

import java.nio.ByteBuffer;

import javax.annotation.concurrent.Immutable;

@Immutable
public class VisionImage implements ImageSource {
    public final int width;
    public final int height;
    public final int rotation;
    public final int format;

    /**
     * Set only by the Bitmap constructor, so it stays null for buffer-backed images.
     */
    public volatile Bitmap bitmap;

    public volatile ByteBuffer byteBuffer;

    public final Matrix transformMatrix;

    /**
     * Width and height come from the bitmap itself, and format -1 marks the bitmap source, which
     * matches the -1 that fromBitmap logs.
     */
    public VisionImage(Bitmap bitmap, int rotation) {
        this.bitmap = Preconditions.checkNotNull(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotation = rotation;
        this.format = -1;
        this.transformMatrix = null;
    }
    public VisionImage(ByteBuffer buffer, int width, int height, int rotation, int format) {
        // Only NV21 (17) and YV12 (842094169) are accepted
        boolean supportedFormat;
        switch(format) {
            case 17:
            case 842094169:
                supportedFormat = true;
                break;
            default:
                supportedFormat = false;
        }

        Preconditions.δۡ5Bۯ(supportedFormat);
        this.byteBuffer = Preconditions.checkNotNull(buffer);
        // The buffer must hold more bytes than one per pixel. For example, 640x480 needs a limit
        // above 307200, while a full NV21 or YV12 frame at 12 bits per pixel is 460800 bytes.
        Preconditions.βQۘۯºۻ(buffer.limit() > width * height, "Image dimension, ByteBuffer size and format don't match. Please check if the ByteBuffer is in the decalred format.");
        // Resets the position to 0 so readers start at the first byte. The limit is unchanged.
        buffer.rewind();
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
        this.transformMatrix = null;
    }

    public static VisionImage fromByteBuffer(ByteBuffer data, int width, int height, int rotation, int imageFormat) {
        // The timestamp is taken before construction, so it precedes the format and size checks.
        long inputStartTimeMillis = SystemClock.elapsedRealtime();
        VisionImage imageData = new VisionImage(data, width, height, rotation, imageFormat);
        // Logging happens only after the constructor succeeds. If a check throws, the exception
        // propagates and nothing is logged. The value 3 is the type code this path passes, and the
        // size logged is the buffer limit.
        logInputInfo(
                imageFormat,
                3,
                inputStartTimeMillis,
                height,
                width,
                data.limit(),
                rotation
        );

        return imageData;
    }

    public static VisionImage fromBitmap(Bitmap bitmap, int rotation) {
        long startTime = SystemClock.elapsedRealtime();
        VisionImage image = new VisionImage(bitmap, rotation);
        // The bitmap path passes format -1, type code 1 and the bitmap's allocation byte count as
        // the size.
        logInputInfo(
                -1,
                1,
                startTime,
                bitmap.getHeight(),
                bitmap.getWidth(),
                bitmap.getAllocationByteCount(),
                rotation
        );

        return image;
    }

    public Image.Plane[] getPlanes() {
        return null;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    public Image getMediaImage() {
        return null;
    }

    public int getRotation() {
        return rotation;
    }

    public int getFormat() {
        return format;
    }

    public Matrix getTransformMatrix() {
        return transformMatrix;
    }

    /**
     * The arguments are forwarded in this exact order, with height before width, to the call that
     * is tagged with "vision-common".
     */
    public static void logInputInfo(int imageFormat, int imageType, long startTime, int height, int width, int allocation, int rotationDegrees) {
        IHFu6d9u6df_2.δۡ5Bۯ(u47bu6d78e4.βQۘۯºۻ("vision-common"), imageFormat, imageType, startTime, height, width, allocation, rotationDegrees);
    }
}
