// Stand-in for Google Mobile Ads' client API that builds ad loaders.
package n4;

public class cd0 {
}
