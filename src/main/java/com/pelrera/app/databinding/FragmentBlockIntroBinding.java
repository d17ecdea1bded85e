/*
 * Binds the fragment_block_intro layout: a next button, a concepts LinearLayout, an intro image
 * and two guidelines under a ConstraintLayout root. bind resolves the five children in order and
 * throws naming the first missing ID, so the binding the inflate overloads return holds all five.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class FragmentBlockIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * Typed LinearLayout, a ViewGroup, so callers can add child views to it; the binding adds none
   * itself.
   */
  @NonNull
  public final LinearLayout conceptsLayout;

  @NonNull
  public final ImageView introImage;

  /**
   * The guidelines are bound even though they draw nothing; a layout that drops either one fails
   * bind.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  private FragmentBlockIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull LinearLayout conceptsLayout, @NonNull ImageView introImage,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.conceptsLayout = conceptsLayout;
    this.introImage = introImage;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_block_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockIntroBinding bind(@NonNull View rootView) {
    int id;
    // A missing intro_image, for instance, stops the block after button_next and concepts_layout
    // were found, with id left at R.id.intro_image.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.concepts_layout;
      LinearLayout conceptsLayout = ViewBindings.findChildViewById(rootView, id);
      if (conceptsLayout == null) {
        break missingId;
      }

      id = R.id.intro_image;
      ImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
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

      // Reached only when all five lookups return views; the ConstraintLayout cast throws
      // ClassCastException if the layout root is some other type.
      return new FragmentBlockIntroBinding((ConstraintLayout) rootView, buttonNext, conceptsLayout,
          introImage, leftGuideline, rightGuideline);
    }
    // The message text is the constant prefix joined with the resolved name, for instance one
    // ending in id/intro_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
