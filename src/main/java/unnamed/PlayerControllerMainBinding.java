/*
 * Maps twelve views of one inflated layout into typed fields. The static table gives each id a
 * slot in the array that mapBindings fills, and the private constructor casts each slot to its
 * field's view type. The public constructor builds that array first, and the private one only
 * reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/** Binding of view_bible_player_controller_main: the player's title, seek bar, times, play controls and the buttons to its other panels. */
public class PlayerControllerMainBinding extends RootViewBinding {
    /**
     * Id-to-slot table, filled once when the class loads; slot 0 has no id entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.titleView, 1);
        sViewsWithIds.put(ViewIds5.closeView, 2);
        sViewsWithIds.put(ViewIds5.playSeekBar, 3);
        sViewsWithIds.put(ViewIds5.curTimeView, 4);
        sViewsWithIds.put(ViewIds5.totalTimeView, 5);
        sViewsWithIds.put(ViewIds5.playPreView, 6);
        sViewsWithIds.put(ViewIds5.playOrPauseView, 7);
        sViewsWithIds.put(ViewIds5.playNextView, 8);
        sViewsWithIds.put(ViewIds5.reciterView, 9);
        sViewsWithIds.put(ViewIds5.speedView, 10);
        sViewsWithIds.put(ViewIds5.timeView, 11);
    }

    public final View headerText;
    public final TextView titleLabel;
    public final TextView closeButton;
    public final SeekBar seekBar;
    public final TextView positionLabel;
    public final TextView durationLabel;
    public final TextView previousButton;
    public final ImageView playPauseButton;
    public final TextView nextButton;
    public final TextView voiceButton;
    public final TextView speedButton;
    public final TextView timerButton;

    public PlayerControllerMainBinding(BindingComponent component, View root) {
        // 12 is one more than the highest slot, 11 (timeView), so every mapped slot fits in the
        // array.
        this(component, root, BindingBase.mapBindings(component, root, 12, null, sViewsWithIds));
    }

    private PlayerControllerMainBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        // A cast throws ClassCastException if the layout's view at that slot is of another type,
        // so the field types must match the layout.
        headerText = (View) bindings[0];
        titleLabel = (TextView) bindings[1];
        closeButton = (TextView) bindings[2];
        seekBar = (SeekBar) bindings[3];
        positionLabel = (TextView) bindings[4];
        durationLabel = (TextView) bindings[5];
        previousButton = (TextView) bindings[6];
        playPauseButton = (ImageView) bindings[7];
        nextButton = (TextView) bindings[8];
        voiceButton = (TextView) bindings[9];
        speedButton = (TextView) bindings[10];
        timerButton = (TextView) bindings[11];
    }
}
