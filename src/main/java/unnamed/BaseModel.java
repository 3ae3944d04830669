/*
 * Abstract serializable base that adds only a fixed serialVersionUID.
 */
package unnamed;

public abstract class BaseModel extends SerializableBase {
    private static final long serialVersionUID = -7041884104854048950L;
}
