/*
 * Owns the five shader programs used for rendering and manages their lifetime as a group.
 * initialize creates each one and sets it up against a GL context, and it sets initialized only if
 * every setup succeeds. On any failure it calls shutdown, which releases each shader that was
 * created and clears the fields. setRenderSize forwards the target rectangle and surface size to
 * all five and refuses to run before initialization. The property methods expose the shaders, the
 * flag and the three operations to the runtime by key and name.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public final class RenderShaderSet
        extends PropertyHolder
{

    public TextureShader textureShader;
    public SingleColorDrawShader singleColorDrawShader;
    public ColorArrayDrawShader colorArrayDrawShader;
    public PageCurlShader pageCurlShader;
    public PaletteShader paletteShader;

    /**
     * True only between a fully successful initialize and the next shutdown. The shader fields are
     * null before initialize and after shutdown, so setRenderSize checks this flag first.
     */
    public boolean initialized = false;

    // Set the render target size for all shader programms
    public final void setRenderSize(int x, int y, int dx, int dy, int surfaceWidth, int surfaceHeight)
    {
        // Logs and returns instead of dereferencing shaders that may not exist.
        if (!initialized)
        {
            Log.error("GLShader", "GLShader not initialized - cannot set render size");
            return;
        }
        // All five programs receive the same six values, so they share one render target size.
        textureShader.setRenderSize(x, y, dx, dy, surfaceWidth, surfaceHeight);
        singleColorDrawShader.setRenderSize(x, y, dx, dy, surfaceWidth, surfaceHeight);
        colorArrayDrawShader.setRenderSize(x, y, dx, dy, surfaceWidth, surfaceHeight);
        pageCurlShader.setRenderSize(x, y, dx, dy, surfaceWidth, surfaceHeight);
        paletteShader.setRenderSize(x, y, dx, dy, surfaceWidth, surfaceHeight);
    }


    public final boolean initialize(GL gl)
    {
        // When the texture size check fails, no shader is created, shutdown is not called and the
        // flag is left as it was.
        if (!TextureImage.checkMaxTextureSize(gl))
            return false;

        boolean result = true;

        // create and initialize TextureShader
        textureShader = new TextureShader();
        // Because && short-circuits, once one setup returns false the later shaders are still
        // constructed but their setupShaderProgram is skipped. The failure path below then shuts
        // down all five.
        result = result && textureShader.setupShaderProgram(gl);

        // create and initialize SingleColorDrawShader
        singleColorDrawShader = new SingleColorDrawShader();
        result = result && singleColorDrawShader.setupShaderProgram(gl);

        // create and initialize ColorArrayDrawShader
        colorArrayDrawShader = new ColorArrayDrawShader();
        result = result && colorArrayDrawShader.setupShaderProgram(gl);

        // create and initialize PageCurl shader
        pageCurlShader = new PageCurlShader();
        result = result && pageCurlShader.setupShaderProgram(gl);

        // create and initialize Palette shader
        paletteShader = new PaletteShader();
        result = result && paletteShader.setupShaderProgram(gl);


        if (result)
            initialized = true;
        if (!result)
        {
            Log.error("GLShader", "initialize failed - shutdown and stop");
            // Tearing down on failure means callers see either all five shaders ready or none
            // held.
            shutdown(gl);
        }
        return result;
    }

    public final void shutdown(GL gl)
    {
        // The flag drops before any shader is released, and each field is null-checked. Calling
        // shutdown twice, or after a partial initialize, therefore only releases what still
        // exists.
        initialized = false;
        if (textureShader != null)
        {
            textureShader.shutdown(gl);
            textureShader = null;
        }
        if (singleColorDrawShader != null)
        {
            singleColorDrawShader.shutdown(gl);
            singleColorDrawShader = null;
        }
        if (colorArrayDrawShader != null)
        {
            colorArrayDrawShader.shutdown(gl);
            colorArrayDrawShader = null;
        }
        if (pageCurlShader != null)
        {
            pageCurlShader.shutdown(gl);
            pageCurlShader = null;
        }
        if (paletteShader != null)
        {
            paletteShader.shutdown(gl);
            paletteShader = null;
        }
    }

    @Override
    public final Object setProperty(String key, Object value, boolean handleProperties) {
        if (key != null) switch (key) {
            case "_textureShader":
                textureShader = (TextureShader) (value);
                return value;
            case "_paletteShader":
                paletteShader = (PaletteShader) (value);
                return value;
            case "_colorArrayDrawShader":
                colorArrayDrawShader = (ColorArrayDrawShader) (value);
                return value;
            case "_initialized":
                // The value must be a Boolean, since it is cast before RuntimeUtil.toBool converts
                // it.
                initialized = RuntimeUtil.toBool((Boolean) (value));
                return value;
            case "_pageCurlShader":
                pageCurlShader = (PageCurlShader) (value);
                return value;
            case "_singleColorDrawShader":
                singleColorDrawShader = (SingleColorDrawShader) (value);
                return value;
        }
        return super.setProperty(key, value, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) switch (name) {
            case "getTextureShader":
                return new MethodRef(this, "getTextureShader");
            case "getPageCurlShader":
                return new MethodRef(this, "getPageCurlShader");
            case "_textureShader":
                return textureShader;
            case "getPaletteShader":
                return new MethodRef(this, "getPaletteShader");
            case "isInitialized":
                return new MethodRef(this, "isInitialized");
            case "shutdown":
                return new MethodRef(this, "shutdown");
            case "_paletteShader":
                return paletteShader;
            case "_colorArrayDrawShader":
                return colorArrayDrawShader;
            case "getColorArrayDrawShader":
                return new MethodRef(this, "getColorArrayDrawShader");
            case "_initialized":
                return initialized;
            case "initialize":
                return new MethodRef(this, "initialize");
            case "_pageCurlShader":
                return pageCurlShader;
            case "_singleColorDrawShader":
                return singleColorDrawShader;
            case "getSingleColorDrawShader":
                return new MethodRef(this, "getSingleColorDrawShader");
            case "setRenderSize":
                return new MethodRef(this, "setRenderSize");
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final Object callMethod(String name, Object[] args) {
        if (name != null) switch (name) {
            case "getTextureShader":
                return textureShader;
            case "getPageCurlShader":
                return pageCurlShader;
            case "getPaletteShader":
                return paletteShader;
            case "isInitialized":
                return initialized;
            case "shutdown":
                shutdown((GL) (args[0]));
                return null;
            case "getColorArrayDrawShader":
                return colorArrayDrawShader;
            case "initialize":
                return initialize((GL) (args[0]));
            case "getSingleColorDrawShader":
                return singleColorDrawShader;
            case "setRenderSize":
                // Each argument is converted with RuntimeUtil.toInt in the order x, y, dx, dy,
                // surfaceWidth, surfaceHeight.
                setRenderSize(RuntimeUtil.toInt(args[0]), RuntimeUtil.toInt(args[1]), RuntimeUtil.toInt(args[2]),
                        RuntimeUtil.toInt(args[3]), RuntimeUtil.toInt(args[4]), RuntimeUtil.toInt(args[5]));
                return null;
        }
        return super.callMethod(name, args);
    }

    @Override
    public final void writeState(PropertyWriter writer) {
        // The flag and all five shader references are registered before the inherited keys.
        writer.add("_initialized");
        writer.add("_paletteShader");
        writer.add("_pageCurlShader");
        writer.add("_colorArrayDrawShader");
        writer.add("_singleColorDrawShader");
        writer.add("_textureShader");
        super.writeState(writer);
    }
}
