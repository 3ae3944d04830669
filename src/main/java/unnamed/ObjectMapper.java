/*
 * Maps one object to another through apply and redeclares equals for implementations.
 */
package unnamed;

public interface ObjectMapper {
    Object apply(Object value);

    @Override
    boolean equals(Object obj);
}
