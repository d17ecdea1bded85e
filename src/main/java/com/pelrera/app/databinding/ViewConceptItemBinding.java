/*
 * Gives typed access to the two child views of the view_concept_item layout, an ImageView and a
 * TranslatableTextView under a LinearLayout root. inflate builds the tree and passes its root to
 * bind, which finds both children by id and throws if either is absent.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;
import com.pelrera.app.views.TranslatableTextView;

public final class ViewConceptItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final TranslatableTextView textConcept;

  private ViewConceptItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageState,
      @NonNull TranslatableTextView textConcept) {
    this.rootView = rootView;
    this.imageState = imageState;
    this.textConcept = textConcept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConceptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConceptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated LinearLayout; attaching, if
    // asked, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_concept_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConceptItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // image_state is checked before text_concept, so if both are missing only image_state is
      // named in the exception.
      id = R.id.image_state;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.text_concept;
      TranslatableTextView textConcept = ViewBindings.findChildViewById(rootView, id);
      if (textConcept == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new ViewConceptItemBinding((LinearLayout) rootView, imageState, textConcept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
