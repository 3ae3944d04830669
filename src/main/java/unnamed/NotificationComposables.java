/*
 * Gathers six composable blocks for the notification-access screen into static slots. Each slot is
 * built from one content singleton by composableLambdaInstance with a fixed key. Each key is the
 * same number that the block's render method reports when tracing, so the two must stay in step
 * for trace events to name the right block. Two-argument blocks take only the composer and its
 * flags. Three-argument blocks also receive a RowScope.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NotificationComposables {
    public static final NotificationComposables Instance = new NotificationComposables();
    /**
     * Each wrapper is built once, when the class initialises, and the false argument turns
     * tracking off for it.
     */
    public static Function2 warningIconContent = ComposableLambdaKt.composableLambdaInstance(505972774, false, WarningIconContent.INSTANCE);
    public static Function2 notificationDotsContent = ComposableLambdaKt.composableLambdaInstance(-1093304592, false, NotificationDotsContent.INSTANCE);
    public static Function3 cancelButtonContent = ComposableLambdaKt.composableLambdaInstance(267752070, false, CancelButtonContent.INSTANCE);
    public static Function3 titleChangeSettingsContent = ComposableLambdaKt.composableLambdaInstance(-1583106104, false, TitleChangeSettingsContent.INSTANCE);
    public static Function2 missingAccessLabelContent = ComposableLambdaKt.composableLambdaInstance(-1971151726, false, MissingAccessLabelContent.INSTANCE);
    public static Function2 missingAccessMessageContent = ComposableLambdaKt.composableLambdaInstance(510022867, false, MissingAccessMessageContent.INSTANCE);

    /**
     * The getters ignore the instance they are called on and return whatever the static field
     * holds at that moment.
     */
    public final Function3 getCancelButtonContent() {
        return cancelButtonContent;
    }

    public final Function2 getWarningIconContent() {
        return warningIconContent;
    }

    public final Function2 getNotificationDotsContent() {
        return notificationDotsContent;
    }

    public final Function3 getTitleChangeSettingsContent() {
        return titleChangeSettingsContent;
    }

    public final Function2 getMissingAccessLabelContent() {
        return missingAccessLabelContent;
    }

    public final Function2 getMissingAccessMessageContent() {
        return missingAccessMessageContent;
    }
}
