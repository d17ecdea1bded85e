/*
 * Binds the path_left_bottom layout's seven views, named first through seventh, after attaching
 * the layout into a parent the caller supplies. inflate inflates into that parent and binds the
 * parent, so the binding's root is the caller's container and not a view of its own. bind checks
 * each id in turn and throws NullPointerException for the first one absent below the root.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class PathLeftBottomBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate that is the caller's parent, not a view
   * created by this class.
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

  private PathLeftBottomBinding(@NonNull View rootView, @NonNull View fifth, @NonNull View first,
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
  public static PathLeftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming parent. This overload always attaches, so it cannot work
    // without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent, because the two-argument inflate attaches whenever a root is
    // given. bind then searches parent for the seven ids.
    inflater.inflate(R.layout.path_left_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static PathLeftBottomBinding bind(@NonNull View rootView) {
    int id;
    // bind makes no cast on the root, so any View type is accepted as the root; only the seven id
    // lookups decide whether binding succeeds.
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

      return new PathLeftBottomBinding(rootView, fifth, first, fourth, second, seventh, sixth,
          third);
    }
    // getResourceName turns the recorded id into a full name of the form package:id/entry. For
    // example, the name ends in id/sixth when sixth is the first absent view in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
