/*
 * Reads the codeword bytes of a 2D barcode symbol from a sampled BitMatrix. The constructor checks
 * the size, resolves the version from the dimensions, and strips the border modules around each
 * data region into a compact matrix; functionMask, the same size, records which modules have been
 * consumed. readCodewords then walks the compact matrix along diagonals, building each byte from
 * eight modules through readUtilityBits or one of four corner patterns, all of which go through
 * readModuleBit so that each module read is marked. The number of bytes must equal the version's
 * total, or a FormatException is thrown.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;

public final class QrCodeBitReader {
    public final QrVersion version;
    public final BitMatrix unmaskedMatrix;
    public final BitMatrix functionMask;

    public QrCodeBitReader(BitMatrix bitMatrix) throws FormatException {
        int height = bitMatrix.getHeight();
        // Only even heights from 8 to 144 pass: 10 is accepted, while 9 and 146 fail before any
        // version lookup.
        if (height < 8 || height > 144 || (height & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        this.version = readVersion(bitMatrix);
        this.unmaskedMatrix = extractDataModules(bitMatrix);
        // Starts all clear and is filled only as readCodewords reads modules, so a second call
        // would find the diagonal modules already marked and skip them.
        this.functionMask = new BitMatrix(this.unmaskedMatrix.getWidth(), this.unmaskedMatrix.getHeight());
    }

    public static QrVersion readVersion(BitMatrix bitMatrix) throws FormatException {
        return QrVersion.forDimensions(bitMatrix.getHeight(), bitMatrix.getWidth());
    }

    public final BitMatrix extractDataModules(BitMatrix bitMatrix) {
        int matrixWidth = this.version.getMatrixWidth();
        int matrixHeight = this.version.getMatrixHeight();
        if (bitMatrix.getHeight() != matrixWidth) {
            throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
        }
        int dataWidth = this.version.getDataWidth();
        int dataHeight = this.version.getDataHeight();
        // Number of data regions across (i) and down (i2); a matrix width of 18 with a data width
        // of 16 gives one region.
        int i = matrixWidth / dataWidth;
        int i2 = matrixHeight / dataHeight;
        BitMatrix bitMatrix2 = new BitMatrix(i2 * dataHeight, i * dataWidth);
        for (int i3 = 0; i3 < i; i3++) {
            int i4 = i3 * dataWidth;
            for (int i5 = 0; i5 < i2; i5++) {
                int i6 = i5 * dataHeight;
                for (int i7 = 0; i7 < dataWidth; i7++) {
                    // The source column skips a one-module border on each side of a region: region
                    // i3 starts at (dataWidth+2)*i3+1, so with a data width of 16 the first data
                    // column of region 1 is 19, while the destination i9 packs regions edge to
                    // edge at i3*dataWidth.
                    int i8 = ((dataWidth + 2) * i3) + 1 + i7;
                    int i9 = i4 + i7;
                    for (int i10 = 0; i10 < dataHeight; i10++) {
                        // Rows use the same border offset, (dataHeight+2)*i5+1, and land at i6+i10
                        // in the compact matrix.
                        if (bitMatrix.get(((dataHeight + 2) * i5) + 1 + i10, i8)) {
                            bitMatrix2.set(i6 + i10, i9);
                        }
                    }
                }
            }
        }
        return bitMatrix2;
    }

    public QrVersion getVersion() {
        return this.version;
    }

    public byte[] readCodewords() throws FormatException {
        // The output size is fixed by the version; i2 counts the bytes written so far and is
        // checked against that size at the end.
        byte[] bArr = new byte[this.version.getTotalCodewords()];
        int height = this.unmaskedMatrix.getHeight();
        int width = this.unmaskedMatrix.getWidth();
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        int i2 = 0;
        // i3 is the row and i is the column, and the walk starts at row 4, column 0; each of the
        // flags z to z4 lets its corner pattern fire at most once.
        int i3 = 4;
        do {
            // The first corner pattern fires when the walk reaches row == height at column 0; like
            // a normal step, it then moves two rows up and two columns right.
            if (i3 == height && i == 0 && !z) {
                bArr[i2] = (byte) readCornerBits1(height, width);
                i3 -= 2;
                i += 2;
                i2++;
                z = true;
            } else {
                int i5 = height - 2;
                // The second corner pattern: row height-2 at column 0, when the width is not a
                // multiple of 4.
                if (i3 == i5 && i == 0 && (width & 3) != 0 && !z2) {
                    bArr[i2] = (byte) readCornerBits2(height, width);
                    i3 -= 2;
                    i += 2;
                    i2++;
                    z2 = true;
                } else if (i3 == height + 4 && i == 2 && (width & 7) == 0 && !z3) {
                    bArr[i2] = (byte) readCornerBits3(height, width);
                    i3 -= 2;
                    i += 2;
                    i2++;
                    z3 = true;
                } else if (i3 == i5 && i == 0 && (width & 7) == 4 && !z4) {
                    bArr[i2] = (byte) readCornerBits4(height, width);
                    i3 -= 2;
                    i += 2;
                    z4 = true;
                    i2++;
                } else {
                    // Walk the diagonal upwards to the right
                    while (true) {
                        // A position off the matrix, or one already marked in functionMask, gives
                        // no byte, but the walk still moves on from it.
                        if (i3 < height && i >= 0 && !this.functionMask.get(i, i3)) {
                            bArr[i2] = (byte) readUtilityBits(i3, i, height, width);
                            i2++;
                        }
                        int i6 = i3 - 2;
                        int i7 = i + 2;
                        if (i6 < 0 || i7 >= width) {
                            break;
                        }
                        i3 = i6;
                        i = i7;
                    }
                    // After the up-right run, the walk moves one row down and five columns right,
                    // then heads down-left; for example, a run ending at row 1, column 8 resumes
                    // at row 0, column 13.
                    i3--;
                    i += 5;
                    // Walk the diagonal downwards to the left
                    while (true) {
                        if (i3 >= 0 && i < width && !this.functionMask.get(i, i3)) {
                            bArr[i2] = (byte) readUtilityBits(i3, i, height, width);
                            i2++;
                        }
                        int i8 = i3 + 2;
                        int i9 = i - 2;
                        if (i8 >= height || i9 < 0) {
                            break;
                        }
                        i3 = i8;
                        i = i9;
                    }
                    // After the down-left run, the walk moves five rows down and one column left;
                    // the outer loop repeats until both the row and the column have passed the
                    // matrix.
                    i3 += 5;
                    i--;
                }
            }
        } while (i3 < height || i < width);
        // A byte count that differs from the version's total means the modules did not fit the
        // expected layout.
        if (i2 == this.version.getTotalCodewords()) {
            return bArr;
        }
        throw FormatException.getFormatInstance();
    }

    /**
     * Packs eight modules, most significant bit first: the bottom row at columns 0 to 2, the top
     * row at the last two columns, then the last column at rows 1 to 3; if only (i-1, 0) is set
     * the result is 128, and if only (3, i2-1) is set it is 1.
     */
    public final int readCornerBits1(int i, int i2) {
        int i3 = 0;
        if (readModuleBit(i - 1, 0, i, i2)) {
            i3 = 1;
        }
        int i4 = i3 << 1;
        if (readModuleBit(i - 1, 1, i, i2)) {
            i4 |= 1;
        }
        int i5 = i4 << 1;
        if (readModuleBit(i - 1, 2, i, i2)) {
            i5 |= 1;
        }
        int i6 = i5 << 1;
        if (readModuleBit(0, i2 - 2, i, i2)) {
            i6 |= 1;
        }
        int i7 = i6 << 1;
        if (readModuleBit(0, i2 - 1, i, i2)) {
            i7 |= 1;
        }
        int i8 = i7 << 1;
        if (readModuleBit(1, i2 - 1, i, i2)) {
            i8 |= 1;
        }
        int i9 = i8 << 1;
        if (readModuleBit(2, i2 - 1, i, i2)) {
            i9 |= 1;
        }
        int i10 = i9 << 1;
        return readModuleBit(3, i2 - 1, i, i2) ? i10 | 1 : i10;
    }

    /**
     * Order, most significant bit first: column 0 at the bottom three rows, the top row at the
     * last four columns, then row 1 at the last column.
     */
    public final int readCornerBits2(int i, int i2) {
        int i3 = 0;
        if (readModuleBit(i - 3, 0, i, i2)) {
            i3 = 1;
        }
        int i4 = i3 << 1;
        if (readModuleBit(i - 2, 0, i, i2)) {
            i4 |= 1;
        }
        int i5 = i4 << 1;
        if (readModuleBit(i - 1, 0, i, i2)) {
            i5 |= 1;
        }
        int i6 = i5 << 1;
        if (readModuleBit(0, i2 - 4, i, i2)) {
            i6 |= 1;
        }
        int i7 = i6 << 1;
        if (readModuleBit(0, i2 - 3, i, i2)) {
            i7 |= 1;
        }
        int i8 = i7 << 1;
        if (readModuleBit(0, i2 - 2, i, i2)) {
            i8 |= 1;
        }
        int i9 = i8 << 1;
        if (readModuleBit(0, i2 - 1, i, i2)) {
            i9 |= 1;
        }
        int i10 = i9 << 1;
        return readModuleBit(1, i2 - 1, i, i2) ? i10 | 1 : i10;
    }

    /**
     * Order, most significant bit first: the two bottom corners (i-1, 0) and (i-1, i2-1), then
     * rows 0 and 1 at the last three columns each.
     */
    public final int readCornerBits3(int i, int i2) {
        int i3 = 0;
        if (readModuleBit(i - 1, 0, i, i2)) {
            i3 = 1;
        }
        int i4 = i3 << 1;
        if (readModuleBit(i - 1, i2 - 1, i, i2)) {
            i4 |= 1;
        }
        int i5 = i4 << 1;
        if (readModuleBit(0, i2 - 3, i, i2)) {
            i5 |= 1;
        }
        int i6 = i5 << 1;
        if (readModuleBit(0, i2 - 2, i, i2)) {
            i6 |= 1;
        }
        int i7 = i6 << 1;
        if (readModuleBit(0, i2 - 1, i, i2)) {
            i7 |= 1;
        }
        int i8 = i7 << 1;
        if (readModuleBit(1, i2 - 3, i, i2)) {
            i8 |= 1;
        }
        int i9 = i8 << 1;
        if (readModuleBit(1, i2 - 2, i, i2)) {
            i9 |= 1;
        }
        int i10 = i9 << 1;
        return readModuleBit(1, i2 - 1, i, i2) ? i10 | 1 : i10;
    }

    /**
     * Order, most significant bit first: column 0 at the bottom three rows, the top row at the
     * last two columns, then the last column at rows 1 to 3.
     */
    public final int readCornerBits4(int i, int i2) {
        int i3 = 0;
        if (readModuleBit(i - 3, 0, i, i2)) {
            i3 = 1;
        }
        int i4 = i3 << 1;
        if (readModuleBit(i - 2, 0, i, i2)) {
            i4 |= 1;
        }
        int i5 = i4 << 1;
        if (readModuleBit(i - 1, 0, i, i2)) {
            i5 |= 1;
        }
        int i6 = i5 << 1;
        if (readModuleBit(0, i2 - 2, i, i2)) {
            i6 |= 1;
        }
        int i7 = i6 << 1;
        if (readModuleBit(0, i2 - 1, i, i2)) {
            i7 |= 1;
        }
        int i8 = i7 << 1;
        if (readModuleBit(1, i2 - 1, i, i2)) {
            i8 |= 1;
        }
        int i9 = i8 << 1;
        if (readModuleBit(2, i2 - 1, i, i2)) {
            i9 |= 1;
        }
        int i10 = i9 << 1;
        return readModuleBit(3, i2 - 1, i, i2) ? i10 | 1 : i10;
    }

    // Wraps negative coordinates around, marks the module as read and returns its value
    public final boolean readModuleBit(int i, int i2, int i3, int i4) {
        if (i < 0) {
            int i5 = i + i3;
            // A negative row wraps to the bottom and shifts the column by 4 - ((height+4) & 7);
            // with a height of 12 that shift is 4, so row -1 at column 2 becomes row 11 at column
            // 6.
            i2 += 4 - ((i3 + 4) & 7);
            i = i5;
        }
        if (i2 < 0) {
            // A negative column wraps the same way and shifts the row: with a width of 12, column
            // -1 at row 3 becomes column 11 at row 7.
            i2 += i4;
            i += 4 - ((i4 + 4) & 7);
        }
        // A row pushed to height or beyond by the column wrap is folded back into range once.
        if (i >= i3) {
            i -= i3;
        }
        // The BitMatrix takes the column first; marking here makes the diagonal walk skip this
        // module when it reaches it later.
        this.functionMask.set(i2, i);
        return this.unmaskedMatrix.get(i2, i);
    }

    /**
     * Packs the 3x3 block that ends at (i, i2), leaving out its top-right module, most significant
     * bit first: row i-2 at columns i2-2 and i2-1, then rows i-1 and i at columns i2-2 to i2; if
     * only (i, i2) is set the result is 1, and if only (i-2, i2-2) is set it is 128.
     */
    public final int readUtilityBits(int i, int i2, int i3, int i4) {
        int i5 = 0;
        if (readModuleBit(i - 2, i2 - 2, i3, i4)) {
            i5 = 1;
        }
        int i6 = i5 << 1;
        if (readModuleBit(i - 2, i2 - 1, i3, i4)) {
            i6 |= 1;
        }
        int i7 = i6 << 1;
        if (readModuleBit(i - 1, i2 - 2, i3, i4)) {
            i7 |= 1;
        }
        int i8 = i7 << 1;
        if (readModuleBit(i - 1, i2 - 1, i3, i4)) {
            i8 |= 1;
        }
        int i9 = i8 << 1;
        if (readModuleBit(i - 1, i2, i3, i4)) {
            i9 |= 1;
        }
        int i10 = i9 << 1;
        if (readModuleBit(i, i2 - 2, i3, i4)) {
            i10 |= 1;
        }
        int i11 = i10 << 1;
        if (readModuleBit(i, i2 - 1, i3, i4)) {
            i11 |= 1;
        }
        int i12 = i11 << 1;
        return readModuleBit(i, i2, i3, i4) ? i12 | 1 : i12;
    }
}
