/*
 * Single-method contract whose initialize call takes no input and returns nothing.
 */
package signinemail;

public interface SignInInitializer {
    void initialize();
}
