package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.app.ui.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingMapperChainTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** TitleBarView inflates w_title_bar through DataBindingUtil: the app's mapper chain binds it to TitleBarBinding. */
    @Test
    public void titleBarInflatesThroughTheAppMapper() {
        TitleBarView bar = new TitleBarView(context);
        TitleBarBinding binding = DataBindingUtil.getBinding(bar.getChildAt(0));
        bar.setTitle("Amen");
        assertEquals("Amen", binding.titleText.getText().toString());
        assertSame(binding.leftIcon, bar.findViewById(ViewIds5.leftIcon));
        assertTrue(binding.getRoot().getTag() == null);
    }

    /** A mapped layout's root must carry the mapper's tag (android:tag=""): an untagged root is refused. */
    @Test(expected = RuntimeException.class)
    public void untaggedRootIsRefused() {
        FrameLayout root = new FrameLayout(context);
        root.addView(new TextView(context));
        DataBindingUtil.bind(null, root, LayoutIds.w_title_bar);
    }

    /** activity_mian inflated through DataBindingUtil reaches LayoutBindingMapper, a dependency of the root mapper. */
    @Test
    public void mainLayoutBindsThroughADependencyMapper() {
        BindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutResources.activity_mian, null, false);
        assertTrue(binding instanceof FrameContainerBinding);
        assertSame(binding.getRoot(), ((FrameContainerBinding) binding).frameLayout);
    }
}
