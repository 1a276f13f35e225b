/*
 * Holds the sheet's views after bind has located every one of them under the given root. inflate
 * hands its detached or hand-attached tree to bind, which checks adContainer, cancelBtn, nativeLy
 * and shimmer_media in order and throws a NullPointerException naming the first absent id. The
 * include found as shimmer_media becomes a nested ShimmerNativemediaBinding exposed as
 * shimmerMedia. DashboardTest reads adContainer for the filled ad and taps cancelBtn to close the
 * dialog.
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
 * Typed references to the views of R.layout.exit_dialog_ly, the exit bottom sheet. bind throws if any
 * is absent.
 */
public final class ExitDialogLyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout nativeLy;

  /**
   * The field takes the camel-case form of the snake_case id shimmer_media; the nested root is
   * that included view.
   */
  @NonNull
  public final ShimmerNativemediaBinding shimmerMedia;

  private ExitDialogLyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView cancelBtn, @NonNull ConstraintLayout nativeLy,
      @NonNull ShimmerNativemediaBinding shimmerMedia) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cancelBtn = cancelBtn;
    this.nativeLy = nativeLy;
    this.shimmerMedia = shimmerMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogLyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_dialog_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogLyBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the constructor, so on any missing view no binding is built
    // and id names the first one absent.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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
      ShimmerNativemediaBinding binding_shimmerMedia = ShimmerNativemediaBinding.bind(shimmerMedia);

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all
      // lookups have succeeded.
      return new ExitDialogLyBinding((ConstraintLayout) rootView, adContainer, cancelBtn, nativeLy,
          binding_shimmerMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
