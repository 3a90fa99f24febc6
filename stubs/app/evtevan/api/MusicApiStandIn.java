// Stand-in for the music web APIs the app calls (api.deezer.com, connect.deezer.com, api.spotify.com,
// accounts.spotify.com; not reachable here): a small HTTP server on the loopback address, on a free port, serving the
// catalog stubs/music-catalog.json (or the file named by -Devtevan.catalog), kept in memory from start() on.
// start() sets the system property evtevan.api.base to this server's base URL; HttpInterceptor sends
// https://<host>/<path> to <base>/<host>/<path>, so the first path segment names the service. It searches
// (q = "artist - title"), pages playlist tracks with `next` links written as the services write them (https://<host>/...,
// back here through the interceptor), returns the user (user/me, v1/me), creates playlists and adds tracks, exchanges
// any code for a token and refreshes a known refresh token; an unknown token is refused as each service does
// (Deezer: HTTP 200 with {"error":{"code":300}}; Spotify: HTTP 401). Only the JSON fields the app's models read.
package app.evtevan.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class MusicApiStandIn {
  private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
  private static HttpServer server;
  private static Map<String, Object> deezerUser;
  private static Map<String, Object> spotifyUser;
  private static final Map<String, List<Object>> deezerTracks = new LinkedHashMap<>();
  private static final Map<String, List<Object>> spotifyTracks = new LinkedHashMap<>();
  private static final Map<String, Map<String, Object>> deezerPlaylists = new LinkedHashMap<>();
  private static final Map<String, Map<String, Object>> spotifyPlaylists = new LinkedHashMap<>();
  private static final Set<String> tokens = new HashSet<>(); // "deezer:T", "spotify:T", "spotify_refresh:T"
  private static int pageSize;
  private static long lastDeezerId = 9100;

  private MusicApiStandIn() {
  }

  /** (Re)starts the server with the catalog's contents, sets evtevan.api.base and returns that base URL. */
  public static String start() {
    stop();
    return load();
  }

  @SuppressWarnings("unchecked")
  private static synchronized String load() {
    try {
      Map<String, Object> catalog = (Map<String, Object>) normalize(JSON.fromJson(new String(Files.readAllBytes(catalogFile()), StandardCharsets.UTF_8)));
      pageSize = ((Number) catalog.get("page_size")).intValue();
      for (Map.Entry<String, Object> entry : ((Map<String, Object>) catalog.get("tokens")).entrySet()) {
        for (Object token : (List<Object>) entry.getValue()) tokens.add(entry.getKey() + ":" + token);
      }
      Map<String, Object> deezer = (Map<String, Object>) catalog.get("deezer");
      Map<String, Object> spotify = (Map<String, Object>) catalog.get("spotify");
      deezerUser = (Map<String, Object>) deezer.get("user");
      spotifyUser = (Map<String, Object>) spotify.get("user");
      for (Object row : (List<Object>) deezer.get("tracks")) deezerTracks.put(String.valueOf(((List<Object>) row).get(0)), (List<Object>) row);
      for (Object row : (List<Object>) spotify.get("tracks")) spotifyTracks.put(String.valueOf(((List<Object>) row).get(0)), (List<Object>) row);
      for (Object list : (List<Object>) deezer.get("playlists")) addPlaylist(deezerPlaylists, (Map<String, Object>) list);
      for (Object list : (List<Object>) spotify.get("playlists")) addPlaylist(spotifyPlaylists, (Map<String, Object>) list);
      InetAddress loopback = InetAddress.getLoopbackAddress();
      server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
      server.createContext("/", MusicApiStandIn::handle);
      server.start();
      String base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
      System.setProperty("evtevan.api.base", base);
      return base;
    } catch (IOException e) {
      throw new IllegalStateException("Music API stand-in cannot start", e);
    }
  }

  /** Stops the server outside the lock: stopping waits for a running handler, which may be waiting for the lock. */
  public static void stop() {
    HttpServer running = clear();
    if (running != null) running.stop(0);
  }

  private static synchronized HttpServer clear() {
    HttpServer running = server;
    server = null;
    System.clearProperty("evtevan.api.base");
    deezerTracks.clear();
    spotifyTracks.clear();
    deezerPlaylists.clear();
    spotifyPlaylists.clear();
    tokens.clear();
    return running;
  }

  private static Path catalogFile() {
    String configured = System.getProperty("evtevan.catalog");
    if (configured != null) return Paths.get(configured);
    for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
      if (Files.exists(dir.resolve("stubs/music-catalog.json"))) return dir.resolve("stubs/music-catalog.json");
    }
    throw new IllegalStateException("stubs/music-catalog.json not found; set -Devtevan.catalog=<file>");
  }

  /** Whole JSON numbers as long, so ids and durations are written without ".0". */
  @SuppressWarnings("unchecked")
  private static Object normalize(Object value) {
    if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
    if (value instanceof List) ((List<Object>) value).replaceAll(MusicApiStandIn::normalize);
    if (value instanceof Map) ((Map<String, Object>) value).replaceAll((k, v) -> normalize(v));
    return value;
  }

  @SuppressWarnings("unchecked")
  private static void addPlaylist(Map<String, Map<String, Object>> playlists, Map<String, Object> playlist) {
    List<String> ids = new ArrayList<>();
    for (Object id : (List<Object>) playlist.get("tracks")) ids.add(String.valueOf(id));
    playlist.put("tracks", ids);
    playlists.put(String.valueOf(playlist.get("id")), playlist);
  }

  private static void handle(HttpExchange exchange) throws IOException {
    Object[] reply;
    try {
      String[] parts = exchange.getRequestURI().getPath().substring(1).split("/", 2);
      String path = parts.length > 1 ? parts[1] : "";
      Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      String type = exchange.getRequestHeaders().getFirst("Content-Type");
      if (type != null && type.startsWith("application/x-www-form-urlencoded")) params.putAll(form(body));
      String auth = exchange.getRequestHeaders().getFirst("Authorization");
      boolean post = "POST".equals(exchange.getRequestMethod());
      synchronized (MusicApiStandIn.class) {
        switch (parts[0]) {
          case "api.deezer.com": reply = deezer(post, path.split("/", -1), params); break;
          // Any path on this host and any non-empty code give a new token in this stub, with
          // app_id and secret ignored; Deezer issues a token only for a code it gave out for that
          // app and refuses any other.
          case "connect.deezer.com": reply = reply(200, params.getOrDefault("code", "").isEmpty() ? "wrong code"
              : "access_token=" + issue("deezer") + "&expires=3600"); break;
          case "api.spotify.com": reply = spotify(post, path.split("/", -1), params, auth, body); break;
          case "accounts.spotify.com": reply = accounts(params, auth); break;
          default: reply = reply(404, map("error", "unknown host " + parts[0]));
        }
      }
    } catch (RuntimeException | IOException e) {
      reply = reply(400, map("error", map("status", 400, "message", String.valueOf(e))));
    }
    byte[] bytes = (reply[1] instanceof String ? (String) reply[1] : JSON.toJson(reply[1])).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", reply[1] instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
    exchange.sendResponseHeaders((Integer) reply[0], bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static Object[] deezer(boolean post, String[] path, Map<String, String> params) {
    boolean authorized = tokens.contains("deezer:" + params.get("access_token"));
    String route = path[0] + "/" + (path.length > 2 ? "*/" + path[2] : path.length > 1 ? path[1] : "");
    Map<String, Object> playlist = path.length > 1 ? deezerPlaylists.get(path[1]) : null;
    if (route.equals("search/")) {
      return reply(200, page(tracks(deezerTracks, search(deezerTracks, params.get("q")), false),
          "https://api.deezer.com/search?q=" + encode(params.get("q")), params, false));
    }
    if (route.equals("user/me") || (route.equals("user/*/playlists") && post) || (post && playlist != null)) {
      if (!authorized) return deezerError(300, "OAuthException", "Invalid OAuth access token.");
    }
    if (route.equals("user/me")) return reply(200, map("id", deezerUser.get("id"), "name", deezerUser.get("name")));
    if (route.equals("user/*/playlists") && post) {
      if (!path[1].equals(String.valueOf(deezerUser.get("id"))) && !path[1].equals("me")) {
        return deezerError(200, "OAuthException", "Permission error: no permission");
      }
      String id = String.valueOf(++lastDeezerId);
      deezerPlaylists.put(id, map("id", lastDeezerId, "title", params.getOrDefault("title", ""), "description", "", "tracks", new ArrayList<String>()));
      return reply(200, map("id", lastDeezerId));
    }
    // A GET of user/me/playlists also ends here with error 800 in this stub, while Deezer answers
    // it with the user's playlists.
    if (playlist == null) return deezerError(800, "DataException", "no data");
    @SuppressWarnings("unchecked") List<String> ids = (List<String>) playlist.get("tracks");
    if (route.equals("playlist/" + path[1])) {
      long duration = 0;
      for (String id : ids) duration += ((Number) deezerTracks.get(id).get(4)).longValue();
      return reply(200, map("id", playlist.get("id"), "title", playlist.get("title"), "link", "https://www.deezer.com/playlist/" + path[1],
          "description", playlist.get("description"), "duration", duration, "public", true, "nb_tracks", ids.size(),
          "picture_big", "https://e-cdns-images.dzcdn.net/images/playlist/" + path[1] + "/500x500-000000-80-0-0.jpg",
          "creator", map("name", deezerUser.get("name"))));
    }
    if (!route.equals("playlist/*/tracks")) return deezerError(800, "DataException", "no data");
    if (!post) return reply(200, page(tracks(deezerTracks, ids, false), "https://api.deezer.com/playlist/" + path[1] + "/tracks", params, false));
    List<String> songs = new ArrayList<>();
    for (String song : params.getOrDefault("songs", "").split(",")) songs.add(song.trim());
    if (!deezerTracks.keySet().containsAll(songs)) return deezerError(800, "DataException", "no data");
    for (String song : songs) if (!ids.contains(song)) ids.add(song);
    return reply(200, "true");
  }

  private static Object[] deezerError(int code, String type, String message) {
    return reply(200, map("error", map("type", type, "message", message, "code", code)));
  }

  @SuppressWarnings("unchecked")
  private static Object[] spotify(boolean post, String[] path, Map<String, String> params, String auth, String body)
      throws IOException {
    if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains("spotify:" + auth.substring(7))) {
      return reply(401, map("error", map("status", 401, "message", auth == null ? "No token provided" : "Invalid access token")));
    }
    String route = String.join("/", path);
    if (route.equals("v1/me")) return reply(200, map("id", spotifyUser.get("id"), "display_name", spotifyUser.get("display_name")));
    // The type parameter is ignored and only tracks come back; Spotify requires type, answers 400
    // without it, and returns each type asked for.
    if (route.equals("v1/search")) {
      return reply(200, map("tracks", page(tracks(spotifyTracks, search(spotifyTracks, params.get("q")), true),
          "https://api.spotify.com/v1/search?type=track&q=" + encode(params.get("q")), params, true)));
    }
    if (path.length == 4 && path[1].equals("users") && path[3].equals("playlists") && post) {
      if (!path[2].equals(spotifyUser.get("id"))) return reply(403, map("error", map("status", 403, "message", "You cannot create a playlist for another user")));
      Map<String, Object> request = (Map<String, Object>) JSON.fromJson(body);
      String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
      spotifyPlaylists.put(id, map("id", id, "name", request.get("name"), "description", request.containsKey("description") ? request.get("description") : "", "tracks", new ArrayList<String>()));
      return reply(201, spotifyPlaylist(id));
    }
    String id = path.length > 2 ? path[2].substring(path[2].lastIndexOf(':') + 1) : "";
    // A GET of v1/me/playlists also ends here with 404 in this stub, while Spotify answers it with
    // the current user's playlists.
    if (path.length < 3 || !path[1].equals("playlists") || !spotifyPlaylists.containsKey(id)) {
      return reply(404, map("error", map("status", 404, "message", "Not found.")));
    }
    List<String> ids = (List<String>) spotifyPlaylists.get(id).get("tracks");
    if (path.length == 3) return reply(200, spotifyPlaylist(id));
    if (!post) return reply(200, page(tracks(spotifyTracks, ids, true), "https://api.spotify.com/v1/playlists/" + id + "/tracks", params, true));
    List<String> added = new ArrayList<>();
    for (Object uri : (List<Object>) ((Map<String, Object>) JSON.fromJson(body)).get("uris")) {
      String track = String.valueOf(uri).substring("spotify:track:".length());
      if (!spotifyTracks.containsKey(track)) return reply(400, map("error", map("status", 400, "message", "Invalid track uri: " + uri)));
      added.add(track);
    }
    ids.addAll(added);
    return reply(201, map("snapshot_id", UUID.randomUUID().toString()));
  }

  private static Map<String, Object> spotifyPlaylist(String id) {
    Map<String, Object> playlist = spotifyPlaylists.get(id);
    @SuppressWarnings("unchecked") List<String> ids = (List<String>) playlist.get("tracks");
    return map("id", id, "name", playlist.get("name"), "uri", "spotify:playlist:" + id, "description", playlist.get("description"),
        "public", true, "images", images("playlist-" + id).subList(0, 1), "owner", map("display_name", spotifyUser.get("display_name")),
        "tracks", page(tracks(spotifyTracks, ids, true), "https://api.spotify.com/v1/playlists/" + id + "/tracks", new LinkedHashMap<>(), true));
  }

  private static Object[] accounts(Map<String, String> params, String auth) {
    // Only the presence of a Basic header is checked, not the client id and secret inside it;
    // Spotify refuses wrong client credentials with invalid_client.
    if (auth == null || !auth.startsWith("Basic ")) return reply(400, map("error", "invalid_client"));
    String grant = params.getOrDefault("grant_type", "");
    // Any non-empty code is exchanged, as often as it is sent, and redirect_uri is not compared;
    // Spotify accepts only a code it issued, once, with the redirect_uri used to get it, and
    // answers invalid_grant otherwise.
    if (grant.equals("authorization_code") && !params.getOrDefault("code", "").isEmpty()) {
      return reply(200, map("access_token", issue("spotify"), "token_type", "Bearer", "expires_in", 3600, "refresh_token", issue("spotify_refresh")));
    }
    if (grant.equals("refresh_token") && tokens.contains("spotify_refresh:" + params.get("refresh_token"))) {
      return reply(200, map("access_token", issue("spotify"), "token_type", "Bearer", "expires_in", 3600));
    }
    return reply(400, map("error", "invalid_grant", "error_description", grant.equals("refresh_token") ? "Invalid refresh token" : "Invalid authorization code"));
  }

  private static String issue(String kind) {
    String token = kind.substring(0, 2) + "-" + UUID.randomUUID().toString().replace("-", "");
    tokens.add(kind + ":" + token);
    return token;
  }

  /** Ids of the tracks whose artist and title hold every word of the query ("artist - title"). */
  private static List<String> search(Map<String, List<Object>> tracks, String query) {
    List<String> words = words(query == null ? "" : query);
    List<String> hits = new ArrayList<>();
    for (Map.Entry<String, List<Object>> track : tracks.entrySet()) {
      if (!words.isEmpty() && words(track.getValue().get(1) + " " + track.getValue().get(2)).containsAll(words)) hits.add(track.getKey());
    }
    return hits;
  }

  private static List<String> words(String text) {
    List<String> words = new ArrayList<>(Arrays.asList(text.toLowerCase().replace("&", " and ").split("[^\\p{L}\\p{N}]+")));
    words.remove("");
    return words;
  }

  private static List<Object> tracks(Map<String, List<Object>> catalog, List<String> ids, boolean spotify) {
    List<Object> tracks = new ArrayList<>();
    for (String id : ids) {
      List<Object> t = catalog.get(id);
      tracks.add(!spotify ? map("id", t.get(0), "title", t.get(2), "duration", t.get(4), "artist", map("name", t.get(1)),
          "album", map("title", t.get(3), "cover_big", "https://e-cdns-images.dzcdn.net/images/cover/" + slug(t.get(3)) + "/500x500-000000-80-0-0.jpg"))
          : map("id", t.get(0), "name", t.get(2), "uri", "spotify:track:" + t.get(0), "duration_ms", t.get(4),
          "album", map("name", t.get(3), "images", images(slug(t.get(3)))), "artists", Arrays.asList(map("name", t.get(1)))));
    }
    return tracks;
  }

  private static List<Object> images(String name) {
    List<Object> images = new ArrayList<>();
    for (int size : new int[] {640, 300, 64}) images.add(map("url", "https://i.scdn.co/image/" + name + "-" + size, "height", size, "width", size));
    return images;
  }

  private static String slug(Object text) {
    return String.valueOf(text).toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
  }

  /** One page of items from index/offset, limit (default page_size), with `next` when more follow. */
  private static Map<String, Object> page(List<Object> items, String url, Map<String, String> params, boolean spotify) {
    String startName = spotify ? "offset" : "index";
    int start = Integer.parseInt(params.getOrDefault(startName, "0"));
    int limit = Integer.parseInt(params.getOrDefault("limit", String.valueOf(pageSize)));
    int end = Math.min(items.size(), start + limit);
    List<Object> pageItems = new ArrayList<>(items.subList(Math.min(start, end), end));
    if (spotify && url.contains("/playlists/")) pageItems.replaceAll(track -> map("track", track));
    Map<String, Object> page = map(spotify ? "items" : "data", pageItems, "total", items.size());
    if (end < items.size()) page.put("next", url + (url.contains("?") ? "&" : "?") + startName + "=" + end + "&limit=" + limit);
    return page;
  }

  private static Map<String, String> form(String text) {
    Map<String, String> values = new LinkedHashMap<>();
    if (text == null || text.isEmpty()) return values;
    for (String pair : text.split("&")) {
      String[] kv = pair.split("=", 2);
      values.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
    }
    return values;
  }

  private static String decode(String text) {
    try {
      return URLDecoder.decode(text, "UTF-8");
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String encode(String text) {
    try {
      return URLEncoder.encode(text == null ? "" : text, "UTF-8");
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Object[] reply(int status, Object body) {
    return new Object[] {status, body};
  }

  private static Map<String, Object> map(Object... keysAndValues) {
    Map<String, Object> map = new LinkedHashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
    return map;
  }
}
