/*
 * Describes a fixed table of 48 symbol versions and finds the one that matches a measured matrix
 * size. Each version has a full matrix size, a data size and an error-correction block layout. The
 * table is built once when the class loads and kept in VERSIONS, and forDimensions scans it in
 * order. Each constructor call derives totalCodewords from its EcBlocks, so an edited entry's
 * sizes and block groups must stay consistent with each other.
 */
package unnamed;

import com.google.zxing.FormatException;

public final class QrVersion {
    /**
     * All lookups share this array. Entries 1 to 24 are square, and entries 25 to 48 are narrower
     * than they are tall.
     */
    public static final QrVersion[] VERSIONS = buildVersions();
    public final EcBlocks ecBlocks;
    /**
     * For versions 1 to 9 the data size is the matrix size minus two. From version 10 on it is
     * much smaller, for example 14 for a 32 by 32 matrix.
     */
    public final int dataHeight;
    public final int dataWidth;
    public final int matrixHeight;
    public final int matrixWidth;
    /**
     * Sum of data plus error-correction codewords over all block groups, computed once in the
     * constructor.
     */
    public final int totalCodewords;
    public final int versionNumber;

    public QrVersion(int versionNumber, int matrixWidth, int matrixHeight, int dataWidth, int dataHeight, EcBlocks ecBlocks) {
        this.versionNumber = versionNumber;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.ecBlocks = ecBlocks;
        // Every block in every group gets the same number of error-correction codewords, so each
        // group adds count * (data + ecCodewordsPerBlock). Version 1 gives 1 * (3 + 5) = 8.
        // Version 24 gives 8 * (156 + 62) + 2 * (155 + 62) = 1744 + 434 = 2178.
        int ecCodewordsPerBlock = ecBlocks.getEcCodewordsPerBlock();
        int total = 0;
        for (EcBlock ecBlock : ecBlocks.getEcBlockArray()) {
            total += ecBlock.getCount() * (ecBlock.getDataCodewords() + ecCodewordsPerBlock);
        }
        this.totalCodewords = total;
    }

    /**
     * Each entry lists the version number, matrix width, matrix height, data width, data height
     * and then the error-correction layout. Only version 24 has two block groups.
     */
    public static QrVersion[] buildVersions() {
        return new QrVersion[]{new QrVersion(1, 10, 10, 8, 8, new EcBlocks(5, new EcBlock(1, 3))), new QrVersion(2, 12, 12, 10, 10, new EcBlocks(7, new EcBlock(1, 5))), new QrVersion(3, 14, 14, 12, 12, new EcBlocks(10, new EcBlock(1, 8))), new QrVersion(4, 16, 16, 14, 14, new EcBlocks(12, new EcBlock(1, 12))), new QrVersion(5, 18, 18, 16, 16, new EcBlocks(14, new EcBlock(1, 18))), new QrVersion(6, 20, 20, 18, 18, new EcBlocks(18, new EcBlock(1, 22))), new QrVersion(7, 22, 22, 20, 20, new EcBlocks(20, new EcBlock(1, 30))), new QrVersion(8, 24, 24, 22, 22, new EcBlocks(24, new EcBlock(1, 36))), new QrVersion(9, 26, 26, 24, 24, new EcBlocks(28, new EcBlock(1, 44))), new QrVersion(10, 32, 32, 14, 14, new EcBlocks(36, new EcBlock(1, 62))), new QrVersion(11, 36, 36, 16, 16, new EcBlocks(42, new EcBlock(1, 86))), new QrVersion(12, 40, 40, 18, 18, new EcBlocks(48, new EcBlock(1, 114))), new QrVersion(13, 44, 44, 20, 20, new EcBlocks(56, new EcBlock(1, 144))), new QrVersion(14, 48, 48, 22, 22, new EcBlocks(68, new EcBlock(1, 174))), new QrVersion(15, 52, 52, 24, 24, new EcBlocks(42, new EcBlock(2, 102))), new QrVersion(16, 64, 64, 14, 14, new EcBlocks(56, new EcBlock(2, 140))), new QrVersion(17, 72, 72, 16, 16, new EcBlocks(36, new EcBlock(4, 92))), new QrVersion(18, 80, 80, 18, 18, new EcBlocks(48, new EcBlock(4, 114))), new QrVersion(19, 88, 88, 20, 20, new EcBlocks(56, new EcBlock(4, 144))), new QrVersion(20, 96, 96, 22, 22, new EcBlocks(68, new EcBlock(4, 174))), new QrVersion(21, 104, 104, 24, 24, new EcBlocks(56, new EcBlock(6, 136))), new QrVersion(22, 120, 120, 18, 18, new EcBlocks(68, new EcBlock(6, 175))), new QrVersion(23, 132, 132, 20, 20, new EcBlocks(62, new EcBlock(8, 163))), new QrVersion(24, 144, 144, 22, 22, new EcBlocks(62, new EcBlock(8, 156), new EcBlock(2, 155))), new QrVersion(25, 8, 18, 6, 16, new EcBlocks(7, new EcBlock(1, 5))), new QrVersion(26, 8, 32, 6, 14, new EcBlocks(11, new EcBlock(1, 10))), new QrVersion(27, 12, 26, 10, 24, new EcBlocks(14, new EcBlock(1, 16))), new QrVersion(28, 12, 36, 10, 16, new EcBlocks(18, new EcBlock(1, 22))), new QrVersion(29, 16, 36, 14, 16, new EcBlocks(24, new EcBlock(1, 32))), new QrVersion(30, 16, 48, 14, 22, new EcBlocks(28, new EcBlock(1, 49))), new QrVersion(31, 8, 48, 6, 22, new EcBlocks(15, new EcBlock(1, 18))), new QrVersion(32, 8, 64, 6, 14, new EcBlocks(18, new EcBlock(1, 24))), new QrVersion(33, 8, 80, 6, 18, new EcBlocks(22, new EcBlock(1, 32))), new QrVersion(34, 8, 96, 6, 22, new EcBlocks(28, new EcBlock(1, 38))), new QrVersion(35, 8, 120, 6, 18, new EcBlocks(32, new EcBlock(1, 49))), new QrVersion(36, 8, 144, 6, 22, new EcBlocks(36, new EcBlock(1, 63))), new QrVersion(37, 12, 64, 10, 14, new EcBlocks(27, new EcBlock(1, 43))), new QrVersion(38, 12, 88, 10, 20, new EcBlocks(36, new EcBlock(1, 64))), new QrVersion(39, 16, 64, 14, 14, new EcBlocks(36, new EcBlock(1, 62))), new QrVersion(40, 20, 36, 18, 16, new EcBlocks(28, new EcBlock(1, 44))), new QrVersion(41, 20, 44, 18, 20, new EcBlocks(34, new EcBlock(1, 56))), new QrVersion(42, 20, 64, 18, 14, new EcBlocks(42, new EcBlock(1, 84))), new QrVersion(43, 22, 48, 20, 22, new EcBlocks(38, new EcBlock(1, 72))), new QrVersion(44, 24, 48, 22, 22, new EcBlocks(41, new EcBlock(1, 80))), new QrVersion(45, 24, 64, 22, 14, new EcBlocks(46, new EcBlock(1, 108))), new QrVersion(46, 26, 40, 24, 18, new EcBlocks(38, new EcBlock(1, 70))), new QrVersion(47, 26, 48, 24, 22, new EcBlocks(42, new EcBlock(1, 90))), new QrVersion(48, 26, 64, 24, 14, new EcBlocks(50, new EcBlock(1, 118)))};
    }

    public static QrVersion forDimensions(int matrixWidth, int matrixHeight) throws FormatException {
        // The low-bit test rejects odd widths or heights before any scanning, since every table
        // entry has even dimensions. A 9 by 9 size fails here, while 8 by 8 passes this check and
        // fails after the loop.
        if ((matrixWidth & 1) != 0 || (matrixHeight & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        // Linear search that returns the first entry whose width and height both match, so 12 by
        // 12 yields version 2 and 8 by 18 yields version 25. Width and height are not swapped, so
        // 18 by 8 matches nothing.
        for (QrVersion version : VERSIONS) {
            if (version.matrixWidth == matrixWidth && version.matrixHeight == matrixHeight) {
                return version;
            }
        }
        // Reached when the size is even but absent from the table. Callers get the same exception
        // type as for odd sizes.
        throw FormatException.getFormatInstance();
    }

    public int getDataHeight() {
        return this.dataHeight;
    }

    public int getDataWidth() {
        return this.dataWidth;
    }

    public EcBlocks getEcBlocks() {
        return this.ecBlocks;
    }

    public int getMatrixHeight() {
        return this.matrixHeight;
    }

    public int getMatrixWidth() {
        return this.matrixWidth;
    }

    public int getTotalCodewords() {
        return this.totalCodewords;
    }

    public int getVersionNumber() {
        return this.versionNumber;
    }

    @Override
    public String toString() {
        // Only the number is printed, not the matrix size.
        return String.valueOf(this.versionNumber);
    }

    /**
     * A group of count blocks that each carry dataCodewords data codewords.
     */
    public static final class EcBlock {
        public final int count;
        public final int dataCodewords;

        public EcBlock(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }

        public int getCount() {
            return count;
        }

        public int getDataCodewords() {
            return dataCodewords;
        }
    }

    /**
     * Error-correction layout of one version: a per-block error-correction codeword count shared
     * by one or two EcBlock groups, with one constructor for each case.
     */
    public static final class EcBlocks {
        public final int ecCodewordsPerBlock;
        public final EcBlock[] ecBlocks;

        public EcBlocks(int ecCodewordsPerBlock, EcBlock ecBlock) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            ecBlocks = new EcBlock[]{ecBlock};
        }

        public EcBlocks(int ecCodewordsPerBlock, EcBlock ecBlock, EcBlock ecBlock2) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            ecBlocks = new EcBlock[]{ecBlock, ecBlock2};
        }

        public EcBlock[] getEcBlockArray() {
            return ecBlocks;
        }

        public int getEcCodewordsPerBlock() {
            return ecCodewordsPerBlock;
        }
    }
}
