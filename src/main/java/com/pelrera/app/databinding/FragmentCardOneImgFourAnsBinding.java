/*
 * Binds the fragment_card_one_img_four_ans layout, rooted in a FrameLayout, to an object holding
 * its nine required child views: four ClickableFrameLayout answer containers, a coordinator
 * container, three Guidelines and a TouchImageView. inflate builds the tree, and bind resolves
 * every child by id. bind returns an instance only when all nine exist and throws otherwise.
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
import com.pelrera.app.views.TouchImageView;

public final class FragmentCardOneImgFourAnsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ClickableFrameLayout, so the layout must use that class for each answer container; if
   * the view found under the id has a different type, the assignment in bind throws
   * ClassCastException.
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

  /**
   * The three Guidelines are required like every other field, so removing any of them from the
   * layout makes bind throw, even though nothing in this class reads them.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TouchImageView imageTip;

  /**
   * Reached only from bind, after every lookup returned a view.
   */
  private FragmentCardOneImgFourAnsBinding(@NonNull FrameLayout rootView,
      @NonNull ClickableFrameLayout containerAnswer1,
      @NonNull ClickableFrameLayout containerAnswer2,
      @NonNull ClickableFrameLayout containerAnswer3,
      @NonNull ClickableFrameLayout containerAnswer4,
      @NonNull CoordinatorLayout containerTheoryCoordinator, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineRight,
      @NonNull TouchImageView imageTip) {
    this.rootView = rootView;
    this.containerAnswer1 = containerAnswer1;
    this.containerAnswer2 = containerAnswer2;
    this.containerAnswer3 = containerAnswer3;
    this.containerAnswer4 = containerAnswer4;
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

  @NonNull
  public static FragmentCardOneImgFourAnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardOneImgFourAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so that it returns the layout root itself rather than parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_card_one_img_four_ans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardOneImgFourAnsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if container_answer_3 is missing, the first two lookups succeed and id is set to
    // R.id.container_answer_3. Its lookup returns null, and the break skips the remaining six. The
    // exception then reads "Missing required view with ID: com.pelrera.app:id/container_answer_3".
    missingId: {
      id = R.id.container_answer_1;
      // findChildViewById searches the children of rootView, not rootView itself, so none of these
      // ids may sit on the root.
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

      id = R.id.image_tip;
      TouchImageView imageTip = ViewBindings.findChildViewById(rootView, id);
      if (imageTip == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new FragmentCardOneImgFourAnsBinding((FrameLayout) rootView, containerAnswer1,
          containerAnswer2, containerAnswer3, containerAnswer4, containerTheoryCoordinator,
          guidelineLeft, guidelineMiddle, guidelineRight, imageTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
