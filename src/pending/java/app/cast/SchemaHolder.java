/*
 * Holds two map schemas: a full one loaded by class name and a lite one created directly.
 */
package app.cast;

public final class SchemaHolder {
    public static final MapSchema FULL_SCHEMA;
    public static final MapSchema LITE_SCHEMA;

    static {
        MapSchema instance = null;
        try {
            // Any exception, such as the class being absent, leaves FULL_SCHEMA null.
            instance = ((MapSchema)Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor((Class<?>[])new Class[0]).newInstance(new Object[0]));
        }
        catch (Exception ex) {}
        FULL_SCHEMA = instance;
        LITE_SCHEMA = new MapSchema();
    }
}
