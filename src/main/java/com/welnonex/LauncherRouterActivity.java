/*
 * Routes by the component class name the activity was started under. It tests that name against a
 * chain of substrings and then reports events, calls into the object from TorritorLauncher.l4(),
 * or forwards the name to LoadingActivity through navigateTo. Branches are tested in order, so a
 * name containing several tested substrings takes the first matching branch. Whatever happens, the
 * finally block finishes the activity, so it never stays open.
 */
package com.welnonex;

import android.content.ComponentName;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.torritor.TorritorLauncher;

import com.android.launcher3.o;
import com.renvolia.loading.LoadingActivity;

import java.util.Collections;

import unnamed.DefaultRoleHandler;
import unnamed.DelegatingAdsFacade;
import unnamed.EventReporter;
import unnamed.Logger2;
import unnamed.ServiceLocator2;
import unnamed.XorCipher;

public class LauncherRouterActivity extends FragmentActivity {
    /**
     * Returns null when the launching intent has no explicit component, and onCreate then finishes
     * without routing.
     */
    public String getTargetClassName() {
        ComponentName component = getIntent().getComponent();
        if (component != null) {
            return component.getClassName();
        }
        return null;
    }

    /**
     * Passes the original component class name unchanged to LoadingActivity.start.
     */
    public final void navigateTo(String className) {
        LoadingActivity.start(this, className);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            String className = getTargetClassName();
            // The name is logged before the null check, so a null name is logged too.
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + className);
            if (className == null) {
                return;
            }
            // Dispatches on the component class name this activity was started as.
            try {
                if (className.contains(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                    EventReporter.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    // l4() may return null, and this branch then only reports the event before
                    // finishing.
                    o launcher = TorritorLauncher.l4();
                    if (launcher != null) {
                        launcher.G2();
                    }
                    return;
                }
                if (className.contains(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                    EventReporter.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    o host = TorritorLauncher.l4();
                    if (host != null) {
                        host.setActive(true);
                    }
                    return;
                }
                // This branch reports two events and then falls through to the shared navigateTo
                // call after the chain.
                if (className.contains(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                    DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                            Collections.EMPTY_MAP);
                    EventReporter.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                } else if (className.contains(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                    try {
                        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                                Collections.EMPTY_MAP);
                        EventReporter.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                        // A missing handler counts as not holding the role, so navigation
                        // proceeds.
                        DefaultRoleHandler handler =
                                (DefaultRoleHandler) ServiceLocator2.INSTANCE.get(DefaultRoleHandler.class, "");
                        // When isRoleHeld is true, the launcher call replaces navigation.
                        // Exceptions in this branch are logged, and the branch always returns, so
                        // it never reaches the shared navigateTo below.
                        if (handler != null && handler.isRoleHeld()) {
                            o launcher = TorritorLauncher.l4();
                            if (launcher != null) {
                                launcher.G2();
                            }
                            return;
                        }
                        navigateTo(className);
                    } catch (Exception e) {
                        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}), e.getMessage());
                    }
                    return;
                } else if (!className.contains(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                    // A match reports one event and then navigates. Otherwise, a name containing
                    // the next negated substring navigates without any event.
                    if (className.contains(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                                Collections.EMPTY_MAP);
                    } else if (!className.contains(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                        // A match reports one event and then navigates.
                        if (className.contains(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                            EventReporter.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                        } else if (className.contains(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                            EventReporter.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                            // Unlike the earlier role branch, this one checks getHasRole rather
                            // than isRoleHeld. When the handler is null or the role is missing, it
                            // falls through to navigateTo.
                            DefaultRoleHandler handler =
                                    (DefaultRoleHandler) ServiceLocator2.INSTANCE.get(DefaultRoleHandler.class, "");
                            if (handler != null && handler.getHasRole()) {
                                o launcher = TorritorLauncher.l4();
                                if (launcher != null) {
                                    launcher.G2();
                                }
                                return;
                            }
                        } else {
                            // A name matching none of the substrings is only logged, and no
                            // navigation happens.
                            Logger2.d("", XorCipher.decodeToString(new byte[]{}, new byte[]{}) + className);
                            return;
                        }
                    }
                }
                navigateTo(className);
            } catch (Exception e) {
                // Routing failures are ignored; the activity still finishes.
            }
        } finally {
            // Runs on every path, including the early returns and the swallowed exceptions, so the
            // activity always closes after routing.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10000) {
            int result = grantResults[0];
        }
    }
}
