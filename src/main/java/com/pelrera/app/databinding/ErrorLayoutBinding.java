/*
 * Binds the error_layout, whose root is a ScrollView holding error title and subtitle labels, the
 * images imageBackground and imageLingu, two guidelines, a retry button, cancel and
 * customer-service texts and a customer-service container. bind looks up ten children by ID and
 * fails on the first absent one; the eleventh public field, containerError, is the root itself
 * rather than a looked-up child. Both inflate overloads end in bind, so every returned binding has
 * all its references, root included, set.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * buttonCancel and buttonCustomerService are typed TextView despite their names; only
   * buttonRetry is a Button.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonCustomerService;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final LinearLayout containerCustomerService;

  /**
   * Refers to the same object as rootView, so getRoot and containerError are interchangeable
   * handles on the scroll container.
   */
  @NonNull
  public final ScrollView containerError;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageLingu;

  @NonNull
  public final TextView labelErrorSubtitle;

  @NonNull
  public final TextView labelErrorTitle;

  private ErrorLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView buttonCancel,
      @NonNull TextView buttonCustomerService, @NonNull Button buttonRetry,
      @NonNull LinearLayout containerCustomerService, @NonNull ScrollView containerError,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView imageBackground, @NonNull ImageView imageLingu,
      @NonNull TextView labelErrorSubtitle, @NonNull TextView labelErrorTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCustomerService = buttonCustomerService;
    this.buttonRetry = buttonRetry;
    this.containerCustomerService = containerCustomerService;
    this.containerError = containerError;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageBackground = imageBackground;
    this.imageLingu = imageLingu;
    this.labelErrorSubtitle = labelErrorSubtitle;
    this.labelErrorTitle = labelErrorTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      // addView runs after inflation so the new root is attached with the params inflate built
      // from parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ten IDs are looked up in the order of the fields; a missing button_cancel is reported before
    // any other gap.
    missingId: {
      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_customer_service;
      TextView buttonCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (buttonCustomerService == null) {
        break missingId;
      }

      id = R.id.button_retry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.container_customer_service;
      LinearLayout containerCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (containerCustomerService == null) {
        break missingId;
      }

      // The root view itself is the error container.
      ScrollView containerError = (ScrollView) rootView;

      // ViewBindings.findChildViewById searches only below the root, so the root cannot be fetched
      // that way; it took no lookup and left id unchanged, which is harmless because id is
      // reassigned here before the next search.
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.image_lingu;
      ImageView imageLingu = ViewBindings.findChildViewById(rootView, id);
      if (imageLingu == null) {
        break missingId;
      }

      id = R.id.label_error_subtitle;
      TextView labelErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.label_error_title;
      TextView labelErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelErrorTitle == null) {
        break missingId;
      }

      // rootView is cast again here, to the same ScrollView already held as containerError, so
      // both constructor arguments are one object.
      return new ErrorLayoutBinding((ScrollView) rootView, buttonCancel, buttonCustomerService,
          buttonRetry, containerCustomerService, containerError, guidelineLeft, guidelineRight,
          imageBackground, imageLingu, labelErrorSubtitle, labelErrorTitle);
    }
    // For a missing label_error_title, every earlier lookup has succeeded and the name ends in
    // id/label_error_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
