package unnamed

import android.content.Context

/** The moods the mood screen offers; the key is stored as today's pick and names the mood's quotes. */
enum class Mood(val key: String, val iconRes: Int, val titleRes: Int, val colorRes: Int) {
    HAPPY("happy", R.drawable.ic_mood_happy, R.string.tb_mood_happy, R.color.color_mood_happy_bg),
    SAD("sad", R.drawable.ic_mood_sad, R.string.tb_mood_sad, R.color.color_mood_sad_bg),
    LIFE("life", R.drawable.ic_mood_life, R.string.tb_mood_life, R.color.color_mood_life_bg),
    FAITH("faith", R.drawable.ic_mood_faith, R.string.tb_mood_faith, R.color.color_mood_faith_bg),
    TAKE_A_LOOK("take_a_look", R.drawable.ic_mood_take_a_look, R.string.tb_mood_take_a_look, R.color.color_mood_take_a_look_bg);

    /** A stored key's icon, title and background colour; an unknown key reads as "take a look". */
    class MoodResourceHelper {
        private fun of(key: String?): Mood = entries.firstOrNull { it.key == key } ?: TAKE_A_LOOK

        fun getIconRes(key: String?): Int = of(key).iconRes

        fun getTitle(context: Context, key: String?): String = context.getString(of(key).titleRes)

        fun getColorRes(key: String?): Int = of(key).colorRes
    }

    companion object {
        @JvmField
        val RESOURCE_HELPER = MoodResourceHelper()
    }
}
