/*
 * PlayerBase that also accepts a new position through setPositionUs.
 */
package unnamed;

public interface PositionControl extends PlayerBase {
   void setPositionUs(long positionUs);
}
