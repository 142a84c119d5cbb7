package app.render;

import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * Per-vertex position, colour and texture coordinate. Each stays null until set.
 */
public final class VertexAttributes extends ModelBase {
    public Color color;
    public Vector3 position;
    public Vector2 texcoord;

    @Override
    public final Object setProperty(String s, Object obj, boolean z) {
        if (s != null) {
            switch (s) {
                case "position":
                    this.position = (Vector3) obj;
                    return obj;
                case "color":
                    this.color = (Color) obj;
                    return obj;
                case "texcoord":
                    this.texcoord = (Vector2) obj;
                    return obj;
                default:
                    break;
            }
        }
        return super.setProperty(s, obj, z);
    }

    @Override
    public final Object getProperty(String s, boolean z, boolean z2, boolean z3) {
        if (s != null) {
            switch (s) {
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
        return super.getProperty(s, z, z2, z3);
    }

    @Override
    public final void registerProperties(PropertyRegistry propertyRegistry) {
        propertyRegistry.add("color");
        propertyRegistry.add("texcoord");
        propertyRegistry.add("position");
        super.registerProperties(propertyRegistry);
    }
}
