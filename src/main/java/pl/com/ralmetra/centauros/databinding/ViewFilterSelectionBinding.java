/*
 * Binds the view_filter_selection layout into an object holding its seven required children: one
 * HorizontalScrollView and six TextViews. As with the other parent-rooted bindings, inflate places
 * the layout's views straight into the supplied parent and binds against that parent. bind
 * resolves each ID in turn and builds the object only when all seven are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent view.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * ViewFilterSelectionBinding for view_filter_selection.xml
 */
public final class ViewFilterSelectionBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or whatever view was passed to bind; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView highestPrice;

    @NonNull
    public final HorizontalScrollView horizontalScroll;

    @NonNull
    public final TextView lowestPrice;

    @NonNull
    public final TextView nameAZ;

    @NonNull
    public final TextView nameZA;

    @NonNull
    public final TextView newest;

    @NonNull
    public final TextView popularity;

    /**
     * Only bind calls this, after confirming each argument was found.
     */
    private ViewFilterSelectionBinding(@NonNull View rootView, @NonNull TextView highestPrice,
                                       @NonNull HorizontalScrollView horizontalScroll, @NonNull TextView lowestPrice,
                                       @NonNull TextView nameAZ, @NonNull TextView nameZA, @NonNull TextView newest,
                                       @NonNull TextView popularity) {
        this.rootView = rootView;
        this.highestPrice = highestPrice;
        this.horizontalScroll = horizontalScroll;
        this.lowestPrice = lowestPrice;
        this.nameAZ = nameAZ;
        this.nameZA = nameZA;
        this.newest = newest;
        this.popularity = popularity;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFilterSelectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check because the @NonNull annotation does not stop a null argument at run
        // time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this overload attaches the inflated children to parent, so parent
        // is the view that contains them and is the one handed to bind.
        inflater.inflate(R.layout.view_filter_selection, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewFilterSelectionBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the failure path can report it.
        int id;
        missingId:
        {
            // Lookups run in this fixed order, which decides which ID the error names. If both
            // lowestPrice and newest are missing, the chain stops at lowestPrice and newest is
            // never checked.
            id = R.id.highestPrice;
            TextView highestPrice = ViewBindings.findChildViewById(rootView, id);
            if (highestPrice != null) {
                id = R.id.horizontalScroll;
                HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
                if (horizontalScroll != null) {
                    id = R.id.lowestPrice;
                    TextView lowestPrice = ViewBindings.findChildViewById(rootView, id);
                    if (lowestPrice != null) {
                        id = R.id.nameAZ;
                        TextView nameAZ = ViewBindings.findChildViewById(rootView, id);
                        if (nameAZ != null) {
                            id = R.id.nameZA;
                            TextView nameZA = ViewBindings.findChildViewById(rootView, id);
                            if (nameZA != null) {
                                id = R.id.newest;
                                TextView newest = ViewBindings.findChildViewById(rootView, id);
                                if (newest != null) {
                                    id = R.id.popularity;
                                    TextView popularity = ViewBindings.findChildViewById(rootView, id);
                                    if (popularity != null) {
                                        // Reached only when all seven lookups succeeded.
                                        return new ViewFilterSelectionBinding(rootView, highestPrice, horizontalScroll,
                                                lowestPrice, nameAZ, nameZA, newest, popularity);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null result lands here, leaving id set to the view that was not found.
            break missingId;
        }
        // Converts the numeric ID to its package:type/entry name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
