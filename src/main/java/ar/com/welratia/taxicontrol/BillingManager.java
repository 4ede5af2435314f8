/*
 * Wraps the Play Billing client for one-time products and subscriptions, and mirrors each purchase
 * into a Firestore collection keyed by purchase token. The constructor builds the client and
 * connects at once. A failed setup or a disconnect goes to retryBillingServiceConnection, which
 * schedules up to three delayed reconnects on the main thread, and onBillingClientReady tells the
 * listener the connection is up. Purchases started by startPurchaseFlow come back through
 * onPurchasesUpdated to handlePurchase, which acknowledges them and stores them before
 * onPurchaseSuccess fires. The status checks query owned purchases, read the stored record and
 * report through BillingListener, while fetchFireStore compares the stored device id with
 * MainActivity.idAndroid and can move the record to this device.
 */
package ar.com.welratia.taxicontrol;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingManager {
    /**
     * Number of delayed reconnects one failure sequence may schedule before it gives up and the
     * counter returns to 0.
     */
    private static final int MAX_RETRIES = 3;
    /**
     * Base wait in milliseconds; the n-th retry waits n times this, so 2000, 4000 and 6000.
     */
    private static final long INITIAL_RETRY_DELAY = 2000; // 2 segundos

    private String  tag="test";
    private Context context;
    private BillingListener listener;
    // reference to the Android Billing Client object
    private BillingClient billingClient;
    private int tries;
    private int maxTries;
    private boolean isConnectionEstablished;
    /**
     * Set true after a successful setup, and false after a failed setup or a disconnect.
     */
    private boolean isBillingClientReady = false;

    /**
     * Counts retries in the current failure sequence. It is incremented inside the posted
     * runnable, not when the retry is scheduled, and reset to 0 on success or when the limit is
     * hit.
     */
    private int retryCount = 0;
    /**
     * Bound to the main looper, so each delayed reconnect runs on the UI thread; cleanup removes
     * whatever is still queued.
     */
    private Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Firestore collection name whose documents are keyed by the Play purchase token;
     * fetchPurchaseInFirebase uses the same name as a literal.
     */
    public static final String PURCHASE_TOKEN = "purchaseToken";
    public FirebaseFirestore dbfs = FirebaseFirestore.getInstance();
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;
    /**
     * Forwards only the first purchase of a non-null list to handlePurchase and does not look at
     * the result code.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener(){
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            if(purchases != null){
                purchases.get(0).getPurchaseToken();
                purchases.get(0).getPurchaseState();
                purchases.get(0).getProducts();
                purchases.get(0).getOrderId();
                Purchase purchase = purchases.get(0);
                handlePurchase(purchase);
            }
        }
    };


    /**
     * The connection starts inside the constructor, so the listener must be non-null and ready for
     * onBillingClientReady from the first moment.
     */
    public BillingManager(Context context, BillingListener listener) {
        this.context = context;
        this.listener = listener;
        initializeBillingClient();
    }

    // Días restantes de un período de 30 días desde la compra
    private long calculateRemainingDays(long purchaseTime) {
        long elapsed = System.currentTimeMillis() - purchaseTime;
        // Integer division truncates: with 10.5 days elapsed, (2592000000 - 907200000) / 86400000
        // = 19, and from 30 days on the result is 0 instead of negative.
        if (elapsed >= 2592000000L) {
            return 0L;
        }
        return (2592000000L - elapsed) / 86400000L;
    }

    private void initializeBillingClient() {
        // Purchase results are routed to the private onPurchasesUpdated method.
        // enablePendingPurchases lets PENDING purchases be delivered, and handlePurchase ignores
        // them until they become PURCHASED.
        billingClient = BillingClient.newBuilder(context)
                .setListener((billingResult, purchases) -> onPurchasesUpdated(billingResult, purchases))
                .enablePendingPurchases()
                .build();

        establishConnection();
    }

    private void establishConnection() {
        // Starts a fresh failure sequence, so a new connection attempt gets the full number of
        // retries.
        retryCount = 0;

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // On success both ready flags are set and the counter is cleared before the
                // listener is told the client is ready.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    Log.d(tag, "Billing Client connected successfully");
                    isBillingClientReady = true;
                    isConnectionEstablished = true;
                    retryCount = 0; // Resetear reintentos cuando la conexión es exitosa

                    // Notificar que el cliente está listo
                    listener.onBillingClientReady();
                } else {
                    Log.w(tag, "Initial billing connection failed: " + billingResult.getDebugMessage());
                    isBillingClientReady = false;

                    // Intentar reconexión
                    retryBillingServiceConnection();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

                Log.d(tag, "Billing service disconnected");
                // A disconnect after a working connection takes the same retry path as a failed
                // setup.
                isBillingClientReady = false;

                retryBillingServiceConnection();
            }
        });
    }

    /**
     * Looks up the one-time product by id and launches the Play purchase sheet for each detail
     * returned. A failed or empty lookup does nothing and reports nothing to the listener. The
     * outcome of the purchase arrives later through onPurchasesUpdated.
     */
    public void startPurchaseFlow(Activity activity, String productId) {
        // Implementación para compras únicas
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(productId)).setType("inapp").build(), (billingResult, skuDetailsList) -> {

            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {

                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build();
                    billingClient.launchBillingFlow(activity, flowParams);
                }
            }
        });
    }

    /**
     * An OK code with a list sends each purchase through handlePurchase. Any other code, including
     * a user cancel, or an OK with a null list, is reported as onPurchaseFailed with the library's
     * debug message.
     */
    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            // Compra fallida
            listener.onPurchaseFailed("Error en la compra: " + billingResult.getDebugMessage());
        }
    }

    /**
     * Only PURCHASED items that are not yet acknowledged are processed; PENDING purchases and
     * already acknowledged ones are left alone and produce no callback. The acknowledge call has
     * no response listener and the Firestore write starts right away, so the stored record says
     * acknowledged before Play has answered.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgeParams, null);
                savePurchaseInFirebase(purchase);
            }
        }
    }

    // Método para verificar la compra del usuario
    public void checkPremiumStatus() {

        // The first purchased item wins: its Firestore record is fetched and reported as premium,
        // and the return leaves the lambda, so the not-premium report below is skipped. With no
        // purchased item or a failed query, the listener gets false with nulls. If the Firestore
        // read fails, no status is reported at all.
        billingClient.queryPurchasesAsync("inapp", (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                        String token = purchase.getPurchaseToken();
                        long purchaseTime = purchase.getPurchaseTime();

                        fetchPurchaseInFirebase(token, new FirebaseCallback() {
                            @Override
                            public void onCallback(Map<String, Object> value) {
                                listener.onPremiumStatus(true, value, purchase);
                            }
                        });
                        return;
                    }
                }

                // Si no hay compras premium
                listener.onPremiumStatus(false, null, null);
            } else {
                listener.onPremiumStatus(false, null, null);
            }
        });

        // Para compras
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build();

        PurchasesResponseListener purchaseHistoryResponseListener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List purchasesList) {
                final int TEST_ok= purchasesList.size();

            }
        };

        // Ejecutar la consulta de compras
        billingClient.queryPurchasesAsync(queryPurchasesParams, purchaseHistoryResponseListener);
    }

    public void checkSubscriptionStatus() {

        // Uses the same first-match rule as checkPremiumStatus, but for subscriptions, and this
        // query never reports false. A failed query, or a list with no purchased item, stays
        // silent here.
        billingClient.queryPurchasesAsync("subs", (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                        String token = purchase.getPurchaseToken();
                        long purchaseTime = purchase.getPurchaseTime();
                        final Purchase matchedPurchase = purchase;

                        fetchPurchaseInFirebase(token, new FirebaseCallback() {
                            @Override
                            public void onCallback(Map<String, Object> value) {
                                listener.onSubscriptionStatus(true, value, matchedPurchase);
                            }
                        });
                        return;
                    }
                }
            }
        });

        // Para suscripciones
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType("subs")
                .build();

        PurchasesResponseListener purchaseHistoryResponseListener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List purchasesList) {
                // Runs independently of the query above. It reports not subscribed only when the
                // list is empty, so a non-empty list leaves the decision to the first query's
                // Firestore lookup.
                if(purchasesList.size() != 0){
                    return;
                }
                listener.onSubscriptionStatus(false, null, null);
            }
        };

        // Ejecutar la consulta de compras
        billingClient.queryPurchasesAsync(queryPurchasesParams, purchaseHistoryResponseListener);
    }

    /**
     * Consumes by token, which lets the same one-time product be bought again; the listener only
     * learns whether the library returned OK.
     */
    public void consumePurchase(Purchase purchase) {
        // Consumir la compra
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener(){
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                // Manejar respuesta del consumo
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    listener.onPurchaseConsumed(true);
                } else {
                    listener.onPurchaseConsumed(false);
                }
            }
        };
        billingClient.consumeAsync(consumeParams, consumeResponseListener);
    }

    void retryBillingServiceConnection() {
        // At the limit the counter is reset and nothing is scheduled, so the next failure or
        // disconnect starts a new sequence of three.
        if (retryCount >= MAX_RETRIES) {
            Log.w(tag, "Max retries reached for billing connection");
            retryCount = 0;
            return;
        }

        // The delay grows linearly: count 0 gives 2000 ms, 1 gives 4000 ms and 2 gives 6000 ms.
        // Because the count rises only when the runnable runs, two calls made before that both use
        // the same delay.
        long delay = INITIAL_RETRY_DELAY * (retryCount + 1); // Espera creciente con cada intento

        retryHandler.postDelayed(() -> {
            retryCount++;
            Log.d(tag, "Retrying billing connection attempt: " + retryCount);

            try {
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Log.d(tag, "Billing connection established on retry " + retryCount);
                            isBillingClientReady = true;
                            isConnectionEstablished = true;
                            retryCount = 0;

                            listener.onBillingClientReady();
                        } else {
                            Log.w(tag, "Billing setup failed on retry " + retryCount +
                                    ": " + billingResult.getDebugMessage());

                            // Intentar de nuevo si no hemos alcanzado el máximo
                            if (retryCount < MAX_RETRIES) {
                                retryBillingServiceConnection();
                            } else {
                                // Manejar error final
                                handleBillingError(billingResult.getResponseCode());
                                retryCount = 0;
                            }
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {

                        Log.d(tag, "Billing service disconnected, will retry");
                        // A disconnect during a retry goes back through the limit check at the top
                        // of this method.
                        retryBillingServiceConnection();
                    }
                });
            } catch (Exception e) {
                // If startConnection throws, the same limit decides between another delayed
                // attempt and giving up.
                Log.e(tag, "Exception in retryBillingServiceConnection: " + e);
                if (retryCount < MAX_RETRIES) {
                    retryBillingServiceConnection();
                } else {
                    retryCount = 0;
                }
            }
        }, delay);
    }

    private void handleBillingError(int errorCode) {
    }

    /**
     * Removes every pending retry, because the null token matches all callbacks and messages. The
     * connection is ended only when the client reports it is ready.
     */
    public void cleanup() {
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }

        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    /**
     * The status methods get the Firestore map and the Purchase from the status checks, but
     * fetchFireStore passes both as null, so implementations must accept nulls even when the flag
     * is true.
     */
    public interface BillingListener {
        void onPremiumStatus(boolean isPremium, Map<String, Object> value, Purchase purchase);
        void onSubscriptionStatus(boolean isSubscribed, Map<String, Object> value, Purchase purchase);
        void onPurchaseSuccess(Purchase purchase);
        void onPurchaseFailed(String message);

        void onPurchaseConsumed(boolean result);
        void onBillingClientReady();
    }

    //funciones para firebase
    public interface FirebaseCallback {
        /**
         * Receives the Firestore fields as a map, which is empty when no document exists for the
         * token.
         */
        void onCallback(Map<String, Object> value);
    }

    /**
     * Reads the document for the token and copies its fields into a fresh map, together with the
     * token itself. The callback runs on success even when the document is absent, then with an
     * empty map. There is no failure listener, so a failed read never reaches the callback. Values
     * pass through String.valueOf before parsing, so a missing numeric field becomes the text null
     * and makes the parse throw.
     */
    public void fetchPurchaseInFirebase(String purchaseToken, FirebaseCallback firebaseCallback) {
        Map<String, Object> user = new HashMap<>();

        dbfs.collection("purchaseToken").document(purchaseToken).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if(documentSnapshot.exists()){

                    String fb_idAndroid = String.valueOf(documentSnapshot.get("idAndroid"));
                    long fb_actualTime = Long.parseLong(String.valueOf(documentSnapshot.get("actualTime")));
                    int fb_purchaseState = Integer.parseInt(String.valueOf(documentSnapshot.get("purchaseState")));
                    long fb_purchaseTime = Long.parseLong(String.valueOf(documentSnapshot.get("purchaseTime")));
                    final String fb_orderId = String.valueOf(documentSnapshot.get("orderId"));
                    String fb_productId = String.valueOf(documentSnapshot.get("productId"));
                    // Boolean.parseBoolean yields false for a missing field or for any text other
                    // than true, ignoring case.
                    Boolean fb_acknowledged = Boolean.parseBoolean(String.valueOf(documentSnapshot.get("acknowledged")));

                    user.put("token", purchaseToken);
                    user.put("productId", fb_productId);
                    user.put("purchaseState", fb_purchaseState);
                    user.put("purchaseTime", fb_purchaseTime);
                    user.put("orderId", fb_orderId);
                    user.put("acknowledged", fb_acknowledged);
                    user.put("idAndroid", fb_idAndroid);
                    user.put("actualTime", fb_actualTime);
                }
                firebaseCallback.onCallback(user);
            }
        });
    }

    /**
     * Decides whether this device may use the subscription record stored under the token. A
     * matching device id activates it at once; otherwise a non-cancelable dialog asks the user to
     * take the record over. A missing document is only logged and no status is reported.
     */
    public void fetchFireStore(String purchaseToken) {

        dbfs.collection(PURCHASE_TOKEN).document(purchaseToken).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if(documentSnapshot.exists()){

                    final String fb_idAndroid = String.valueOf(documentSnapshot.get("idAndroid"));
                    final long fb_actualTime = Long.parseLong(String.valueOf(documentSnapshot.get("actualTime")));
                    final int fb_purchaseState = Integer.parseInt(String.valueOf(documentSnapshot.get("purchaseState")));
                    final long fb_purchaseTime = Long.parseLong(String.valueOf(documentSnapshot.get("purchaseTime")));
                    final String fb_orderId = String.valueOf(documentSnapshot.get("orderId"));
                    final String fb_productId = String.valueOf(documentSnapshot.get("productId"));
                    final Boolean fb_acknowledged = Boolean.parseBoolean(String.valueOf(documentSnapshot.get("acknowledged")));

                    // notificacion al Usuario
                    if(MainActivity.idAndroid.equals(fb_idAndroid)){

                        listener.onSubscriptionStatus(true, null, null);
                    }else {

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(context.getResources().getString(R.string.sus_alert_titulo));
                        builder.setMessage(context.getResources().getString(R.string.sus_toast));
                        builder.setCancelable(false);
                        builder.setPositiveButton(context.getResources().getString(R.string.sus_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                final long actualTime = System.currentTimeMillis();
                                // no es la misma idAndroid, controlar si son menos de 2 min es la anterior
                                if (actualTime - fb_actualTime < 2 * 60 * 1000) {
                                    Toast.makeText(context, context.getResources().getString(R.string.sus_reemplazar), Toast.LENGTH_LONG).show();
                                    listener.onSubscriptionStatus(false, null, null);
                                } else {
                                    // The rewritten record carries this device's id and the
                                    // current time, so another device asking within two minutes is
                                    // refused. set replaces the whole document with these seven
                                    // fields.
                                    Map<String, Object> user = new HashMap<>();
                                    user.put("productId", fb_productId);
                                    user.put("purchaseState", fb_purchaseState);
                                    user.put("actualTime", actualTime);
                                    user.put("purchaseTime", fb_purchaseTime);
                                    user.put("orderId", fb_orderId);
                                    user.put("acknowledged", fb_acknowledged);
                                    user.put("idAndroid", MainActivity.idAndroid);

                                    saveInFirebase(purchaseToken, user);
                                    // Activar subscripcion
                                    listener.onSubscriptionStatus(true, null, null);
                                }

                            }
                        });
                        builder.setNegativeButton(context.getResources().getString(R.string.sus_nak), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Declining leaves the stored record untouched and reports not
                                // subscribed.
                                listener.onSubscriptionStatus(false, null, null);
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }else{
                    Log.d(tag, "No existe el documento");
                }
            }
        });
    }

    /**
     * Overwrites the whole document for the token; success and failure are only logged and nothing
     * reaches the listener.
     */
    public void saveInFirebase(String purchaseToken,Map<String, Object> user){

        dbfs.collection(PURCHASE_TOKEN).document(purchaseToken).set(user).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void avoid) {
                Log.d(tag, "*** Actualizar info en Firebase");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d(tag, "Error adding document", e);
            }
        });
    }

    /**
     * Builds the stored record from the purchase: the first SKU as productId, the current time as
     * actualTime, this device's MainActivity.idAndroid, and acknowledged always written as true.
     * onPurchaseSuccess fires only after Firestore confirms the write; a failed write is just
     * logged. A null purchase is ignored.
     */
    public void savePurchaseInFirebase(Purchase purchase){

        if(purchase!=null){
            final String productId = purchase.getSkus().get(0);
            final String purchaseToken = purchase.getPurchaseToken();
            final int purchaseState = purchase.getPurchaseState();
            final long actualTime = System.currentTimeMillis();
            final long purchaseTime = purchase.getPurchaseTime();
            final String orderId = purchase.getOrderId();
            final Boolean acknowledged = true;

            Map<String, Object> user = new HashMap<>();
            user.put("productId", productId);
            user.put("purchaseState", purchaseState);
            user.put("actualTime", actualTime);
            user.put("purchaseTime", purchaseTime);
            user.put("orderId", orderId);
            user.put("acknowledged", acknowledged);
            user.put("idAndroid", MainActivity.idAndroid);

            dbfs.collection(PURCHASE_TOKEN).document(purchaseToken).set(user).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void avoid) {
                    listener.onPurchaseSuccess(purchase);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.d(tag,"*** Error almacenar en Firebase: "+ e);
                }
            });
        }
    }
}
