package unnamed;

public interface LazyValue {

    Object getValue();

    boolean isInitialized();

}
