package unnamed;

/** The session listener ConfigStore2 holds; nothing calls into it. */
public interface SessionCallback {
}
