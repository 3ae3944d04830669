package unnamed

public object ObservableContentEffect : EventApplier {

    override fun apply(event: Event, parent: Any?) {
        @Suppress("UNCHECKED_CAST")
        subscribe(event, parent as suspend (Any?, ContentValue) -> ContentValue?)
    }

    public fun subscribe(event: Event, transform: suspend (Any?, ContentValue) -> ContentValue?) {
        val state = State("ObservableContent")

        event.registry().register(ContentKeys.observable.key(), state)
        event.registry()
            .observe(
                input = state,
                collector = { scope: ContentScope, value: Any? ->
                    // Only content values are passed on to the transform
                    val content = value as? ContentValue
                        ?: return@observe

                    val obj = scope.current()
                    val output = transform(obj, content)
                        ?: return@observe

                    scope.emit(output)
                },
            )
    }

}
