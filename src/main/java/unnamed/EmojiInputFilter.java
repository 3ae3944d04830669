/*
 * Input filter that runs newly typed or set text through EmojiCompat. When EmojiCompat is loaded
 * (state 1), filter replaces the incoming slice with a processed copy. When it is not yet loaded,
 * filter registers one lazily created EmojiProcessTask as an init callback. That task keeps only
 * weak references to the view and the filter. After initialization it posts itself to the view's
 * handler, reprocesses the whole text and restores the selection, but only if this filter is still
 * installed on an attached view.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * InputFilter that processes emojis and adds spans. While EmojiCompat is not loaded yet, the
 * text of the view is processed again once loading has finished.
 */
public final class EmojiInputFilter implements InputFilter {

    public final TextView textView;
    public EmojiCompat.InitCallback emojiProcessor;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    /**
     * The callback is created on first use and cached. Every filter call made while loading passes
     * the same object to registerInitCallback.
     */
    public EmojiCompat.InitCallback getEmojiProcessor() {
        if (emojiProcessor == null) {
            emojiProcessor = new EmojiProcessTask(textView, this);
        }
        return emojiProcessor;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        // Layout-editor previews skip emoji processing and get the input back as it is.
        if (textView.isInEditMode()) {
            return source;
        }

        final EmojiCompat emojiCompat = EmojiCompat.get();
        final int loadState = emojiCompat.getLoadState();
        // Load state 2 has no case, so the source is returned untouched.
        switch (loadState) {
            case 0:
            case 3:
                // Not loaded yet: process the text again once loading has finished
                emojiCompat.registerInitCallback(getEmojiProcessor());
                break;
            case 1:
                // Input that is exactly the view's own text, replacing an empty destination at
                // offset 0, is returned without processing.
                if (!(dend == 0 && dstart == 0 && dest.length() == 0 && source == textView
                        .getText())) {
                    if (source != null) {
                        CharSequence newSrt = source;
                        // Do not create a new charsequence if full length change is not present
                        if (start != 0 || end != source.length()) {
                            newSrt = source.subSequence(start, end);
                        }
                        // The returned value replaces source[start, end) when the framework
                        // inserts it. For example, start 2 and end 5 on "abcdefg" process only
                        // "cde".
                        source = EmojiCompat.get().process(newSrt, 0, newSrt.length());
                    }
                }
                break;
        }
        return source;
    }

    /**
     * A negative offset means "no position". With both offsets valid a range is selected, and with
     * only one valid the cursor is placed there. For example, start -1 and end 4 puts the cursor
     * at 4, and with neither valid nothing changes.
     */
    public static void setSelection(final Spannable text, final int newStart, final int newEnd) {
        if (newStart >= 0 && newEnd >= 0) {
            Selection.setSelection(text, newStart, newEnd);
        } else if (newStart >= 0) {
            Selection.setSelection(text, newStart);
        } else if (newEnd >= 0) {
            Selection.setSelection(text, newEnd);
        }
    }

    public static class EmojiProcessTask extends EmojiCompat.InitCallback
            implements Runnable {

        /**
         * Weak references let the view and the filter be garbage-collected while this callback is
         * still registered with EmojiCompat.
         */
        public final Reference<TextView> viewRef;
        public final Reference<Object> filterRef;

        public EmojiProcessTask(final TextView textView, final EmojiInputFilter filter) {
            viewRef = new WeakReference<>(textView);
            filterRef = new WeakReference<>(filter);
        }

        @Override public void onInitialized() {
            super.onInitialized();
            final TextView textView = viewRef.get();
            if (textView != null) {
                final Handler handler = textView.getHandler();
                if (handler != null) {
                    // Posting runs the reprocessing on the view's thread. A view with no handler
                    // is skipped, and then no rerun happens.
                    handler.post(this);
                }
            }
        }

        /**
         * This compares by identity against the view's current filters. A filter that was removed
         * or replaced after registration therefore stops the rerun.
         */
        public final boolean isFilterAttached(final TextView textView, final InputFilter filter) {
            if (filter == null || textView == null) {
                return false;
            }

            final InputFilter[] inputFilters = textView.getFilters();
            if (inputFilters == null) {
                return false;
            }

            for (int iindex = 0; iindex < inputFilters.length; iindex++) {
                if (inputFilters[iindex] == filter) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void run() {
            TextView textView = viewRef.get();
            InputFilter filter = (InputFilter) filterRef.get();
            boolean doSelection;
            if (isFilterAttached(textView, filter) && textView.isAttachedToWindow()) {
                CharSequence original = textView.getText();
                CharSequence result = EmojiCompat.get().process(original);
                // process can hand back the same instance when it changes nothing. Only a
                // different object leads to setText, so unchanged text is not reset.
                doSelection = original != result;
                if (doSelection) {
                    // The selection offsets are read from the processed text before setText and
                    // then applied to that same text afterwards.
                    int start = Selection.getSelectionStart(result);
                    int end = Selection.getSelectionEnd(result);
                    textView.setText(result);
                    if (result instanceof Spannable) {
                        EmojiInputFilter.setSelection((Spannable) result, start, end);
                    }
                }
            }
        }
    }
}
