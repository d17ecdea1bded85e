/*
 * Binds the theory card dialog layout, with a ConstraintLayout root, to six views: the next
 * button, scrolling content area, theory container, two guidelines and a TouchImageView tip image.
 * inflate builds the tree and passes its root to bind. bind resolves all six ids in a fixed order
 * and stops with a NullPointerException naming the first absent one.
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

public final class FragmentTheoryCardDialogBinding implements ViewBinding {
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

  /**
   * Project view class found by the generic lookup. A view of another type under image_tip fails
   * with ClassCastException, not the missing-id error.
   */
  @NonNull
  public final TouchImageView imageTip;

  /**
   * Private, so only bind can create an instance, and only after all six lookups succeed. No field
   * is ever null.
   */
  private FragmentTheoryCardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull ScrollView containerContent,
      @NonNull LinearLayout containerTheory, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TouchImageView imageTip) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.containerContent = containerContent;
    this.containerTheory = containerTheory;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageTip = imageTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheoryCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheoryCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theory_card_dialog, parent, false);
    // Callers passing true must supply a non-null parent, because addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheoryCardDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as the single exit for failures: any break skips the return and falls
    // through to the throw.
    missingId: {
      id = R.id.button_next;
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

      // The root is cast last, after all child lookups. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentTheoryCardDialogBinding((ConstraintLayout) rootView, buttonNext,
          containerContent, containerTheory, guidelineLeft, guidelineRight, imageTip);
    }
    // getResourceName turns the numeric id into a readable name, so the message shows, for
    // example, package:id/container_theory instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
