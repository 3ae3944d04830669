package unnamed

/** The Bible texts the app can open: the main text and the three other versions a verse is read in. */
object DatabaseSource {
    enum class Kind(val fileName: String) { Main("bible_main.db"), Alpha("bible_alpha.db"), Beta("bible_beta.db"), Gamma("bible_gamma.db") }

    val Alpha = Kind.Alpha
    val Beta = Kind.Beta
    val Gamma = Kind.Gamma
}
