package translation.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the online translation server, on localhost. It answers
 * GET ?client=gtx&sl=FROM&tl=TO&dt=t&q=TEXT with [[["translation","original"]],null,"FROM"],
 * translating word by word from a small English-Tagalog glossary and keeping unknown words.
 */
public class TranslationServer {
    private static final String[][] GLOSSARY = {
            {"hello", "kumusta"}, {"water", "tubig"}, {"house", "bahay"}, {"dog", "aso"},
            {"cat", "pusa"}, {"good", "mabuti"}, {"morning", "umaga"}, {"book", "aklat"},
            {"food", "pagkain"}, {"friend", "kaibigan"}, {"love", "pag-ibig"}, {"thank", "salamat"},
    };

    private final HttpServer server;

    /** Starts the server on the port, 0 for a free one. */
    public TranslationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The URL to give the app as its translation server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/translate_a/single";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String text = params.getOrDefault("q", "");
        String from = params.getOrDefault("sl", "en");
        String body = "[[[" + quote(translate(text, from, params.getOrDefault("tl", "tl")))
                + "," + quote(text) + "]],null," + quote(from) + "]";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(params.containsKey("q") ? 200 : 400, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Unlike a real translator, words are only swapped through GLOSSARY, case-insensitively, and
     * any code but "tl" counts as English; unknown words pass through and runs of whitespace
     * become one space, so "Good  Dog car" from en to tl gives "mabuti aso car".
     */
    static String translate(String text, String from, String to) {
        int source = "tl".equals(from) ? 1 : 0;
        int target = "tl".equals(to) ? 1 : 0;
        StringBuilder result = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            String translated = word;
            for (String[] pair : GLOSSARY) {
                if (pair[source].equals(word.toLowerCase(Locale.ROOT))) {
                    translated = pair[target];
                }
            }
            result.append(result.length() == 0 ? "" : " ").append(translated);
        }
        return result.toString();
    }

    private static Map<String, String> parse(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
