package unnamed

// Gives the about page its description text; registered in ServiceLocator2 by whoever has it.
interface Gateway {
    fun content(): Content?

    interface Content {
        fun text(): String
    }
}
