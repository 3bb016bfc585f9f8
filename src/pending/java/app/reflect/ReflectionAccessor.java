/*
 * Holds one shared accessor, picked once when the class loads: PreJava9Accessor when o.a is below
 * 9, otherwise Java9PlusAccessor.
 */
package app.reflect;

import com.google.gson.internal.o;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
  // Is never reassigned
  public static final ReflectionAccessor INSTANCE = o.a < 9
          ? new PreJava9Accessor()
          : new Java9PlusAccessor();

  public abstract void makeAccessible(AccessibleObject ao);
}
