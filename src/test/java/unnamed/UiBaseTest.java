package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class UiBaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void debouncedClickRunsOncePerWindow() {
        View view = new View(context);
        AtomicInteger clicks = new AtomicInteger();
        AndroidHelpers.setDebouncedClickListener(view, v -> { clicks.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks.get());
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        view.performClick();
        assertEquals(2, clicks.get());
    }

    @Test
    public void mapBindingsCollectsRootTaggedAndIdViews() {
        FrameLayout root = new FrameLayout(context);
        TextView tagged = new TextView(context);
        tagged.setTag("binding_1");
        TextView withId = new TextView(context);
        withId.setId(42);
        FrameLayout inner = new FrameLayout(context);
        inner.addView(withId);
        root.addView(tagged);
        root.addView(inner);
        SparseIntArray ids = new SparseIntArray();
        ids.put(42, 2);
        Object[] bindings = BindingBase.mapBindings(null, root, 3, null, ids);
        assertSame(root, bindings[0]);
        assertSame(tagged, bindings[1]);
        assertSame(withId, bindings[2]);
    }
}
