/*
 * Defines savers that turn three style types into saveable values and back, exposed through
 * companion extension getters. Composite types are saved as two-element lists, and the restore
 * lambdas must read the indices back in the same order.
 */
package unnamed

private val SelectionSaver: SaverConverter<PlatformParagraphStyle, Any> = SaverFactory.create({
    listOf(SaverUtils.save(it.includeFontPadding), SaverUtils.save(it.matchMode))
}, {
    val list = it as List<Any>
    // A null entry fails here with a NullPointerException from !!, so restore expects lists
    // written by the save lambda.
    val includeFontPadding = (list[0] as Boolean?)!!
    val matchMode = (list[1] as MatchMode?)!!
    // The constructor takes matchMode first, the reverse of the saved list order, so the arguments
    // are placed by position rather than list order.
    PlatformParagraphStyle(matchMode, includeFontPadding)
})

/**
 * IntValue is stored as its bare Int, so restore assumes an Int.
 */
private val IntValueSaver: SaverConverter<IntValue, Any> = SaverFactory.create({ it.value }, { IntValue(it as Int) })

private val StyleSaver: SaverConverter<DisplayStyle, Any> = SaverFactory.create({
    listOf(
        SaverUtils.save(it.mode),
        SaverUtils.save(it.enabled)
    )
}, {
    val list = it as List<Any>
    val mode = (list[0] as DisplayStyle.Mode?)!!
    val enabled = (list[1] as Boolean?)!!
    DisplayStyle(
        mode,
        enabled
    )
})

fun IntValue.Companion.getIntValueSaver(): SaverConverter<IntValue, Any> = IntValueSaver

fun PlatformParagraphStyle.Companion.getSelectionSaver(): SaverConverter<PlatformParagraphStyle, Any> =
    SelectionSaver

fun DisplayStyle.Companion.getStyleSaver(): SaverConverter<DisplayStyle, Any> = StyleSaver
