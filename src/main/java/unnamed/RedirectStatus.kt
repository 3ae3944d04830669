/*
 * Four redirect outcomes as plain enum constants carrying no data.
 */
package unnamed

internal enum class RedirectStatus {
    None,
    Cancelled,
    Redirected,
    RedirectCancelled
}
