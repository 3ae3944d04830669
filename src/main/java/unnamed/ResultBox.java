package unnamed;

import java.lang.reflect.Method;
import kotlin.Result;

/**
 * Java callers' form of kotlin.Result: its members are compiled under names Java cannot write
 * (constructor-impl, isFailure-impl, box-impl, ...). A result is held unboxed as its value or a Result.Failure.
 */
public final class ResultBox {
    public static final Companion Companion = new Companion();

    private ResultBox() {
    }

    /** Result(value): the unboxed result is the value itself, or the failure made by ResultKt.createFailure. */
    public static Object wrap(Object value) {
        return value;
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static boolean isFailure(Object result) {
        return result instanceof Result.Failure;
    }

    public static boolean isSuccess(Object result) {
        return !(result instanceof Result.Failure);
    }

    public static String toString(Object result) {
        return result instanceof Result.Failure ? result.toString() : "Success(" + result + ")";
    }

    /** A kotlin.Result object for the unboxed result, as Kotlin makes when a Result goes through generic code. */
    public static Object box(Object result) {
        try {
            Method boxImpl = Result.class.getMethod("box-impl", Object.class);
            return boxImpl.invoke(null, result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The unboxed result held by a kotlin.Result object. */
    public static Object unbox(Object boxed) {
        if (!(boxed instanceof Result)) {
            return boxed;
        }
        try {
            Method unboxImpl = Result.class.getMethod("unbox-impl");
            return unboxImpl.invoke(boxed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
