/*
 * Shows a full-screen guide dialog that inflates a layout id from its arguments and highlights an
 * anchor view through a HoleOverlayView. newInstance puts only the layout id into the arguments
 * bundle; the anchor and listener are plain fields. onStart strips the window down to a
 * transparent, immersive full-screen surface, onViewCreated makes it non-cancelable and starts a
 * three-second auto-close timer, and onResume positions the hole. Any touch or the timer ends in
 * dismiss, which reports to the listener at most once.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.renvolia.overlay.HoleOverlayView;

public class GuideDialogFragment extends androidx.fragment.app.DialogFragment {
    public static final String ARG_INDEX = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    /**
     * Milliseconds before the guide closes by itself.
     */
    private static final long AUTO_DISMISS_DELAY = 3000;

    public interface OnDismissListener {
        void onDismiss();
    }
    public View anchorView;
    public int layoutId;
    public OnDismissListener listener;

    public Handler handler;

    public Runnable dismissRunnable;

    /**
     * True while the stored int is still 0, the default read when the key is absent; after
     * recordEvent stores 1 for that key it returns false.
     */
    public static boolean isGranted(String key) {
        return PreferenceStore.INSTANCE.getInt(key, 0) == 0;
    }


    public static GuideDialogFragment newInstance(int layoutId, View anchorView, OnDismissListener listener) {
        GuideDialogFragment fragment = new GuideDialogFragment();
        Bundle args = new Bundle();
        args.putInt(XorCipher.decodeToString(new byte[]{}, new byte[]{}), layoutId);
        fragment.setArguments(args);
        fragment.anchorView = anchorView;
        fragment.listener = listener;
        return fragment;
    }

    public static void recordEvent(String key) {
        PreferenceStore.INSTANCE.putInt(key, 1);
    }



    @Override
    public void dismiss() {
        // The listener is cleared before it is called, so later dismiss calls, such as the one
        // cancelAutoDismiss makes from onDestroyView, do not notify it again.
        dismissAllowingStateLoss();
        OnDismissListener listener = this.listener;
        this.listener = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public final void applyFullscreenFlags() {
        // Returns early when the dialog or its window does not exist yet.
        if (getDialog() == null) return;
        Window w = getDialog().getWindow();
        if (w == null) return;

        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;


        w.getDecorView().setSystemUiVisibility(flags);

        // 允许内容延伸到刘海屏区域（Android 9+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attrs = w.getAttributes();
            attrs.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            w.setAttributes(attrs);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) layoutId = getArguments().getInt(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消自动关闭并关闭弹窗
        cancelAutoDismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        View anchor = anchorView;
        if (anchor != null) {
            // Posting defers the measurement until the anchor has been laid out, so its screen
            // position and size are final: an anchor at (100, 200) sized 50 by 40 gives the hole
            // Rect(100, 200, 150, 240).
            anchor.post(() -> {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                int w = anchor.getWidth();
                int h = anchor.getHeight();

                View root = getView();
                // The view may already be gone by the time the posted block runs.
                if (root == null) return;
                HoleOverlayView overlay = root.findViewById(R.id.guideOverlay);
                if (overlay != null) {
                    overlay.setHoleRect(new Rect(x, y, x + w, y + h));
                }
            });
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window w = getDialog().getWindow();
            if (w != null) {
                w.setWindowAnimations(0);    // 去过渡
                w.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);  // 全屏铺满
                w.setBackgroundDrawableResource(android.R.color.transparent);
                // Removing the decor padding keeps the content aligned with the screen edges,
                // which the screen coordinates used for the hole rely on.
                w.getDecorView().setPadding(0, 0, 0, 0);
                applyFullscreenFlags();
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            // 不允许取消
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        setupDismissal(view);
    }

    public final void setupDismissal(View view) {

        // 根容器触摸：按下或移动时立即关闭引导
        View root = view.findViewById(R.id.fl_guide_root);
        // Both ACTION_DOWN and ACTION_MOVE go through cancelAutoDismiss, which stops the timer and
        // closes the guide at once.
        root.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                cancelAutoDismiss();
            }
            // 消费事件，避免穿透
            return true;

        });

        // The handler and runnable are created lazily; cancelAutoDismiss sets handler to null, so
        // the next setup creates fresh ones.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            dismissRunnable = new Runnable() {
                @Override
                public void run() {
                    Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    dismiss();
                }
            };
        }
        // Clearing pending posts first keeps only one timer running if setup runs more than once.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(dismissRunnable, AUTO_DISMISS_DELAY);

    }

    public final void cancelAutoDismiss() {
        // With a null handler only the dismiss below runs, so repeated calls do not fail on the
        // handler.
        if (handler != null) {
            // 移除没触发的消息
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // 立即关闭当前引导
        dismiss();
    }

}
