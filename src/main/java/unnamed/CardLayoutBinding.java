/*
 * Holds typed references to the child views of a card layout, obtained either from an already
 * inflated view through bind or by inflating the layout through inflate, which hands its root to
 * bind. bind looks up the seven required children in a fixed order and throws on the first one it
 * cannot find. As a result, an instance from bind or inflate always has every field non-null and a
 * ConstraintLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardLayoutBinding {

    /**
     * Stores the references exactly as passed, with no lookup or null checks; only bind and
     * inflate verify that each view exists.
     */
    public CardLayoutBinding(ConstraintLayout rootView,
                             Button actionButton,
                             ImageView closeButton,
                             TextView descriptionText,
                             ImageView iconView,
                             TextView markText,
                             FrameLayout mediaContainer,
                             TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.descriptionText = descriptionText;
        this.iconView = iconView;
        this.markText = markText;
        this.mediaContainer = mediaContainer;
        this.titleText = titleText;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /** The root view of this binding. */
    public final ConstraintLayout rootView;

    public final Button actionButton;

    public final ImageView closeButton;

    public final TextView descriptionText;

    public final ImageView iconView;

    public final TextView markText;

    public final FrameLayout mediaContainer;

    public final TextView titleText;

    /**
     * Each step reassigns id before its lookup, so a null result exits the labelled block with id
     * still naming the missing view. For example, if action and close are found but description is
     * absent, id equals CardViewIds.description at the break. The final cast requires the root to
     * be a ConstraintLayout.
     */
    public static CardLayoutBinding bind(View rootView) {
        int id = CardViewIds.action;
        missingId: {
            Button actionButton = (Button) ViewLookup.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = CardViewIds.close;
            ImageView closeButton = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = CardViewIds.description;
            TextView descriptionText = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = CardViewIds.icon;
            ImageView iconView = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = CardViewIds.mark;
            TextView markText = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (markText == null) {
                break missingId;
            }

            id = CardViewIds.media_container;
            FrameLayout mediaContainer = (FrameLayout) ViewLookup.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = CardViewIds.title;
            TextView titleText = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CardLayoutBinding((ConstraintLayout) rootView, actionButton, closeButton,
                    descriptionText, iconView, markText, mediaContainer, titleText);
        }

        // Reached only through a break, because the success path returns inside the block;
        // getResourceName turns the failing id into a readable resource name for the message.
        throw new NullPointerException(XorCipher.decodeToString(new byte[] {}, new byte[]
                {}).concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attach set to false so the call returns the layout's own root rather than
     * parent. The root is then added explicitly when attachToParent is true, which requires a
     * non-null parent.
     */
    public static CardLayoutBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.bib_layout_card_zero1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
