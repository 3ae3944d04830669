/*
 * Builds a Paragraph in two steps. First, Android intrinsics are measured from the text, style,
 * annotation and placeholder ranges, font resolver and density. Then they are combined with the
 * line limit, overflow mode and constraints into a ParagraphImpl.
 */
@file:JvmName("ParagraphFactory")

package unnamed

fun createParagraphFromText(
    text: String,
    style: TextStyle,
    annotations: List<AnnotatedString.Range<out AnnotatedString.Annotation>>,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
    maxLines: Int,
    overflow: Int,
    constraints: Long,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): Paragraph {
    val paragraphIntrinsics = AndroidParagraphIntrinsics(
        text,
        style,
        annotations,
        placeholders,
        fontFamilyResolver,
        density,
    )

    return createParagraph(
        paragraphIntrinsics = paragraphIntrinsics,
        maxLines = maxLines,
        overflow = overflow,
        constraints = constraints,
    )
}

/**
 * The cast means any ParagraphIntrinsics that is not an AndroidParagraphIntrinsics throws
 * ClassCastException here.
 */
fun createParagraph(
    paragraphIntrinsics: ParagraphIntrinsics,
    maxLines: Int,
    overflow: Int,
    constraints: Long,
): Paragraph = ParagraphImpl(
    paragraphIntrinsics as AndroidParagraphIntrinsics,
    maxLines,
    overflow,
    constraints,
)
