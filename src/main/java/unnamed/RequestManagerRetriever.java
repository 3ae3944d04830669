/*
 * Keeps one Glide RequestManager per Lifecycle in a map that is only touched on the main thread,
 * as each lookup asserts. getOrCreate returns the stored manager or builds one through the
 * factory, giving it a LifecycleAdapter and a FragmentTreeNode for the fragment manager, stores
 * it, and removes it again when the lifecycle reports onDestroy. FragmentTreeNode answers
 * descendant queries by walking the fragments under its manager and looking each fragment's
 * lifecycle up in the same map, so only managers already created through getOrCreate are found.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.util.Util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RequestManagerRetriever {

  /**
   * Inner rather than static so that it can call getIfExists on the enclosing retriever.
   */
  public final class FragmentTreeNode implements RequestManagerTreeNode {

    public final FragmentManager fragmentManager;


    @Override
    public Set getDescendants() {
      // Returns a fresh set on each call; being a set, it holds each manager once even if reached
      // twice.
      HashSet hashset = new HashSet();
      collectManagers(fragmentManager, hashset);
      return hashset;
    }

    public FragmentTreeNode(FragmentManager fragmentManager) {
      this.fragmentManager = fragmentManager;
    }

    // Walks the fragment tree depth-first and gathers the managers bound to each fragment's lifecycle
    public final void collectManagers(FragmentManager fragmentmanager, Set set) {
      List fragments = fragmentmanager.getFragments();
      int i = 0;

      int j;
      for (j = fragments.size(); i < j; i++) {
        Fragment fragment = (Fragment) fragments.get(i);
        // Children are visited before the fragment itself, and getIfExists asserts the main
        // thread, so this walk must run there too.
        collectManagers(fragment.getChildFragmentManager(), set);
        RequestManager requestManager = getIfExists(fragment.getLifecycle());
        if (requestManager != null) {
          set.add(requestManager);
        }
      }

    }
  }


  /**
   * Keyed by Lifecycle; an entry lives from its creation in getOrCreate until that lifecycle's
   * onDestroy.
   */
  public final Map lifecycleToManager = new HashMap();
  public final com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory factory;

  public RequestManagerRetriever(com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory factory) {
    this.factory = factory;
  }

  public RequestManager getIfExists(Lifecycle lifecycle) {
    Util.assertMainThread();
    return (RequestManager) lifecycleToManager.get(lifecycle);
  }

  public RequestManager getOrCreate(Context context, Glide imageLoader, final Lifecycle lifecycle,
      FragmentManager fragmentManager, boolean flag) {
    Util.assertMainThread();
    RequestManager manager = getIfExists(lifecycle);
    if (manager == null) {
      LifecycleAdapter lifecycleAdapter = new LifecycleAdapter(lifecycle);
      manager = factory.build(imageLoader, lifecycleAdapter, new FragmentTreeNode(fragmentManager), context);
      lifecycleToManager.put(lifecycle, manager);
      // Only onDestroy matters here: it drops the map entry so a later getOrCreate with the same
      // lifecycle builds a new manager.
      lifecycleAdapter.addListener(new LifecycleListener() {

        @Override
        public void onDestroy() {
          lifecycleToManager.remove(lifecycle);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }
      });

      // Started here only when the caller asks; an existing manager is returned as is without this
      // call.
      if (flag) {
        manager.onStart();
      }
    }
    return manager;
  }
}
