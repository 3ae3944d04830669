/*
 * Binds the reader screen's layout. A static table maps each view id to a slot, and
 * BindingBase.mapBindings walks the inflated tree to fill a ten-slot array whose slot 0 is the
 * root. The private constructor then casts slots 1 to 9 into typed final fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** Binding of fragment_main_bible: the reader's top bar (back, chapter title, play, font setting), the page area with its previous/next buttons, and the opening animation. */
public class BibleBinding extends RootViewBinding {
    /**
     * The id-to-slot table is shared by every instance and filled once in the static block. Its
     * slot numbers must match the casts in the constructor; a mismatch fails there with a
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.topLayout, 1);
        sViewsWithIds.put(ViewIds5.ivBack, 2);
        sViewsWithIds.put(ViewIds5.chapterTitle, 3);
        sViewsWithIds.put(ViewIds5.playView, 4);
        sViewsWithIds.put(ViewIds5.fontSettingView, 5);
        sViewsWithIds.put(ViewIds5.contentLayout, 6);
        sViewsWithIds.put(ViewIds5.previousView, 7);
        sViewsWithIds.put(ViewIds5.nextView, 8);
        sViewsWithIds.put(ViewIds5.flipBookView, 9);
    }

    public final ConstraintLayout topBar;
    public final ImageView backButton;
    public final TextView chapterTitle;
    public final LottieAnimationView playButton;
    public final ImageView settingsButton;
    public final FrameLayout contentLayout;
    public final TextView previousButton;
    public final TextView nextButton;
    public final LottieAnimationView openingAnimation;

    public BibleBinding(BindingComponent component, View root) {
        // The size 10 covers slot 0 for the root plus nine mapped views, and includes is null
        // because none are declared. A mapped id absent from the tree leaves its slot, and so its
        // field, null.
        this(component, root, BindingBase.mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private BibleBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        // The casts follow the table: slot 1 is topLayout and slot 9 is flipBookView. The fields
        // are named for their roles, not for their ids.
        topBar = (ConstraintLayout) bindings[1];
        backButton = (ImageView) bindings[2];
        chapterTitle = (TextView) bindings[3];
        playButton = (LottieAnimationView) bindings[4];
        settingsButton = (ImageView) bindings[5];
        contentLayout = (FrameLayout) bindings[6];
        previousButton = (TextView) bindings[7];
        nextButton = (TextView) bindings[8];
        openingAnimation = (LottieAnimationView) bindings[9];
    }
}
