/*
 * Shows the three subscription plans with prices fetched through the billing library and starts a
 * purchase when a plan button is tapped. onCreate builds the BillingClient and calls
 * establishConnection, and a successful setup calls queryProducts once for each plan. Two seconds
 * after each plan's product details arrive, queryProducts fills that plan's text and wires its
 * button. The button calls launchPurchase, or shows an already-subscribed alert when MainActivity
 * reports an active subscription or premium. A failed or lost connection goes to
 * retryBillingServiceConnection, which restarts the connection up to three times and logs an error
 * through handleBillingError.
 */
package ar.com.welratia.taxicontrol;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class Subscripciones extends AppCompatActivity {


    private TextView tv_susDescripcion;

    private TextView tv_CancelarSus;
    private Button cancel_btn;
    private String url;

    /**
     * Indexes 0, 1 and 2 hold the monthly, semiannual and annual views; queryProducts receives an
     * index from 1 to 3 and subtracts one.
     */
    private TextView[] tv_Suscripciones;
    private Button[] btn_Suscripciones;

    private final String tag     = "test";
    private final String tag1    = "Subscripciones";
    /**
     * Product ids read from string resources in onCreate; they must be loaded before
     * establishConnection runs, because the setup callback passes them to queryProducts.
     */
    private String premium1m = "";
    private String premium6m = "";
    private String premium12m = "";
    private List<ProductDetails> myList1, myList2, myList3;
    public static final String PURCHASE_TOKEN = "purchaseToken";
    /**
     * Retry counter and limit, used only by retryBillingServiceConnection, which resets both on
     * every call.
     */
    private int tries, maxTries;
    /**
     * Set only in the setup callbacks when the response code is 0; the retry loop reads it to
     * decide whether to try again.
     */
    private boolean isConnectionEstablished;
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {

        }
    };
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;
    private BillingClient billingClient;
    /**
     * Created in onCreate on the main thread, so runnables posted from billing callbacks run on
     * the main thread, where views may be updated.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscripciones);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeHelper.apply(this, findViewById(R.id.quitarpublicidad));
        }

        setTitle(R.string.sepremium);

        // The placeholder views created here are replaced right below by the views from the
        // layout.
        tv_Suscripciones = new TextView[3];
        btn_Suscripciones = new Button[3];
        for(int i=0;i<3;i++){
            tv_Suscripciones[i] = new TextView(this);
            btn_Suscripciones[i] = new Button(this);
        }
        tv_susDescripcion = findViewById(R.id.tv_susDescripcion);
        tv_Suscripciones[0] = findViewById(R.id.tv_susMensual);
        tv_Suscripciones[1] = findViewById(R.id.tv_susSemestral);
        tv_Suscripciones[2] = findViewById(R.id.tv_susAnual);
        btn_Suscripciones[0] = findViewById(R.id.btn_susMensual);
        btn_Suscripciones[1] = findViewById(R.id.btn_susSemestral);
        btn_Suscripciones[2] = findViewById(R.id.btn_susAnual);

        tv_CancelarSus = findViewById(R.id.tv_cancelarsus);
        cancel_btn = findViewById(R.id.cancel_btn);

        // INVISIBLE hides the view but keeps its space in the layout.
        tv_CancelarSus.setVisibility(View.INVISIBLE);

        String texto = getResources().getString(R.string.sus_descripcion);
        tv_susDescripcion.setText(texto);
        premium1m = getResources().getString(R.string.sus_mensual);
        premium6m = getResources().getString(R.string.sus_semestral);
        premium12m = getResources().getString(R.string.sus_anual);

        // The purchases listener given here is the one that receives the results of
        // launchBillingFlow.
        billingClient = BillingClient
                .newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        handler = new Handler();

        // Runs after the product ids are read, because the setup callback queries those ids.
        establishConnection();

        texto = getResources().getString(R.string.sus_cancelar);
        cancel_btn.setText(texto);
        // Opens the store's subscriptions page through an ACTION_VIEW intent, so the user can
        // manage or cancel a subscription there.
        url = "https://play.google.com/store/account/subscriptions";
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * When billingResult.getResponseCode() is 0 the three products are queried. Any other result, or a
     * disconnect, goes to retryBillingServiceConnection.
     */
    private void establishConnection(){
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 0 is the library's OK code; retryBillingServiceConnection issues the same three
                // queries when its own setup succeeds.
                if (billingResult.getResponseCode() == 0) {
                    isConnectionEstablished = true;
                    // The billing client is ready; query the subscription products.
                    String oferta = getResources().getString(R.string.sus_oferta_1);
                    String periodo = getResources().getString(R.string.sus_mensual_1);
                    queryProducts(1, premium1m, oferta, periodo);
                    periodo = getResources().getString(R.string.sus_semestral_1);
                    queryProducts(2, premium6m, oferta, periodo);
                    periodo = getResources().getString(R.string.sus_anual_1);
                    queryProducts(3, premium12m, oferta, periodo);
                } else {
                    retryBillingServiceConnection();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                retryBillingServiceConnection();
            }

        });
    }

    /**
     * Maps a billing response code to an English message and only logs it under the BillingError
     * tag; nothing is shown to the user. Codes 2 and 3 share one message, and unlisted codes such
     * as 6 fall to the default.
     */
    private void handleBillingError(int errorCode) {
        // Manejo de errores según el código de error
        String errorMessage;
        switch (errorCode) {
            case -2:
                errorMessage = "This feature is not supported on your device.";
                break;
            case -1:
                errorMessage = "Billing service has been disconnected. Please try again later.";
                break;
            case 1:
                errorMessage = "The purchase has been canceled.";
                break;
            case 2:
                errorMessage = "Billing service is currently unavailable. Please try again later.";
                break;
            case 3:
                errorMessage = "Billing service is currently unavailable. Please try again later.";
                break;
            case 4:
                errorMessage = "This item is not available for purchase.";
                break;
            case 5:
                errorMessage = "An error occurred while processing the request. Please try again later.";
                break;
            case 7:
                errorMessage = "You already own this item.";
                break;
            case 8:
                errorMessage = "You do not own this item.";
                break;
            default:
                errorMessage = "An unknown error occurred.";
                break;
        }
        // Registrar el mensaje de error
        Log.e("BillingError", errorMessage);
    }

    /**
     * Queries one subscription product, then fills tv_Suscripciones[index-1] and sets the listener
     * of btn_Suscripciones[index-1], so index must be 1 to 3. The text is built from the pricing
     * phases of the first offer of each returned product.
     */
    private void queryProducts(int index, String premium, String oferta, String periodo){
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(premium)
                                        .setProductType("subs")
                                        .build()))
                        .build();

                billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        // The view updates are posted to the handler with a 2000 ms delay instead
                        // of running in the callback; an empty productDetailsList leaves the
                        // plan's text and button unchanged.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                for(int i = 0; i < productDetailsList.size();i++){
                                    String offerToken = null;
                                    List<ProductDetails.PricingPhase> pricing = productDetailsList.get(i)
                                                    .getSubscriptionOfferDetails()
                                                    .get(0)
                                                    .getPricingPhases()
                                                    .getPricingPhaseList();
                                    String preciodiaria = "";
                                    for(int k = 0; k < pricing.size(); k++) {
                                        offerToken = productDetailsList.get(0)
                                                .getSubscriptionOfferDetails()
                                                .get(k)
                                                .getOfferId();
                                        pricing.get(k).getBillingPeriod();
                                        pricing.get(k).getBillingCycleCount();
                                        pricing.get(k).getPriceCurrencyCode();
                                        String precio = pricing.get(k).getFormattedPrice();

                                        // When the offer at position k of the first product has no
                                        // id, the phase price and the period label are appended;
                                        // otherwise the text is replaced by the price and the
                                        // offer label. With phase prices $1 and $5 and offer ids
                                        // "promo" then null, the text becomes "$1" plus the offer
                                        // label, then that same text followed by " $5" and the
                                        // period label.
                                        if (offerToken == null)
                                            preciodiaria += " " + precio + " " + periodo;
                                        else
                                            preciodiaria = precio + " " + oferta;
                                    }
                                    tv_Suscripciones[index-1].setText(preciodiaria);

                                    btn_Suscripciones[index-1].setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // A purchase starts only when MainActivity flags
                                            // neither an active subscription nor premium;
                                            // otherwise an informational alert is shown instead.
                                            if(!MainActivity.suscripcionOk && !MainActivity.premiumOk)
                                                launchPurchase(view, productDetailsList);
                                            else {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(Subscripciones.this);
                                                builder.setTitle(getResources().getString(R.string.sus_alert_titulo));
                                                builder.setMessage(getResources().getString(R.string.sus_alert_mensaje));
                                                builder.setPositiveButton("Ok", null);
                                                builder.create().show();
                                            }
                                        }
                                    });

                                }
                            }
                        },2000);
                    }
                });
    }

    /**
     * Starts the purchase for productDetailsList.get(0) with the token from the first entry of its
     * getSubscriptionOfferDetails() list; other products or offers in productDetailsList are not used.
     */
    public void launchPurchase(View view, List<ProductDetails> productDetailsList) {
        ImmutableList productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetailsList.get(0))
                        .setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build());
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        // The library needs this activity to show its purchase screen; the outcome is delivered to
        // purchasesUpdatedListener.
        billingClient.launchBillingFlow(this, billingFlowParams);
    }
    /**
     * Resets the counters on every call, including calls from onBillingServiceDisconnected. It
     * then calls startConnection again while tries is at most 3 and no callback has set
     * isConnectionEstablished; tries advances inside each setup callback or when startConnection
     * throws.
     */
    void retryBillingServiceConnection(){
        tries = 1;
        maxTries = 3;
        isConnectionEstablished = false;
        do{
            try {
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                        retryBillingServiceConnection();
                    }
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        tries++;
                        if (billingResult.getResponseCode() == 0) {
                            isConnectionEstablished = true;
                            // The billing client is ready; query the subscription products.
                            String oferta = getResources().getString(R.string.sus_oferta_1);
                            String periodo = getResources().getString(R.string.sus_mensual_1);
                            queryProducts(1, premium1m, oferta, periodo);
                            periodo = getResources().getString(R.string.sus_semestral_1);
                            queryProducts(2, premium6m, oferta, periodo);
                            periodo = getResources().getString(R.string.sus_anual_1);
                            queryProducts(3, premium12m, oferta, periodo);
                        } else {
                            // The response code is logged here only by the callback that brings
                            // tries up to maxTries.
                            if(tries == maxTries)
                                handleBillingError(billingResult.getResponseCode());
                        }
                    }
                });
            }catch (Exception e){
                tries++;
                Log.e("Subscripciones","Error en retryBillingServiceConnection(): " + e);
            }
        }while (tries <= maxTries && !isConnectionEstablished);
        // Reports code -1, the disconnected message, when the loop ends without any successful
        // setup.
        if(!isConnectionEstablished)
            handleBillingError(-1); // si despues de los reintentos aun no se conecto informa que el servicio esta desconectado
    }

}
