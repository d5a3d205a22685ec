// Stand-in for the lesson-audio server (the hosts named *.example in the app): a small HTTP
// server that serves the files of one folder by their name, 404 for a missing one. The app
// reaches it unchanged through the JVM settings http.proxyHost=127.0.0.1 and http.proxyPort.
// Run: java -cp target/classes stubs.server.AudioServer FOLDER PORT
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AudioServer {
    public final HttpServer server;
    public final File folder;

    public AudioServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Points this JVM's HTTP connections at the server, as the README's proxy settings do. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        AudioServer server = new AudioServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + server.folder + " on 127.0.0.1:" + server.getPort());
    }
}
