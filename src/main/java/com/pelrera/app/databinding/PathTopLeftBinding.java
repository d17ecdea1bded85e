/*
 * Binds the path_top_left layout's seven views, named first through seventh, after inflate
 * attaches the layout into a caller-supplied parent. Because inflate binds the parent itself,
 * getRoot returns that container and not a separate view. bind looks up each view by id and throws
 * NullPointerException naming the first one missing below the root.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class PathTopLeftBinding implements ViewBinding {
  /**
   * After inflate this refers to the parent passed in; bind stores the view it was given without
   * any cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View fifth;

  @NonNull
  public final View first;

  @NonNull
  public final View fourth;

  @NonNull
  public final View second;

  @NonNull
  public final View seventh;

  @NonNull
  public final View sixth;

  @NonNull
  public final View third;

  private PathTopLeftBinding(@NonNull View rootView, @NonNull View fifth, @NonNull View first,
      @NonNull View fourth, @NonNull View second, @NonNull View seventh, @NonNull View sixth,
      @NonNull View third) {
    this.rootView = rootView;
    this.fifth = fifth;
    this.first = first;
    this.fourth = fourth;
    this.second = second;
    this.seventh = seventh;
    this.sixth = sixth;
    this.third = third;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PathTopLeftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null: the layout is attached to it, and it then serves as the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent; its result is not kept,
    // because bind works on parent directly.
    inflater.inflate(R.layout.path_top_left, parent);
    return bind(parent);
  }

  @NonNull
  public static PathTopLeftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fifth, first, fourth, second, seventh, sixth, third. Example: if
    // only first is missing, fifth is found, the block breaks at first, and the throw names first.
    missingId: {
      id = R.id.fifth;
      View fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.seventh;
      View seventh = ViewBindings.findChildViewById(rootView, id);
      if (seventh == null) {
        break missingId;
      }

      id = R.id.sixth;
      View sixth = ViewBindings.findChildViewById(rootView, id);
      if (sixth == null) {
        break missingId;
      }

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      return new PathTopLeftBinding(rootView, fifth, first, fourth, second, seventh, sixth, third);
    }
    // The recorded id is turned into its full resource name, of the form package:id/entry, so the
    // exception names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
