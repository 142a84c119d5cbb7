/*
 * Plays an animated GIF as a texture by decoding frames to 8-bit indexed bitmaps plus a palette,
 * uploading both as textures and drawing them through the palette shader into an offscreen
 * framebuffer whose color attachment is textureImage. Each tick, updateFrameBuffer runs
 * handleAnimation, which lazily loads the data, sets up the GifDecoder and either takes frames
 * from an AnimationManager thread or decodes synchronously on a timer. updateFrame uploads one
 * frame, and renderIntoFrameBuffer composites it after applying the previous frame's disposal.
 * getTextureImage hands out the composed texture and sets isRendering, which the next
 * updateFrameBuffer consumes. If it stays unset for too many ticks, textures and decoder are
 * released until the resource is drawn again. State 4 marks an error and state 6 a forbidden
 * download.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.ByteReader;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLFrameBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * Animation (animated gif)
 *
 * textures used per animation:
 * 1) TextureImage m_previous_image
 * needed to mix the current frame with the previous one in the framebuffer
 * 2) textureImage => the frame buffer renders into this texture
 * 3) TextureImage indexedColorTexture => holds the 8bit index color data,
 * which is transferred to the offscreen rgba texture by the palette shader
 * 4) TextureImage indexedColorPalette => holds the palette color data
 * (used together with 3)
 */
public final class AnimationResource extends ImageResource {

    // properties
    private boolean needFrameBufferUpdate;
    /**
     * Pause, in GL.getTime() units, before the next synchronous decode; it is the frame's delay
     * times SYNC_SLOW_DOWN.
     */
    private int frameDelay = 0;
    /**
     * Time of the last frame upload or loop restart; together with frameDelay it decides when the
     * synchronous path decodes next.
     */
    private int frameTimestamp = 0;
    /**
     * Counts updateFrameBuffer calls without an intervening getTextureImage; reset to 0 whenever
     * the resource is drawn or after a shutdown.
     */
    private int delayShutdownCounter = 0;
    /**
     * Frames uploaded since the last loop restart; only written here and exposed as a property.
     */
    private int frameCounter = 0;
    /**
     * Completed passes through the animation; compared with gifDecoder.loops in the synchronous
     * path, where loops of 0 means no limit.
     */
    private int synchronIterations = 0;
    /**
     * Example: a frame delay of 50 with value 2 waits 100 before the next decode.
     */
    private int SYNC_SLOW_DOWN = 1; //     values: 1 = normal   2=two times slower ....
    /**
     * Number of consecutive ticks without drawing that are tolerated before GPU textures and the
     * decoder are freed.
     */
    private int DELAY_INVISIBLE_SHUTDOWN = 180;
    /**
     * Chooses decoding on an AnimationManager thread (true) or inside handleAnimation (false); it
     * also decides who releases the decoder and whether animationData is cleared on unload.
     */
    private boolean USE_THREAD = true;
    private ByteReader animationData;
    private GifDecoder gifDecoder;
    /**
     * Position, size, disposal and background of the frame most recently uploaded; read by
     * renderIntoFrameBuffer.
     */
    private FrameState gifFrameControl;
    /**
     * The frame last drawn into the framebuffer; its disposal method is applied before the next
     * frame is drawn, and it is reset at each loop restart.
     */
    private FrameState gifPreviousFrameControl;
    /**
     * Reusable frame filled by decodeNextFrame in synchronous mode; freed in
     * resetDecoderToInvisible.
     */
    private GifFrame synchronGifFrame;
    /**
     * When true, the next composite first clears the target to transparent black; set at
     * construction, at loop restart and on decoder reset.
     */
    private boolean initialClear;
    private AnimationManager animationManager;
    private OpenGLFrameBuffer frameBuffer;
    private TextureImage2 previousImage;
    private TextureImage2 indexedColorTexture;
    private TextureImage indexedColorPalette;
    private RectangleRenderer filler;
    private Rect2 fillerRect;
    private Color fillerColor;
    /**
     * Becomes true after the first composite pass; getTextureImage returns null before that.
     */
    private boolean frameBufferReady;
    /**
     * Set by getTextureImage and cleared at the end of each updateFrameBuffer, so it tells whether
     * the texture was requested since the last tick.
     */
    private boolean isRendering;

    /**
     * Sets up an empty animation; nothing is loaded until the first handleAnimation call, and
     * sizeX/sizeY are later replaced by the GIF's logical screen size.
     */
    public AnimationResource(final String fileName, final String fileExtension, final CoordRectParser layout, final int sizeX,
            final int sizeY) {
        super();
        //  layout as parse result object
        ImageResource.initialize(this, fileName, fileExtension, layout, sizeX, sizeY);
        Log.debug("AnimationResource", "NEW");
        this.animationData = null;
        this.gifDecoder = null;
        this.gifFrameControl = null;
        this.gifPreviousFrameControl = null;
        this.synchronGifFrame = null;
        this.synchronIterations = 0;
        this.initialClear = true;
        this.frameCounter = 0;
        this.frameTimestamp = 0;
        this.frameDelay = 0;
        this.delayShutdownCounter = 0;
        this.animationManager = null;
        this.frameBuffer = null;
        this.previousImage = null;
        this.indexedColorTexture = null;
        this.indexedColorPalette = null;
        this.filler = null;
        this.fillerRect = null;
        this.fillerColor = null;
        // Created up front because renderIntoFrameBuffer reads its disposal method on every pass,
        // including the first.
        this.gifPreviousFrameControl = new FrameState();
        // Unit rectangle that the background fill stretches to the disposed frame's width and
        // height.
        this.fillerRect = new Rect2(new Vector2(0.0, 0.0), new Vector2(1.0, 1.0));
        // Overwritten with the frame's background color before each fill is rendered.
        this.fillerColor = new Color(0.0, 0.0, 1.0, 1.0);
        this.frameBufferReady = false;
        this.isRendering = false;

        // Registers with the OffscreenRenderer singleton; unload and the error branch of
        // updateFrameBuffer unregister again.
        OffscreenRenderer.getInstance().register(this);
    }

    /**
     * Returns the composited framebuffer texture once a frame has been rendered into it, otherwise
     * null; the GL and shader arguments are not used here.
     */
    @Override
    public final TextureImage2 getTextureImage(final GL gl, final RenderShaderSet shaderSet) {

        // state 4: error
        if (this.state == 4) {
            return null;
        }
        // Marked before the readiness checks, so a resource that is requested but not yet ready
        // keeps decoding and is not shut down as invisible.
        this.isRendering = true;

        if (!this.frameBufferReady) {
            return null;    //not even ready
        }
        if (this.textureImage != null) {
            return this.textureImage; //we return the finalized TextureImage
        }
        return null;    //not even ready
    }

    /**
     * Frees every GPU texture and stops decoding, but keeps the downloaded data and the
     * framebuffer, so a later visible tick can restart the animation from the first byte without
     * reloading. forceRemoveJavaStuff is passed on to the manager shutdown or the decoder release.
     */
    private void resetDecoderToInvisible(final GL gl, final boolean forceRemoveJavaStuff) {
        //stop all
        if (this.animationData != null) {
            // Rewinding lets the next GifDecoder read the same bytes again from the start.
            this.animationData.rewind();
        }
        if (this.textureImage != null) {
            this.textureImage.free(gl);
            this.textureImage = null;
        }
        if (this.indexedColorTexture != null) {
            this.indexedColorTexture.free(gl);
            this.indexedColorTexture = null;
        }
        if (this.indexedColorPalette != null) {
            this.indexedColorPalette.freeTexture(gl);
            this.indexedColorPalette = null;
        }
        if (this.previousImage != null) {
            this.previousImage.free(gl);
            this.previousImage = null;
        }

        // Only the resources of the active mode are released: the thread path shuts down its
        // manager, and the synchronous path frees synchronGifFrame.
        if (this.USE_THREAD) {
            if (this.animationManager != null) {
                Log.debug("AnimationResource", "is invisible - shutdown animationmanager");
                this.animationManager.shutdown(forceRemoveJavaStuff);
                this.animationManager = null;
            }
        }
        if (!this.USE_THREAD) {
            if (this.synchronGifFrame != null) {
                this.synchronGifFrame.self$free();
                this.synchronGifFrame = null;
            }
        }

        // Counters and flags are reset only when a decoder existed, so the restarted animation
        // begins with a clear and a fresh loop count.
        if (this.gifDecoder != null) {
            Log.debug("AnimationResource", "is invisible - shutdown decoder");
            if (!this.USE_THREAD) {
                //is already released if USE_THREAD
                this.gifDecoder.release(forceRemoveJavaStuff);
            }
            this.gifDecoder = null;
            //reset
            this.frameCounter = 0;
            this.frameDelay = 0;
            this.initialClear = true;
            this.gifFrameControl = null;
            this.synchronIterations = 0;
        }
    }

    /**
     * this method should be called previous to <code>getTextureImage()</code>
     */
    public final boolean updateFrameBuffer(final GL gl, final RenderShaderSet shaderSet) {

        // Returns false on the error state or when the texture was not requested since the last
        // tick, and true after advancing the animation.
        if (this.state == 4) {
            //halt all rendering
            this.resetDecoderToInvisible(gl, false);
            Log.debug("AnimationResource", "updateFrameBuffer state error - unregister");
            OffscreenRenderer.getInstance().unregister(this);    //stop rendering in general
            return false;
        }

        // Example with DELAY_INVISIBLE_SHUTDOWN 180: on the 181st consecutive tick without
        // getTextureImage the counter exceeds 180, everything is released and counting starts
        // over; the next handleAnimation after the texture is requested builds a new decoder.
        if (!this.isRendering) {
            //not visible
            this.delayShutdownCounter++;
            if (this.delayShutdownCounter > this.DELAY_INVISIBLE_SHUTDOWN) {
                this.resetDecoderToInvisible(gl, false);
                this.delayShutdownCounter = 0;
            }
            return false;
        }
        this.delayShutdownCounter = 0;
        // Cleared before handleAnimation, so it is true only if updateFrame uploaded a new frame
        // during this tick.
        this.needFrameBufferUpdate = false;

        //do the animation
        this.handleAnimation(gl);

        //check if we need to update the frame buffer texture
        if (this.needFrameBufferUpdate) {
            if (this.gifFrameControl.eof) {
                Log.error("AnimationResource", "SHOULD NOT HAPPEN");
            }
            this.renderIntoFrameBuffer(gl, shaderSet);
            this.frameBufferReady = true;
        }

        // Cleared so that a tick without a following getTextureImage counts toward the invisible
        // shutdown.
        this.isRendering = false;
        return true;
    }

    /**
     * Renders the current indexed color frame into the frame buffer texture,
     * applying the disposal of the previous frame first.
     */
    private void renderIntoFrameBuffer(final GL gl, final RenderShaderSet shaderSet) {

        // Each texture must exist and be uploaded, and a frame must have been copied into
        // gifFrameControl; otherwise the pass returns without drawing.
        if (this.textureImage == null) {
            return;
        }
        if (this.textureImage.textureMissingOrDirty()) {
            return;
        }
        if (this.indexedColorTexture == null) {
            return;
        }
        if (this.indexedColorTexture.textureMissingOrDirty()) {
            return;
        }
        if (this.indexedColorPalette == null) {
            return;
        }
        if (!this.indexedColorPalette.isValid()) {
            return;
        }
        if (this.gifFrameControl == null) {
            Log.error("AnimationResource", "renderIntoFrameBuffer - no control");
            return;
        }

        // The framebuffer is generated once and reused until unload deletes it.
        if (this.frameBuffer == null) {
            this.frameBuffer = gl.glGenFramebuffer();
            int status = gl.glCheckFramebufferStatus();
            // 36053: GL_FRAMEBUFFER_COMPLETE
            if (status != 36053) {
                Log.error("AnimationResource", "error creating framebuffer " + status);
                return;
            }
            Log.debug("AnimationResource", "framebuffer created");
        }
        // Attaching textureImage makes every draw below land in the animation texture instead of
        // on screen.
        gl.glBindFramebuffer(this.frameBuffer);
        gl.glFramebufferTexture2D(this.textureImage.getOpenGLTexture());

        // Viewport and scissor are saved because this pass resizes both to the texture and later
        // narrows the scissor to the frame.
        gl.glSaveViewportAndScissor();

        //NOTE: this in this offscreen mode the viewport and scissor AND all other states
        //have to be restored
        gl.glViewport(0, 0, this.sizeX, this.sizeY);
        gl.glScissor(0, 0, this.sizeX, this.sizeY);
        // Paired with the pop near the end, so the caller's matrix is unchanged afterwards.
        gl.glPushMatrix();        //has to be preserved
        gl.glLoadIdentity();
        // Flips y so row 0 is the top of the texture: with sizeY 100, a point at y 10 maps to 100
        // - 10 = 90.
        gl.glTranslatef(0.0, this.sizeY);
        gl.glScalef(1.0, -1.0);    //we start must be on top....

        // Only the first frame after construction or a loop restart starts from a fully
        // transparent texture; later frames draw over what earlier frames left.
        if (this.initialClear) {
            gl.glClearColor(0.0, 0.0, 0.0, 0.0);
            gl.glClear(GL.GL_COLOR_BUFFER_BIT);
            this.initialClear = false;
        }

        // The disposal of the frame drawn last time is applied before the new frame is drawn.
        if (this.gifPreviousFrameControl != null
                && this.gifPreviousFrameControl.disposalMethod == DisposalMethod.FILL_BACKGROUND) {
            if (this.filler == null) {
                this.filler = new RectangleRenderer(gl, this.fillerRect, this.fillerColor);
            }
            // ONE/ZERO replaces the pixels, alpha included, instead of blending the background
            // over them.
            gl.glBlendFunc(GL.GL_ONE, GL.GL_ZERO);
            this.fillerColor.setFrom(this.gifPreviousFrameControl.backgroundColor);

            shaderSet.singleColorDrawShader.setRenderSize(this.sizeX, this.sizeY, 0, 0, this.sizeX, this.sizeY);
            //on the rect we use the position and size   x,y,width,height
            gl.glPushMatrix();
            // The unit fillerRect is moved to the old frame's offset and stretched to its size;
            // for example, offset 10,20 with size 30x40 covers x 10..40 and y 20..60.
            gl.glTranslatef(this.gifPreviousFrameControl.offsetX, this.gifPreviousFrameControl.offsetY);
            gl.glScalef(this.gifPreviousFrameControl.frameWidth, this.gifPreviousFrameControl.frameHeight);
            this.filler.render(gl, shaderSet);
            gl.glPopMatrix();

        } else if (this.gifPreviousFrameControl.disposalMethod == DisposalMethod.RENDER_PREVIOUS
                && this.previousImage != null) {
            // RENDER_PREVIOUS draws back the snapshot that was saved before the previous frame was
            // drawn.
            shaderSet.textureShader.setRenderSize(this.sizeX, this.sizeY, 0, 0, this.sizeX, this.sizeY);
            shaderSet.textureShader.setActive(gl);
            this.previousImage.render(gl, shaderSet);    //should be rendered upright
        }

        // When the new frame must later be undone, the current texture content is first copied
        // into previousImage by attaching that texture for a moment and drawing textureImage into
        // it; the next pass draws this copy back.
        if (this.gifFrameControl.needRestoreToPrevious()) {
            Log.debug("AnimationResource", "this frame will need restore to previous !");
            //we will overwrite the texture - so
            //check for a separate texture
            if (this.previousImage == null) {
                // Allocated once at the logical screen size with no initial data; freed by
                // resetDecoderToInvisible.
                this.previousImage = new TextureImage2(this.sizeX, this.sizeY, 1);
                this.previousImage.createFromBuffer(gl, 1, null);
            }
            gl.glFramebufferTexture2D(this.previousImage.getOpenGLTexture());
            shaderSet.textureShader.setRenderSize(this.sizeX, this.sizeY, 0, 0, this.sizeX, this.sizeY);
            shaderSet.textureShader.setActive(gl);

            // Full alpha copies the texture content as it is.
            gl.glUniform1f(shaderSet.textureShader.shaderAlphaHandle, 1.0);
            this.textureImage.render(gl, shaderSet);

            //re-set to the main texture
            gl.glFramebufferTexture2D(this.textureImage.getOpenGLTexture());
        }

        // Indexed pixels were uploaded at texel 0,0, so the frame is placed at its offset here,
        // and the scissor keeps drawing inside the frame rectangle.
        gl.glTranslatef(this.gifFrameControl.offsetX, this.gifFrameControl.offsetY);
        gl.glScissor(this.gifFrameControl.offsetX, this.gifFrameControl.offsetY,
                this.gifFrameControl.frameWidth, this.gifFrameControl.frameHeight);

        // Standard alpha blending, so pixels whose palette color has zero alpha leave the existing
        // content visible.
        gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);

        // setup the drawing pipeline with the current shaders for rendering the texture
        shaderSet.paletteShader.setRenderSize(this.sizeX, this.sizeY, 0, 0, this.sizeX, this.sizeY);
        shaderSet.paletteShader.setActive(gl);

        // vertex attributes
        int posAttr = shaderSet.paletteShader.positionHandle;
        int texCoordAttr = shaderSet.paletteShader.textureCoordHandle;
        //uniforms
        OpenGLUniformLocation uOffset = shaderSet.paletteShader.shaderTranslationHandle;
        OpenGLUniformLocation uScale = shaderSet.paletteShader.shaderScaleHandle;
        OpenGLUniformLocation uTexSampler = shaderSet.paletteShader.indexColorTextureHandle; // 0
        OpenGLUniformLocation uPalette = shaderSet.paletteShader.colorTableHandle; // 1

        //set this for the current texture
        gl.glUniform2f(uOffset, gl.getCurrentTranslationX(), gl.getCurrentTranslationY());
        gl.glUniform2f(uScale, gl.getCurrentScaleX(), gl.getCurrentScaleY());

        // setup the texture units
        gl.glUniform1i(uTexSampler, 0); // index colors
        gl.glUniform1i(uPalette, 1);  // color palette

        // the texture containing index colors
        this.indexedColorTexture.bind(gl);

        //palette
        this.indexedColorPalette.bindToUnit(gl, GL.GL_TEXTURE1);

        // we have 4 vertices in this format:
        // float coordx, coordy, tex_coord x, tex_coord y
        gl.glBindBuffer(GL.GL_ARRAY_BUFFER, this.indexedColorTexture.textureVerticeBuffer);
        gl.checkGLErrorDebugOnly("TextureImage.render.bindBuffer");
        // Stride 16 bytes = 4 floats per vertex: the position starts at byte 0 and the texture
        // coordinate at byte 8.
        gl.glEnableVertexAttribArray(posAttr);
        gl.glVertexAttribPointer(posAttr, 2, GL.GL_FLOAT, false, 16, 0);
        gl.glEnableVertexAttribArray(texCoordAttr);
        gl.glVertexAttribPointer(texCoordAttr, 2, GL.GL_FLOAT, false, 16, 8);

        // draw as a triangle strip without indices
        gl.glDrawArrays(GL.GL_TRIANGLE_STRIP, 0, 4);
        // Buffer, attributes and texture are unbound so that later drawing starts without them
        // bound.
        gl.glBindBuffer(GL.GL_ARRAY_BUFFER, null);
        gl.glDisableVertexAttribArray(texCoordAttr);
        gl.glDisableVertexAttribArray(posAttr);
        this.indexedColorTexture.unbind(gl);

        //remember this
        this.gifPreviousFrameControl.copyFrameInformationFrom(this.gifFrameControl);

        // reset the states
        gl.glBindFramebuffer(null);
        // Pops the matrix pushed at the start, undoing the flip and the offset; viewport and
        // scissor are restored next.
        gl.glPopMatrix();

        //reset to preserved viewport+scissor
        gl.glRestoreViewportAndScissor();
    }

    /**
     * Moves the decoding state machine on by at most one step per call: start the download, wait
     * for it, create the decoder, create the textures, then upload one decoded frame when one is
     * due. Each early return leaves the rest of the work for a later tick.
     */
    private void handleAnimation(final GL gl) {

        // state 4: error, state 6: forbidden
        if (this.state == 4) {
            return;
        }
        if (this.state == 6) {
            return;
        }
        // The first visible tick only starts the download.
        if (this.animationData == null) {
            Log.debug("AnimationResource", "loadTextureImage - decoded image still missing");
            this.loadImage();
            return;
        }
        if (this.animationData.hasError()) {
            Log.error("AnimationResource", "unable to load animation - error " + this.animationData.getErrorCode());
            // A 403 (forbidden) moves to state 6, and every other error code moves to state 4;
            // both stop further work.
            if (this.animationData.getErrorCode() == 403) {
                this.state = 6;
                return;
            }
            this.state = 4;
            return;
        }
        if (!this.animationData.available()) {
            //wait...
            return;
        }

        // Data has arrived, so the loader reference is no longer needed.
        this.fileLoader = null;

        if (this.gifDecoder == null) {

            Log.debug("AnimationResource", "setup new gifdecoder");
            // The new decoder reads from animationData's current position, which
            // resetDecoderToInvisible rewinds.
            this.gifDecoder = new GifDecoder(this.animationData);

            // try to check out the format
            if (!this.gifDecoder.validateLogicalScreen()) {
                Log.error("AnimationResource", "check gif animation failed");
                this.state = 4;
                return;
            } else {
                this.gifDecoder.initDecoder();
                int tmp_time = GL.getTime();
                // The frame count and elapsed time are only used for the debug log.
                int count = this.gifDecoder.countAllFrames();
                Log.debug("AnimationResource", "GIF HAS " + count + " FRAMES " + (GL.getTime() - tmp_time) + " ms");
            }
            //we use the logical screen
            this.sizeX = this.gifDecoder.getLogicalWidth();
            this.sizeY = this.gifDecoder.getLogicalHeight();
            if (this.sizeX <= 0 || this.sizeY <= 0) {
                Log.error("AnimationResource", "Gif width/height invalid " + this.sizeX + " x " + this.sizeY);
                this.state = 4;
                return;
            }

            this.gifFrameControl = new FrameState();
            // In thread mode the call ends right after starting the decoder thread; textures are
            // created on the next tick.
            if (this.USE_THREAD) {
                this.animationManager = new AnimationManager(this.gifDecoder);
                this.animationManager.start(); // we start the thread for decoding
                return;
            }
        }

        // Checked on every tick, so an error flagged by the decoder at any point stops the
        // animation.
        if (this.gifDecoder.hasError) {
            Log.error("AnimationResource", "Gif parsing error state");
            this.state = 4;
            return;
        }

        if (this.textureImage == null) {
            //the texture of the complete animation size to render into
            this.textureImage = new TextureImage2(this.sizeX, this.sizeY, 1);
            this.textureImage.createFromBuffer(gl, 1, null);
        }

        if (this.indexedColorTexture == null) {
            // that is just for the 8bit index color texture
            this.indexedColorTexture = new TextureImage2(this.sizeX, this.sizeY, 2);
        }

        if (this.indexedColorPalette == null) {
            // 256 entries in one row, one for each possible 8-bit index.
            this.indexedColorPalette = new TextureImage(gl, 256, 1);
        }

        if (this.USE_THREAD) {
            if (this.animationManager != null) {
                // getFrame may return null when no frame is ready; then nothing changes this tick.
                GifFrame decodedFrame = this.animationManager.getFrame();
                if (decodedFrame != null) {

                    // An end-of-file marker restarts the loop state instead of being drawn.
                    if (decodedFrame.eof) {
                        this.frameCounter = 0;
                        this.frameTimestamp = GL.getTime();
                        this.frameDelay = 0;
                        this.initialClear = true;
                        // Resetting the previous control drops the last frame's disposal, so the
                        // new pass starts only from the clear.
                        this.gifPreviousFrameControl.reset();
                        this.synchronIterations++;
                    } else {
                        //render it
                        this.updateFrame(gl, decodedFrame);
                    }
                    // free up the decoder followup
                    this.animationManager.returnProcessedFrame(decodedFrame);
                }
                // Thread mode never reaches the synchronous decoder below.
                return;
            }
        }

        if (this.synchronGifFrame == null) {
            // Allocated once at logical size and reused for every synchronous decode.
            this.synchronGifFrame = new GifFrame(this.sizeX, this.sizeY);
        }
        // With loops 3, decoding stops once the third pass has ended; with loops 0 it never stops.
        if ((this.gifDecoder.loops > 0) && (this.synchronIterations >= this.gifDecoder.loops)) {
            return;
        }

        int tmp_millis = GL.getTime();
        // Example: timestamp 1000, delay 100 and now 1050 give -50, so it waits; from 1100 on it
        // decodes.
        if ((tmp_millis - this.frameTimestamp - this.frameDelay) < 0) {
            //pause time not reached
            return;
        }

        // next frame to decode
        int status = this.gifDecoder.decodeNextFrame(this.synchronGifFrame);
        // Status 1 means the end of the data: the decoder is rewound and initialized again, and
        // since frameDelay is 0 the next due check passes at once. Any status other than 0 or 1
        // skips this tick.
        if (status == 1) {
            //reached end - restart at the beginning
            this.gifDecoder.resetToStart();
            //must validate again
            this.gifDecoder.validateLogicalScreen();
            this.gifDecoder.initDecoder();

            this.frameCounter = 0;
            this.frameTimestamp = tmp_millis;
            this.frameDelay = 0;
            this.initialClear = true;
            this.gifPreviousFrameControl.reset();
            this.synchronIterations++;
        } else if (status == 0) {
            this.updateFrame(gl, this.synchronGifFrame);
        }
    }

    /**
     * Starts the binary download once; repeated calls return while data exists, and the error or
     * forbidden state never loads.
     */
    @Override
    public final void loadImage() {
        Log.debug("AnimationResource", "loadImage");
        if (this.state == 4) {
            Log.debug("AnimationResource", "loadImage - skip - there is an ERROR");
            return;
        }
        if (this.state == 6) {
            Log.error("AnimationResource", "loadImage - failed forbidden");
            return;
        }
        if (this.animationData != null) {
            return;
        }

        // The loader must exist before loadAnimation, which returns null without it;
        // handleAnimation drops it once the data is available.
        this.fileLoader = FileLoaderFactory.create();
        Log.debug("AnimationResource", "loadImage: start loading with prio " + this.loadingPriority);
        // The path is fileName plus '.' and the extension, so 'intro' and 'gif' give 'intro.gif';
        // a null extension leaves fileName as it is.
        this.animationData = this.loadAnimation((this.fileName + ((this.fileExtension != null) ?
                ("." + this.fileExtension) :
                "")), this.loadingPriority);
    }

    /**
     * uploads the palette and the index colors of the decoded frame into the textures
     */
    private void updateFrame(final GL gl, final GifFrame decodedFrame) {

        //just render
        this.frameTimestamp = GL.getTime();
        // The delay is scaled, so 40 with SYNC_SLOW_DOWN 2 becomes 80; the synchronous path waits
        // that long after the timestamp just taken.
        this.frameDelay = decodedFrame.delay * this.SYNC_SLOW_DOWN;

        if (decodedFrame.colorPalette != null) {
            // The palette texture is created on first upload and overwritten in place afterwards;
            // a frame without its own palette keeps the previous one.
            if (!this.indexedColorPalette.isValid()) {
                this.indexedColorPalette.uploadBuffer(gl, 1, decodedFrame.colorPalette);
            } else {
                // Rewrites all 256 palette entries of the single row.
                this.indexedColorPalette.updateImageFromBuffer(gl, 0, 0, 256, 1, 1, decodedFrame.colorPalette);
            }
        }

        Bitmap2 indexcolorbitmap = decodedFrame.indexColorImage;
        if (indexcolorbitmap != null) {
            // A missing or dirty texture is created again; otherwise only the frame's rectangle is
            // rewritten.
            if (this.indexedColorTexture.textureMissingOrDirty()) {
                if (decodedFrame.frameWidth >= this.sizeX && decodedFrame.frameHeight >= this.sizeY) {
                    //same size - faster
                    this.indexedColorTexture.createFromBuffer(gl, 2, decodedFrame.indexColorImage);
                } else {
                    //smaller size - so we insert at offset
                    this.indexedColorTexture.createFromBuffer(gl, 2, null);
                    // The frame goes to texel 0,0, not to its offset; renderIntoFrameBuffer moves
                    // it into place with a translation.
                    this.indexedColorTexture.updateFromBuffer(gl, 0, 0, decodedFrame.frameWidth, decodedFrame.frameHeight, 2, indexcolorbitmap);
                }
            } else {
                this.indexedColorTexture
                        .updateFromBuffer(gl, 0, 0, decodedFrame.frameWidth, decodedFrame.frameHeight, 2, indexcolorbitmap);
            }
        } else {
            Log.error("AnimationResource", "invalid current frame");
        }
        //texture is ready - but we must re-render this into the shared framebuffer texture
        this.needFrameBufferUpdate = true;
        //decodedFrame is not needed anymore
        this.gifFrameControl.copyFrameInformationFrom(decodedFrame);
        // gifFrameControl now describes the uploaded frame, which renderIntoFrameBuffer uses
        // during this same tick.
        this.frameCounter++;
    }

    //------------------------------------------------------------------------------------------------------------------------------
    private ByteReader loadAnimation(final String resourcePath, final int prio) {

        // Returning null leaves animationData null, so the next handleAnimation calls loadImage
        // again.
        if (this.fileLoader == null) {
            Log.error("AnimationResource", "loadBitmap state error - no fileloader");
            return null;
        }
        Log.debug("AnimationResource", "GIF: load binary");
        return this.fileLoader.loadBinary(resourcePath, prio);
    }

    /**
     * Unlike the invisible reset, unload also deletes the framebuffer and the filler, drops the
     * downloaded data so a later use reloads it, and unregisters from the OffscreenRenderer before
     * the base class unloads.
     */
    @Override
    public final boolean unload(final GL gl) {
        Log.debug("AnimationResource", "UNLOAD");
        this.isRendering = false;
        this.resetDecoderToInvisible(gl, true);

        if (this.frameBuffer != null) {
            Log.debug("AnimationResource", "free framebuffer");
            gl.glDeleteFramebuffers(this.frameBuffer);
            this.frameBuffer = null;
        }
        if (this.filler != null) {
            this.filler.free(gl);
            this.filler = null;
        }

        if (this.animationData != null) {
            if (!this.USE_THREAD) {
                this.animationData.clear();
            }
            this.animationData = null;
        }
        this.fileLoader = null;

        OffscreenRenderer.getInstance().unregister(this);
        return super.unload(gl);
    }

    @Override
    public final boolean abortLoading() {
        Log.debug("AnimationResource", "ABORT");
        return super.abortLoading();
    }

    @Override
    public final String toString() {
        // Produces text such as 'AnimationResource: name: intro.gif   size: 320 x 200    state:
        // 4'.
        return "AnimationResource: name: " + this.fileName + ((this.fileExtension != null) ?
                ("." + this.fileExtension) :
                "") + "   size: " + this.sizeX + " x " + this.sizeY + "    state: " + this.state;
    }

    //property setter
    @Override
    public final double setNumericProperty(final String key, final double value, final boolean handleProperties) {
        // Numeric writes for these keys are truncated toward zero by the int cast, so 2.9 becomes
        // 2; other keys go to the base class.
        if (key != null) {
            switch (key) {
                case "SYNC_SLOW_DOWN":
                    this.SYNC_SLOW_DOWN = (int) value;
                    return value;

                case "_frameCounter":
                    this.frameCounter = (int) value;
                    return value;

                case "_frameTimestamp":
                    this.frameTimestamp = (int) value;
                    return value;

                case "_synchronIterations":
                    this.synchronIterations = (int) value;
                    return value;

                case "_currentFrameDelay":
                    this.frameDelay = (int) value;
                    return value;

                case "_delayShutdownCounter":
                    this.delayShutdownCounter = (int) value;
                    return value;

                case "DELAY_INVISIBLE_SHUTDOWN":
                    this.DELAY_INVISIBLE_SHUTDOWN = (int) value;
                    return value;
            }
        }
        return super.setNumericProperty(key, value, handleProperties);
    }

    //property setter
    @Override
    public final Object setProperty(final String key, final Object value, final boolean handleProperties) {
        // Stores the value for a known key and returns it unchanged; objects are cast to the field
        // type, so a value of the wrong type throws ClassCastException. Null or unknown keys go to
        // the base class.
        if (key != null) {
            switch (key) {
                case "USE_THREAD":
                    this.USE_THREAD = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "SYNC_SLOW_DOWN":
                    this.SYNC_SLOW_DOWN = ValueConverter.toInt(value);
                    return value;
                case "_animationData":
                    this.animationData = (ByteReader) value;
                    return value;
                case "_gifDecoder":
                    this.gifDecoder = (GifDecoder) value;
                    return value;
                case "_gifFrameControl":
                    this.gifFrameControl = (FrameState) value;
                    return value;
                case "_gifPreviousFrameControl":
                    this.gifPreviousFrameControl = (FrameState) value;
                    return value;
                case "_fillerColor":
                    this.fillerColor = (Color) value;
                    return value;
                case "_filler":
                    this.filler = (RectangleRenderer) value;
                    return value;
                case "_fillerRect":
                    this.fillerRect = (Rect2) value;
                    return value;
                case "_synchronGifFrame":
                    this.synchronGifFrame = (GifFrame) value;
                    return value;
                case "_initialClear":
                    this.initialClear = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "_animationManager":
                    this.animationManager = (AnimationManager) value;
                    return value;
                case "_indexedColorTexture":
                    this.indexedColorTexture = (TextureImage2) value;
                    return value;
                case "_indexedColorPalette":
                    this.indexedColorPalette = (TextureImage) value;
                    return value;
                case "m_previous_image":
                    this.previousImage = (TextureImage2) value;
                    return value;

                case "_frameBufferReady":
                    this.frameBufferReady = ValueConverter.toBoolean((Boolean) value);
                    return value;

                case "_frameBuffer":
                    this.frameBuffer = (OpenGLFrameBuffer) value;
                    return value;

                case "_needFrameBufferUpdate":
                    this.needFrameBufferUpdate = ValueConverter.toBoolean((Boolean) value);
                    return value;

                case "_isRendering":
                    this.isRendering = ValueConverter.toBoolean((Boolean) value);
                    return value;

                case "_currentFrameDelay":
                    this.frameDelay = ValueConverter.toInt(value);
                    return value;

                case "_frameTimestamp":
                    this.frameTimestamp = ValueConverter.toInt(value);
                    return value;

                case "_delayShutdownCounter":
                    this.delayShutdownCounter = ValueConverter.toInt(value);
                    return value;

                case "DELAY_INVISIBLE_SHUTDOWN":
                    this.DELAY_INVISIBLE_SHUTDOWN = ValueConverter.toInt(value);
                    return value;
                case "_frameCounter":
                    this.frameCounter = ValueConverter.toInt(value);
                    return value;
                case "_synchronIterations":
                    this.synchronIterations = ValueConverter.toInt(value);
                    return value;
            }
        }
        return super.setProperty(key, value, handleProperties);
    }

    /**
     * Field keys return the current value, and method names return a MethodRef that invokeMethod
     * can dispatch later; other keys go to the base class.
     */
    @Override
    public final Object getProperty(final String key, final boolean throwErrors, final boolean isCheck,
            final boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "_isRendering":
                    return this.isRendering;
                case "_fillerColor":
                    return this.fillerColor;
                case "_fillerRect":
                    return this.fillerRect;
                case "_filler":
                    return this.filler;
                case "_indexedColorPalette":
                    return this.indexedColorPalette;
                case "_indexedColorTexture":
                    return this.indexedColorTexture;
                case "m_previous_image":
                    return this.previousImage;
                case "_needFrameBufferUpdate":
                    return this.needFrameBufferUpdate;
                case "_animationManager":
                    return this.animationManager;
                case "loadImage":
                    return new MethodRef(this, key);
                case "_frameBufferReady":
                    return this.frameBufferReady;
                case "_initialClear":
                    return this.initialClear;
                case "_delayShutdownCounter":
                    return this.delayShutdownCounter;
                case "_currentFrameDelay":
                    return this.frameDelay;
                case "_frameTimestamp":
                    return this.frameTimestamp;
                case "_frameCounter":
                    return this.frameCounter;
                case "_synchronIterations":
                    return this.synchronIterations;
                case "_synchronGifFrame":
                    return this.synchronGifFrame;
                case "_frameBuffer":
                    return this.frameBuffer;
                case "SYNC_SLOW_DOWN":
                    return this.SYNC_SLOW_DOWN;
                case "_gifFrameControl":
                    return this.gifFrameControl;
                case "_gifPreviousFrameControl":
                    return this.gifPreviousFrameControl;
                case "_gifDecoder":
                    return this.gifDecoder;
                case "_animationData":
                    return this.animationData;
                case "loadAnimation":
                    return new MethodRef(this, key);
                case "renderIntoFrameBuffer":
                    return new MethodRef(this, key);
                case "updateFrameBuffer":
                    return new MethodRef(this, key);
                case "textureImage":
                    return new MethodRef(this, key);
                case "loadTextureImage":
                    return new MethodRef(this, key);
                case "toString":
                    return new MethodRef(this, key);
                case "updateFrame": //void
                    return new MethodRef(this, key);
                case "unload": //boolean
                    return new MethodRef(this, key);
                case "prefetch":
                    return new MethodRef(this, key);
                case "abortLoading":
                    return new MethodRef(this, key);
                case "handleAnimation":
                    return new MethodRef(this, key);
                case "DELAY_INVISIBLE_SHUTDOWN":
                    return this.DELAY_INVISIBLE_SHUTDOWN;
                case "USE_THREAD":
                    return this.USE_THREAD;
                case "resetDecoderToInvisible":
                    return new MethodRef(this, key);
            }
        }
        return super.getProperty(key, throwErrors, isCheck, handleProperties);
    }

    /**
     * Numeric view of the int fields, widened to double.
     */
    @Override
    public final double getNumericProperty(final String key, final boolean throwErrors, final boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "_frameCounter":
                    return this.frameCounter;
                case "_synchronIterations":
                    return this.synchronIterations;
                case "_currentFrameDelay":
                    return this.frameDelay;
                case "_delayShutdownCounter":
                    return this.delayShutdownCounter;
                case "DELAY_INVISIBLE_SHUTDOWN":
                    return this.DELAY_INVISIBLE_SHUTDOWN;
                case "_frameTimestamp":
                    return this.frameTimestamp;
                case "SYNC_SLOW_DOWN":
                    return this.SYNC_SLOW_DOWN;
            }
        }
        return super.getNumericProperty(key, throwErrors, handleProperties);
    }

    /**
     * Dispatches by name and casts the parameters by position; for example, updateFrameBuffer
     * expects a GL and then a RenderShaderSet. Inherited names go through
     * ValueConverter.invokeMember, and anything else goes to the base class.
     */
    @Override
    public final Object invokeMethod(final String key, final Object[] parameters) {

        switch (key) {

            case "renderIntoFrameBuffer":
                this.renderIntoFrameBuffer((GL) parameters[0], (RenderShaderSet) parameters[1]);
                return null;

            case "updateFrameBuffer":
                return this.updateFrameBuffer((GL) parameters[0], (RenderShaderSet) parameters[1]);

            // void updateFrame(gl, gifFrame)
            case "updateFrame":
                this.updateFrame((GL) parameters[0], (GifFrame) parameters[1]);
                return null;

            // ByteReader loadAnimation(String resourcePath, int prio)
            case "loadAnimation":
                return this.loadAnimation(ValueConverter.asString(parameters[0]), ValueConverter.toInt(parameters[1]));

            // void resetDecoderToInvisible(gl, forceRemoveJavaStuff)
            case "resetDecoderToInvisible":
                this.resetDecoderToInvisible((GL) parameters[0], ValueConverter.toBoolean((Boolean) parameters[1]));
                return null;

            case "handleAnimation":
                this.handleAnimation((GL) parameters[0]);
                return null;

            // inherited methods
            case "toString":
            case "abortLoading":
            case "unload":
            case "loadImage":
            case "loadTextureImage":
            case "prefetch":
            case "textureImage":
                return ValueConverter.invokeMember(this, key, parameters);
        }

        return super.invokeMethod(key, parameters);
    }

    /**
     * Lists the keys this class handles before the base class adds its own.
     */
    @Override
    public final void declareProperties(final PropertyWriter propertyWriter) {
        propertyWriter.push("_isRendering");

        propertyWriter.push("_fillerColor");
        propertyWriter.push("_fillerRect");
        propertyWriter.push("_filler");

        propertyWriter.push("_indexedColorPalette");
        propertyWriter.push("_indexedColorTexture");
        propertyWriter.push("m_previous_image");

        propertyWriter.push("_needFrameBufferUpdate");
        propertyWriter.push("_frameBufferReady");
        propertyWriter.push("_initialClear");
        propertyWriter.push("_frameBuffer");
        propertyWriter.push("_animationManager");

        propertyWriter.push("_currentFrameDelay");
        propertyWriter.push("_frameTimestamp");
        propertyWriter.push("_delayShutdownCounter");
        propertyWriter.push("_frameCounter");
        propertyWriter.push("_synchronIterations");
        propertyWriter.push("_synchronGifFrame");

        propertyWriter.push("SYNC_SLOW_DOWN");

        propertyWriter.push("_gifFrameControl");
        propertyWriter.push("_gifPreviousFrameControl");
        propertyWriter.push("_gifDecoder");

        propertyWriter.push("_animationData");

        propertyWriter.push("DELAY_INVISIBLE_SHUTDOWN");
        propertyWriter.push("USE_THREAD");

        //properties
        super.declareProperties(propertyWriter);
    }

    /**
     * Textures are created lazily in handleAnimation, so there is nothing to load here.
     */
    @Override
    public final void loadTexture(final GL gl) {
        //nothing to preload here
    }

    @Override
    public final void prefetch(final GL gl, final RenderShaderSet shaderSet) {
        // nothing to preload here
    }
}
