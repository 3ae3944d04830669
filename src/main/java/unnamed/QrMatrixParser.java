package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Version;

public final class QrMatrixParser {

    public final BitMatrix bitMatrix;
    public boolean mirrored;
    public QrFormatInfo cachedFormatInfo;
    public Version cachedVersion;

    /**
     * @param bitMatrix {@link BitMatrix} to parse
     * @throws FormatException if dimension is not >= 21 and 1 mod 4
     */
    public QrMatrixParser(BitMatrix bitMatrix) throws FormatException {
        int dimension = bitMatrix.getHeight();
        if (dimension < 21 || (dimension & 0x03) != 1) {
            throw FormatException.getFormatInstance();
        }
        this.bitMatrix = bitMatrix;
    }

    /**
     * @return format information encoded in QR Code
     * @throws FormatException if the format information cannot be decoded
     */
    public QrFormatInfo readFormatInfo() throws FormatException {

        if (cachedFormatInfo != null) {
            return cachedFormatInfo;
        }

        // Read top-left format info bits
        int formatInfoBits1 = 0;
        for (int i = 0; i < 6; i++) {
            formatInfoBits1 = accumulateBit(i, 8, formatInfoBits1);
        }
        // .. and skip a bit in the timing pattern ...
        formatInfoBits1 = accumulateBit(7, 8, formatInfoBits1);
        formatInfoBits1 = accumulateBit(8, 8, formatInfoBits1);
        formatInfoBits1 = accumulateBit(8, 7, formatInfoBits1);
        // .. and skip a bit in the timing pattern ...
        for (int i = 5; i >= 0; i--) {
            formatInfoBits1 = accumulateBit(8, i, formatInfoBits1);
        }

        // Read the top-right/bottom-left pattern too
        int dimension = bitMatrix.getHeight();
        int formatInfoBits2 = 0;
        int jMin = dimension - 7;
        for (int j = dimension - 1; j >= jMin; j--) {
            formatInfoBits2 = accumulateBit(8, j, formatInfoBits2);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            formatInfoBits2 = accumulateBit(i, 8, formatInfoBits2);
        }

        QrFormatInfo formatInformation = QrFormatInfo.decode(formatInfoBits1, formatInfoBits2);
        cachedFormatInfo = formatInformation;
        if (formatInformation == null) {
            throw FormatException.getFormatInstance();
        }
        return formatInformation;
    }

    /**
     * @return version encoded in QR Code
     * @throws FormatException if the version information is not consistent
     *                           with any of the possible values or with the dimension
     */
    public Version readVersion() throws FormatException {

        if (cachedVersion != null) {
            return cachedVersion;
        }

        int dimension = bitMatrix.getHeight();

        int provisionalVersion = (dimension - 17) / 4;
        if (provisionalVersion <= 6) {
            return Version.getVersionForNumber(provisionalVersion);
        }

        // Read top-right version info: 3 wide by 6 tall,
        // starting 9 bits from left and bottom
        int versionBits = 0;
        int jMin = dimension - 11;
        for (int i = 5; i >= 0; i--) {
            for (int j = dimension - 9; j >= jMin; j--) {
                versionBits = accumulateBit(j, i, versionBits);
            }
        }
        Version theParsedVersion = QrFormatInfo.decodeVersionInformation(versionBits);
        if (theParsedVersion != null && theParsedVersion.getDimensionForVersion() == dimension) {
            cachedVersion = theParsedVersion;
            return theParsedVersion;
        }

        // Try bottom left: 6 wide by 3 tall
        versionBits = 0;
        for (int i = 5; i >= 0; i--) {
            for (int j = dimension - 9; j >= jMin; j--) {
                versionBits = accumulateBit(i, j, versionBits);
            }
        }
        theParsedVersion = QrFormatInfo.decodeVersionInformation(versionBits);
        if (theParsedVersion != null && theParsedVersion.getDimensionForVersion() == dimension) {
            cachedVersion = theParsedVersion;
            return theParsedVersion;
        }
        throw FormatException.getFormatInstance();
    }

    public final int accumulateBit(int i, int j, int pastBitsValue) {
        boolean cond = mirrored
                ?
                bitMatrix.get(j, i)
                :
                bitMatrix.get(i, j);
        return (cond ? (pastBitsValue << 1) | 0x1 : pastBitsValue << 1);
    }

    /**
     * Reads the bits of the {@link BitMatrix} in the correct order in order to
     * reconstruct the codewords bytes contained within the QR Code.
     *
     * @return bytes encoded within the QR Code
     * @throws FormatException if the exact number of bytes expected is not read
     */
    public byte[] readCodewords() throws FormatException {

        QrFormatInfo formatInfo = readFormatInfo();
        Version version = readVersion();

        // Remove the data mask named by the format information
        MaskPattern maskPattern = MaskPattern.values()[formatInfo.getDataMask()];
        int dimension = bitMatrix.getHeight();
        maskPattern.unmask(bitMatrix, dimension);

        BitMatrix functionPattern = QrFormatInfo.buildFunctionPattern(version);

        boolean readingUp = true;
        byte[] result = new byte[version.getTotalCodewords()];
        int resultOffset = 0;
        int currentByte = 0;
        int bitsRead = 0;
        // Read columns in pairs, from right to left
        int jMin = 0;
        for (int j = dimension - 1; j > jMin; j -= 2) {
            if (j == 6) {
                // Skip the whole column 6
                j--;
            }
            // Read alternatingly from bottom to top then top to bottom
            for (int count = 0; count < dimension; count++) {
                int i = readingUp ? dimension - 1 - count : count;
                for (int col = 0; col < 2; col++) {
                    // Ignore bits covered by the function pattern
                    if (!functionPattern.get(j - col, i)) {
                        // Read a bit
                        bitsRead++;
                        currentByte <<= 1;
                        if (bitMatrix.get(j - col, i)) {
                            currentByte |= 1;
                        }
                        // If we've made a whole byte, save it off
                        if (bitsRead == 8) {
                            result[resultOffset++] = (byte) currentByte;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp ^= true; // switch directions
        }
        if (resultOffset != version.getTotalCodewords()) {
            throw FormatException.getFormatInstance();
        }
        return result;
    }

    /** Revert the mask removal done while reading the code words. The bit matrix should revert to its original state. */
    public void removeMask() {
        if (cachedFormatInfo == null) {
            return; // Should be called after formatInfo was read once
        }
        MaskPattern maskPattern = MaskPattern.values()[cachedFormatInfo.getDataMask()];
        int dimension = bitMatrix.getHeight();
        maskPattern.unmask(bitMatrix, dimension);
    }

    /**
     * Prepare the parser for a mirrored operation.
     * This flag has effect only on the {@link #readFormatInfo()} and the
     * {@link #readVersion()}. Before proceeding with {@link #readCodewords()} the
     * {@link #mirror()} method should be called.
     *
     * @param mirror Whether to read version and format information mirrored.
     */
    public void setMirror(boolean mirror) {
        cachedVersion = null;
        cachedFormatInfo = null;
        mirrored = mirror;
    }

    /** Mirror the bit matrix in order to attempt a second reading. */
    public void mirror() {
        for (int x = 0; x < bitMatrix.getWidth(); x++) {
            for (int y = x + 1; y < bitMatrix.getHeight(); y++) {
                if (bitMatrix.get(x, y) != bitMatrix.get(y, x)) {
                    bitMatrix.flip(y, x);
                    bitMatrix.flip(x, y);
                }
            }
        }
    }

}
