/*
 * Part of the app's REST server stand-in (see StubServer): electronic fences.
 */
package stubserver;

public class FenceApi {
    static void register(StubServer server) {
    }
}
