/*
 * Callback that receives the RecyclerView.ViewHolder the user selected.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderSelectListener {
  void onSelect(RecyclerView.ViewHolder holder);
}
