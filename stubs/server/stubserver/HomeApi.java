/*
 * Part of the app's REST server stand-in (see StubServer): home: the user's devices and their latest positions.
 */
package stubserver;

public class HomeApi {
    static void register(StubServer server) {
    }
}
