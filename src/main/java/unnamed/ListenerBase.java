package unnamed;

/** The common type of the project's listeners (PagerListener extends it); it declares no member. */
public interface ListenerBase {
}
