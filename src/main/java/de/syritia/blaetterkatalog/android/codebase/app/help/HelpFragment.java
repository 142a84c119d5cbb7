/*
 * Dialog fragment that shows the injected set of help pages in a ViewPager, ordered by each item's
 * sort order. onCreateView inflates the layout and, only when R.id.view_pager_help is a ViewPager,
 * creates a HelpPagerAdapter over the sorted list and attaches it. The Localizer and the item set
 * are package-private injected fields.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.model.HelpPageListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class HelpFragment extends DrawerMenuDialogFragment
{
    @Inject
    Localizer localizer;

    @Inject
    Set<HelpPageListItem> helpPageListItems;

    private HelpPagerAdapter adapter;
    ViewPager                pager;

    /**
     * Builds the help pages after load
     */
    @Override
    public View onCreateView (final LayoutInflater inflater,
                              final ViewGroup container,
                              final Bundle savedInstanceState)
    {
        final View rootSet = inflater.inflate(R.layout.fragment_help, container, false);

        // The instanceof check also fails for a missing view, so a layout without the pager yields
        // a view with no adapter instead of a crash.
        if (rootSet != null && rootSet.findViewById(R.id.view_pager_help) instanceof ViewPager)
        {
            this.pager = (ViewPager) rootSet.findViewById(R.id.view_pager_help);
            this.adapter = new HelpPagerAdapter(getContext(), localizer, getHelpPageItemsAsList());
            this.pager.setAdapter(this.adapter);
            this.adapter.notifyDataSetChanged();
        }

        return rootSet;
    }


    /**
     * @return The registered help pages as list
     */
    private List<HelpPageListItem> getHelpPageItemsAsList ()
    {
        // A null set gives an empty list; the set is copied into a list because a Set has no order
        // to sort.
        ArrayList<HelpPageListItem> result = new ArrayList<>();
        if (this.helpPageListItems != null)
        {
            result = new ArrayList<>(this.helpPageListItems);
        }
        Collections.sort(result, new SortHelpPageListItem());
        return result;
    }

    /**
     * Comparator to sort the help pages list after the sort order attribute
     */
    public class SortHelpPageListItem implements Comparator<HelpPageListItem>
    {
        @Override
        public int compare (final HelpPageListItem left, final HelpPageListItem right)
        {
            // Ascending by sort order: 3 and 1 give 2, so the item with 1 comes first; equal
            // values keep their list order because Collections.sort is stable.
            return left.getSortOrder() - right.getSortOrder();
        }
    }
}
