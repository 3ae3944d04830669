/*
 * Lets any implementing object hand out its BubbleTextView.
 */
package unnamed;

import com.android.launcher3.BubbleTextView;

public interface BubbleTextProvider {
    public BubbleTextView getBubbleText();
}
