/*
 * Inflates the fragment_scanner_ralmetra_go_denied layout and gathers five of its child views into
 * one object that callers then use directly. Both inflate overloads end in bind. bind looks each
 * child up beneath the root and stops at the first missing one with a NullPointerException naming
 * that id. When all are present it passes them to the private constructor. The instance keeps
 * nothing but these references, so one binding belongs to one inflated view tree.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the views of fragment_scanner_ralmetra_go_denied. Every field is final and non-null once
 * bind returns, so callers need no null checks.
 */
public final class FragmentScannerRalmetraGoDeniedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGoSettings;

  @NonNull
  public final ImageView imageScan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed its
   * null check there.
   */
  private FragmentScannerRalmetraGoDeniedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGoSettings, @NonNull ImageView imageScan,
      @NonNull Toolbar toolbar, @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.buttonGoSettings = buttonGoSettings;
    this.imageScan = imageScan;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerRalmetraGoDeniedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerRalmetraGoDeniedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout's own root rather than the
    // parent, while a given parent still supplies LayoutParams. Passing attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_scanner_ralmetra_go_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerRalmetraGoDeniedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      id = R.id.button_go_settings;
      MaterialButton buttonGoSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoSettings == null) {
        break missingId;
      }

      id = R.id.image_scan;
      ImageView imageScan = ViewBindings.findChildViewById(rootView, id);
      if (imageScan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentScannerRalmetraGoDeniedBinding((ConstraintLayout) rootView,
          buttonGoSettings, imageScan, toolbar, txtDescription, txtTitle);
    }
    // Example: if button_go_settings exists but image_scan does not, id still holds
    // R.id.image_scan, so the message ends in a name of the form package:id/image_scan and later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
