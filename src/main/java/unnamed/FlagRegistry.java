package unnamed;

/** The target type of ResultBuilder; its callers there use no member of it. */
public class FlagRegistry {
}
