/*
 * Binds R.layout.native_ad_fullscreen, whose root is a Google Mobile Ads NativeAdView, to typed
 * fields. inflate parses the layout and passes the root to bind, which looks up eight required
 * child views by id in field order and then builds the binding. A missing id ends bind in a
 * NullPointerException naming it. The root is cast rather than looked up, and is exposed both
 * through getRoot and as nativeAdView.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.welratia.taxicontrol.R;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only; it does not register the asset views with the NativeAdView or load any
 * ad.
 */
public final class NativeAdFullscreenBinding implements ViewBinding {
  /**
   * Same NativeAdView object as the nativeAdView field.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final Button btnClose;

  /**
   * Declared as a FrameLayout; the binding only exposes the container and places nothing in it.
   */
  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Found by id like the other children, unlike nativeAdView; it is a LinearLayout below the root,
   * not the root itself.
   */
  @NonNull
  public final LinearLayout rootViewAd;

  @NonNull
  public final TextView tvAd;

  private NativeAdFullscreenBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adBody, @NonNull Button adCallToAction, @NonNull TextView adHeadline,
      @NonNull Button btnClose, @NonNull FrameLayout mediaContainer,
      @NonNull NativeAdView nativeAdView, @NonNull LinearLayout rootViewAd,
      @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.btnClose = btnClose;
    this.mediaContainer = mediaContainer;
    this.nativeAdView = nativeAdView;
    this.rootViewAd = rootViewAd;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the NativeAdView root that bind casts; with
    // true, parent would come back and the cast would fail.
    View root = inflater.inflate(R.layout.native_ad_fullscreen, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdFullscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ad_app_icon is checked first and tvAd last; with several ids absent, only the earliest in
      // this order is reported.
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, after the six ids above were
      // found and before root_view_ad and tvAd are checked.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.root_view_ad;
      LinearLayout rootViewAd = ViewBindings.findChildViewById(rootView, id);
      if (rootViewAd == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new NativeAdFullscreenBinding((NativeAdView) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, btnClose, mediaContainer, nativeAdView, rootViewAd, tvAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
