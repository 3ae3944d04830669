// Stands in for BidMachine's repackaged protobuf runtime (com.explorestack.protobuf), which no registry serves:
// only the members the app calls; the work is handed on to the served com.google.protobuf:protobuf-java.
package com.explorestack.protobuf;

import java.nio.ByteBuffer;

/** The runtime's internal helpers (shrunk name): d is the empty byte buffer. */
public final class x {
    public static final ByteBuffer d = com.google.protobuf.Internal.EMPTY_BYTE_BUFFER;

    private x() {
    }
}
