/*
 * Drives an app inside Robolectric as a user would: run sets up the device, delivers the launch
 * intent, then carries out each step from a system property and prints the resulting state. The
 * stack list of activity controllers stands in for the task's back stack. deliver pushes onto it
 * or reuses an entry according to the launch mode, clear pops it, and settle drains whatever the
 * app started, finished or asked for after every step. Clicks, typing and taps look up views
 * through roots(), which searches the top dialog's window before the foreground activity's. show
 * reads the stack, toasts, dialogs, torch, notifications, logs and work, and keeps what it printed
 * in fields such as lastToast, logsShown and workShown, so later steps report only changes.
 */
package start;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, not a test: Robolectric is the host. It boots the Application named in the manifest,
 * starts the manifest's launcher activity (or the component in -Dstart.component, with -Dstart.extras), then
 * runs the steps in -Dstart.steps, separated by ';':
 * click:ID, type:ID=TEXT, enter:ID (the keyboard's action key), tap:TEXT (a view's or a Compose node's text), tap:#N (the Nth
 * clickable Compose node), back, wait:MS, broadcast:ACTION[,key=value...], service:CLASS[,key=value...], restart[:CLASS],
 * notification:N[:ACTION], sensor:TYPE=v1,v2,v3, setting:global|secure|system:NAME=VALUE (a device setting),
 * permission:allow|deny (answers the system's permission dialog).
 * After each step it prints the foreground activity, its visible views, any toast or dialog, the app's
 * notifications, its new warning and error log lines, its WorkManager work, and writes a PNG of the screen to target/start/.
 * -Dstart.debuggable=true runs it as a debug build. The app counts as in front while an activity of it runs.
 * The host's device has one back camera with a flash unit, a rotation-vector and a magnetic-field sensor, and the
 * screen Robolectric gives or -Dstart.qualifiers (e.g. w600dp-h960dp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The back stack, bottom first; the last entry is the foreground activity that top() returns.
     * deliver, clear and settle are the only places that push or pop entries, and they keep that
     * order.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    /**
     * The toast text show saw last time, so the same toast is reported once rather than after
     * every step.
     */
    private String lastToast;
    /**
     * The dialog show saw last time; a PNG of a dialog is written only when a different dialog
     * object is on top.
     */
    private Dialog lastDialog;
    /**
     * The torch state last reported; it starts false to match device() switching the torch off, so
     * only a change to on prints.
     */
    private boolean lastTorch;
    /**
     * Running services by class name, so a later start of the same class reaches the same instance
     * through startCommand instead of creating another.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Incremented before each startCommand, so the first start of any service gets 1 and every
     * later start gets a larger id.
     */
    private int startId;
    /**
     * Index into ShadowLog's list of the first log line show has not yet examined; show advances
     * it, so each line is printed at most once.
     */
    private int logsShown;
    /**
     * Running number of clickable Compose nodes during one show; print writes it after '#', and
     * tap #N counts the same nodes in the same order.
     */
    private int clickables;
    /**
     * Compared by identity, so the same request object is neither answered twice nor listed as
     * open after it was answered.
     */
    private ShadowActivity.PermissionsRequest answered; // the last permission request answered
    /**
     * Lines of tags plus state already printed; a work item prints again only when that text
     * changes.
     */
    private final java.util.Set<String> workShown = new java.util.HashSet<>();
    /**
     * Screenshot directory; -Dstart.out replaces the default path, which is relative to the
     * working directory.
     */
    private final File out = new File(System.getProperty("start.out", "target/start"));

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        out.mkdirs();
        System.out.println("== application " + app.getClass().getName() + " created");
        // The hardware, screen qualifiers and debuggable flag are set before any activity is
        // created, so the first activity already sees them.
        device();
        Intent intent = launchIntent();
        // Only an empty component property can give null here; the empty foreground state is then
        // printed as step 0 and no steps run.
        if (intent == null) {
            System.out.println("== the manifest names no launcher activity");
            show(0, "start");
            return;
        }
        deliver(intent);
        // Runs what the first activity did during setup, such as starting another activity or
        // asking for permissions it holds, before step 0 is shown.
        settle();
        show(0, "start " + intent.getComponent().getClassName());
        String steps = System.getProperty("start.steps", "");
        int n = 0;
        // An empty property splits into a single empty string, which is skipped, so no steps run.
        // n counts only non-empty steps, so screenshots are numbered step-1, step-2 and so on
        // without gaps.
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            n++;
            try {
                step(step);
                settle();
            } catch (Throwable t) { // the step, or what the app did after it
                System.out.println("!! step '" + step + "' failed: " + t);
                t.printStackTrace(System.out);
                // Settling again lets the app finish reacting to a half-done step before its state
                // is printed; an exception thrown here is not caught and ends run.
                settle();
            }
            // show runs after a failed step too, so every step gets its own printout and
            // screenshot.
            show(n, step);
        }
    }

    /** The host's hardware: the screen, one back camera with a flash unit, and the rotation-vector and magnetic-field sensors. */
    private void device() {
        if (Boolean.getBoolean("start.debuggable")) app.getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE; // a debug build
        String screen = System.getProperty("start.qualifiers", "");
        // An empty property leaves Robolectric's default screen.
        if (!screen.isEmpty()) RuntimeEnvironment.setQualifiers(screen);
        // Camera id "0" is the only camera; show later reads the torch mode under that same id.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", back);
        try {
            cameras.setTorchMode("0", false); // the torch starts off
        } catch (Exception e) {
            // Wrapped unchecked because device declares no exceptions; run then ends before any
            // activity starts.
            throw new IllegalStateException(e);
        }
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Only these two sensor types are registered, so sensor() reports that the device lacks
        // every other type.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /** The manifest's launcher activity, or -Dstart.component, with -Dstart.extras. */
    private Intent launchIntent() {
        String component = System.getProperty("start.component", "");
        Intent intent;
        if (component.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // setPackage limits resolution to the app's own activities.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) return null;
            String manifest = readManifest(); // several desktop entries: the start opens the manifest's first
            // Sorting by where the quoted class name first appears in the manifest text puts the
            // earliest-declared entry first. A name that is not found gives -1 and sorts ahead of
            // all found names. List.sort is stable, so entries that tie keep their query order.
            found.sort(java.util.Comparator.comparingInt(r -> manifest.indexOf('"' + r.activityInfo.name + '"')));
            intent.setClassName(app, found.get(0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(app, component);
        }
        putExtras(intent, System.getProperty("start.extras", ""));
        // deliver reads this flag, and clears the whole stack only when CLEAR_TASK is also set.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Reads the manifest from a path relative to the working directory. Any read failure yields
     * text with no names in it, so every candidate ties and the query order decides.
     */
    private static String readManifest() {
        try {
            return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/AndroidManifest.xml")));
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /**
     * Parses comma-separated key=value pairs, where a type suffix on the key picks the extra's
     * type and is stripped. For example, count:int=3 puts the int 3 under "count". A pair with no
     * '=' (index -1) or an empty key (index 0) is skipped. Keys are trimmed and values are not,
     * values cannot contain commas, and a bad number throws to the caller.
     */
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
        // Before every step, ActivityManager is told the process is foreground while the stack
        // holds an activity and cached otherwise, so code that checks its own importance sees the
        // state the step starts from.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = stack.isEmpty() ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(java.util.Collections.singletonList(process)); // in front only with an activity
        // Only the first ':' splits the verb from its argument, so the argument may hold further
        // colons, as setting and notification steps do. A step without ':' is a bare verb with an
        // empty argument.
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "click": {
                View v = find(arg);
                if (v == null) System.out.println("!! no shown view with id " + arg);
                else v.performClick();
                break;
            }
            case "type": {
                // Without '=' the index is -1 and the substring call below throws; run reports
                // this as a failed step.
                int eq = arg.indexOf('=');
                View v = find(arg.substring(0, eq));
                // The whole text is set in one call rather than typed key by key.
                if (v instanceof TextView) ((TextView) v).setText(arg.substring(eq + 1));
                else System.out.println("!! no shown text view with id " + arg.substring(0, eq));
                break;
            }
            case "enter": { // what the keyboard does on its action key: the editor's action, through the view's input connection
                View v = find(arg);
                EditorInfo info = new EditorInfo();
                if (!stack.isEmpty()) stack.get(stack.size() - 1).windowFocusChanged(true); // the keyboard's window is the front one
                // onCreateInputConnection is called twice: the first call tests that the view is
                // an editor and fills info, and the second gives the connection used. Only the
                // action bits of imeOptions are sent, for example IME_ACTION_DONE for a field
                // configured with it.
                if (v != null && v.requestFocus() && v.onCreateInputConnection(info) != null) {
                    v.onCreateInputConnection(info).performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
                } else System.out.println("!! no shown text editor with id " + arg);
                break;
            }
            case "setting": { // setting:global:NAME=VALUE, as the user sets it in the system's settings
                // A limit of 3 keeps any further ':' or '=' inside the value: secure:name=a=b
                // yields scope secure, name "name" and value a=b. Any scope word other than global
                // or secure writes a system setting.
                String[] p = arg.split("[:=]", 3);
                ContentResolver r = app.getContentResolver();
                if (p[0].equals("global")) Settings.Global.putString(r, p[1], p[2]);
                else if (p[0].equals("secure")) Settings.Secure.putString(r, p[1], p[2]);
                else Settings.System.putString(r, p[1], p[2]);
                break;
            }
            case "tap":
                tap(arg);
                break;
            case "back":
                // If the back press finishes the activity, settle pops it and resumes the one
                // below.
                if (!stack.isEmpty()) top().onBackPressed();
                break;
            case "wait": // the time passes for the app's background threads too
                Thread.sleep(Long.parseLong(arg));
                // Moves the main looper's clock by the same amount, running messages posted with
                // delays up to that many milliseconds.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
                break;
            case "broadcast": {
                // The action is the text before the first comma, and the rest becomes extras.
                // Setting the package keeps delivery to the app's own receivers.
                Intent intent = new Intent(arg.split(",", 2)[0]).setPackage(app.getPackageName()).addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
                putExtras(intent, arg.contains(",") ? arg.substring(arg.indexOf(',') + 1) : "");
                for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(intent, 0)) { // the system sends it: it holds what a receiver requires
                    if (r.activityInfo.permission != null) shadowOf(app).grantPermissions(r.activityInfo.permission);
                }
                app.sendBroadcast(intent);
                break;
            }
            case "service": {
                Intent intent = new Intent().setClassName(app, arg.split(",", 2)[0]);
                putExtras(intent, arg.contains(",") ? arg.substring(arg.indexOf(',') + 1) : "");
                // deliver starts the class as an activity instead if it is one.
                deliver(intent);
                break;
            }
            case "restart": {
                // Finishes and destroys every activity while leaving the services map untouched,
                // so running services survive the restart.
                clear(0);
                // An empty argument reuses launchIntent, so -Dstart.component and -Dstart.extras
                // apply again; a named class gets no extras.
                Intent intent = arg.isEmpty() ? launchIntent() : new Intent().setClassName(app, arg).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent != null) deliver(intent);
                break;
            }
            case "permission": // the system's permission dialog over the top activity: permission:allow or permission:deny
                // Any argument other than allow denies.
                if (!answerPermissions(arg.equals("allow"))) System.out.println("!! no permission dialog");
                break;
            case "notification":
                notification(arg);
                break;
            case "sensor":
                sensor(arg);
                break;
            default:
                System.out.println("!! unknown step " + step);
        }
    }

    /** Clicks the shown view whose text is TEXT, or its nearest clickable parent (a list's row through its list); #N the Nth clickable Compose node. */
    private void tap(String text) {
        // For #N, nodes are collected from the activity before the dialog, the same order print
        // numbers them in. An N outside 1..count only prints a message.
        if (text.matches("#\\d+")) {
            List<SemanticsNode> clickable = new ArrayList<>();
            List<View> roots = roots();
            for (int i = roots.size() - 1; i >= 0; i--) composeClickable(roots.get(i), clickable); // as printed: the activity, then a dialog
            int n = Integer.parseInt(text.substring(1));
            // N is 1-based, matching the numbers printed after '#'.
            if (n >= 1 && n <= clickable.size()) clickable.get(n - 1).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            else System.out.println("!! no clickable Compose node " + text);
            return;
        }
        View v = null;
        // View text is tried before Compose text, and the first root that contains a match wins.
        for (View root : roots()) if (v == null) v = findText(root, text);
        if (v == null) {
            SemanticsNode node = null;
            for (View root : roots()) if (node == null) node = findComposeText(root, text);
            if (node != null) {
                // Only nodes that carry an OnClick action can match, so the action is always
                // present here.
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return;
            }
            System.out.println("!! no shown view with text " + text);
            return;
        }
        // Walks up from the matched view, starting with the view itself. The first clickable view
        // gets performClick. A non-clickable view whose parent is an AdapterView becomes an item
        // click at its position, as tapping a row does. A clickable row therefore gets
        // performClick, not an item click.
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isClickable()) {
                at.performClick();
                return;
            }
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // No clickable ancestor and no list: performClick on the text view still runs any click
        // listener set on it.
        v.performClick();
    }

    /**
     * Depth-first in child-index order, returning the first match. A hidden view ends the search
     * of its whole subtree. contentEquals requires the whole text to match, so partial text never
     * matches.
     */
    private static View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** notification:N sends the Nth notification's content intent, notification:N:ACTION one of its actions (title or number). */
    private void notification(String arg) throws Exception {
        // N is 1-based over getActiveNotifications in the order the manager returns them, the same
        // numbers show prints.
        String[] parts = arg.split(":", 2);
        StatusBarNotification[] all = notificationManager().getActiveNotifications();
        int n = Integer.parseInt(parts[0].trim());
        if (n < 1 || n > all.length) {
            System.out.println("!! no notification " + n);
            return;
        }
        Notification note = all[n - 1].getNotification();
        PendingIntent target = note.contentIntent;
        if (parts.length > 1) {
            target = null;
            // With an action part, the content intent is dropped. The last action whose title
            // equals the text, or whose 1-based position equals it, is used. For example, 2 picks
            // the second action unless a later action is titled "2".
            Notification.Action[] actions = note.actions != null ? note.actions : new Notification.Action[0];
            for (int i = 0; i < actions.length; i++) {
                if (parts[1].contentEquals(actions[i].title) || parts[1].equals(String.valueOf(i + 1))) target = actions[i].actionIntent;
            }
        }
        if (target == null) {
            System.out.println("!! notification " + arg + " has no such intent");
            return;
        }
        target.send();
        // The notification is auto-cancelled only after its content intent is sent, not after an
        // action. cancel uses the tag and id the notification was posted with.
        if (parts.length == 1 && (note.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            notificationManager().cancel(all[n - 1].getTag(), all[n - 1].getId());
        }
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** sensor:TYPE=v1,v2,v3 hands one reading of the sensor of that type (a Sensor.TYPE_ name or number) to the app's listeners. */
    private void sensor(String arg) {
        int eq = arg.indexOf('=');
        String type = arg.substring(0, eq).trim();
        int code;
        try {
            // A numeric type is taken as the type code. Otherwise the name is read reflectively as
            // a Sensor field, so ROTATION_VECTOR reads Sensor.TYPE_ROTATION_VECTOR and an unknown
            // name prints a message.
            code = type.matches("\\d+") ? Integer.parseInt(type) : Sensor.class.getField("TYPE_" + type).getInt(null);
        } catch (ReflectiveOperationException e) {
            System.out.println("!! no sensor type " + type);
            return;
        }
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensors.getDefaultSensor(code);
        if (sensor == null) {
            System.out.println("!! the device has no sensor of type " + type);
            return;
        }
        // Any number of comma-separated values is accepted and the array takes their count; a
        // value that is not a number throws out of the step.
        String[] text = arg.substring(eq + 1).split(",");
        float[] values = new float[text.length];
        for (int i = 0; i < text.length; i++) values[i] = Float.parseFloat(text[i].trim());
        // Stamped with the current elapsed-realtime nanoseconds and handed to the listeners
        // registered for this sensor.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), sensor);
    }

    private Activity top() {
        // Callers check that the stack is not empty; an empty stack throws an index exception
        // here.
        return stack.get(stack.size() - 1).get();
    }

    /** Finishes and destroys the activities above the first {@code keep}; the top one is resumed before. */
    private void clear(int keep) {
        if (stack.size() <= keep) return;
        // Only the top entry is paused and stopped. The entries below were stopped when an
        // activity was pushed above them. Entries are then finished, unless already finishing, and
        // destroyed, top first.
        stack.get(stack.size() - 1).pause().stop();
        while (stack.size() > keep) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            if (!c.get().isFinishing()) c.get().finish();
            c.destroy();
        }
    }

    /** Does what Android does with an intent that the app started: creates the activity or service it names. */
    @SuppressWarnings("unchecked")
    private void deliver(Intent intent) throws Exception {
        // An intent without a component is resolved as an activity first, then as a service. One
        // that resolves to neither is only reported.
        ComponentName cn = intent.getComponent();
        String name = cn != null ? cn.getClassName() : null;
        if (name == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || ri.activityInfo == null) ri = app.getPackageManager().resolveService(intent, 0);
            if (ri == null || (ri.activityInfo == null && ri.serviceInfo == null)) {
                System.out.println("== intent for outside the app: " + intent);
                return;
            }
            name = ri.activityInfo != null ? ri.activityInfo.name : ri.serviceInfo.name;
        }
        // Loaded and initialized through the app's class loader, so any activity or service class
        // of the app can be created by name.
        Class<?> cls = Class.forName(name, true, app.getClassLoader());
        if (Activity.class.isAssignableFrom(cls)) {
            int flags = intent.getFlags();
            // Standard mode is the default, used when the manifest lookup throws.
            int mode = ActivityInfo.LAUNCH_MULTIPLE;
            try {
                mode = app.getPackageManager().getActivityInfo(new ComponentName(app, name), 0).launchMode;
            } catch (Exception ignored) {
                // not in the manifest: started as a standard activity
            }
            // Every launch mode except standard counts as single-top, so an existing top instance
            // is reused. singleTask and singleInstance also count as clear-top.
            boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
            boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
            // NEW_TASK with CLEAR_TASK empties the whole stack first, so the new activity becomes
            // the only one.
            if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) clear(0);
            int at = -1;
            // at ends as the highest live entry of the same class; finishing entries are ignored.
            for (int i = 0; i < stack.size(); i++) if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) at = i;
            // Example with stack A,B,C and B being started. With CLEAR_TOP alone, at is 1 and the
            // start is not single-top, so clear(1) removes C and B and a fresh B is pushed, giving
            // A,B. With single-top as well, C is removed and the old B gets newIntent. With
            // single-top alone, B is not on top, so a new B is pushed, giving A,B,C,B.
            if (at >= 0 && (clearTop || (singleTop && at == stack.size() - 1))) {
                if (!singleTop) {
                    clear(at);
                } else {
                    if (at < stack.size() - 1) {
                        clear(at + 1);
                        stack.get(at).restart().start();
                    } else {
                        // A top instance is paused so newIntent reaches it while paused, and
                        // resume then brings it back to the front.
                        stack.get(at).pause();
                    }
                    stack.get(at).newIntent(intent).resume();
                    System.out.println("== new intent to " + name + (intent.getAction() != null ? " (" + intent.getAction() + ")" : ""));
                    return;
                }
            }
            // The old top is paused and stopped before setup creates, starts and resumes the new
            // activity.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            System.out.println("== activity started: " + name + (intent.getAction() != null ? " (" + intent.getAction() + ")" : ""));
            // The controller is built with the intent, so the new activity's getIntent returns it.
            stack.add(Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup());
        } else if (Service.class.isAssignableFrom(cls)) {
            ServiceController<? extends Service> running = services.get(name);
            // A service that stopped itself is destroyed and dropped, so this start creates a
            // fresh instance.
            if (running != null && shadowOf(running.get()).isStoppedBySelf()) {
                running.destroy();
                running = null;
            }
            if (running == null) {
                running = Robolectric.buildService((Class<? extends Service>) cls, intent).create();
                services.put(name, running);
            }
            // withIntent sets the intent that startCommand hands to onStartCommand, with flags 0
            // and the next start id.
            running.withIntent(intent).startCommand(0, ++startId);
            System.out.println("== service started: " + name + (intent.getAction() != null ? " (" + intent.getAction() + ")" : ""));
        } else {
            System.out.println("== not an activity or service: " + name);
        }
    }

    /** Answers the top activity's open permission request, as the system's dialog does; false when none is open. */
    private boolean answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest asked = stack.isEmpty() ? null : shadowOf(top()).getLastRequestedPermission();
        // Identity comparison: the same request object is never answered twice, while a new
        // request for the same permissions is answered.
        if (asked == null || asked == answered) return false;
        answered = asked;
        // A deny grants nothing. The results then report what the app already holds, so a
        // permission granted earlier still comes back as granted.
        if (allow) shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        // One result per requested permission, in request order, from checkSelfPermission.
        for (int i = 0; i < results.length; i++) results[i] = app.checkSelfPermission(asked.requestedPermissions[i]);
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        return true;
    }

    /** Whether the top activity asks for permissions it holds already: the system answers those without a dialog. */
    private boolean askedHeld() {
        ShadowActivity.PermissionsRequest asked = stack.isEmpty() ? null : shadowOf(top()).getLastRequestedPermission();
        if (asked == null || asked == answered) return false;
        // Returns false as soon as one permission is missing, so such a request waits for a
        // permission step. A request listing no permissions counts as fully held.
        for (String name : asked.requestedPermissions) if (app.checkSelfPermission(name) != android.content.pm.PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    private void settle() throws Exception {
        // Each round does one piece of work and loops again, so chains such as an activity
        // starting another during creation are followed. After 20 rounds it returns even if work
        // remains.
        for (int round = 0; round < 20; round++) {
            // Idling first runs posted work, whose results the checks below read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Activity starts are delivered before service starts, one intent per round.
            if (next == null) next = shadowOf(app).getNextStartedService();
            if (next != null) {
                deliver(next);
                continue;
            }
            // A request for permissions already held is answered as granted without a permission
            // step.
            if (askedHeld()) {
                answerPermissions(true);
                continue;
            }
            // A finishing top is popped through pause, stop and destroy. The activity below is
            // restarted, started and resumed, as after a back press.
            if (!stack.isEmpty() && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().start().resume();
                continue;
            }
            boolean removed = false;
            // Finishing entries below the top are only destroyed. The top is excluded because the
            // check above handles it.
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).destroy();
                    removed = true;
                }
            }
            // No check found work in this round, so the stack is stable and settling ends.
            if (!removed) return;
        }
    }

    /** The dialog on top, if one shows over a live activity. */
    private Dialog topDialog() {
        // Walks shown dialogs newest first. Each context is unwrapped through ContextWrapper
        // layers until an Activity or a non-wrapper is reached, so a dialog of a destroyed
        // activity is skipped while one on another context counts.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && !(c instanceof Activity && ((Activity) c).isDestroyed())) return d;
        }
        return null;
    }

    /** Where views are looked up: the top dialog's window, then the foreground activity's. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = topDialog();
        // The dialog comes first, so find and tap prefer a match in the dialog over one in the
        // activity beneath it.
        if (d != null) roots.add(d.getWindow().getDecorView());
        if (!stack.isEmpty()) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The first shown view with that id name, in the top dialog or the foreground activity. */
    private View find(String idName) {
        // The app's own id name is tried first, then the framework's, so android ids such as the
        // standard dialog buttons are found too. A name found in neither gives 0 and no search.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        if (id == 0) return null;
        for (View root : roots()) {
            View v = findShown(root, id);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * Hidden subtrees are skipped, and the first match in depth-first, child-index order wins.
     */
    private static View findShown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findShown(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(int n, String step) throws Exception {
        System.out.println();
        System.out.println("== step " + n + ": " + step);
        // Reset so the #N numbers for Compose nodes start at 1 in each step's printout, the
        // numbering tap #N relies on.
        clickables = 0;
        if (stack.isEmpty()) {
            System.out.println("foreground: none");
        } else {
            Activity a = top();
            System.out.println("foreground: " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
            View root = a.getWindow().getDecorView();
            print(root, 1);
            // The file is step-N.png, with 0 for the start, and a later run overwrites files with
            // the same names.
            png(root, new File(out, "step-" + n + ".png"));
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            // A request that is not yet answered stays listed after every step until it is
            // answered.
            if (asked != null && asked != answered) System.out.println("permission dialog: " + String.join(", ", asked.requestedPermissions));
        }
        // Only a text different from the last one prints, so the same toast text twice in a row is
        // reported once.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
        lastToast = toast;
        Dialog d = topDialog();
        if (d != null) {
            System.out.println("dialog: " + d.getClass().getName());
            print(d.getWindow().getDecorView(), 1);
            // The dialog's views are printed every step, but its PNG is written only when a new
            // dialog object is on top.
            if (d != lastDialog) png(d.getWindow().getDecorView(), new File(out, "step-" + n + "-dialog.png"));
        }
        lastDialog = d;
        boolean torch = shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).getTorchMode("0");
        if (torch != lastTorch) System.out.println("device: torch " + (torch ? "on" : "off"));
        lastTorch = torch;
        // Notifications are listed in full every step with 1-based numbers, the numbers
        // notification:N uses.
        StatusBarNotification[] all = notificationManager().getActiveNotifications();
        for (int i = 0; i < all.length; i++) {
            Notification note = all[i].getNotification();
            StringBuilder line = new StringBuilder("notification " + (i + 1) + ":");
            for (String key : new String[] {Notification.EXTRA_TITLE, Notification.EXTRA_TEXT}) {
                CharSequence text = note.extras.getCharSequence(key);
                if (text != null) line.append(" \"").append(text).append('"');
            }
            if (note.actions != null) for (Notification.Action action : note.actions) line.append(" [").append(action.title).append(']');
            System.out.println(line);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Only lines logged since the previous show are scanned. Levels below WARN are skipped,
        // and every level above WARN prints as E.
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem item = logs.get(logsShown);
            if (item.type >= Log.WARN) System.out.println("log " + (item.type == Log.WARN ? "W" : "E") + " '" + item.tag + "': " + item.msg + (item.throwable != null ? " (" + item.throwable + ")" : ""));
        }
        try {
            // Every state is queried, so finished, failed and cancelled work prints too; get
            // blocks until the query completes.
            for (WorkInfo work : WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.values())).get()) {
                String line = "work: " + work.getTags() + " " + work.getState();
                // A work item prints again only when its tags-and-state line differs from every
                // line printed before.
                if (workShown.add(line)) System.out.println(line);
            }
        } catch (IllegalStateException e) {
            // WorkManager not initialized: the app enqueued nothing
        }
    }

    private void print(View v, int depth) {
        // Views that are not VISIBLE are left out together with their children.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(v.getClass().getSimpleName());
        // Views with no id or id 0 get no '#'; an id with no resource entry name prints as its
        // number.
        if (v.getId() != View.NO_ID && v.getId() != 0) {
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
        if (v.isSelected()) line.append(" [selected]");
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
        if (v instanceof RootForTest) { // a Compose screen: its texts (and switch states) from the semantics tree, #N on clickable nodes
            for (SemanticsNode n : composeNodes((RootForTest) v)) {
                String t = composeText(n);
                ToggleableState state = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getToggleableState(), () -> null);
                // The counter rises for every clickable node, and a clickable node is never
                // skipped below, so #N is the node's position among all clickable nodes in this
                // show.
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) clickables++;
                // Nodes with no text, no toggle state and no click action get no line.
                if (t.isEmpty() && state == null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) continue;
                StringBuilder c = new StringBuilder();
                // Compose lines are indented one level deeper than the view that hosts them.
                for (int i = 0; i <= depth; i++) c.append("  ");
                c.append("Compose");
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) c.append(" #").append(clickables);
                if (!t.isEmpty()) c.append(" \"").append(t).append('"');
                if (state != null) c.append(state == ToggleableState.On ? " [checked]" : " [unchecked]");
                System.out.println(c);
            }
        }
    }

    private static List<SemanticsNode> composeNodes(RootForTest root) {
        // Every semantics node of the root. print, composeClickable and findComposeText all walk
        // this same list, which keeps #N numbering consistent between printing and tapping.
        return SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true);
    }

    /**
     * Joins a node's text entries with single spaces; a node without text gives an empty result,
     * which print treats as no text.
     */
    private static String composeText(SemanticsNode n) {
        List<AnnotatedString> texts = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        StringBuilder t = new StringBuilder();
        if (texts != null) for (AnnotatedString a : texts) t.append(t.length() > 0 ? " " : "").append(a.getText());
        return t.toString();
    }

    /** The clickable Compose nodes of the shown Compose screens, in the order print numbers them. */
    private static void composeClickable(View v, List<SemanticsNode> into) {
        // Hidden views contribute no nodes. Clickable nodes are appended in composeNodes order,
        // depth-first over the views.
        if (!v.isShown()) return;
        if (v instanceof RootForTest) {
            for (SemanticsNode n : composeNodes((RootForTest) v)) if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) into.add(n);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) composeClickable(((ViewGroup) v).getChildAt(i), into);
    }

    /** A Compose node that shows TEXT and takes clicks, in any shown Compose screen. */
    private static SemanticsNode findComposeText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof RootForTest) {
            for (SemanticsNode n : composeNodes((RootForTest) v)) {
                List<AnnotatedString> texts = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                boolean shows = false;
                // One of the node's text entries must equal TEXT exactly. Entries are not joined
                // here, unlike in print, so a printed line made of two entries cannot be matched
                // as a whole.
                if (texts != null) for (AnnotatedString a : texts) shows |= text.equals(a.getText());
                if (shows && n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return n;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                SemanticsNode found = findComposeText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void png(View root, File file) throws Exception {
        // Width and height are at least 1, because createBitmap rejects zero, for example for a
        // view not yet laid out.
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen: " + file.getPath());
    }
}
