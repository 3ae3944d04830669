package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;

import com.android.launcher3.o;

import java.util.Arrays;

public abstract class WorkspaceAnimationType implements StateDefinition<WorkspaceAnimationType>, SwipeState {
    public static final int FLAG_BIT_0 = StateDefinition.flag(0);
    public static final int FLAG_BIT_1 = StateDefinition.flag(1);
    public static final int FLAG_BIT_2 = StateDefinition.flag(2);
    public static final int FLAG_BIT_3 = StateDefinition.flag(3);
    public static final int FLAG_BIT_4 = StateDefinition.flag(4);
    public static final int FLAG_BIT_5 = StateDefinition.flag(5);
    public static final int FLAG_BIT_6 = StateDefinition.flag(6);
    public static final int FLAG_BIT_7 = StateDefinition.flag(7);
    public final int pageCount;
    private final int flags;
    public final int typeId;
    public final boolean hasFlag7;
    private static final WorkspaceAnimationType[] INSTANCES = new WorkspaceAnimationType[10];
    public static final WorkspaceAnimationType TYPE_DEFAULT = new WorkspaceAnimationType(0,
            2,
            FLAG_BIT_2 | 2 | FLAG_BIT_4 | FLAG_BIT_5) {
        @Override
        public int getTransitionDuration(Context context) {
            return 0;
        }
    };
    public static final WorkspaceAnimationType TYPE_1 = new SpringLoadedAnimationType(1);
    public static final WorkspaceAnimationType TYPE_5 = new AllAppsAnimationType(5);
    public static final WorkspaceAnimationType TYPE_7 = new HintAnimationType(7);
    public static final WorkspaceAnimationType TYPE_8 = new HintAnimationType(8, 3);

    public static final WorkspaceAnimationType TYPE_2 = new OverviewAnimationType(2);
    public static final WorkspaceAnimationType TYPE_3 = OverviewAnimationType.createModalTask(3);
    public static final WorkspaceAnimationType TYPE_4 = OverviewAnimationType.createQuickSwitch(4);
    public static final WorkspaceAnimationType TYPE_6 = OverviewAnimationType.createBackgroundApp(6);
    public static final WorkspaceAnimationType TYPE_9 = OverviewAnimationType.createSplitSelect(9);
    public static final WorkspaceAnimationType TYPE_OVERVIEW = TYPE_2;
    public static final HintAnimationType TYPE_EDGE_SWIPE = (HintAnimationType) TYPE_7;

    protected static final PageInterpolator IDENTITY_INTERPOLATOR = new PageInterpolator(Interpolators.ACCELERATE_2) {
        @Override
        public float getValueForPage(int page) {
            return 1;
        }
    };

    public static class TransformParams {
        public float scale;
        public float translationX;
        public float translationY;

        public TransformParams(float scale, float translationX, float translationY) {
            this.scale = scale;
            this.translationX = translationX;
            this.translationY = translationY;
        }
    }

    public WorkspaceAnimationType(int typeId, int pageCount, int flags) {
        this.pageCount = pageCount;
        this.flags = flags;
        hasFlag7 = (FLAG_BIT_7 & flags) != 0;

        this.typeId = typeId;
        // Every instance registers itself under its id
        INSTANCES[typeId] = this;
    }

    public static WorkspaceAnimationType[] getAllTypes() {
        return Arrays.copyOf(INSTANCES, INSTANCES.length);
    }

    @Override
    public final boolean hasFlag(int mask) {
        return (mask & flags) != 0;
    }

    public boolean hasAllFlags(o launcher, int mask) {
        return (getGravity(launcher) & mask) == mask;
    }

    public final float getSwipeOffset(Context context) {
        boolean skipOffset = com.android.launcher3.c.g0(context).L().j;
        return getOffsetFor(context, skipOffset);
    }

    public final float getOffsetFor(Context context, boolean skipOffset) {
        return skipOffset ? 0 : getDefaultOffset(context);
    }

    public float getDefaultOffset(Context context) {
        return 0.0f;
    }

    public String getDescription(o launcher) {
        return launcher.s2().getCurrentPageDescription();
    }

    @Override
    public WorkspaceAnimationType resolveOrDefault(WorkspaceAnimationType defaultValue) {
        return TYPE_DEFAULT;
    }

    public TransformParams getTransformParams(o launcher) {
        return createTransformParams(launcher);
    }

    public float getMinScale() {
        return 0.0f;
    }

    public float getMaxScale() {
        return 0.0f;
    }

    public abstract static class PageInterpolator {
        public final Interpolator interpolator;

        public PageInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
        }

        public abstract float getValueForPage(int page);
    }

    public float[] getPageOffsets(o launcher) {
        return launcher.k2();
    }

    public float getTranslationOffset(o launcher) {
        return 0;
    }

    public float getPageWidth(o launcher) {
        return launcher.l2();
    }

    public float getTaskbarOffset(o launcher) {
        return -launcher.g2().getTaskbarOffsetY();
    }

    public float getAlpha(o launcher) {
        return 1;
    }

    public int getGravity(o launcher) {
        return 85;
    }

    public float getShiftY(o launcher) {
        return 0;
    }

    @Override
    public String toString() {
        return StateNames.forId(typeId);
    }

    public PageInterpolator createPageInterpolator(o launcher) {
        if (this != TYPE_DEFAULT && this != TYPE_7 || !launcher.L().u()) {
            return IDENTITY_INTERPOLATOR;
        }

        // Only the page being switched to stays visible
        final int nextPage = launcher.s2().getNextPage();
        return new PageInterpolator(Interpolators.ACCELERATE_2) {
            @Override
            public float getValueForPage(int page) {
                return page != nextPage ? 0 : 1;
            }
        };
    }

    public TransformParams createTransformParams(o launcher) {
        return new TransformParams(1, 0, 0);
    }

    public int getBlurRadius(o launcher) {
        return 0;
    }

    public void resetState(o launcher) {
        if (this != TYPE_DEFAULT) {
            StateTransitionController<WorkspaceAnimationType> c = launcher.U0();
            c.goToState(c.getRestState());
        }
    }
}
