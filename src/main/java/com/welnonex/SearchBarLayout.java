/*
 * Once inflated, makes its ll_search_bar child open the search screen. Each click starts
 * SearchActivity through its companion, then notifies SearchBarEvents and then
 * SearchBarClickHandler, in that order.
 */
package com.welnonex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.sytedex.SearchActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.SearchBarClickHandler;
import unnamed.SearchBarEvents;
import unnamed.ViewIds6;
import unnamed.XorCipher;

public final class SearchBarLayout extends FrameLayout {
    public static final int DEFAULT_SIZE = 8;

    public SearchBarLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private static final void onSearchBarClick(SearchBarLayout searchBarLayout, View view) {
        SearchActivity.Companion companion = SearchActivity.Companion;
        // The layout's own context is used to start the search activity.
        Context context = searchBarLayout.getContext();
        companion.start2(context, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        SearchBarEvents.onClick();
        SearchBarClickHandler.INSTANCE.handle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The child is looked up only after inflation finishes, because children declared in XML
        // do not exist before onFinishInflate. If the layout has no such child, no click listener
        // is set.
        View view = findViewById(ViewIds6.ll_search_bar);
        if (view != null) {
            SearchBarLayout searchBarLayout = this;
            view.setOnClickListener(clicked -> onSearchBarClick(searchBarLayout, clicked));
        }
    }
}
