/*
 * Marker interface over a protobuf message or builder; it adds no members.
 */
package unnamed;

import com.explorestack.protobuf.MessageOrBuilder;

public interface ProtoMessageView extends MessageOrBuilder {
}
