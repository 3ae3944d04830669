/*
 * Builds a StackTraceElement for a suspended Kotlin coroutine frame from the DebugMetadata
 * annotation on the frame's class. getStackTraceElement reads the annotation and rejects metadata
 * versions newer than 1. It then reads the frame's label field by reflection and uses it as an
 * index into the annotation's line-number array. When a module name is found, it is put in front
 * of the class name.
 */
package unnamed;

import java.lang.reflect.Field;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

public abstract class DebugMetadataHelper {

    public static final void checkVersion(int expected, int actual) {
        if (actual > expected) {
            StringBuilder sb = new StringBuilder();
            sb.append("Debug metadata version mismatch. Expected: ");
            sb.append(expected);
            sb.append(", got ");
            sb.append(actual);
            sb.append(". Please update the Kotlin standard library.");
            throw new IllegalStateException(sb.toString().toString());
        }
    }

    public static final DebugMetadata getDebugMetadata(BaseContinuationImpl frame) {
        return frame.getClass().getAnnotation(DebugMetadata.class);
    }

    public static final int getLabel(BaseContinuationImpl frame) {
        try {
            Field labelField = frame.getClass().getDeclaredField("label");
            labelField.setAccessible(true);
            Object value = labelField.get(frame);
            Integer label = value instanceof Integer ? (Integer) value : null;
            // The stored label is one past the index into the line array, so label 3 maps to
            // l()[2]. A missing or non-Integer field gives -1, and any reflection exception is
            // caught and also gives -1.
            int result = label != null ? label - 1 : -1;
            return result;
        } catch (Exception e) {
            return -1;
        }
    }

    public static final StackTraceElement getStackTraceElement(BaseContinuationImpl frame) {
        DebugMetadata debugMetadata = getDebugMetadata(frame);
        if (debugMetadata != null) {
            checkVersion(1, debugMetadata.v());
        } else {
            return null;
        }

        int label = getLabel(frame);
        // A negative label gives line -1 instead of indexing the array.
        int lineNumber = label < 0 ? -1 : debugMetadata.l()[label];
        String moduleName = DebugModuleResolver.INSTANCE.getModuleName(frame);
        String declaringClass = moduleName == null ? debugMetadata.c() : moduleName + "/" + debugMetadata.c();
        return new StackTraceElement(declaringClass, debugMetadata.m(), debugMetadata.f(), lineNumber);
    }
}
