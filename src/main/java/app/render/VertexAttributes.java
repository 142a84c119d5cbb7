/*
 * Holds a Color, a Vector3 position and a Vector2 texcoord for one vertex, and exposes each of
 * them by name through the inherited property dispatch. Setting a name casts the value to the
 * field's type, and any other name goes to the superclass.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.graphics.Color;

public final class VertexAttributes extends ModelBase {
    /**
     * All three fields start null and change only through setProperty or direct assignment.
     */
    public Color color;
    public Vector3 position;
    public Vector2 texcoord;

    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "position":
                    // Casts without conversion, so a value of another type throws
                    // ClassCastException, while null is stored as is.
                    this.position = (Vector3) value;
                    return value;
                case "color":
                    this.color = (Color) value;
                    return value;
                case "texcoord":
                    this.texcoord = (Vector2) value;
                    return value;
                default:
                    break;
            }
        }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "position":
                    return this.position;
                case "color":
                    return this.color;
                case "texcoord":
                    return this.texcoord;
                default:
                    break;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final void registerProperties(PropertyRegistry propertyRegistry) {
        // Registers the same three names that the switches handle.
        propertyRegistry.add("color");
        propertyRegistry.add("texcoord");
        propertyRegistry.add("position");
        super.registerProperties(propertyRegistry);
    }
}
