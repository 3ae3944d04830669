package unnamed;

/** Prepares a string before it is scored. */
public interface StringProcessor {
    String apply(String str);
}
