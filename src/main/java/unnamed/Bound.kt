/*
 * Two-valued marker distinguishing a minimum bound from a maximum bound.
 */
package unnamed

enum class Bound {
    Min,
    Max
}
