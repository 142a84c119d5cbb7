/*
 * Shows a list of localization specs in a RecyclerView, with a flag icon, a name and a check mark
 * on one selected row, and reports taps to a SelectionListener. Each spec is wrapped in a
 * LanguageWrapper that carries its selected flag. The adapter keeps the current and the previously
 * selected wrapper and refreshes only the rows whose flag changes. A tap goes from the view
 * holder's click listener to InternalSelectionListener, which moves the selection and then calls
 * the outer listener with the new and prior specs. setSelectedItem moves the selection from code
 * without calling the listener.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.CatalogLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.LocalizationSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Selectable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LanguageSelectionAdapter extends RecyclerView.Adapter<LanguageSelectionAdapter.LanguageViewHolder> {
    private final List<LanguageWrapper> languageList;
    private final InternalSelectionListener internalListener;
    /**
     * The wrapper whose check mark is shown, or null when nothing in the list is selected.
     */
    private LanguageWrapper selectedItem;
    /**
     * It is only overwritten when a selection existed. So after setSelectedItem finds no match, it
     * still points at the older item.
     */
    private LanguageWrapper previouslySelectedItem;
    private final File localizationDir;

    /**
     * Wraps the specs in the caller's order, so adapter positions equal indexes in the caller's
     * list; every wrapper starts unselected.
     */
    public LanguageSelectionAdapter(final List<? extends LocalizationSpec> languages, final SelectionListener listener, File localizationDir) {
        this.languageList = new ArrayList<>(languages.size());
        for (LocalizationSpec lang : languages) {
            this.languageList.add(new LanguageWrapper(lang));
        }
        this.internalListener = new InternalSelectionListener(listener);
        this.localizationDir = localizationDir;
    }

    /**
     * Matches by reference (==), not equals, so only the very instance held in the list gets
     * selected. With a spec that is not in the list, the old row is cleared and nothing ends up
     * selected. The outer listener is not called, which lets the fragment revert a selection
     * without looping back into its own callback.
     */
    public void setSelectedItem(LocalizationSpec language) {
        if (selectedItem != null) {
            previouslySelectedItem = selectedItem;
            deselectItem(selectedItem);
        }
        selectedItem = null;
        for (LanguageWrapper wrapper : languageList) {
            if (wrapper.getLanguage() == language) {
                selectedItem = wrapper;
                selectItem(selectedItem);
            }
        }
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_language, parent, false);
        return new LanguageViewHolder(itemView, internalListener, this.localizationDir);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.bind(languageList.get(position));
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    /**
     * Only a real change triggers notifyItemChanged, which rebinds that row so its check mark is
     * hidden. indexOf falls back to reference identity here, because LanguageWrapper does not
     * override equals.
     */
    private void deselectItem(LanguageWrapper languageWrapper) {
        if (languageWrapper.isSelected()) {
            languageWrapper.setSelected(false);
            int index = languageList.indexOf(languageWrapper);
            if (index > -1) {
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Mirror of deselectItem: it sets the flag and rebinds the row so its check mark shows.
     */
    private void selectItem(LanguageWrapper languageWrapper) {
        if (!languageWrapper.isSelected()) {
            languageWrapper.setSelected(true);
            int index = languageList.indexOf(languageWrapper);
            if (index > -1) {
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Looks up a drawable by resource name in the app's own package. getIdentifier returns 0 when
     * no such name exists, and that case becomes an IllegalArgumentException, which bind catches.
     * For example, "flag_de" resolves only if a drawable with that name is bundled.
     */
    public static Drawable getResourceDrawable(String name, Context context) {
        final Resources resources = context.getResources();
        int drawableId = resources.getIdentifier(name, "drawable", context.getApplicationInfo().packageName);
        if (drawableId == 0) {
            throw new IllegalArgumentException("No resource string found with name " + name);
        } else {
            return AppCompatResources.getDrawable(context, drawableId);
        }
    }

    private class InternalSelectionListener {
        private final SelectionListener listener;

        public InternalSelectionListener(SelectionListener listener) {
            this.listener = listener;
        }

        /**
         * Tapping the row that is already selected deselects and reselects it, and the listener
         * then gets the same spec as both the new and the previous one.
         */
        public void onItemSelected(LanguageWrapper itemToSelect) {
            if (selectedItem != null) {
                previouslySelectedItem = selectedItem;
                deselectItem(selectedItem);
            }
            selectedItem = itemToSelect;
            selectItem(selectedItem);
            // Null is passed as the previous spec while no earlier selection has been recorded.
            listener.onItemSelected(selectedItem.getLanguage(),
                    previouslySelectedItem != null ? previouslySelectedItem.getLanguage() : null);
        }
    }

    public interface SelectionListener {
        void onItemSelected(LocalizationSpec selectedLanguage, LocalizationSpec previouslySelectedLanguage);
    }

    /**
     * Pairs a spec with the selection flag that the view holder reads when binding; equality is by
     * instance.
     */
    final static class LanguageWrapper implements Selectable {
        private boolean selected = false;
        private final LocalizationSpec language;

        public LanguageWrapper(LocalizationSpec language) {
            this.language = language;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public boolean isSelected() {
            return this.selected;
        }

        public LocalizationSpec getLanguage() {
            return this.language;
        }
    }

    final static class LanguageViewHolder extends RecyclerView.ViewHolder {
        private LanguageWrapper languageWrapper;

        private View container;
        private ImageView icon;
        private TextView label;
        private View checkMark;
        private final File localizationDir;

        /**
         * Looks up the row's subviews once. The click listener reads the languageWrapper field at
         * tap time, so it reports whichever item was last bound to this recycled holder.
         */
        public LanguageViewHolder(View itemView, final InternalSelectionListener internalListener, final File localizationDir) {
            super(itemView);
            container = itemView.findViewById(R.id.item_container);
            icon = itemView.findViewById(R.id.language_icon);
            label = itemView.findViewById(R.id.language_name);
            checkMark = itemView.findViewById(R.id.check_mark);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (internalListener != null) {
                        internalListener.onItemSelected(languageWrapper);
                    }
                }
            });
            this.localizationDir = localizationDir;
        }

        /**
         * Sets icon, name and check mark on every call because holders are recycled, so no state
         * from a previously bound item survives.
         */
        public void bind(LanguageWrapper languageWrapper) {
            this.languageWrapper = languageWrapper;

            String flagPath = getFlagPathForLanguageWrapper(languageWrapper);
            File flagFile;
            // A file-based flag is used only for a CatalogLanguageSpec whose flag path is
            // non-empty and exists under localizationDir; otherwise the bundled drawable is tried.
            if (flagPath != null && (flagFile = new File(this.localizationDir, flagPath)).exists()) {
                Timber.i("Setting flag drawable from filesystem.");
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDensity = 2;
                // decodeFile returns null when the file cannot be decoded, which leaves the icon
                // empty.
                Bitmap bitmap = BitmapFactory.decodeFile(flagFile.getAbsolutePath(), options);
                icon.setImageBitmap(bitmap);
            } else {
                // fall back to a bundled drawable named after the language identifier
                Timber.i("Setting flag drawable from assets.");
                // For identifier "DE" this yields the resource name "flag_de".
                final String lang = languageWrapper.getLanguage().getIdentifier().toLowerCase();
                final String assetName = "flag_" + lang;
                try {
                    icon.setImageDrawable(getResourceDrawable(assetName, icon.getContext()));
                } catch (IllegalArgumentException e) {
                    Timber.w(e, "Unable to set icon drawable for language: '%s'.", e.getMessage());
                    icon.setImageDrawable(null);
                }
            }
            label.setText(languageWrapper.getLanguage().getName());
            checkMark.setVisibility(languageWrapper.isSelected() ? View.VISIBLE : View.GONE);
        }

        private String getFlagPathForLanguageWrapper(LanguageWrapper languageWrapper){
            String flagPath = null;
            if(languageWrapperLanguageIsCatalogLanguage(languageWrapper)){
                if(isValidFlagPath(((CatalogLanguageSpec) languageWrapper.getLanguage()).getFlagPath())){
                    // String.replace drops every occurrence of "localization/". So
                    // "localization/flags/de.png" becomes "flags/de.png", which bind then resolves
                    // relative to localizationDir.
                    flagPath = ((CatalogLanguageSpec) languageWrapper.getLanguage()).getFlagPath().replace("localization/", "");
                }
            }
            return  flagPath;
        }

        private boolean languageWrapperLanguageIsCatalogLanguage(LanguageWrapper languageWrapper){
            return languageWrapper != null && languageWrapper.getLanguage() != null && languageWrapper.getLanguage() instanceof CatalogLanguageSpec;
        }

        private boolean isValidFlagPath(String flagPath){
            boolean isValid = false;
            if(flagPath != null && !flagPath.isEmpty()){
                isValid = true;
            }
            return isValid;

        }
    }
}
