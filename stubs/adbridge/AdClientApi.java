// Stand-in for Google Mobile Ads' client API that builds ad loaders.
package adbridge;

public class AdClientApi {
}
