// Stand-in for Google Mobile Ads' AdapterStatus: description and latency.
package o3;

public interface a_2 {
    String a();

    int b();
}
