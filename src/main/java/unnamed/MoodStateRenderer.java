/*
 * Renders each MoodState from the fragment's observed flow into the MoodFeelingFragment views:
 * title, formatted description, image, note, and a background image loaded through ImageLoader2.
 */
package unnamed;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlinx.coroutines.flow.FlowCollector;

public final class MoodStateRenderer implements FlowCollector {
    public final MoodFeelingFragment fragment;

    public MoodStateRenderer(MoodFeelingFragment fragment) {
        this.fragment = fragment;
    }

    public final Object renderState(MoodState state, Continuation continuation) {
        // Every emission is logged, including null; the null check then returns early and leaves
        // the views unchanged.
        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}), String.valueOf(state));
        if (state == null) {
            return Unit.INSTANCE;
        }
        MoodFeelingFragment.getBinding(this.fragment).moodTitle.setText(state.getTitle());
        TextView textView = MoodFeelingFragment.getBinding(this.fragment).moodDescription;
        CharSequence charSequence = TextFormatter.INSTANCE.format(state.getDescription());
        // If TextFormatter returns null, the description is set to an empty string.
        textView.setText(charSequence == null ? "" : charSequence);
        MoodFeelingFragment.getBinding(this.fragment).moodImage.setImageResource(state.getImageRes());
        MoodFeelingFragment.getBinding(this.fragment).moodInput.setText(state.getNote());
        // The int from getImageUrl is boxed to an Integer for the loader, which center-crops the
        // image, applies IntegerTransform(16) and then draws into backgroundImage.
        ImageLoader2.with(MoodFeelingFragment.getBinding(this.fragment).backgroundImage).load(Boxing.boxInt(state.getImageUrl())).apply(new ImageRequestBuilder().withTransformations(new CenterCropTransform(), new IntegerTransform(16))).into(MoodFeelingFragment.getBinding(this.fragment).backgroundImage);
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object object, Continuation continuation) {
        return this.renderState((MoodState)object, continuation);
    }
}
