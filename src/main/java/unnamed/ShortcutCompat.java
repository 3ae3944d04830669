/*
 * Holds a shortcut item's title, intent, icon resource, flags, disabled message and sorted person
 * keys. It can be built from an AppEntry, from a platform ShortcutInfo (itemType 6, filled in by
 * populateFromShortcutInfo), from another ShortcutCompat, or empty (itemType 1). addToPersistable
 * writes the title, intent and flags to an ItemUpdate after the superclass fields. It also writes
 * icon data for users other than the default and the icon resource when one is set. flags is a bit
 * set read through hasFlag.
 */
package unnamed;

import android.app.Person;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class ShortcutCompat extends ShortcutBase {
    public CharSequence disabledMessage;
    public int flags;
    public Intent.ShortcutIconResource iconResource;
    public Intent intent;
    @NonNull
    private String[] personKeys;

    public ShortcutCompat(AppEntry shortcutSource) {
        super(shortcutSource);
        this.personKeys = Handlers.EMPTY_STRING_ARRAY;
        this.title = Handlers.copyStringSet(shortcutSource.title);
        // Copies the source intent, so changes made to this item's intent leave the source's
        // intent untouched.
        this.intent = new Intent(shortcutSource.getIntent());
    }

    public ShortcutCompat(ShortcutInfo shortcutInfo, Context context) {
        this.personKeys = Handlers.EMPTY_STRING_ARRAY;
        // The user must be set before populateFromShortcutInfo runs, because the badged label
        // depends on it.
        this.user = shortcutInfo.getUserHandle();
        this.itemType = 6;
        populateFromShortcutInfo(shortcutInfo, context);
    }

    public ShortcutCompat(ShortcutCompat shortcutCompat) {
        super(shortcutCompat);
        this.personKeys = Handlers.EMPTY_STRING_ARRAY;
        this.title = shortcutCompat.title;
        this.intent = new Intent(shortcutCompat.intent);
        this.iconResource = shortcutCompat.iconResource;
        this.flags = shortcutCompat.flags;
        // The array is cloned so the copy and the original never share it, while the title and
        // iconResource references are shared.
        this.personKeys = (String[]) shortcutCompat.personKeys.clone();
    }

    public ShortcutCompat() {
        this.personKeys = Handlers.EMPTY_STRING_ARRAY;
        this.itemType = 1;
    }

    @Override
    public ShortcutBase clone() {
        return new ShortcutCompat(this);
    }

    public String getExtraString() {
        // Only itemType 6, the type the ShortcutInfo constructor sets, reads this extra; every
        // other type returns null.
        if (this.itemType == 6) {
            return getIntent().getStringExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void addToPersistable(ItemUpdate itemUpdate) {
        super.addToPersistable(itemUpdate);
        itemUpdate.putText(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.title)
                .putIntent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), getIntent())
                .putInt(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.flags);
        // Icon data is written only when the item's user is not the default user.
        if (!isDefaultUser()) {
            itemUpdate.setItem(this.icon, this.user);
        }
        if (this.iconResource != null) {
            itemUpdate.putString(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.iconResource.packageName)
                    .putString(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.iconResource.resourceName);
        }
    }

    @NonNull
    public String[] getPersonKeys() {
        return this.personKeys;
    }

    public void populateFromShortcutInfo(ShortcutInfo shortcutInfo, Context context) {
        this.intent = ItemWrapper.createIntent(shortcutInfo);
        this.title = shortcutInfo.getShortLabel();
        CharSequence longLabel = shortcutInfo.getLongLabel();
        // A null or empty long label falls back to the short label, and PackageManager then adds
        // the user badge.
        if (TextUtils.isEmpty(longLabel)) {
            longLabel = shortcutInfo.getShortLabel();
        }
        this.label = context.getPackageManager().getUserBadgedLabel(longLabel, this.user);
        // bit 0x10 marks the shortcut as disabled
        if (shortcutInfo.isEnabled()) {
            // -17 is ~16, so this clears only that bit and keeps every other state bit.
            this.stateFlags &= -17;
        } else {
            this.stateFlags |= 16;
        }
        this.disabledMessage = shortcutInfo.getDisabledMessage();
        // Keys are read only when Handlers.isAtLeastQ is true; otherwise personKeys keeps its
        // previous value. Sorting makes the order independent of the order getPersons returns.
        if (Handlers.isAtLeastQ) {
            Person[] persons = PersonHelper.getPersons(shortcutInfo);
            if (persons.length == 0) {
                this.personKeys = Handlers.EMPTY_STRING_ARRAY;
            } else {
                this.personKeys = Arrays.stream(persons).map(Person::getKey).sorted().toArray(i -> new String[i]);
            }
        }
    }

    @Override
    public Intent getIntent() {
        return this.intent;
    }

    @Override
    public ComponentName getComponent() {
        ComponentName component = super.getComponent();
        // When the superclass gives no component and the item is itemType 1 or has any of bits 1,
        // 2 or 8 set, a component is built from the intent's package. A null package gives null.
        if (component == null && (this.itemType == 1 || hasFlag(11))) {
            String str = this.intent.getPackage();
            if (str == null) {
                return null;
            }
            return new ComponentName(str, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        return component;
    }

    public boolean hasFlag(int i) {
        // True when any bit of the mask is set, not all of them: hasFlag(3) holds when flags is 1.
        return (i & this.flags) != 0;
    }

    public final boolean hasBaseFlags() {
        return hasFlag(3);
    }

    public boolean isSharable() {
        // Needs bit 1 or bit 2 set and bit 8 clear. For example, flags 2 is sharable and flags 10
        // is not.
        return hasBaseFlags() && !hasFlag(8);
    }
}
