/*
 * Holds the frame pipeline between a decoding worker and the consumer that draws frames. The
 * worker, started by start(), loops on needMoreFrames and prepareNextFrame. It fills
 * preparedFrames with decoded GifFrames and recycles buffers from unusedFrames. The consumer calls
 * getFrame to take the next frame once the previous frame's delay has passed, and
 * returnProcessedFrame to hand the buffer back. Both queues and framesUploadingToGPU are guarded
 * by mutex because the two sides run on different threads. optimalCacheSize caps how many frames
 * are kept and stays 0 until the worker has counted the frames. shutdown stops the worker and
 * frees every queued frame.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

/*
 * Manages image decoding.
 *
 * A worker thread decodes frames ahead of time into a queue from which getFrame() takes them.
 * The worker waits when the queue grows too large to avoid running out of memory.
 */
public final class AnimationManager extends ModelBase {
    /**
     * Time from GL.getTime at which getFrame last handed out a frame. A value of 0 means nothing
     * has been shown yet, which triggers the warmup check.
     */
    private int frameTimestamp;

    /**
     * Delay of the frame currently shown. The next frame is not released until at least this much
     * time has passed since frameTimestamp.
     */
    private int currentFrameDelay;

    /**
     * Cleared by shutdownData, after which getFrame returns null. The worker keeps the reference
     * it read at the start of its run.
     */
    public GifDecoder decoder;

    private MessageChannel thread;

    private PropertyRegistry unusedFrames, preparedFrames;
    /**
     * iterations counts frames marked eof that getFrame has handed out, that is, completed passes
     * as seen by the consumer. frameMemorySize is the logical width times height and serves as the
     * per-frame size in updateOptimalCacheSize.
     */
    private int iterations, frameMemorySize;
    /**
     * 0 until updateOptimalCacheSize runs; after that it is at least 1 and at most frameCount + 1.
     */
    private int optimalCacheSize;
    // we have to manage the gl memory for textures which are currently uploading
    private int framesUploadingToGPU;

    /**
     * Guards preparedFrames, unusedFrames and framesUploadingToGPU across the worker and consumer
     * threads.
     */
    private Mutex2 mutex;

    /**
     * The decoder must be non-null because its logical size is read here. No worker runs until
     * start() is called.
     */
    public AnimationManager(GifDecoder decoder) {
        currentFrameDelay = 0;
        iterations = frameTimestamp = 0;
        framesUploadingToGPU = 0;
        mutex = new Mutex2();
        thread = null;

        this.decoder = decoder;

        preparedFrames = new PropertyRegistry();
        unusedFrames = new PropertyRegistry();

        frameMemorySize = decoder.getLogicalWidth() * decoder.getLogicalHeight();

        optimalCacheSize = 0;

    }

    /**
     * Sends the stop or shutdown message without waiting for the worker, then frees the queued
     * frames right away on the calling thread. A worker still decoding finds the queues null and
     * frees its frame instead of pushing it.
     */
    public final void shutdown(boolean emergency) {
        if (thread != null) {
            // 2 = shutdown, 1 = stop
            int shutdown_message = emergency ? 2 : 1;
            Log.debug("AnimationManager", "send message to thread " + (emergency ? ("shutdown") : ("stop")));
            thread.enqueue(shutdown_message);
            Log.debug("AnimationManager", "send message done");

            shutdownData();
        } else {
            Log.debug("AnimationManager", "no thread - cleanup ourself");
            shutdownData();
        }
        thread = null;
    }

    private void shutdownData() {
        Log.debug("AnimationManager", "shutdownData");
        // Freeing and nulling both queues under the lock means the worker's push either happens
        // before the frames are freed or sees null afterwards.
        mutex.lock.lock();
        if (this.decoder != null) {
            this.decoder = null;
        }
        if (preparedFrames != null) {
            while (preparedFrames.length > 0) {
                GifFrame gifFrame = (GifFrame) preparedFrames.shift();
                gifFrame.self$free();
            }
            preparedFrames = null;
        }
        if (unusedFrames != null) {
            while (unusedFrames.length > 0) {
                GifFrame gifFrame = (GifFrame) unusedFrames.shift();
                gifFrame.self$free();
            }
            unusedFrames = null;
        }

        mutex.lock.unlock();
        Log.debug("AnimationManager", "shutdownData done");
    }

    /**
     * Returns null whenever no frame should change yet. That covers a manager that has been shut
     * down, a reached loop count, an unknown cache size, an incomplete warmup, or a current frame
     * whose delay has not passed. A non-null frame belongs to the caller until it goes back
     * through returnProcessedFrame.
     */
    public final GifFrame getFrame() {
        if (this.decoder == null) return null;
        // A loops value of 0 means no limit. With loops 2, every call after the second eof frame
        // has been handed out returns null.
        if (this.decoder.loops > 0 && this.iterations >= this.decoder.loops) return null;
        if (this.frameTimestamp == 0) {
            if (optimalCacheSize == 0) return null; // not evaluated yet
            // Warmup applies only before the first frame and needs min(5, optimalCacheSize)
            // prepared frames, for example 3 when the cache size is 3 and 5 when it is 20.
            if (preparedFrames.length == 0 || preparedFrames.length < (int) Math.min(5.0, optimalCacheSize)) {
                // we miss the cached frames - wait
                Log.debug("AnimationManager", "warmup " + preparedFrames.length + " / 5 <> " + optimalCacheSize );
                return null;
            }
            Log.debug("AnimationManager", "warmup done " + preparedFrames.length + " / 5 <> " + optimalCacheSize );
        }
        int ts = GL.getTime();
        int frame_playing_duration = ts - frameTimestamp;
        // Example: a frame shown at 1000 with delay 100. At 1050 the result is -50 and the call
        // returns null; at 1120 it is 20 and the next frame is taken. On the first call both the
        // stamp and the delay are 0.
        int relative_delay = frame_playing_duration - currentFrameDelay;
        if (relative_delay < 0) {
            // the old frame is not shown enoughs
            return null;
        }

        mutex.lock.lock();
        GifFrame frame = (GifFrame) preparedFrames.shift();
        // Acts as a flag, not a counter: needMoreFrames counts one frame in flight until
        // returnProcessedFrame clears it.
        framesUploadingToGPU = 1;
        mutex.lock.unlock();

        if (frame == null) {
            return null;
        }
        // Only the frame that ended a pass of the animation carries eof, so iterations counts
        // completed passes as they are shown.
        if (frame.eof) {
            iterations++;
        }
        frameTimestamp = ts;
        currentFrameDelay = frame.delay;
        return frame;
    }

    /**
     * Recycles a consumed frame into unusedFrames unless the prepared and unused frames already
     * fill the cache, in which case the frame is freed. For example, with cache 5, 3 prepared and
     * 2 unused, the returned frame is freed. Before the cache size is known, every frame is kept.
     * A null frame changes nothing, not even the upload flag.
     */
    public final void returnProcessedFrame(GifFrame f) {
        if (f != null) {

            mutex.lock.lock();
            if (optimalCacheSize > 0 && preparedFrames.length + unusedFrames.length >= optimalCacheSize) {
                Log.debug("AnimationManager", "returnProcessedFrame: kick too many: " + preparedFrames.length + " + " + unusedFrames.length + " <> " + optimalCacheSize);
                // kick
                f.self$free();
            } else {
                f.reset();
                unusedFrames.push(f);
            }
            framesUploadingToGPU = 0;

            mutex.lock.unlock();
        }
    }

    /**
     * Creates the worker channel. AnimationWorker reads decoder from this manager, so start must
     * be called before shutdown clears it.
     */
    public final void start() {
        Log.debug("AnimationThreadWorker", "start frame decoding thread");
        thread = MessageChannel.createChannel(new AnimationWorker(this), true);
    }


    /**
     * True while the queues exist and either the cache size is still unknown or prepared plus
     * in-flight frames stay below it. For example, cache 5 with 4 prepared and one uploading gives
     * false.
     */
    public final boolean needMoreFrames() {
        mutex.lock.lock();
        boolean needMoreFrames = preparedFrames != null && (optimalCacheSize <= 0 || preparedFrames.length + framesUploadingToGPU < optimalCacheSize);
        mutex.lock.unlock();
        return needMoreFrames;
    }


    /**
     * Worker-side step. It returns -1 for a missing or failed decoder and 2 once the consumer has
     * shown the allowed number of passes. Otherwise it returns the decoder's result, with end of
     * animation reported as 0. The lock covers only queue access, so decoding never blocks the
     * consumer.
     */
    public final int prepareNextFrame(GifDecoder decoder) {
        if (decoder == null) return -1;
        if (decoder.hasError) return -1;

        if (decoder.loops > 0 && iterations >= decoder.loops) return 2;

        GifFrame frame = null;
        mutex.lock.lock();
        // A frame taken from unusedFrames is reset after the lock is released, keeping the
        // critical section to the shift alone.
        if (unusedFrames != null && unusedFrames.length > 0) {
            frame = (GifFrame) unusedFrames.shift();
            mutex.lock.unlock();
            frame.reset();
        } else {
            mutex.lock.unlock();
            frame = new GifFrame(decoder.getLogicalWidth(), decoder.getLogicalHeight());
        }

        int result = decoder.decodeNextFrame(frame);

        if (result == 1) {
            // last frame

            // restart gif, if it is an infinite loop
            // if the gif has fixed count of iteration
            // the loop breaks above
            decoder.resetToStart();
            // Rewinding happens before the frame is queued, so the next call decodes the first
            // frame again, and getFrame later counts the finished pass through the eof flag.
            decoder.validateLogicalScreen();
            decoder.initDecoder();

            frame.eof = true;

            // the manager may have been shut down meanwhile
            if (mutex != null) mutex.lock.lock();
            if (preparedFrames != null) preparedFrames.push(frame);
            else frame.self$free();
            if (mutex != null) mutex.lock.unlock();

            // A loop end is reported as 0, the same as a normal frame, so the worker keeps
            // decoding.
            result = 0;
        } else if (result == 0) {
            if (mutex != null) mutex.lock.lock();
            if (preparedFrames != null) preparedFrames.push(frame);
            else frame.self$free();
            if (mutex != null) mutex.lock.unlock();
        } else {
            // Any other decoder result frees the frame and is passed back unchanged; the worker
            // ends its loop on -1.
            frame.self$free();
        }

        return result;
    }


    /**
     * Sets optimalCacheSize from the frame count, treating width times height as bytes per frame.
     * Large animations get a floor of 2, 5 or 10 frames, raised to the number of frames that fit
     * in 10 MB. Animations at or under 10 MB keep every frame plus one. Example: 2000x1000 frames
     * fit 5 per 10 MB, and 60 of them total 114 MB, so the floor 2 is raised to 5. With 500x400
     * and 20 frames the total is 3 MB and the cache is 21.
     */
    public final void updateOptimalCacheSize(int frameCount) {
        // total size of all frames in MB
        int sizeMB = (int) ((double) frameMemorySize * frameCount / (1024.0 * 1024));

        // how many frames fit in 10 MB?
        int i10MB = (int) (1024 * 1024 * 10 / (double) frameMemorySize);
        if (sizeMB > 100) {
            Log.debug("AnimationManager",
                    "updateOptimalCacheSize " + sizeMB + " MB -> 2 / " + optimalCacheSize + " " + i10MB + " = lowmem");
            optimalCacheSize = 2;
            if (optimalCacheSize < i10MB) optimalCacheSize = i10MB;
        } else if (sizeMB > 50) {
            Log.debug("AnimationManager",
                    "updateOptimalCacheSize " + sizeMB + " MB -> 5 / " + optimalCacheSize + " " + i10MB + " = reduced");
            optimalCacheSize = 5;
            if (optimalCacheSize < i10MB) optimalCacheSize = i10MB;
        } else if (sizeMB > 10) {
            optimalCacheSize = 10;
            if (optimalCacheSize < i10MB) optimalCacheSize = i10MB;
            Log.debug("AnimationManager",
                    "updateOptimalCacheSize " + sizeMB + " MB -> 10 / " + optimalCacheSize + " " + i10MB + " = default");
        } else {
            optimalCacheSize = frameCount + 1;
            Log.debug("AnimationManager", "updateOptimalCacheSize " + sizeMB + " MB -> " + (optimalCacheSize) + " = unlimitted");
        }

        // Never more than frameCount + 1 and never below 1, so a frame count of 0 still yields a
        // cache of 1.
        optimalCacheSize = (int) Math.min((double) optimalCacheSize, frameCount + 1);
        if (optimalCacheSize <= 0) optimalCacheSize = 1;

        Log.debug("AnimationManager", "updateOptimalCacheSize finally " + optimalCacheSize);
    }

    /**
     * Numeric setters truncate with an int cast and return the uncast input; unknown names go to
     * ModelBase.
     */
    @Override
    public final double setPropertyFloat(String inName, double inValue, boolean handleProperties) {
        if (inName != null) {
            switch (inName) {
                case "_frameTimestamp":
                    frameTimestamp = (int) inValue;
                    return inValue;
                case "_iterations":
                    iterations = (int) inValue;
                    return inValue;
                case "_currentFrameDelay":
                    currentFrameDelay = (int) inValue;
                    return inValue;
                case "_optimalCacheSize":
                    optimalCacheSize = (int) inValue;
                    return inValue;
                case "_framesUploadingToGPU":
                    framesUploadingToGPU = (int) inValue;
                    return inValue;
                case "_frameMemorySize":
                    frameMemorySize = (int) inValue;
                    return inValue;
                default:
                    break;
            }
        }
        return super.setPropertyFloat(inName, inValue, handleProperties);
    }

    /**
     * Object setters replace the queues, mutex, decoder or channel by reference without freeing
     * what they held.
     */
    @Override
    public final Object setProperty(String inName, Object inValue, boolean handleProperties) {
        if (inName != null) {
            switch (inName) {
                case "_mutex":
                    mutex = (Mutex2) inValue;
                    return inValue;
                case "_frameTimestamp":
                    frameTimestamp = ValueConverter.toInt(inValue);
                    return inValue;
                case "_iterations":
                    iterations = ValueConverter.toInt(inValue);
                    return inValue;
                case "_decoder":
                    decoder = (GifDecoder) inValue;
                    return inValue;
                case "_currentFrameDelay":
                    currentFrameDelay = ValueConverter.toInt(inValue);
                    return inValue;
                case "_preparedFrames":
                    preparedFrames = (PropertyRegistry) inValue;
                    return inValue;
                case "_optimalCacheSize":
                    optimalCacheSize = ValueConverter.toInt(inValue);
                    return inValue;
                case "_unusedFrames":
                    unusedFrames = (PropertyRegistry) inValue;
                    return inValue;
                case "_framesUploadingToGPU":
                    framesUploadingToGPU = ValueConverter.toInt(inValue);
                    return inValue;
                case "_frameMemorySize":
                    frameMemorySize = ValueConverter.toInt(inValue);
                    return inValue;
                case "_thread":
                    thread = (MessageChannel) inValue;
                    return inValue;
                default:
                    break;
            }
        }
        return super.setProperty(inName, inValue, handleProperties);
    }

    /**
     * Underscore names return field values; method names return a MethodRef bound to this manager.
     */
    @Override
    public final Object getProperty(String inName, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (inName != null) {
            switch (inName) {
                case "prepareNextFrame":
                    return new MethodRef(this, "prepareNextFrame");
                case "_mutex":
                    return mutex;
                case "stopThread":
                    return new MethodRef(this, "stopThread");
                case "_frameTimestamp":
                    return frameTimestamp;
                case "needMoreFrames":
                    return new MethodRef(this, "needMoreFrames");
                case "_iterations":
                    return iterations;
                case "_decoder":
                    return decoder;
                case "shutdown":
                    return new MethodRef(this, "shutdown");
                case "start":
                    return new MethodRef(this, "start");
                case "_currentFrameDelay":
                    return currentFrameDelay;
                case "shutdownData":
                    return new MethodRef(this, "shutdownData");
                case "returnProcessedFrame":
                    return new MethodRef(this, "returnProcessedFrame");
                case "_preparedFrames":
                    return preparedFrames;
                case "_optimalCacheSize":
                    return optimalCacheSize;
                case "_unusedFrames":
                    return unusedFrames;
                case "_framesUploadingToGPU":
                    return framesUploadingToGPU;
                case "_frameMemorySize":
                    return frameMemorySize;
                case "_thread":
                    return thread;
                case "getFrame":
                    return new MethodRef(this, "getFrame");
                case "updateOptimalCacheSize":
                    return new MethodRef(this, "updateOptimalCacheSize");
                default:
                    break;
            }
        }
        return super.getProperty(inName, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getPropertyFloat(String inName, boolean throwErrors, boolean handleProperties) {
        if (inName != null) {
            switch (inName) {
                case "_frameTimestamp":
                    return frameTimestamp;
                case "_iterations":
                    return iterations;
                case "_currentFrameDelay":
                    return currentFrameDelay;
                case "_optimalCacheSize":
                    return optimalCacheSize;
                case "_framesUploadingToGPU":
                    return framesUploadingToGPU;
                case "_frameMemorySize":
                    return frameMemorySize;
                default:
                    break;
            }
        }
        return super.getPropertyFloat(inName, throwErrors, handleProperties);
    }

    /**
     * Runs methods by name. shutdown casts args[0] to Boolean, so a non-Boolean argument throws
     * ClassCastException.
     */
    @Override
    public final Object callFunction(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "prepareNextFrame":
                    return prepareNextFrame((GifDecoder) args[0]);
                case "stopThread":
                    return null;
                case "needMoreFrames":
                    return needMoreFrames();
                case "shutdown":
                    shutdown(ValueConverter.toBool((Boolean) args[0]));
                    return null;
                case "start":
                    start();
                    return null;
                case "shutdownData":
                    ValueConverter.toBool((Boolean) args[0]);
                    shutdownData();
                    return null;
                case "returnProcessedFrame":
                    returnProcessedFrame((GifFrame) args[0]);
                    return null;
                case "getFrame":
                    return getFrame();
                case "updateOptimalCacheSize":
                    updateOptimalCacheSize(ValueConverter.toInt(args[0]));
                    return null;
                default:
                    break;
            }
        }
        return super.callFunction(name, args);
    }

    /**
     * Registers the eleven underscore field names ahead of those added by ModelBase.
     */
    @Override
    public final void declareProperties(PropertyRegistry registry) {
        registry.push("_preparedFrames");
        registry.push("_unusedFrames");
        registry.push("_optimalCacheSize");
        registry.push("_frameMemorySize");
        registry.push("_framesUploadingToGPU");
        registry.push("_currentFrameDelay");
        registry.push("_iterations");
        registry.push("_frameTimestamp");
        registry.push("_decoder");
        registry.push("_mutex");
        registry.push("_thread");
        super.declareProperties(registry);
    }

}
