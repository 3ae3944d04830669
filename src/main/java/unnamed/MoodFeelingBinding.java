/*
 * Holds the nine views of one inflated mood page and tracks whether a rebind is pending. The
 * static table gives each view id a slot, and the constructor casts each slot to its view type.
 * Construction then sets the root's tag and marks the binding dirty. hasPendingBindings reports
 * true until clearDirtyFlags zeroes the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/** Binding of fragment_mood_feeling: the mood's icon, name, change and load-more buttons, its texts, background and loading overlay. */
public class MoodFeelingBinding extends BindingBase {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not in the table, so the nine
     * ids take slots 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.ivMoodBg, 1);
        sViewsWithIds.put(ViewIds5.ivMoodIcon, 2);
        sViewsWithIds.put(ViewIds5.tvMood, 3);
        sViewsWithIds.put(ViewIds5.tvChangeMood, 4);
        sViewsWithIds.put(ViewIds5.tvMoodSubtitle, 5);
        sViewsWithIds.put(ViewIds5.tvMoodDesc, 6);
        sViewsWithIds.put(ViewIds5.tvLoadMore, 7);
        sViewsWithIds.put(ViewIds5.flLoading, 8);
        sViewsWithIds.put(ViewIds5.lottieRefresh, 9);
    }

    public final ImageView backgroundImage;
    public final ImageView moodImage;
    public final TextView moodInput;
    public final TextView infoButton;
    public final TextView moodTitle;
    public final TextView moodDescription;
    public final TextView submitButton;
    public final View loadingOverlay;
    public final LottieAnimationView loadingAnimation;
    public long mDirtyFlags = -1L;

    public MoodFeelingBinding(BindingComponent component, View root) {
        // Ten slots are made: slot 0 plus the nine from the table. Each slot number must match the
        // cast that reads it in the constructor below.
        this(component, root, BindingBase.mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private MoodFeelingBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        backgroundImage = (ImageView) bindings[1];
        moodImage = (ImageView) bindings[2];
        moodInput = (TextView) bindings[3];
        infoButton = (TextView) bindings[4];
        moodTitle = (TextView) bindings[5];
        moodDescription = (TextView) bindings[6];
        submitButton = (TextView) bindings[7];
        loadingOverlay = (View) bindings[8];
        loadingAnimation = (LottieAnimationView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending for hasPendingBindings. The -1 set at the field
            // is replaced by 1 during construction.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
