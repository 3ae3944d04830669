/*
 * Builds the launcher help content once and then reuses it. The first getContent call reads five
 * item titles, four item bodies and an about text from string resources through the app context,
 * and keeps the result in cachedContent for all later calls. The first four items pair a title
 * with its body. The fifth has only a title, an empty body and type EXTERNAL. The about text is
 * formatted with the app name as its single argument.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class HelpContentProvider implements HelpContentSource {
    /**
     * Null until the first getContent. Because the strings are read only once, a later resource or
     * locale change is not reflected by this provider.
     */
    public HelpContent cachedContent;

    @Override // unnamed.HelpContentSource
    public HelpContent getContent() {
        HelpContent helpContent = this.cachedContent;
        if (helpContent != null) {
            return helpContent;
        }
        // Resolved up front and used only as the format argument of the about text.
        Object[] objArr = {AppContext.getString(StringResources.app_name)};
        Context context = AppContext.INSTANCE.getContext();
        ArrayList<HelpItem> arrayList = new ArrayList<>();
        byte[] bArr = {};
        String string = context.getString(StringResourceIds.launcher_help_item_title_1);
        XorCipher.decodeToString(bArr, new byte[0]);
        String string2 = context.getString(StringResourceIds.launcher_help_item_content_1);
        XorCipher.decodeToString(bArr, new byte[0]);
        arrayList.add(new HelpItem(string, string2));
        String string3 = context.getString(StringResourceIds.launcher_help_item_title_2);
        XorCipher.decodeToString(bArr, new byte[0]);
        String string4 = context.getString(StringResourceIds.launcher_help_item_content_2);
        XorCipher.decodeToString(bArr, new byte[0]);
        arrayList.add(new HelpItem(string3, string4));
        String string5 = context.getString(StringResourceIds.launcher_help_item_title_3);
        XorCipher.decodeToString(bArr, new byte[0]);
        String string6 = context.getString(StringResourceIds.launcher_help_item_content_3);
        XorCipher.decodeToString(bArr, new byte[0]);
        arrayList.add(new HelpItem(string5, string6));
        String string7 = context.getString(StringResourceIds.launcher_help_item_title_4);
        XorCipher.decodeToString(bArr, new byte[0]);
        String string8 = context.getString(StringResourceIds.launcher_help_item_content_4);
        XorCipher.decodeToString(bArr, new byte[0]);
        arrayList.add(new HelpItem(string7, string8));
        String string9 = context.getString(StringResourceIds.launcher_help_item_title_5);
        XorCipher.decodeToString(bArr, new byte[0]);
        // This item has no content resource: its body is an empty string, and its type is set to
        // EXTERNAL instead of the default.
        arrayList.add(new HelpItem(string9, "", HelpItemType.EXTERNAL));
        String string10 = context.getString(StringResourceIds.launcher_about_desc, objArr);
        XorCipher.decodeToString(bArr, new byte[0]);
        HelpContent helpContent2 = new HelpContent(arrayList, string10);
        this.cachedContent = helpContent2;
        return helpContent2;
    }
}
