/*
 * Wraps the include_toolbar_progress_bar layout, whose root is itself a ProgressBar, so the root
 * and the single exposed field are the same view. inflate builds the tree and passes it to bind;
 * bind can also wrap a ProgressBar taken from an existing hierarchy.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrera.app.R;

public final class IncludeToolbarProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Same object as rootView; this binding makes no child lookups.
   */
  @NonNull
  public final ProgressBar progressBar;

  private IncludeToolbarProgressBarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarProgressBarBinding bind(@NonNull View rootView) {
    // Explicit check so that a null root fails here with a message naming rootView. Without it,
    // the cast would let null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressBar progressBar = (ProgressBar) rootView;

    return new IncludeToolbarProgressBarBinding((ProgressBar) rootView, progressBar);
  }
}
