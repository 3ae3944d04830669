package unnamed;

/** What a RequestHandler reports after processing a container; only named as its result type. */
public class HandleResult {
}
