package unnamed;

import androidx.camera.core.processing.Packet;

/** A BitmapJpegEncoder request: the bitmap packet and the JPEG quality (CameraX's generated value class is package-private). */
final class EncodeRequestImpl extends BitmapJpegEncoder.EncodeRequest {
    private final Packet resource;
    private final int quality;

    EncodeRequestImpl(Packet resource, int quality) {
        this.resource = resource;
        this.quality = quality;
    }

    @Override
    public Packet getResource() {
        return resource;
    }

    @Override
    public int getQuality() {
        return quality;
    }
}
