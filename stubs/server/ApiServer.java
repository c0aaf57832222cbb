// Stand-in for the hospital's API server (it can't be had here): answers POST /simpati.api/add.php on
// 127.0.0.1, keeping each questionnaire in memory. JDK only: java stubs/server/ApiServer.java [port]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    private static final List<Map<String, Object>> records = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/simpati.api/add.php", ApiServer::add);
        server.start();
        System.out.println("API stand-in on http://127.0.0.1:" + port + "/simpati.api/add.php");
    }

    @SuppressWarnings("unchecked")
    private static void add(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            answer(exchange, 405, "{\"error\": \"POST only\"}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object parsed;
        try {
            parsed = new Json(body).document();
        } catch (IllegalArgumentException e) {
            parsed = null;
        }
        if (!(parsed instanceof Map) || !((Map<?, ?>) parsed).containsKey("nama")) {
            answer(exchange, 400, "{\"error\": \"a JSON object with nama is required\"}");
            return;
        }
        int id;
        synchronized (records) {
            records.add((Map<String, Object>) parsed);
            id = records.size();
        }
        System.out.println("record " + id + ": " + parsed);
        answer(exchange, 200, "[{\"id\": " + id + "}]");
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A small JSON reader: objects, arrays, strings, numbers, true, false and null. */
    private static class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text;
        }

        Object document() {
            Object value = value();
            skipSpace();
            if (at != text.length()) throw new IllegalArgumentException("trailing text at " + at);
            return value;
        }

        private Object value() {
            skipSpace();
            if (at >= text.length()) throw new IllegalArgumentException("unexpected end");
            char c = text.charAt(at);
            if (c == '{') return object();
            if (c == '[') return array();
            if (c == '"') return string();
            if (text.startsWith("true", at)) { at += 4; return true; }
            if (text.startsWith("false", at)) { at += 5; return false; }
            if (text.startsWith("null", at)) { at += 4; return null; }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) at++;
            try {
                return Double.parseDouble(text.substring(start, at));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("bad value at " + start);
            }
        }

        private Map<String, Object> object() {
            Map<String, Object> map = new LinkedHashMap<>();
            at++;
            if (next() == '}') { at++; return map; }
            while (true) {
                if (next() != '"') throw new IllegalArgumentException("key expected at " + at);
                String key = string();
                if (next() != ':') throw new IllegalArgumentException("':' expected at " + at);
                at++;
                map.put(key, value());
                char c = next();
                at++;
                if (c == '}') return map;
                if (c != ',') throw new IllegalArgumentException("',' expected at " + (at - 1));
            }
        }

        private List<Object> array() {
            List<Object> list = new ArrayList<>();
            at++;
            if (next() == ']') { at++; return list; }
            while (true) {
                list.add(value());
                char c = next();
                at++;
                if (c == ']') return list;
                if (c != ',') throw new IllegalArgumentException("',' expected at " + (at - 1));
            }
        }

        private String string() {
            StringBuilder out = new StringBuilder();
            at++;
            while (at < text.length()) {
                char c = text.charAt(at++);
                if (c == '"') return out.toString();
                if (c == '\\') {
                    if (at >= text.length()) break;
                    char e = text.charAt(at++);
                    switch (e) {
                        case 'n': out.append('\n'); break;
                        case 't': out.append('\t'); break;
                        case 'r': out.append('\r'); break;
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'u':
                            if (at + 4 > text.length()) throw new IllegalArgumentException("bad escape");
                            out.append((char) Integer.parseInt(text.substring(at, at + 4), 16));
                            at += 4;
                            break;
                        default: out.append(e);
                    }
                } else {
                    out.append(c);
                }
            }
            throw new IllegalArgumentException("unterminated string");
        }

        private char next() {
            skipSpace();
            if (at >= text.length()) throw new IllegalArgumentException("unexpected end");
            return text.charAt(at);
        }

        private void skipSpace() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        }
    }
}
