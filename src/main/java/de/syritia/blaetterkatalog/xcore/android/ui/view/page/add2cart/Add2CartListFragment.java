/*
 * Side-panel fragment that lists add-to-cart entries for one page side. onCreate restores
 * leftOrRight, asks the injected Add2CartListProvider for that side's entries and builds the
 * adapter. onCreateView sets the translated header and empty-message texts, attaches the adapter
 * and shows either the list or the empty message. A selected entry is passed on as a page id to
 * the injected OnAdd2CartListItemSelectedListener. On first creation, setLeftOrRight must be
 * called before onCreate, because the entries are fetched there.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Inject;

public class Add2CartListFragment extends DaggerFragment {

  public static final String TAG = "xcore_add2cartlist_fragment";
  /**
   * Bundle key under which leftOrRight is saved and restored.
   */
  public static final String LEFT_OR_RIGHT = "left_or_right";

  private Add2CartAdapter adapter;

  private TextView emptyMessage;
  private RecyclerView listView;

  @Inject
  XCoreAppSettings xCoreAppSettings;

  @Inject
  XCoreTranslator xCoreTranslator;

  @Inject
  Add2CartListProvider add2CartListProvider;

  @Inject
  XCoreDataBundle xCoreDataBundle;

  @Inject
  OnAdd2CartListItemSelectedListener listener;

  public interface OnAdd2CartListItemSelectedListener {
    void onAdd2CartListItemSelected(String pageId);
  }

  public static Add2CartListFragment createInstance() {
    return new Add2CartListFragment();
  }

  private String leftOrRight;

  public void setLeftOrRight(final String leftOrRight) {
    this.leftOrRight = leftOrRight;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After recreation, the saved side overrides any value set earlier. On first creation, the
    // value from setLeftOrRight is used.
    if (savedInstanceState != null && savedInstanceState.containsKey(LEFT_OR_RIGHT)) {
      setLeftOrRight(savedInstanceState.getString(LEFT_OR_RIGHT));
    }
    // Entries are fetched once per fragment creation, and nothing in this fragment gives the
    // adapter a new list afterwards.
    adapter = new Add2CartAdapter(add2CartListProvider.getAdd2CartEntries(leftOrRight), new Add2CartAdapter.Add2CartListItemListener() {
      @Override
      public void onSelect(String pageId) {
        listener.onAdd2CartListItemSelected(pageId);
      }
    });
  }

  private void disableTouchEvents(final View mRootView) {
    if (mRootView != null) {
      mRootView.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          // Consuming every touch keeps taps from reaching views behind the panel.
          return true;
        }
      });
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.add_2_cart_list_fragment, container, false);
    disableTouchEvents(rootView);

    View header = rootView.findViewById(R.id.side_panel_header);
    header.setVisibility(View.VISIBLE);
    TextView headerLabel = header.findViewById(R.id.side_panel_header_label);
    headerLabel.setText(xCoreTranslator.translate("product_list_panel_title"));

    // Liste
    this.emptyMessage = rootView.findViewById(R.id.add_2_cart_empty_list_message);
    this.emptyMessage.setText(xCoreTranslator.translate("product_list_panel_message_empty"));
    listView = rootView.findViewById(R.id.add_2_cart_list);
    final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
    layoutManager.setAutoMeasureEnabled(false);
    // Declaring a fixed size tells the RecyclerView that adapter content changes do not alter its
    // own size.
    listView.setHasFixedSize(true);
    listView.setLayoutManager(layoutManager);
    listView.setAdapter(adapter);
    // This runs once, after the adapter is set. With zero entries the list is GONE and the empty
    // message is shown.
    updateVisibilityStates();

    return rootView;
  }

  private void updateVisibilityStates() {
    // A null adapter is treated the same as an empty one.
    if (adapter != null && adapter.getItemCount() > 0) {
      listView.setVisibility(View.VISIBLE);
      emptyMessage.setVisibility(View.GONE);
    } else {
      listView.setVisibility(View.GONE);
      emptyMessage.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so that onCreate can restore the side when the fragment is recreated.
    outState.putString(LEFT_OR_RIGHT, leftOrRight);
  }
}
