/*
 * Holds the views of a guide item, a card, a text view, a VerseView and a HighlightTextView, and
 * passes the first three constructor arguments on to BindingBase.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.widget.HighlightTextView;
import com.app.ui.VerseView;

public abstract class GuideItemBinding extends BindingBase {
    public final CardView cardView;
    public final TextView textView;
    public final VerseView innerBinding;
    public final HighlightTextView bottomBinding;

    public GuideItemBinding(Object obj, View view, int i, CardView cardView, TextView textView, VerseView verseView, HighlightTextView highlightTextView) {
        super(obj, view, i);
        this.cardView = cardView;
        this.textView = textView;
        // innerBinding holds the VerseView and bottomBinding the HighlightTextView, despite their
        // names.
        this.innerBinding = verseView;
        this.bottomBinding = highlightTextView;
    }


}
