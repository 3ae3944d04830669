package unnamed;

/** SessionDatabase's DAO; nothing in the code queries it yet. */
public interface SessionDao {
}
