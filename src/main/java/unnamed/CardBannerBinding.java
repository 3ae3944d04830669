/*
 * Binds the banner card layout to typed view references. inflate builds the layout and hands the
 * root to bind, which looks up the action button, description, icon, logo, mark and title children
 * by id. bind wraps them with the root in one immutable holder. If any child lookup yields null,
 * bind throws instead of returning a partly filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBannerBinding {
    public final ConstraintLayout rootView;

    public final Button actionButton;

    public final TextView descriptionView;

    public final ImageView iconView;

    public final ImageView logoView;

    public final TextView markView;

    public final TextView titleView;

    public CardBannerBinding(ConstraintLayout rootView, Button actionButton, TextView descriptionView, ImageView iconView, ImageView logoView, TextView markView, TextView titleView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.logoView = logoView;
        this.markView = markView;
        this.titleView = titleView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CardBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root view itself is returned rather than the parent;
        // it is added to the parent here only when attachToParent is set.
        View root = inflater.inflate(LayoutIds.bib_layout_card_banner1, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order and stops at the first one that is null; id always
     * holds the id of the lookup that failed. The root must be a ConstraintLayout or the cast
     * throws.
     */
    public static CardBannerBinding bind(View rootView) {
        var id = CardViewIds.action;
        Button actionButton = (Button) ViewLookup.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = CardViewIds.description;
            TextView descriptionView = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (descriptionView != null) {
                id = CardViewIds.icon;
                ImageView iconView = (ImageView) ViewLookup.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = CardViewIds.logo;
                    ImageView logoView = (ImageView) ViewLookup.findChildViewById(rootView, id);
                    if (logoView != null) {
                        id = CardViewIds.mark;
                        TextView markView = (TextView) ViewLookup.findChildViewById(rootView, id);
                        if (markView != null) {
                            id = CardViewIds.title;
                            TextView titleView = (TextView) ViewLookup.findChildViewById(rootView, id);
                            if (titleView != null) {
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                return new CardBannerBinding(
                                        root,
                                        actionButton,
                                        descriptionView,
                                        iconView,
                                        logoView,
                                        markView,
                                        titleView
                                );
                            }
                        }
                    }
                }
            }
        }
        // The exception message ends with the resource name of the missing child, for example the
        // name of the description id when only that view is absent.
        var name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(XorCipher.decodeToString(new byte[]{},
                new byte[]{}).concat(name));
    }
}
