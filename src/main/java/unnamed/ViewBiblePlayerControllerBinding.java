/*
 * Builds the player controller binding in two steps. The public constructor collects the layout's
 * views into a five-slot array through mapBindings, using sViewsWithIds to send each panel's view
 * id to its slot. The private constructor then binds each view in slots 1 to 4 with its own panel
 * layout and registers the result as a contained binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingUtil;

/** Binding of view_bible_player_controller: its four included panels, each bound with its own layout. */
public class ViewBiblePlayerControllerBinding extends RootViewBinding {
    /**
     * No id maps to slot 0; slots 1 to 4 hold the views of the main, reciter, speed and time
     * panels in that order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.mainController, 1);
        sViewsWithIds.put(ViewIds5.reciterController, 2);
        sViewsWithIds.put(ViewIds5.speedController, 3);
        sViewsWithIds.put(ViewIds5.timeController, 4);
    }

    public final PlayerControllerMainBinding playerPanel;
    public final PlayerControllerReciterBinding voicePanel;
    public final SpeedDialogBinding speedPanel;
    public final PlayerControllerTimeBinding timerPanel;

    public ViewBiblePlayerControllerBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ViewBiblePlayerControllerBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        // bind's result type is inferred from the field, so each slot's layout id must be the one
        // whose binding class matches that field, and each slot must hold a View.
        playerPanel = DataBindingUtil.bind(component, (View) bindings[1], LayoutResources.view_bible_player_controller_main);
        voicePanel = DataBindingUtil.bind(component, (View) bindings[2], LayoutResources.view_bible_player_controller_reciter);
        speedPanel = DataBindingUtil.bind(component, (View) bindings[3], LayoutResources.view_bible_player_controller_speed);
        timerPanel = DataBindingUtil.bind(component, (View) bindings[4], LayoutResources.view_bible_player_controller_time);
        // Each panel is registered only after all four are bound, so this binding is recorded as
        // the container of every panel.
        setContainedBinding(playerPanel);
        setContainedBinding(voicePanel);
        setContainedBinding(speedPanel);
        setContainedBinding(timerPanel);
    }
}
