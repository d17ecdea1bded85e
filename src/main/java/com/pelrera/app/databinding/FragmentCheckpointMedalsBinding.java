/*
 * Binds the checkpoint medals layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by id and returns one
 * holder of the found views. The root itself serves as the medal container, and the included
 * result-medal layout is wrapped in its own nested binding. A missing child stops bind with a
 * NullPointerException that names the absent id.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class FragmentCheckpointMedalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundConfetti;

  @NonNull
  public final ImageView backgroundFlash;

  @NonNull
  public final FrameLayout medalContainer;

  /**
   * Nested binding for the included result-medal layout, made by passing the included root view to
   * IncludeCheckpointResultMedalBinding.bind.
   */
  @NonNull
  public final IncludeCheckpointResultMedalBinding resultMedalContainer;

  private FragmentCheckpointMedalsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backgroundConfetti, @NonNull ImageView backgroundFlash,
      @NonNull FrameLayout medalContainer,
      @NonNull IncludeCheckpointResultMedalBinding resultMedalContainer) {
    this.rootView = rootView;
    this.backgroundConfetti = backgroundConfetti;
    this.backgroundFlash = backgroundFlash;
    // Same object as rootView, because bind casts the root instead of searching for it.
    this.medalContainer = medalContainer;
    this.resultMedalContainer = resultMedalContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckpointMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckpointMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left to
    // the next step, so with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_checkpoint_medals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckpointMedalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_confetti;
      FrameLayout backgroundConfetti = ViewBindings.findChildViewById(rootView, id);
      if (backgroundConfetti == null) {
        break missingId;
      }

      id = R.id.background_flash;
      ImageView backgroundFlash = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFlash == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById searches only below the root. A root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout medalContainer = (FrameLayout) rootView;

      id = R.id.result_medal_container;
      View resultMedalContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultMedalContainer == null) {
        break missingId;
      }
      IncludeCheckpointResultMedalBinding binding_resultMedalContainer = IncludeCheckpointResultMedalBinding.bind(resultMedalContainer);

      return new FragmentCheckpointMedalsBinding((FrameLayout) rootView, backgroundConfetti,
          backgroundFlash, medalContainer, binding_resultMedalContainer);
    }
    // The labelled block exits here only after a lookup fails, so id still holds the failing id.
    // For example, a missing background_flash gives a message ending with its resource name in
    // package:id/background_flash form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
