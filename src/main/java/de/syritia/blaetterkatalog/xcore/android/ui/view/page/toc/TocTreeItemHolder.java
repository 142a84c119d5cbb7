/*
 * Builds and styles one row view for a node of the table-of-contents tree. createNodeView inflates
 * the row layout and stores the row container, the expand icon and the label in fields. It hides
 * the icon for leaf nodes; for other nodes it makes a tap on the icon toggle the node in the tree
 * view. It then calls bind, which reads colors, indentation and the highlight flag from the
 * TocListItem. Because bind and toggle work through those stored fields, they can restyle the same
 * row again after creation.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.unnamed.b.atv.model.TreeNode;

import de.syritia.blaetterkatalog.xcore.android.R;

/**
 * A custom TreeNode view holder for the table of contents.
 */
public class TocTreeItemHolder extends TreeNode.BaseNodeViewHolder<TocTreeItemHolder.TocTreeItem> {

    /**
     * Indent in dp added once per tree level; calculatePadding converts it to pixels with the
     * screen density.
     */
    private static final int PADDING_LEFT_DP = 15;

    /**
     * View references are filled in by createNodeView and stay null until then, which is why bind
     * tests each one before use.
     */
    private RelativeLayout tocElement;
    private ImageView imageView;
    private TextView textView;

    public TocTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, TocTreeItem value) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root and attachToRoot false, so the view comes back detached for
        // the caller to place.
        final View view = inflater.inflate(R.layout.toc_layout_node, null, false);

        tocElement = view.findViewById(R.id.toc_element);
        textView = view.findViewById(R.id.toc_node_text);
        // Plain label for now; bind below sets it again and makes it bold when the item is
        // highlighted.
        textView.setText(value.listItem.label);

        imageView = view.findViewById(R.id.toc_node_icon);
        // These padding values are raw pixels, not dp, unlike the density-scaled margins in
        // calculatePadding.
        imageView.setPadding(20, 10, 10, 10);

        // Leaf icons become INVISIBLE rather than GONE, so they keep their space and labels stay
        // aligned. toggle also treats INVISIBLE as the sign of a leaf and leaves those icons
        // unrotated.
        if (node.isLeaf()) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only a tap on the icon toggles expansion; the row itself gets no click
                    // listener here.
                    tView.toggleNode(node);
                }
            });
        }
        // Must run after the three view fields are assigned, since bind styles the row through
        // them.
        bind(value.listItem, value.highlighted);
        return view;
    }

    /**
     * Restyles the row from item, with a color value of 0 meaning "not set". An unset expand icon
     * color falls back to colorPrimary and an unset text color to primaryTextColor. For example, a
     * highlighted item with activeColor 0 still gets backgroundColor as its background, but its
     * label is bold.
     */
    public void bind(final TocListItem item, final boolean highlighted){

        // background
        if(tocElement != null){
            // The active color wins only when the row is highlighted and the color is nonzero.
            // Otherwise backgroundColor applies, and a value of 0 there gives a fully transparent
            // background.
            if(highlighted && item.getActiveColor() != 0) {
                tocElement.setBackgroundColor(item.getActiveColor());
            } else {
                tocElement.setBackgroundColor(item.getBackgroundColor());
            }
            calculatePadding(item);
        }

        // expand icon
        if(imageView != null){
            if(item.getExpandIconColor() != 0) {
                // Wrapping and then calling mutate gives this icon its own drawable state, so the
                // tint does not spread to other views that share the same drawable resource.
                Drawable wrappedDrawable = DrawableCompat.wrap(imageView.getDrawable()).mutate();
                DrawableCompat.setTint(wrappedDrawable, item.getExpandIconColor());
                imageView.setImageDrawable(wrappedDrawable);
            } else {
                Drawable wrappedDrawable = DrawableCompat.wrap(imageView.getDrawable()).mutate();
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(imageView.getContext(), R.color.colorPrimary));
                imageView.setImageDrawable(wrappedDrawable);
            }
        }

        // label
        if(textView != null){
            if(highlighted) {
                // The label is placed inside bold tags and parsed as HTML, so any markup already
                // in the label is interpreted as well.
                textView.setText(Html.fromHtml("<b>" + item.label + "</b>"));
                // Tells the parent that this label wants focus, so an enclosing scrolling
                // container can bring the highlighted entry into view.
                textView.getParent().requestChildFocus(textView, textView);
            } else{
                textView.setText(item.label);
            }

            // text color
            if(item.getTextColor() != 0){
                textView.setTextColor(item.getTextColor());
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.primaryTextColor));
            }
        }
    }

    /**
     * Sets the icon's left margin to 5 dp plus 15 dp per level and its top margin to 5 dp,
     * rounding each term to pixels with +0.5. At density 2.0 and level 2 this gives 10 + 30 × 2 =
     * 70 px left and 10 px top. At density 1.5 and level 1 it gives 8 + 23 = 31 px left.
     */
    private void calculatePadding(TocListItem item){
        final float scale = context.getResources().getDisplayMetrics().density;
        final int paddingDp = 5;
        final int pixels = (int) (paddingDp * scale + 0.5f);
        // The existing params are copied so the other layout settings carry over, and only the
        // margins are replaced.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageView.getLayoutParams());
        int padding = pixels + (int) (PADDING_LEFT_DP * scale + 0.5f) * item.getLevel();
        layoutParams.setMargins(padding, pixels, 0, 0);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Shows expanded state by rotating the icon 90 degrees when active and back to 0 otherwise. It
     * relies on imageView having been set by createNodeView.
     */
    public void toggle(boolean active) {

        if (imageView.getVisibility() != View.INVISIBLE) {
            if (active) {
                imageView.setRotation(90);
            } else {
                imageView.setRotation(0);
            }
        }
    }

    /**
     * Value attached to each tree node: the list item to display and whether it is the highlighted
     * entry. Both are read when the node view is created.
     */
    public static class TocTreeItem {
        public TocListItem listItem;
        public boolean highlighted;

        public TocTreeItem(TocListItem listItem, boolean highlighted) {
            this.listItem = listItem;
            this.highlighted = highlighted;
        }
    }
}
