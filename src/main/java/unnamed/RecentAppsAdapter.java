/*
 * Binds each recent-apps row: the item, cast to AppInfoItem, gives a package name, and the
 * PackageManager of the application held by RecentsStateGuard's instance loads that package's icon
 * and label. Each lookup runs in its own try with its outcome wrapped by ResultBox, so a failure
 * leaves the matching view untouched instead of throwing.
 */
package unnamed;

import kotlin.ResultKt;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Adapter for recent apps list.
 *
 * 最近应用程序列表的适配器。
 */
public final class RecentAppsAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public RecentAppsAdapter() {
        // Every row uses this layout; null passes no initial data.
        super(LayoutIds2.item_search_recent_apps, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Every item must be an AppInfoItem; anything else throws ClassCastException.
        bindAppInfo(holder, (AppInfoItem) item);
    }

    public void bindAppInfo(BaseViewHolder helper, AppInfoItem appInfoItem) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        RecentsStateGuard appInfoManager = RecentsStateGuard.companion.getInstance();
        // With no instance or no application, nothing in the row is changed.
        Application application = appInfoManager != null ? appInfoManager.getApplication() : null;
        if (application != null) {
            PackageManager packageManager = application.getPackageManager();
            // Failures are kept as a result value instead of being thrown
            Object iconResult;
            try {
                iconResult = ResultBox.wrap(packageManager.getApplicationIcon(appInfoItem.getPackageName()));
            } catch (Throwable th) {
                iconResult = ResultBox.wrap(ResultKt.createFailure(th));
            }
            // A failed lookup becomes null, so the icon view keeps whatever drawable it already
            // had.
            Drawable drawable = (Drawable) (ResultBox.isFailure(iconResult) ? null : iconResult);
            if (drawable != null) {
                Drawable icon = drawable;
                helper.setImageDrawable(ViewIds6.appIconView, icon);
            }
            Object nameResult;
            try {
                // Flags 0 ask for no extra metadata; the label comes from loadLabel below.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appInfoItem.getPackageName(), 0);
                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                nameResult = ResultBox.wrap(applicationInfo.loadLabel(packageManager).toString());
            } catch (Throwable th) {
                nameResult = ResultBox.wrap(ResultKt.createFailure(th));
            }
            // As with the icon, a failed lookup leaves the name text unchanged.
            String appName = (String) (ResultBox.isFailure(nameResult) ? null : nameResult);
            if (appName != null) {
                String name = appName;
                helper.setText(ViewIds6.appNameView, (CharSequence) name);
            }
        }
    }
}
