// Stand-in for the shop's web API (an ASP.NET web service that can't be had here), not the shop's
// own server. It answers the calls the app makes, computed from stubs/shop-data.txt, on
// http (port 80) and https (port 443, a certificate for both of the app's host names, made
// with keytool into stubs/shop-api.p12 on the first start). Run as root from the project's root:
//     java stubs/ShopApi.java
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopApi {

    static final Path DIR = Paths.get("stubs");
    static final char[] PASSWORD = "changeit".toCharArray();
    static final List<String[]> items = new ArrayList<>();
    static final List<Map<String, String>> users = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(DIR.resolve("shop-data.txt"))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                items.add(line.split("\\|"));
            }
        }

        Path keystore = DIR.resolve("shop-api.p12");
        if (!Files.exists(keystore)) {
            new ProcessBuilder("keytool", "-genkeypair", "-alias", "shop-api", "-keyalg", "RSA",
                    "-validity", "3650", "-dname", "CN=www.shop-api.example",
                    "-ext", "SAN=dns:www.shop-api.example,dns:www.grocery-api.example",
                    "-storetype", "PKCS12", "-keystore", keystore.toString(),
                    "-storepass", "changeit", "-keypass", "changeit").inheritIO().start().waitFor();
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            store.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("localhost", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : List.of(http, https)) {
            server.createContext("/", ShopApi::handle);
            server.start();
        }
        System.out.println("Shop API stand-in listening on ports 80 and 443");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String type = "application/json; charset=utf-8";
        byte[] body = null;

        if (path.startsWith("/upload/")) {
            Path picture = DIR.resolve("upload").resolve(Paths.get(path.substring(8)).getFileName());
            if (Files.isRegularFile(picture)) {
                body = Files.readAllBytes(picture);
                type = "image/png";
            }
        } else if (path.equals("/webapi.asmx/Category")) {
            body = list("category", "0", "cid", "cname", "cimage");
        } else if (path.equals("/webapi.asmx/Subcategory")) {
            body = list("subcategory", query.get("cid"), "subid", "subname", "subimage");
        } else if (path.equals("/webapi.asmx/producat")) {
            body = list("product", query.get("subid"), "pid", "pname", "pimage");
        } else if (path.equals("/webapi.asmx/description")) {
            StringBuilder json = new StringBuilder("[");
            for (String[] item : items) {
                if (item[0].equals("product") && item[1].equals(query.get("p_id"))) {
                    json.append("{\"pname\":").append(quote(item[3])).append(",\"price\":").append(item[5])
                            .append(",\"Description\":").append(quote(item[6]))
                            .append(",\"Pimage\":").append(quote(item[4])).append('}');
                }
            }
            body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/webapi.asmx/Registration") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> user = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            int number;
            synchronized (users) {
                users.add(user);
                number = users.size();
            }
            body = ("{\"cid\":" + number + ",\"name\":" + quote(user.get("name")) + "}").getBytes(StandardCharsets.UTF_8);
        }

        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    // The items of one kind under the given parent id, as [{"<id>":..,"<name>":..,"<image>":..}].
    static byte[] list(String kind, String parent, String id, String name, String image) {
        StringBuilder json = new StringBuilder("[");
        for (String[] item : items) {
            if (item[0].equals(kind) && item[2].equals(parent)) {
                json.append(json.length() > 1 ? "," : "").append("{\"").append(id).append("\":").append(item[1])
                        .append(",\"").append(name).append("\":").append(quote(item[3]))
                        .append(",\"").append(image).append("\":").append(quote(item[4])).append('}');
            }
        }
        return json.append(']').toString().getBytes(StandardCharsets.UTF_8);
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    static String quote(String text) {
        return text == null ? "null" : "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
