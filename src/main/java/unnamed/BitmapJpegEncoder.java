/*
 * Turns a packet holding a Bitmap into a packet holding JPEG bytes. apply casts its argument to an
 * EncodeRequest and hands it to encode. encode compresses the bitmap at the request's quality,
 * then copies the source packet's Exif, size, crop rectangle, rotation, sensor transform and
 * capture result onto the new packet. The format code on the output comes from
 * getCompressionFlags.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.processing.Packet;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public class BitmapJpegEncoder implements ValueMapper {
    public Packet encode(EncodeRequest request) {
        Packet resource = request.getResource();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.getData()).compress(android.graphics.Bitmap.CompressFormat.JPEG, request.getQuality(), stream);
        byte[] bytes = stream.toByteArray();
        Exif key = resource.getExif();
        // A source packet without Exif fails here with a NullPointerException, after compression
        // has run but before any output packet exists.
        Objects.requireNonNull(key);
        return Packet.of(
                bytes,
                key,
                getCompressionFlags((Bitmap) resource.getData()),
                resource.getSize(),
                resource.getCropRect(),
                resource.getRotationDegrees(),
                resource.getSensorToBufferTransform(),
                resource.getCameraCaptureResult()
        );
    }

    @Override
    public Object apply(Object request) {
        return encode((EncodeRequest) request);
    }

    // 4101 for bitmaps carrying a gainmap on API 34+, otherwise 256
    public static int getCompressionFlags(android.graphics.Bitmap bitmap) {
        // The SDK test runs first and short-circuits, so hasGainmap, an API 34 call, is never
        // reached on older devices.
        if (Build.VERSION.SDK_INT < 34 || !BitmapGainmapHelper.hasGainmap(bitmap)) return 256;
        return 4101;
    }

    public abstract static class BitmapGainmapHelper {
        public static boolean hasGainmap(android.graphics.Bitmap bitmap) {
            return bitmap.hasGainmap();
        }
    }

    public abstract static class EncodeRequest {
        public static EncodeRequest create(Packet resource, int quality) { return new EncodeRequestImpl(resource, quality); }

        public abstract Packet getResource();
        public abstract int getQuality();
    }
}
