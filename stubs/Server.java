/*
 * Stand-in for the app's server, server.example: users come from stubs/users.csv
 * (username,password,id,name). Start: java stubs/Server.java PORT
 */
package stubs;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class Server {
    private static final Map<String, String[]> users = new HashMap<>();
    private static final Map<String, String> logs = new HashMap<>();

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static int start(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/users.csv"))) {
            String[] user = line.split(",");
            users.put(user[0], user);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/soft/security/", Server::handle);
        server.start();
        return server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
            form.put(pair.replaceAll("=.*", ""), URLDecoder.decode(pair.replaceAll("^[^=]*=?", ""), "UTF-8"));
        }
        String call = exchange.getRequestURI().getPath().replaceAll(".*/", ""), reply = null, message = "Unknown call";
        if (call.equals("applogin")) {
            String[] user = users.get(form.get("username"));
            message = "Wrong username or password";
            if (user != null && user[1].equals(form.get("password"))) {
                reply = ",\"id\":\"" + user[2] + "\",\"name\":\"" + user[3] + "\"";
            }
        } else if (call.equals("insertsitelog")) {
            message = "Unknown user";
            if (users.values().stream().anyMatch(user -> user[2].equals(form.get("userid")))) {
                String id = String.valueOf(logs.size() + 1);
                logs.put(id, "open");
                reply = ",\"id\":\"" + id + "\"";
            }
        } else if (call.equals("updatesitelog")) {
            message = "Unknown site log";
            if (logs.containsKey(form.get("id"))) {
                logs.put(form.get("id"), "closed " + new Date());
                reply = "";
            }
        }
        byte[] body = ("{\"error\":" + (reply != null ? "false" + reply : "true,\"message\":\"" + message + "\"") + "}").getBytes();
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
