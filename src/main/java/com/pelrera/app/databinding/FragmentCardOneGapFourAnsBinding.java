/*
 * Binds the fragment_card_one_gap_four_ans layout: a FrameLayout root holding four
 * ClickableFrameLayout answer containers, a CoordinatorLayout, three Guideline views, a
 * FlexboxLayout and two TextViews. The inflate overloads both pass the inflated root to bind. bind
 * checks eleven IDs in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException for the first absent ID, so callers can rely on every
 * public field being a real view.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelrera.app.R;
import com.pelrera.app.views.ClickableFrameLayout;

public final class FragmentCardOneGapFourAnsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Answer containers 1 to 4 come from container_answer_1 to container_answer_4, the same IDs and
   * ClickableFrameLayout type as in the plain four-answer card.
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
   * Looked up as layout_sentence; it must be a FlexboxLayout from the Google flexbox library, or
   * the typed lookup result will not fit this field.
   */
  @NonNull
  public final FlexboxLayout layoutSentence;

  /**
   * Bound from text_question_end. Its lookup runs before text_question_start, although the start
   * field is declared after it.
   */
  @NonNull
  public final TextView textQuestionEnd;

  @NonNull
  public final TextView textQuestionStart;

  /**
   * Private, so only bind creates instances, and only after all eleven lookups return non-null
   * views.
   */
  private FragmentCardOneGapFourAnsBinding(@NonNull FrameLayout rootView,
      @NonNull ClickableFrameLayout containerAnswer1,
      @NonNull ClickableFrameLayout containerAnswer2,
      @NonNull ClickableFrameLayout containerAnswer3,
      @NonNull ClickableFrameLayout containerAnswer4,
      @NonNull CoordinatorLayout containerTheoryCoordinator, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineRight,
      @NonNull FlexboxLayout layoutSentence, @NonNull TextView textQuestionEnd,
      @NonNull TextView textQuestionStart) {
    this.rootView = rootView;
    this.containerAnswer1 = containerAnswer1;
    this.containerAnswer2 = containerAnswer2;
    this.containerAnswer3 = containerAnswer3;
    this.containerAnswer4 = containerAnswer4;
    this.containerTheoryCoordinator = containerTheoryCoordinator;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
    this.layoutSentence = layoutSentence;
    this.textQuestionEnd = textQuestionEnd;
    this.textQuestionStart = textQuestionStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardOneGapFourAnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardOneGapFourAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root only; attaching is a separate step so
    // that bind always gets the layout root itself.
    View root = inflater.inflate(R.layout.fragment_card_one_gap_four_ans, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardOneGapFourAnsBinding bind(@NonNull View rootView) {
    // Any view not found breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // The checks follow field order, and id holds the ID that failed. For example, if
      // layout_sentence and text_question_start are both missing, layout_sentence is reported,
      // since it is checked earlier.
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

      id = R.id.layout_sentence;
      FlexboxLayout layoutSentence = ViewBindings.findChildViewById(rootView, id);
      if (layoutSentence == null) {
        break missingId;
      }

      // Checked before text_question_start, so when both texts are missing the error names
      // text_question_end.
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

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new FragmentCardOneGapFourAnsBinding((FrameLayout) rootView, containerAnswer1,
          containerAnswer2, containerAnswer3, containerAnswer4, containerTheoryCoordinator,
          guidelineLeft, guidelineMiddle, guidelineRight, layoutSentence, textQuestionEnd,
          textQuestionStart);
    }
    // Turns the numeric ID into a name such as "com.pelrera.app:id/layout_sentence" so the error
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type matches the @NonNull contract on each field: a missing required view is
    // reported as a null that the binding refuses to hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
