// Stand-in for the app's backend server, which can't be had here: a small local HTTP server
// (JDK HttpServer + Gson) that answers the app's form POSTs with JSON, using the data in stubs/backend/data.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    private static final Path DATA = Path.of("stubs/backend/data");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Properties settings = new Properties();
    private final List<String[]> offers = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();
    private final Map<String, Integer> usersByMobile = new HashMap<>();
    private volatile boolean payUPaid;

    private BackendServer(int port) throws IOException {
        try (Reader r = Files.newBufferedReader(DATA.resolve("settings.properties"))) {
            settings.load(r);
        }
        for (String line : Files.readAllLines(DATA.resolve("offers.csv"))) {
            if (!line.isBlank() && !line.startsWith("#")) offers.add(line.trim().split("\\s*,\\s*"));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, "application/json", GSON.toJson(failed("server error")));
            } finally {
                ex.close();
            }
        });
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException("backend stand-in could not start", e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized List<Map<String, String>> recorded(String endpoint) {
        return new ArrayList<>(records.getOrDefault(endpoint, List.of()));
    }

    /**
     * Changes a setting of data/settings.properties while the server runs (for tests); null removes it.
     * An http_status setting makes every request answer that status with no body.
     */
    public void setSetting(String key, String value) {
        if (value == null) settings.remove(key);
        else settings.setProperty(key, value);
    }

    public void setPayUPaid(boolean paid) {
        payUPaid = paid;
    }

    private String base() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/privacy.html") || path.equals("/terms.html")) {
            send(ex, "text/html", Files.readString(DATA.resolve(path.substring(1))));
            return;
        }
        if (path.equals("/payu")) {
            String amount = parse(ex.getRequestURI().getRawQuery()).getOrDefault("amount", "");
            String page = Files.readString(DATA.resolve("payu.html")).replace("AMOUNT", amount)
                    .replace("STATUS", payUPaid ? "{'status':'true'}" : "{'status':'false'}");
            send(ex, "text/html", page);
            return;
        }
        if (settings.containsKey("http_status")) {
            ex.sendResponseHeaders(Integer.parseInt(settings.getProperty("http_status")), -1);
            return;
        }
        Map<String, String> f = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        send(ex, "application/json", GSON.toJson(reply(path.substring(1), f)));
    }

    private synchronized Map<String, Object> reply(String endpoint, Map<String, String> f) throws Exception {
        Map<String, Object> r = new LinkedHashMap<>();
        switch (endpoint) {
            case "app_details" -> {
                r.put("status", settings.getProperty("status"));
                r.put("is_active", settings.getProperty("is_active"));
                r.put("privacy_link", base() + "privacy.html");
                r.put("tac_link", base() + "terms.html");
                r.put("upi", settings.getProperty("upi"));
                r.put("min_add", settings.getProperty("min_add"));
            }
            case "login" -> {
                String name = f.getOrDefault("name", "").trim(), mobile = f.getOrDefault("mobile", "");
                if (name.isEmpty()) return failed("Please enter your name");
                if (!mobile.matches("[0-9]{10}")) return failed("Please enter a valid 10 digit mobile number");
                Integer id = usersByMobile.computeIfAbsent(mobile, m -> usersByMobile.size() + 1);
                record(endpoint, f, "user_id=" + id);
                r.put("status", "success");
                r.put("user_id", String.valueOf(id));
            }
            case "payment_lists" -> {
                List<Map<String, String>> data = new ArrayList<>();
                for (String[] o : offers) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("id", o[0]);
                    m.put("amount", o[1]);
                    m.put("type", o[2]);
                    m.put("payubutton_url", o[2].equals("Payubutton") ? base() + "payu?amount=" + o[1] : "");
                    data.add(m);
                }
                r.put("status", "success");
                r.put("data", data);
            }
            case "configuration" -> {
                r.put("status", "success");
                r.put("configurations", List.of(Map.of("paytm_merchant_id", settings.getProperty("paytm_merchant_id"))));
            }
            case "generateChecksum" -> {
                StringBuilder sb = new StringBuilder();
                new TreeMap<>(f).forEach((k, v) -> sb.append(sb.length() > 0 ? "|" : "").append(k).append('=').append(v));
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(settings.getProperty("merchant_key").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                r.put("CHECKSUMHASH", Base64.getEncoder().encodeToString(mac.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8))));
            }
            case "deposit_spins" -> {
                double amount;
                try {
                    amount = Double.parseDouble(f.getOrDefault("amount", ""));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (!(amount > 0) || Double.isInfinite(amount)) return failed("Invalid amount");
                record(endpoint, f, "");
                r.put("status", "success");
            }
            case "spin_request" -> {
                record(endpoint, f, "");
                r.put("status", "success");
            }
            case "withdraw_request.php" -> {
                if (f.getOrDefault("withdraw_amount", "").isBlank()) return failed("Please enter the withdraw amount");
                record(endpoint, f, "");
                r.put("status", "success");
            }
            default -> {
                return failed("unknown request");
            }
        }
        return r;
    }

    private void record(String endpoint, Map<String, String> f, String extra) {
        records.computeIfAbsent(endpoint, k -> new ArrayList<>()).add(f);
        System.out.println("[backend] " + endpoint + " " + f + (extra.isEmpty() ? "" : " -> " + extra));
    }

    private static Map<String, Object> failed(String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", "failed");
        r.put("message", message);
        return r;
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("[backend] stand-in listening on http://localhost:" + port + "/");
    }
}
