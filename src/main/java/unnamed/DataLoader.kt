/*
 * Declares composable calls that return a LoadedValue of a nullable LoadedItem from a
 * PresenterContext; two of them also take a Boolean condition.
 */
package unnamed

import androidx.compose.runtime.Composable

internal interface DataLoader {
    @Composable
    fun load(
        loader: PresenterContext
    ): LoadedValue<LoadedItem?>

    @Composable
    fun loadIf(
        condition: Boolean,
        loader: PresenterContext
    ): LoadedValue<LoadedItem?>

    @Composable
    fun loadUnless(
        condition: Boolean,
        loader: PresenterContext
    ): LoadedValue<LoadedItem?>
}
