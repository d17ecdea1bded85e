/*
 * Binds the view_puzzle layout into a caller-supplied parent. inflate attaches the layout's
 * content to parent and then binds parent, so getRoot returns the container the caller passed in.
 * bind finds eight children under that root by id, in a fixed order, and throws on the first one
 * missing, so a returned binding has every field set.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelrera.app.R;

public final class ViewPuzzleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any widget with this id is accepted.
   */
  @NonNull
  public final View centerSeparatorView;

  /**
   * Two answer containers and two puzzle containers; the FlexboxLayout fields come from the
   * Flexbox library, and their children are not part of this binding.
   */
  @NonNull
  public final FrameLayout containerAnswer1;

  @NonNull
  public final FrameLayout containerAnswer2;

  @NonNull
  public final FlexboxLayout containerPuzzleResult;

  @NonNull
  public final FlexboxLayout containerPuzzleSource;

  /**
   * Guideline fields from ConstraintLayout; they are required here like any other view, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  private ViewPuzzleBinding(@NonNull View rootView, @NonNull View centerSeparatorView,
      @NonNull FrameLayout containerAnswer1, @NonNull FrameLayout containerAnswer2,
      @NonNull FlexboxLayout containerPuzzleResult, @NonNull FlexboxLayout containerPuzzleSource,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.centerSeparatorView = centerSeparatorView;
    this.containerAnswer1 = containerAnswer1;
    this.containerAnswer2 = containerAnswer2;
    this.containerPuzzleResult = containerPuzzleResult;
    this.containerPuzzleSource = containerPuzzleSource;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check because parent is used both by inflation and as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become descendants of
    // parent before bind runs.
    inflater.inflate(R.layout.view_puzzle, parent);
    // With attaching, inflate itself returns parent, so binding parent directly binds the same
    // container the views were added to.
    return bind(parent);
  }

  @NonNull
  public static ViewPuzzleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order, so with several ids missing the exception names the
      // first in this sequence; center_separator_view comes before any container or guideline.
      id = R.id.center_separator_view;
      View centerSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (centerSeparatorView == null) {
        break missingId;
      }

      id = R.id.container_answer_1;
      FrameLayout containerAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer1 == null) {
        break missingId;
      }

      id = R.id.container_answer_2;
      FrameLayout containerAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer2 == null) {
        break missingId;
      }

      id = R.id.container_puzzle_result;
      FlexboxLayout containerPuzzleResult = ViewBindings.findChildViewById(rootView, id);
      if (containerPuzzleResult == null) {
        break missingId;
      }

      id = R.id.container_puzzle_source;
      FlexboxLayout containerPuzzleSource = ViewBindings.findChildViewById(rootView, id);
      if (containerPuzzleSource == null) {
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

      // rootView is passed uncast, so bind works on any View that has these descendants.
      return new ViewPuzzleBinding(rootView, centerSeparatorView, containerAnswer1, containerAnswer2,
          containerPuzzleResult, containerPuzzleSource, guidelineLeft, guidelineMiddle,
          guidelineRight);
    }
    // id still holds the failed lookup's id after the break; getResourceName turns it into the
    // readable name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
