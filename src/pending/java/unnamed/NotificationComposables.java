package unnamed;

import kotlin.jvm.functions.Function2;

public final class NotificationComposables {
    public static final NotificationComposables Instance = new NotificationComposables();
    public static Function2 warningIconContent = ComposableLambdas.create(505972774, false, WarningIconContent.INSTANCE);
    public static Function2 notificationDotsContent = ComposableLambdas.create(-1093304592, false, NotificationDotsContent.INSTANCE);
    public static ComposableFunction3 cancelButtonContent = ComposableLambdas.create(267752070, false, CancelButtonContent.INSTANCE);
    public static ComposableFunction3 titleChangeSettingsContent = ComposableLambdas.create(-1583106104, false, TitleChangeSettingsContent.INSTANCE);
    public static Function2 missingAccessLabelContent = ComposableLambdas.create(-1971151726, false, MissingAccessLabelContent.INSTANCE);
    public static Function2 missingAccessMessageContent = ComposableLambdas.create(510022867, false, MissingAccessMessageContent.INSTANCE);

    public final ComposableFunction3 getCancelButtonContent() {
        return cancelButtonContent;
    }

    public final Function2 getWarningIconContent() {
        return warningIconContent;
    }

    public final Function2 getNotificationDotsContent() {
        return notificationDotsContent;
    }

    public final ComposableFunction3 getTitleChangeSettingsContent() {
        return titleChangeSettingsContent;
    }

    public final Function2 getMissingAccessLabelContent() {
        return missingAccessLabelContent;
    }

    public final Function2 getMissingAccessMessageContent() {
        return missingAccessMessageContent;
    }
}
