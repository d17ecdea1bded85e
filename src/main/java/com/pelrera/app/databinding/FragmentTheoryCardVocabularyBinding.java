/*
 * Wraps the fragment_theory_card_vocabulary layout in an object with a typed final field for each
 * of its ten required child views. inflate creates the view tree from that layout and passes the
 * root to bind. bind resolves the ids one by one and calls the private constructor only when none
 * is missing. Unlike the grammar and phonetic cards, this layout carries an AudioButton, an
 * example text and two plain TextView titles, and has no container_theory. getRoot exposes the
 * ConstraintLayout root for display.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;
import com.pelrera.app.views.AudioButton;
import com.pelrera.app.views.TouchImageView;
import com.pelrera.app.views.TranslatableTextView;

public final class FragmentTheoryCardVocabularyBinding implements ViewBinding {
  /**
   * Private root reference served by getRoot; it is the view passed to bind, viewed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * Typed as the app's AudioButton, so bind fails if the view under button_play_example is
   * missing.
   */
  @NonNull
  public final AudioButton buttonPlayExample;

  @NonNull
  public final ScrollView containerContent;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TouchImageView imageTip;

  @NonNull
  public final TranslatableTextView textDefinition;

  /**
   * The two titles are plain TextView, while the definition and example text use
   * TranslatableTextView; the lookup result is assigned to whichever type the field declares.
   */
  @NonNull
  public final TextView textDefinitionTitle;

  @NonNull
  public final TranslatableTextView textExample;

  @NonNull
  public final TextView textExampleTitle;

  private FragmentTheoryCardVocabularyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull AudioButton buttonPlayExample,
      @NonNull ScrollView containerContent, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TouchImageView imageTip,
      @NonNull TranslatableTextView textDefinition, @NonNull TextView textDefinitionTitle,
      @NonNull TranslatableTextView textExample, @NonNull TextView textExampleTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPlayExample = buttonPlayExample;
    this.containerContent = containerContent;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageTip = imageTip;
    this.textDefinition = textDefinition;
    this.textDefinitionTitle = textDefinitionTitle;
    this.textExample = textExample;
    this.textExampleTitle = textExampleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheoryCardVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheoryCardVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so attachment happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_theory_card_vocabulary, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws here before bind runs, so attaching requires a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheoryCardVocabularyBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view.
    int id;
    missingId: {
      id = R.id.button_next;
      // The ten lookups run in a fixed order, and the first one that fails decides which id is
      // reported, even if later ones would also fail.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_play_example;
      // For a view that exists but is not an AudioButton, the assignment fails with a
      // ClassCastException rather than returning null.
      AudioButton buttonPlayExample = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayExample == null) {
        break missingId;
      }

      id = R.id.container_content;
      ScrollView containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.guideline_left;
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

      id = R.id.text_definition_title;
      TextView textDefinitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDefinitionTitle == null) {
        break missingId;
      }

      id = R.id.text_example;
      TranslatableTextView textExample = ViewBindings.findChildViewById(rootView, id);
      if (textExample == null) {
        break missingId;
      }

      id = R.id.text_example_title;
      // Last of the ten checks; getting past it means every field of the binding is non-null.
      TextView textExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExampleTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so bind rejects a root of any other type even
      // when all children were found.
      return new FragmentTheoryCardVocabularyBinding((ConstraintLayout) rootView, buttonNext,
          buttonPlayExample, containerContent, guidelineLeft, guidelineRight, imageTip,
          textDefinition, textDefinitionTitle, textExample, textExampleTitle);
    }
    // id still holds the failed lookup's id. Example: when button_play_example is absent, the
    // message ends with the resource name ending in id/button_play_example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
