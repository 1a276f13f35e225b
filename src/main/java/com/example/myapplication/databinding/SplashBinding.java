/*
 * Collects the splash layout's views, including a Lottie animation, once bind has found all of
 * them. inflate inflates without attaching, optionally adds the root to the parent, then calls
 * bind. bind looks for adContainer, continuee, nativeLy, shimmer_media and splashAnim in that
 * order; any absent id aborts with a NullPointerException carrying its resource name. The shimmer
 * include is wrapped as a ShimmerNativemediaBinding as soon as it is found, ahead of the
 * splashAnim check.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.myapplication.R;

/**
 * Typed references to the views of R.layout.splash. bind throws if any is absent.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView continuee;

  @NonNull
  public final ConstraintLayout nativeLy;

  @NonNull
  public final ShimmerNativemediaBinding shimmerMedia;

  /**
   * LottieAnimationView comes from the Lottie library; the layout's splashAnim view must be that
   * type or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView splashAnim;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView continuee, @NonNull ConstraintLayout nativeLy,
      @NonNull ShimmerNativemediaBinding shimmerMedia, @NonNull LottieAnimationView splashAnim) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.continuee = continuee;
    this.nativeLy = nativeLy;
    this.shimmerMedia = shimmerMedia;
    this.splashAnim = splashAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, with no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash, parent, false);
    // attachToParent true needs a non-null parent; the inflation above never attaches, so the root
    // is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.continuee;
      TextView continuee = ViewBindings.findChildViewById(rootView, id);
      if (continuee == null) {
        break missingId;
      }

      id = R.id.nativeLy;
      ConstraintLayout nativeLy = ViewBindings.findChildViewById(rootView, id);
      if (nativeLy == null) {
        break missingId;
      }

      id = R.id.shimmer_media;
      View shimmerMedia = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMedia == null) {
        break missingId;
      }
      // Built before splashAnim is checked, so a layout lacking splashAnim still runs this nested
      // bind, whose result is dropped when the search breaks out.
      ShimmerNativemediaBinding binding_shimmerMedia = ShimmerNativemediaBinding.bind(shimmerMedia);

      id = R.id.splashAnim;
      LottieAnimationView splashAnim = ViewBindings.findChildViewById(rootView, id);
      if (splashAnim == null) {
        break missingId;
      }

      return new SplashBinding((ConstraintLayout) rootView, adContainer, continuee, nativeLy,
          binding_shimmerMedia, splashAnim);
    }
    // id still holds the first missing view, since each step assigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
