/*
 * Binds the fragment_card_one_img_two_ans layout, rooted in a FrameLayout, to an object holding
 * its seven required children: two answer containers, a coordinator container, three Guidelines
 * and a TouchImageView. inflate builds the view tree, and bind resolves the children by id from
 * container_answer_1 to image_tip, stopping at the first absent one. A returned instance has every
 * field set; a failed bind throws instead of returning a partial binding.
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
import com.pelrera.app.views.TouchImageView;

public final class FragmentCardOneImgTwoAnsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a plain FrameLayout, so any FrameLayout subclass used in the layout under this id
   * is accepted.
   */
  @NonNull
  public final FrameLayout containerAnswer1;

  @NonNull
  public final FrameLayout containerAnswer2;

  @NonNull
  public final CoordinatorLayout containerTheoryCoordinator;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TouchImageView imageTip;

  /**
   * Private; bind calls it once all seven lookups have returned views.
   */
  private FragmentCardOneImgTwoAnsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerAnswer1, @NonNull FrameLayout containerAnswer2,
      @NonNull CoordinatorLayout containerTheoryCoordinator, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineRight,
      @NonNull TouchImageView imageTip) {
    this.rootView = rootView;
    this.containerAnswer1 = containerAnswer1;
    this.containerAnswer2 = containerAnswer2;
    this.containerTheoryCoordinator = containerTheoryCoordinator;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
    this.imageTip = imageTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching; the root then has no LayoutParams from
   * a container.
   */
  @NonNull
  public static FragmentCardOneImgTwoAnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardOneImgTwoAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always gets attachToParent false, so the returned view is the layout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.fragment_card_one_img_two_ans, parent, false);
    // Needs a non-null parent when true; addView with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardOneImgTwoAnsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a break, so the code after this block
    // reports exactly the id that failed. For example, a missing container_answer_2 stops at the
    // second lookup with id equal to R.id.container_answer_2.
    missingId: {
      id = R.id.container_answer_1;
      FrameLayout containerAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer1 == null) {
        break missingId;
      }

      id = R.id.container_answer_2;
      FrameLayout containerAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer2 == null) {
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

      id = R.id.image_tip;
      TouchImageView imageTip = ViewBindings.findChildViewById(rootView, id);
      if (imageTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a FrameLayout.
      return new FragmentCardOneImgTwoAnsBinding((FrameLayout) rootView, containerAnswer1,
          containerAnswer2, containerTheoryCoordinator, guidelineLeft, guidelineMiddle,
          guidelineRight, imageTip);
    }
    // Reports, for example, "com.pelrera.app:id/guideline_middle" when only that guideline is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
