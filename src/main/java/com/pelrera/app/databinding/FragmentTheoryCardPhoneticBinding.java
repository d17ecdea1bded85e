/*
 * Gives typed access to the views of the fragment_theory_card_phonetic layout, which has the same
 * seven child ids as the grammar card. An inflate overload builds the view tree and calls bind on
 * its root. bind resolves each id under that root in a fixed order, then stores the results
 * through the private constructor. Once built, the fields never change. getRoot hands back the
 * root so it can be shown or attached.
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

public final class FragmentTheoryCardPhoneticBinding implements ViewBinding {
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

  private FragmentTheoryCardPhoneticBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTheoryCardPhoneticBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheoryCardPhoneticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because false is passed here; the parent only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_theory_card_phonetic, parent, false);
    if (attachToParent) {
      // Only this branch uses parent, and it needs a non-null one; with attachToParent false, a
      // null parent is fine.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheoryCardPhoneticBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view.
    int id;
    missingId: {
      id = R.id.button_next;
      // Each lookup searches beneath rootView. A null result means the layout lacks that id, or
      // that the view under it lacks it.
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
      // The two guidelines are checked like visible views, so a missing guideline stops binding
      // just the same.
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

      // Only reachable after every check has passed. A root that is not a ConstraintLayout makes
      // this cast throw.
      return new FragmentTheoryCardPhoneticBinding((ConstraintLayout) rootView, buttonNext,
          containerContent, containerTheory, guidelineLeft, guidelineRight, imageTip,
          textDefinition);
    }
    // The id of the failed lookup is turned into its resource name. Example: a layout missing
    // text_definition gives a message ending in id/text_definition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
