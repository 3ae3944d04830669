/*
 * Parses binary mesh data into a Shape with one or two meshes and returns null for any malformed
 * input. parse either scans an outer box for an accepted child with findChunk or reads the data
 * directly. Both paths reach readChunks, which may inflate a deflate payload before passing it to
 * readElements. readElements walks length-prefixed elements and decodes each mesh with readMesh.
 * readMesh reads a float table, then bit-packed zig-zag deltas: vertices index into the table, and
 * parts index into the vertices.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.common.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.zip.Inflater;

public abstract class ShapeParser {
    public static Shape parse(byte[] data, int paddingRatio) {
        ParsableByteArray buffer = new ParsableByteArray(data);
        ArrayList<Shape.Mesh> meshes = null;
        // A read past the end of the byte array throws ArrayIndexOutOfBoundsException, which is
        // caught here so truncated input yields null like any other failure.
        try {
            if (hasMagicHeader(buffer)) {
                meshes = findChunk(buffer);
            } else {
                meshes = readChunks(buffer);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        if (meshes == null) {
            return null;
        }
        int size = meshes.size();
        // One mesh builds a single-mesh Shape, two build a two-mesh Shape, and any other count,
        // including an empty list, gives null.
        if (size != 1) {
            if (size != 2) {
                return null;
            }
            return new Shape(meshes.get(0), meshes.get(1), paddingRatio);
        }
        Shape.Mesh mesh = meshes.get(0);
        return new Shape(mesh, paddingRatio);
    }

    // Checks the box type stored right after the 4-byte size field.
    public static boolean hasMagicHeader(ParsableByteArray buffer) {
        buffer.skipBytes(4);
        int magic = buffer.readInt();
        // Rewinds so the next reader sees the data from the start; data shorter than eight bytes
        // throws, which parse catches.
        buffer.setPosition(0);
        return magic == 1886547818;
    }

    public static ArrayList<Shape.Mesh> findChunk(ParsableByteArray buffer) {
        buffer.skipBytes(8);
        int position = buffer.getPosition();
        int limit = buffer.getLimit();
        while (position < limit) {
            int boxEnd = position + buffer.readInt();
            // A size of zero or less, or one whose sum overflows int, leaves boxEnd at or before
            // position, and a box reaching past the limit is rejected too; position 8 with size 20
            // gives boxEnd 28.
            if (boxEnd <= position || boxEnd > limit) {
                return null;
            }
            int type = buffer.readInt();
            if (type != 2037673328 && type != 1836279920) {
                buffer.setPosition(boxEnd);
                position = boxEnd;
            } else {
                // Narrowing the limit keeps readChunks and readElements inside this box; reading
                // resumes just after its eight-byte header.
                buffer.setLimit(boxEnd);
                return readChunks(buffer);
            }
        }
        return null;
    }


    public static Shape.Mesh readMesh(final ParsableByteArray buffer) {
        int partCount;
        // These floats form a lookup table; vertex components are stored as indices into it.
        int valueCount = buffer.readInt();
        if (valueCount < 0 || valueCount > 10000) {
            return null;
        }
        float[] file = new float[valueCount];
        for (int j = 0; j < valueCount; j++) {
            file[j] = buffer.readFloat();
        }
        int vertices = buffer.readInt();
        if (vertices < 0 || vertices > 32000) {
            return null;
        }
        double log = Math.log(2.0d);
        // Bit width of each vertex index delta is ceil(log2(2 * valueCount)); 100 values give
        // log2(200) of about 7.64, so 8 bits.
        int ceil = (int) Math.ceil(Math.log(((double) valueCount) * 2.0d) / log);

        ParsableBitArray3 parsableBitArray3 = new ParsableBitArray3(
                buffer.getData());
        parsableBitArray3.seekToBit(buffer.getPosition() * 8);
        float[] shapeVertices = new float[(vertices * 5)];
        int index = 0;
        // Holds the last table index of each of the five components; each new index is a zig-zag
        // delta from the same component of the previous vertex, starting from 0.
        int[] lastShapeVertices = new int[5];
        int s = 0;

        while (true) {
            int i = 5;
            if (s >= vertices) {
                // Parts start at the next byte boundary.
                parsableBitArray3.seekToBit((parsableBitArray3.getBitPosition() + 7) & -8);
                partCount = parsableBitArray3.readBits(32);
                // Each part header takes at least 48 bits of the remaining data.
                long remainingBits = (long) buffer.getData().length * 8L - parsableBitArray3.getBitPosition();
                if (partCount < 0 || (long) partCount * 48L > remainingBits) {
                    return null;
                }
                Shape.Part[] parts = new Shape.Part[partCount];
                for (int partIndex = 0; partIndex < partCount; partIndex++) {
                    int decode = parsableBitArray3.readBits(8);
                    int readBits = parsableBitArray3.readBits(8);
                    int shapeTriangles = parsableBitArray3.readBits(32);
                    if (shapeTriangles < 0 || shapeTriangles > 128000) {
                        return null;
                    }
                    // Part indices use ceil(log2(2 * vertices)) bits; 1000 vertices give
                    // log2(2000) of about 10.97, so 11 bits.
                    int shapeTriangles2 = (int) Math.ceil(Math.log(((double) vertices) * 2.0d) / log);
                    float[] vertices2 = new float[(shapeTriangles * 3)];
                    float[] triangles = new float[(shapeTriangles * 2)];

                    int vertex = 0;

                    // Each entry adds a zig-zag delta to a running vertex index, which must stay
                    // in 0 to vertices - 1; that vertex's first three components go to vertices2
                    // and its last two to triangles.
                    for (int t = 0; t < shapeTriangles; t++) {
                        vertex += zigZagDecode(parsableBitArray3.readBits(shapeTriangles2));
                        if (vertex < 0 || vertex >= vertices) {
                            return null;
                        }
                        int k = t * 3;
                        int l = vertex * 5;
                        vertices2[k] = shapeVertices[l];
                        vertices2[k + 1] = shapeVertices[l + 1];
                        vertices2[k + 2] = shapeVertices[l + 2];
                        triangles[t * 2] = shapeVertices[l + 3];
                        triangles[(t * 2) + 1] = shapeVertices[l + 4];
                    }
                    // Part receives the first 8-bit value, the two arrays, then the second 8-bit
                    // value.
                    parts[partIndex] = new Shape.Part(decode, vertices2, triangles, readBits);
                }
                return new Shape.Mesh(parts);
            }
            int component = 0;
            while (component < i) {
                int decoded = zigZagDecode(parsableBitArray3.readBits(ceil));
                int index2 = lastShapeVertices[component] + decoded;
                if (index2 >= valueCount || index2 < 0) {
                    return null;
                }
                // Vertices are stored flat, five floats each, so vertex s occupies s * 5 to s * 5
                // + 4.
                shapeVertices[index] = file[index2];
                lastShapeVertices[component] = index2;
                component++;
                index++;
                i = 5;
            }
            s++;
        }
    }

    public static ArrayList<Shape.Mesh> readChunks(final ParsableByteArray file) {
        ParsableByteArray source;

        // The first byte must be zero and the next seven are ignored; the int after them selects
        // how the payload is stored.
        if (file.readUnsignedByte() != 0) {
            return null;
        }
        file.skipBytes(7);

        int position = file.readInt();
        if (position == 1684433976) {
            // Raw deflate-compressed payload.
            source = new ParsableByteArray();
            // nowrap mode reads raw deflate data with no zlib header or checksum.
            Inflater inflater = new Inflater(true);
            try {
                boolean data = Util.inflate(
                        file,
                        source, inflater);
                if (!data) return null;
            } finally {
                // Frees the inflater's native memory even when inflating fails or throws.
                inflater.end();
            }
        } else if (position == 1918990112) {
            source = file;
        } else {
            return null;
        }
        return readElements(
                source);
    }

    public static ArrayList<Shape.Mesh> readElements(final ParsableByteArray buffer) {
        ArrayList<Shape.Mesh> result = new ArrayList<>();
        int elementStart = buffer.getPosition();
        int limit = buffer.getLimit();

        while (elementStart < limit) {
            // The size counts from the element's first byte, so it covers the size and type ints
            // as well.
            int elementEnd = elementStart + buffer.readInt();
            if (elementEnd <= elementStart || elementEnd > limit) return null;
            int type = buffer.readInt();

            // Only mesh elements are decoded and others are skipped; a single failed mesh discards
            // the whole result.
            if (type == 1835365224) {
                Shape.Mesh mesh = readMesh(buffer);
                if (mesh == null) {
                    return null;
                } else {
                    result.add(mesh);
                }
            }
            buffer.setPosition(elementEnd);
            elementStart = elementEnd;
        }
        return result;
    }

    // Maps zig-zag encoded values back to signed integers.
    public static int zigZagDecode(int n) {
        // For example 0 gives 0, 1 gives -1, 2 gives 1 and 3 gives -2.
        return (-(n & 1)) ^ (n >> 1);
    }
}
