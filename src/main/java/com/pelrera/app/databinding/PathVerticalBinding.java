package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

/**
 * Holds the seven views of path_vertical. rootView is the caller's container, since the layout is
 * merged into it rather than returned as its own view.
 */
public final class PathVerticalBinding implements ViewBinding {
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

  private PathVerticalBinding(@NonNull View rootView, @NonNull View fifth, @NonNull View first,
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

  /**
   * The layout's children are added to parent, and parent itself is bound as the root. A null
   * parent is rejected before inflating.
   */
  @NonNull
  public static PathVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the children immediately, and nothing separate is
    // returned to bind.
    inflater.inflate(R.layout.path_vertical, parent);
    return bind(parent);
  }

  /**
   * All seven ids are required. The lookup aborts at the first one absent, with a
   * NullPointerException naming that resource.
   */
  @NonNull
  public static PathVerticalBinding bind(@NonNull View rootView) {
    int id;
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

      return new PathVerticalBinding(rootView, fifth, first, fourth, second, seventh, sixth,
          third);
    }
    // id is left at the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
