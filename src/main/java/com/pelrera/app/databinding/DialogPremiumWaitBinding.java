/*
 * Binds the dialog_premium_wait layout: an image, a title, a countdown container, three text views
 * for remaining hours, minutes and seconds, two guidelines and an unlock button, under a
 * ConstraintLayout root. Inflation always goes through bind, which fetches nine children in a
 * fixed order and either builds the binding with all of them or throws naming the first absent ID.
 * The binding holds references only and sets no text or listeners.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class DialogPremiumWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blockImage;

  @NonNull
  public final LinearLayout countdownContainer;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * The three remaining-time fields are separate views, so hours, minutes and seconds can each be
   * updated without touching the others.
   */
  @NonNull
  public final TextView remainingHours;

  @NonNull
  public final TextView remainingMinutes;

  @NonNull
  public final TextView remainingSeconds;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Button unlockButton;

  private DialogPremiumWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blockImage, @NonNull LinearLayout countdownContainer,
      @NonNull TextView labelTitle, @NonNull Guideline leftGuideline,
      @NonNull TextView remainingHours, @NonNull TextView remainingMinutes,
      @NonNull TextView remainingSeconds, @NonNull Guideline rightGuideline,
      @NonNull Button unlockButton) {
    this.rootView = rootView;
    this.blockImage = blockImage;
    this.countdownContainer = countdownContainer;
    this.labelTitle = labelTitle;
    this.leftGuideline = leftGuideline;
    this.remainingHours = remainingHours;
    this.remainingMinutes = remainingMinutes;
    this.remainingSeconds = remainingSeconds;
    this.rightGuideline = rightGuideline;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot turn the root element's layout attributes into layout
    // params, so the root's size is settled by whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so the returned view is always the
    // layout root, never the parent, before the manual addView.
    View root = inflater.inflate(R.layout.dialog_premium_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumWaitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run block_image, countdown_container, label_title, left_guideline, then the three
    // time fields, right_guideline and unlock_button; if both remaining_minutes and unlock_button
    // were absent, only remaining_minutes would be reported, as the block stops at the first miss.
    missingId: {
      id = R.id.block_image;
      ImageView blockImage = ViewBindings.findChildViewById(rootView, id);
      if (blockImage == null) {
        break missingId;
      }

      id = R.id.countdown_container;
      LinearLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.remaining_hours;
      TextView remainingHours = ViewBindings.findChildViewById(rootView, id);
      if (remainingHours == null) {
        break missingId;
      }

      id = R.id.remaining_minutes;
      TextView remainingMinutes = ViewBindings.findChildViewById(rootView, id);
      if (remainingMinutes == null) {
        break missingId;
      }

      id = R.id.remaining_seconds;
      TextView remainingSeconds = ViewBindings.findChildViewById(rootView, id);
      if (remainingSeconds == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.unlock_button;
      Button unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast still throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new DialogPremiumWaitBinding((ConstraintLayout) rootView, blockImage,
          countdownContainer, labelTitle, leftGuideline, remainingHours, remainingMinutes,
          remainingSeconds, rightGuideline, unlockButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
