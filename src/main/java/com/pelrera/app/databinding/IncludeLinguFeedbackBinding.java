/*
 * Binds the views of the include_lingu_feedback layout so callers reach them through typed final
 * fields instead of repeated lookups. The inflate overloads create the view tree and hand it to
 * bind, which finds each required child by id, casts the root to ConstraintLayout and builds the
 * instance. bind can also be called directly on a tree that was inflated elsewhere. Once built,
 * the instance keeps the same view objects for its lifetime, and getRoot returns the root the tree
 * was bound from.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;
import com.pelrera.app.views.LinguView;

public final class IncludeLinguFeedbackBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object as layoutLinguFeedback,
   * because bind uses the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundConfetti;

  @NonNull
  public final Guideline guidelineInnerBottom;

  @NonNull
  public final Guideline guidelineInnerLeft;

  @NonNull
  public final Guideline guidelineInnerRight;

  @NonNull
  public final Guideline guidelineInnerTop;

  @NonNull
  public final Guideline guidelineOuterLeft;

  @NonNull
  public final Guideline guidelineOuterRight;

  @NonNull
  public final LinguView imageLinguFeedback;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout layoutLinguFeedback;

  @NonNull
  public final TextView textAnswerState;

  @NonNull
  public final TextView textConceptStrength;

  private IncludeLinguFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundConfetti, @NonNull Guideline guidelineInnerBottom,
      @NonNull Guideline guidelineInnerLeft, @NonNull Guideline guidelineInnerRight,
      @NonNull Guideline guidelineInnerTop, @NonNull Guideline guidelineOuterLeft,
      @NonNull Guideline guidelineOuterRight, @NonNull LinguView imageLinguFeedback,
      @NonNull ConstraintLayout layoutLinguFeedback, @NonNull TextView textAnswerState,
      @NonNull TextView textConceptStrength) {
    this.rootView = rootView;
    this.backgroundConfetti = backgroundConfetti;
    this.guidelineInnerBottom = guidelineInnerBottom;
    this.guidelineInnerLeft = guidelineInnerLeft;
    this.guidelineInnerRight = guidelineInnerRight;
    this.guidelineInnerTop = guidelineInnerTop;
    this.guidelineOuterLeft = guidelineOuterLeft;
    this.guidelineOuterRight = guidelineOuterRight;
    this.imageLinguFeedback = imageLinguFeedback;
    this.layoutLinguFeedback = layoutLinguFeedback;
    this.textAnswerState = textAnswerState;
    this.textConceptStrength = textConceptStrength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLinguFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLinguFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. With
    // attachToRoot false, inflate returns the inflated root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.include_lingu_feedback, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLinguFeedbackBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when the block is left early it names the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the single throw after it; only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.background_confetti;
      // findChildViewById returns null when no view below the root carries the id; the lookups run
      // in a fixed order and stop at the first absent view.
      FrameLayout backgroundConfetti = ViewBindings.findChildViewById(rootView, id);
      if (backgroundConfetti == null) {
        break missingId;
      }

      id = R.id.guideline_inner_bottom;
      Guideline guidelineInnerBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerBottom == null) {
        break missingId;
      }

      id = R.id.guideline_inner_left;
      Guideline guidelineInnerLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerLeft == null) {
        break missingId;
      }

      id = R.id.guideline_inner_right;
      Guideline guidelineInnerRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerRight == null) {
        break missingId;
      }

      id = R.id.guideline_inner_top;
      Guideline guidelineInnerTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerTop == null) {
        break missingId;
      }

      id = R.id.guideline_outer_left;
      Guideline guidelineOuterLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOuterLeft == null) {
        break missingId;
      }

      id = R.id.guideline_outer_right;
      Guideline guidelineOuterRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOuterRight == null) {
        break missingId;
      }

      id = R.id.image_lingu_feedback;
      LinguView imageLinguFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imageLinguFeedback == null) {
        break missingId;
      }

      // The root is reused as layoutLinguFeedback with no lookup. This cast and the one at the
      // return throw ClassCastException if the tree's root is not a ConstraintLayout.
      ConstraintLayout layoutLinguFeedback = (ConstraintLayout) rootView;

      id = R.id.text_answer_state;
      TextView textAnswerState = ViewBindings.findChildViewById(rootView, id);
      if (textAnswerState == null) {
        break missingId;
      }

      id = R.id.text_concept_strength;
      TextView textConceptStrength = ViewBindings.findChildViewById(rootView, id);
      if (textConceptStrength == null) {
        break missingId;
      }

      return new IncludeLinguFeedbackBinding((ConstraintLayout) rootView, backgroundConfetti,
          guidelineInnerBottom, guidelineInnerLeft, guidelineInnerRight, guidelineInnerTop,
          guidelineOuterLeft, guidelineOuterRight, imageLinguFeedback, layoutLinguFeedback,
          textAnswerState, textConceptStrength);
    }
    // Example: if text_answer_state is absent, id still holds its value here. getResourceName then
    // yields a name of the form package:id/text_answer_state, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
