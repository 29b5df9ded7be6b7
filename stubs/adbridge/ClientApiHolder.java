// Stand-in for Google Mobile Ads' client holder: instance.clientApi is the client API.
package adbridge;

public class ClientApiHolder {
    public static final ClientApiHolder instance = new ClientApiHolder();
    public final AdClientApi clientApi = new AdClientApi();
}
