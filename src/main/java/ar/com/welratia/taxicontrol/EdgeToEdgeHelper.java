/*
 * Makes an activity draw behind the system bars with dark bar icons, and pads a root view by the
 * bars' insets so its content stays clear of them.
 */
package ar.com.welratia.taxicontrol;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class EdgeToEdgeHelper {
    public static void apply(Activity activity, View root) {
        Window window = activity.getWindow();

        // With decor fitting off, the window no longer insets content itself; the listener below
        // supplies that padding instead.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        WindowInsetsControllerCompat insetsController =
                WindowCompat.getInsetsController(window, root);
        if (insetsController != null) {
            insetsController.setAppearanceLightStatusBars(true);
            insetsController.setAppearanceLightNavigationBars(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.setStatusBarContrastEnforced(true);
        }

        // Aplicar los insets como padding de la vista
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets bars =
                    insets.getInsets(
                            WindowInsetsCompat.Type.systemBars());

            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // Returning CONSUMED stops the insets at the root, so its children are not padded a
            // second time.
            return WindowInsetsCompat.CONSUMED;
        });
    }
}
