package unnamed

/**
 * Navigator for destinations that are shown as dialogs.
 */
@Navigator2.Name("dialog")
public class DialogNavigator : Navigator2<DialogNavigator.DialogDestination>("dialog") {

    /**
     * [DialogBase] specific to [DialogNavigator].
     */
    public class DialogDestination(
        navigator: DialogNavigator,
        public val state: DialogState = DialogState(),
        public val fragment: DialogFragment
    ) : DialogBase(navigator), FloatingDestination

    override fun navigate(
        entries: List<BackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator2.NavigatorExtras?
    ) {
        entries.forEach { entry ->
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: BackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        val popIndex: Int = state.entries.value.indexOf(popUpTo)

        state.entries.value.forEachIndexed { index: Int, entry: BackStackEntry ->
            if (index > popIndex) dismissEntry(entry)
        }
    }

    override fun createDestination(): DialogDestination {
        return DialogDestination(this, fragment = Defaults2.fragmentFactory.create())
    }

    public fun popBackStackInclusive(backStackEntry: BackStackEntry) {
        popBackStack(backStackEntry, false)
    }

    /**
     * Back stack flow of this navigator's state.
     */
    public fun backStackFlow(): StateFlow<List<BackStackEntry>> = state.backStack

    /**
     * Entries flow of this navigator's state.
     */
    public fun entriesFlow(): StateFlow<List<BackStackEntry>> = state.entries

    /**
     * Removes [backStackEntry] through the navigator [state].
     */
    public fun dismissEntry(backStackEntry: BackStackEntry) {
        state.delete(backStackEntry)
    }

    public companion object
}
