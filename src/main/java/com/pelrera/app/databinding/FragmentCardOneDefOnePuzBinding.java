/*
 * Binds the fragment_card_one_def_one_puz layout: a FrameLayout root holding a CoordinatorLayout,
 * a PuzzleView and a TextView. inflate always finishes in bind, which finds the three views by ID.
 * It builds the binding only when all are present, and otherwise throws a NullPointerException
 * naming the missing one.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;
import com.pelrera.app.views.PuzzleView;

public final class FragmentCardOneDefOnePuzBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout containerTheoryCoordinator;

  /**
   * Looked up under the ID puzzle and typed as the app's PuzzleView, so the view with that ID must
   * be a PuzzleView.
   */
  @NonNull
  public final PuzzleView puzzle;

  @NonNull
  public final TextView textDefinition;

  /**
   * Called only by bind, once all three lookups have succeeded.
   */
  private FragmentCardOneDefOnePuzBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout containerTheoryCoordinator, @NonNull PuzzleView puzzle,
      @NonNull TextView textDefinition) {
    this.rootView = rootView;
    this.containerTheoryCoordinator = containerTheoryCoordinator;
    this.puzzle = puzzle;
    this.textDefinition = textDefinition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardOneDefOnePuzBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardOneDefOnePuzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for the root's layout parameters; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_card_one_def_one_puz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardOneDefOnePuzBinding bind(@NonNull View rootView) {
    // Any view not found breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Checked first, so if it and text_definition are both absent, the message names
      // container_theory_coordinator.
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

      id = R.id.text_definition;
      TextView textDefinition = ViewBindings.findChildViewById(rootView, id);
      if (textDefinition == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentCardOneDefOnePuzBinding((FrameLayout) rootView,
          containerTheoryCoordinator, puzzle, textDefinition);
    }
    // Names the missing view, such as "com.pelrera.app:id/puzzle", in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
