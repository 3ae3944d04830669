package unnamed;

public abstract class DefaultsProvider {

    /**
     * Returns the default request manager.
     */
    public static final RequestManager getDefaults() {
        return ServiceLocator3.INSTANCE.getRequestManager();
    }

}
