/*
 * Binds the dialog_premium_dialogs layout to typed fields: an image, title and subtitle texts, two
 * guidelines and an unlock button under a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up each child by ID and throws on the first one absent, so any binding it
 * returns has every field non-null. Callers show getRoot and fill or wire the public fields.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class DialogPremiumDialogsBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as the
   * ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blockImage;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Button unlockButton;

  private DialogPremiumDialogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blockImage, @NonNull TextView labelSubtitle,
      @NonNull TextView labelTitle, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Button unlockButton) {
    this.rootView = rootView;
    this.blockImage = blockImage;
    this.labelSubtitle = labelSubtitle;
    this.labelTitle = labelTitle;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below, because
    // with attach on the inflater would return the parent rather than the new root that bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_premium_dialogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumDialogsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves id naming the first missing
    // view; if label_title is absent, block_image and label_subtitle are found and the block exits
    // with id set to R.id.label_title.
    missingId: {
      id = R.id.block_image;
      ImageView blockImage = ViewBindings.findChildViewById(rootView, id);
      if (blockImage == null) {
        break missingId;
      }

      id = R.id.label_subtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.unlock_button;
      Button unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      return new DialogPremiumDialogsBinding((ConstraintLayout) rootView, blockImage, labelSubtitle,
          labelTitle, leftGuideline, rightGuideline, unlockButton);
    }
    // For that example the resource name ends in id/label_title, so the message names the view the
    // layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
