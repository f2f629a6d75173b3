/* Replacement server for this build (stand-in for the app's backends): one area of the backend. */
package stubserver;

/**
 * One area of the backend (community, member, takeout, ...): reads its own top-level key of
 * seed.json with backend.seed("key") into its in-memory state and registers its handlers with
 * backend.gateway().register(method, handler) and backend.takeout().register(path, handler).
 * Areas are named in ReplacementServer.AREAS; another area is reached with backend.area(Class).
 */
public interface Area {
    void init(Backend backend);
}
