/*
 * Holds a layout root and five LinearLayout rows found by id inside it. bind looks up the rows in
 * a fixed order (faith, happy, life, look, sad) and returns a filled holder. At the first missing
 * row it throws a NullPointerException whose message ends with that view's resource name.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class MoodViewHolder {
    /**
     * This is the view passed to bind, cast to LinearLayout, so bind fails with ClassCastException
     * if the root is another type.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout faithItem;

    @NonNull
    public final LinearLayout happyItem;

    @NonNull
    public final LinearLayout lifeItem;

    @NonNull
    public final LinearLayout lookItem;

    @NonNull
    public final LinearLayout sadItem;

    public MoodViewHolder(
            @NonNull LinearLayout root,
            @NonNull LinearLayout faithItem,
            @NonNull LinearLayout happyItem,
            @NonNull LinearLayout lifeItem,
            @NonNull LinearLayout lookItem,
            @NonNull LinearLayout sadItem) {
        this.root = root;
        this.faithItem = faithItem;
        this.happyItem = happyItem;
        this.lifeItem = lifeItem;
        this.lookItem = lookItem;
        this.sadItem = sadItem;
    }

    @NonNull
    public static MoodViewHolder bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so the code after the block can name the view
        // that was missing.
        int id;

        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            id = ViewIds5.itemFaith;
            // If a view with this id exists but is not a LinearLayout, the cast throws
            // ClassCastException rather than reporting it as missing.
            LinearLayout faithItem = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (faithItem == null) {
                break missingId;
            }

            id = ViewIds5.itemHappy;
            LinearLayout happyItem = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (happyItem == null) {
                break missingId;
            }

            id = ViewIds5.itemLife;
            LinearLayout lifeItem = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (lifeItem == null) {
                break missingId;
            }

            id = ViewIds5.itemLook;
            LinearLayout lookItem = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (lookItem == null) {
                break missingId;
            }

            id = ViewIds5.itemSad;
            LinearLayout sadItem = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (sadItem == null) {
                break missingId;
            }

            // This line is reached only when all five lookups found a view.
            return new MoodViewHolder((LinearLayout) rootView, faithItem, happyItem, lifeItem, lookItem, sadItem);
        }

        // If the id has no resource entry, getResourceName throws Resources.NotFoundException in
        // place of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(XorCipher.decodeToString(new byte[]{}, new byte[]{}).concat(missingId));
    }

}
