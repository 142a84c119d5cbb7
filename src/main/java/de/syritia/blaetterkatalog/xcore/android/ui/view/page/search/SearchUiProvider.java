/*
 * Lets a search controller reach its host's UI: the query field, the component view, a fragment
 * manager with its container id, and the page-label toggles.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

public interface SearchUiProvider {
  EditText provideQueryInputField();

  int provideFragmentContainerResId();

  FragmentManager provideFragmentManager();

  View provideComponentView();

  void hidePageLabel();

  void showPageLabel();
}
