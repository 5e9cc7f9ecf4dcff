// Stand-in for the QQ open SDK (not served by any registry), under the name ShareDialog.kt calls
// its constants with: the folder shared images are copied to.
package u2161.u182e.u18d8.u1844;

public final class u2161_2 {
    public static final String Ⅱ = "tencent_qq_share";

    private u2161_2() {
    }
}
