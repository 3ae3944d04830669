package unnamed;

public abstract class TagFactory {

    public static final PreferenceStore.PreferenceKey createTagA(String value) {
        return new PreferenceStore.PreferenceKey(value);
    }

    public static final PreferenceStore.PreferenceKey createTagB(String value) {
        return new PreferenceStore.PreferenceKey(value);
    }

    public static final PreferenceStore.PreferenceKey createTagC(String value) {
        return new PreferenceStore.PreferenceKey(value);
    }

    public static final PreferenceStore.PreferenceKey createTagD(String value) {
        return new PreferenceStore.PreferenceKey(value);
    }

    public static final PreferenceStore.PreferenceKey createTagE(String value) {
        return new PreferenceStore.PreferenceKey(value);
    }

    public static final PreferenceStore.PreferenceKey createTagF(String value) {
        return new PreferenceStore.PreferenceKey(value);
    }

    public static final PreferenceStore.PreferenceKey createTagG(String value) {
        return new PreferenceStore.PreferenceKey(value);
    }

    public static final PreferenceStore.PreferenceKey createTagH(String value) {
        return new PreferenceStore.PreferenceKey(value);
    }
}
