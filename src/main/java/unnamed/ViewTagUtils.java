/*
 * Stores a FullyDrawnReporter as a view tag under the report_drawn id, where it can be read back
 * from the view.
 */
package unnamed;

import androidx.activity.FullyDrawnReporter;

import android.view.View;

public abstract class ViewTagUtils {
    public static final void setReportDrawnTag(View view, FullyDrawnReporter reporter) {
        view.setTag(androidx.activity.R.id.report_drawn, reporter);
    }
}
