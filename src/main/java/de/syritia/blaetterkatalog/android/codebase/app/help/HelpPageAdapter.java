/*
 * Backs the help list: the constructor copies the caller's items into its own list and takes a
 * Translator once, and getView turns each item into a help_listitem row. A row's three child views
 * are looked up once and cached in a ViewHolder stored as the view's tag, so recycled rows skip
 * the lookups. Each row shows an image tinted with base_tint_color and a translated title and
 * description. Any of these is cleared when its resource id is zero or negative. The context must
 * be an Activity, because getView casts it to inflate rows.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Translator;
import de.syritia.blaetterkatalog.android.codebase.app.model.HelpPageListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for help page list items.
 */
public class HelpPageAdapter extends BaseAdapter {
    /**
     * Filled only by the constructor; positions passed to getItem and getView index into this
     * copy, not into the caller's list.
     */
    final List<HelpPageListItem> data = new ArrayList<HelpPageListItem>();
    Context mContext;

    /**
     * Fetched once from the Localizer, so every row is translated by the same Translator.
     */
    Translator translator;

    /**
     * Adapter for help page list items. Create a new {@link HelpPageAdapter}.
     *
     * @param context A context.
     * @param localizer Helper for translations.
     * @param data Help page list item data.
     */
    public HelpPageAdapter(Context context,
                           Localizer localizer,
                           List<HelpPageListItem> data) {
        mContext = context;
        this.data.addAll(data);
        translator = localizer.getTranslator();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflating against the parent with attach set to false gives the row the parent's
            // layout params without adding it twice; the ListView adds it itself.
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.help_listitem, parent, false);

            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.help_image);
            holder.title = (TextView) convertView.findViewById(R.id.help_title);
            holder.description = (TextView) convertView.findViewById(R.id.help_description);

            // Recycled rows arrive with this tag, which is why the else branch can cast it
            // straight back to a ViewHolder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getItem reads the list directly, so a position outside the list throws rather than
        // returning null.
        HelpPageListItem item = (HelpPageListItem) getItem(i);
        if (item != null) {

            // Set image
            if (item.imageId > 0) {
                Drawable drawable = DrawableCompat.wrap(holder.image.getResources().getDrawable(item.imageId));
                // Mutating gives this drawable its own state, so the tint does not spread to other
                // uses of the same image resource.
                drawable.mutate();
                DrawableCompat.setTint(drawable, holder.image.getResources().getColor(R.color.base_tint_color));
                holder.image.setImageDrawable(drawable);
            } else {
                // Clear
                holder.image.setImageDrawable(null);
            }

            // Set title
            if (item.titleId > 0) {
                holder.title.setText(translator.translate(item.titleId));
            } else {
                // Recycled rows keep the previous row's text, so a missing id must clear it
                // explicitly.
                holder.title.setText("");
            }

            // Set description
            if (item.descriptionId > 0) {
                holder.description.setText(translator.translate(item.descriptionId));
            } else {
                holder.description.setText("");
            }
        }

        // Drops any click listener a recycled row may still carry, so help rows never react to
        // clicks.
        convertView.setOnClickListener(null);

        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView title;
        TextView description;
    }
}
