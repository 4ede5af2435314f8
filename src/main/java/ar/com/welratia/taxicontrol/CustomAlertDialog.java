package ar.com.welratia.taxicontrol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builds the About dialog entirely in code, with no layout resource.
 */
public class CustomAlertDialog {

    /*******************************************************************************************************************
     *
     * createLinkItem()
     *
     * Crea una fila con un ícono y un texto, nos servirá para el menú Acerca
     *
     * IN
     *      Context context : (parámetro de IN), Contexto = this de la activity llamante.
     *      int iconResId   : (parámetro de IN), Recurso del ícono
     *      String text     : (parámetro de IN), Texto del link
     *      String url      : (parámetro de IN), URL del link
     *
     *******************************************************************************************************************/
    private static View createLinkItem(Context context, int iconResId, String text, String url) {
        LinearLayout linkLayout = new LinearLayout(context);
        linkLayout.setOrientation(LinearLayout.HORIZONTAL);
        linkLayout.setGravity(Gravity.START);
        linkLayout.setPadding(0, 15, 0, 15);

        ImageView iconImageView = new ImageView(context);
        iconImageView.setImageDrawable(ContextCompat.getDrawable(context, iconResId));
        // Sizes and paddings here are raw pixels, so they look smaller on denser screens.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(150, 150); // Set width and height of the icon
        iconImageView.setLayoutParams(iconParams);
        iconImageView.setPadding(0, 0, 10, 25); // Set right padding of 10px

        TextView linkView = new TextView(context);
        linkView.setText(text);
        linkView.setTextSize(16);
        linkView.setTextColor(ContextCompat.getColor(context, android.R.color.holo_blue_dark));
        linkView.setPadding(10, 15, 10, 15);
        // Only the text has a click listener; tapping the icon does nothing.
        linkView.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        });

        linkLayout.addView(iconImageView);
        linkLayout.addView(linkView);
        return linkLayout;
    }

    /*******************************************************************************************************************
     *
     * showCustomDialog()
     *
     * Muestra el menu Acerca, muestra la versión actual y los links.
     *
     * IN
     *      Context context : (parámetro de IN), Contexto = this de la activity llamante.
     *
     *******************************************************************************************************************/
    public static void showCustomDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(50, 10, 50, 0);

        TextView infoText = new TextView(context);
        // The version number is written literally between infoMensaje and ")", so it has to be
        // updated by hand whenever the app version changes.
        infoText.setText(context.getString(R.string.infoMensaje) +
                "3.1.27" +
                ")\n" +
                context.getString(R.string.infoMensaje2a) + "\n" +
                context.getString(R.string.infoMensaje2b) + "\n" +
                context.getString(R.string.infoMensaje2c) + "\n" +
                "Email: " + context.getString(R.string.infoMensaje2d));

        infoText.setTextSize(16);
        infoText.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        infoText.setGravity(Gravity.LEFT);
        infoText.setPadding(0, 0, 0, 0);

        View worldLink = createLinkItem(context, R.mipmap.ic_world, "www.fare-app.example", "https://www.fare-app.example");
        View instagramLink = createLinkItem(context, R.mipmap.ic_instagram, "@fareapp", "https://www.instagram.com/fareapp");

        layout.addView(infoText);
        layout.addView(worldLink);
        layout.addView(instagramLink);

        // Besides the button, the dialog can also be closed with back or an outside tap, since the
        // builder keeps the default cancelable setting.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.infoTitulo))
                .setView(layout)
                .setPositiveButton(context.getString(R.string.infoBoton), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss(); // Cierra el diálogo
                    }
                })
                .show();
    }
}
