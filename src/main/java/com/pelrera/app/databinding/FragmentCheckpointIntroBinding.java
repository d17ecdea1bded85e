/*
 * Binds the fragment_checkpoint_intro layout, whose root is a ConstraintLayout, to an object
 * holding its nine required children: three medal ConstraintLayouts, a next Button, a title
 * TextView and four Guidelines. inflate builds the tree, and bind resolves each child in
 * alphabetical order of its id. bind returns a complete instance or throws on the first absent id.
 * getRoot returns the root typed as ConstraintLayout.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class FragmentCheckpointIntroBinding implements ViewBinding {
  /**
   * Private; reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bronzeMedalLayout;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ConstraintLayout goldMedalLayout;

  @NonNull
  public final TextView introTitle;

  /**
   * The four Guidelines are required like the visible views, so dropping one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline oneThirdGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ConstraintLayout silverMedalLayout;

  @NonNull
  public final Guideline twoThirdsGuideline;

  /**
   * Only bind calls this, after all nine lookups succeeded, so no field is null.
   */
  private FragmentCheckpointIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bronzeMedalLayout, @NonNull Button buttonNext,
      @NonNull ConstraintLayout goldMedalLayout, @NonNull TextView introTitle,
      @NonNull Guideline leftGuideline, @NonNull Guideline oneThirdGuideline,
      @NonNull Guideline rightGuideline, @NonNull ConstraintLayout silverMedalLayout,
      @NonNull Guideline twoThirdsGuideline) {
    this.rootView = rootView;
    this.bronzeMedalLayout = bronzeMedalLayout;
    this.buttonNext = buttonNext;
    this.goldMedalLayout = goldMedalLayout;
    this.introTitle = introTitle;
    this.leftGuideline = leftGuideline;
    this.oneThirdGuideline = oneThirdGuideline;
    this.rightGuideline = rightGuideline;
    this.silverMedalLayout = silverMedalLayout;
    this.twoThirdsGuideline = twoThirdsGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent gives the root no LayoutParams from a container until it is added
   * to one.
   */
  @NonNull
  public static FragmentCheckpointIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckpointIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs, instead of parent; parent
    // still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_checkpoint_intro, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckpointIntroBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById skips rootView itself and searches its children, so these ids must be on
    // descendants of the root.
    missingId: {
      id = R.id.bronze_medal_layout;
      ConstraintLayout bronzeMedalLayout = ViewBindings.findChildViewById(rootView, id);
      if (bronzeMedalLayout == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.gold_medal_layout;
      ConstraintLayout goldMedalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldMedalLayout == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      // Example: with one_third_guideline missing, the five lookups before it succeed and id
      // becomes R.id.one_third_guideline; the three lookups after it never run.
      id = R.id.one_third_guideline;
      Guideline oneThirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (oneThirdGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.silver_medal_layout;
      ConstraintLayout silverMedalLayout = ViewBindings.findChildViewById(rootView, id);
      if (silverMedalLayout == null) {
        break missingId;
      }

      id = R.id.two_thirds_guideline;
      Guideline twoThirdsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (twoThirdsGuideline == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; a FrameLayout root here throws
      // ClassCastException.
      return new FragmentCheckpointIntroBinding((ConstraintLayout) rootView, bronzeMedalLayout,
          buttonNext, goldMedalLayout, introTitle, leftGuideline, oneThirdGuideline, rightGuideline,
          silverMedalLayout, twoThirdsGuideline);
    }
    // Failing with the resource name, e.g. "com.pelrera.app:id/button_next", identifies the
    // absent view without a debugger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
