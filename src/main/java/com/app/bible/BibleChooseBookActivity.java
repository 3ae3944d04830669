/*
 * Shows the books in a RecyclerView, marks the book passed in the launching intent as selected,
 * and closes once a chapter is picked. onInitView wires adapter callbacks to the screen: sort
 * toggles refresh the title-bar icon, list changes scroll the list, and a book click scrolls that
 * row into view. A lifecycle-scoped coroutine collects the repository's book flow into the adapter
 * through BooksEmitter. Clicking an item launches a ChaptersLoader that fills that book's
 * chapters. Picking a chapter of a different book posts its id to shared live data before
 * finishing.
 */
package com.app.bible;

import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import unnamed.CoroutineLauncher;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChooseBookBinding;
import unnamed.AppContext;
import unnamed.BaseActivity;
import unnamed.BibleStateSource;
import unnamed.BookItem;
import unnamed.ChooseBookAdapter;
import unnamed.DelegatingAdsFacade;
import unnamed.DrawableIds;
import unnamed.DrawableRes;
import unnamed.LayoutResources;
import unnamed.LibraryRepository;
import unnamed.Logger2;
import unnamed.RecordPayload;
import unnamed.SpacingItemDecoration;
import unnamed.StringResourceIds;
import unnamed.ViewIds5;
import unnamed.XorCipher;

public final class BibleChooseBookActivity extends BaseActivity {
    /**
     * Stays null when there is no intent or no such extra, and is given to the adapter as its
     * initial selection.
     */
    public RecordPayload currentBook;

    public BibleChooseBookActivity() {
        super(LayoutResources.activity_bible_choose_book);
    }

    /**
     * One adapter shared with BooksEmitter and ChaptersEmitter through getBookAdapter, so book and
     * chapter updates reach the adapter the RecyclerView shows.
     */
    public final ChooseBookAdapter bookAdapter = new ChooseBookAdapter();

    public final ChooseBookAdapter getBookAdapter() {
        return bookAdapter;
    }

    /**
     * Ascending shows the up icon, otherwise the down icon; called at setup and from onSortChanged
     * so the icon follows every toggle.
     */
    public final void updateSortIcon() {
        int iconRes = bookAdapter.getAscending() ? DrawableIds.ic_bible_sort_up : DrawableIds.ic_bible_sort_down;
        ((ChooseBookBinding) getBinding()).titleBar.setRightIconResource(iconRes);
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        Intent intent =  getIntent();
        currentBook = (RecordPayload) (intent != null
                ? intent.getSerializableExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{})) : null);
        ChooseBookBinding binding = (ChooseBookBinding) getBinding();
        binding.titleBar.setTitle(getString(StringResourceIds.tb_choose_a_book))
                .setLeftIconResource(DrawableRes.ic_back_black)
                .setLeftIconLongClickListener(() -> {
                    this.finish();
                    return Unit.INSTANCE;
                })
                .setRightIconLongClickListener(() -> {
                    // Only reorders the adapter; the icon is refreshed by the onSortChanged
                    // callback below.
                    bookAdapter.toggleSort();
                    return Unit.INSTANCE;
                });
        // Shows the adapter's initial sort direction before any toggle.
        updateSortIcon();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(this, 0, 24, false));

        // Set before the adapter is attached, so the selection is in place before any row is
        // bound.
        bookAdapter.setSelectedBook(currentBook);
        binding.recyclerView.setAdapter(bookAdapter);

        // The position is kept so ChaptersEmitter can refresh just that row once chapters arrive.
        bookAdapter.setOnItemClick((position, data) -> {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + position);
            loadChapters(position, data);
            return Unit.INSTANCE;
        });

        bookAdapter.setChapterListener((bookId) -> {
            // With no selected book nothing is posted, but the screen still closes below.
            if (bookAdapter.getSelectedBook() != null) {
                RecordPayload selectedBook = bookAdapter.getSelectedBook();
                if (selectedBook == null || selectedBook.getPrimaryId() != bookId) {
                    //the previous selected book is different from the picked one, so we need to change id.
                    BibleStateSource.INSTANCE.getLiveData(XorCipher.decodeToString(new byte[]{}, new byte[]{})).postValue(bookId);
                }
            }
            // Finishes in every case, whether or not an id was posted.
            this.finish();
            return Unit.INSTANCE;
        });

        bookAdapter.setOnSortChanged((isAscending) -> {
            updateSortIcon();
            return Unit.INSTANCE;
        });

        // A full list update sends the view back to the top.
        bookAdapter.setOnListUpdated(() -> {
            ((ChooseBookBinding) getBinding()).recyclerView.scrollToPosition(0);
            return Unit.INSTANCE;
        });

        bookAdapter.setOnPositionChanged((position) -> {
            ((ChooseBookBinding) getBinding()).recyclerView.scrollToPosition(position);
            return Unit.INSTANCE;
        });

        // The post runs the check on a later main-thread pass, so the visible range reflects the
        // new list before those rows are rebound.
        bookAdapter.setOnListReady(() -> {
            ((ChooseBookBinding) getBinding()).recyclerView.post(()->{
                RecyclerView.LayoutManager lm = ((ChooseBookBinding) getBinding()).recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager){
                    int firstVisible = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                    int lastVisible = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
                    Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                            XorCipher.decodeToString(new byte[]{}, new byte[]{}) + firstVisible
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + lastVisible);
                    // Both are -1 when nothing is visible; the count is inclusive, e.g. rows 3 to
                    // 7 give 7 - 3 + 1 = 5 items.
                    if (firstVisible != -1 && lastVisible !=-1){
                        bookAdapter.notifyItemRangeChanged(firstVisible, lastVisible - firstVisible + 1);
                    }
                }
            });
            return Unit.INSTANCE;
        });

        bookAdapter.setOnBookClick((pos) -> {
            // Only throwables from reading the binding or posting are caught here; the posted
            // scroll runs later, outside this try.
            try {
                RecyclerView recyclerView = ((ChooseBookBinding) getBinding()).recyclerView;
                recyclerView.post(()->{
                    smoothScrollAndLocate(recyclerView,pos);
                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        });

        // Coroutine that collects the book list and hands it to BooksEmitter
        final class BooksLoader extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * 0 before collection starts, 1 once collect has been called; any other value makes
             * invokeSuspend throw.
             */
            public int label;

            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                // Builds a fresh instance for this scope and runs it from step 0.
                return ((BooksLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            public BooksLoader(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new BooksLoader(continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // collect returns this marker when it suspends, and returning it hands control
                // back to the coroutine machinery.
                Object objCoroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{},
                                new byte[]{}));
                    }
                    // Resuming at step 1 means collect has returned, so only a failed result is
                    // rethrown before completing.
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    Flow flowObserveBooks = LibraryRepository.INSTANCE.observeBooks();
                    BooksEmitter emitter = new BooksEmitter(BibleChooseBookActivity.this);
                    // Set before collect so a resumption continues at step 1 instead of starting a
                    // second collection.
                    label = 1;
                    if (flowObserveBooks.collect(emitter, this) == objCoroutine_suspended) {
                        return objCoroutine_suspended;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // The lifecycle scope cancels this collection when the activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new BooksLoader(null), 3, null);

        // Sent with an empty parameter map on each onInitView call.
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{},
                new byte[]{}), MapsKt.emptyMap());
    }

    /**
     * Each call launches a new collection, even for a book already loading.
     */
    public final void loadChapters(int position, BookItem book) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ChaptersLoader(book, position, this, null), 3, null);
    }

    /**
     * Two steps: the smooth scroll brings the row near the screen, then a later pass uses its
     * bound holder to fit the expanded content.
     */
    private void smoothScrollAndLocate(RecyclerView recyclerView, int pos){
        // Scroll to the position first, then fine-tune once the holder is available
        recyclerView.smoothScrollToPosition(pos);
        recyclerView.post(()-> scrollToItemHolder(recyclerView, pos));
    }

    /**
     * Last attempt: if the holder still isn't bound, the fine adjustment is skipped and only the
     * earlier smooth scroll applies.
     */
    private void scrollToHolderOnce(RecyclerView recyclerView, int pos) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(pos);
        if (holder == null) {
            return;
        }
        scrollItemIntoView(recyclerView, ViewIds5.chaptersRvView, holder);
    }

    /**
     * First attempt, one post after the smooth scroll starts.
     */
    private void scrollToItemHolder(RecyclerView recyclerView, int pos) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(pos);
        if (holder == null) {
            // The holder may not be laid out yet; try once more after a post
            recyclerView.post(()->{
                scrollToHolderOnce(recyclerView, pos);
            });
            return;
        }
        scrollItemIntoView(recyclerView, ViewIds5.chaptersRvView, holder);
    }

    /**
     * Scrolls so the item's bottom, with its nested list counted at full content height, sits a
     * 10dp gap above the RecyclerView's bottom edge, or else pulls a row whose top is cut off back
     * into view.
     */
    public final void scrollItemIntoView(RecyclerView recyclerView ,int vId, RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;
        RecyclerView childRecyclerView = itemView.findViewById(vId);
        int subListHeight = 0;
        if (childRecyclerView!=null ) {
            if (childRecyclerView.getVisibility() == View.VISIBLE) {
                subListHeight = childRecyclerView.computeVerticalScrollRange();
            }
        }
        final int top = itemView.getTop();
        // The nested list's on-screen height is replaced by its full scroll range (0 when absent
        // or not visible), and top is added to give the bottom in parent coordinates: top 300,
        // height 400, nested list 100 tall with content 250 gives 400 - 100 + 250 + 300 = 850.
        final int itemHeight = itemView.getHeight() - (childRecyclerView == null ? 0: childRecyclerView.getHeight()) + subListHeight + top;
        final int snappingGap = AppContext.dpToPx(10.0F);
        final int viewHeight = recyclerView.getHeight();
        // With viewHeight 700 and a 30px gap, offset = 850 - 700 + 30 = 180, so the list scrolls
        // 180px to reveal the bottom plus the gap.
        final int offset = itemHeight  - viewHeight + snappingGap;
        if (offset > 0) {
            recyclerView.smoothScrollBy(0, offset);
        } else {
            // item top is above the visible area, push it down a bit
            if (top < 0) {
                recyclerView.smoothScrollBy(0, top - snappingGap);
            }
        }
    }

}
