/*
 * Binds the views of the grid_lesson_theory_item layout to typed fields, so callers reach them
 * without doing their own lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up eleven required child views by id, then either builds the binding or throws,
 * naming the first missing id. The layout's root must be a ConstraintLayout, because bind casts it
 * to one. Every field is final and set once by the private constructor, and only bind calls that
 * constructor.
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

public final class GridLessonTheoryItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. It is the exact view passed to bind, cast to
   * ConstraintLayout, and the public fields all refer to views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundBlockType;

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
  public final ConstraintLayout imageBlock;

  @NonNull
  public final ImageView imageBlockType;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView textBlock;

  private GridLessonTheoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundBlockType, @NonNull Guideline guidelineInnerHorizontalRight,
      @NonNull Guideline guidelineInnerVerticalRight,
      @NonNull Guideline guidelineOuterHorizontalLeft,
      @NonNull Guideline guidelineOuterHorizontalRight,
      @NonNull Guideline guidelineOuterVerticalLeft, @NonNull Guideline guidelineOuterVerticalRight,
      @NonNull ConstraintLayout imageBlock, @NonNull ImageView imageBlockType,
      @NonNull ImageView imageStatus, @NonNull TextView textBlock) {
    // Stores references only and checks nothing, so callers must pass views already known to be
    // non-null, as bind does.
    this.rootView = rootView;
    this.backgroundBlockType = backgroundBlockType;
    this.guidelineInnerHorizontalRight = guidelineInnerHorizontalRight;
    this.guidelineInnerVerticalRight = guidelineInnerVerticalRight;
    this.guidelineOuterHorizontalLeft = guidelineOuterHorizontalLeft;
    this.guidelineOuterHorizontalRight = guidelineOuterHorizontalRight;
    this.guidelineOuterVerticalLeft = guidelineOuterVerticalLeft;
    this.guidelineOuterVerticalRight = guidelineOuterVerticalRight;
    this.imageBlock = imageBlock;
    this.imageBlockType = imageBlockType;
    this.imageStatus = imageStatus;
    this.textBlock = textBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLessonTheoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLessonTheoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false so the layout root itself comes back, and it is added below only when asked.
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.grid_lesson_theory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required child is missing, the exception propagates
    // while the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static GridLessonTheoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps to the single error path after this block, and only a full run
    // returns from inside it. Because the block starts by assigning id, id is definitely assigned
    // on every path that leaves by break. The label shares its name with the later String local,
    // which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.background_block_type;
      // Lookups run in this order, so when several views are absent only the first is reported.
      // For example, with image_status and text_block both missing, the message names
      // image_status.
      View backgroundBlockType = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBlockType == null) {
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

      id = R.id.image_block;
      ConstraintLayout imageBlock = ViewBindings.findChildViewById(rootView, id);
      if (imageBlock == null) {
        break missingId;
      }

      id = R.id.image_block_type;
      ImageView imageBlockType = ViewBindings.findChildViewById(rootView, id);
      if (imageBlockType == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.text_block;
      TextView textBlock = ViewBindings.findChildViewById(rootView, id);
      if (textBlock == null) {
        break missingId;
      }

      // The cast is reached only after all eleven lookups succeed. It throws ClassCastException if
      // the layout's root is some other view type.
      return new GridLessonTheoryItemBinding((ConstraintLayout) rootView, backgroundBlockType,
          guidelineInnerHorizontalRight, guidelineInnerVerticalRight, guidelineOuterHorizontalLeft,
          guidelineOuterHorizontalRight, guidelineOuterVerticalLeft, guidelineOuterVerticalRight,
          imageBlock, imageBlockType, imageStatus, textBlock);
    }
    // getResourceName turns the id into its package:type/entry name, so a missing text_block gives
    // a message ending in id/text_block. The failure is thrown as a NullPointerException instead
    // of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
