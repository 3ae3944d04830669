package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStateWiringTest {

    @Test
    public void appStartTracksTheResumedActivityUntilItIsDestroyed() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), ActivityTracker.getInstance().getTopActivity());
        controller.pause().stop().destroy();
        assertNull(ActivityTracker.getInstance().getTopActivity());
    }

    @Test
    public void stateReachesObserversOfItsKeyOnly() {
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner screen = () -> registry[0];
        registry[0] = LifecycleRegistry.createUnsafe(screen);
        registry[0].setCurrentState(Lifecycle.State.RESUMED);

        List<Object> book = new ArrayList<>();
        List<Object> chapter = new ArrayList<>();
        BibleStateSource.INSTANCE.getLiveData("book").observe(screen, book::add);
        BibleStateSource.INSTANCE.getLiveData("chapter").observe(screen, chapter::add);
        BibleStateSource.INSTANCE.getLiveData("book").setValue(7L);

        assertEquals(List.of(7L), book);
        assertEquals(List.of(), chapter);
    }
}
