package fp;

/**
 * javax.inject.Provider under the name R8 gave it in the first commit's Dagger-style factories
 * (app/player/flow/PlayerViewModelFactory names each of its 25 providers so).
 */
public interface a_2<T> extends javax.inject.Provider<T> {}
