package unnamed;

/** The member-less base PrimitiveArrayUtils extends (the Kotlin multifile array part it copies sits on one). */
public class BaseArrayUtils {
}
