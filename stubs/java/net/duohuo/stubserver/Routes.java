/* Part of the backend stand-in: registers each area's paths on the server. */
package net.duohuo.stubserver;

class Routes {
    static void registerAll(StubServer server) {
        // base (issue 5)
        // end base
        // collections (issue 6)
        CollectionRoutes.register(server);
        // end collections
        // shows and topics (issue 7)
        ShowRoutes.register(server);
        // end shows and topics
        // nearby and merchants (issue 8)
        NearRoutes.register(server);
        // end nearby and merchants
        // user, album, catalogue (issue 9)
        UserRoutes.register(server);
        // end user, album, catalogue
        // share and ads (issue 10)
        ShareRoutes.register(server);
        // end share and ads
    }
}
