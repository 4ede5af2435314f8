/*
 * Stand-in for the servers the app talks to, which can't be reached from here, on this machine:
 * - the fare server (ApiClient): GET listadotarifaspublicas, the country/province/locality -> id
 *   tree built from the fare tables stored in a folder (one <id>.json each, in the form
 *   ActualizarTarifas.parsearJson reads, plus "lugar": "country/province/locality"), and
 *   GET tarifapublica/<id>, that table (404 when unknown);
 * - the trip receiver (DataToServer): POST viajes keeps a trip JSON and answers {"success": true},
 *   anything else answers 400;
 * - the tracking listener (SeguimientoRealTime): keeps each "*HQ,...#" line sent over TCP.
 * Start: java stubs/servidores/Servidores.java [httpPort] [trackingPort] [folder]
 */
package servidores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Servidores {
    private static final String[] CAMPOS_VIAJE = {"id", "version", "patente", "fecha", "hora", "tarifa",
            "tiempo", "distancia", "importe", "adicionales", "total"};
    private static final Pattern LUGAR = Pattern.compile("\"lugar\"\\s*:\\s*\"([^\"]*)/([^\"]*)/([^\"]*)\"");

    public final List<String> viajes = Collections.synchronizedList(new ArrayList<>());
    public final List<String> posiciones = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;
    private final ServerSocket seguimiento;
    private final File carpeta;

    public Servidores(int puertoHttp, int puertoSeguimiento, File carpeta) throws IOException {
        this.carpeta = carpeta;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", puertoHttp), 0);
        http.createContext("/", this::atender);
        http.start();
        seguimiento = new ServerSocket(puertoSeguimiento, 50, java.net.InetAddress.getLoopbackAddress());
        Thread escucha = new Thread(this::escuchar, "seguimiento");
        escucha.setDaemon(true);
        escucha.start();
    }

    public int puertoHttp() {
        return http.getAddress().getPort();
    }

    public int puertoSeguimiento() {
        return seguimiento.getLocalPort();
    }

    public void detener() throws IOException {
        http.stop(0);
        seguimiento.close();
    }

    private void atender(HttpExchange ex) throws IOException {
        String ruta = ex.getRequestURI().getPath();
        String cuerpo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (ruta.endsWith("/listadotarifaspublicas")) {
            responder(ex, 200, listado());
        } else if (ruta.matches(".*/tarifapublica/\\d+")) {
            File tabla = new File(carpeta, ruta.substring(ruta.lastIndexOf('/') + 1) + ".json");
            if (tabla.isFile()) {
                responder(ex, 200, Files.readString(tabla.toPath()));
            } else {
                responder(ex, 404, "{\"error\": \"tarifa desconocida\"}");
            }
        } else if (ruta.endsWith("/viajes") && "POST".equals(ex.getRequestMethod()) && esViaje(cuerpo)) {
            viajes.add(cuerpo);
            System.out.println("viaje recibido: " + cuerpo);
            responder(ex, 200, "{\"success\": true}");
        } else {
            responder(ex, ruta.endsWith("/viajes") ? 400 : 404, "{\"success\": false}");
        }
    }

    private static boolean esViaje(String cuerpo) {
        if (!cuerpo.trim().startsWith("{")) {
            return false;
        }
        for (String campo : CAMPOS_VIAJE) {
            if (!cuerpo.contains("\"" + campo + "\":")) {
                return false;
            }
        }
        return true;
    }

    /** {"country": {"province": {"locality": id}}} from the stored tables. */
    private String listado() throws IOException {
        Map<String, Map<String, Map<String, String>>> arbol = new TreeMap<>();
        File[] tablas = carpeta.listFiles((d, n) -> n.matches("\\d+\\.json"));
        for (File tabla : tablas == null ? new File[0] : tablas) {
            Matcher lugar = LUGAR.matcher(Files.readString(tabla.toPath()));
            if (lugar.find()) {
                arbol.computeIfAbsent(lugar.group(1), k -> new TreeMap<>())
                        .computeIfAbsent(lugar.group(2), k -> new TreeMap<>())
                        .put(lugar.group(3), tabla.getName().replace(".json", ""));
            }
        }
        StringBuilder json = new StringBuilder("{");
        arbol.forEach((pais, provincias) -> {
            json.append(json.length() > 1 ? "," : "").append('"').append(pais).append("\":{");
            int p = json.length();
            provincias.forEach((provincia, localidades) -> {
                json.append(json.length() > p ? "," : "").append('"').append(provincia).append("\":{");
                int l = json.length();
                localidades.forEach((localidad, id) ->
                        json.append(json.length() > l ? "," : "").append('"').append(localidad).append("\":").append(id));
                json.append('}');
            });
            json.append('}');
        });
        return json.append('}').toString();
    }

    private static void responder(HttpExchange ex, int estado, String texto) throws IOException {
        byte[] bytes = texto.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(estado, bytes.length);
        try (OutputStream salida = ex.getResponseBody()) {
            salida.write(bytes);
        }
    }

    private void escuchar() {
        while (!seguimiento.isClosed()) {
            try (Socket cliente = seguimiento.accept();
                 BufferedReader entrada = new BufferedReader(new InputStreamReader(cliente.getInputStream(), StandardCharsets.US_ASCII))) {
                String linea = entrada.readLine();
                if (linea != null && linea.startsWith("*HQ,") && linea.endsWith("#")) {
                    posiciones.add(linea);
                    System.out.println("posicion recibida: " + linea);
                }
            } catch (IOException e) {
                // closed by detener(), or a client that went away
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Servidores s = new Servidores(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Integer.parseInt(args[1]) : 8888,
                new File(args.length > 2 ? args[2] : "stubs/servidores/tarifas"));
        System.out.println("tarifas y viajes en http://127.0.0.1:" + s.puertoHttp() + "/, seguimiento en 127.0.0.1:" + s.puertoSeguimiento());
    }
}
