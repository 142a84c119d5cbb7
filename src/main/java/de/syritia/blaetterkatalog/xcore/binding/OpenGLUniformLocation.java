/*
 * Holds one integer uniform location id, set once at construction and returned unchanged.
 */
package de.syritia.blaetterkatalog.xcore.binding;

public class OpenGLUniformLocation {

	int _uniformLocationId;
	
	public OpenGLUniformLocation(int uniformLocationId) {
		_uniformLocationId = uniformLocationId;
	}

	public int getUniformLocationId() {
		return _uniformLocationId;
	}

}
