package app.reject.password;

// Entry point that injects the reject password fragment.
public interface RejectPasswordInjector {
    void inject();
}
