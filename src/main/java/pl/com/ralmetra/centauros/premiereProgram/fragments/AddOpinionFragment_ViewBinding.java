/*
 * Wires an AddOpinionFragment to its inflated layout: the constructor looks up each required view
 * under the source root by id, stores it in the fragment's fields, and attaches debounced click
 * listeners that forward taps on the add-file, add-opinion and camera views to the fragment's
 * handlers. unbind reverses this by nulling those fields and detaching the listeners, and it may
 * be called only once per binding, since a second call throws. The three private View fields exist
 * only so unbind can reach the clickable views again.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar;

public class AddOpinionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AddOpinionFragment target;

  /**
   * Kept because the camera view has no matching fragment field, so this is the only handle unbind
   * has for removing its listener.
   */
  private View viewImage;

  private View viewAddFile;

  private View viewAddOpinions;

  /**
   * Each lookup throws if the id is missing under source or the view is of another class, and the
   * quoted description names the field or method in that error. Lookups run in order, so a failure
   * partway leaves the earlier fields already set.
   */
  public AddOpinionFragment_ViewBinding(final AddOpinionFragment target, View source) {
    this.target = target;

    View view;
    target.rating = Utils.findRequiredViewAsType(source, R.id.rbRate, "field 'rating'", RatingBar.class);
    target.questionnaireContainer = Utils.findRequiredViewAsType(source, R.id.llQuestionnaires, "field 'questionnaireContainer'", LinearLayout.class);
    target.filesList = Utils.findRequiredViewAsType(source, R.id.llPhotos, "field 'filesList'", LinearLayout.class);
    target.uploadedFilesList = Utils.findRequiredViewAsType(source, R.id.llImagesFromCam, "field 'uploadedFilesList'", LinearLayout.class);
    target.premiereAddOpinionContainer = Utils.findRequiredViewAsType(source, R.id.premiere_add_opinion_container, "field 'premiereAddOpinionContainer'", LinearLayout.class);
    // addFile both fills a field and gets a click handler, so the view is fetched untyped first,
    // then cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.addFile, "field 'addFile' and method 'onClickAddFile'");
    target.addFile = Utils.castView(view, R.id.addFile, "field 'addFile'", TextView.class);
    viewAddFile = view;
    // The anonymous listener holds target, so it keeps the fragment reachable from the view until
    // unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddFile();
      }
    });
    target.rateProduct = Utils.findRequiredViewAsType(source, R.id.rateProduct, "field 'rateProduct'", TextView.class);
    target.questionnaireTextView = Utils.findRequiredViewAsType(source, R.id.questionnaires, "field 'questionnaireTextView'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'productName'", TextView.class);
    target.productBrand = Utils.findRequiredViewAsType(source, R.id.tvProductBrand, "field 'productBrand'", TextView.class);
    target.sliderProductCaption = Utils.findRequiredViewAsType(source, R.id.router_product, "field 'sliderProductCaption'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.tvProductUnit, "field 'productUnit'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'title'", EditText.class);
    target.html = Utils.findRequiredViewAsType(source, R.id.etOpinion, "field 'html'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addOpinions, "field 'addOpinions' and method 'onClickAddOpinion'");
    target.addOpinions = Utils.castView(view, R.id.addOpinions, "field 'addOpinions'", Button.class);
    viewAddOpinions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddOpinion();
      }
    });
    target.premiereLoadingOpinionProgress = Utils.findRequiredViewAsType(source, R.id.loading_opinion_progress, "field 'premiereLoadingOpinionProgress'", RalmetraProgressBar.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'productImage'", ImageView.class);
    // llCamera is bound only to onClickImage and is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.llCamera, "method 'onClickImage'");
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImage();
      }
    });
  }

  @Override
  public void unbind() {
    AddOpinionFragment target = this.target;
    // Checking and nulling this.target first makes a repeated unbind fail fast instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating = null;
    target.questionnaireContainer = null;
    target.filesList = null;
    target.uploadedFilesList = null;
    target.premiereAddOpinionContainer = null;
    target.addFile = null;
    target.rateProduct = null;
    target.questionnaireTextView = null;
    target.productName = null;
    target.productBrand = null;
    target.sliderProductCaption = null;
    target.productUnit = null;
    target.title = null;
    target.html = null;
    target.addOpinions = null;
    target.premiereLoadingOpinionProgress = null;
    target.productImage = null;

    // Detaching the listeners drops their captured reference to the fragment, so tapping these
    // views no longer calls its handlers.
    viewAddFile.setOnClickListener(null);
    viewAddFile = null;
    viewAddOpinions.setOnClickListener(null);
    viewAddOpinions = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
  }
}
