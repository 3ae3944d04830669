/*
 * Builds each element tag by joining the current parent tag with the element's own tag through the
 * subclass's composeTag.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class QualifiedTaggedCoder extends TaggedCoderBase {
    public abstract String getElementTag(SerialDescriptor descriptor, int index);

    public abstract String composeTag(String parent, String child);

    @Override
    public final String elementTag(SerialDescriptor descriptor, int index) {
        return qualifyTag(getElementTag(descriptor, index));
    }

    public final String qualifyTag(String tag) {
        String currentTag = (String) lastTag();
        // With no current tag, the parent passed to composeTag is the empty string rather than
        // null.
        return composeTag(currentTag != null ? currentTag : "", tag);
    }
}
