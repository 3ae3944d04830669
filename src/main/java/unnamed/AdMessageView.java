/*
 * Builds a message-style ad layout once, caches it, and hands out its parts to an ad renderer.
 * inflate2 inflates the layout and keeps it in adView. Each getter then finds its child by id
 * inside that view, and returns null until inflation has happened. getAdSize reports a fixed
 * height scaled by screen density.
 */
package unnamed;

import android.content.Context;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdMessageView  implements AdDisplayOptions {
    public View adView;
    public AdMessageView() {
    }

    /**
     * The layout is inflated without attaching it to parent (false), so the caller decides where
     * it goes. Later calls return the cached view and ignore the new context, parent and adResult.
     */
    @Override public View inflate2(Context context, ViewGroup parent, Object adResult) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        View adView = this.adView;
        if (adView == null) {
            View inflate = LayoutInflater.from(context).inflate(LayoutIds.wp_ad_msg, parent, false);
            this.adView = inflate;
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            return inflate;
        }
        return adView;
    }
    @Override public View getView() { return adView; }
    @Override public View getActionView() {
        return null;
    }
    @Override public View getCloseView() {
        View adView_ = this.adView;
        return adView_ != null ? adView_.findViewById(ViewIds2.iv_close) : null;
    }
    @Override public View getIconView() {
        View adView_ = this.adView;
        return adView_ != null ? adView_.findViewById(ViewIds2.iv_logo) : null;
    }
    /**
     * This uses the same id as getIconView, so both methods return the same view.
     */
    @Override public View getLogoView() {
        View adView_ = this.adView;
        return adView_ != null ? adView_.findViewById(ViewIds2.iv_logo) : null;
    }
    @Override public ViewGroup getMediaContainer() {
        View adView_ = this.adView;
        return adView_ != null ? (ViewGroup) adView_.findViewById(ViewIds2.container_media) : null;
    }
    @Override public TextView getTitleView() {
        View adView_ = this.adView;
        return adView_ != null ? (TextView) adView_.findViewById(ViewIds2.tv_title) : null;
    }
    @Override public TextView getDescriptionView() {
        View adView_ = this.adView;
        return adView_ != null ? (TextView) adView_.findViewById(ViewIds2.tv_desc) : null;
    }
    @Override public Size getAdSize(Context context) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // 240 dp is converted to pixels and rounded, so at density 2.75 the height is 660 px. The
        // width is returned as 0.
        int adHeight = Math.round(240 * context.getResources().getDisplayMetrics().density);
        return new Size(0, adHeight);
    }
}
