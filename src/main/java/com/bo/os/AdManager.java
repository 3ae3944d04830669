package com.bo.os;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mellavex.feed.GridFragment;
import com.ralvira.itemlist.ItemListFragment;

/**
 * The wallpaper host's controller: shows the trending list (mode 0) or the "more" grid (mode 1) in the
 * host's container. Back from the grid returns to the list; leaving from the list closes the screen.
 */
public final class AdManager {
    private FragmentActivity activity;
    private int containerId;
    private int mode = -1;

    public void init(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void setMode(int mode) {
        if (this.mode == mode || activity == null) {
            return;
        }
        this.mode = mode;
        Fragment fragment;
        if (mode == 0) {
            ItemListFragment list = new ItemListFragment();
            list.setActionHandler(this);
            fragment = list;
        } else {
            GridFragment grid = new GridFragment();
            grid.setHost(this);
            fragment = grid;
        }
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /** Opens the "more" grid. */
    public void refresh() {
        setMode(1);
    }

    public void onBack() {
        closeAds();
    }

    /** Whether the screen is at its list, where leaving goes through the exit gate. */
    public boolean isAdReady() {
        return mode == 0;
    }

    /** One step back: the grid returns to the list, the list closes the screen. */
    public void closeAds() {
        if (mode == 1) {
            setMode(0);
        } else if (activity != null) {
            activity.finish();
        }
    }
}
