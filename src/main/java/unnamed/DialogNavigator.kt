/*
 * Shows navigation destinations as dialogs by keeping them on the back stack held by the
 * Navigator's state. navigate pushes each entry in list order. popBackStack pops through the
 * state, then marks as complete every in-progress transition that comes after the popped entry. A
 * DialogDestination carries DialogProperties and the composable that renders an entry, and
 * FloatingWindow marks it as a floating window. A host can render the dialogs by collecting
 * backStackFlow and entriesFlow.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.flow.StateFlow

/**
 * Navigator for destinations that are shown as dialogs.
 */
@Navigator.Name("dialog")
public class DialogNavigator : Navigator<DialogNavigator.DialogDestination>() {

    /**
     * [DialogBase] specific to [DialogNavigator].
     */
    public class DialogDestination(
        navigator: DialogNavigator,
        public val state: DialogProperties = DialogProperties(),
        public val fragment: @Composable (NavBackStackEntry) -> Unit
    ) : NavDestination(navigator), FloatingWindow

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        entries.forEach { entry ->
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        // popIndex is looked up after the pop. If popUpTo is not in the in-progress set, indexOf
        // gives -1 and every entry in the set is marked complete.
        val popIndex: Int = state.transitionsInProgress.value.indexOf(popUpTo)

        // The index comes from the set's iteration order, not from the back stack.
        state.transitionsInProgress.value.forEachIndexed { index: Int, entry: NavBackStackEntry ->
            if (index > popIndex) dismissEntry(entry)
        }
    }

    override fun createDestination(): DialogDestination {
        // The default destination renders nothing until content is supplied.
        return DialogDestination(this, fragment = { })
    }

    /**
     * savedState is false, so the popped entries' state is not saved.
     */
    public fun popBackStackInclusive(backStackEntry: NavBackStackEntry) {
        popBackStack(backStackEntry, false)
    }

    /**
     * Back stack flow of this navigator's state.
     */
    public fun backStackFlow(): StateFlow<List<NavBackStackEntry>> = state.backStack

    /**
     * Entries flow of this navigator's state.
     */
    public fun entriesFlow(): StateFlow<Set<NavBackStackEntry>> = state.transitionsInProgress

    /**
     * Removes [backStackEntry] through the navigator [state].
     */
    public fun dismissEntry(backStackEntry: NavBackStackEntry) {
        // Marking the transition complete lets the navigator state finish removing the entry once
        // it is off the back stack.
        state.markTransitionComplete(backStackEntry)
    }

    public companion object
}
