package unnamed;

/**
 * Binds a type to an option.
 */
public interface TypeBinder {
    /**
     * Binds {@code option} to {@code type}.
     *
     * @param  type the type to bind
     * @param  option the option bound to the type
     * @return a {@link TypeBinder}
     */
    TypeBinder bindType(Class type, TypeOption option);
}
