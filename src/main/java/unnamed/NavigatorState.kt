package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the back stack of a navigator as a list of [NavBackStackEntry], together with the set of
 * entries whose transition is still in progress. Both are exposed as [StateFlow] so that
 * observers can react to changes.
 */
abstract class NavigatorState {
    private val lock = Any()
    private val backStackState: MutableStateFlow<List<NavBackStackEntry>> =
        MutableStateFlow(listOf())
    private val transitionsInProgressState: MutableStateFlow<Set<NavBackStackEntry>> =
        MutableStateFlow(setOf())

    /**
     * A [StateFlow] of the back stack
     */
    val backStack: StateFlow<List<NavBackStackEntry>> = backStackState.asStateFlow()

    /**
     * A [StateFlow] of the transitioning entries
     */
    val transitionsInProgress: StateFlow<Set<NavBackStackEntry>> =
        transitionsInProgressState.asStateFlow()

    var isNavigating = false

    /**
     * Creates a new [NavBackStackEntry] for the provided [destination] and [arguments].
     */
    abstract fun createEntry(destination: NavDestination, arguments: Bundle?): NavBackStackEntry

    /**
     * Mark an entry as transitioning.
     */
    open fun markTransitionInProgress(entry: NavBackStackEntry) {
        transitionsInProgressState.value = transitionsInProgressState.value.plus(entry)
    }

    /**
     * Replace an entry in the current back stack state.
     *
     * The last entry with the same id as [entry] is replaced.
     */
    open fun replaceEntry(entry: NavBackStackEntry) {
        synchronized(lock) {
            val toBeReplaced =
                backStackState.value.toMutableList().apply {
                    val toBeReplacedIndex = indexOfLast { entry.id == it.id }
                    set(toBeReplacedIndex, entry)
                }
            backStackState.value = toBeReplaced
        }
    }

    /**
     * Pop entries from the back stack, keeping only the entries before the first occurrence
     * of [popUpTo].
     */
    open fun popEntryFromBackStack(popUpTo: NavBackStackEntry, saveState: Boolean) {
        synchronized(lock) {
            backStackState.value = backStackState.value.takeWhile { it != popUpTo }
        }
    }

    /**
     * Push an entry to the back stack and mark it, together with the current top entry,
     * as transitioning.
     *
     * @param backStackEntry entry to be added to back stack
     */
    open fun push(backStackEntry: NavBackStackEntry) {
        val currentInTransition = transitionsInProgressState.value.any { it === backStackEntry }
        val alreadyPushed = backStack.value.any { it === backStackEntry }

        // Prevent double push before navigation finishes
        if (alreadyPushed && currentInTransition) {
            return
        }
        backStack.value.lastOrNull()?.let { transitionsInProgressState.value += it }
        transitionsInProgressState.value += backStackEntry
        addEntry(backStackEntry)
    }

    /**
     * Pop an entry from the back stack, marking it and the nearest entry below it as
     * transitioning.
     * @param popUpTo entry to be popped
     * @param saveState passed on to [popEntryFromBackStack]
     */
    open fun pop(popUpTo: NavBackStackEntry, saveState: Boolean) {
        val inProgress = transitionsInProgressState.value.any { it === popUpTo }
        val inBackQueue = backStack.value.any { it === popUpTo }
        // Nothing to do for a transitioning entry that is no longer in the back stack
        if (inProgress && !inBackQueue) {
            return
        }

        transitionsInProgressState.value += popUpTo
        val backStackList = backStackState.value
        val targetNavBackStackEntry =
            backStackList.asReversed().firstOrNull {
                it != popUpTo &&
                    backStackList.lastIndexOf(it) < backStackList.lastIndexOf(popUpTo)
            }
        if (targetNavBackStackEntry != null) {
            // The nearest entry below popUpTo takes part in the transition as well
            transitionsInProgressState.value += targetNavBackStackEntry
        }
        popEntryFromBackStack(popUpTo, saveState)
    }

    /**
     * Marks an entry transition as complete by removing it from the transitioning entries.
     *
     * @param backStackEntry entry to be marked as complete
     */
    open fun markTransitionComplete(backStackEntry: NavBackStackEntry) {
        transitionsInProgressState.value -= backStackEntry
    }

    /**
     * Adds the entry to the end of the back stack.
     */
    open fun addEntry(backStackEntry: NavBackStackEntry) {
        synchronized(lock) { backStackState.value += backStackEntry }
    }
}
