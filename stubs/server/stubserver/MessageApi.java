/*
 * Part of the app's REST server stand-in (see StubServer): school messages, system and dynamic messages, alarm detail.
 */
package stubserver;

public class MessageApi {
    static void register(StubServer server) {
    }
}
