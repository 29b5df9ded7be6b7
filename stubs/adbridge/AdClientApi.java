// Stand-in for Google Mobile Ads' client API (renamed).
package adbridge;

public class AdClientApi extends n4.cd0 {
}
