package unnamed

/** ui-text's AnnotatedString as far as StringAnnotation names it: the Annotation type of Compose 1.8 (1.7 has none). */
object AnnotatedText {
    /** A value a range of annotated text carries. */
    interface Annotation
}
