/*
 * Marker interface that extends BaseContent without adding members.
 */
package unnamed;

public interface ScreenContent extends BaseContent {

}
