/*
 * Builds a typed handle over the views of the translation_complete layout, giving each child found
 * by id its own public field. The static inflate methods turn R.layout.translation_complete into a
 * view tree and pass its root to bind, which looks up sixteen ids in a fixed order. If every
 * lookup succeeds, the private constructor stores the views. The first id that finds nothing makes
 * bind throw a NullPointerException naming that id, so no partly filled instance is ever returned.
 * Callers reach the top view through getRoot.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myapplication.R;

public final class TranslationCompleteBinding implements ViewBinding {
  /**
   * Set only from the view handed to bind, after it is cast to ConstraintLayout, and returned
   * unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continuee;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final ConstraintLayout nativeLy;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Unlike the other fields this holds a ShimmerNativeadBinding built from the view found under
   * R.id.shimmer, not the view itself.
   */
  @NonNull
  public final ShimmerNativeadBinding shimmer;

  @NonNull
  public final ImageView start;

  @NonNull
  public final ConstraintLayout switchmain;

  @NonNull
  public final ConstraintLayout switchmain2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView translation;

  @NonNull
  public final TextView translationtext;

  @NonNull
  public final ImageView vol;

  private TranslationCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continuee, @NonNull ImageView imageView13, @NonNull FrameLayout nativeAd,
      @NonNull ConstraintLayout nativeLy, @NonNull ProgressBar progressBar,
      @NonNull ShimmerNativeadBinding shimmer, @NonNull ImageView start,
      @NonNull ConstraintLayout switchmain, @NonNull ConstraintLayout switchmain2,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView textView7,
      @NonNull TextView time, @NonNull TextView translation, @NonNull TextView translationtext,
      @NonNull ImageView vol) {
    this.rootView = rootView;
    this.continuee = continuee;
    this.imageView13 = imageView13;
    this.nativeAd = nativeAd;
    this.nativeLy = nativeLy;
    this.progressBar = progressBar;
    this.shimmer = shimmer;
    this.start = start;
    this.switchmain = switchmain;
    this.switchmain2 = switchmain2;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.time = time;
    this.translation = translation;
    this.translationtext = translationtext;
    this.vol = vol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout is inflated detached, with nothing to attach it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag matters: LayoutInflater.inflate with attachToRoot true returns the parent
    // instead of the inflated view, and bind must get the layout's own root.
    View root = inflater.inflate(R.layout.translation_complete, parent, false);
    // When attachToParent is true, parent must be non-null, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationCompleteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failing lookup is still available after
    // a break.
    int id;
    // Each lookup sets id first, then breaks out on a null result. For example, if continuee is
    // found but imageView13 is not, id holds R.id.imageView13 when the block is left.
    missingId: {
      id = R.id.continuee;
      TextView continuee = ViewBindings.findChildViewById(rootView, id);
      if (continuee == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Fetched as a plain View because only its id is checked here; it is then handed to
      // ShimmerNativeadBinding.bind.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerNativeadBinding binding_shimmer = ShimmerNativeadBinding.bind(shimmer);

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.switchmain;
      ConstraintLayout switchmain = ViewBindings.findChildViewById(rootView, id);
      if (switchmain == null) {
        break missingId;
      }

      id = R.id.switchmain2;
      ConstraintLayout switchmain2 = ViewBindings.findChildViewById(rootView, id);
      if (switchmain2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      id = R.id.translationtext;
      TextView translationtext = ViewBindings.findChildViewById(rootView, id);
      if (translationtext == null) {
        break missingId;
      }

      id = R.id.vol;
      ImageView vol = ViewBindings.findChildViewById(rootView, id);
      if (vol == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new TranslationCompleteBinding((ConstraintLayout) rootView, continuee, imageView13,
          nativeAd, nativeLy, progressBar, binding_shimmer, start, switchmain, switchmain2,
          textView2, textView4, textView7, time, translation, translationtext, vol);
    }
    // getResourceName gives the full "package:type/entry" name for id, so the message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
