package de.syritia.blaetterkatalog.android.codebase.app.help;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.model.HelpPageListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with three fixed help pages. Each page shows the items whose pageId equals its position.
 */
public class HelpPagerAdapter extends PagerAdapter {
    /**
     * Cache of created pages, indexed by position. Pages stay here after destroyItem, so returning
     * to a position reuses the same view.
     */
    final List<HelpPage> helpPages = new ArrayList<>();
    final Context context;
    final Localizer localizer;
    final List<HelpPageListItem> helpPageListItems;

    /**
     * Create a new {@link HelpPagerAdapter}.
     *
     * @param context A context.
     * @param localizer Helper for translations.
     * @param helpPageListItems A list of help page list items.
     */
    public HelpPagerAdapter(Context context,
                            Localizer localizer,
                            List<HelpPageListItem> helpPageListItems) {
        this.context = context;
        this.localizer = localizer;
        this.helpPageListItems = helpPageListItems;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles exist for positions 0 to 2, matching getCount. Any other position gets an empty
        // title.
        switch (position) {
            case 0:
                return localizer.getTranslator().translate(R.string.help_instructions_caption);
            case 1:
                return localizer.getTranslator().translate(R.string.help_sidebar_menu_items_caption);
            case 2:
                return localizer.getTranslator().translate(R.string.help_toolbar_buttons_caption);
        }

        return "";
    }

    @Override
    public int getCount() {
        // NOTE: We expect exactly three different help pages
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HelpPage view = createHelpPageAt(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. The page stays cached for reuse.
        container.removeView(helpPages.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Cached pages keep their index. Anything else is reported as POSITION_NONE so the pager
        // drops it.
        int index = helpPages.indexOf(object);
        if (index == -1) {
            return POSITION_NONE;
        } else {
            return index;
        }
    }

    /**
     * Lazily instantiate a {@link HelpPage} at the desired position if it does
     * not exist yet. If fewer pages than the position exist, the pages before
     * the position are instantiated as well.
     *
     * @param position Index at which the {@link HelpPage} would appear in the ViewPager.
     */
    private HelpPage createHelpPageAt(int position) {
        if (!hasHelpPageAtPosition(position)) {
            // add(position, …) needs at least position entries. Example: with an empty cache and
            // position 2, this loop adds pages 0 and 1, and then page 2 goes in at index 2.
            if (helpPages.size() < position) {
                for (int i = helpPages.size(); i < position; i++) {
                    helpPages.add(i, new HelpPage(context, localizer, getPageListForPosition(i)));
                }
            }
            helpPages.add(position, new HelpPage(context, localizer, getPageListForPosition(position)));
        }
        return helpPages.get(position);
    }

    /**
     * Filters the {@link HelpPageListItem} that match the supplied position and returns them in a new list.<br/>
     * Usage example:<br/>
     *
     * <code>
     * List<HelpPageListItem> instructionPages = getPageListForPosition(0);
     * </code>
     *
     * @param position Index at which the {@link HelpPage} would appear in the ViewPager.
     */
    private List<HelpPageListItem> getPageListForPosition(int position) {
        // Returns a new list in input order. If no item matches, the page is empty.
        List<HelpPageListItem> instance = new ArrayList<>();
        for (HelpPageListItem helpListItem : helpPageListItems) {
            if (helpListItem.pageId == position) {
                instance.add(helpListItem);
            }
        }
        return instance;
    }

    /**
     * Checks if a {@link HelpPage} has already been instantiated for that position.
     * @param position Index at which the {@link HelpPage} would appear in the ViewPager.
     */
    private boolean hasHelpPageAtPosition(int position) {
        // instanceof also rejects null entries.
        return position >= 0 && position < helpPages.size()
                && helpPages.get(position) instanceof HelpPage;
    }

}
