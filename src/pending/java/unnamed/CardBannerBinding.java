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
        View root = inflater.inflate(Layouts.bib_layout_card_banner1, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CardBannerBinding bind(View rootView) {
        var id = Ids.action;
        Button actionButton = (Button) ViewLookup.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = Ids.description;
            TextView descriptionView = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (descriptionView != null) {
                id = Ids.icon;
                ImageView iconView = (ImageView) ViewLookup.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = Ids.logo;
                    ImageView logoView = (ImageView) ViewLookup.findChildViewById(rootView, id);
                    if (logoView != null) {
                        id = Ids.mark;
                        TextView markView = (TextView) ViewLookup.findChildViewById(rootView, id);
                        if (markView != null) {
                            id = Ids.title;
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
        var name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCodec.decode(new byte[]{},
                new byte[]{}).concat(name));
    }
}
