/*
 * Computes launcher widget sizes from span counts. One cell size is the span times the point that
 * the profile's j method fills, plus span minus one gaps, minus the default widget padding unless
 * the profile's v() returns true. getAllWidgetSizes repeats this for every profile in the A list
 * of s.j(context) and converts the result to dp. getSizeOptions packs that list and its bounding
 * rectangle into a Bundle, which updateWidgetSizeOptions hands to AppWidgetManager only when the
 * list differs from the stored one.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class WidgetSizeHelper {
    /**
     * Treats each size as a point, so left and top end up as the smallest width and height and
     * right and bottom as the largest. Example: (100, 80) and (120, 70) give Rect(100, 70, 120,
     * 80), while an empty list gives an all-zero Rect. Floats are truncated to int.
     */
    private static Rect computeUnionRect(List<SizeF> sizes) {
        if (sizes.isEmpty()) return new Rect();

        SizeF first = sizes.get(0);
        Rect unionRect = new Rect((int) first.getWidth(), (int) first.getHeight(), (int) first.getWidth(), (int) first.getHeight());
        for (int i = 1; i < sizes.size(); i++) {
            unionRect.union((int) sizes.get(i).getWidth(), (int) sizes.get(i).getHeight());
        }
        return unionRect;
    }

    public static Size getPreviewSize(
            Context context, com.android.launcher3.i deviceProfile, PendingItemInfo widgetItem) {
        // Shortcuts get a square preview: deviceProfile.r0 plus the padding resource on both
        // sides.
        if (widgetItem.isShortcut()) {
            int dimen = deviceProfile.r0
                    + context.getResources().getDimensionPixelSize(DimenIds2.widget_preview_shortcut_padding) * 2;
            return new Size(dimen, dimen);
        } else {
            return getWidgetSizeWithPadding(
                    context, widgetItem.componentName, deviceProfile, widgetItem.spanX, widgetItem.spanY);
        }
    }

    public static Size getWidgetSizeWithPadding(
            Context context,
            ComponentName componentName,
            com.android.launcher3.i deviceProfile,
            int spanX, int spanY) {
        Size size = getCellSize(deviceProfile, spanX, spanY);
        // When v() is true, the raw cell size is returned without any padding removed.
        if (deviceProfile.v()) {
            return size;
        }
        Rect p = AppWidgetHostView.getDefaultPaddingForWidget(context, componentName, null);
        return new Size(size.getWidth() - p.left - p.right, size.getHeight() - p.top - p.bottom);
    }

    public static ArrayList<SizeF> getAllWidgetSizes(
            Context context, ComponentName componentName, int spanX, int spanY) {
        Rect padding = AppWidgetHostView.getDefaultPaddingForWidget(context, componentName, null);
        ArrayList<SizeF> sizes = new ArrayList<>(2);
        // Dividing pixels by density gives dp; for example, 300 px at density 2.0 is 150 dp.
        float dp = context.getResources().getDisplayMetrics().density;
        Point outSize = new Point();

        for (com.android.launcher3.i dp_copy : com.android.launcher3.s.j(context).A) {
            Size cellSize = getCellSizeWithPoint(dp_copy, spanX, spanY, outSize);
            if (!dp_copy.v()) {
                cellSize = new Size(
                        cellSize.getWidth() - padding.left - padding.right,
                        cellSize.getHeight() - padding.top - padding.bottom);
            }
            sizes.add(new SizeF(cellSize.getWidth() / dp, cellSize.getHeight() / dp));
        }
        return sizes;
    }

    public static Bundle getSizeOptions(
            Context context, ComponentName componentName, int spanX, int spanY) {
        ArrayList<SizeF> widgetSizes = getAllWidgetSizes(context, componentName, spanX, spanY);
        // The bounds come from the dp sizes, so the four ints stored below are truncated dp
        // values, not pixels.
        Rect rect = computeUnionRect(widgetSizes);

        Bundle res = new Bundle();
        // The keys come from XorCipher, and the values are stored in the order smallest width,
        // smallest height, largest width, largest height, then the full list.
        res.putInt(XorCipher.decodeToString(
                new byte[]{}, new byte[]{}), rect.left);
        res.putInt(XorCipher.decodeToString(
                new byte[]{}, new byte[]{}), rect.top);
        res.putInt(XorCipher.decodeToString(
                new byte[]{}, new byte[]{}), rect.right);
        res.putInt(XorCipher.decodeToString(
                new byte[]{}, new byte[]{}), rect.bottom);
        res.putParcelableArrayList(XorCipher.decodeToString(
                new byte[]{}, new byte[]{}), widgetSizes);

        return res;
    }

    public static Size getCellSize(
            com.android.launcher3.i dp, int spanX, int spanY) {
        return getCellSizeWithPoint(dp, spanX, spanY, null);
    }

    private static Size getCellSizeWithPoint(
            com.android.launcher3.i dp, int spanX, int spanY, @Nullable Point outSize) {
        // Gaps fall only between cells. Example: spanX 3 with dp.v of 16 adds 32, and a cell x of
        // 100 from j gives a width of 3 * 100 + 32 = 332.
        int borderSpacingX = (spanX - 1) * dp.v;
        int borderSpacingY = (spanY - 1) * dp.v;

        // A null outSize gets a fresh Point, so getCellSize need not supply one.
        if (outSize == null) {
            outSize = new Point();
        }
        dp.j(outSize);
        return new Size(spanX * outSize.x + borderSpacingX, spanY * outSize.y + borderSpacingY);
    }

    public static void updateWidgetSizeOptions(
            AppWidgetHostView view, Context context, int spanX, int spanY) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final int widgetId = view.getAppWidgetId();
        // Widget ids of zero or below are skipped entirely.
        if (widgetId > 0) {
            Bundle newOptions =
                    getSizeOptions(context, view.getAppWidgetInfo().provider, spanX, spanY);
            boolean needsUpdate = true;
            // Only update if the options actually changed
            Bundle oldOptions = appWidgetManager.getAppWidgetOptions(widgetId);
            // Only the size lists are compared; since the rectangle is derived from the list,
            // equal lists mean equal bounds. A missing old list yields null, the comparison is
            // false, and the update goes ahead.
            if (newOptions
                    .getParcelableArrayList(XorCipher.decodeToString(
                            new byte[]{}, new byte[]{}))
                    .equals(oldOptions.getParcelableArrayList(XorCipher.decodeToString(
                            new byte[]{}, new byte[]{})))) {
                needsUpdate = false;
            }
            if (needsUpdate) {
                appWidgetManager.updateAppWidgetOptions(widgetId, newOptions);
            }
        }
    }
}
