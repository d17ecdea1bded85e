/*
 * Binds the grid_lesson_checkpoint_item layout, giving typed fields for nine required children:
 * six guidelines, an ImageView, a SuperImageView and a MedalView. inflate turns the layout into
 * views and calls bind on the root. bind checks each id under the root in turn and calls the
 * private constructor once all are found. The fields are final, so a binding stays tied to one
 * inflated view tree. getRoot returns that tree's ConstraintLayout root.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;
import com.pelrera.app.views.MedalView;
import com.pelrera.app.views.SuperImageView;

public final class GridLessonCheckpointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineInnerHorizontalRight;

  @NonNull
  public final Guideline guidelineInnerVerticalRight;

  @NonNull
  public final Guideline guidelineOuterHorizontalLeft;

  @NonNull
  public final Guideline guidelineOuterHorizontalRight;

  @NonNull
  public final Guideline guidelineOuterVerticalLeft;

  @NonNull
  public final Guideline guidelineOuterVerticalRight;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final SuperImageView imageStatus;

  /**
   * Declared as MedalView, so the view under the text_score id must be that type for bind to
   * succeed.
   */
  @NonNull
  public final MedalView textScore;

  private GridLessonCheckpointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineInnerHorizontalRight,
      @NonNull Guideline guidelineInnerVerticalRight,
      @NonNull Guideline guidelineOuterHorizontalLeft,
      @NonNull Guideline guidelineOuterHorizontalRight,
      @NonNull Guideline guidelineOuterVerticalLeft,
      @NonNull Guideline guidelineOuterVerticalRight, @NonNull ImageView imageInfo,
      @NonNull SuperImageView imageStatus, @NonNull MedalView textScore) {
    this.rootView = rootView;
    this.guidelineInnerHorizontalRight = guidelineInnerHorizontalRight;
    this.guidelineInnerVerticalRight = guidelineInnerVerticalRight;
    this.guidelineOuterHorizontalLeft = guidelineOuterHorizontalLeft;
    this.guidelineOuterHorizontalRight = guidelineOuterHorizontalRight;
    this.guidelineOuterVerticalLeft = guidelineOuterVerticalLeft;
    this.guidelineOuterVerticalRight = guidelineOuterVerticalRight;
    this.imageInfo = imageInfo;
    this.imageStatus = imageStatus;
    this.textScore = textScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLessonCheckpointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLessonCheckpointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call by always passing false. The parent, if given, is
    // still used for the root's layout params.
    View root = inflater.inflate(R.layout.grid_lesson_checkpoint_item, parent, false);
    if (attachToParent) {
      // This is the only place parent is dereferenced, so attachToParent true with a null parent
      // throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLessonCheckpointItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view.
    int id;
    missingId: {
      id = R.id.guideline_inner_horizontal_right;
      // Six guideline lookups come first, so a layout missing a guideline reports it ahead of any
      // missing image or medal view.
      Guideline guidelineInnerHorizontalRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerHorizontalRight == null) {
        break missingId;
      }

      id = R.id.guideline_inner_vertical_right;
      Guideline guidelineInnerVerticalRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerVerticalRight == null) {
        break missingId;
      }

      id = R.id.guideline_outer_horizontal_left;
      Guideline guidelineOuterHorizontalLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOuterHorizontalLeft == null) {
        break missingId;
      }

      id = R.id.guideline_outer_horizontal_right;
      Guideline guidelineOuterHorizontalRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOuterHorizontalRight == null) {
        break missingId;
      }

      id = R.id.guideline_outer_vertical_left;
      Guideline guidelineOuterVerticalLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOuterVerticalLeft == null) {
        break missingId;
      }

      id = R.id.guideline_outer_vertical_right;
      Guideline guidelineOuterVerticalRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOuterVerticalRight == null) {
        break missingId;
      }

      id = R.id.image_info;
      // image_info is bound as a plain ImageView, while image_status is bound as SuperImageView
      // below.
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.image_status;
      SuperImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.text_score;
      // The last lookup; text_score is reported only when all eight earlier ids resolved.
      MedalView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      // Built only after all nine views were found. Example: a root of a type other than
      // ConstraintLayout still fails here with ClassCastException.
      return new GridLessonCheckpointItemBinding((ConstraintLayout) rootView,
          guidelineInnerHorizontalRight, guidelineInnerVerticalRight, guidelineOuterHorizontalLeft,
          guidelineOuterHorizontalRight, guidelineOuterVerticalLeft, guidelineOuterVerticalRight,
          imageInfo, imageStatus, textScore);
    }
    // The stored id becomes a readable name. Example: a layout without
    // guideline_outer_vertical_left yields a message ending in id/guideline_outer_vertical_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
