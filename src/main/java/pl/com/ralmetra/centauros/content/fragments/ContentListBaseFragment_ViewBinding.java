/*
 * Fills the fragment's RecyclerView and RalmetraProgressBar fields from its inflated view and
 * nulls them in unbind. ButterKnife.bind in ContentListBaseFragment.onCreateView reaches this
 * class through its name.
 */
package pl.com.ralmetra.centauros.content.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar;

public class ContentListBaseFragment_ViewBinding implements Unbinder {
    private ContentListBaseFragment target;

    public ContentListBaseFragment_ViewBinding(ContentListBaseFragment contentListBaseFragment, View view) {
        this.target = contentListBaseFragment;
        // Each lookup fails if the id is missing from the view or the view has another class, and
        // the quoted field name appears in the error.
        contentListBaseFragment.contentsRecycler = Utils.findRequiredViewAsType(view, 2131362015, "field 'contentsRecycler'", RecyclerView.class);
        contentListBaseFragment.loadingContent = Utils.findRequiredViewAsType(view, 2131363436, "field 'loadingContent'", RalmetraProgressBar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A binding can be released only once: target is nulled along with the fields, and a
        // second unbind throws IllegalStateException.
        ContentListBaseFragment contentListBaseFragment = this.target;
        if (contentListBaseFragment != null) {
            this.target = null;
            contentListBaseFragment.contentsRecycler = null;
            contentListBaseFragment.loadingContent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
