package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's voting server, which can't be had here. It listens on loopback and
 * answers, from seed.json beside this file, the endpoints that the app calls: constituency.php,
 * allCandidates.php, posts.php and voting.php. Votes are kept in memory; any other path is a 404.
 */
public class VotingServer {
    private final JsonObject seed;
    private final HttpServer http;
    private final Map<String, Integer> votes = new HashMap<>();
    private final Set<String> votedDevices = new HashSet<>();

    public static JsonObject seed() throws IOException {
        try (FileReader reader = new FileReader("stubs/test/standin/seed.json")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    public VotingServer(JsonObject seed) throws IOException {
        this.seed = seed;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        JsonObject answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/constituency.php":
                answer = answer(true, "detail", seed.get("constituencies"));
                break;
            case "/allCandidates.php":
                JsonArray candidates = candidates();
                answer = answer(candidates.size() > 0, "detail", candidates);
                break;
            case "/posts.php":
                answer = posts(form.get("candidateId"));
                break;
            case "/voting.php":
                answer = vote(form.get("candidateId"), form.get("device_id"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Each candidate with its constituency's and party's names and pictures, and its votes so far. */
    private JsonArray candidates() {
        Map<String, Integer> constituencyVotes = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("candidates")) {
            JsonObject c = e.getAsJsonObject();
            constituencyVotes.merge(c.get("constituency").getAsString(), votes.getOrDefault(c.get("id").getAsString(), 0), Integer::sum);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("candidates")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonObject party = find("parties", c.get("party").getAsString());
            String constituency = c.get("constituency").getAsString();
            int count = votes.getOrDefault(c.get("id").getAsString(), 0);
            int total = constituencyVotes.get(constituency);
            c.add("constituencyName", find("constituencies", constituency).get("title"));
            c.add("partyName", party.get("title"));
            c.add("partyShort", party.get("short"));
            c.add("partyImage", party.get("file"));
            c.add("partySymbol", party.get("symbol"));
            c.addProperty("voteCount", count);
            c.addProperty("votePercentage", total == 0 ? 0 : 100 * count / total);
            out.add(c);
        }
        return out;
    }

    private JsonObject posts(String candidateId) {
        JsonArray posts = new JsonArray();
        JsonObject candidate = find("candidates", candidateId);
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject().deepCopy();
            if (post.get("candidateId").getAsString().equals(candidateId)) {
                post.add("partyName", find("parties", candidate.get("party").getAsString()).get("title"));
                posts.add(post);
            }
        }
        JsonObject answer = answer(posts.size() > 0, "detail", posts);
        answer.add("parties", seed.get("parties"));
        return answer;
    }

    /** Records one vote a device in each constituency. */
    private JsonObject vote(String candidateId, String deviceId) {
        JsonObject candidate = find("candidates", candidateId);
        if (candidate == null) {
            return message(false, "No such candidate");
        }
        JsonObject constituency = find("constituencies", candidate.get("constituency").getAsString());
        if (!votedDevices.add(deviceId + "/" + constituency.get("id").getAsString())) {
            return message(false, "This device has already voted in " + constituency.get("title").getAsString());
        }
        votes.merge(candidateId, 1, Integer::sum);
        return message(true, "Your vote for " + candidate.get("title").getAsString() + " is recorded");
    }

    private JsonObject find(String table, String id) {
        for (JsonElement e : seed.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject answer(boolean status, String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.add(key, value);
        return answer;
    }

    private static JsonObject message(boolean status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }
}
