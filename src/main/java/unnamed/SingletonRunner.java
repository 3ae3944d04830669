/*
 * Exposes one shared instance whose initialize call reports a string decoded from two byte arrays.
 */
package unnamed;

public final class SingletonRunner {
    public static final SingletonRunner INSTANCE = new SingletonRunner();

    public final void initialize() {
        byte[] encodeData = {};
        byte[] encodeKey = {};
        Reporter.report(XorCipher.decodeToString(encodeData, encodeKey), "", "");
    }
}
