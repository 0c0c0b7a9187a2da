/* Stand-in back end: the paths of one area of the app, answered from the stub server's state. */
package com.renvonor.stubserver;

final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(StubServer server) {
    }
}
