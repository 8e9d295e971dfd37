/*
 * Part of the app's REST server stand-in (see StubServer): the me screens: attendance, leave, steps, members, device manager, grades, user data, feedback.
 */
package stubserver;

public class MeApi {
    static void register(StubServer server) {
    }
}
