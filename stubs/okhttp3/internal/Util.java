// Stand-in for OkHttp's Util: closeQuietly closes the socket and swallows IOException.
package okhttp3.internal;

import java.io.IOException;
import java.net.Socket;

public final class Util {
    public static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
