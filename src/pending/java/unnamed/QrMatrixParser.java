package unnamed;

public final class QrMatrixParser {

    public final sl0 bitMatrix;
    public boolean mirrored;
    public he5 cachedFormatInfo;
    public rtd cachedVersion;

    /**
     * @param bitMatrix {@link sl0} to parse
     * @throws QrFormatException if dimension is not >= 21 and 1 mod 4
     */
    public QrMatrixParser(sl0 bitMatrix) throws QrFormatException {
        int dimension = bitMatrix.i();
        if (dimension < 21 || (dimension & 0x03) != 1) {
            throw QrFormatException.getFormatInstance();
        }
        this.bitMatrix = bitMatrix;
    }

    /**
     * @return format information encoded in QR Code
     * @throws QrFormatException if the format information cannot be decoded
     */
    public he5 readFormatInfo() throws QrFormatException {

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
        int dimension = bitMatrix.i();
        int formatInfoBits2 = 0;
        int jMin = dimension - 7;
        for (int j = dimension - 1; j >= jMin; j--) {
            formatInfoBits2 = accumulateBit(8, j, formatInfoBits2);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            formatInfoBits2 = accumulateBit(i, 8, formatInfoBits2);
        }

        he5 formatInformation = he5.a(formatInfoBits1, formatInfoBits2);
        cachedFormatInfo = formatInformation;
        if (formatInformation == null) {
            throw QrFormatException.getFormatInstance();
        }
        return formatInformation;
    }

    /**
     * @return version encoded in QR Code
     * @throws QrFormatException if the version information is not consistent
     *                           with any of the possible values or with the dimension
     */
    public rtd readVersion() throws QrFormatException {

        if (cachedVersion != null) {
            return cachedVersion;
        }

        int dimension = bitMatrix.i();

        int provisionalVersion = (dimension - 17) / 4;
        if (provisionalVersion <= 6) {
            return rtd.i(provisionalVersion);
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
        rtd theParsedVersion = rtd.c(versionBits);
        if (theParsedVersion != null && theParsedVersion.e() == dimension) {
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
        theParsedVersion = rtd.c(versionBits);
        if (theParsedVersion != null && theParsedVersion.e() == dimension) {
            cachedVersion = theParsedVersion;
            return theParsedVersion;
        }
        throw QrFormatException.getFormatInstance();
    }

    public final int accumulateBit(int i, int j, int pastBitsValue) {
        boolean cond = mirrored
                ?
                bitMatrix.e(j, i)
                :
                bitMatrix.e(i, j);
        return (cond ? (pastBitsValue << 1) | 0x1 : pastBitsValue << 1);
    }

    /**
     * Reads the bits of the {@link sl0} in the correct order in order to
     * reconstruct the codewords bytes contained within the QR Code.
     *
     * @return bytes encoded within the QR Code
     * @throws QrFormatException if the exact number of bytes expected is not read
     */
    public byte[] readCodewords() throws QrFormatException {

        he5 formatInfo = readFormatInfo();
        rtd version = readVersion();

        // Remove the data mask named by the format information
        MaskPattern maskPattern = MaskPattern.values()[formatInfo.c()];
        int dimension = bitMatrix.i();
        maskPattern.unmask(bitMatrix, dimension);

        sl0 functionPattern = version.a();

        boolean readingUp = true;
        byte[] result = new byte[version.h()];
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
                    if (!functionPattern.e(j - col, i)) {
                        // Read a bit
                        bitsRead++;
                        currentByte <<= 1;
                        if (bitMatrix.e(j - col, i)) {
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
        if (resultOffset != version.h()) {
            throw QrFormatException.getFormatInstance();
        }
        return result;
    }

    /** Revert the mask removal done while reading the code words. The bit matrix should revert to its original state. */
    public void removeMask() {
        if (cachedFormatInfo == null) {
            return; // Should be called after formatInfo was read once
        }
        MaskPattern maskPattern = MaskPattern.values()[cachedFormatInfo.c()];
        int dimension = bitMatrix.i();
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
        for (int x = 0; x < bitMatrix.l(); x++) {
            for (int y = x + 1; y < bitMatrix.i(); y++) {
                if (bitMatrix.e(x, y) != bitMatrix.e(y, x)) {
                    bitMatrix.d(y, x);
                    bitMatrix.d(x, y);
                }
            }
        }
    }

}
