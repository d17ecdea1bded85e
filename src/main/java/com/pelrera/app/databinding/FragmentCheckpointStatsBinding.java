/*
 * Binds the checkpoint statistics layout, rooted at a LinearLayout, to 26 typed view fields: the
 * confetti layer, medal area, pie chart, per-category stats rows, legends and next button. inflate
 * builds the tree from the layout resource and passes its root to bind. bind checks each required
 * id in turn, wraps the included result-medal layout in its own nested binding, and returns one
 * holder of every found view. The first absent id stops bind with a NullPointerException naming
 * it, so a partly filled binding is never returned.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.pelrera.app.R;
import com.pelrera.app.views.LinearProgressBar;

public final class FragmentCheckpointStatsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The medals layout uses the same id name. Each binding searches only its own tree, so the
   * shared name does not mix up views between layouts.
   */
  @NonNull
  public final FrameLayout backgroundConfetti;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final LinearLayout containerGrammarStats;

  /**
   * Looked up as a FrameLayout child here, unlike the medals layout, where the root itself is the
   * medal container.
   */
  @NonNull
  public final FrameLayout containerMedal;

  @NonNull
  public final LinearLayout containerPhoneticsStats;

  @NonNull
  public final LinearLayout containerPieChart;

  @NonNull
  public final ScrollView containerStats;

  @NonNull
  public final LinearLayout containerVocabularyStats;

  /**
   * Guidelines are invisible anchors for constraints. bind still requires them, so removing one
   * from the layout breaks binding even if no code reads the field.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView labelGrammarLegendColor;

  @NonNull
  public final TextView labelPhoneticsLegendColor;

  @NonNull
  public final TextView labelVocabularyLegendColor;

  /**
   * Chart view from the MPAndroidChart library. The binding only locates it and sets no data or
   * styling.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * The generic lookup result is cast when it is assigned. If the view under this id has another
   * class, bind throws ClassCastException, not the missing-id error.
   */
  @NonNull
  public final LinearProgressBar progressBarGrammar;

  @NonNull
  public final LinearProgressBar progressBarPhonetics;

  @NonNull
  public final LinearProgressBar progressBarVocabulary;

  /**
   * Nested binding built from the included layout's root view.
   */
  @NonNull
  public final IncludeCheckpointResultMedalBinding resultMedalContainer;

  @NonNull
  public final TextView textGrammarLegend;

  @NonNull
  public final TextView textGrammarStats;

  @NonNull
  public final TextView textPhoneticsLegend;

  @NonNull
  public final TextView textPhoneticsStats;

  @NonNull
  public final TextView textQuestionsByType;

  @NonNull
  public final TextView textQuestionsDone;

  @NonNull
  public final TextView textVocabularyLegend;

  @NonNull
  public final TextView textVocabularyStats;

  /**
   * Private, so instances come only from bind. bind passes a value only after finding it, which
   * keeps every NonNull field non-null.
   */
  private FragmentCheckpointStatsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backgroundConfetti, @NonNull Button buttonNext,
      @NonNull LinearLayout containerGrammarStats, @NonNull FrameLayout containerMedal,
      @NonNull LinearLayout containerPhoneticsStats, @NonNull LinearLayout containerPieChart,
      @NonNull ScrollView containerStats, @NonNull LinearLayout containerVocabularyStats,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextView labelGrammarLegendColor, @NonNull TextView labelPhoneticsLegendColor,
      @NonNull TextView labelVocabularyLegendColor, @NonNull PieChart pieChart,
      @NonNull LinearProgressBar progressBarGrammar, @NonNull LinearProgressBar progressBarPhonetics,
      @NonNull LinearProgressBar progressBarVocabulary,
      @NonNull IncludeCheckpointResultMedalBinding resultMedalContainer,
      @NonNull TextView textGrammarLegend, @NonNull TextView textGrammarStats,
      @NonNull TextView textPhoneticsLegend, @NonNull TextView textPhoneticsStats,
      @NonNull TextView textQuestionsByType, @NonNull TextView textQuestionsDone,
      @NonNull TextView textVocabularyLegend, @NonNull TextView textVocabularyStats) {
    this.rootView = rootView;
    this.backgroundConfetti = backgroundConfetti;
    this.buttonNext = buttonNext;
    this.containerGrammarStats = containerGrammarStats;
    this.containerMedal = containerMedal;
    this.containerPhoneticsStats = containerPhoneticsStats;
    this.containerPieChart = containerPieChart;
    this.containerStats = containerStats;
    this.containerVocabularyStats = containerVocabularyStats;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.labelGrammarLegendColor = labelGrammarLegendColor;
    this.labelPhoneticsLegendColor = labelPhoneticsLegendColor;
    this.labelVocabularyLegendColor = labelVocabularyLegendColor;
    this.pieChart = pieChart;
    this.progressBarGrammar = progressBarGrammar;
    this.progressBarPhonetics = progressBarPhonetics;
    this.progressBarVocabulary = progressBarVocabulary;
    this.resultMedalContainer = resultMedalContainer;
    this.textGrammarLegend = textGrammarLegend;
    this.textGrammarStats = textGrammarStats;
    this.textPhoneticsLegend = textPhoneticsLegend;
    this.textPhoneticsStats = textPhoneticsStats;
    this.textQuestionsByType = textQuestionsByType;
    this.textQuestionsDone = textQuestionsDone;
    this.textVocabularyLegend = textVocabularyLegend;
    this.textVocabularyStats = textVocabularyStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckpointStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckpointStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_checkpoint_stats, parent, false);
    // Attaching by hand keeps bind working on the layout root in both cases. Passing true to
    // inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckpointStatsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labelled block: every failed lookup breaks out to the shared error path below. Only a run
    // where all lookups succeed reaches the return inside it.
    missingId: {
      // Lookups run in field order. When several views are missing, only the first one in this
      // order is reported.
      id = R.id.background_confetti;
      FrameLayout backgroundConfetti = ViewBindings.findChildViewById(rootView, id);
      if (backgroundConfetti == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.container_grammar_stats;
      LinearLayout containerGrammarStats = ViewBindings.findChildViewById(rootView, id);
      if (containerGrammarStats == null) {
        break missingId;
      }

      id = R.id.container_medal;
      FrameLayout containerMedal = ViewBindings.findChildViewById(rootView, id);
      if (containerMedal == null) {
        break missingId;
      }

      id = R.id.container_phonetics_stats;
      LinearLayout containerPhoneticsStats = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoneticsStats == null) {
        break missingId;
      }

      id = R.id.container_pie_chart;
      LinearLayout containerPieChart = ViewBindings.findChildViewById(rootView, id);
      if (containerPieChart == null) {
        break missingId;
      }

      id = R.id.container_stats;
      ScrollView containerStats = ViewBindings.findChildViewById(rootView, id);
      if (containerStats == null) {
        break missingId;
      }

      id = R.id.container_vocabulary_stats;
      LinearLayout containerVocabularyStats = ViewBindings.findChildViewById(rootView, id);
      if (containerVocabularyStats == null) {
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

      id = R.id.label_grammar_legend_color;
      TextView labelGrammarLegendColor = ViewBindings.findChildViewById(rootView, id);
      if (labelGrammarLegendColor == null) {
        break missingId;
      }

      id = R.id.label_phonetics_legend_color;
      TextView labelPhoneticsLegendColor = ViewBindings.findChildViewById(rootView, id);
      if (labelPhoneticsLegendColor == null) {
        break missingId;
      }

      id = R.id.label_vocabulary_legend_color;
      TextView labelVocabularyLegendColor = ViewBindings.findChildViewById(rootView, id);
      if (labelVocabularyLegendColor == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.progress_bar_grammar;
      LinearProgressBar progressBarGrammar = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGrammar == null) {
        break missingId;
      }

      id = R.id.progress_bar_phonetics;
      LinearProgressBar progressBarPhonetics = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhonetics == null) {
        break missingId;
      }

      id = R.id.progress_bar_vocabulary;
      LinearProgressBar progressBarVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVocabulary == null) {
        break missingId;
      }

      id = R.id.result_medal_container;
      // Found as a plain View because it is the root of an included layout. The bind call on the
      // next line turns it into the typed holder stored in resultMedalContainer.
      View resultMedalContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultMedalContainer == null) {
        break missingId;
      }
      IncludeCheckpointResultMedalBinding binding_resultMedalContainer = IncludeCheckpointResultMedalBinding.bind(resultMedalContainer);

      id = R.id.text_grammar_legend;
      TextView textGrammarLegend = ViewBindings.findChildViewById(rootView, id);
      if (textGrammarLegend == null) {
        break missingId;
      }

      id = R.id.text_grammar_stats;
      TextView textGrammarStats = ViewBindings.findChildViewById(rootView, id);
      if (textGrammarStats == null) {
        break missingId;
      }

      id = R.id.text_phonetics_legend;
      TextView textPhoneticsLegend = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneticsLegend == null) {
        break missingId;
      }

      id = R.id.text_phonetics_stats;
      TextView textPhoneticsStats = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneticsStats == null) {
        break missingId;
      }

      id = R.id.text_questions_by_type;
      TextView textQuestionsByType = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionsByType == null) {
        break missingId;
      }

      id = R.id.text_questions_done;
      TextView textQuestionsDone = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionsDone == null) {
        break missingId;
      }

      id = R.id.text_vocabulary_legend;
      TextView textVocabularyLegend = ViewBindings.findChildViewById(rootView, id);
      if (textVocabularyLegend == null) {
        break missingId;
      }

      id = R.id.text_vocabulary_stats;
      TextView textVocabularyStats = ViewBindings.findChildViewById(rootView, id);
      if (textVocabularyStats == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. A layout whose root is
      // another type fails here with ClassCastException.
      return new FragmentCheckpointStatsBinding((LinearLayout) rootView, backgroundConfetti,
          buttonNext, containerGrammarStats, containerMedal, containerPhoneticsStats,
          containerPieChart, containerStats, containerVocabularyStats, guidelineLeft,
          guidelineRight, labelGrammarLegendColor, labelPhoneticsLegendColor,
          labelVocabularyLegendColor, pieChart, progressBarGrammar, progressBarPhonetics,
          progressBarVocabulary, binding_resultMedalContainer, textGrammarLegend, textGrammarStats,
          textPhoneticsLegend, textPhoneticsStats, textQuestionsByType, textQuestionsDone,
          textVocabularyLegend, textVocabularyStats);
    }
    // Reached only through a break. For example, if text_questions_done is missing, every lookup
    // before it succeeds and id holds R.id.text_questions_done. The message then ends with its
    // name in package:id/text_questions_done form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
