/*
 * Decoding loop that runs on the manager's worker thread. It sizes the frame cache, fills it while
 * the manager asks for frames, and releases the decoder when told to stop or when decoding ends.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Log;

/**
     * thread function
     */
    public final class AnimationWorker extends Callback {
        private AnimationManager manager;

        public AnimationWorker(AnimationManager manager) {
            super(0, 0);
            this.manager = manager;
        }

        @Override
        public final Object run() {

            GifDecoder decoder = manager.decoder;
            decoder.countAllFrames();
            manager.updateOptimalCacheSize( decoder.frameCount);


            boolean emergency = false;
            // 0 = no message, 2 = shutdown
            int message = 0;
            int decodingResult = 0;
            // Exits on any queued message, when the loop limit is reached, or on a decode error.
            // The queue is polled without blocking after every step.
            while (message == 0 && decodingResult != 2 && decodingResult != -1) {

                if (manager.needMoreFrames()) {
                    decodingResult = manager.prepareNextFrame(decoder);
                } else {
                    // avoid busy wait
                    try {
                        Thread.sleep(5);
                    } catch (Throwable e) {
                        throw haxe.Exception.thrown(haxe.Exception.caught(e).unwrap());
                    }
                }
                message = ValueConverter.toInt(MessageChannel.forThread(Thread.currentThread()).dequeue(false));
            }
            // A shutdown message or a decode error releases the decoder in emergency mode; a stop
            // message or a loop end releases it normally.
            if (message == 2 || decodingResult == -1) emergency = true;

            Log.debug("AnimationManagerThread", "thread ends: " + (emergency ? ("hard") : ("soft")) + "  (" + message + "," + decodingResult + ")");
            decoder.release(emergency);
            Log.debug("AnimationManagerThread", "shutdown gifdecoder done");
            return null;
        }
    }
