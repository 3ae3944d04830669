/*
 * A RatingBar that applies AppCompat styling through a RatingBarHelper. Once the helper holds a
 * bitmap, the view widens its measured width to fit one bitmap per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ThemeUtils;

public class RatingBarView extends RatingBar {
    private final RatingBarHelper helper;

    public RatingBarView(@NonNull Context context) {
        this(context, null);
    }

    public RatingBarView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, androidx.appcompat.R.attr.ratingBarStyle);
    }

    public RatingBarView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Checks that the context uses an AppCompat theme before the helper reads the styled
        // attributes.
        ThemeUtils.checkAppCompatTheme(this, getContext());
        RatingBarHelper ratingBarHelper = new RatingBarHelper(this);
        this.helper = ratingBarHelper;
        ratingBarHelper.init(attributeSet, i);
    }

    @Override // android.widget.ProgressBar, android.view.View
    public synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap bitmap = this.helper.getBitmap();
        if (bitmap != null) {
            // Requests the bitmap width times the star count, resolved against the width spec. A
            // 24-pixel bitmap and 5 stars want 120; an at-most spec of 100 gives 100, flagged too
            // small. The height keeps the value super.onMeasure set.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
