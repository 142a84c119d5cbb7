/*
 * Shows one Content item in a RecyclerView row. bind fills in the header image, the title and
 * whether the play button shows, and keeps the item so the click handlers can pass it to the
 * ContentNavigator given through setNavigator. Tapping the card opens the content. Tapping the
 * picture opens the video instead when the header type is YOUTUBE.
 */
package pl.com.ralmetra.centauros.content.viewHolders;

import android.content.Context;
import android.graphics.Point;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.content.navigation.ContentNavigator;
import pl.com.ralmetra.centauros.content.enums.HeaderTypeId;
import pl.com.ralmetra.centauros.content.model.Content;

public class ContentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.contentPicture)
    ImageView contentPicture;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.playButton)
    ImageView playButton;

    private Content content;
    private final Context context;
    private ContentNavigator navigator;


    public ContentViewHolder(View v, Context context) {
        super(v);
        this.context = context;
        ButterKnife.bind(this, v);
    }

    public void bind(Content item){
        if (item == null)
            return;


        // With no header image URL, the picture is cleared and the play button hidden, so a
        // recycled row does not keep the previous item's image.
        if (item.getHeaderImageUrl() != null) {

            if (item.getHeaderUrlTypeId() == HeaderTypeId.YOUTUBE)
            {
                playButton.setVisibility(View.VISIBLE);
            }
            else
            {
                playButton.setVisibility(View.GONE);
            }

            try {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);

                // The image takes the full display width and 0.574 of it as height, then is
                // center-cropped; a 1080-pixel-wide display gives 1080 by 619, because the int
                // cast truncates 619.92.
                Picasso.with(context).load(item.getHeaderImageUrl())
                        .resize((int)(size.x*1), (int) (size.x * 0.574))
                        .centerCrop()
                        .into(contentPicture);

            } catch (Exception ex) {
                // image loading errors are ignored
            }
        }
        else
        {
            contentPicture.setImageBitmap(null);
            playButton.setVisibility(View.GONE);
        }

        if (item.getHeader() != null) {
            // The header is parsed as HTML, so tags in it are rendered rather than shown as text.
            title.setText(Html.fromHtml(item.getHeader()));
        } else {
            title.setText(null);
        }

        // Stored last; both click handlers read it, so a row must be bound and setNavigator called
        // before any click reaches navigator.
        this.content = item;
    }

    public void setNavigator(ContentNavigator l) {
        this.navigator = l;
    }

    @OnClick(R.id.item_card)
    void onClickContentCard()
    {
        navigator.startContentActivity(content);
    }

    @OnClick(R.id.contentPicture)
    void onClickContentImage()
    {
        if(content.getHeaderUrlTypeId() == HeaderTypeId.YOUTUBE)
            navigator.startYouTubeActivity(content.getHeaderVideoUrl());
        else
            navigator.startContentActivity(content);
    }
}
