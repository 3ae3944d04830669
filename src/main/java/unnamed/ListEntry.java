package unnamed;

/** An entry listed under a BaseItem row. */
public interface ListEntry {
}
