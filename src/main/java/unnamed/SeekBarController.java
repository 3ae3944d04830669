package unnamed;

import android.view.View;
import android.widget.SeekBar;

import androidx.camera.core.ZoomState;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

/**
 * Connects a zoom seek bar and minus/plus buttons to a PreviewZoomController. All three views
 * start disabled until refresh reads a nonzero maximum zoom from the controller's ZoomState. Until
 * then, refresh posts itself again every 50 ms. Slider moves map the 0–100 progress linearly onto
 * the zoom range, the buttons zoom by 5 percent of the range, and zoom changes from the controller
 * move the slider back. bind must be called so lifecycle callbacks arrive; onResume schedules the
 * first refresh and onDestroy cancels any pending one.
 */
public final class SeekBarController implements DefaultLifecycleObserver {
    public final SeekBar seekBar;
    public final View reduceView;
    public final View addView;
    public PreviewZoomController target;
    public final Runnable updateRunnable;
    public float maxValue;
    public float minValue;
    public float progress;
    public float step;

    public SeekBarController(View slot) {
        // A null slot leaves every view null, and each later use checks for null.
        seekBar = slot != null ? (SeekBar) slot.findViewById(ViewIds6.seekBar) : null;
        reduceView = slot != null ? slot.findViewById(ViewIds6.reduceView) : null;
        addView = slot != null ? slot.findViewById(ViewIds6.addView) : null;

        if (seekBar != null) seekBar.setEnabled(false);
        if (reduceView != null) reduceView.setEnabled(false);
        if (addView != null) addView.setEnabled(false);

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar sb, int p, boolean fromUser) {
                    // Only user drags are applied, so setProgress calls from updateSeekBarProgress
                    // do not feed back into the controller.
                    if (fromUser) {
                        float normalized = p / 100.0f;
                        // Example: min 1, max 5, progress 50 gives 0.5, so zoom 3.0.
                        float value = minValue + normalized * (maxValue - minValue);
                        PreviewZoomController t = target;
                        if (t != null) t.setZoom(value, false);
                        progress = value;
                    }
                }
                @Override public void onStartTrackingTouch(SeekBar sb) {}
                @Override public void onStopTrackingTouch(SeekBar sb) {}
            });
        }

        if (reduceView != null) AndroidHelpers.setDebouncedClickListener(reduceView, (View v) -> {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            PreviewZoomController t = target;
            // Steps from the stored progress, not from the controller's live ratio.
            if (t != null) t.zoomTo(progress - step);
            return Unit.INSTANCE;
        });

        if (addView != null) AndroidHelpers.setDebouncedClickListener(addView, (View v) -> {
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            PreviewZoomController t = target;
            if (t != null) t.zoomTo(progress + step);
            return Unit.INSTANCE;
        });

        // Kept as one instance so removeCallbacks can cancel exactly what was posted.
        updateRunnable = () -> refresh();
    }

    /**
     * Registers for lifecycle events, then stores the controller and listens for its zoom changes,
     * which set progress and move the slider.
     */
    public final void bind(LifecycleOwner lifecycleOwner, PreviewZoomController controller) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        lifecycleOwner.getLifecycle().addObserver(this);
        this.target = controller;
        if (controller != null) {
            controller.setZoomListener(v -> {
                progress = v;
                updateSeekBarProgress();
            });
        }
    }

    /**
     * Reads max, min and current ratio from the controller's ZoomState, using 0 when the
     * controller or state is missing.
     */
    public final void refresh() {
        PreviewZoomController controller = target;
        ZoomState zs;
        maxValue = (controller != null && (zs = controller.getZoomState()) != null) ? zs.getMaxZoomRatio() : 0f;

        controller = target;
        minValue = (controller != null && (zs = controller.getZoomState()) != null) ? zs.getMinZoomRatio() : 0f;

        controller = target;
        progress = (controller != null && (zs = controller.getZoomState()) != null) ? zs.getZoomRatio() : 0f;

        if (maxValue == 0f) {
            // Zoom range not known yet, try again shortly
            if (seekBar != null) seekBar.postDelayed(updateRunnable, 50);
        } else {
            // Buttons move by 5 percent of the range: min 1, max 5 gives a step of 0.2.
            step = (maxValue - minValue) * 0.05f;
            updateSeekBarProgress();
            if (seekBar != null) seekBar.setEnabled(true);
            if (reduceView != null) reduceView.setEnabled(true);
            if (addView != null) addView.setEnabled(true);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (seekBar != null) seekBar.removeCallbacks(updateRunnable);
    }

    public final void updateSeekBarProgress() {
        if (seekBar != null) {
            float range = maxValue - minValue;
            // Maps the ratio back to 0–100: progress 3 with range 1–5 gives 50.
            int p = (int) (((progress - minValue) / range) * 100);
            seekBar.setProgress(p);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Removing first keeps at most one refresh pending across repeated resumes.
        if (seekBar != null) seekBar.removeCallbacks(updateRunnable);
        if (seekBar != null) seekBar.postDelayed(updateRunnable, 100);
    }
}
