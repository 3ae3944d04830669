package unnamed;

/** A workspace item's row as the grid migration reads it: its id and its place and size on the grid. */
public class ItemRecord {
    public int id;
    public int cellX;
    public int cellY;
    public int spanX;
    public int spanY;
}
