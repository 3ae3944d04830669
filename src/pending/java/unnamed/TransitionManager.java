/*
 * Runs view transitions on scene roots in two phases. A begin call captures start values and
 * queues the root in the static pendingSceneRoots list, and a PreDrawListener then captures end
 * values and plays the transition on the root's next draw. Transitions playing on each root are
 * tracked in a per-thread SceneMap held through a WeakReference; they are paused while a new
 * transition captures and resumed before it plays. A root stays pending from the begin call until
 * that draw, a detach or endTransitions, and no second transition starts on it meanwhile.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * TransitionManager runs Transitions on scene roots, either directly or when changing Scenes. It
 * keeps the running transitions of every scene root, so that they can be paused, resumed or ended
 * when another transition starts on the same root.
 *
 * TransitionManager 在场景根上运行过渡，可以直接运行，也可以在切换场景时运行。它保存每个场景根正在运行的过渡，
 * 以便在同一场景根上开始新的过渡时暂停、恢复或结束它们。
 */
public abstract class TransitionManager {

    /**
     * beginDelayedTransition uses this when passed null; transitionTo instead treats null as no
     * animation.
     */
    public static Transition defaultTransition = new AutoTransition();

    /**
     * Weakly held per thread, so getRunningTransitions creates an empty map when the old one is
     * gone.
     */
    public static ThreadLocal<WeakReference<SceneMap>> runningTransitions =
            new ThreadLocal<WeakReference<SceneMap>>();

    public static ArrayList<ViewGroup> pendingSceneRoots = new ArrayList<ViewGroup>();

    /**
     * Captures the current state of the scene root and plays the transition on its next draw.
     * 捕获场景根的当前状态，并在下一次绘制时播放过渡。
     */
    public static void beginDelayedTransition(final ViewGroup sceneRoot, Transition transition) {
        // A root that is already pending is ignored, and the transition queued first stays until
        // it plays.
        if (!pendingSceneRoots.contains(sceneRoot) && ViewCompat.V(sceneRoot)) {
            pendingSceneRoots.add(sceneRoot);
            if (transition == null) {
                transition = defaultTransition;
            }
            // The clone, not the caller's object, is captured, listened to and played.
            final Transition transitionClone = transition.clone();
            // Start values must be captured before the caller changes the views; the listener sees
            // the changed state at the next draw.
            pauseAndCapture(sceneRoot, transitionClone);
            Scene.f(sceneRoot, null);
            addPreDrawListener(sceneRoot, transitionClone);
        }
    }

    public static void transitionTo(Scene scene, Transition transition) {
        ViewGroup sceneRoot = scene.d();
        if (pendingSceneRoots.contains(sceneRoot)) {
            return;
        }

        Scene oldScene = Scene.c(sceneRoot);
        // With a null transition the scene changes at once and nothing is queued; otherwise the
        // flow follows beginDelayedTransition.
        if (transition == null) {
            if (oldScene != null) {
                oldScene.b();
            }
            scene.a();
        } else {
            pendingSceneRoots.add(sceneRoot);
            Transition transitionClone = transition.clone();
            if (oldScene != null && oldScene.e()) {
                transitionClone.setCanRemoveViews(true);
            }
            pauseAndCapture(sceneRoot, transitionClone);
            scene.a();
            addPreDrawListener(sceneRoot, transitionClone);
        }
    }

    /**
     * Ends all pending and ongoing transitions on the specified scene root. 对指定的场景根结束所有的挂起和正在进行的状态转换。
     */
    public static void endTransitions(ViewGroup sceneRoot) {
        // Removing the root first makes a listener that is still registered skip playing on its
        // next draw.
        pendingSceneRoots.remove(sceneRoot);
        ArrayList<Transition> runningTransitions =
                (ArrayList<Transition>) getRunningTransitions().get(sceneRoot);
        if (runningTransitions != null && !runningTransitions.isEmpty()) {
            // Iterates over a copy, last to first, so removals from the live list while ending,
            // such as those made by the end listener from onPreDraw, do not disturb the loop.
            ArrayList<Transition> previousRunningTransitions =
                    new ArrayList<Transition>(runningTransitions);
            for (int i = previousRunningTransitions.size() - 1; i >= 0; i--) {
                Transition transition = previousRunningTransitions.get(i);
                transition.forceToEnd(sceneRoot);
            }
        }
    }

    public static SceneMap getRunningTransitions() {
        WeakReference<SceneMap> runningTransitions =
                TransitionManager.runningTransitions.get();
        SceneMap transitions = null;
        if (runningTransitions != null) {
            transitions = runningTransitions.get();
        }
        if (transitions == null) {
            transitions = new SceneMap();
            runningTransitions = new WeakReference<SceneMap>(transitions);
            TransitionManager.runningTransitions.set(runningTransitions);
        }
        return transitions;
    }

    public static void changeScene(Scene scene, Transition transition) {
        transitionTo(scene, transition);
    }

    public static void addPreDrawListener(
            final ViewGroup sceneRoot, final Transition transition) {
        // Null arguments are ignored. The attach-state listener cleans up a root that is detached
        // before its next draw.
        if (null != transition && null != sceneRoot) {
            PreDrawListener listener = new PreDrawListener(transition, sceneRoot);
            sceneRoot.addOnAttachStateChangeListener(listener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    public static void pauseAndCapture(ViewGroup sceneRoot, Transition transition) {
        ArrayList<Transition> transitions =
                (ArrayList<Transition>) getRunningTransitions().get(sceneRoot);
        // Running transitions on the root stay paused while the new one captures, and are resumed
        // in onPreDraw or on detach.
        if (transitions != null && transitions.size() > 0) {
            final int count = transitions.size();
            for (int i = 0; i < count; i++) {
                final Transition t = transitions.get(i);
                t.pause(sceneRoot);
            }
        }
        if (null != transition) {
            transition.captureValues(sceneRoot, true);
        }
        Scene scene = Scene.c(sceneRoot);
        if (null != scene) {
            scene.b();
        }
    }

    public static class PreDrawListener
            implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

        public Transition transition;
        public ViewGroup sceneRoot;

        public PreDrawListener(Transition transition, ViewGroup sceneRoot) {
            this.transition = transition;
            this.sceneRoot = sceneRoot;
        }

        public final void removeListeners() {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
        }

        @Override
        public boolean onPreDraw() {
            // Both listeners are removed first, so this runs once for each begin call.
            removeListeners();

            // If endTransitions or a detach already removed the root, the queued transition is
            // dropped; returning true lets the frame draw.
            if (!pendingSceneRoots.remove(sceneRoot)) {
                return true;
            }

            // Add to running list, handle end to remove it
            final SceneMap runningTransitions = getRunningTransitions();
            ArrayList<Transition> currentTransitions =
                    (ArrayList<Transition>) runningTransitions.get(sceneRoot);
            ArrayList<Transition> previousRunningTransitions = null;
            if (currentTransitions == null) {
                currentTransitions = new ArrayList<Transition>();
                runningTransitions.put(sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                // Snapshot of the transitions already running, taken before the new one is added,
                // so only those are resumed below.
                previousRunningTransitions = new ArrayList<Transition>(currentTransitions);
            }
            currentTransitions.add(transition);
            // Drops the transition from this root's list when it ends, so the list holds only
            // transitions still playing.
            transition.addListener(new TransitionAdapter() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    ArrayList<Transition> currentTransitions =
                            (ArrayList<Transition>) runningTransitions.get(sceneRoot);
                    currentTransitions.remove(transition);
                    transition.removeListener(this);
                }
            });

            transition.captureValues(sceneRoot, false);
            if (previousRunningTransitions != null) {
                for (Transition runningTransition : previousRunningTransitions) {
                    runningTransition.resume(sceneRoot);
                }
            }
            transition.playTransition(sceneRoot);

            return true;
        }

        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // A root detached before its draw never plays: it leaves the pending list, its running
            // transitions are resumed, and the queued transition's captured values are cleared.
            removeListeners();
            pendingSceneRoots.remove(sceneRoot);
            ArrayList<Transition> currentTransitions =
                    (ArrayList<Transition>) getRunningTransitions().get(sceneRoot);

            // Resume the transitions running on this scene root
            if (currentTransitions != null && currentTransitions.size() > 0) {
                for (Transition transition : currentTransitions) {
                    transition.resume(sceneRoot);
                }
            }
            transition.clearValues(true);
        }
    }
}
