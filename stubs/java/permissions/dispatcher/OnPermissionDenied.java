// Stand-in for permissions.dispatcher.OnPermissionDenied (PermissionsDispatcher 2.x), which no registry serves. The
// dispatchers that the processor would generate from it are checked in beside their activities.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnPermissionDenied {
    String[] value();
}
