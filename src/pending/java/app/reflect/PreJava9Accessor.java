/*
 * Makes a reflected member accessible by calling setAccessible(true) directly, with no further
 * checks.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;

public final class PreJava9Accessor extends ReflectionAccessor {
  @Override
  public final void makeAccessible(AccessibleObject ao) {
    ao.setAccessible(true);
  }
}
