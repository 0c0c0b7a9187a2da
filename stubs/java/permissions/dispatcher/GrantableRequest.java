// Stand-in for permissions.dispatcher.GrantableRequest (PermissionsDispatcher 2.x), which no registry
// serves: a request whose guarded call (with its arguments) runs on grant().
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
