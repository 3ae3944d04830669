package unnamed;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Version;

/**
 * QR format and version information: BCH-coded words read twice from the symbol. A reading decodes to the data
 * whose code word is nearest to it, if at most three bits differ.
 */
public final class QrFormatInfo {
    private static final int FORMAT_MASK = 0x5412;
    public final int data;

    private QrFormatInfo(int data) {
        this.data = data;
    }

    /** The data mask reference (the low three bits). */
    public int getDataMask() {
        return data & 7;
    }

    public static QrFormatInfo decode(int bits1, int bits2) {
        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int data = 0; data < 32; data++) {
            int code = bch(data, 10, 0x537) ^ FORMAT_MASK;
            int distance = Math.min(Integer.bitCount(code ^ bits1), Integer.bitCount(code ^ bits2));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = data;
            }
        }
        return bestDistance <= 3 ? new QrFormatInfo(best) : null;
    }

    public static Version decodeVersionInformation(int bits) {
        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int version = 7; version <= 40; version++) {
            int distance = Integer.bitCount(bch(version, 12, 0x1F25) ^ bits);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = version;
            }
        }
        return bestDistance <= 3 ? Version.getVersionForNumber(best) : null;
    }

    // data followed by the remainder of data·x^checkBits divided by the generator polynomial
    private static int bch(int data, int checkBits, int generator) {
        int value = data << checkBits;
        int generatorDegree = 31 - Integer.numberOfLeadingZeros(generator);
        for (int bit = 31 - Integer.numberOfLeadingZeros(Math.max(value, 1)); bit >= generatorDegree; bit--) {
            if ((value & (1 << bit)) != 0) {
                value ^= generator << (bit - generatorDegree);
            }
        }
        return (data << checkBits) | value;
    }

    /** The modules of a symbol of this version that hold no data: finders, format and version areas, timing, alignment. */
    public static BitMatrix buildFunctionPattern(Version version) {
        int dimension = version.getDimensionForVersion();
        BitMatrix bits = new BitMatrix(dimension);
        bits.setRegion(0, 0, 9, 9);
        bits.setRegion(dimension - 8, 0, 8, 9);
        bits.setRegion(0, dimension - 8, 9, 8);
        int[] centers = version.getAlignmentPatternCenters();
        int max = centers.length;
        for (int x = 0; x < max; x++) {
            int top = centers[x] - 2;
            for (int y = 0; y < max; y++) {
                if ((x == 0 && (y == 0 || y == max - 1)) || (x == max - 1 && y == 0)) {
                    continue;
                }
                bits.setRegion(centers[y] - 2, top, 5, 5);
            }
        }
        bits.setRegion(6, 9, 1, dimension - 17);
        bits.setRegion(9, 6, dimension - 17, 1);
        if (version.getVersionNumber() > 6) {
            bits.setRegion(dimension - 11, 0, 3, 6);
            bits.setRegion(0, dimension - 11, 6, 3);
        }
        return bits;
    }
}
