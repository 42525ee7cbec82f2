// Stand-in for the app's two servers, which cannot be had here: the API server behind
// LiyaoApiRequest (paths api/...) and the advert server behind Fhad_HttpMethodUtils and
// AdvertRetrofitManager (paths advert/...). Both answer on one base URL, the app's setting
// app.server.url. API requests are read the way the app's InterceptorUtil writes them: the form
// field APIDATA, AES/CBC/PKCS5Padding with the 16-byte IV in front, Base64, under the key of the
// setting app.aes.key (same default as the app). Data it serves comes from the files in
// resources/stubserver/; what it receives is kept in the public lists below.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
  /** Paths asked for, without the leading slash, e.g. "api/logout", "advert/list". */
  public final List<String> calls = new CopyOnWriteArrayList<>();
  /** Posted suggestions: "message" and "contact" as the app sent them. */
  public final List<Map<String, String>> suggestions = new CopyOnWriteArrayList<>();
  /** Show, click and error reports posted to advert/infoView (FhadClickRateModel's fields). */
  public final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();
  /** The advert list ("data") and app settings ("app_set") served by advert/list; may be changed. */
  public final JsonObject adverts;

  private final JsonObject rates;
  private final HttpServer server;
  private final ExecutorService executor = Executors.newCachedThreadPool();
  private final Gson gson = new Gson();

  private StubServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    adverts = JsonParser.parseString(resourceText("adverts.json").replace("{{server}}", url()))
        .getAsJsonObject();
    rates = JsonParser.parseString(resourceText("currency.json")).getAsJsonObject();
    server.createContext("/api/", this::api);
    server.createContext("/advert/", this::advert);
    server.createContext("/files/", this::file);
    server.createContext("/h5/", this::page);
    server.setExecutor(executor);
  }

  /** Starts on 127.0.0.1 at port (0: any free port). */
  public static StubServer start(int port) throws IOException {
    StubServer stub = new StubServer(port);
    stub.server.start();
    return stub;
  }

  /** The base URL, with a trailing slash, for the setting app.server.url. */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  /** Start command: java stubserver.StubServer [port]. */
  public static void main(String[] args) throws IOException {
    StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println("StubServer listening at " + stub.url());
  }

  private void api(HttpExchange exchange) throws IOException {
    String path = path(exchange);
    calls.add(path);
    Map<String, String> params;
    try {
      params = apiData(form(exchange).get("APIDATA"));
    } catch (Exception e) {
      apiReply(exchange, 400, "APIDATA missing or not readable: " + e, JsonNull.INSTANCE);
      return;
    }
    switch (path) {
      case "api/exchange/currency":
        JsonElement list = rates.get(String.valueOf(params.get("currency")));
        if (list == null) {
          apiReply(exchange, 400, "暂无该币种汇率", JsonNull.INSTANCE);
        } else {
          apiReply(exchange, 200, "success", list);
        }
        break;
      case "api/suggestion":
        Map<String, String> suggestion = new LinkedHashMap<>();
        suggestion.put("message", params.get("message"));
        suggestion.put("contact", params.get("contact"));
        suggestions.add(suggestion);
        apiReply(exchange, 200, "success", gson.toJsonTree("提交成功，感谢您的反馈"));
        break;
      case "api/logout":
        apiReply(exchange, 200, "success", gson.toJsonTree("已退出登录"));
        break;
      case "api/cancel":
        apiReply(exchange, 200, "success", gson.toJsonTree("账号已注销"));
        break;
      default:
        send(exchange, 404, "application/json", apiJson(404, "not served: " + path, JsonNull.INSTANCE));
    }
  }

  private void advert(HttpExchange exchange) throws IOException {
    String path = path(exchange);
    calls.add(path);
    switch (path) {
      case "advert/list":
        send(exchange, 200, "application/json", adverts.toString().getBytes(StandardCharsets.UTF_8));
        break;
      case "advert/infoView":
        @SuppressWarnings("unchecked")
        Map<String, Object> report = gson.fromJson(form(exchange).get("data"), Map.class);
        reports.add(report);
        JsonObject answer = new JsonObject();
        answer.addProperty("data", "ok");
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        break;
      default:
        send(exchange, 404, "text/plain", ("not served: " + path).getBytes(StandardCharsets.UTF_8));
    }
  }

  /** Images named by the advert data file. */
  private void file(HttpExchange exchange) throws IOException {
    String path = path(exchange);
    calls.add(path);
    String name = path.substring("files/".length());
    InputStream in = name.contains("/") ? null : StubServer.class.getResourceAsStream("files/" + name);
    if (in == null) {
      send(exchange, 404, "text/plain", ("not served: " + path).getBytes(StandardCharsets.UTF_8));
      return;
    }
    try (InputStream file = in) {
      send(exchange, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", file.readAllBytes());
    }
  }

  /** The web pages the advert data names (web tab, customer service, ICP lookup): a bare page. */
  private void page(HttpExchange exchange) throws IOException {
    String path = path(exchange);
    calls.add(path);
    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
        + "</title></head><body><h1>" + path + "</h1></body></html>";
    send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
  }

  private static String path(HttpExchange exchange) {
    return exchange.getRequestURI().getPath().substring(1);
  }

  private static Map<String, String> form(HttpExchange exchange) throws IOException {
    Map<String, String> fields = new LinkedHashMap<>();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String pair : body.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String name = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
    return fields;
  }

  /** Decrypts APIDATA into the JSON fields the app put there (all strings). */
  private Map<String, String> apiData(String apiData) throws Exception {
    byte[] raw = Base64.getDecoder().decode(apiData);
    String key = System.getProperty("app.aes.key", "CHANGE_ME_16BYTE");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
        new IvParameterSpec(Arrays.copyOf(raw, 16)));
    String json = new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
    Map<String, String> params = new LinkedHashMap<>();
    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
      params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
    }
    return params;
  }

  /** BaseContentBean's shape: code (200 is success), msg, data. */
  private static byte[] apiJson(int code, String msg, JsonElement data) {
    JsonObject reply = new JsonObject();
    reply.addProperty("code", code);
    reply.addProperty("msg", msg);
    reply.add("data", data);
    return reply.toString().getBytes(StandardCharsets.UTF_8);
  }

  private static void apiReply(HttpExchange exchange, int code, String msg, JsonElement data) throws IOException {
    send(exchange, 200, "application/json", apiJson(code, msg, data));
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static String resourceText(String name) throws IOException {
    try (InputStream in = StubServer.class.getResourceAsStream(name)) {
      if (in == null) throw new IOException("missing resource stubserver/" + name);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toString(StandardCharsets.UTF_8);
    }
  }
}
