/*
 * Lists the two protocol buffer syntax levels.
 */
package unnamed;

public enum ProtoSyntax {
    PROTO2,
    PROTO3;
}
