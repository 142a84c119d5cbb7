/*
 * Translates the renderer's GL-style calls into Android GLES20 calls, taking the id out of handle
 * objects for programs, shaders, buffers, textures, framebuffers and uniform locations, and
 * narrowing doubles to floats. Alongside, it keeps state in Java: the last viewport and scissor
 * with one saved copy, a translate-and-scale matrix stack of fixed depth, a per-frame upload
 * budget driven by allowNewGPUUpload and canDoAnotherGPUUploadInThisFrame, named timers and the
 * ids of live textures. Textures are made from raw byte buffers or from bitmaps padded to powers
 * of two. After prepareShutdown, deletes and error queries stop reaching GLES. Every call that
 * reaches GLES20 must run on the thread holding the current GL context.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import android.opengl.GLES20;
import android.opengl.GLUtils;

import de.syritia.blaetterkatalog.xcore.android.util.SimpleMatrix;

import java.util.HashMap;

/**
 * One instance holds all the tracked state, so viewport, scissor and matrix tracking only work
 * when every call goes through the same object.
 */
public class GL
{
	/**
	 * When true, texture creation and the client-state methods log to the GL11 tag; while it is
	 * false those log lines never run.
	 */
	private static final boolean LOG_GL11 = false;
	/**
	 * Set by prepareShutdown and cleared only by the constructor; once set, deletes of textures,
	 * buffers, programs and framebuffers return before calling GLES20, and glGetError reports 0.
	 */
	private boolean SHUTDOWN = false;
	
	/** GL's constants under the names the renderer uses. */
	public static final int ARRAY_BUFFER = GLES20.GL_ARRAY_BUFFER, GL_ARRAY_BUFFER = GLES20.GL_ARRAY_BUFFER;
	public static final int ELEMENT_ARRAY_BUFFER = GLES20.GL_ELEMENT_ARRAY_BUFFER;
	public static final int FLOAT = GLES20.GL_FLOAT, GL_FLOAT = GLES20.GL_FLOAT;
	public static final int UNSIGNED_SHORT = GLES20.GL_UNSIGNED_SHORT;
	public static final int DYNAMIC_DRAW = GLES20.GL_DYNAMIC_DRAW;
	public static final int TRIANGLES = GLES20.GL_TRIANGLES, GL_TRIANGLE_STRIP = GLES20.GL_TRIANGLE_STRIP;
	public static final int GL_TEXTURE = GLES20.GL_TEXTURE, GL_TEXTURE0 = GLES20.GL_TEXTURE0, GL_TEXTURE1 = GLES20.GL_TEXTURE1, GL_COLOR_BUFFER_BIT = GLES20.GL_COLOR_BUFFER_BIT;
	public static final int GL_ZERO = GLES20.GL_ZERO, GL_ONE = GLES20.GL_ONE;
	public static final int GL_SRC_ALPHA = GLES20.GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA = GLES20.GL_ONE_MINUS_SRC_ALPHA;

	/**
	 * Gates checkGLErrorDebugOnly; while it is false, that method neither queries nor logs any
	 * error.
	 */
	private static final boolean CHECK_FOR_GL_ERROR_DEBUG_ONLY = false;

	/**
	 * Format codes taken by the texture methods; createTexture maps 1 to ARGB_8888, 2 to ALPHA_8
	 * and anything else to RGB_565 for its padding bitmap.
	 */
	private static int DESTINATION_FORMAT_RGB555 = 0;
	private static int DESTINATION_FORMAT_ARGB888 = 1;
	private static int DESTINATION_FORMAT_ALPHA_8 = 2;
	
	/**
	 * Snapshot taken by glSaveViewportAndScissor and put back by glRestoreViewportAndScissor.
	 */
	int _savedViewportWidth;
	int _savedViewportHeight;
	int _savedScissorX;
	int _savedScissorY;
	int _savedScissorWidth;
	int _savedScissorHeight;
	/**
	 * Last values passed through this object's glViewport and glScissor; calls made straight to
	 * GLES20 are not tracked here.
	 */
	int _currentViewportWidth;
	int _currentViewportHeight;
	int _currentScissorX;
	int _currentScissorY;
	int _currentScissorWidth;
	int _currentScissorHeight;
	

	/**
	 * True once canDoAnotherGPUUploadInThisFrame has granted the first upload since the last
	 * allowNewGPUUpload.
	 */
	boolean gpuUploadDone;
	/**
	 * Masked time from getTime at the last allowNewGPUUpload, the start of the 5 ms window for
	 * further uploads.
	 */
	long lastGPUUpload;
	
	/**
	 * Keeps the low 28 bits of the millisecond clock, so getTime wraps to 0 every 268,435,456 ms,
	 * about 74.6 hours, and is never negative.
	 */
	static final long TIMEMASK = 0xFFFFFFF;
	long timer;
	
	/**
	 * No method clears the flag again; only a new GL instance starts with it false.
	 */
	public void prepareShutdown()
	{
		Log.debug("GL", "prepare shutdown");
		SHUTDOWN = true;
	}
	
	/**
	 * Only width and height are recorded; the origin is not kept, so a later restore always puts
	 * the viewport at 0,0.
	 */
	public void glViewport(int x, int y, int width, int height)
	{
		_currentViewportWidth = width;
		_currentViewportHeight = height;
		GLES20.glViewport(x, y, width, height);
	}
	
	/**
	 * One snapshot, not a stack: a second save before a restore overwrites the first.
	 */
	public void glSaveViewportAndScissor()
	{
		_savedViewportWidth = _currentViewportWidth;
		_savedViewportHeight = _currentViewportHeight;
		
		_savedScissorX = _currentScissorX;
		_savedScissorY = _currentScissorY;
		_savedScissorWidth = _currentScissorWidth;
		_savedScissorHeight = _currentScissorHeight;
	}
	
	/**
	 * Goes through glViewport and glScissor so the current fields match the restored values.
	 * Example: after saving 1024x768 and switching to a 256x256 offscreen viewport, this sets the
	 * viewport back to 0,0,1024,768.
	 */
	public void glRestoreViewportAndScissor()
	{
		glViewport(0, 0, _savedViewportWidth, _savedViewportHeight);
		glScissor(_savedScissorX, _savedScissorY, _savedScissorWidth, _savedScissorHeight);
	}

	//
	// simple limit for gpu uploads of drawable geometry within one frame
	//
	public void allowNewGPUUpload()
	{
		// Call once per frame before uploads; it resets the grant and starts the 5 ms window.
		gpuUploadDone = false;
		lastGPUUpload = GL.getTime();
	}
	/**
	 * Grants the first request after allowNewGPUUpload unconditionally, then more only while fewer
	 * than 5 ms have passed since that call. Example: reset at time 1000, requests at 1001 and
	 * 1004 pass, one at 1005 is refused. If getTime wraps inside the window, the difference turns
	 * negative and the request passes.
	 */
	public boolean canDoAnotherGPUUploadInThisFrame()
	{
		if (gpuUploadDone == false)
		{
			gpuUploadDone = true;
			return(true);
		}

		if ((GL.getTime() - lastGPUUpload) < 5)
		{
			return(true);
		}
		
		return(false);
	}
	
	/**
	 * Starting a name that is already running replaces its start time.
	 */
	public void startTimer(String name)
	{
		timers.put(name, new Long(System.currentTimeMillis()));
	}
	
	/**
	 * Logs elapsed wall-clock milliseconds; the entry is kept, so stopping the same name again
	 * measures from the same start.
	 */
	public void stopTimer(String name)
	{
		Long startTime = timers.get(name);
		if (startTime != null)
		{
			Log.debug("GL TIMER", "******************************************************* TIMER: " + name + " :: " + (System.currentTimeMillis()-startTime.longValue()) + " ms");
		}
		else
		{
			Log.warn("GL TIMER WARN", "******************************************************* TIMER:  " + name + " was never started !");
		}
	}
	
	HashMap<String, Long> timers = new HashMap<String, Long>(); 
	
	/**
	 * Queries GL_MAX_TEXTURE_IMAGE_UNITS, the number of units a fragment shader can sample,
	 * through a one-element out array.
	 */
	public int getMaxTextureUnits()
	{

		int p[] = new int[1];
		GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_IMAGE_UNITS, p, 0);
		return(p[0]);
	}
	
	/**
	 * Largest texture width or height the driver accepts, read the same way.
	 */
	public int getMaxTextureSize()
	{
		int p[] = new int[1];
		GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, p, 0);
		return(p[0]);
	}

	/**
	 * GLES returns one error flag per glGetError call, so only the oldest pending error is logged
	 * and any others wait for later checks; after shutdown nothing is logged.
	 */
	public void checkGLError(String where)
	{
		int error = 0;
		if ((error = glGetError()) != 0)
		{
			Log.error("GL", "GLError " + error + ": " + where);
		}
		
	}

	public void checkGLErrorDebugOnly(String where)
	{
		if (CHECK_FOR_GL_ERROR_DEBUG_ONLY)
		{
			int error = 0;
			if ((error = glGetError()) != 0)
			{
				Log.error("GL", "GLError " + error + ": " + where);
			}
		}
	}
	
	public void glFrontFace(int mode)
	{
		
	}
	
	public void glEnable(int cap)
	{
		GLES20.glEnable(cap);
	}
	
	public void glDisable(int cap)
	{
		GLES20.glDisable(cap);
	}
	
	public void glDisable(int x, int y, int width, int height)
	{
		
	}

	public void glEnableClientState(int cap)
	{
		if (LOG_GL11)
		{
			Log.debug("GL11", "glEnableClientState(" + cap + ")");
		}

	}
	
	public void glDisableClientState(int array)
	{

		if (LOG_GL11)
		{
			Log.debug("GL11", "glDisableClientState(" + array + ")");
		}

	}

	public void glVertexPointer(int size, int type, int stride, FloatBuffer pointer)
	{
	
	}
	
	public void glVertexPointer11(int size, int type, int stride, int offset)
	{
		
	}

	public void glTexCoordPointer11(int size, int type, int stride, int offset)
	{
		
	}
	
	public void glTexCoordPointer(int size, int type, int stride, FloatBuffer floatBuffer)
	{
		
	}
	
	public void glColor4f(double col1,double col2,double col3,double col4)
	{
		
	}
	
	public void glLineWidth(final double w)
	{
		
	}
	
	public void glCullFace(int flags)
	{
		GLES20.glCullFace(flags);
	}
	
	public void glDepthMask(boolean flag)
	{
		GLES20.glDepthMask(flag);
	}
	
	public void glDepthFunc(int func)
	{
		
	}
	
	public void glMatrixMode(int mode)
	{

	}
	
	public void glOrthof(double left,double right,double bottom,double top,double zNear,double zFar)
	{
		
	}

	public void glActiveTexture(int textureUnit)
	{
		GLES20.glActiveTexture(textureUnit);
	}
	
	public void glShadeModel(int mode)
	{
	
	}

	/**
	 * Each uniform setter narrows doubles to float and passes the location's id; a location of -1,
	 * which GLES returns for a name not in the program, makes GLES ignore the call.
	 */
	public void glUniform1i(OpenGLUniformLocation location,int val)
	{
		GLES20.glUniform1i(location.getUniformLocationId(), val);
	}


	public void glUniform1f(OpenGLUniformLocation location, double val)
	{
		GLES20.glUniform1f(location.getUniformLocationId(), (float)val);
	}

	public void glUniform2f(OpenGLUniformLocation location, double x, double y)
	{
		GLES20.glUniform2f(location.getUniformLocationId(), (float)x, (float)y);
	}

	public void glUniform3f(OpenGLUniformLocation location, double x, double y, double z)
	{
		GLES20.glUniform3f(location.getUniformLocationId(), (float)x, (float)y, (float)z);
	}

	public void glUniform4f(OpenGLUniformLocation location, double r, double g, double b, double a)
	{
		GLES20.glUniform4f(location.getUniformLocationId(), (float)r, (float)g, (float)b, (float)a);
	}


	/**
	 * The last argument is a byte offset into the buffer currently bound to ARRAY_BUFFER.
	 */
	public void glVertexAttribPointer(int indx, int size, int type, boolean normalized, int stride, int offset)
	{
		GLES20.glVertexAttribPointer(indx, size, type, normalized, stride, offset);
	}

	/**
	 * A null texture binds 0, leaving the target with no texture.
	 */
	public void glBindTexture(int target, OpenGLTexture texture)
	{
		if (texture == null)
		{
			GLES20.glBindTexture(target, 0);
		}
		else
		{
			GLES20.glBindTexture(target, texture.getOpenGLTextureId());
		}
	}
	  
	/**
	 * Ids made by the two create methods, each mapped to an empty string; glDeleteTexture removes
	 * them, so the keys are textures not yet deleted through this object.
	 */
	HashMap<Integer, String> textureIdMonitor = new HashMap<Integer, String>();
	
	public void showTextureIdMonitoring()
	{

	}
	


	
	/**
	 * The id leaves the monitor before the shutdown check, so the bookkeeping is updated even when
	 * GLES is no longer called.
	 */
	public void glDeleteTexture(OpenGLTexture texture)
	{
		if (texture == null) return;

		int[] textures = { texture.getOpenGLTextureId() };
		textureIdMonitor.remove(new Integer(textures[0]));
		if (SHUTDOWN) return;
		GLES20.glDeleteTextures(1, textures, 0);
	}

	
	/**
	 * Requires a non-null buffer; its id is read before the shutdown check.
	 */
	public void glDeleteBuffers(final OpenGLBuffer buffer)
	{
		int[] buffers = { buffer.getOpenGlBufferId() };
		if (SHUTDOWN) return;
		GLES20.glDeleteBuffers(1, buffers, 0);
	}
	public void glDrawArrays(int mode, int first, int count)
	{
		GLES20.glDrawArrays(mode, first, count);
	}

	/**
	 * The last argument is the byte offset into the buffer bound to ELEMENT_ARRAY_BUFFER, where
	 * the indices are read.
	 */
	public void glDrawElements(int mode, int count, int type, int textureOffset)
	{
		GLES20.glDrawElements(mode, count, type, textureOffset);
	}

	/**
	 * Client-memory variant: GLES reads vertex data from the native buffer, which applies when no
	 * ARRAY_BUFFER is bound.
	 */
	public void glVertexAttribPointer(int indx, int size, int type, boolean normalized, int stride, FloatBuffer buffer)
	{
		GLES20.glVertexAttribPointer(indx, size, type, normalized, stride, buffer.getNativeFloatBuffer());
	}
	
	
	public void glEnableVertexAttribArray(int index)
	{
		GLES20.glEnableVertexAttribArray(index);
	}

	public void glDisableVertexAttribArray(int index)
	{
		GLES20.glDisableVertexAttribArray(index);
	}


	
	/**
	 * Passes the matrix's data array; count and offset index into that array as GLES defines.
	 */
	public void glUniformMatrix4fv(int location, int count, boolean transpose, Matrix matrix, int offset)
	{
		GLES20.glUniformMatrix4fv(location, count, transpose, matrix.getData(), offset);
	}

	

	/**
	 * Only one buffer per call is supported; any other n logs an error and returns null, so
	 * callers must check the result.
	 */
	public OpenGLBuffer glGenBuffers(int n)
	{
		if (n != 1)
		{
			Log.error("GL", "currently only glGenBuffer n=1 supported/used");
			return(null);
		}
		int[] buffers = new int[n];
		GLES20.glGenBuffers(n, buffers, 0);
		return(new OpenGLBuffer(buffers[0]));
	}
	  
	public void glBindBuffer(final int target, final OpenGLBuffer buffer)
	{
		if (buffer == null)
		{
			GLES20.glBindBuffer(target, 0);
		}
		else
		{
			GLES20.glBindBuffer(target, buffer.getOpenGlBufferId());
		}
	}
	  
	/**
	 * size is the byte count GLES allocates for the bound buffer; data is read from the wrapper's
	 * native buffer.
	 */
	public void glBufferData(final int target, final int size, final FloatBuffer data, final int usage)
	{
		GLES20.glBufferData(target, size, data.getNativeFloatBuffer(), usage);
	}

	/**
	 * The length comes from floatBuffer.size(), which GLES reads as a byte count starting at
	 * offset.
	 */
	public void glBufferSubData(int target, int offset, FloatBuffer floatBuffer) 
	{
		GLES20.glBufferSubData(target, offset, floatBuffer.size(), floatBuffer.getNativeFloatBuffer());
	}

	
	public void glIndexBufferData(int target, int size, ShortBuffer shortBuffer, int mode)
	{
		GLES20.glBufferData(target, size, shortBuffer.getNativeShortBuffer(), mode);
	}
		
	public void glIndexBufferSubData(int target, int offset, ShortBuffer shortBuffer)
	{
		GLES20.glBufferSubData(target, offset, shortBuffer.size(), shortBuffer.getNativeShortBuffer());
	}
	

	/**
	 * 2D transform kept in Java, not in GL; glTranslatef, glScalef and glLoadIdentity change it,
	 * and the getters read its translation and scale.
	 */
	SimpleMatrix currentMatrix = null;

	
	/**
	 * The stack slots are allocated once and reused; push and pop copy only tx, ty, sx and sy.
	 */
	static final int MAX_STACK_SIZE = 10;
	int maxMatrixStackSize = 0;
	SimpleMatrix[] simpleMatrixStackEmulator = new SimpleMatrix[MAX_STACK_SIZE];
	/**
	 * Index of the next free slot; push throws when it reaches 10, so at most 9 matrices can be
	 * pushed without a pop.
	 */
	int currentMatrixStackPos = 0;

	/**
	 * Creates the current matrix and every stack slot up front, so push and pop never allocate.
	 */
	public GL()
	{
		SHUTDOWN = false;
		currentMatrix = new SimpleMatrix();
	    for (int i=0; i<MAX_STACK_SIZE; i++)
	    {
	    	simpleMatrixStackEmulator[i] = new SimpleMatrix();
	    }
	}
	
	public void glLoadIdentity()
	{
		currentMatrix.identity();
	}
	
	/**
	 * Copies by value into the slot, then advances. Example: with 9 pushes outstanding the index
	 * is 9; another push fills slot 9, advances to 10 and throws.
	 */
	public void glPushMatrix()
	{
		simpleMatrixStackEmulator[currentMatrixStackPos].tx = currentMatrix.tx;
		simpleMatrixStackEmulator[currentMatrixStackPos].ty = currentMatrix.ty;
		simpleMatrixStackEmulator[currentMatrixStackPos].sx = currentMatrix.sx;
		simpleMatrixStackEmulator[currentMatrixStackPos].sy = currentMatrix.sy;
		
		currentMatrixStackPos++;
		
		if (currentMatrixStackPos >= MAX_STACK_SIZE)
		{
			throw(new RuntimeException("FATAL ERROR - MatrixStack exceeded"));
		}
		
	}
	
	/**
	 * Steps back first, then copies the saved slot into the current matrix; a pop without a
	 * matching push throws.
	 */
	public void glPopMatrix()
	{
		currentMatrixStackPos--;
	
		if (currentMatrixStackPos < 0)
		{
			throw(new RuntimeException("FATAL ERROR - MatrixStack push/pop error"));
		}
		
		
		currentMatrix.tx = simpleMatrixStackEmulator[currentMatrixStackPos].tx;
		currentMatrix.ty = simpleMatrixStackEmulator[currentMatrixStackPos].ty;
		currentMatrix.sx = simpleMatrixStackEmulator[currentMatrixStackPos].sx;
		currentMatrix.sy = simpleMatrixStackEmulator[currentMatrixStackPos].sy;
	}
	
	public void glTranslatef(final double x, final double y)
	{
		currentMatrix.translate(x, y);
	}
	
	public void glScalef(final double x, final double y)
	{
		currentMatrix.scale(x, y);
	}

	public double getCurrentTranslationX()
	{
		return(currentMatrix.tx);
	}
	
	public double getCurrentTranslationY()
	{
		return(currentMatrix.ty);
	}
	
	public double getCurrentScaleX()
	{
		return(currentMatrix.sx);
	}
	
	public double getCurrentScaleY()
	{
		return(currentMatrix.sy);
	}
	
	public void glRotatef(double angle,double x,double y,double z)
	{
		
	}
	
	public void glClearDepthf(double f)
	{
		
	}
	
	/**
	 * After prepareShutdown this answers 0, meaning no error, without asking GLES.
	 */
	public int glGetError()
	{
		if (SHUTDOWN) return(0);
		return(GLES20.glGetError());
	}

	
	public void glUseProgram(OpenGLProgram program)
	{
		GLES20.glUseProgram(program.getOpenGLProgramId());
	}
	
	public boolean glIsProgram(OpenGLProgram program)
	{
		return(GLES20.glIsProgram(program.getOpenGLProgramId()));
	}
	
	public OpenGLProgram glCreateProgram()
	{
			OpenGLProgram p = new OpenGLProgram(GLES20.glCreateProgram());
			Log.info("GL", "Create programm " + p.getOpenGLProgramId());
			return(p);
	}
	
	/**
	 * Skipped after prepareShutdown, like the other deletes.
	 */
	public void glDeleteProgram(OpenGLProgram openGLProgram)
	{
		if (SHUTDOWN) return;
		GLES20.glDeleteProgram(openGLProgram.getOpenGLProgramId());
	}
	
	/**
	 * The usual order is create shader, set source, compile, check glGetShaderCompiledStatus,
	 * attach to a program, link, check glGetProgramLinkStatus, then glUseProgram.
	 */
	public OpenGLShader glCreateShader(int type)
	{
		return(new OpenGLShader(GLES20.glCreateShader(type)));
	}
	
	public void glShaderSource(OpenGLShader shader, String source)
	{
		GLES20.glShaderSource(shader.getOpenGLShaderId(), source);
	}
	
	public void glCompileShader(OpenGLShader shader)
	{
		GLES20.glCompileShader(shader.getOpenGLShaderId());
	}
	
	public void glAttachShader(OpenGLProgram program, OpenGLShader shader)
	{
		GLES20.glAttachShader(program.getOpenGLProgramId(), shader.getOpenGLShaderId());
	}
	
	public void glDeleteShader(OpenGLShader shader)
	{
		GLES20.glDeleteShader(shader.getOpenGLShaderId());
	}
	
	public void glLinkProgram(OpenGLProgram program)
	{
		GLES20.glLinkProgram(program.getOpenGLProgramId());
	}

	public String glGetProgramInfoLog(OpenGLProgram program)
	{
		return(GLES20.glGetProgramInfoLog(program.getOpenGLProgramId()));
	}

	
	public String glGetShaderInfoLog(OpenGLShader shader)
	{
		return(GLES20.glGetShaderInfoLog(shader.getOpenGLShaderId()));
	}
	
	public int glGetAttribLocation(OpenGLProgram program, String attribute)
	{
		return(GLES20.glGetAttribLocation(program.getOpenGLProgramId(), attribute));
	}

	/**
	 * The location is wrapped even when GLES returns -1 for an unknown or unused name.
	 */
	public OpenGLUniformLocation glGetUniformLocation(OpenGLProgram program, String uniform)
	{
		return(new OpenGLUniformLocation(GLES20.glGetUniformLocation(program.getOpenGLProgramId(), uniform)));
	}
	  
	/**
	 * GL_TRUE (1) means compilation succeeded and 0 means it failed; glGetShaderInfoLog gives the
	 * reason. The link status below works the same way.
	 */
	public int glGetShaderCompiledStatus(OpenGLShader shader)
	{
		int[] result = new int[1];
		GLES20.glGetShaderiv(shader.getOpenGLShaderId(), GLES20.GL_COMPILE_STATUS, result, 0);
		return(result[0]);
	}
	
	public int glGetProgramLinkStatus(OpenGLProgram program)
	{
		int[] result = new int[1];
		GLES20.glGetProgramiv(program.getOpenGLProgramId(), GLES20.GL_LINK_STATUS, result, 0);
		return(result[0]);
	}
	
	public void glClearColor(double r, double g, double b, double a)
	{
		GLES20.glClearColor((float)r, (float)g, (float)b, (float)a);
	}
	
	public void glClear(int mask)
	{
		GLES20.glClear(mask);
	}
	
	public void glHint(int target, int mode)
	{
		
	}

	public void glBlendFunc(int sFactory, int dFactory)
	{
		GLES20.glBlendFunc(sFactory, dFactory);
	}
	
	/**
	 * Truncates the millisecond clock to int and keeps its low 28 bits. Example: a clock of
	 * 268,435,457 ms gives 1.
	 */
	public static int getTime()
	{
		return(((int)(System.currentTimeMillis()) & (int)GL.TIMEMASK));
	}
	

	/**
	 * A fixed answer; nothing here inspects a texture.
	 */
	public boolean isTexturePremultipliedAlpha()
	{
		return(true);
	}
	  
	
	/**
	 * Format mapping: 2 becomes GL_ALPHA, 0 becomes GL_RGB with 5-6-5 packed pixels, and every other value, including 1,
	 * becomes GL_RGBA. The same value is passed as internal and pixel format.
	 */
	public OpenGLTexture createTextureFromBuffer(int target_width, int target_height, int format, byte[] buffer)
	{
		
		int nativeFormat = 0;
		
		if (format == DESTINATION_FORMAT_ALPHA_8)
		{
			nativeFormat = GLES20.GL_ALPHA;
		}
		else if (format == DESTINATION_FORMAT_RGB555)
		{
			nativeFormat = GLES20.GL_RGB;
		}
		else
		{
			nativeFormat = GLES20.GL_RGBA;
		}
		
		int[] texture = new int[1];
		final int textureId;
	   
		GLES20.glGenTextures(1, texture, 0);
		textureId = texture[0];
	
		if (LOG_GL11) Log.debug("GL11", "create texture() -> " + textureId);

		textureIdMonitor.put(new Integer(textureId), "");
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

		//
		// alpha rows whose width is not a multiple of 4 need a smaller unpack alignment
		//
		if (format == DESTINATION_FORMAT_ALPHA_8)
		{
			// GLES pads each pixel row to the unpack alignment, 4 by default. One-byte alpha rows
			// need 1 for odd widths and 2 for even widths that are not multiples of 4: width 6
			// gives 2, width 7 gives 1. The setting is global and stays in force for later
			// uploads; a width divisible by 4 keeps whatever was set before.
			if ((target_width % 4) !=0)
			{
				if ((target_width % 2) != 0)
				{
					GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
				}
				else
				{
					GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 2);
				}
			}
			
		}
		
		// Alpha textures sample with nearest filtering, the others with linear; both clamp to the
		// edge, which GLES 2.0 requires for non-power-of-two sizes.
		if (format == DESTINATION_FORMAT_ALPHA_8)
		{
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
					GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
					GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
					GLES20.GL_NEAREST);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
					GLES20.GL_NEAREST);
		
		}
		else
		{
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
					GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
					GLES20.GL_CLAMP_TO_EDGE);		
			// Use linear interpolation for scaling.
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
					GLES20.GL_LINEAR);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
					GLES20.GL_LINEAR);
		}



		
		
		
		// Uses the same value as internal and pixel format, as GLES 2.0 requires; a null buffer
		// allocates level 0 without defined contents, to be filled later, for example by
		// updateTextureFromBuffer.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, nativeFormat, target_width, target_height, 0, nativeFormat, format == DESTINATION_FORMAT_RGB555 ? GLES20.GL_UNSIGNED_SHORT_5_6_5 : GLES20.GL_UNSIGNED_BYTE, buffer != null ? java.nio.ByteBuffer.wrap(buffer) : null);
		
		
		// The new texture is still bound to GL_TEXTURE_2D here.
		return(new OpenGLTexture(textureId));
	}
	
	/**
	 * The alignment check below uses the width of the sub-rectangle, not the texture's width.
	 */
	public void updateTextureFromBuffer(OpenGLTexture texture, int textureWidth, int offsetX, int offsetY, int width, int height, int format, byte[] buffer)
	{
		
		// A null texture or buffer is logged and the call does nothing.
		if (texture == null)
		{
			Log.error("GL", "updateTexture: texture missing");
			return;
		}
		
		if (buffer == null)
		{
			Log.error("GL", "updateTexture: buffer missing");
			return;
		}
		
		int nativeFormat = 0;
		
		if (format == DESTINATION_FORMAT_ALPHA_8)
		{
			nativeFormat = GLES20.GL_ALPHA;
		}
		else if (format == DESTINATION_FORMAT_RGB555)
		{
			nativeFormat = GLES20.GL_RGB;
		}
		else
		{
			nativeFormat = GLES20.GL_RGBA;
		}
		
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.getOpenGLTextureId());

		if (format == DESTINATION_FORMAT_ALPHA_8)
		{
			if ((width % 4) !=0)
			{
				if ((width % 2) != 0)
				{
					GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
				}
				else
				{
					GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 2);
				}
			}
		}
		
		if (format == DESTINATION_FORMAT_ALPHA_8)
		{
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
					GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
					GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
					GLES20.GL_NEAREST);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
					GLES20.GL_NEAREST);
		
		}
		else
		{
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
					GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
					GLES20.GL_CLAMP_TO_EDGE);		
			// Use linear interpolation for scaling.
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
					GLES20.GL_LINEAR);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
					GLES20.GL_LINEAR);
		}

		// Writes the width by height rectangle at offsetX, offsetY; the buffer must hold rows laid
		// out for the chosen format and alignment.
		GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, offsetX, offsetY, width, height, nativeFormat, format == DESTINATION_FORMAT_RGB555 ? GLES20.GL_UNSIGNED_SHORT_5_6_5 : GLES20.GL_UNSIGNED_BYTE, java.nio.ByteBuffer.wrap(buffer));

		
		// Unbinds afterwards, unlike the create methods.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}
	
	/**
	 * A fixed true, so createTexture always rounds automatic sizes up to powers of two.
	 */
	public static boolean needPow2()
	{
		return(true);
	}
	
	/**
	 * destinationFormat only picks the config of the padding bitmap; when no padding is needed,
	 * the source bitmap is uploaded in its own format.
	 */
	public OpenGLTexture createTexture(int target_width, int target_height, int destinationFormat, Bitmap bitmap)
	{
		checkGLErrorDebugOnly("before gpu bitmap upload");
		long time = System.currentTimeMillis();
		
		final int textureId;
		android.graphics.Bitmap nativeBitmap = bitmap.getNativeBitmap();
		
		if (nativeBitmap == null)
		{
			Log.error("GL", "createTexture - nativeBitmap is null - cannot create texture");
			return(null);	
		}
			
		android.graphics.Bitmap.Config config = android.graphics.Bitmap.Config.RGB_565;
		
		if (destinationFormat == DESTINATION_FORMAT_ARGB888)
		{
			config = android.graphics.Bitmap.Config.ARGB_8888;
		}
		else if (destinationFormat == DESTINATION_FORMAT_ALPHA_8)
		{
			config = android.graphics.Bitmap.Config.ALPHA_8;
		}
		
		// A zero width or height asks for automatic sizing to the smallest powers of two at least
		// the bitmap's size. Example: a 300x200 bitmap doubles 1, 2, ..., 256, 512 for width and
		// stops at 256 for height, giving 512x256.
		if (target_width == 0 || target_height == 0)
		{
			if (needPow2())
			{
				target_width = 1;
				while (target_width < nativeBitmap.getWidth())
				{
					target_width *= 2;
				}
				
				target_height = 1;
				while (target_height < nativeBitmap.getHeight())
				{
					target_height *= 2;
				}
			}
			else
			{
				target_width = nativeBitmap.getWidth();
				target_height = nativeBitmap.getHeight();
			}

		}
			
		android.graphics.Bitmap powerOf2Bitmap;
		
		// No copy is made when the bitmap already has the target size.
		if (nativeBitmap.getWidth() == target_width && nativeBitmap.getHeight() == target_height) 
		{
			powerOf2Bitmap = nativeBitmap;		
		}
		else
		{
			
			powerOf2Bitmap = android.graphics.Bitmap.createBitmap(target_width, target_height, config);
			
			if (powerOf2Bitmap == null)
			{
				Log.error("GL", "unable to create bitmap of size " + target_width + "x " + target_height);
				return(null);
			}
					
			// Only explicit target sizes can be smaller than the bitmap; such a request fails with
			// null.
			if (nativeBitmap.getWidth() > powerOf2Bitmap.getWidth() || nativeBitmap.getHeight() > powerOf2Bitmap.getHeight())
			{
				Log.error("GL", "fatal error " + nativeBitmap.getWidth() + " > " + powerOf2Bitmap.getWidth() + " (" + target_width + ")");
				return(null);
			}
			
			// Copies one row at a time into the top-left corner through a one-row buffer; the
			// padding to the right and below keeps the new bitmap's initial pixels.
			int[] pixel = new int[nativeBitmap.getWidth()];
			for (int y=0; y<nativeBitmap.getHeight(); y++)
			{
				nativeBitmap.getPixels(pixel, 0, nativeBitmap.getWidth(), 0, y, nativeBitmap.getWidth(), 1);
				powerOf2Bitmap.setPixels(pixel, 0, powerOf2Bitmap.getWidth(), 0, y, nativeBitmap.getWidth(), 1);
			}
	
		}
		
		
		
		int[] texture = new int[1];
		
	   
		GLES20.glGenTextures(1, texture, 0);
		textureId = texture[0];
		
		if (LOG_GL11) Log.debug("GL11", "create texture() -> " + textureId);

		textureIdMonitor.put(new Integer(textureId), "");
		// Minification uses nearest and magnification linear; wrap modes stay at the GLES default.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

		// Set filtering
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
				GLES20.GL_NEAREST);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
				GLES20.GL_LINEAR);

		// Load the bitmap into the bound texture.
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, powerOf2Bitmap, 0);
	
	
		checkGLErrorDebugOnly("bitmap gpu upload");


		// Only the padding bitmap made here is recycled; the caller's bitmap is left alone.
		if (powerOf2Bitmap != nativeBitmap)
		{
			powerOf2Bitmap.recycle();
		}
		
		time = System.currentTimeMillis() - time;
		return(new OpenGLTexture(textureId));
	}
	
	/**
	 * Writes the whole bitmap at xoffset, yoffset into an existing texture; GLUtils takes format
	 * and type from the bitmap.
	 */
	public void updateTexture(OpenGLTexture texture, int xoffset, int yoffset, Bitmap bitmap)
	{
		if (texture == null)
		{
			Log.error("GL", "updateTexture: texture missing");
			return;
		}
		
		if (bitmap == null)
		{
			Log.error("GL", "updateTexture: bitmap missing");
			return;
		}
		
		android.graphics.Bitmap nativeBitmap = bitmap.getNativeBitmap();
		
		if (nativeBitmap == null)
		{
			Log.error("GL", "updateTexture: nativeBitmap missing");
			return;
		}

		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.getOpenGLTextureId());

		// Set filtering
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
				GLES20.GL_NEAREST);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
				GLES20.GL_LINEAR);

		// Load the bitmap into the bound texture.
		GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, xoffset, yoffset, nativeBitmap);
		
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}
	  
	/**
	 * The rectangle is tracked so glSaveViewportAndScissor can capture it; it only clips while
	 * GL_SCISSOR_TEST is enabled.
	 */
	public void glScissor(final int x, final int y, final int width, final int height)
	{
		_currentScissorX = x;
		_currentScissorY = y;
		_currentScissorWidth = width;
		_currentScissorHeight = height;

		GLES20.glScissor(x, y, width, height);
	}
	
	/**
	 * Typical order: generate, bind, attach a texture with glFramebufferTexture2D, then check
	 * glCheckFramebufferStatus; binding null returns to the default framebuffer.
	 */
	public OpenGLFrameBuffer glGenFramebuffer()
	{
		int[] buffer = new int[1];
		GLES20.glGenFramebuffers(1, buffer, 0);
		return(new OpenGLFrameBuffer(buffer[0]));
	}
	
	public void glBindFramebuffer(OpenGLFrameBuffer fbo)
	{
		if (fbo == null)
		{
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		}
		else
		{
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo.getOpenGLFrameBufferId());
		}
	}
	
	/**
	 * Attaches level 0 of the texture as color attachment 0 of the framebuffer currently bound.
	 */
	public void glFramebufferTexture2D(OpenGLTexture texture)
	{
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture.getOpenGLTextureId(), 0);
	}
	
	public int glCheckFramebufferStatus()
	{
		return(GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER));
	}

	/**
	 * Skipped after prepareShutdown, like the other deletes.
	 */
	public void glDeleteFramebuffers(OpenGLFrameBuffer fbo)
	{
		int[] buffer = { fbo.getOpenGLFrameBufferId() };
		if (SHUTDOWN) return;
		GLES20.glDeleteFramebuffers(1, buffer, 0);
	}
}
