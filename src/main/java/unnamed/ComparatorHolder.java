package unnamed;

/** A value read at one moment (XorCipher2's clock reading; VersionAwareFactory names the type too). */
public final class ComparatorHolder {
    public final long value;

    public ComparatorHolder(long value) {
        this.value = value;
    }
}
