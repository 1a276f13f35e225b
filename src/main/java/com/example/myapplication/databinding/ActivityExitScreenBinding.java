/*
 * Turns an inflated exit-screen tree into an object whose final fields reach each required view.
 * Both inflate overloads end in bind, which searches rootView for back, exit, native_ad, nativeLy
 * and shimmer in that order and wraps the shimmer include in its own ShimmerNativemediaBinding.
 * The first id not found stops the search and is thrown as a NullPointerException naming the
 * resource, so a partly bound object is never returned. The root must be a ConstraintLayout, since
 * bind casts it.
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

import com.example.myapplication.R;

/**
 * Typed references to the views of R.layout.activity_exit_screen. bind throws if any is absent.
 */
public final class ActivityExitScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView exit;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final ConstraintLayout nativeLy;

  @NonNull
  public final ShimmerNativemediaBinding shimmer;

  private ActivityExitScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView exit, @NonNull FrameLayout nativeAd, @NonNull ConstraintLayout nativeLy,
      @NonNull ShimmerNativemediaBinding shimmer) {
    this.rootView = rootView;
    this.back = back;
    this.exit = exit;
    this.nativeAd = nativeAd;
    this.nativeLy = nativeLy;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_ attributes have no parent to resolve
    // against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is done below by hand;
    // attachToParent true with a null parent throws a NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.activity_exit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, which the
    // message after the block reports.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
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

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerNativemediaBinding binding_shimmer = ShimmerNativemediaBinding.bind(shimmer);

      return new ActivityExitScreenBinding((ConstraintLayout) rootView, back, exit, nativeAd,
          nativeLy, binding_shimmer);
    }
    // A missing exit view, for example, is reported by its full name, of the form package:id/exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
