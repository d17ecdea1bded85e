/*
 * Binds the practice intro layout, with a ConstraintLayout root, to its next button, concepts
 * container and two guidelines. inflate builds the tree and passes the root to bind. bind resolves
 * each id in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class FragmentPracticeIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * Only located here; the binding adds no children to it.
   */
  @NonNull
  public final LinearLayout conceptsLayout;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  private FragmentPracticeIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull LinearLayout conceptsLayout,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.conceptsLayout = conceptsLayout;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent, which is allowed only with attachToParent
    // false, since the true branch calls addView on it.
    View root = inflater.inflate(R.layout.fragment_practice_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that failed. The error path below turns that id into a
    // readable resource name.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.concepts_layout;
      LinearLayout conceptsLayout = ViewBindings.findChildViewById(rootView, id);
      if (conceptsLayout == null) {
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

      // The lookups above search only the root's descendants, so this cast is the only check on
      // the root's own type, a ConstraintLayout.
      return new FragmentPracticeIntroBinding((ConstraintLayout) rootView, buttonNext,
          conceptsLayout, guidelineLeft, guidelineRight);
    }
    // For example, if guideline_right is the only absent view, the first three lookups pass and id
    // is R.id.guideline_right, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
