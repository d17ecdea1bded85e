/*
 * Binds the grid_lesson_practice_item layout's two guidelines, its HeadView and its status image
 * to typed final fields. inflate builds the layout and passes its root to bind. bind looks up the
 * four ids in order and either constructs the binding or throws, naming the first one missing.
 * getRoot returns the ConstraintLayout root.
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
import com.pelrera.app.views.HeadView;

public final class GridLessonPracticeItemBinding implements ViewBinding {
  /**
   * Handed back by getRoot; it is the root given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineInnerHorizontalRight;

  @NonNull
  public final Guideline guidelineInnerVerticalRight;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView imageStatus;

  private GridLessonPracticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineInnerHorizontalRight,
      @NonNull Guideline guidelineInnerVerticalRight, @NonNull HeadView headView,
      @NonNull ImageView imageStatus) {
    this.rootView = rootView;
    this.guidelineInnerHorizontalRight = guidelineInnerHorizontalRight;
    this.guidelineInnerVerticalRight = guidelineInnerVerticalRight;
    this.headView = headView;
    this.imageStatus = imageStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLessonPracticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLessonPracticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches because of the false argument; only the addView below can attach
    // the root.
    View root = inflater.inflate(R.layout.grid_lesson_practice_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLessonPracticeItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view.
    int id;
    missingId: {
      id = R.id.guideline_inner_horizontal_right;
      // The guidelines are looked up before head_view, so they are the first to be reported as
      // missing.
      Guideline guidelineInnerHorizontalRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerHorizontalRight == null) {
        break missingId;
      }

      id = R.id.guideline_inner_vertical_right;
      Guideline guidelineInnerVerticalRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerVerticalRight == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a ConstraintLayout or the cast
      // throws.
      return new GridLessonPracticeItemBinding((ConstraintLayout) rootView,
          guidelineInnerHorizontalRight, guidelineInnerVerticalRight, headView, imageStatus);
    }
    // Example: a layout with no head_view gives a message ending in id/head_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
