/*
 * Binds the views of the fragment_theory_card_grammar layout to typed final fields so callers can
 * reach them without their own lookups. Both inflate overloads build the layout and pass its root
 * to bind. bind finds seven required child views by id and hands them, with the root, to the
 * private constructor. The references are fixed once built, and getRoot returns the
 * ConstraintLayout root. If any required view is absent, no binding is made and bind throws.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;
import com.pelrera.app.views.TouchImageView;
import com.pelrera.app.views.TranslatableTextView;

public final class FragmentTheoryCardGrammarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ScrollView containerContent;

  @NonNull
  public final LinearLayout containerTheory;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TouchImageView imageTip;

  @NonNull
  public final TranslatableTextView textDefinition;

  private FragmentTheoryCardGrammarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull ScrollView containerContent,
      @NonNull LinearLayout containerTheory, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TouchImageView imageTip,
      @NonNull TranslatableTextView textDefinition) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.containerContent = containerContent;
    this.containerTheory = containerTheory;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageTip = imageTip;
    this.textDefinition = textDefinition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheoryCardGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and no container supplies layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheoryCardGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so any attaching happens in the addView call
    // below. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_theory_card_grammar, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheoryCardGrammarBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view.
    int id;
    missingId: {
      id = R.id.button_next;
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one, for example button_next before container_content.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.container_content;
      ScrollView containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.container_theory;
      LinearLayout containerTheory = ViewBindings.findChildViewById(rootView, id);
      if (containerTheory == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      // Guidelines are required like any other view, so a layout without guideline_left also fails
      // to bind.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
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

      id = R.id.text_definition;
      TranslatableTextView textDefinition = ViewBindings.findChildViewById(rootView, id);
      if (textDefinition == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentTheoryCardGrammarBinding((ConstraintLayout) rootView, buttonNext,
          containerContent, containerTheory, guidelineLeft, guidelineRight, imageTip,
          textDefinition);
    }
    // Example: if only image_tip is absent, id still holds R.id.image_tip here, and the message
    // ends with its full resource name, ending in id/image_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
