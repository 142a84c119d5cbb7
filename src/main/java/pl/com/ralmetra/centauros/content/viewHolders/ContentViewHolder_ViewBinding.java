/*
 * Connects a ContentViewHolder to its layout. It finds the required views in source, assigns them
 * to the holder's fields, and routes clicks on contentPicture and item_card to the holder's
 * handlers through debouncing listeners. unbind undoes all of this and may run only once.
 */
package pl.com.ralmetra.centauros.content.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class ContentViewHolder_ViewBinding implements Unbinder {
  private ContentViewHolder target;

  private View contentPictureView;

  private View contentCardView;

  public ContentViewHolder_ViewBinding(final ContentViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contentPicture, "field 'contentPicture' and method 'onClickContentImage'");
    target.contentPicture = Utils.castView(view, R.id.contentPicture, "field 'contentPicture'", ImageView.class);
    // The picture and card views are kept here so unbind can remove their listeners after the
    // holder's fields are cleared.
    contentPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContentImage();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", ImageView.class);
    // item_card only gets a click listener; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.item_card, "method 'onClickContentCard'");
    contentCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContentCard();
      }
    });
  }

  @Override
  public void unbind() {
    ContentViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentPicture = null;
    target.title = null;
    target.playButton = null;

    contentPictureView.setOnClickListener(null);
    contentPictureView = null;
    contentCardView.setOnClickListener(null);
    contentCardView = null;
  }
}
