/*
 * Implements the ritual screen binding for a layout with no variables or expressions, so binding
 * reduces to tracking one dirty flag. The public constructor collects the views into an array
 * through mapBindings, using the id-to-slot table built in the static block. The private
 * constructor then casts each slot to its field. Slot 0 is the root FrameLayout, which is why the
 * root is not in the table. Rebinds start from invalidateAll, and executeBindings only clears the
 * flag.
 */
package pl.com.ralmetra.centauros.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import pl.com.ralmetra.centauros.R;

public class ActivityAmoyaRitualBindingImpl extends ActivityAmoyaRitualBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending from creation. invalidateAll
     * then narrows it to 0x1. The field is only read and written inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the mapBindings array. Slots 1 to 12 plus slot
        // 0 for the root make up the 13 requested in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.youtubePlayerView, 1);
        sViewsWithIds.put(R.id.podcastAuthorImage, 2);
        sViewsWithIds.put(R.id.topOverlay, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
        sViewsWithIds.put(R.id.bottomOverlay, 6);
        sViewsWithIds.put(R.id.tags_container, 7);
        sViewsWithIds.put(R.id.author, 8);
        sViewsWithIds.put(R.id.author_image, 9);
        sViewsWithIds.put(R.id.author_name, 10);
        sViewsWithIds.put(R.id.subtitleText, 11);
        sViewsWithIds.put(R.id.moreLessButton, 12);
    }

    public ActivityAmoyaRitualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAmoyaRitualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has nothing to
        // handle. bindings[0] is the root and becomes youtubeRoot.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[6]
            , (FloatingActionButton) bindings[5]
            , (TextView) bindings[12]
            , (ImageView) bindings[2]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (YouTubePlayerView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // Clears the root's tag, which data binding reads as a layout marker while mapping.
        // setRootTag then attaches this binding to the root view.
        this.youtubeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so the flag stays
        // set until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared for this layout, so the id and value are not stored and
            // the method returns the initial true.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag is the entire rebind, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
