package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * The stdlib's ModuleNameRetriever (package-private there): the name of the module that holds a coroutine frame's
 * class, read by reflection so that a runtime without modules answers null.
 */
public final class DebugModuleResolver {
    public static final DebugModuleResolver INSTANCE = new DebugModuleResolver();

    private DebugModuleResolver() {
    }

    public String getModuleName(BaseContinuationImpl frame) {
        try {
            Object module = Class.class.getDeclaredMethod("getModule").invoke(frame.getClass());
            Object descriptor = module.getClass().getDeclaredMethod("getDescriptor").invoke(module);
            return descriptor == null ? null : (String) descriptor.getClass().getDeclaredMethod("name").invoke(descriptor);
        } catch (Exception e) {
            return null;
        }
    }
}
