/*
 * Binds the dog layout to one object with a typed field per identified view. The root is a
 * DrawerLayout holding a NavigationView, card views, image and text views, and a nested
 * shimmer_media layout. inflate builds the tree and passes it to bind, and bind can also wrap a
 * tree the caller already has. bind resolves each child in a fixed order, wraps the shimmer_media
 * view in its own ShimmerNativemediaBinding, and throws at the first absent id, so a returned
 * DogBinding has all thirty-five public fields set. The fields are final and set only in the
 * private constructor, so they keep pointing at the views found at bind time.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myapplication.R;
import com.google.android.material.navigation.NavigationView;

public final class DogBinding implements ViewBinding {
  /**
   * The same object as drawerLayout; getRoot exposes it typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CardView c3;

  @NonNull
  public final CardView c4;

  @NonNull
  public final CardView c5;

  @NonNull
  public final CardView c6;

  @NonNull
  public final CardView cardV1;

  @NonNull
  public final CardView catAppLy;

  @NonNull
  public final ImageView catTxt;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot() return
   * one object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView feedbacking;

  @NonNull
  public final TextView feedbackingTxt;

  @NonNull
  public final ImageView morexd;

  @NonNull
  public final TextView morexdTxt;

  @NonNull
  public final ConstraintLayout nativeLy;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView newImageView1;

  @NonNull
  public final ImageView newImageView2;

  @NonNull
  public final ImageView newImageView5;

  @NonNull
  public final ImageView newImageView7;

  @NonNull
  public final ImageView newImageView8;

  @NonNull
  public final TextView newTextView2;

  @NonNull
  public final TextView newTextView22;

  @NonNull
  public final TextView newTextView23;

  @NonNull
  public final TextView newTextView44;

  @NonNull
  public final TextView newTextView6;

  @NonNull
  public final ImageView privacing;

  @NonNull
  public final TextView privacingTxt;

  @NonNull
  public final ImageView pro;

  @NonNull
  public final ImageView proBanner;

  @NonNull
  public final ImageView rating;

  @NonNull
  public final TextView ratingTxt;

  @NonNull
  public final ImageView sharing;

  @NonNull
  public final TextView sharingTxt;

  /**
   * A nested binding rather than a view. It is built from the view found at R.id.shimmer_media, so
   * the children of the included layout are reached through it instead of through fields here.
   */
  @NonNull
  public final ShimmerNativemediaBinding shimmerMedia;

  @NonNull
  public final ConstraintLayout switchmain2;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument or
   * built it from a checked view.
   */
  private DogBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull CardView c3, @NonNull CardView c4, @NonNull CardView c5, @NonNull CardView c6,
      @NonNull CardView cardV1, @NonNull CardView catAppLy, @NonNull ImageView catTxt,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView feedbacking,
      @NonNull TextView feedbackingTxt, @NonNull ImageView morexd, @NonNull TextView morexdTxt,
      @NonNull ConstraintLayout nativeLy, @NonNull NavigationView navView,
      @NonNull ImageView newImageView1, @NonNull ImageView newImageView2,
      @NonNull ImageView newImageView5, @NonNull ImageView newImageView7,
      @NonNull ImageView newImageView8, @NonNull TextView newTextView2,
      @NonNull TextView newTextView22, @NonNull TextView newTextView23,
      @NonNull TextView newTextView44, @NonNull TextView newTextView6,
      @NonNull ImageView privacing, @NonNull TextView privacingTxt, @NonNull ImageView pro,
      @NonNull ImageView proBanner, @NonNull ImageView rating, @NonNull TextView ratingTxt,
      @NonNull ImageView sharing, @NonNull TextView sharingTxt,
      @NonNull ShimmerNativemediaBinding shimmerMedia, @NonNull ConstraintLayout switchmain2) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c6 = c6;
    this.cardV1 = cardV1;
    this.catAppLy = catAppLy;
    this.catTxt = catTxt;
    this.drawerLayout = drawerLayout;
    this.feedbacking = feedbacking;
    this.feedbackingTxt = feedbackingTxt;
    this.morexd = morexd;
    this.morexdTxt = morexdTxt;
    this.nativeLy = nativeLy;
    this.navView = navView;
    this.newImageView1 = newImageView1;
    this.newImageView2 = newImageView2;
    this.newImageView5 = newImageView5;
    this.newImageView7 = newImageView7;
    this.newImageView8 = newImageView8;
    this.newTextView2 = newTextView2;
    this.newTextView22 = newTextView22;
    this.newTextView23 = newTextView23;
    this.newTextView44 = newTextView44;
    this.newTextView6 = newTextView6;
    this.privacing = privacing;
    this.privacingTxt = privacingTxt;
    this.pro = pro;
    this.proBanner = proBanner;
    this.rating = rating;
    this.ratingTxt = ratingTxt;
    this.sharing = sharing;
    this.sharingTxt = sharingTxt;
    this.shimmerMedia = shimmerMedia;
    this.switchmain2 = switchmain2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps attaching under this
    // method's control. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DogBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its resource name.
    int id;
    // Checks run in the order written, from adContainer through switchmain2. For example, if both
    // c3 and nav_view are absent, the exception names c3, since nav_view is never reached.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.c3;
      CardView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      CardView c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      CardView c5 = ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c6;
      CardView c6 = ViewBindings.findChildViewById(rootView, id);
      if (c6 == null) {
        break missingId;
      }

      id = R.id.card_v1;
      CardView cardV1 = ViewBindings.findChildViewById(rootView, id);
      if (cardV1 == null) {
        break missingId;
      }

      id = R.id.catAppLy;
      CardView catAppLy = ViewBindings.findChildViewById(rootView, id);
      if (catAppLy == null) {
        break missingId;
      }

      id = R.id.catTxt;
      ImageView catTxt = ViewBindings.findChildViewById(rootView, id);
      if (catTxt == null) {
        break missingId;
      }

      // The root itself, cast without an id check. A root that is not a DrawerLayout throws
      // ClassCastException here, after the first eight lookups have succeeded and before
      // feedbacking is tried.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.feedbacking;
      ImageView feedbacking = ViewBindings.findChildViewById(rootView, id);
      if (feedbacking == null) {
        break missingId;
      }

      id = R.id.feedbacking_txt;
      TextView feedbackingTxt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackingTxt == null) {
        break missingId;
      }

      id = R.id.morexd;
      ImageView morexd = ViewBindings.findChildViewById(rootView, id);
      if (morexd == null) {
        break missingId;
      }

      id = R.id.morexd_txt;
      TextView morexdTxt = ViewBindings.findChildViewById(rootView, id);
      if (morexdTxt == null) {
        break missingId;
      }

      id = R.id.nativeLy;
      ConstraintLayout nativeLy = ViewBindings.findChildViewById(rootView, id);
      if (nativeLy == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // Typed as the Material NavigationView. A view with this id of an incompatible type fails at
      // this assignment rather than at the null check.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.newImageView1;
      ImageView newImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (newImageView1 == null) {
        break missingId;
      }

      id = R.id.newImageView2;
      ImageView newImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (newImageView2 == null) {
        break missingId;
      }

      id = R.id.newImageView5;
      ImageView newImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (newImageView5 == null) {
        break missingId;
      }

      id = R.id.newImageView7;
      ImageView newImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (newImageView7 == null) {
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

      id = R.id.newTextView22;
      TextView newTextView22 = ViewBindings.findChildViewById(rootView, id);
      if (newTextView22 == null) {
        break missingId;
      }

      id = R.id.newTextView23;
      TextView newTextView23 = ViewBindings.findChildViewById(rootView, id);
      if (newTextView23 == null) {
        break missingId;
      }

      id = R.id.newTextView44;
      TextView newTextView44 = ViewBindings.findChildViewById(rootView, id);
      if (newTextView44 == null) {
        break missingId;
      }

      id = R.id.newTextView6;
      TextView newTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (newTextView6 == null) {
        break missingId;
      }

      id = R.id.privacing;
      ImageView privacing = ViewBindings.findChildViewById(rootView, id);
      if (privacing == null) {
        break missingId;
      }

      id = R.id.privacing_txt;
      TextView privacingTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacingTxt == null) {
        break missingId;
      }

      id = R.id.pro;
      ImageView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.pro_banner;
      ImageView proBanner = ViewBindings.findChildViewById(rootView, id);
      if (proBanner == null) {
        break missingId;
      }

      id = R.id.rating;
      ImageView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_txt;
      TextView ratingTxt = ViewBindings.findChildViewById(rootView, id);
      if (ratingTxt == null) {
        break missingId;
      }

      id = R.id.sharing;
      ImageView sharing = ViewBindings.findChildViewById(rootView, id);
      if (sharing == null) {
        break missingId;
      }

      id = R.id.sharing_txt;
      TextView sharingTxt = ViewBindings.findChildViewById(rootView, id);
      if (sharingTxt == null) {
        break missingId;
      }

      // Fetched as a plain View because it is only used as the root passed to the nested binding
      // on the next step.
      id = R.id.shimmer_media;
      View shimmerMedia = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMedia == null) {
        break missingId;
      }
      // Whatever the nested bind throws is not caught here, so a missing child inside the included
      // layout surfaces as that binding's own exception, and switchmain2 is never checked.
      ShimmerNativemediaBinding binding_shimmerMedia = ShimmerNativemediaBinding.bind(shimmerMedia);

      // The last lookup. Because it comes after the nested bind, a failure inside shimmer_media is
      // reported ahead of a missing switchmain2.
      id = R.id.switchmain2;
      ConstraintLayout switchmain2 = ViewBindings.findChildViewById(rootView, id);
      if (switchmain2 == null) {
        break missingId;
      }

      // rootView is cast again here; this always succeeds because the same cast already passed at
      // the drawerLayout step.
      return new DogBinding((DrawerLayout) rootView, adContainer, c3, c4, c5, c6, cardV1, catAppLy,
          catTxt, drawerLayout, feedbacking, feedbackingTxt, morexd, morexdTxt, nativeLy, navView,
          newImageView1, newImageView2, newImageView5, newImageView7, newImageView8, newTextView2,
          newTextView22, newTextView23, newTextView44, newTextView6, privacing, privacingTxt, pro,
          proBanner, rating, ratingTxt, sharing, sharingTxt, binding_shimmerMedia, switchmain2);
    }
    // Only reached through a break, so id is the one missing child. A missing pro_banner, for
    // instance, gives a message ending in ":id/pro_banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
