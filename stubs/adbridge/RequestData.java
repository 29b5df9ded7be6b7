// Stand-in for Google Mobile Ads' ad request data.
package adbridge;

public class RequestData {
    public RequestData(RequestParams params) {}
}
