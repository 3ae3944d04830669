/*
 * A single shared object implementing Provider that declares no members of its own.
 */
package unnamed

public object DefaultImpl : Provider
