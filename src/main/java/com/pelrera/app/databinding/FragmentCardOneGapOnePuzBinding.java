/*
 * Binds the fragment_card_one_gap_one_puz layout, rooted in a FrameLayout, to one object with a
 * typed field for each required child view. Both inflate methods build the view tree and pass it
 * to bind. bind finds the five children by id in a fixed order. It either returns a fully
 * populated instance or throws on the first child that is absent. Callers put getRoot on screen
 * and fill the views through the fields.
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

import com.google.android.flexbox.FlexboxLayout;
import com.pelrera.app.R;
import com.pelrera.app.views.PuzzleView;

public final class FragmentCardOneGapOnePuzBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout containerTheoryCoordinator;

  @NonNull
  public final PuzzleView puzzle;

  @NonNull
  public final FlexboxLayout sentenceLayout;

  @NonNull
  public final TextView textQuestionEnd;

  @NonNull
  public final TextView textQuestionStart;

  /**
   * Private, so bind is the only caller, and it calls this only after all five lookups succeeded;
   * that is why no field can be null.
   */
  private FragmentCardOneGapOnePuzBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout containerTheoryCoordinator, @NonNull PuzzleView puzzle,
      @NonNull FlexboxLayout sentenceLayout, @NonNull TextView textQuestionEnd,
      @NonNull TextView textQuestionStart) {
    this.rootView = rootView;
    this.containerTheoryCoordinator = containerTheoryCoordinator;
    this.puzzle = puzzle;
    this.sentenceLayout = sentenceLayout;
    this.textQuestionEnd = textQuestionEnd;
    this.textQuestionStart = textQuestionStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardOneGapOnePuzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardOneGapOnePuzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that inflate returns the layout's own root instead of parent,
    // which is the view bind needs; parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_card_one_gap_one_puz, parent, false);
    // Attaching needs a non-null parent; with a null parent and true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardOneGapOnePuzBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order, and the views after it are never looked up.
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

      id = R.id.sentence_layout;
      FlexboxLayout sentenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentenceLayout == null) {
        break missingId;
      }

      id = R.id.text_question_end;
      TextView textQuestionEnd = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionEnd == null) {
        break missingId;
      }

      id = R.id.text_question_start;
      TextView textQuestionStart = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionStart == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a FrameLayout; any other type throws
      // ClassCastException.
      return new FragmentCardOneGapOnePuzBinding((FrameLayout) rootView,
          containerTheoryCoordinator, puzzle, sentenceLayout, textQuestionEnd, textQuestionStart);
    }
    // Names the missing view by its full resource name, e.g. "com.pelrera.app:id/puzzle" when
    // the puzzle view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
