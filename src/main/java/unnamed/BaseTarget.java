/*
 * Abstract base that implements Target and adds no members of its own.
 */
package unnamed;

public abstract class BaseTarget implements Target {}
