/*
 * Callback interface with one onUpdate method that receives a DownstreamSubscriber.
 */
package unnamed;

public interface UpdateListener {
    void onUpdate(DownstreamSubscriber update);
}
