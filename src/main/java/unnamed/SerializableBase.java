package unnamed;

import java.io.Serializable;

/** The serializable base of BaseModel (no member is called). */
public abstract class SerializableBase implements Serializable {
    private static final long serialVersionUID = 1L;
}
