/*
 * Contract for creating a new object from a given prototype object.
 */
package unnamed;

public interface ObjectFactory
{
    public Object newInstance(Object prototype);
}
