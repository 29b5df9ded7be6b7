// Stand-in for OkHttp's Util: e(socket) is closeQuietly, closing the socket and swallowing
// IOException.
package q8;

import java.io.IOException;
import java.net.Socket;

public final class d_2 {
    public static void e(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
