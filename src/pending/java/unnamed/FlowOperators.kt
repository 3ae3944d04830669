package unnamed

// Passes on only the non-null values.
internal fun ValueStream.filterNotNull(): ValueStream =
    object : ValueStream {
        override suspend fun collect(collector: Emitter) {
            this@filterNotNull.collect(object : Emitter {
                override suspend fun emit(value: Any?) {
                    if (value != null) collector.emit(value)
                }
            })
        }
    }

// Runs the action on each value before passing the value on.
internal fun ValueStream.transform(action: suspend (Any?) -> Unit): ValueStream =
    object : ValueStream {
        override suspend fun collect(collector: Emitter) {
            this@transform.collect(object : Emitter {
                override suspend fun emit(value: Any?) {
                    action(value)
                    collector.emit(value)
                }
            })
        }
    }
