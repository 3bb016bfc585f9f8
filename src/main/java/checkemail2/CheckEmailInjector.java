package checkemail2;

// Entry point that injects the check email fragment.
public interface CheckEmailInjector {
    void inject();
}
