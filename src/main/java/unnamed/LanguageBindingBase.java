/*
 * Data-binding base for the language page. BindingBase first takes the component, root and local
 * field count. This class then keeps the container, the title row, the language list and the save
 * button as final fields, each set once in the constructor and never replaced.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_language_default: the title row, the save button and the language list. */
public abstract class LanguageBindingBase extends BindingBase {
    public final ConstraintLayout container;
    public final LinearLayout titleLayout;
    public final RecyclerView languageList;
    public final TextView saveButton;

    protected LanguageBindingBase(Object component, View root, int localFieldCount, ConstraintLayout container, LinearLayout titleLayout, RecyclerView languageList, TextView saveButton) {
        super(component, root, localFieldCount);
        this.container = container;
        this.titleLayout = titleLayout;
        this.languageList = languageList;
        this.saveButton = saveButton;
    }
}
