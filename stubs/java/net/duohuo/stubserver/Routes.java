/* Part of the backend stand-in: registers each area's paths on the server. */
package net.duohuo.stubserver;

class Routes {
    static void registerAll(StubServer server) {
        CollectionRoutes.register(server);
        ShowRoutes.register(server);
        NearRoutes.register(server);
        UserRoutes.register(server);
        ShareRoutes.register(server);
    }
}
