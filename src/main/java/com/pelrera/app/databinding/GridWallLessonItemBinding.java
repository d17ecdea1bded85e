/*
 * Binds the grid_wall_lesson_item layout to typed fields. Its ConstraintLayout root holds a nested
 * medal container, six guidelines, two images and two text views. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up the eleven required children by id, then
 * either builds the binding or throws, naming the first missing one. bind casts the root to
 * ConstraintLayout, so the layout's root must be of that type.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class GridWallLessonItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; every public field refers to a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerMedal;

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
  public final ImageView imageChecked;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final TextView textLesson;

  @NonNull
  public final TextView textScore;

  private GridWallLessonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerMedal,
      @NonNull Guideline guidelineInnerHorizontalRight,
      @NonNull Guideline guidelineInnerVerticalRight,
      @NonNull Guideline guidelineOuterHorizontalLeft,
      @NonNull Guideline guidelineOuterHorizontalRight,
      @NonNull Guideline guidelineOuterVerticalLeft, @NonNull Guideline guidelineOuterVerticalRight,
      @NonNull ImageView imageChecked, @NonNull ImageView imageInfo, @NonNull TextView textLesson,
      @NonNull TextView textScore) {
    this.rootView = rootView;
    this.containerMedal = containerMedal;
    this.guidelineInnerHorizontalRight = guidelineInnerHorizontalRight;
    this.guidelineInnerVerticalRight = guidelineInnerVerticalRight;
    this.guidelineOuterHorizontalLeft = guidelineOuterHorizontalLeft;
    this.guidelineOuterHorizontalRight = guidelineOuterHorizontalRight;
    this.guidelineOuterVerticalLeft = guidelineOuterVerticalLeft;
    this.guidelineOuterVerticalRight = guidelineOuterVerticalRight;
    this.imageChecked = imageChecked;
    this.imageInfo = imageInfo;
    this.textLesson = textLesson;
    this.textScore = textScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridWallLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back unattached and without layout params built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridWallLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand keeps the returned view as the
    // layout root rather than the parent. Passing attachToParent true requires a non-null parent,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.grid_wall_lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a failed lookup can leave the root already added to
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static GridWallLessonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the one error path after this block, while a complete run
    // returns from inside it. The first statement assigns id, so id is definitely assigned
    // wherever the block is left. The label and the later String local share the name missingId,
    // which Java permits because labels have their own namespace.
    missingId: {
      id = R.id.container_medal;
      // The search order decides what gets reported. If container_medal and text_score are both
      // absent, only container_medal appears in the message.
      ConstraintLayout containerMedal = ViewBindings.findChildViewById(rootView, id);
      if (containerMedal == null) {
        break missingId;
      }

      id = R.id.guideline_inner_horizontal_right;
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

      id = R.id.image_checked;
      ImageView imageChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageChecked == null) {
        break missingId;
      }

      id = R.id.image_info;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.text_lesson;
      TextView textLesson = ViewBindings.findChildViewById(rootView, id);
      if (textLesson == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new GridWallLessonItemBinding((ConstraintLayout) rootView, containerMedal,
          guidelineInnerHorizontalRight, guidelineInnerVerticalRight, guidelineOuterHorizontalLeft,
          guidelineOuterHorizontalRight, guidelineOuterVerticalLeft, guidelineOuterVerticalRight,
          imageChecked, imageInfo, textLesson, textScore);
    }
    // The id becomes its package:type/entry resource name, so an absent text_score gives a message
    // ending in id/text_score. It is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
