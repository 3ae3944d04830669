package unnamed

object ComposableSingletons {
    val lambda = ComposableLambdas.lambdaInstance(1869963901, false) { _, backStackEntry, composer, changed ->
        if (ComposerTracing.isTracing()) {
            ComposerTracing.traceStart(1869963901, changed, -1, dhc.a(byteArrayOf(), byteArrayOf()))
        }
        val firstArgument: String = backStackEntry.arguments!!.getString(dhc.a(byteArrayOf(), byteArrayOf()))!!
        HelpDetails(firstArgument, backStackEntry.arguments!!.getString(dhc.a(byteArrayOf(), byteArrayOf()))!!, composer, 0)
        if (ComposerTracing.isTracing()) {
            ComposerTracing.traceEnd()
        }
    }
}
