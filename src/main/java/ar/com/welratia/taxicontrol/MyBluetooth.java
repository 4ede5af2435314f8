/*
 * Manages one Bluetooth RFCOMM connection to a paired printer and sends text to it, showing the
 * connection state through printer icons held by MainActivity and DetalleInformes. The adapter,
 * device, socket and streams are static, so every instance shares one connection. comandoImpresion
 * is the entry point. With no socket it runs findBT, which picks the bonded device whose name
 * equals MainActivity.printerId, and then openBT, which connects and starts a reader thread. With
 * a socket it sends the text through sendData; a failed connect or write closes the connection and
 * nulls the socket, so the next print call starts the search again.
 */
package ar.com.welratia.taxicontrol;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

public class MyBluetooth extends androidx.appcompat.app.AppCompatActivity {

    // ---------- Bluetooth SPP ----------
    private static final UUID uuid =
            UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    static BluetoothAdapter mBluetoothAdapter = null;
    static BluetoothSocket mmSocket = null;
    static BluetoothDevice mmDevice = null;
    private static OutputStream mmOutputStream;
    private static InputStream mmInputStream;

    private static Thread workerThread;
    /**
     * readBuffer and readBufferPosition are touched only by the worker thread once it runs.
     * stopWorker is volatile because closeBT sets it from another thread.
     */
    byte[] readBuffer;
    int readBufferPosition;
    volatile boolean stopWorker;

    /**
     * Holds the last text handed to comandoImpresion, with "\r\n" already appended.
     */
    static String dataToPrinter = "";
    private String TAG = "test";
    static String tag = "test";

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the activity
     * result API requires. It only reports whether the user agreed to turn Bluetooth on.
     */
    private ActivityResultLauncher<Intent> enableBtLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                            Toast.makeText(getApplicationContext(),
                                    "Bluetooth habilitado", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    "No se habilitó Bluetooth", Toast.LENGTH_SHORT).show();
                        }
                    }
            );


    /**
     * Shows a toast and returns when the device has no adapter, does nothing when Bluetooth is
     * already on, and otherwise asks the user through enableBtLauncher.
     */
    @SuppressLint("MissingPermission")
    private void enableBluetooth() {
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();

        if (bt == null) {
            Toast.makeText(getApplicationContext(),
                    "Este dispositivo no soporta Bluetooth", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!bt.isEnabled()) {
            Intent btIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBtLauncher.launch(btIntent);
        }
    }

    /**
     * Starts a thread that polls the input stream and splits what arrives into lines at byte 10,
     * the ASCII newline. The loop checks available() without sleeping between checks, and it ends
     * when stopWorker is set or a read throws. new Handler() binds to the calling thread's looper,
     * so the caller needs one; otherwise the constructor throws and the catch below only prints
     * the error. Example: the bytes 'O', 'K', 10 yield the two-byte line "OK" and reset the
     * position to 0.
     */
    @SuppressLint("MissingPermission")
    void beginListenForData() {
        try {
            final Handler handler = new Handler();
             final byte delimiter = 10;
            // Reset before the thread starts, so a restarted listener begins with an empty line.
            stopWorker = false;
            readBufferPosition = 0;
            // Holds the bytes of one line, at most 1024; later bytes of a longer line are dropped.
            // The newline itself is never stored.
            readBuffer = new byte[1024];

            workerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!Thread.currentThread().isInterrupted() && !stopWorker) {
                        try {
                            int bytesAvailable = mmInputStream.available();
                            if (bytesAvailable > 0) {
                                byte[] packetBytes = new byte[bytesAvailable];
                                mmInputStream.read(packetBytes);
                                for (int i = 0; i < bytesAvailable; i++) {
                                    byte b = packetBytes[i];
                                    if (b == delimiter) {
                                        // On a newline, the collected bytes are decoded as
                                        // US-ASCII and the position is reset, so the next line
                                        // starts at index 0.
                                        byte[] encodedBytes = new byte[readBufferPosition];
                                        System.arraycopy(readBuffer, 0, encodedBytes, 0, encodedBytes.length);
                                        final String data = new String(encodedBytes, "US-ASCII");
                                        readBufferPosition = 0;
                                        handler.post(new Runnable() {
                                            public void run() {
                                            }
                                        });
                                    } else if (readBufferPosition < readBuffer.length) {
                                        readBuffer[readBufferPosition++] = b;
                                    }
                                }
                            }
                        } catch (IOException ex) {
                            // Any IOException ends the loop rather than being retried.
                            stopWorker = true;
                        }
                    }
                }
            });
            workerThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the flag first so the reader thread exits. If a stream is null or a close throws, the
     * remaining stream close is skipped, but the socket is still closed.
     */
    void closeBT() {
        try {
            stopWorker = true;
            mmOutputStream.close();
            mmInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (mmSocket != null) mmSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With no socket, the call only finds and connects the printer; datos is not sent on that
     * call. Once connected, "HOLA" goes out as "HOLA\r\n\n", because sendData adds its own
     * newline.
     */
    public void comandoImpresion(Context context, String datos) {

       if (mmSocket == null) {
          findBT(context);
          openBT(context);
       }else {
           dataToPrinter = datos;
           dataToPrinter += "\r\n";
            try {
                sendData(dataToPrinter);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When Bluetooth is off, on Android 12 and later without BLUETOOTH_CONNECT it asks for the
     * permission and returns before searching. Otherwise it opens the system enable screen and
     * goes straight on to search the bonded devices. The first match becomes mmDevice and the
     * icons show the preparing state; if nothing matches, mmDevice keeps its previous value. The
     * permission request casts context to Activity, and if that cast fails the catch only prints
     * the exception.
     */
    @TargetApi(Build.VERSION_CODES.S)
    void findBT(Context context) {
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (mBluetoothAdapter == null) {
                Toast.makeText(context, R.string.btooth_nodisponible, Toast.LENGTH_LONG).show();
                return;
            }

            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBluetooth =
                        new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && ContextCompat.checkSelfPermission(
                            context, Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            (Activity) context,
                            new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                            200
                    );
                    return;
                }
                context.startActivity(enableBluetooth);
            }

            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : pairedDevices) {
                // equals is called on printerId, so a device whose name is null simply does not
                // match.
                if (MainActivity.printerId.equals(device.getName())) {

                    mmDevice = device;
                    Toast.makeText(context, device.getName(), Toast.LENGTH_SHORT).show();
                    MainActivity.ivPrinterUltimoViaje.setImageResource(R.drawable.ic_printerpreparandose_foreground);
                    if(DetalleInformes.ivPrint!=null)
                        DetalleInformes.ivPrint.setImageResource(R.drawable.ic_printerpreparandose_foreground);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onRequestPermissionsResult(
            Context context,
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        // Only request code 200, the code findBT and openBT pass, gets past this check. An empty
        // grantResults array would make the index read throw.
        if (requestCode != 200) return;

        int grantResult = grantResults[0];
    }

    /**
     * On Android 12 and later, a missing BLUETOOTH_CONNECT grant triggers a request and a return,
     * leaving mmSocket null so a later print tries again. Both branches then connect the same way,
     * and connect() blocks until it succeeds or fails. When mmDevice is null, the socket creation
     * throws inside the try and takes the failure path. Only a successful connection starts the
     * reader thread and shows the enabled icon.
     */
    @TargetApi(Build.VERSION_CODES.S)
    @android.annotation.SuppressLint({"MissingPermission"})
    void openBT(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 200);
                return;
            }
            try {
                mmSocket = mmDevice.createRfcommSocketToServiceRecord(uuid);
                mmSocket.connect();
                mmOutputStream = mmSocket.getOutputStream();
                mmInputStream = mmSocket.getInputStream();
                Toast.makeText(context,R.string.btooth_conectado,Toast.LENGTH_SHORT).show();
             } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, R.string.btooth_error_conexion, Toast.LENGTH_SHORT).show();
                closeBT();
                // Nulled after closeBT so that comandoImpresion sees no socket and runs the search
                // again on its next call.
                mmSocket = null;
                MainActivity.ivPrinterUltimoViaje.setImageResource(R.drawable.ic_printerdisabled_foreground);
                if(DetalleInformes.ivPrint!=null)
                    DetalleInformes.ivPrint.setImageResource(R.drawable.ic_printerdisabled_foreground);
                return;
            }
        } else {
            try {
                mmSocket = mmDevice.createRfcommSocketToServiceRecord(uuid);
                mmSocket.connect();
                mmOutputStream = mmSocket.getOutputStream();
                mmInputStream = mmSocket.getInputStream();
                Toast.makeText(context, R.string.btooth_conectado, Toast.LENGTH_SHORT).show();
             } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, R.string.btooth_error_conexion, Toast.LENGTH_SHORT).show();
                closeBT();
                mmSocket = null;
                MainActivity.ivPrinterUltimoViaje.setImageResource(R.drawable.ic_printerdisabled_foreground);
                if(DetalleInformes.ivPrint!=null)
                    DetalleInformes.ivPrint.setImageResource(R.drawable.ic_printerdisabled_foreground);

                return;
            }
        }
        beginListenForData();
        MainActivity.ivPrinterUltimoViaje.setImageResource(R.drawable.ic_printerenabled_foreground);
        if(DetalleInformes.ivPrint!=null)
            DetalleInformes.ivPrint.setImageResource(R.drawable.ic_printerenabled_foreground);
     }

    /**
     * Writes the string's bytes in the platform default charset. On failure it closes the
     * connection and nulls the adapter, socket and device, so the next comandoImpresion goes
     * through findBT and openBT again.
     */
    void sendData(String data) throws IOException {
        try {
            data += "\n";
            mmOutputStream.write(data.getBytes());
            MainActivity.ivPrinterUltimoViaje.setImageResource(R.drawable.ic_printerenabled_foreground);
            if(DetalleInformes.ivPrint!=null)
                DetalleInformes.ivPrint.setImageResource(R.drawable.ic_printerenabled_foreground);
         } catch (Exception e) {
            e.printStackTrace();
            // Unlike openBT's failure path, this also clears the adapter and the device, so findBT
            // must locate the printer by name again.
            closeBT();
            mBluetoothAdapter = null;
            mmSocket = null;
            mmDevice = null;
            MainActivity.ivPrinterUltimoViaje.setImageResource(R.drawable.ic_printerdisabled_foreground);
            if(DetalleInformes.ivPrint!=null)
                DetalleInformes.ivPrint.setImageResource(R.drawable.ic_printerdisabled_foreground);

        }
    }
}
