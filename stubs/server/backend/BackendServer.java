// Stand-in for the platform's back end (stubs/, see README): an HTTP server on 127.0.0.1, on any
// free port, serving the games of one data file (stubs/server/games.json: each game's id, IM
// sdkAppId and DLC list). Every request is a form POST that names the game (gameId); each reply is
// {"code":0,"msg":"ok","data":...}, or a non-zero code with its message (2001 for an unknown game).
//   /im/config   gameId                    -> {"sdkAppId":N}
//   /dlc/init    gameId                    -> {"dlcs":[{"id","name","price"}, ...]}
//   /dlc/type    gameId, type, param, key  -> param an order's JSON naming a DLC ("dlcId"): that DLC
//                                             (2002 for an unknown one); param an order id: the
//                                             encrypted order answer, 1 paid, 0 unpaid
//   /dlc/age     gameId, age, key          -> the encrypted answer, 1 for 18 or over, 0 under
//   /dlc/submit  gameId, name, idCode      -> kept in submissions and logged
// Encrypted answers are Base64 of the AES/CBC/NoPadding ciphertext of the number padded with spaces
// to 16 bytes, one separator byte, then the 16-byte IV; the key is the first 16 characters of the
// request's key. Every order is unpaid unless the caller of markPaid (a test) marked it paid.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    public static final String DATA_FILE = "stubs/server/games.json";

    /** Real-name submissions as received, each with gameId, name and idCode. */
    public final List<Map<String, String>> submissions = new CopyOnWriteArrayList<>();
    private final Set<String> paidOrders = ConcurrentHashMap.newKeySet();
    private final Map<String, JSONObject> games = new HashMap<>();
    private final HttpServer server;

    public BackendServer(String dataFile) throws Exception {
        JSONArray list = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getJSONArray("games");
        for (int i = 0; i < list.length(); i++) {
            games.put(list.getJSONObject(i).getString("gameId"), list.getJSONObject(i));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                respond(exchange);
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void markPaid(String orderId) {
        paidOrders.add(orderId);
    }

    public void stop() {
        server.stop(0);
    }

    private void respond(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String reply;
        try {
            reply = answer(exchange.getRequestURI().getPath(), params).toString();
        } catch (Exception e) {
            reply = "{\"code\":2003,\"msg\":" + JSONObject.quote("bad request: " + e) + "}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JSONObject answer(String path, Map<String, String> params) throws Exception {
        JSONObject game = games.get(params.get("gameId"));
        if (game == null) {
            return new JSONObject().put("code", 2001).put("msg", "unknown game");
        }
        Object data;
        switch (path) {
            case "/im/config":
                data = new JSONObject().put("sdkAppId", game.getInt("sdkAppId"));
                break;
            case "/dlc/init":
                data = new JSONObject().put("dlcs", game.getJSONArray("dlcs"));
                break;
            case "/dlc/type":
                String param = params.get("param");
                if (!param.trim().startsWith("{")) {
                    data = encrypt(paidOrders.contains(param) ? 1 : 0, params.get("key"));
                    break;
                }
                data = null;
                String dlcId = new JSONObject(param).optString("dlcId");
                JSONArray dlcs = game.getJSONArray("dlcs");
                for (int i = 0; i < dlcs.length() && data == null; i++) {
                    if (dlcs.getJSONObject(i).getString("id").equals(dlcId)) {
                        data = dlcs.getJSONObject(i);
                    }
                }
                if (data == null) {
                    return new JSONObject().put("code", 2002).put("msg", "unknown dlc");
                }
                break;
            case "/dlc/age":
                data = encrypt(Integer.parseInt(params.get("age")) >= 18 ? 1 : 0, params.get("key"));
                break;
            case "/dlc/submit":
                submissions.add(params);
                System.out.println("BackendServer: real-name data submitted for game " + params.get("gameId") + ": " + params.get("name"));
                data = JSONObject.NULL;
                break;
            default:
                return new JSONObject().put("code", 2000).put("msg", "unknown request " + path);
        }
        return new JSONObject().put("code", 0).put("msg", "ok").put("data", data);
    }

    private static String encrypt(int number, String key) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(cipher.doFinal(String.format("%-16d", number).getBytes(StandardCharsets.UTF_8)));
        out.write(':');
        out.write(iv);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
