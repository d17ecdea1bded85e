/*
 * Binds the path_right_bottom layout's seven views, named first through seventh, which inflate
 * attaches into the parent supplied by the caller. The parent is then passed to bind, so getRoot
 * returns that parent rather than a freshly created view. bind looks each view up by id and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class PathRightBottomBinding implements ViewBinding {
  /**
   * Set to the view passed to bind; when the binding comes from inflate, this is the parent given
   * there.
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

  private PathRightBottomBinding(@NonNull View rootView, @NonNull View fifth, @NonNull View first,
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
  public static PathRightBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a message naming it, because the layout has nowhere to
    // attach and nothing could serve as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent. The
    // returned view is ignored, since parent itself is what gets bound.
    inflater.inflate(R.layout.path_right_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static PathRightBottomBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup goes through findChildViewById, which returns null when no view below the root
    // has the id; the first null breaks the block and leaves id set to that view's id.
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

      return new PathRightBottomBinding(rootView, fifth, first, fourth, second, seventh, sixth,
          third);
    }
    // Example: if only seventh is absent, the five earlier lookups succeed, id holds the seventh
    // id here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
