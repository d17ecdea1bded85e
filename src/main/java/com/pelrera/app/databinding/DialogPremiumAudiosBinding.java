/*
 * Binds the premium-audios dialog's ConstraintLayout root to six typed children: an image, title
 * and subtitle labels, two guidelines and an unlock Button. inflate builds
 * R.layout.dialog_premium_audios and defers to bind. bind resolves the ids in order, constructs
 * the object only when all are present, and otherwise throws a NullPointerException with the first
 * absent id's resource name.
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

public final class DialogPremiumAudiosBinding implements ViewBinding {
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

  /**
   * unlockButton is typed as a Button, unlike the TextView buttons on the sign-in and sign-up
   * screens. A view with this id that is not a Button fails with a ClassCastException in bind.
   */
  @NonNull
  public final Button unlockButton;

  private DialogPremiumAudiosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blockImage, @NonNull TextView labelSubtitle, @NonNull TextView labelTitle,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull Button unlockButton) {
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
  public static DialogPremiumAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree without container layout params, because the parent is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root, not the parent. bind depends on that view
    // being the dialog's ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_premium_audios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumAudiosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if unlock_button is the only absent view, five lookups succeed before the
    // break, and the message names unlock_button.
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

      // This runs only after all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogPremiumAudiosBinding((ConstraintLayout) rootView, blockImage, labelSubtitle,
          labelTitle, leftGuideline, rightGuideline, unlockButton);
    }
    // id still holds the failing id here, and getResourceName turns it into text such as
    // "com.pelrera.app:id/unlock_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
