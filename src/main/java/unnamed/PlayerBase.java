package unnamed;

/** What PositionControl extends: a player part; PositionControl adds its one operation, and no member of this is called. */
public interface PlayerBase {
}
