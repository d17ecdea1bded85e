/*
 * Binds the path_horizontal layout, whose seven child views named first through seventh are
 * attached straight into a caller-supplied parent. inflate adds the layout's contents to that
 * parent and then binds the parent itself, so getRoot returns the parent rather than a new view.
 * bind looks up the seven views by id and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class PathHorizontalBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, which may hold other views besides the seven bound
   * here.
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

  private PathHorizontalBinding(@NonNull View rootView, @NonNull View fifth, @NonNull View first,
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
  public static PathHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, because the layout is attached to it and it then becomes the root of
    // the binding; there is no inflate overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // kept, because bind is called on parent.
    inflater.inflate(R.layout.path_horizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static PathHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fifth, first, fourth, second, seventh, sixth, third. Example: if
    // second and third are both absent, the block breaks at second and the message names second.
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

      return new PathHorizontalBinding(rootView, fifth, first, fourth, second, seventh, sixth,
          third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
