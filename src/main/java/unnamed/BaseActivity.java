package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

/**
 * Base of the app's screens: sets the screen's layout as its content, binds it, and hands the screen its
 * binding and its creation hook. Screens name the hook in several ways; each is called once, in this order.
 */
public abstract class BaseActivity<VB extends BindingBase> extends AppCompatActivity {
    private final int layoutId;
    private VB binding;

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setLifecycleOwner(this);
        initView(savedInstanceState);
        onInitView(savedInstanceState);
        onScreenCreated(savedInstanceState);
        onCreateContent(savedInstanceState);
        setupViews(savedInstanceState);
        onAfterCreate(savedInstanceState);
        onCreated(savedInstanceState);
    }

    public VB getBinding() {
        return binding;
    }

    public VB binding() {
        return binding;
    }

    public VB getViewBinding() {
        return binding;
    }

    /** Whether the screen shows the app's title bar; full-screen tools answer false. */
    public boolean hasToolbar() {
        return true;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void onInitView(Bundle savedInstanceState) {
    }

    public void onScreenCreated(Bundle savedInstanceState) {
    }

    public void onCreateContent(Bundle savedInstanceState) {
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void onAfterCreate(Bundle savedInstanceState) {
    }

    public void onCreated(Bundle savedInstanceState) {
    }
}
