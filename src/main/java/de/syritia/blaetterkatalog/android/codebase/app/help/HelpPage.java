package de.syritia.blaetterkatalog.android.codebase.app.help;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.model.HelpPageListItem;

import java.util.List;

/**
 * List view for one help page. The adapter is set once here and holds a copy of the items passed
 * in.
 */
public class HelpPage extends ListView {

    /**
     * Custom view for help page.
     *
     * @param context A context.
     * @param localizer Helper for translations.
     * @param helpPageListItems A list of help page list items.
     */
    public HelpPage(Context context, Localizer localizer, List<HelpPageListItem> helpPageListItems) {
        super(context);
        setAdapter(new HelpPageAdapter(context, localizer, helpPageListItems));
    }

    // NOTE: Always hide the divider between list items
    @Override
    public void setDivider(Drawable divider) {
        // The argument is ignored, so any divider that reaches this setter, from code or from
        // styling, is dropped.
        super.setDivider(null);
    }
}
