package unnamed

/** Makes the routes under a base route: `base/name` (AppPickerKt's screens). */
class TitleFormatter(private val base: String) {
    operator fun invoke(name: String): String = "$base/$name"
}
