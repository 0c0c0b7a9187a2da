// Stand-in for permissions.dispatcher.PermissionRequest (PermissionsDispatcher 2.x), which no registry
// serves: handed to an @OnShowRationale method, which goes on (proceed) or gives up (cancel).
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
