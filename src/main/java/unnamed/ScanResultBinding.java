/*
 * Binds the scan result layout. A table maps each view id to its slot in the array that
 * mapBindings fills from the root, and the constructor casts slots 1 to 7 into typed fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.ui.TitleBarView;

/** Binding of activity_mb_scan_code_result: title bar, the code's kind and value, open/copy/share, the ad slot. */
public class ScanResultBinding extends RootViewBinding {
    /**
     * Slot 0 is not in this table; the parent's constructor reads it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds6.title, 1);
        sViewsWithIds.put(ViewIds6.resultTitleView, 2);
        sViewsWithIds.put(ViewIds6.resultView, 3);
        sViewsWithIds.put(ViewIds6.openView, 4);
        sViewsWithIds.put(ViewIds6.copyView, 5);
        sViewsWithIds.put(ViewIds6.shareView, 6);
        sViewsWithIds.put(ViewIds6.adContentLayout, 7);
    }

    public final TitleBarView titleBar;
    public final TextView typeText;
    public final TextView valueText;
    public final TextView openLinkButton;
    public final TextView copyButton;
    public final TextView shareButton;
    public final FrameLayout msgView;

    public ScanResultBinding(BindingComponent component, View root) {
        // Size 8 holds slot 0 plus the seven slots in the table, numbered 1 to 7.
        this(component, root, BindingBase.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private ScanResultBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        // Each cast relies on the view with that slot's id being of this type in the layout; the
        // field names differ from the ids, so the table gives the pairing.
        titleBar = (TitleBarView) bindings[1];
        typeText = (TextView) bindings[2];
        valueText = (TextView) bindings[3];
        openLinkButton = (TextView) bindings[4];
        copyButton = (TextView) bindings[5];
        shareButton = (TextView) bindings[6];
        msgView = (FrameLayout) bindings[7];
    }
}
