/*
 * Shows annotations as a list of collapsible sections, one per run of neighbouring items with the
 * same page id, on top of the sectioned RecyclerView base class. The base class asks
 * onPlaceSubheaderBetweenItems where sections break and getItemSize for the item count. It then
 * calls the create and bind methods for item rows and subheader rows. Item rows report select,
 * move and delete through a callback that maps the row's adapter position back to its annotation.
 * Subheader taps go to the OnItemClickListener supplied through setOnItemClickListener.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;
import com.zhukic.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.util.ArrayList;
import java.util.List;

public class AnnotationsAdapter extends SectionedRecyclerViewAdapter<AnnotationsAdapter.AnnotationSubheaderHolder, 
		AnnotationViewHolder> {

	/**
	 * Items in display order. Items of one page must sit next to each other, because sections
	 * split wherever neighbouring page ids differ, while getItemAtPosition makes one header per
	 * distinct page id.
	 */
	private List<AnnotationListItem> itemList;
	private AnnotationItemListener listener;
	private OnItemClickListener onItemClickListener;
	private XCoreTranslator xCoreTranslator;
	private AnnotationManager manager;
	private String catalogId;
	private Bus bus;

	@Override
	public boolean onPlaceSubheaderBetweenItems(int position) {
		// Page ids must be non-null. Example: page ids p1, p1, p2 give false between items 0 and 1
		// and true between items 1 and 2, so a new section starts at item 2.
		if (itemList.get(position).getPageId().equals(itemList.get(position + 1).getPageId())) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int getItemSize() {
		return itemList.size();
	}

	AnnotationsAdapter(List<AnnotationListItem> itemList, AnnotationItemListener listener, 
	final XCoreTranslator xCoreTranslator, AnnotationManager manager, final String catalogId, 
		final Bus bus) {
		this.itemList = itemList;
		this.listener = listener;
		this.xCoreTranslator = xCoreTranslator;
		this.manager = manager;
		this.catalogId = catalogId;
		this.bus = bus;
	}

	@Override
	public AnnotationViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.annotation_list_item, parent, false);
		// Each callback turns the holder's current row position, which counts subheaders, into an
		// annotation through getItemAtPosition. With no listener the interaction is dropped.
		return new AnnotationViewHolder(view, new AnnotationViewHolder.InteractionListener() {
			@Override
			public void onSelect(RecyclerView.ViewHolder holder) {
				if (listener != null) {
					listener.onSelect(getItemAtPosition(holder.getAdapterPosition()));
				}
			}

			@Override
			public void onMove(RecyclerView.ViewHolder holder) {
				if (listener != null) {
					listener.onMove(getItemAtPosition(holder.getAdapterPosition()));
				}
			}

			@Override
			public void onDelete(RecyclerView.ViewHolder holder) {
				if (listener != null) {
					listener.onDelete(getItemAtPosition(holder.getAdapterPosition()));
				}
			}
		}, xCoreTranslator, manager, catalogId, bus);
	}

	/**
	 * Maps an adapter row position back to its annotation by rebuilding the row layout. One "Page
	 * <pageId>" entry marks each new page id and one "<pageId> <id>" entry stands for each item of
	 * an expanded section; a collapsed section's items have no row.
	 * Example: items (p1,a), (p1,b), (p2,c) give ["Page p1", "p1 a", "p1 b", "Page p2", "p2 c"],
	 * so position 4 yields item c; with p1 collapsed, ["Page p1", "Page p2", "p2 c"] and position
	 * 2 yields c. A position on a subheader matches no item and returns null.
	 */
	private AnnotationListItem getItemAtPosition(int position) {
		ArrayList<String> annotationIdentifiers = new ArrayList<>();
		int sectionIndex = -1;
		for (AnnotationListItem item : itemList) {
			if (!annotationIdentifiers.contains("Page " + item.getPageId())) {
				annotationIdentifiers.add("Page " + item.getPageId());
				sectionIndex++;
			}
			// Expansion state comes from the base class, so the rebuilt layout matches the rows on
			// screen only while that state matches the list.
			if (isSectionExpanded(sectionIndex)) {
				annotationIdentifiers.add(item.getPageId() + " " + item.getId());
			}
		}

		// A position of -1 or past the last row makes ArrayList.get throw.
		String wantedAnnotationIdentifier = annotationIdentifiers.get(position);
		for (AnnotationListItem item : itemList) {
			// Matches on the page id and id pair, so duplicate pairs resolve to the earliest item
			// in the list.
			if (wantedAnnotationIdentifier.equals(item.getPageId() + " " + item.getId())) {
				return item;
			}
		}
		return null;
	}

	@Override
	public AnnotationSubheaderHolder onCreateSubheaderViewHolder(ViewGroup parent, int 
	viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.annotation_subheader_item, parent, false);
		return new AnnotationSubheaderHolder(view);
	}

	@Override
	public void onBindItemViewHolder(AnnotationViewHolder annotationListItemHolder, int annotationListItemPosition) {
		// Receives an index into itemList rather than a row position, so it can read the list
		// directly.
		AnnotationListItem item = itemList.get(annotationListItemPosition);
		annotationListItemHolder.bind(item);
	}

	@Override
	public void onBindSubheaderViewHolder(final AnnotationSubheaderHolder subHeaderHolder, int nextAnnotationListItemPosition) {

		// The arrow points up for an expanded section and down for a collapsed one. The section
		// index comes from the holder's current row position.
		if (isSectionExpanded(getSectionIndex(subHeaderHolder.getAdapterPosition()))) {
			subHeaderHolder.arrow.setImageDrawable(ContextCompat.getDrawable(subHeaderHolder.itemView.getContext(), R.drawable.ic_arrow_drop_up_black_24dp));
		} else {
			subHeaderHolder.arrow.setImageDrawable(ContextCompat.getDrawable(subHeaderHolder.itemView.getContext(), R.drawable.ic_arrow_drop_down_black_24dp));
		}

		String pageName;
		// Falls back to the page id when there is no page name. Example: a null name and page id
		// p3 give the translated prefix followed by " p3".
		if (itemList.get(nextAnnotationListItemPosition).getPageName() != null) {
			pageName = itemList.get(nextAnnotationListItemPosition).getPageName();
		} else {
			pageName = itemList.get(nextAnnotationListItemPosition).getPageId();
		}

		subHeaderHolder.subHeaderText.setText(xCoreTranslator.translate("annotation_panel_header_title_prefix") + " " + pageName);
		// Reads the adapter position at click time instead of bind time, so the toggled section
		// stays right after rows shift.
		subHeaderHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickListener.onSubheaderClicked(subHeaderHolder.getAdapterPosition());
			}
		});
	}

	void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	/**
	 * Receives subheader taps with the row position of the tapped header.
	 */
	public interface OnItemClickListener {

		void onItemClicked(AnnotationListItem annotationListItem);

		void onSubheaderClicked(int position);
	}

	public interface AnnotationItemListener {

		void onSelect(AnnotationListItem item);

		void onMove(AnnotationListItem item);

		void onDelete(AnnotationListItem item);
	}

	/**
	 * Holds a section header row. Its label and expand/collapse arrow are looked up once, when the
	 * holder is created.
	 */
	static class AnnotationSubheaderHolder extends RecyclerView.ViewHolder {
		TextView subHeaderText;
		ImageView arrow;

		AnnotationSubheaderHolder(View itemView) {
			super(itemView);

			subHeaderText = itemView.findViewById(R.id.subheaderText);
			arrow = itemView.findViewById(R.id.arrow);
		}
	}
}
