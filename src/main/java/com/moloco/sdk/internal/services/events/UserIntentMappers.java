/*
 * Converts the SDK's internal user-interaction types into the protobuf UserAdInteractionExt
 * messages. The button type is mapped value by value, and positions and sizes are copied field by
 * field into fresh builders. The class is abstract and has only static methods, so it is never
 * instantiated and keeps no state.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.UserIntent$UserAdInteractionExt;
import com.moloco.sdk.internal.services.ScreenSize;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventService;

import kotlin.NoWhenBranchMatchedException;

/**
 * MARK: - Internal Models to proto models
 */
public abstract class UserIntentMappers {
    /**
     * Maps each button value one to one; the only renamed value is SKIP_DEC, which becomes
     * DEC_SKIP. A null type throws NullPointerException at the switch.
     */
    public static final UserIntent$UserAdInteractionExt.Button.ButtonType toProtoButton(UserEventService.UserInteraction.Button.ButtonType type) {
        switch (type) {
            case NONE:
                return UserIntent$UserAdInteractionExt.Button.ButtonType.NONE;
            case CLOSE:
                return UserIntent$UserAdInteractionExt.Button.ButtonType.CLOSE;
            case SKIP:
                return UserIntent$UserAdInteractionExt.Button.ButtonType.SKIP;
            // The internal SKIP_DEC and the proto DEC_SKIP name the same button with the words in
            // different order.
            case SKIP_DEC:
                return UserIntent$UserAdInteractionExt.Button.ButtonType.DEC_SKIP;
            case MUTE:
                return UserIntent$UserAdInteractionExt.Button.ButtonType.MUTE;
            case UNMUTE:
                return UserIntent$UserAdInteractionExt.Button.ButtonType.UNMUTE;
            case CTA:
                return UserIntent$UserAdInteractionExt.Button.ButtonType.CTA;
            case REPLAY:
                return UserIntent$UserAdInteractionExt.Button.ButtonType.REPLAY;
            case AD_BADGE:
                return UserIntent$UserAdInteractionExt.Button.ButtonType.AD_BADGE;
            // Any internal value without a case above, for example one added to the enum later,
            // throws NoWhenBranchMatchedException instead of falling back to NONE.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final UserIntent$UserAdInteractionExt.Position toProtoPosition(UserEventService.UserInteraction.Position position) {
        // A fresh builder per call means the returned message shares nothing with earlier results;
        // x and y are copied unchanged, with no scaling.
        final UserIntent$UserAdInteractionExt.Position.Builder protoPosition = UserIntent$UserAdInteractionExt.Position.newBuilder();
        protoPosition.setX(position.getX());
        protoPosition.setY(position.getY());
        return protoPosition.build();
    }

    /**
     * Copies the screen width and height as given, so the message carries whatever units
     * ScreenSize uses.
     */
    public static final UserIntent$UserAdInteractionExt.Size toProtoSize(ScreenSize size) {
        final UserIntent$UserAdInteractionExt.Size.Builder protoSize = UserIntent$UserAdInteractionExt.Size.newBuilder();
        protoSize.setWidth(size.getWidth());
        protoSize.setHeight(size.getHeight());
        return protoSize.build();
    }

    /**
     * Same copy as toProtoSize, but it takes the interaction's own Size type so both sources
     * produce one proto Size message.
     */
    public static final UserIntent$UserAdInteractionExt.Size toProtoSizeOf(UserEventService.UserInteraction.Size size) {
        final UserIntent$UserAdInteractionExt.Size.Builder protoSize = UserIntent$UserAdInteractionExt.Size.newBuilder();
        protoSize.setWidth(size.getWidth());
        protoSize.setHeight(size.getHeight());
        return protoSize.build();
    }
}
