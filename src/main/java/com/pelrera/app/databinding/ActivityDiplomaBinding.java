/*
 * Binds the activity_diploma layout, whose root is a ConstraintLayout, to typed fields. inflate
 * creates the tree and bind looks up eight plain child views and the toolbar by ID, one after
 * another, wrapping only the toolbar in a nested binding. diplomaContainer is not looked up but
 * taken from the root, so it and getRoot return the same object. If any lookup fails, bind stops
 * there and throws with that view's resource name, and no instance is created.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class ActivityDiplomaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundConfetti;

  @NonNull
  public final ImageView backgroundFlash;

  @NonNull
  public final Button buttonNext;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout diplomaContainer;

  @NonNull
  public final ImageView imageDiploma;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivityDiplomaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundConfetti, @NonNull ImageView backgroundFlash,
      @NonNull Button buttonNext, @NonNull ConstraintLayout diplomaContainer,
      @NonNull ImageView imageDiploma, @NonNull TextView labelSubtitle,
      @NonNull TextView labelTitle, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.backgroundConfetti = backgroundConfetti;
    this.backgroundFlash = backgroundFlash;
    this.buttonNext = buttonNext;
    this.diplomaContainer = diplomaContainer;
    this.imageDiploma = imageDiploma;
    this.labelSubtitle = labelSubtitle;
    this.labelTitle = labelTitle;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiplomaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiplomaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, not the parent, so bind receives the
    // ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.activity_diploma, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiplomaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.background_confetti;
      FrameLayout backgroundConfetti = ViewBindings.findChildViewById(rootView, id);
      if (backgroundConfetti == null) {
        break missingId;
      }

      id = R.id.background_flash;
      ImageView backgroundFlash = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFlash == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException; id is left at button_next, though that
      // view was already found.
      ConstraintLayout diplomaContainer = (ConstraintLayout) rootView;

      id = R.id.image_diploma;
      ImageView imageDiploma = ViewBindings.findChildViewById(rootView, id);
      if (imageDiploma == null) {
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

      // The toolbar is looked up as a plain View because ViewToolbarBinding.bind, not this class,
      // resolves its inner views.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // Arguments must follow the constructor's order; several share a type, such as the two
      // Guidelines and the two TextViews, so a swap would still compile but fill the wrong fields.
      return new ActivityDiplomaBinding((ConstraintLayout) rootView, backgroundConfetti,
          backgroundFlash, buttonNext, diplomaContainer, imageDiploma, labelSubtitle, labelTitle,
          leftGuideline, rightGuideline, binding_toolbar);
    }
    // If, say, label_title is absent, the block is left with id set to it and the message ends in
    // a name of the form package:id/label_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
