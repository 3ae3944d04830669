package unnamed;

public interface TypefaceProvider extends FontLoader {
}
