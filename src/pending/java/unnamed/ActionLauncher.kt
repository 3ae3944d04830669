/*
 * Adds suspend handlers to an event pipeline's main phase; handle casts its value to such a
 * handler before adding.
 */
package unnamed

object ActionLauncher : EventHandler {
	fun launchAction(event: Event, block: suspend HandlerScope.(Any?, Any?) -> Unit) {
		event.pipeline().intercept(EventPhase.Defaults.main()) { context, _ ->
			HandlerScope().block(context.first(), context.second())
		}
	}

	override fun handle(event: Event, value: Any?) {
        this.launchAction(event, value as suspend HandlerScope.(Any?, Any?) -> Unit)
    }
}
