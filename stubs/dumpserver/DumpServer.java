// Stand-in for the game's dump and crash servers: saves every part of each multipart/form-data POST.
// Run: java stubs/dumpserver/DumpServer.java PORT DIR
package dumpserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DumpServer {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final byte[] CRLF = {'\r', '\n'};
    private static final byte[] HEADER_END = {'\r', '\n', '\r', '\n'};

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("DumpServer on 127.0.0.1:" + server.getAddress().getPort() + ", saving to " + args[1]);
    }

    // Port 0 picks a free port; the server listens on 127.0.0.1 only.
    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AtomicInteger count = new AtomicInteger();
        server.createContext("/", exchange -> {
            String line = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            int code = 400;
            try {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                Matcher m = BOUNDARY.matcher(type == null ? "" : type);
                byte[] body = exchange.getRequestBody().readAllBytes();
                if ("POST".equals(exchange.getRequestMethod()) && m.find() && type.startsWith("multipart/form-data")) {
                    File reqDir = new File(dir, System.currentTimeMillis() + "-" + count.incrementAndGet());
                    List<String> names = save(body, m.group(1), reqDir);
                    line += " -> " + reqDir + " " + names;
                    code = 200;
                }
            } catch (Exception e) {
                line += " failed: " + e;
            }
            System.out.println(line + " [" + code + "]");
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    // One file per part, named by the part's name (other characters than letters, digits, _ and -
    // become _).
    private static List<String> save(byte[] body, String boundary, File reqDir) throws IOException {
        byte[] data = concat(CRLF, body);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<String> names = new ArrayList<>();
        Files.createDirectories(reqDir.toPath());
        int pos = indexOf(data, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= data.length) {
            int start = pos + delim.length;
            if (data[start] == '-' && data[start + 1] == '-') {
                break;
            }
            start = indexOf(data, CRLF, start) + 2;
            int end = indexOf(data, delim, start);
            int headerEnd = indexOf(data, HEADER_END, start - 2);
            if (start < 2 || end < 0 || headerEnd < 0 || headerEnd + 4 > end) {
                throw new IOException("malformed multipart body");
            }
            Matcher m = NAME.matcher(new String(data, start, headerEnd - start, StandardCharsets.UTF_8));
            String name = m.find() ? m.group(1).replaceAll("[^\\w-]", "_") : "";
            name = name.isEmpty() ? "part" + names.size() : name;
            Files.write(new File(reqDir, name).toPath(), Arrays.copyOfRange(data, headerEnd + 4, end));
            names.add(name);
            pos = end;
        }
        return names;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
