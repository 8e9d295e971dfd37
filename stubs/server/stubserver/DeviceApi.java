/*
 * Part of the app's REST server stand-in (see StubServer): adding a badge: bound check, addresses and schools, classes and students, binding, relation, image upload.
 */
package stubserver;

public class DeviceApi {
    static void register(StubServer server) {
    }
}
