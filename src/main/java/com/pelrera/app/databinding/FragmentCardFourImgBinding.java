/*
 * Binds the fragment_card_four_img layout: a FrameLayout root with four ClickableLinearLayout
 * answer containers, a CoordinatorLayout, and a horizontal and a vertical Guideline. Both inflate
 * paths feed the inflated root to bind. bind checks seven IDs in sequence and either returns a
 * binding whose fields are all non-null or stops at the first gap with a NullPointerException.
 * Unlike the other four-answer cards, this one has two guidelines instead of three, so the
 * constructor takes seven views.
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
import com.pelrera.app.views.ClickableLinearLayout;

public final class FragmentCardFourImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The answer containers here are ClickableLinearLayout instances, looked up as
   * container_answer_1 to container_answer_4.
   */
  @NonNull
  public final ClickableLinearLayout containerAnswer1;

  @NonNull
  public final ClickableLinearLayout containerAnswer2;

  @NonNull
  public final ClickableLinearLayout containerAnswer3;

  @NonNull
  public final ClickableLinearLayout containerAnswer4;

  @NonNull
  public final CoordinatorLayout containerTheoryCoordinator;

  /**
   * The two guidelines are the only ones this layout must provide; guideline_left,
   * guideline_middle and guideline_right are not looked up.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  /**
   * Only bind calls this, and only after all seven lookups have returned non-null views.
   */
  private FragmentCardFourImgBinding(@NonNull FrameLayout rootView,
      @NonNull ClickableLinearLayout containerAnswer1,
      @NonNull ClickableLinearLayout containerAnswer2,
      @NonNull ClickableLinearLayout containerAnswer3,
      @NonNull ClickableLinearLayout containerAnswer4,
      @NonNull CoordinatorLayout containerTheoryCoordinator,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineVertical) {
    this.rootView = rootView;
    this.containerAnswer1 = containerAnswer1;
    this.containerAnswer2 = containerAnswer2;
    this.containerAnswer3 = containerAnswer3;
    this.containerAnswer4 = containerAnswer4;
    this.containerTheoryCoordinator = containerTheoryCoordinator;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardFourImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardFourImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only; attaching happens in the next step, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_four_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardFourImgBinding bind(@NonNull View rootView) {
    // Any view not found breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Each failed lookup leaves its ID in id before breaking out. For example, a layout lacking
      // guideline_horizontal and guideline_vertical reports guideline_horizontal, which is checked
      // first.
      id = R.id.container_answer_1;
      ClickableLinearLayout containerAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer1 == null) {
        break missingId;
      }

      id = R.id.container_answer_2;
      ClickableLinearLayout containerAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer2 == null) {
        break missingId;
      }

      id = R.id.container_answer_3;
      ClickableLinearLayout containerAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer3 == null) {
        break missingId;
      }

      id = R.id.container_answer_4;
      ClickableLinearLayout containerAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer4 == null) {
        break missingId;
      }

      id = R.id.container_theory_coordinator;
      CoordinatorLayout containerTheoryCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (containerTheoryCoordinator == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentCardFourImgBinding((FrameLayout) rootView, containerAnswer1,
          containerAnswer2, containerAnswer3, containerAnswer4, containerTheoryCoordinator,
          guidelineHorizontal, guidelineVertical);
    }
    // Reports the view by its resource name, for example
    // "com.pelrera.app:id/guideline_vertical".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
