package permissions.dispatcher;

/**
 * Stand-in for PermissionsDispatcher's pending request, handed to the rationale method.
 */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
