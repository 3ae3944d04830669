/*
 * Holds a byte array together with a name, an entry list, a label, an optional height and width,
 * and a depth, all fixed at construction. Start and end offsets, a bit count and a tag stay
 * mutable afterwards. The bit count starts at eight times the data length, but setBitCount can
 * change it independently of the data.
 */
package unnamed;

import java.util.List;

/**
 * Binary data with a name, a list of entries, a label, an optional size and a depth.
 */
public final class EncodedBlock {

    /**
     * Both offsets stay null until their setters run, so callers must handle an unset value.
     */
    public Integer startOffset;
    public Integer endOffset;
    public Object tag;

    public final String name;
    public final List entries;
    public final String label;
    /**
     * Not final: after setBitCount it no longer has to equal data.length * 8.
     */
    public int bitCount;
    public final byte[] data;
    public final int width;
    public final int height;
    public final int depth;

    // -- Constructors --

    public EncodedBlock(byte[] data, String name, List entries, String label) {
        // Passes -1 for both height and width, so hasSize is false for blocks made this way.
        this(data, name, entries, label, -1, -1, 0);
    }

    public EncodedBlock(byte[] data, String name, List entries, String label, int depth) {
        this(data, name, entries, label, -1, -1, depth);
    }

    /**
     * Height comes before width in this parameter list, and the shapeDictionary argument is stored
     * as the label.
     */
    public EncodedBlock(byte[] data, String name, List entries, String shapeDictionary, int height, int width, int depth) {
        this.data = data;
        // Null data gives 0; a 3-byte array gives 24.
        this.bitCount = ((data == null ? 0 : data.length) * 8);
        this.name = name;
        this.entries = entries;
        this.label = shapeDictionary;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    // -- Getters --

    public List getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public Integer getEndOffset() {
        return endOffset;
    }

    public Integer getStartOffset() {
        return startOffset;
    }

    public int getBitCount() {
        return bitCount;
    }

    public Object getTag() {
        return tag;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * True only when both dimensions are zero or more; the -1 values from the shorter constructors
     * make it false.
     */
    public boolean hasSize() {
        return width >= 0 && height >= 0;
    }

    public String getName() {
        return name;
    }

    // -- Setters --
    public void setEndOffset(Integer i) {
        endOffset = i;
    }

    public void setStartOffset(Integer i) {
        startOffset = i;
    }

    public void setBitCount(int i) {
        bitCount = i;
    }

    public void setTag(Object o) {
        tag = o;
    }
}
