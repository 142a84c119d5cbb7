/*
 * Keeps a process-wide registry of animation layers that render offscreen and drives them once per
 * frame. Layers enter through register and leave through unregister or shutdown. updateFrameBuffer
 * turns on blending and scissoring, asks each registered layer in index order to update its frame
 * buffer, then turns both states off again. A layer that throws causes the whole registry to be
 * replaced by an empty one, and shutdown unloads every layer before doing the same. The registry
 * and a debug counter are also reachable as the "_list" and "_debugCounter" properties, and the
 * callable names are dispatched through getProperty and invokeMember.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

/**
 * Überwachung aller WebGL Layer die Offscreen Rendering betreiben wollen
 */
public final class OffscreenRenderer extends PropertyHolder {

    private static OffscreenRenderer instance;

    private PropertyRegistry layers;
    private int         debugCounter;

    public OffscreenRenderer() {
        layers          = new PropertyRegistry();
        debugCounter    = 0;
    }

    /**
     * Creates the shared instance lazily on first use; the public constructor still allows
     * separate instances with their own registries.
     */
    public static OffscreenRenderer getInstance() {
        if(instance == null) {
            instance = new OffscreenRenderer();
        }
        return instance;
    }

    /**
     * Updates den FrameBuffer der registrierten Komponenten
     *
     * @param gl
     *          GL
     * @param shaderSet
     *          zu nutzende Shader
     */
    public final void updateFrameBuffer(GL gl, RenderShaderSet shaderSet) {
        gl.glEnable(3042);  // GL_BLEND
        gl.glEnable(3089);  // GL_SCISSOR_TEST

        PropertyRegistry     list    = layers;
        if(list != null) {
            int index = 0;
            // The loop walks the local reference, so when a failure swaps in a new registry, the
            // remaining entries of the old one are still updated in this call, and the discard
            // takes effect only from the next call. Null entries are skipped.
            while(index < list.length) {
                AnimationResource resource = (AnimationResource) list.get(index);
                index++;
                if(resource != null) {
                    try {
                        resource.updateFrameBuffer(gl, shaderSet);
                    } catch (Throwable throwable) {
                        // Bei einem Fehler werden alle Registrierungen verworfen
                        Log.error("OffscreenRendering", "updateFrameBuffer error in " + XmlUtil.stringify(resource)
                                + ", discarding " + list.length + " layers: " + throwable);
                        layers = new PropertyRegistry();
                    }
                }
            }
        }

        // Disables in reverse order of enabling, so after the call both states are off whatever
        // they were before.
        gl.glDisable(3089);
        gl.glDisable(3042);
    }

    /**
     * Registriert einen von uns abzuarbeitenden Layer.
     *
     * @param component
     *          Layer
     */
    public final void register(AnimationResource component) {
        Log.debug("OffscreenRendering", "register " + XmlUtil.stringify(component));

        layers.push(component);
    }

    /**
     * De-registriert einen von uns abzuarbeitenden Layer.
     *
     * @param component
     *          Layer
     */
    public final void unregister(AnimationResource component) {
        layers.remove(component);
    }

    public final void shutdown(GL gl) {
        // Each registered layer is unloaded with the given GL before the registry is replaced.
        // Entries must be non-null here, and an exception from one unload leaves the rest loaded
        // and the registry unchanged.
        Log.debug("OffscreenRendering", "shutdown of " + layers.length);

        PropertyRegistry     list        = layers;
        int index = 0;
        while(index < list.length) {
            AnimationResource resource = (AnimationResource) list.get(index);
            index++;
            resource.unload(gl);
        }

        layers = new PropertyRegistry();
    }

    @Override
    public final double setNumberProperty(String name, double value, boolean handleProperties) {
        if("_debugCounter".equals(name)) {
            // The int cast truncates toward zero, e.g. 3.9 becomes 3.
            debugCounter = (int) value;
            return value;
        } else {
            return super.setNumberProperty(name, value, handleProperties);
        }
    }

    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if(name != null) {
            switch (name) {
                case "_list":
                    // Replaces the registry wholesale with the given object; updateFrameBuffer
                    // tolerates a null registry.
                    layers = (PropertyRegistry) value;
                    break;
                case "_debugCounter":
                    debugCounter = ValueConverter.toInt(value);
                    break;
                default:
                    return super.setProperty(name, value, handleProperties);
            }
            return value;
        } else {
            return super.setProperty(name, value, handleProperties);
        }
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if(name != null) {
            switch (name) {
                case "_list":
                    return layers;
                case "updateFrameBuffer":
                    return new MethodRef(this, "updateFrameBuffer");
                case "register":
                    return new MethodRef(this, "register");
                case "_debugCounter":
                    return debugCounter;
                case "shutdown":
                    return new MethodRef(this, "shutdown");
                case "unregister":
                    return new MethodRef(this, "unregister");
                case "stopThreads":
                    return new MethodRef(this, "stopThreads");
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getNumberProperty(String propertyName, boolean throwErrors, boolean handleProperties) {
        if("_debugCounter".equals(propertyName)) {
            return debugCounter;
        } else {
            return super.getNumberProperty(propertyName, throwErrors, handleProperties);
        }
    }

    @Override
    public final Object invokeMember(String name, Object[] arguments) {
        if(name != null) {
            switch (name) {
                case "updateFrameBuffer":
                    // Arguments are cast by position: the GL first, the shader set second.
                    updateFrameBuffer((GL) arguments[0], (RenderShaderSet) arguments[1]);
                    return null;
                case "register":
                    register((AnimationResource) arguments[0]);
                    return null;
                case "shutdown":
                    shutdown((GL) arguments[0]);
                    return null;
                case "unregister":
                    unregister((AnimationResource) arguments[0]);
                    return null;
                case "stopThreads":
                    // "stopThreads" is accepted and answers null without doing anything.
                    return null;
            }
        }
        return super.invokeMember(name, arguments);
    }

    @Override
    public final void declareProperties(PropertyRegistry propertyRegistry) {
        // Declares the two own properties before the parent adds its own.
        propertyRegistry.push("_debugCounter");
        propertyRegistry.push("_list");
        super.declareProperties(propertyRegistry);
    }
}
