/*
 * Binds the fragment_card_four_def layout: a FrameLayout root with four ClickableRelativeLayout
 * answer containers, a CoordinatorLayout and left, middle and right Guideline views. Inflating
 * goes through inflate, which always hands the root to bind. bind resolves the views one by one
 * and builds the binding only when all eight are found. Otherwise it throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;
import com.pelrera.app.views.ClickableRelativeLayout;

public final class FragmentCardFourDefBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from container_answer_1. Its three siblings follow the same numbering, and each is a
   * ClickableRelativeLayout rather than the FrameLayout variant used by other card layouts.
   */
  @NonNull
  public final ClickableRelativeLayout containerAnswer1;

  @NonNull
  public final ClickableRelativeLayout containerAnswer2;

  @NonNull
  public final ClickableRelativeLayout containerAnswer3;

  @NonNull
  public final ClickableRelativeLayout containerAnswer4;

  @NonNull
  public final CoordinatorLayout containerTheoryCoordinator;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Reached only from bind, after every lookup has succeeded, so every field is set to a real
   * view.
   */
  private FragmentCardFourDefBinding(@NonNull FrameLayout rootView,
      @NonNull ClickableRelativeLayout containerAnswer1,
      @NonNull ClickableRelativeLayout containerAnswer2,
      @NonNull ClickableRelativeLayout containerAnswer3,
      @NonNull ClickableRelativeLayout containerAnswer4,
      @NonNull CoordinatorLayout containerTheoryCoordinator, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.containerAnswer1 = containerAnswer1;
    this.containerAnswer2 = containerAnswer2;
    this.containerAnswer3 = containerAnswer3;
    this.containerAnswer4 = containerAnswer4;
    this.containerTheoryCoordinator = containerTheoryCoordinator;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardFourDefBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root is left detached, without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardFourDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; the real attach step
    // follows, and a null parent is acceptable only while attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_card_four_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardFourDefBinding bind(@NonNull View rootView) {
    // Any view not found breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent ID wins. For example, with
      // container_answer_4 and guideline_right both missing, container_answer_4 is the one
      // reported.
      id = R.id.container_answer_1;
      ClickableRelativeLayout containerAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer1 == null) {
        break missingId;
      }

      id = R.id.container_answer_2;
      ClickableRelativeLayout containerAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer2 == null) {
        break missingId;
      }

      id = R.id.container_answer_3;
      ClickableRelativeLayout containerAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer3 == null) {
        break missingId;
      }

      id = R.id.container_answer_4;
      ClickableRelativeLayout containerAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer4 == null) {
        break missingId;
      }

      id = R.id.container_theory_coordinator;
      CoordinatorLayout containerTheoryCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (containerTheoryCoordinator == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentCardFourDefBinding((FrameLayout) rootView, containerAnswer1,
          containerAnswer2, containerAnswer3, containerAnswer4, containerTheoryCoordinator,
          guidelineLeft, guidelineMiddle, guidelineRight);
    }
    // Maps the int ID to its full resource name, such as "com.pelrera.app:id/guideline_middle".
    // Resources.getResourceName throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
