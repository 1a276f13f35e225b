/*
 * Wraps an inflated comingsoon layout whose root is a ConstraintLayout and holds direct references
 * to its two ImageViews. Callers either inflate, which builds the view tree and hands it to bind,
 * or call bind on a tree they already have. bind looks up each child once and throws at the first
 * absent one, so a returned binding never has a null field.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myapplication.R;

public final class ComingsoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView19;

  /**
   * Private so that instances come only from bind, which has already null-checked both views.
   */
  private ComingsoonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView14,
      @NonNull ImageView imageView19) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.imageView19 = imageView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComingsoonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComingsoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets the root take its layout params
    // from parent without attaching it early. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.comingsoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComingsoonBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ComingsoonBinding((ConstraintLayout) rootView, imageView14, imageView19);
    }
    // getResourceName returns the full package:id/entry form, so a missing imageView19 gives a
    // message ending in ":id/imageView19".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
