/*
 * Holds a search action's id, title, icon, subtitle, content description, pending intent or
 * intent, user handle and extras as a Parcelable value. Instances come from a platform
 * SearchAction, from Builder, or from a Parcel; the first two paths go through the main
 * constructor, which requires a non-null id and title and exactly one of pendingIntent and intent.
 * writeToParcel and the Parcel constructor must keep the same field order. Equality and hashing
 * use only id and title.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.search.SearchAction;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Parcelable copy of a search action.
 *
 * 搜索操作的可序列化副本。
 */
public final class SearchActionData implements Parcelable {
    public static final String DECODED_TEXT = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    /**
     * The id of the search action.
     *
     * 搜索操作的 id。
     */
    public String id;

    /**
     * Title for this search action.
     *
     * 此搜索操作的标题。
     */
    @NonNull
    public final CharSequence title;

    /**
     * Optional icon for the search action.
     *
     * 搜索操作的可选图标。
     */
    @Nullable
    public final Icon icon;

    /**
     * Optional information related to the search action.
     *
     * 搜索操作的可选相关信息。
     */
    @Nullable
    public final CharSequence subtitle;

    /**
     * Content description for accessibility.
     *
     * 辅助功能的内容描述。
     */
    @Nullable
    public final CharSequence contentDescription;

    /**
     * Pending intent of the search action. Exactly one of the pending intent and the intent has to
     * be set.
     *
     * 搜索操作的待定意图。待定意图和意图必须且只能设置其一。
     */
    @Nullable
    public final PendingIntent pendingIntent;

    /**
     * Plain intent, the alternative to pendingIntent; an instance built by the main constructor
     * has exactly one of the two.
     */
    @Nullable
    public final Intent intent;

    /**
     * Bundle for any extras.
     *
     * 包含额外的捆绑包。
     */
    @Nullable
    public Bundle extras;

    /**
     * User the action belongs to; may be null and is not checked.
     */
    @Nullable
    public final UserHandle userHandle;

    /**
     * The checks run after every field is assigned, but they still throw before the object is
     * returned. Example: intent set and pendingIntent null passes both tests; both null fails the
     * first, both set fails the second.
     */
    public SearchActionData(
            @NonNull String id,
            @NonNull CharSequence title,
            @Nullable Icon icon,
            @Nullable CharSequence subtitle,
            @Nullable CharSequence contentDescription,
            @Nullable PendingIntent pendingIntent,
            @Nullable Intent intent,
            @Nullable UserHandle userHandle,
            @Nullable Bundle extras) {
        // A null id or title throws NullPointerException here, before the intent checks.
        this.id = Objects.requireNonNull(id);
        this.title = Objects.requireNonNull(title);
        this.icon = icon;
        this.subtitle = subtitle;
        this.contentDescription = contentDescription;
        this.pendingIntent = pendingIntent;
        this.intent = intent;
        this.userHandle = userHandle;
        this.extras = extras;
        if (pendingIntent == null && intent == null) {
            throw new IllegalStateException(
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        if (pendingIntent != null && intent != null) {
            throw new IllegalStateException(
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The platform uses this to rebuild instances from a Parcel; newArray only allocates an empty
     * array of the requested size.
     */
    @NonNull
    public static final Creator<SearchActionData> CREATOR =
            new Creator<SearchActionData>() {
                @Override
                public SearchActionData createFromParcel(Parcel in) {
                    return new SearchActionData(in);
                }

                @Override
                public SearchActionData[] newArray(int size) {
                    return new SearchActionData[size];
                }
            };

    /**
     * Reads fields in exactly the order writeToParcel writes them, and reordering either side
     * misreads every later field. This path skips the null checks and the exactly-one check of the
     * main constructor.
     */
    public SearchActionData(@NonNull Parcel in) {
        id = in.readString();
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        icon = in.readTypedObject(Icon.CREATOR);
        subtitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        contentDescription = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        pendingIntent = in.readTypedObject(PendingIntent.CREATOR);
        intent = in.readTypedObject(Intent.CREATOR);
        userHandle = in.readTypedObject(UserHandle.CREATOR);
        extras = in.readTypedObject(Bundle.CREATOR);
    }

    /**
     * Copies the values of the given {@link SearchAction}.
     */
    public SearchActionData(SearchAction action) {
        // Goes through the main constructor, so a SearchAction with neither or both intents throws
        // IllegalStateException here.
        this(
                action.getId(),
                action.getTitle(),
                action.getIcon(),
                action.getSubtitle(),
                action.getContentDescription(),
                action.getPendingIntent(),
                action.getIntent(),
                action.getUserHandle(),
                action.getExtras());
    }

    /**
     * Returns null for a null action instead of letting the copy constructor throw
     * NullPointerException.
     */
    public static SearchActionData fromSearchAction(SearchAction action) {
        return action != null
                ? new SearchActionData(action) : null;
    }

    /**
     * Get the extras for this.
     *
     * 获取此的附加内容。
     */
    @Nullable
    public Bundle getExtras() {
        return extras;
    }

    /**
     * Icon displayed for the SearchActionData.
     *
     * 显示 SearchActionData 的图标。
     */
    @Nullable
    public Icon getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        // Zero means no special contents, such as file descriptors, are flagged.
        return 0;
    }

    /**
     * Intent of the action.
     *
     * 操作的意图。
     */
    @Nullable
    public Intent getIntent() {
        return intent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchActionData)) {
            return false;
        }
        SearchActionData that = (SearchActionData) o;
        // Only id and title count: two actions with the same id and title but different intents or
        // icons are equal.
        return id.equals(that.id) && title.equals(that.title);
    }

    /**
     * PendingIntent of the action.
     *
     * 操作的 PendingIntent。
     */
    @Nullable
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    /**
     * Getting the sub title for the action.
     *
     * 获取动作的子标题。
     */
    @Nullable
    public CharSequence getSubtitle() {
        return subtitle;
    }

    /**
     * Getting the title from the action.
     *
     * 从操作中获取标题。
     */
    @NonNull
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects hash alike.
        return Objects.hash(id, title);
    }

    @NonNull
    @Override
    public String toString() {
        // Null fields print as "null", except a null pendingIntent, which prints as an empty
        // string; extras are left out.
        return XorCipher.decodeToString(new byte[]{}, new byte[]{}) + id
                + XorCipher.decodeToString(new byte[]{}, new byte[]{})
                + title
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + contentDescription
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + subtitle
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + icon
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + (pendingIntent == null ? "" : pendingIntent)
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + intent
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + userHandle;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This order is the wire format the Parcel constructor reads. writeTypedObject and
        // TextUtils.writeToParcel both accept null, so optional fields come back as null.
        dest.writeString(id);
        TextUtils.writeToParcel(title, dest, flags);
        dest.writeTypedObject(icon, flags);
        TextUtils.writeToParcel(subtitle, dest, flags);
        TextUtils.writeToParcel(contentDescription, dest, flags);
        dest.writeTypedObject(pendingIntent, flags);
        dest.writeTypedObject(intent, flags);
        dest.writeTypedObject(userHandle, flags);
        dest.writeTypedObject(extras, flags);
    }

    /**
     * Builder for constructing {@link SearchActionData} instances.
     */
    public static final class Builder {
        /**
         * Fields without a setter, such as subtitle or pendingIntent, are public and are assigned
         * directly before build.
         */
        public String id;
        public CharSequence title;
        public Icon icon;
        public CharSequence subtitle;
        public CharSequence contentDescription;
        public PendingIntent pendingIntent;
        public Intent intent;
        public UserHandle userHandle;
        public Bundle extras;

        /**
         * Title is taken as a String here, though the built object holds a CharSequence.
         */
        public Builder(@NonNull String id, @NonNull String title) {
            this.id = Objects.requireNonNull(id);
            this.title = Objects.requireNonNull(title);
        }

        /**
         * Builds {@link SearchActionData} instance. Make sure that either pendingIntent or intent is
         * set correctly.
         */
        @NonNull
        public SearchActionData build() {
            // Throws IllegalStateException unless exactly one of intent and pendingIntent was set.
            return new SearchActionData(
                    id, title, icon, subtitle, contentDescription, pendingIntent, intent, userHandle,
                    extras);
        }

        /**
         * Sets the icon of the action.
         */
        @NonNull
        public Builder setIcon(@Nullable Icon icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Sets the intent of the action.
         */
        @NonNull
        public Builder setIntent(@Nullable Intent intent) {
            // Null clears the intent, and build then needs pendingIntent instead.
            this.intent = intent;
            return this;
        }
    }
}
