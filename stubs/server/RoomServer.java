/*
 * Stand-in for the app's room server, which can't be had here: a small HTTP server on this
 * machine that the searching screen asks for a room through the "networkUrl" setting. It pairs
 * callers two by two: a caller that finds nobody waiting gets a new room and waits in it, the next
 * caller gets that same room, and the one after starts a new one. Every reply is {"roomId":"…"}.
 *
 * Start: java stubs/server/RoomServer.java [port]
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class RoomServer {
    // The port of network_url in src/main/res/values/strings.xml.
    public static final int DEFAULT_PORT = 8765;

    public final HttpServer server;
    // The room whose first caller still waits for a second, or null.
    public String waitingRoom;

    public RoomServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] reply = ("{\"roomId\":\"" + match() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(reply);
            }
        });
        server.start();
    }

    public synchronized String match() {
        if (waitingRoom == null) {
            waitingRoom = UUID.randomUUID().toString().substring(0, 8);
            return waitingRoom;
        }
        String room = waitingRoom;
        waitingRoom = null;
        return room;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        RoomServer roomServer = new RoomServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("RoomServer listening on http://127.0.0.1:" + roomServer.port() + "/room");
    }
}
