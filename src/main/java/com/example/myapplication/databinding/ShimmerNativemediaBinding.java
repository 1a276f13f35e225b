/*
 * Same one-view pattern as ShimmerNativeadBinding: bind skips id lookups, casts the root to
 * LinearLayout, and exposes it both through getRoot and as nativeAdmediaView.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.myapplication.R;

/**
 * Binding of R.layout.shimmer_nativemedia, the placeholder shown while a media native ad loads. Its
 * only view with an id is the root, nativeAdmediaView; an include may give the root another id.
 */
public final class ShimmerNativemediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nativeAdmediaView;

  private ShimmerNativemediaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout
      nativeAdmediaView) {
    this.rootView = rootView;
    this.nativeAdmediaView = nativeAdmediaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNativemediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; callers add getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNativemediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_nativemedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNativemediaBinding bind(@NonNull View rootView) {
    // Explicit null check, since the annotation alone does not stop a Java caller passing null;
    // the containing bindings in this package pass only a view they have already found.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException; rootView and nativeAdmediaView are one
    // object.
    LinearLayout nativeAdmediaView = (LinearLayout) rootView;
    return new ShimmerNativemediaBinding((LinearLayout) rootView, nativeAdmediaView);
  }
}
