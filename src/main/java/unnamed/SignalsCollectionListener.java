/*
 * Callback pair that reports either collected signals or a collection failure, each as a string.
 */
package unnamed;

public interface SignalsCollectionListener {
    void onSignalsCollected(String str);

    void onSignalsCollectionFailed(String str);
}
