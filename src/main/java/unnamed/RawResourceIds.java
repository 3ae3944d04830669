/*
 * Maps raw resource names to hard-coded integer resource IDs. The fields are public static and not
 * final, so they can be reassigned at runtime. Their values must match the IDs in the packaged
 * resource table, or a lookup gets the wrong resource or fails.
 */
package unnamed;

public abstract class RawResourceIds {
    /**
     * The values are not contiguous: gaps such as the one between 0x7F110003 and 0x7F110006 have
     * no field here.
     */
    public static int bible = 0x7F110001;
    public static int bible_es = 0x7F110002;
    public static int bible_pt = 0x7F110003;
    public static int click_finger = 0x7F110006;
    public static int daily_verses = 0x7F110007;
    public static int daily_verses_es = 0x7F110008;
    public static int daily_verses_pt = 0x7F110009;
    public static int devotions = 0x7F11000A;
    public static int lottie_bible_flip_book = 0x7f110011;
    public static int lottie_bible_guide_1 = 0x7f110012;
    public static int lottie_bible_guide_2 = 0x7f110013;
    public static int lottie_bible_guide_3 = 0x7f110014;
    public static int lottie_bible_guide_4 = 0x7f110015;
    public static int lottie_bible_read_playing_anim = 0x7f110016;
    public static int lottie_btn_continue = 0x7f110018;
    public static int lottie_btn_start = 0x7f110019;
    public static int lottie_btn_start_style_3 = 0x7f11001a;
    public static int lottie_guide_01 = 0x7f110022;
    public static int lottie_mood_refresh = 0x7f11002e;
    public static int lottie_prayer = 0x7f110031;
    public static int lottie_reminder_btn = 0x7f110033;
    public static int lottie_setting_guide = 0x7f110037;
    public static int lottie_splash_continue_btn = 0x7f110039;
    public static int multi_choice_questions_en = 0x7F110040;
    public static int multi_choice_questions_es = 0x7F110041;
    public static int multi_choice_questions_pt = 0x7F110042;
    public static int qutoes = 0x7F110047;
    public static int set_default_home_guide = 0x7f110048;
}
