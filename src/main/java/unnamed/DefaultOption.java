/*
 * Final subclass of BaseOption that adds no members of its own.
 */
package unnamed;

public final class DefaultOption extends BaseOption {}
