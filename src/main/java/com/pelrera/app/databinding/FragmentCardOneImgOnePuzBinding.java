/*
 * Binds the fragment_card_one_img_one_puz layout, rooted in a FrameLayout, to an object with typed
 * fields for its coordinator container, TouchImageView and PuzzleView. inflate builds the tree,
 * and bind checks the three ids in turn. bind returns an instance only when all three are present;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;
import com.pelrera.app.views.PuzzleView;
import com.pelrera.app.views.TouchImageView;

public final class FragmentCardOneImgOnePuzBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout containerTheoryCoordinator;

  @NonNull
  public final TouchImageView imageTip;

  @NonNull
  public final PuzzleView puzzle;

  /**
   * Only bind constructs instances, and only once all three views were found, so each field is
   * non-null.
   */
  private FragmentCardOneImgOnePuzBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout containerTheoryCoordinator, @NonNull TouchImageView imageTip,
      @NonNull PuzzleView puzzle) {
    this.rootView = rootView;
    this.containerTheoryCoordinator = containerTheoryCoordinator;
    this.imageTip = imageTip;
    this.puzzle = puzzle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardOneImgOnePuzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardOneImgOnePuzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the inflated root; attaching happens afterwards
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_card_one_img_one_puz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardOneImgOnePuzBinding bind(@NonNull View rootView) {
    int id;
    // Example: with image_tip absent, the coordinator lookup succeeds, id becomes R.id.image_tip,
    // that lookup returns null, and the puzzle lookup is skipped.
    missingId: {
      id = R.id.container_theory_coordinator;
      CoordinatorLayout containerTheoryCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (containerTheoryCoordinator == null) {
        break missingId;
      }

      id = R.id.image_tip;
      TouchImageView imageTip = ViewBindings.findChildViewById(rootView, id);
      if (imageTip == null) {
        break missingId;
      }

      id = R.id.puzzle;
      PuzzleView puzzle = ViewBindings.findChildViewById(rootView, id);
      if (puzzle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentCardOneImgOnePuzBinding((FrameLayout) rootView, containerTheoryCoordinator,
          imageTip, puzzle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
