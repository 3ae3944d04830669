package unnamed;

import com.google.zxing.common.BitMatrix;

/** The eight QR data masks (by their 3-bit reference); unmask flips every module the mask's condition selects. */
public enum MaskPattern {
    M000 { boolean isMasked(int i, int j) { return ((i + j) & 1) == 0; } },
    M001 { boolean isMasked(int i, int j) { return (i & 1) == 0; } },
    M010 { boolean isMasked(int i, int j) { return j % 3 == 0; } },
    M011 { boolean isMasked(int i, int j) { return (i + j) % 3 == 0; } },
    M100 { boolean isMasked(int i, int j) { return (((i / 2) + (j / 3)) & 1) == 0; } },
    M101 { boolean isMasked(int i, int j) { return (i * j) % 2 + (i * j) % 3 == 0; } },
    M110 { boolean isMasked(int i, int j) { return (((i * j) % 2 + (i * j) % 3) & 1) == 0; } },
    M111 { boolean isMasked(int i, int j) { return (((i + j) % 2 + (i * j) % 3) & 1) == 0; } };

    abstract boolean isMasked(int i, int j);

    public void unmask(BitMatrix bits, int dimension) {
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (isMasked(i, j)) {
                    bits.flip(j, i);
                }
            }
        }
    }
}
