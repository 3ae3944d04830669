package unnamed;

public final class InvertedBooleanFilter extends FilterBase {
    public InvertedBooleanFilter(FilterConfig config) {
        super(config);
    }

    @Override
    public boolean isAvailable(FilterItem item) {
        return item.option.isEnabled();
    }

    @Override
    public boolean matches(Object obj) {
        return negate((Boolean) obj);
    }

    public boolean negate(boolean value) {
        return !value;
    }
}
