/*
 * A protobuf string list whose elements can be read raw or as ByteString, with access to the
 * backing elements and to a read-only view.
 */
package unnamed;

import com.explorestack.protobuf.ByteString;

import java.util.List;

public interface LazyStringList extends com.google.protobuf.ProtocolStringList {
    Object getRaw(int index);
    ByteString getByteString(int index);
    void addByteString(ByteString value);
    List getUnderlyingElements();
    LazyStringList getUnmodifiableView();
}
