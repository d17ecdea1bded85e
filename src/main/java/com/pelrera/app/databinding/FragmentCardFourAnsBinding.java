/*
 * Binds the views of the fragment_card_four_ans layout: a FrameLayout root holding four
 * ClickableFrameLayout answer containers, a CoordinatorLayout and three Guideline views. Both
 * inflate overloads end in bind, and a root that is already inflated can be passed straight to
 * bind. bind looks up each view by ID in a fixed order. It either returns a binding with every
 * field non-null or throws at the first missing view, so a partly filled binding is never built.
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
import com.pelrera.app.views.ClickableFrameLayout;

public final class FragmentCardFourAnsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Answer containers 1 to 4 match the IDs container_answer_1 to container_answer_4 that bind
   * looks up, one field per ID.
   */
  @NonNull
  public final ClickableFrameLayout containerAnswer1;

  @NonNull
  public final ClickableFrameLayout containerAnswer2;

  @NonNull
  public final ClickableFrameLayout containerAnswer3;

  @NonNull
  public final ClickableFrameLayout containerAnswer4;

  @NonNull
  public final CoordinatorLayout containerTheoryCoordinator;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCardFourAnsBinding(@NonNull FrameLayout rootView,
      @NonNull ClickableFrameLayout containerAnswer1,
      @NonNull ClickableFrameLayout containerAnswer2,
      @NonNull ClickableFrameLayout containerAnswer3,
      @NonNull ClickableFrameLayout containerAnswer4,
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
  public static FragmentCardFourAnsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardFourAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root from the parent without attaching it. Attaching is done below, so inflate returns the
    // layout's own root rather than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.fragment_card_four_ans, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardFourAnsBinding bind(@NonNull View rootView) {
    // Any view not found breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Views are checked in this order, and id always holds the ID tried last. So if both
      // container_answer_2 and guideline_left are absent, the message names only
      // container_answer_2.
      id = R.id.container_answer_1;
      ClickableFrameLayout containerAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer1 == null) {
        break missingId;
      }

      id = R.id.container_answer_2;
      ClickableFrameLayout containerAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer2 == null) {
        break missingId;
      }

      id = R.id.container_answer_3;
      ClickableFrameLayout containerAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer3 == null) {
        break missingId;
      }

      id = R.id.container_answer_4;
      ClickableFrameLayout containerAnswer4 = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the layout's root view is not a FrameLayout.
      return new FragmentCardFourAnsBinding((FrameLayout) rootView, containerAnswer1,
          containerAnswer2, containerAnswer3, containerAnswer4, containerTheoryCoordinator,
          guidelineLeft, guidelineMiddle, guidelineRight);
    }
    // Gives a readable message such as "com.pelrera.app:id/guideline_left" instead of a bare
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
