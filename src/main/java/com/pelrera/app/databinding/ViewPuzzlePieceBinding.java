/*
 * Wraps the view_puzzle_piece layout, whose root is itself the only bound view, a TextView. bind
 * needs no id lookups: it checks for null and casts the root, so getRoot and puzzlePiece return
 * the same object.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrera.app.R;

public final class ViewPuzzlePieceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView puzzlePiece;

  private ViewPuzzlePieceBinding(@NonNull TextView rootView, @NonNull TextView puzzlePiece) {
    this.rootView = rootView;
    this.puzzlePiece = puzzlePiece;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPuzzlePieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPuzzlePieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_puzzle_piece, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPuzzlePieceBinding bind(@NonNull View rootView) {
    // Guards against a null argument despite the annotation, because casting null would otherwise
    // pass it through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView puzzlePiece = (TextView) rootView;

    return new ViewPuzzlePieceBinding((TextView) rootView, puzzlePiece);
  }
}
