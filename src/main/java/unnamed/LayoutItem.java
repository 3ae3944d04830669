package unnamed;

/** A place a task can be put in a split screen, offered by the overview's layout helper. */
public class LayoutItem {
}
