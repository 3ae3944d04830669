package unnamed;

import android.view.View;

public abstract class ViewTagUtils {
    public static final void setReportDrawnTag(View view, DrawnReporter reporter) {
        view.setTag(ViewIds.report_drawn, reporter);
    }
}
