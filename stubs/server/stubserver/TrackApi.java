/*
 * Part of the app's REST server stand-in (see StubServer): tracks.
 */
package stubserver;

public class TrackApi {
    static void register(StubServer server) {
    }
}
