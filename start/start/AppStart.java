package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, not a test: Robolectric is the host. It boots the Application named in the manifest,
 * starts the manifest's launcher activity (or the component in -Dstart.component, with -Dstart.extras), then
 * runs the steps in -Dstart.steps, separated by ';':
 * click:ID, type:ID=TEXT, back, wait:MS, broadcast:ACTION, service:CLASS.
 * After each step it prints the foreground activity, its visible views, any toast or dialog, and writes
 * a PNG of the screen to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    private String lastToast;
    private Dialog lastDialog;
    private final File out = new File(System.getProperty("start.out", "target/start"));

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        out.mkdirs();
        System.out.println("== application " + app.getClass().getName() + " created");
        String component = System.getProperty("start.component", "");
        Intent intent;
        if (component.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                System.out.println("== the manifest names no launcher activity");
                show(0, "start");
                return;
            }
            intent.setClassName(app, found.get(0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(app, component);
        }
        putExtras(intent, System.getProperty("start.extras", ""));
        deliver(intent);
        settle();
        show(0, "start " + intent.getComponent().getClassName());
        String steps = System.getProperty("start.steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            n++;
            try {
                step(step);
            } catch (Throwable t) {
                System.out.println("!! step '" + step + "' failed: " + t);
                t.printStackTrace(System.out);
            }
            settle();
            show(n, step);
        }
    }

    private static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1);
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            else if (key.endsWith(":str")) intent.putExtra(key.substring(0, key.length() - 4), value);
            else intent.putExtra(key, value);
        }
    }

    private void step(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "click": {
                View v = find(arg);
                if (v == null) System.out.println("!! no visible view with id " + arg);
                else v.performClick();
                break;
            }
            case "type": {
                int eq = arg.indexOf('=');
                View v = find(arg.substring(0, eq));
                if (v instanceof TextView) ((TextView) v).setText(arg.substring(eq + 1));
                else System.out.println("!! no text view with id " + arg.substring(0, eq));
                break;
            }
            case "back":
                if (!stack.isEmpty()) top().onBackPressed();
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
                break;
            case "broadcast":
                app.sendBroadcast(new Intent(arg).setPackage(app.getPackageName()));
                break;
            case "service":
                deliver(new Intent().setClassName(app, arg));
                break;
            default:
                System.out.println("!! unknown step " + step);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Does what Android does with an intent that the app started: creates the activity or service it names. */
    @SuppressWarnings("unchecked")
    private void deliver(Intent intent) throws Exception {
        ComponentName cn = intent.getComponent();
        String name = cn != null ? cn.getClassName() : null;
        if (name == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || ri.activityInfo == null) {
                System.out.println("== intent for outside the app: " + intent);
                return;
            }
            name = ri.activityInfo.name;
        }
        Class<?> cls = Class.forName(name, true, app.getClassLoader());
        if (Activity.class.isAssignableFrom(cls)) {
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup());
        } else if (Service.class.isAssignableFrom(cls)) {
            Robolectric.buildService((Class<? extends Service>) cls, intent).create().startCommand(0, 1);
            System.out.println("== service started: " + name);
        } else {
            System.out.println("== not an activity or service: " + name);
        }
    }

    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) next = shadowOf(app).getNextStartedService();
            if (next != null) {
                deliver(next);
                continue;
            }
            if (!stack.isEmpty() && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().start().resume();
                continue;
            }
            return;
        }
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        if (id == 0) return null;
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            View v = d.getWindow().getDecorView().findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return stack.isEmpty() ? null : top().getWindow().getDecorView().findViewById(id);
    }

    private void show(int n, String step) throws Exception {
        System.out.println();
        System.out.println("== step " + n + ": " + step);
        if (stack.isEmpty()) {
            System.out.println("foreground: none");
        } else {
            Activity a = top();
            System.out.println("foreground: " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
            View root = a.getWindow().getDecorView();
            print(root, 1);
            png(root, new File(out, "step-" + n + ".png"));
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
        lastToast = toast;
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("dialog: " + d.getClass().getName());
            print(d.getWindow().getDecorView(), 1);
            if (d != lastDialog) png(d.getWindow().getDecorView(), new File(out, "step-" + n + "-dialog.png"));
        }
        lastDialog = d;
    }

    private void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception e) {
                line.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) line.append(" \"").append(t).append('"');
        }
        if (v instanceof Checkable) line.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }

    private static void png(View root, File file) throws Exception {
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream os = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen: " + file.getPath());
    }
}
