/*
 * Wraps a layout whose root is its only bound view, so bind does no id lookup: it casts the root
 * to LinearLayout and stores it twice, as rootView and as nativeAdShimmer.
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
 * Binding of R.layout.shimmer_nativead, the placeholder shown while a native ad loads. Its only view
 * with an id is the root, nativeAdShimmer; an include may give the root another id.
 */
public final class ShimmerNativeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nativeAdShimmer;

  private ShimmerNativeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout
      nativeAdShimmer) {
    this.rootView = rootView;
    this.nativeAdShimmer = nativeAdShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNativeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNativeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.shimmer_nativead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNativeadBinding bind(@NonNull View rootView) {
    // Checked by hand because @NonNull is only an annotation and Java callers can still pass null;
    // the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another type throws ClassCastException here; both fields end up referring to the
    // same view.
    LinearLayout nativeAdShimmer = (LinearLayout) rootView;
    return new ShimmerNativeadBinding((LinearLayout) rootView, nativeAdShimmer);
  }
}
