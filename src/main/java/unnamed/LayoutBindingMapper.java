/*
 * Turns layout resource ids into generated binding objects for a data-binding setup. A static
 * SparseIntArray first converts a layout id to a local index from 1 to 60, and getDataBinder then
 * routes that index to one of two factory methods in blocks of 50. Each factory case checks the
 * root view's tag against an expected string before it builds the matching binding class, and
 * throws when the tag differs. getLayoutId goes the other way, from a name string to a layout id,
 * through a HashMap held in a nested class that is only initialized on first use, while
 * collectDependencies hands the framework five further mappers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so the framework calls these overrides. All lookup state
 * is static and is filled once during class initialization; after that the methods only read it.
 */
public class LayoutBindingMapper extends DataBinderMapper {
    /**
     * Maps a layout resource id to a dense local index starting at 1. The index, not the id,
     * selects the factory method and its switch case, so an entry here and its case must be added
     * together with the same number.
     */
    public static final SparseIntArray idToLocalIndex;

    /**
     * Returns a new list on each call, holding five freshly built mapper objects that are handed
     * back as this mapper's dependencies. Their order in the list is the order of the add calls
     * below.
     */
    @Override
    public List collectDependencies() {
        // Capacity 5 matches the five add calls, so the list never needs to grow.
        ArrayList arrayList = new ArrayList(5);
        arrayList.add(new HomeSearchBinding());
        arrayList.add(new SearchResultBinding());
        arrayList.add(new SettingsBinding());
        arrayList.add(new LayoutBinderMapper());
        arrayList.add(new RecentAppsBinding());
        // The caller gets the list itself; because it is created per call, changes made to it do
        // not carry over to later calls.
        return arrayList;
    }

    static {
        // 58 is only an initial capacity. The block puts 60 keys, and SparseIntArray grows its
        // backing arrays as needed, so the last two entries are still stored.
        SparseIntArray sparseIntArray = new SparseIntArray(58);
        // Assigned before any put, so the first put can go through the local reference and the
        // rest through the static field; both name the same array.
        idToLocalIndex = sparseIntArray;
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats any value not above 0 as an unknown layout.
        sparseIntArray.put(LayoutResources.activity_bible_choose_book, 1);
        idToLocalIndex.put(LayoutResources.activity_bible_prayer, 2);
        idToLocalIndex.put(LayoutResources.activity_bible_prayer_result, 3);
        idToLocalIndex.put(LayoutResources.activity_bible_prepare_prayer, 4);
        idToLocalIndex.put(LayoutResources.activity_bible_setting_page, 5);
        idToLocalIndex.put(LayoutResources.activity_devotion, 6);
        idToLocalIndex.put(LayoutResources.activity_guide, 7);
        idToLocalIndex.put(LayoutResources.activity_mark_as_read_complete, 8);
        idToLocalIndex.put(LayoutResources.activity_mian, 9);
        idToLocalIndex.put(LayoutResources.activity_mood_home, 10);
        idToLocalIndex.put(LayoutResources.activity_push_loading, 11);
        idToLocalIndex.put(LayoutResources.activity_quiz, 12);
        idToLocalIndex.put(LayoutResources.activity_share_verses, 13);
        idToLocalIndex.put(LayoutResources.activity_sign_page, 14);
        idToLocalIndex.put(LayoutResources.activity_splash_container, 15);
        idToLocalIndex.put(LayoutResources.activity_splash_floating_window, 16);
        idToLocalIndex.put(LayoutResources.activity_splash_new, 17);
        idToLocalIndex.put(LayoutResources.activity_splash_retain, 18);
        idToLocalIndex.put(LayoutResources.bible_full_screen_dialog_checker_launcher, 19);
        idToLocalIndex.put(LayoutResources.dialog_change_mood_fragment, 20);
        idToLocalIndex.put(LayoutResources.dialog_quiz_challenge_failed, 21);
        idToLocalIndex.put(LayoutResources.dialog_quiz_challenge_success, 22);
        idToLocalIndex.put(LayoutResources.dialog_set_alarm_time, 23);
        idToLocalIndex.put(LayoutResources.dialog_splash_retain, 24);
        idToLocalIndex.put(LayoutResources.fragment_alarm_setting, 25);
        idToLocalIndex.put(LayoutResources.fragment_main, 26);
        idToLocalIndex.put(LayoutResources.fragment_main_bible, 27);
        idToLocalIndex.put(LayoutResources.fragment_main_bible_mine, 28);
        idToLocalIndex.put(LayoutResources.fragment_main_bible_quiz, 29);
        idToLocalIndex.put(LayoutResources.fragment_main_bible_read, 30);
        idToLocalIndex.put(LayoutResources.fragment_main_bible_read_chapter, 31);
        idToLocalIndex.put(LayoutResources.fragment_main_new, 32);
        idToLocalIndex.put(LayoutResources.fragment_main_today, 33);
        idToLocalIndex.put(LayoutResources.fragment_mood_feeling, 34);
        idToLocalIndex.put(LayoutResources.fragment_mood_select, 35);
        idToLocalIndex.put(LayoutResources.fragment_some_news, 36);
        idToLocalIndex.put(LayoutResources.fragment_splash_continue, 37);
        idToLocalIndex.put(LayoutResources.fragment_splash_loading, 38);
        idToLocalIndex.put(LayoutResources.fragment_splash_retain, 39);
        idToLocalIndex.put(LayoutResources.fragment_splash_start, 40);
        idToLocalIndex.put(LayoutResources.item_bible_choose_book, 41);
        idToLocalIndex.put(LayoutResources.item_bible_choose_book_chapter, 42);
        idToLocalIndex.put(LayoutResources.item_bible_mark_as_read, 43);
        idToLocalIndex.put(LayoutResources.item_bible_title, 44);
        idToLocalIndex.put(LayoutResources.item_bible_verse, 45);
        idToLocalIndex.put(LayoutResources.item_rv_prayer_checkin_result, 46);
        idToLocalIndex.put(LayoutResources.layout_splash_loading_morning, 47);
        idToLocalIndex.put(LayoutResources.layout_splash_loading_night, 48);
        idToLocalIndex.put(LayoutResources.layout_splash_style_1, 49);
        idToLocalIndex.put(LayoutResources.layout_splash_style_1_2_3, 50);
        idToLocalIndex.put(LayoutResources.layout_splash_style_2, 51);
        idToLocalIndex.put(LayoutResources.layout_splash_style_3, 52);
        idToLocalIndex.put(LayoutResources.layout_splash_style_4, 53);
        idToLocalIndex.put(LayoutResources.view_bible_player_controller, 54);
        idToLocalIndex.put(LayoutResources.view_bible_player_controller_main, 55);
        idToLocalIndex.put(LayoutResources.view_bible_player_controller_reciter, 56);
        idToLocalIndex.put(LayoutResources.view_bible_player_controller_speed, 57);
        idToLocalIndex.put(LayoutResources.view_bible_player_controller_time, 58);
        // The last two keys come from other resource classes. Their indices give (59-1)/50 = 1 and
        // (60-1)/50 = 1, so createBindingGroupTwo handles them, and LayoutIdLookup has no name
        // entry that yields these ids.
        idToLocalIndex.put(ResourceIds2.activity_fsweather_detail, 59);
        idToLocalIndex.put(ResourceIds.item_fs_weather_search_city, 60);
    }

    /**
     * Resolves the binding for one inflated root view. An unknown layout id yields null, and a
     * known id with a null view tag throws a RuntimeException. Otherwise the result is whatever
     * the selected factory returns: a new binding, or an IllegalArgumentException when the tag
     * does not match.
     */
    @Override
    public BindingBase getDataBinder(BindingComponent component, View view, int i) {
        // Starts as null so that both the unknown-id path and a group other than 0 or 1 return
        // null without a separate assignment.
        BindingBase createBindingGroupOne = null;
        // A layout id absent from the table gives 0 here. That fails the next test and falls
        // through to the null return at the end.
        int i2 = idToLocalIndex.get(i);
        if (i2 > 0) {
            // The tag is read only for known layouts and is passed to the factory as the value it
            // validates.
            Object tag = view.getTag();
            if (tag != null) {
                // Layouts are split into groups of 50 per factory method
                int i3 = (i2 - 1) / 50;
                // Group 0 covers indices 1 to 50 and group 1 covers 51 to 100. For example, index
                // 37 gives 36/50 = 0 and goes to group one, while index 55 gives 54/50 = 1 and
                // goes to group two. Any other group leaves the result null.
                if (i3 == 0) {
                    // The local index, not the layout id, is passed on, because the factory
                    // switches are keyed by index.
                    createBindingGroupOne = createBindingGroupOne(component, view, i2, tag);
                } else if (i3 == 1) {
                    createBindingGroupOne = createBindingGroupTwo(component, view, i2, tag);
                }
                // The returned value is still null if the factory's switch reached its default
                // branch.
                return createBindingGroupOne;
            }
            // Reached only for a known layout whose view has no tag, so a tagless root view of a
            // mapped layout always fails here rather than returning null.
            throw new RuntimeException(XorCipher.decodeToString(new byte[0], new byte[0]));
        }
        // Null tells the caller that this mapper has no binding for the layout id.
        return createBindingGroupOne;
    }

    /**
     * Builds bindings for local indices 1 to 50. Every case follows one pattern: compare the tag
     * with a decoded expected string, build one binding class from the component and view on a
     * match, and throw otherwise. An index outside 1 to 50 hits the default and returns null.
     */
    public final BindingBase createBindingGroupOne(BindingComponent component, View view, int i, Object obj) {
        switch (i) {
            case 1:
                // equals is called on the decoded string with the tag as argument, so the test
                // follows String.equals. It is true only when the tag is a String with the same
                // characters.
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    // The binding constructor receives the component and view exactly as given to
                    // getDataBinder. Nothing here keeps a reference to the new object, so each
                    // call builds a fresh binding.
                    return new ChooseBookBinding(component, view);
                }
                // The exception message is a decoded prefix followed by the tag's string form, so
                // the rejected tag value appears in the error.
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 2:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new BiblePrayerBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 3:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new CheckInBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 4:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new PrayerItemBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 5:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new PrayerSettingBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 6:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new PrayerFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 7:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new GuideBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 8:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new MarkAsReadBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 9:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new FrameContainerBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 10:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new MoodBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 11:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new PushLoadingBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 12:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new QuizBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 13:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new ShareVersesBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 14:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SignPageBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 15:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashContainerBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 16:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashFloatingBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 17:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashNewBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 18:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new LayoutSplashStyle4Binding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 19:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new FullScreenDialogBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 20:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new ChangeMoodBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 21:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new QuizFailedBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 22:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new QuizSuccessBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 23:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new TimePickerDialogBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 24:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashRetainDialogBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 25:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new AlarmPolicyBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 26:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new HomeTabBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 27:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new BibleBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 28:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new BibleMineBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 29:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new BibleQuizBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 30:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new BibleReadBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 31:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new BibleReadChapterBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 32:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new MainNewBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 33:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new DailyPrayerBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 34:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new MoodFeelingBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 35:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new ShareLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 36:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SomeNewsBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 37:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashContinueBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 38:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashLoadingBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 39:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 40:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new ContainerLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 41:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new ChooseBookItemBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 42:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new TextBindingImpl(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 43:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new MarkAsReadItemBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 44:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new BibleTitleBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 45:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new BibleVerseBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 46:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new CheckinResultItemBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 47:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashLoadingMorningBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 48:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashLoadingNightBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 49:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            // Index 50 is the last one routed to this group, since (50-1)/50 = 0 while 51 already
            // gives 1.
            case 50:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashViewBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            // getDataBinder never reaches this branch, because every index it sends here, 1 to 50,
            // has its own case. A direct call with any other index gets null.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for local indices 51 to 60, with the same tag check and exception as
     * createBindingGroupOne. Indices 59 and 60 belong to the two table entries keyed by other
     * resource classes.
     */
    public final BindingBase createBindingGroupTwo(BindingComponent component, View view, int i, Object obj) {
        switch (i) {
            // Case order in a switch does not affect matching, so listing 59 and 60 before 51
            // changes nothing.
            case 59:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new FsweatherDetailBinding(component, view);
                }
                // Same failure as in group one: the message carries the rejected tag after the
                // decoded prefix.
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 60:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new CityItemBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 51:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashStyle2Binding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 52:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashStyle3Binding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 53:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SplashStyle4Binding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 54:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new ViewBiblePlayerControllerBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 55:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new PlayerControllerMainBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 56:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new PlayerControllerReciterBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 57:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new SpeedDialogBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            case 58:
                if (XorCipher.decodeToString(new byte[0], new byte[0]).equals(obj)) {
                    return new PlayerControllerTimeBinding(component, view);
                }
                throw new IllegalArgumentException(XorCipher.decodeToString(new byte[0], new byte[0]) + obj);
            // Any index other than 51 to 60 returns null, which getDataBinder passes on unchanged.
            default:
                return null;
        }
    }

    /**
     * Multi-view variant that never builds a binding. It returns null for a null or empty array,
     * for an unknown layout id, or when the first view has a tag, and throws in every other case.
     */
    @Override
    public BindingBase getDataBinder(BindingComponent component, View[] viewArr, int i) {
        // The checks short-circuit left to right, so viewArr[0] is read only once the array is
        // known to be non-null and non-empty and the layout is known to this mapper.
        if (viewArr == null || viewArr.length == 0 || idToLocalIndex.get(i) <= 0 || viewArr[0].getTag() != null) {
            // Null here means this mapper offers no binding for these views.
            return null;
        }
        // Reached only for a known layout whose first view has a null tag, which matches the
        // failure the single-view method gives for a tagless view.
        throw new RuntimeException(XorCipher.decodeToString(new byte[0], new byte[0]));
    }

    /**
     * Holder for the name-to-id map. Because the map lives in this nested class, its static block
     * runs on the first access to layoutIdsByName, which happens in getLayoutId, not when the
     * outer class loads.
     */
    public static abstract class LayoutIdLookup {
        /**
         * Raw HashMap whose keys are strings and whose values are boxed Integer layout ids;
         * getLayoutId casts the values back to Integer.
         */
        public static final HashMap layoutIdsByName;

        static {
            // The initial capacity of 58 matches the 58 put calls that follow. HashMap still
            // resizes by its load factor, so this is a sizing hint, not a limit.
            HashMap hashMap = new HashMap(58);
            layoutIdsByName = hashMap;
            // Each key is the string produced by the decode call. If two keys come out equal, the
            // later put replaces the earlier id, since HashMap keeps one value per key.
            hashMap.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_bible_choose_book);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_bible_prayer);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_bible_prayer_result);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_bible_prepare_prayer);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_bible_setting_page);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_devotion);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_guide);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_mark_as_read_complete);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_mian);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_mood_home);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_push_loading);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_quiz);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_share_verses);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_sign_page);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_splash_container);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_splash_floating_window);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_splash_new);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.activity_splash_retain);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.bible_full_screen_dialog_checker_launcher);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.dialog_change_mood_fragment);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.dialog_quiz_challenge_failed);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.dialog_quiz_challenge_success);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.dialog_set_alarm_time);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.dialog_splash_retain);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_alarm_setting);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_main);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_main_bible);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_main_bible_mine);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_main_bible_quiz);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_main_bible_read);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_main_bible_read_chapter);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_main_new);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_main_today);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_mood_feeling);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_mood_select);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_some_news);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_splash_continue);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_splash_loading);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_splash_retain);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.fragment_splash_start);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.item_bible_choose_book);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.item_bible_choose_book_chapter);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.item_bible_mark_as_read);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.item_bible_title);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.item_bible_verse);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.item_rv_prayer_checkin_result);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.layout_splash_loading_morning);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.layout_splash_loading_night);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.layout_splash_style_1);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.layout_splash_style_1_2_3);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.layout_splash_style_2);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.layout_splash_style_3);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.layout_splash_style_4);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.view_bible_player_controller);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.view_bible_player_controller_main);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.view_bible_player_controller_reciter);
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.view_bible_player_controller_speed);
            // The map ends with the LayoutResources ids. The two layouts at local indices 59 and
            // 60 have no entry, so getLayoutId cannot return their ids for any name.
            layoutIdsByName.put(XorCipher.decodeToString(new byte[0], new byte[0]), LayoutResources.view_bible_player_controller_time);
        }
    }

    /**
     * Reverse lookup from a name string to a layout resource id, returning 0 when there is no
     * match.
     */
    @Override
    public int getLayoutId(String str) {
        Integer num;
        // A null name returns 0 without touching the map, and so without triggering
        // LayoutIdLookup's initialization. A name with no key also makes get return null, which
        // leads to the same 0. The assignment inside the condition keeps the found value for the
        // return below.
        if (str == null || (num = (Integer) LayoutIdLookup.layoutIdsByName.get(str)) == null) {
            return 0;
        }
        // Auto-unboxing of the stored Integer. It cannot be null here, because the condition
        // already returned on null.
        return num;
    }
}
