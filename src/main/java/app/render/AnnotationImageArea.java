/*
 * Wraps one annotation together with the page image drawn for its note symbol, that symbol's pixel
 * size and a fade-in level, and exposes all of them to the property layer inherited from
 * PropertyHolder. The constructor derives the resource key from the annotation's symbol URL, and
 * getImageResourceUrlKey returns it. The image and its size arrive later through setImage and
 * setImageSize, and setImageSize also stores the size on the annotation. Each call to getAlpha
 * moves the fade one step toward full opacity. A static helper compiles one GL shader stage and
 * uses no instance state.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLShader;
import de.syritia.blaetterkatalog.xcore.model.Annotation;

// I wrap Image and Annotation related information in an area

public class AnnotationImageArea extends PropertyHolder {
    /**
     * Fade-in level, normally from 0 to 1. It starts at 0 and only getAlpha raises it, but the
     * _fadeIn property setters store any value without clamping.
     */
    private double fadeIn;
    private Annotation annotation;
    public static ScheduledTask sharedHolder;
    private PageImage image;
    /**
     * Null until setImageSize or the _annotationImageSize property sets it; hasImageSize tests
     * exactly this.
     */
    private Vector2 annotationImageSize;
    private ImageResourceUrlKey resourceKey;


    /**
     * Creates a shader of the given type, sets its source and compiles it, returning the shader or
     * null. Null comes back both when glCreateShader yields nothing and when compilation fails. In
     * the failure case the info log goes to the error log and the shader is deleted first, so
     * callers only need to check for null.
     */
    public static OpenGLShader compileShader(GL gl, int shaderType, String source) {
        OpenGLShader shader = gl.glCreateShader(shaderType);

        if (null != shader) {
            gl.glShaderSource(shader, source);
            gl.glCompileShader(shader);

            // Get the compilation status.
            int compileSuccessful = gl.glGetShaderCompiledStatus(shader);

            // If the compilation failed, delete the shader.
            if (0 == compileSuccessful) {
                Log.error("Shader", "Could not compile shader " + shaderType + ":");
                Log.error("Shader", gl.glGetShaderInfoLog(shader));
                // The shader is deleted before the reference is dropped, because nothing else
                // points to it once null is returned.
                gl.glDeleteShader(shader);
                shader = null;
            }
        }
        return shader;

    }

    public AnnotationImageArea(Annotation annotation) {
        super();
        // The annotation is read here, so the constructor needs a non-null one; a null annotation
        // can only appear later through the _annotation property.
        this.resourceKey = ImageResourceUrlKey.fromUrl(annotation.noteSymbolResourceUrl);
        this.annotation = annotation;
        this.image = null;
        this.annotationImageSize = null;
        this.fadeIn = 0;
    }

    public double getAlpha() {
        // Each call adds the configured overlay fade speed, so the fade advances per call, not per
        // unit of time. With a speed of 0.3 the results are 0.3, 0.6, 0.9, then 1.2 clamped to 1,
        // and 1 from then on. A value set above 1 through a property is returned unchanged,
        // because only values below 1 are raised.
        if (fadeIn < 1) {
            this.fadeIn = fadeIn + Application.getConfig().getOverlayFadeSpeed();
            if (fadeIn > 1) {
                fadeIn = 1;
            }
        }
        return this.fadeIn;
    }

    public Vector2 getPosition() {
        return annotation.position;
    }

    public PageImage getImage() {
        return this.image;
    }

    public void setImage(PageImage image) {
        this.image = image;
    }

    public boolean hasImageSize() {
        return this.annotationImageSize != null;
    }

    public void setImageSize(int width, int height) {
        this.annotationImageSize = new Vector2(width, height);
        // The annotation can be null here only after the _annotation property was set to null; the
        // size is still kept locally and only a warning is logged.
        if (annotation != null) {
            annotation.setNoteImageSize(annotationImageSize);
        } else {
            Log.warn("AnnotationImageArea", "setImageSize: unexpected missing annotation");
        }
    }

    public ImageResourceUrlKey getImageResourceUrlKey() {
        return resourceKey;
    }

    @Override
    public double setNumberProperty(String name, double value, boolean handleProperties) {
        // A Java switch on a null String throws, so a null name is handed straight to the base
        // class before the switch.
        if (name == null) {
            return super.setNumberProperty(name, value, handleProperties);
        }
        switch (name) {
        case "_fadeIn":
            this.fadeIn = value;
            return value;
        default:
            return super.setNumberProperty(name, value, handleProperties);
        }
    }

    @Override
    public Object setProperty(String name, Object value, boolean handleProperties) {
        if (name == null) {
            return super.setProperty(name, value, handleProperties);
        }
        switch (name) {
        case "_fadeIn":
            this.fadeIn = ValueConverter.toDouble(value);
            return value;
        case "_annotationImageSize":
            this.annotationImageSize = ((Vector2)value);
            return value;
        case "_annotation":
            this.annotation = ((Annotation)value);
            return value;
        case "_image":
            this.image = ((PageImage)value);
            return value;
        case "_resourceKey":
            this.resourceKey = ((ImageResourceUrlKey)value);
            return value;
        default:
            return super.setProperty(name, value, handleProperties);
        }
    }

    @Override
    public double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name == null) {
            return super.getNumberProperty(name, throwErrors, handleProperties);
        }
        switch (name) {
        case "_fadeIn":
            return this.fadeIn;
        default:
            return super.getNumberProperty(name, throwErrors, handleProperties);
        }
    }

    @Override
    public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Names with a leading underscore return current field values. Method names return a
        // MethodRef bound to this instance, whose name matches a case in invokeMethod.
        if (name == null) {
            return super.getProperty(name, throwErrors, isCheck, handleProperties);
        }
        switch (name) {
        case "getPosition":
            return new MethodRef(this, "getPosition");
        case "_fadeIn":
            return fadeIn;
        case "setImage":
            return new MethodRef(this, "setImage");
        case "hasImageSize":
            return new MethodRef(this, "hasImageSize");
        case "_annotationImageSize":
            return annotationImageSize;
        case "_annotation":
            return annotation;
        case "getImage":
            return new MethodRef(this, "getImage");
        case "getAlpha":
            return new MethodRef(this, "getAlpha");
        case "_resourceKey":
            return resourceKey;
        case "_image":
            return image;
        case "setImageSize":
            return new MethodRef(this, "setImageSize");
        case "getImageResourceUrlKey":
            return new MethodRef(this, "getImageResourceUrlKey");
        default:
            return super.getProperty(name, throwErrors, isCheck, handleProperties);
        }
    }

    @Override
    public Object invokeMethod(String name, Object[] params) {
        if (name == null) {
            return super.invokeMethod(name, params);
        }
        // Arguments are taken by position and cast or converted. setImageSize takes width then
        // height, each passed through ValueConverter.toInt, and the void methods return null.
        switch (name) {
        case "getPosition":
            return getPosition();
        case "setImage":
            setImage(
                (PageImage)params[0]
            );
            return null;
        case "hasImageSize":
            return hasImageSize();
        case "getImage":
            return getImage();
        case "getAlpha":
            return getAlpha();
        case "setImageSize":
            setImageSize(
                ValueConverter.toInt(params[0]),
                ValueConverter.toInt(params[1])
            );
            return null;
        case "getImageResourceUrlKey":
            return getImageResourceUrlKey();
        default:
            return super.invokeMethod(name, params);
        }
    }

    @Override
    public void declareProperties(PropertyWriter writer) {
        // Declares the five underscore fields before the base class adds its own; method names are
        // not declared here.
        writer.push("_fadeIn");
        writer.push("_annotationImageSize");
        writer.push("_annotation");
        writer.push("_resourceKey");
        writer.push("_image");
        super.declareProperties(writer);
    }


}
