// Stand-in for Google Mobile Ads' ad request data (renamed).
package adbridge;

public class RequestData extends n4.xg {
    public RequestData(RequestParams params) {
        super(params);
    }
}
