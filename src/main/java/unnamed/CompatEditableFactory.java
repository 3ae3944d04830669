/*
 * An Editable.Factory singleton that builds editables through the emoji2 SpannableBuilder when the
 * platform's DynamicLayout change-watcher class can be found, and falls back to the default
 * editable otherwise.
 */
package unnamed;

import androidx.emoji2.text.SpannableBuilder;

import android.text.Editable;

public final class CompatEditableFactory extends Editable.Factory {

  public static volatile Editable.Factory instance;

  public static final Object lock = new Object();

  public static Class changeWatcherClass;

  public CompatEditableFactory() {
    try {
      // The class is looked up without initializing it; any failure leaves changeWatcherClass
      // null, which sends newEditable down the default path.
      changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher",
              false, CompatEditableFactory.class.getClassLoader());
    } catch (Throwable ignored) {
      // do nothing
    }
  }

  /**
   * a safe stater always return a instance
   *
   * @return a safe instance
   */
  public static Editable.Factory getInstance() {
    // Double-checked locking: the volatile field lets the unlocked first check see a fully built
    // instance, and the second check inside the lock stops two threads from each creating one.
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new CompatEditableFactory();
        }
      }
    }
    return instance;
  }


  @Override
  public Editable newEditable(CharSequence source) {
    Class clazz = changeWatcherClass;
    if (clazz != null) {
      return SpannableBuilder.create(clazz, source);
    }
    return super.newEditable(source);
  }
}
