// Stands in for BidMachine's repackaged protobuf runtime (com.explorestack.protobuf), which no registry serves:
// only the members the app calls; the work is handed on to the served com.google.protobuf:protobuf-java.
package com.explorestack.protobuf;

/** A runtime flavour (shrunk name): q is the lite one that always loads, p the full one. */
public abstract class o {
}
