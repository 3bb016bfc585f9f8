/*
 * Abstract binder base for AuthService; subclasses supply getAuthBundle.
 */
package auth.ipc;

public abstract class AuthServiceStub extends BinderStub implements AuthService {
    public static final int DEFAULT_FLAGS = 0;
}
