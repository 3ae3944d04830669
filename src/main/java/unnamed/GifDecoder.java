/*
 * Declares a frame-by-frame decoder for animated images that yields Bitmaps and exposes its size,
 * frame count and source data. Its nested provider supplies bitmaps, byte arrays and int arrays,
 * and takes them back again through matching release methods.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface GifDecoder {
    void setConfig(Bitmap.Config config);
    void advance();
    void processFrame();
    int getFrameCount();
    void clear();
    int getCurrentFrameIndex();
    Bitmap getNextFrame();
    int getWidth();
    int getHeight();
    ByteBuffer getData();
    interface BitmapProvider {
        Bitmap obtainBitmap(int width, int height, Bitmap.Config config);
        byte[] obtainByteArray(int size);
        void releaseByteArray(byte[] bytes);
        int[] obtainIntArray(int size);
        void releaseIntArray(int[] array);
        void releaseBitmap(Bitmap bitmap);
    }
}
