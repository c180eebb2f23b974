// Stand-in for the app's web API (it can't be had here): a small HTTP server on 127.0.0.1 that
// serves the three paths the app calls from plain text data files, one record a line, fields
// separated by '|':
//   profiles: user_id|name|gender|age|cast|religion|city_name|CountryName|occupation|marital_status|profileImage
//   vendors:  id|company_name|address|city|number|image_link
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer {

    private static final String PROFILES = "/api/Users/GetAllProfilesByFilterForMobile/";
    private static final String CASTES = "/api/Users/getcastformobile";
    private static final String VENDORS = "/api/Vendors/GetAllVendorsForMobile";

    private final List<String[]> profiles;
    private final List<String[]> vendors;
    private final HttpServer server;
    /** The paths asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** Starts serving the given data files on a free port of 127.0.0.1. */
    public ApiServer(Path profilesFile, Path vendorsFile) throws IOException {
        profiles = read(profilesFile);
        vendors = read(vendorsFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address to put in Ads_Class.API_Link. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static List<String[]> read(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isBlank()) {
                rows.add(line.split("\\|", -1));
            }
        }
        return rows;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        JSONObject answer = null;
        try {
            if (path.startsWith(PROFILES)) {
                answer = new JSONObject().put("profilesList", profiles(path.substring(PROFILES.length()).split("/")));
            } else if (path.equals(CASTES)) {
                Set<String> castes = new LinkedHashSet<>();
                for (String[] p : profiles) {
                    castes.add(p[4]);
                }
                answer = new JSONObject().put("caste", new JSONArray(castes));
            } else if (path.equals(VENDORS)) {
                JSONArray list = new JSONArray();
                for (String[] v : vendors) {
                    list.put(new JSONObject().put("id", v[0]).put("company_name", v[1]).put("address", v[2])
                            .put("city", v[3]).put("number", v[4]).put("image_link", v[5]));
                }
                answer = new JSONObject().put("vendorsList", list);
            }
        } catch (JSONException | RuntimeException e) {
            answer = null;
        }
        byte[] body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The filter segments are caste, gender, city, status, religion, age from, age to, page and page
     * size; "0" leaves caste, city, religion and each age bound open, and text compares without case.
     */
    private JSONArray profiles(String[] f) throws JSONException {
        int page = Integer.parseInt(f[7]);
        int size = Integer.parseInt(f[8]);
        List<String[]> matches = new ArrayList<>();
        for (String[] p : profiles) {
            int age = Integer.parseInt(p[3]);
            if (p[2].equalsIgnoreCase(f[1]) && p[9].equalsIgnoreCase(f[3])
                    && open(f[0], p[4]) && open(f[2], p[6]) && open(f[4], p[5])
                    && (f[5].equals("0") || age >= Integer.parseInt(f[5]))
                    && (f[6].equals("0") || age <= Integer.parseInt(f[6]))) {
                matches.add(p);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, matches.size()); i++) {
            String[] p = matches.get(i);
            list.put(new JSONObject().put("user_id", p[0]).put("name", p[1]).put("age", p[3]).put("cast", p[4])
                    .put("city_name", p[6]).put("CountryName", p[7]).put("occupation", p[8])
                    .put("marital_status", p[9]).put("profileImage", p[10]));
        }
        return list;
    }

    private static boolean open(String wanted, String value) {
        return wanted.equals("0") || wanted.equalsIgnoreCase(value);
    }
}
