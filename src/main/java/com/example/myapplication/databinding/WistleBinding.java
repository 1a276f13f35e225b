/*
 * Binds the views of the wistle layout to typed public fields so callers can reach them without
 * looking them up by hand. inflate builds the view tree from R.layout.wistle and hands its root to
 * bind. bind finds eleven ids one after another and either passes all of them to the private
 * constructor or stops at the first missing one and throws. getRoot gives back the top
 * ConstraintLayout for use as a content view or child.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myapplication.R;

public final class WistleBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after the cast, so getRoot can return it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView fre;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final ConstraintLayout nativeLy;

  @NonNull
  public final ImageView newImageView8;

  @NonNull
  public final TextView newTextView2;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Stores the result of ShimmerNativeadBinding.bind for the R.id.shimmer view rather than the
   * view itself.
   */
  @NonNull
  public final ShimmerNativeadBinding shimmer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  /**
   * Only bind creates instances, and only after all eleven views were found.
   */
  private WistleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextView fre, @NonNull ImageView imageView5, @NonNull FrameLayout nativeAd,
      @NonNull ConstraintLayout nativeLy, @NonNull ImageView newImageView8,
      @NonNull TextView newTextView2, @NonNull SeekBar seekBar,
      @NonNull ShimmerNativeadBinding shimmer, @NonNull TextView textView,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fre = fre;
    this.imageView5 = imageView5;
    this.nativeAd = nativeAd;
    this.nativeLy = nativeLy;
    this.newImageView8 = newImageView8;
    this.newTextView2 = newTextView2;
    this.seekBar = seekBar;
    this.shimmer = shimmer;
    this.textView = textView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WistleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WistleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned value the inflated root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.wistle, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WistleBinding bind(@NonNull View rootView) {
    // Kept outside the block so the exception path after a break can report which id was missing.
    int id;
    // Any null lookup breaks out here and skips the return. For example, if seekBar is absent, id
    // equals R.id.seekBar and the views found earlier are dropped.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fre;
      TextView fre = ViewBindings.findChildViewById(rootView, id);
      if (fre == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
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

      id = R.id.newImageView8;
      ImageView newImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (newImageView8 == null) {
        break missingId;
      }

      id = R.id.newTextView2;
      TextView newTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (newTextView2 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Only checked for presence; its own children are bound by ShimmerNativeadBinding.bind on
      // the next line.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerNativeadBinding binding_shimmer = ShimmerNativeadBinding.bind(shimmer);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new WistleBinding((ConstraintLayout) rootView, cardView, fre, imageView5, nativeAd,
          nativeLy, newImageView8, newTextView2, seekBar, binding_shimmer, textView, textView3);
    }
    // Turns the numeric id into its full resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
