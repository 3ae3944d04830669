/*
 * Decodes an expanded field into text that starts with the (01) prefix, filling the rest from bits
 * read at fixed positions.
 */
package unnamed;

public final class Gs1Encoder extends ExpandedFieldDecoder {
    public Gs1Encoder(BitArray bitArray) {
        super(bitArray);
    }

    @Override
    public String parseInformation() throws DataNotFoundException, QrFormatException {
        StringBuilder sb = new StringBuilder();
        sb.append("(01)");
        int length = sb.length();
        sb.append(getGeneralDecoder().extractNumericValue(4, 4));
        encodeCompressedGtin(sb, 8, length);
        return getGeneralDecoder().decodeAllCodes(sb, 48);
    }
}
