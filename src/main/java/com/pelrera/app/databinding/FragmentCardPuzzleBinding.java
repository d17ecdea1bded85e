/*
 * Binds the fragment_card_puzzle layout, rooted in a FrameLayout, to an object with its
 * coordinator container and PuzzleView. inflate builds the tree, and bind looks up both views by
 * id. bind returns an instance only when both exist; otherwise it throws a NullPointerException
 * naming the missing one.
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

public final class FragmentCardPuzzleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout containerTheoryCoordinator;

  @NonNull
  public final PuzzleView puzzle;

  private FragmentCardPuzzleBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout containerTheoryCoordinator, @NonNull PuzzleView puzzle) {
    this.rootView = rootView;
    this.containerTheoryCoordinator = containerTheoryCoordinator;
    this.puzzle = puzzle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, which bind then casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_card_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPuzzleBinding bind(@NonNull View rootView) {
    int id;
    // If container_theory_coordinator is absent, the break happens before puzzle is searched, so
    // only the coordinator is reported even when both views are missing.
    missingId: {
      id = R.id.container_theory_coordinator;
      CoordinatorLayout containerTheoryCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (containerTheoryCoordinator == null) {
        break missingId;
      }

      id = R.id.puzzle;
      PuzzleView puzzle = ViewBindings.findChildViewById(rootView, id);
      if (puzzle == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentCardPuzzleBinding((FrameLayout) rootView, containerTheoryCoordinator,
          puzzle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
