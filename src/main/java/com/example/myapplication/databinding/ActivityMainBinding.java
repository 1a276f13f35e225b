/*
 * Gives typed access to the dashboard layout's views once bind has found them all. inflate
 * inflates without attaching, attaches by hand when asked, and then calls bind. bind checks
 * imageView12, native_ad, nativeLy, newImageView11 and shimmer in that order, stopping at the
 * first absent id and throwing a NullPointerException with its resource name. The shimmer include
 * is bound as a ShimmerNativeadBinding, unlike the exit and splash bindings, which use
 * ShimmerNativemediaBinding. The tests tap newImageView11 to reach CatActivity and imageView12 to
 * reach DogActivity.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myapplication.R;

/**
 * Typed references to the views of R.layout.activity_main, the dashboard. bind throws if any is absent.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final ConstraintLayout nativeLy;

  @NonNull
  public final ImageView newImageView11;

  /**
   * Nested binding whose root is the view found under R.id.shimmer; its nativeAdShimmer is that
   * same view.
   */
  @NonNull
  public final ShimmerNativeadBinding shimmer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView12,
      @NonNull FrameLayout nativeAd, @NonNull ConstraintLayout nativeLy, @NonNull ImageView
      newImageView11, @NonNull ShimmerNativeadBinding shimmer) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.nativeAd = nativeAd;
    this.nativeLy = nativeLy;
    this.newImageView11 = newImageView11;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must add getRoot to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must be non-null; the root is added only after inflation,
    // with layout params taken from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.native_ad;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.nativeLy;
      ConstraintLayout nativeLy = ViewBindings.findChildViewById(rootView, id);
      if (nativeLy == null) {
        break missingId;
      }

      id = R.id.newImageView11;
      ImageView newImageView11 = ViewBindings.findChildViewById(rootView, id);
      if (newImageView11 == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Fetched as a plain View, since the include's root type is checked by the cast inside
      // ShimmerNativeadBinding.bind.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerNativeadBinding binding_shimmer = ShimmerNativeadBinding.bind(shimmer);

      // The cast needs the layout root to be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, imageView12, nativeAd, nativeLy,
          newImageView11, binding_shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
