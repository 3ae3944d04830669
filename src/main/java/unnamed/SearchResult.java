/*
 * Parcelable value for one search result: type, layout, ids, score, hidden flag, owning package
 * and user, extras, and at most one payload among a search action, shortcut, widget provider info
 * or slice URI. Instances come from a platform SearchTarget, from the Builder, or from a Parcel.
 * The main constructor rejects a null layout type, id, package name or user handle, and it throws
 * if more than one payload is set. writeToParcel and the Parcel constructor must keep the same
 * field order for round trips to work.
 */
package unnamed;

import android.app.search.SearchTarget;
import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.ShortcutInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class SearchResult implements Parcelable {
    @NonNull
    public static final Parcelable.Creator<SearchResult> CREATOR = new Parcelable.Creator() {
        @Override
        public SearchResult createFromParcel(Parcel parcel) {
            return new SearchResult(parcel, null);
        }

        @Override
        public SearchResult[] newArray(int i) {
            return new SearchResult[i];
        }
    };
    public static final String FIRST_LABEL = XorCipher.decodeToString(new byte[]{},
            new byte[]{});
    public static final String SECOND_LABEL = XorCipher.decodeToString(new byte[]{},
            new byte[]{});
    public static final String THIRD_LABEL = XorCipher.decodeToString(new byte[]{},
            new byte[]{});
    public final Bundle extras;
    public final String id;
    public final ShortcutInfo shortcutInfo;
    public final Uri sliceUri;
    public final boolean hidden;
    public final int resultType;
    public final UserHandle userHandle;
    public final SearchActionData searchAction;
    public final String layoutType;
    public final String packageName;
    public final AppWidgetProviderInfo appWidgetProviderInfo;
    public final float score;
    /**
     * The only field that is not final.
     */
    public String parentId;

    /**
     * The marker argument is ignored; the Builder passes null to reach this overload.
     */
    public SearchResult(int resultType, String layoutType, String id, String parentId, float score, boolean hidden, String packageName, UserHandle userHandle, SearchActionData searchAction, ShortcutInfo shortcutInfo, Uri sliceUri, AppWidgetProviderInfo appWidgetProviderInfo, Bundle extras, kotlin.jvm.internal.DefaultConstructorMarker parcelMarker) {
        this(resultType, layoutType, id, parentId, score, hidden, packageName, userHandle, searchAction, shortcutInfo, sliceUri, appWidgetProviderInfo, extras);
    }

    public SearchResult(int resultType, String layoutType, String id, String parentId, float score, boolean hidden, String packageName, UserHandle userHandle, SearchActionData searchAction, ShortcutInfo shortcutInfo, Uri sliceUri, AppWidgetProviderInfo appWidgetProviderInfo, Bundle extras) {
        this.resultType = resultType;
        this.layoutType = Objects.requireNonNull(layoutType);
        this.id = Objects.requireNonNull(id);
        this.parentId = parentId;
        this.score = score;
        this.hidden = hidden;
        this.packageName = Objects.requireNonNull(packageName);
        this.userHandle = Objects.requireNonNull(userHandle);
        this.searchAction = searchAction;
        this.shortcutInfo = shortcutInfo;
        this.appWidgetProviderInfo = appWidgetProviderInfo;
        this.sliceUri = sliceUri;
        this.extras = extras;
        // At most one of action, shortcut, widget and slice may be set
        int i = (searchAction != null ? 1 : 0) + (shortcutInfo != null ? 1 : 0) + (appWidgetProviderInfo != null ? 1 : 0) + (sliceUri != null ? 1 : 0);
        // Example: an action and a slice URI both set give i = 2 and throw; all four null give 0,
        // which is allowed.
        if (i > 1) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
    }

    public SearchResult(SearchTarget searchTarget) {
        // Converts the platform search action through SearchActionData.fromSearchAction and copies
        // the other fields, so the main constructor's null and payload checks still apply.
        this(searchTarget.getResultType(), searchTarget.getLayoutType(), searchTarget.getId(), searchTarget.getParentId(), searchTarget.getScore(), searchTarget.isHidden(), searchTarget.getPackageName(), searchTarget.getUserHandle(), SearchActionData.fromSearchAction(searchTarget.getSearchAction()), searchTarget.getShortcutInfo(), searchTarget.getSliceUri(), searchTarget.getAppWidgetProviderInfo(), searchTarget.getExtras());
    }

    /**
     * Skips the null and payload checks of the main constructor and trusts what writeToParcel
     * wrote; every read must stay in the same order as the writes there.
     */
    public SearchResult(Parcel parcel) {
        this.resultType = parcel.readInt();
        this.layoutType = parcel.readString();
        this.id = parcel.readString();
        this.parentId = parcel.readString();
        this.score = parcel.readFloat();
        this.hidden = parcel.readBoolean();
        this.packageName = parcel.readString();
        // The user handle travels as its integer identifier and is rebuilt with UserHandle.of.
        this.userHandle = UserHandle.of(parcel.readInt());
        this.searchAction = parcel.readTypedObject(SearchActionData.CREATOR);
        this.shortcutInfo = parcel.readTypedObject(ShortcutInfo.CREATOR);
        this.appWidgetProviderInfo = parcel.readTypedObject(AppWidgetProviderInfo.CREATOR);
        this.sliceUri = parcel.readTypedObject(Uri.CREATOR);
        // The extras bundle is read with this class's class loader so that its contents can be
        // unparceled.
        this.extras = parcel.readBundle(SearchResult.class.getClassLoader());
    }

    public SearchResult(Parcel parcel, kotlin.jvm.internal.DefaultConstructorMarker parcelMarker) {
        this(parcel);
    }

    public static SearchResult fromSearchTarget(SearchTarget searchTarget) {
        return new SearchResult(searchTarget);
    }

    public Bundle getExtras() {
        return this.extras;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLayoutType() {
        return this.layoutType;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getResultType() {
        return this.resultType;
    }

    public SearchActionData getSearchAction() {
        return this.searchAction;
    }

    public ShortcutInfo getShortcutInfo() {
        return this.shortcutInfo;
    }

    public UserHandle getUserHandle() {
        return this.userHandle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.resultType);
        parcel.writeString(this.layoutType);
        parcel.writeString(this.id);
        parcel.writeString(this.parentId);
        parcel.writeFloat(this.score);
        parcel.writeBoolean(this.hidden);
        parcel.writeString(this.packageName);
        parcel.writeInt(this.userHandle.getIdentifier());
        parcel.writeTypedObject(this.searchAction, flags);
        parcel.writeTypedObject(this.shortcutInfo, flags);
        parcel.writeTypedObject(this.appWidgetProviderInfo, flags);
        parcel.writeTypedObject(this.sliceUri, flags);
        parcel.writeBundle(this.extras);
    }

    /**
     * Mutable builder that defaults score to 1.0 and hidden to false; build passes through the
     * main constructor, so a missing id, package name or user handle, or more than one payload,
     * makes build throw.
     */
    public static final class Builder {
        public String parentId;
        public String packageName;
        public UserHandle userHandle;
        public SearchActionData searchAction;
        public ShortcutInfo shortcutInfo;
        public Uri sliceUri;
        public AppWidgetProviderInfo appWidgetProviderInfo;
        public Bundle extras;
        public String id;
        public String layoutType;
        public int resultType;
        public float score;
        public boolean hidden;

        /**
         * The id is not checked here; a null id fails only when build is called.
         */
        public Builder(int resultType, String layoutType, String id) {
            this.id = id;
            Objects.requireNonNull(layoutType);
            this.layoutType = layoutType;
            this.resultType = resultType;
            this.score = 1.0f;
            this.hidden = false;
        }

        public SearchResult build() {
            return new SearchResult(resultType, layoutType, id, parentId, score, hidden, packageName, userHandle, searchAction, shortcutInfo, sliceUri, appWidgetProviderInfo, extras, null);
        }

        public Builder setExtras(Bundle extras) {
            Objects.requireNonNull(extras);
            this.extras = extras;
            return this;
        }

        public Builder setPackageName(String packageName) {
            Objects.requireNonNull(packageName);
            this.packageName = packageName;
            return this;
        }

        /**
         * Unlike the other setters this accepts null, which clears an action set earlier.
         */
        public Builder setSearchAction(SearchActionData searchAction) {
            this.searchAction = searchAction;
            return this;
        }

        public Builder setShortcutInfo(ShortcutInfo shortcutInfo) {
            Objects.requireNonNull(shortcutInfo);
            this.shortcutInfo = shortcutInfo;
            String packageName = this.packageName;
            // A package set earlier must match the shortcut's package
            if (packageName != null && !packageName.equals(shortcutInfo.getPackage())) {
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{},
                        new byte[]{}));
            }
            // The package name always becomes the shortcut's package. For example,
            // setPackageName("a") followed by a shortcut from "b" throws above, while with no
            // earlier package the name is simply taken from the shortcut; a later setPackageName
            // can still change it.
            this.packageName = shortcutInfo.getPackage();
            return this;
        }

        public Builder setUserHandle(UserHandle userHandle) {
            Objects.requireNonNull(userHandle);
            this.userHandle = userHandle;
            return this;
        }
    }
}
