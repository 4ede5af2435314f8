/*
 * Shows one full-screen native ad and closes itself after a countdown. onCreate inflates the
 * layout, finishes early if the ad view or close button is missing, reads the countdown length and
 * calls loadNativeAd. When an ad arrives, populateNativeAdView binds it to the view and adTimer
 * starts the countdown. The timer and the back key share adShow: before an ad is shown, back
 * closes the screen after two seconds, and after that back does nothing, leaving the close button
 * and the countdown to close it. onDestroy cancels the timer and releases the ad and its view.
 */
package ar.com.welratia.taxicontrol;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class FullscreenAdActivity extends AppCompatActivity {

    private NativeAdView adView;
    private NativeAd nativeAd;
    /**
     * Set true by adTimer once an ad is on screen; onKeyDown reads it to decide whether back may
     * close the screen.
     */
    private boolean adShow = false;
    private CountDownTimer timerAd;
    /**
     * Seconds left in the current countdown, reset from timeoutDefault by adTimer and decremented
     * once per tick.
     */
    private int timeOut;
    /**
     * Countdown length in seconds, copied in onCreate from MainActivity.max_native_ads_time.
     */
    private int timeoutDefault;
    private Button closeBtn;
    private String adUnit = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Starts the countdown for a displayed ad. Each one-second tick decrements timeOut, refreshes
     * the close button label and enables the button once timeOut drops below timeoutDefault / 2 in
     * integer division; when the countdown ends the activity finishes.
     */
    private void adTimer(){
        // onDestroy sets closeBtn to null, and this guard keeps the countdown from starting
        // without a button to update.
        if (closeBtn == null) {
            return;
        }

        timeOut = timeoutDefault;
        adShow = true;

        // Cancelling the earlier timer keeps a second ad from running two countdowns that each
        // call finish.
        if (timerAd != null) {
            timerAd.cancel();
        }

        // Set up a timer to close the ad after the timeout period
        timerAd = new CountDownTimer(timeoutDefault * 1000, 1000) {
            // With timeoutDefault 10 the button turns on when timeOut reaches 4; with 7 the
            // threshold is 7 / 2 = 3, so it turns on at 2, the same as with 6.
            public void onTick(long millisUntilFinished) {
                timeOut--;
                if (timeOut < timeoutDefault / 2){
                    closeBtn.setEnabled(true);
                }

                // The label is the localized close text with the seconds left in parentheses,
                // padded with two spaces on each side.
                closeBtn.setText("  " + getResources().getString(R.string.btn_cerrar) + " (" + timeOut + ")  ");
            }

            public void onFinish() {
                finish();
            }
        }.start();
    }

    // Draws the content edge to edge, padded around the system bars
    private void applyEdgeToEdge(View root) {
        Window window = getWindow();
        // Allow drawing behind system bars
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Configure the system bar appearance
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, root);
        windowInsetsController.setAppearanceLightStatusBars(true);
        windowInsetsController.setAppearanceLightNavigationBars(true);

        // Black status bar, white navigation bar
        window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.WHITE);

        // Apply window insets to root view to pad around system bars
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Add padding so content isn't drawn under system bars
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Returning CONSUMED stops the insets here, so children of root get no further insets
            // after root is padded.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * Wires the close button to finish the activity, then requests one native ad. The loader
     * delivers the ad asynchronously to the forNativeAd callback, which stores it, shows it and
     * starts its countdown.
     */
    private void loadNativeAd() {
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            Log.e("FullscreenAdActivity", "closeBtn is null - not found in layout");
        }

        final FullscreenAdActivity activity = this;
        AdLoader builder = new AdLoader.Builder(this, adUnit)
                .forNativeAd(nativeAd -> {
                    // An ad that arrives after the screen was closed is released at once.
                    if (isDestroyed()) {
                        nativeAd.destroy();
                        return;
                    }
                    // Kept in the field so onDestroy can release it.
                    this.nativeAd = nativeAd;
                    // Populate and show the native ad
                    populateNativeAdView(nativeAd, adView);
                    // The countdown starts only after the ad is populated, so the close button
                    // label and timing follow the visible ad.
                    activity.adTimer();
                })
                .build();

        AdRequest request = new AdRequest.Builder().build();
        builder.loadAd(request);
    }

    /**
     * Fills the layout's asset views from the ad and binds the ad to adView. Asset views are
     * registered with the NativeAdView only when the media container exists. Headline, body,
     * button and icon are filled whenever they are found, and any asset the ad lacks is set GONE
     * so the layout collapses around it. setNativeAd runs last, after every asset view has been
     * registered.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (adView == null) {
            Log.e("FullscreenAdActivity", "adView is null in populateNativeAdView");
            return;
        }

        // Find views using the standardized IDs
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        FrameLayout mediaContainer = adView.findViewById(R.id.media_container);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        ViewGroup rootView = adView.findViewById(R.id.root_view_ad);

        // Add MediaView to the container if it exists
        if (mediaContainer != null) {
            // Create a MediaView programmatically
            MediaView mediaView = new MediaView(this);
            mediaView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));

            // Clear any existing views and add the MediaView
            mediaContainer.removeAllViews();
            mediaContainer.addView(mediaView);

            // Set up the MediaView with NativeAdView
            adView.setMediaView(mediaView);

            // Set up other ad views
            adView.setHeadlineView(headline);
            adView.setBodyView(body);
            adView.setCallToActionView(callToAction);
            adView.setIconView(icon);

        } else {
            Log.e("FullscreenAdActivity", "mediaContainer not found in layout");
        }

        // Configure the ad content
        if (headline != null) {
            headline.setText(nativeAd.getHeadline());
        }

        if (body != null) {
            // A null body hides the view instead of leaving empty or earlier text.
            if (nativeAd.getBody() != null) {
                body.setText(nativeAd.getBody());
                body.setVisibility(View.VISIBLE);
            } else {
                body.setVisibility(View.GONE);
            }
        }

        if (callToAction != null) {
            if (nativeAd.getCallToAction() != null) {
                callToAction.setText(nativeAd.getCallToAction());
                callToAction.setVisibility(View.VISIBLE);
            } else {
                callToAction.setVisibility(View.GONE);
            }
        }

        if (icon != null) {
            if (nativeAd.getIcon() != null) {
                // The icon image comes from the ad image's drawable.
                icon.setImageDrawable(nativeAd.getIcon().getDrawable());
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
        }

        // Assign native ad object to the native view
        adView.setNativeAd(nativeAd);
    }

    /**
     * Inflates the ad layout, checks the two views that later code relies on, then starts loading
     * the ad. Finishing and returning when adView or closeBtn is missing means loadNativeAd and
     * adTimer never run against a layout without them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content layout first
        setContentView(R.layout.native_ad_fullscreen);

        adView = findViewById(R.id.native_ad_view);
        TextView patrocinado = findViewById(R.id.tvAd);
        closeBtn = findViewById(R.id.btn_close);

        // Check if all required views are found
        if (adView == null) {
            Log.e("FullscreenAdActivity", "adView not found in layout");
            finish();
            return;
        }

        if (closeBtn == null) {
            Log.e("FullscreenAdActivity", "closeBtn not found in layout");
            finish();
            return;
        }

        
        if (patrocinado != null) {
            patrocinado.setText(getResources().getString(R.string.patrocinado));
        }

        // Read once here; adTimer resets each countdown from this value.
        timeoutDefault = MainActivity.max_native_ads_time;

        // Pad the ad view around the system bars
        ViewCompat.setOnApplyWindowInsetsListener(adView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Apply padding to avoid overlapping system bars
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Returning the insets unconsumed lets them still reach the ad view's children.
            return insets;
        });

        loadNativeAd();
    }

    /**
     * Cancelling the timer first keeps its onFinish from calling finish on a destroyed activity.
     * The ad and its view are then destroyed and their fields cleared, and super.onDestroy runs
     * last.
     */
    @Override
    protected void onDestroy() {
        // Clean up timer
        if (timerAd != null) {
            timerAd.cancel();
            timerAd = null;
        }

        // Clean up ad and ad view
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        // Clean up button
        closeBtn = null;

        super.onDestroy();
    }
    
    /**
     * Back is always consumed. Before an ad is shown it closes the screen after a two-second
     * delay; once adShow is true it does nothing. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!adShow) {
                // The 100 ms tick does nothing; only onFinish matters.
                new CountDownTimer(2000, 100) {
                    public void onTick(long millisUntilFinished) {
                    }
                    
                    public void onFinish() {
                        finish();
                    }
                }.start();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
