/*
 * Holds one overview grid cell, showing a page's name and thumbnail and reporting taps through a
 * ViewHolderSelectListener. The constructor fixes the cell's horizontal alignment once, from the
 * side flag chosen by the adapter. bind then fills in the page, or hides both views when the item
 * is null.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.ViewHolderSelectListener;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;

class PageViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvLabel;
    private ImageView ivThumbnail;
    private Picasso picasso;

    public PageViewHolder(final View view, boolean leftSideAddOn, Picasso picasso, final ViewHolderSelectListener selectListener) {
        super(view);

        this.picasso = picasso;
        tvLabel = view.findViewById(R.id.page_label);
        ivThumbnail = view.findViewById(R.id.page_thumbnail);

        View container = view.findViewById(R.id.page_container);

        // The cast needs the container's parent to be a FrameLayout. The edited params are set
        // back, so the layout applies the changed margin and gravity.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Left-side cells lose their right margin and align to the end edge; right-side cells lose
        // their left margin and align to the start edge.
        if (leftSideAddOn) {
            layoutParams.rightMargin = 0;
            layoutParams.gravity = Gravity.END;
        } else {
            layoutParams.leftMargin = 0;
            layoutParams.gravity = Gravity.START;
        }
        container.setLayoutParams(layoutParams);

        // The thumbnail's gravity follows the same side as its container.
        FrameLayout.LayoutParams thumbnailLayoutParams = (FrameLayout.LayoutParams) ivThumbnail.getLayoutParams();
        if (leftSideAddOn) {
            thumbnailLayoutParams.gravity = Gravity.END;
        } else {
            thumbnailLayoutParams.gravity = Gravity.START;
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelect(PageViewHolder.this);
                }
            }
        });
    }

    public void bind(OverviewItem page) {
        if (page != null) {
            tvLabel.setVisibility(View.VISIBLE);
            ivThumbnail.setVisibility(View.VISIBLE);

            tvLabel.setText(page.pageName);

            // resize(0, 250) with onlyScaleDown caps the height at 250 pixels and keeps the aspect
            // ratio, because width 0 means unconstrained; smaller images are left unscaled.
            picasso.load(FileLoaderFactory.getFileUri(page.thumbUrl))
                    .resize(0, 250)
                    .onlyScaleDown()
                    .into(ivThumbnail);

            // Both branches set the background and the text color, so a recycled cell never keeps
            // the highlight from an earlier page.
            if (page.isSelected) {
                final Drawable highlightBackground = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.page_preview_label_background);
                final int textColor = ContextCompat.getColor(itemView.getContext(), R.color.page_list_item_page_name_highlighted_color);
                tvLabel.setBackground(highlightBackground);
                tvLabel.setTextColor(textColor);
            } else {
                final int textColor = ContextCompat.getColor(itemView.getContext(), R.color.page_list_item_page_name_color);
                tvLabel.setBackgroundResource(0);
                tvLabel.setTextColor(textColor);
            }
        } else {
            // A null item, as in the leading slot of the overview list, leaves an empty cell that
            // still takes up its grid position.
            tvLabel.setVisibility(View.GONE);
            ivThumbnail.setVisibility(View.GONE);
        }
    }
}
