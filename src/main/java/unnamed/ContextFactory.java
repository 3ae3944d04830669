/*
 * Builds a new HelpContentProvider on each call and ignores the passed Context.
 */
package unnamed;

import android.content.Context;

public class ContextFactory implements ServiceFactory {

    @Override
    public Object create(Context context){
        return new HelpContentProvider();
    }

}
