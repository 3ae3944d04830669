/*
 * Implements Interceptor2 without declaring any members of its own.
 */
package unnamed;

public final class NullInterceptor implements Interceptor2 {
}
