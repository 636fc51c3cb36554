// Stand-in for Google's sheet query service (the gviz `tq` query), on this machine.
// It answers `select * where (X contains '...')` from the CSV file named by the key,
// and serves the photos that the rows link to, from the photos folder beside it.
package sheets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SheetService {

    /**
     * Only this single query form is understood: one column letter, contains, and a value without
     * apostrophes. Google's query language accepts much more, such as column lists, other
     * operators and ordering.
     */
    private static final Pattern QUERY = Pattern.compile("select \\* where \\(([A-Z]) contains '([^']*)'\\)");

    private final File dir;
    private final HttpServer server;

    public SheetService(File dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/tq", this::query);
        server.createContext("/photos/", this::photo);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void query(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        File sheet = new File(dir, params.get("key") + ".csv");
        Matcher where = QUERY.matcher(String.valueOf(params.get("tq")));
        if (!sheet.isFile() || !where.matches()) {
            send(exchange, 400, "text/plain", "cannot answer this query".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int column = where.group(1).charAt(0) - 'A';
        List<String> lines = Files.readAllLines(sheet.toPath(), StandardCharsets.UTF_8);
        int photo = cells(lines.get(0)).indexOf("photo");
        URI base = URI.create(url());
        try {
            JSONArray rows = new JSONArray();
            for (String line : lines.subList(1, lines.size())) {
                List<String> cells = cells(line);
                if (column >= cells.size() || !cells.get(column).contains(where.group(2))) {
                    continue;
                }
                JSONArray c = new JSONArray();
                for (int i = 0; i < cells.size(); i++) {
                    String cell = i == photo ? base.resolve(cells.get(i)).toString() : cells.get(i);
                    c.put(cells.get(i).isEmpty() ? JSONObject.NULL : new JSONObject().put("v", cell));
                }
                rows.put(new JSONObject().put("c", c));
            }
            // The table carries only rows, without the cols list that Google's gviz answers
            // include, so code that reads column labels finds none here.
            JSONObject response = new JSONObject().put("version", "0.6").put("status", "ok")
                    .put("table", new JSONObject().put("rows", rows));
            String body = "google.visualization.Query.setResponse(" + response + ");";
            send(exchange, 200, "text/javascript; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void photo(HttpExchange exchange) throws IOException {
        File file = new File(dir, exchange.getRequestURI().getPath());
        if (file.isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "no such photo".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // one CSV line, with quoted cells that may hold commas
    private static List<String> cells(String line) {
        List<String> cells = new ArrayList<>();
        StringBuilder cell = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char ch = line.charAt(i);
            if (ch == '"' && quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                cell.append(ch);
                i++;
            } else if (ch == '"') {
                quoted = !quoted;
            } else if (ch == ',' && !quoted) {
                cells.add(cell.toString());
                cell.setLength(0);
            } else {
                cell.append(ch);
            }
        }
        cells.add(cell.toString());
        return cells;
    }
}
