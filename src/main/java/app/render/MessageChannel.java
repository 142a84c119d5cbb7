/*
 * Provides per-thread mailboxes, each holding an unbounded blocking deque that one side fills with
 * enqueue and another drains with dequeue. forThread finds the channel for a thread: the thread
 * that ran the static initializer gets the shared main channel, a ChannelThread carries its own,
 * and any other thread gets one created lazily and kept in a weak map. createChannel starts a
 * ChannelThread bound to a new channel. Only channels made there, and the main channel, receive an
 * EventQueue.
 */
package app.render;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingDeque;

public final class MessageChannel extends ModelBase {

    /**
     * Weak keys let an entry go once its thread is no longer referenced elsewhere; the
     * synchronized wrapper guards single calls, and forThread locks it for its get-then-put.
     */
    private static Map threadChannels;
    /**
     * Set to whichever thread initializes this class, which is not necessarily the application's
     * main thread.
     */
    private static Thread mainThread;
    private static MessageChannel mainChannel;
    public EventQueue events;
    private LinkedBlockingDeque messages;

    static {
        MessageChannel.threadChannels = Collections.synchronizedMap(new WeakHashMap<Object, Object>());
        MessageChannel.mainThread = Thread.currentThread();
        (MessageChannel.mainChannel = new MessageChannel()).events = new EventQueue();
    }

    public MessageChannel() {
        this.messages = new LinkedBlockingDeque();
    }

    public static MessageChannel createChannel(final Callback2 job, final boolean discardOldestJobIfFull) {
        final MessageChannel channel = new MessageChannel();
        channel.events = new EventQueue();
        // The thread is started before the channel is returned, so the job may already be running
        // when the caller receives the channel.
        final ChannelThread thread = new ChannelThread(channel, job, ValueConverter.toBool(Boolean.TRUE));
        thread.setDaemon(ValueConverter.toBool(Boolean.TRUE));
        thread.start();
        return channel;
    }

    @Override
    public final Object get(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) {
        if (field != null) {
            switch (field) {
                case "sendMessage": {
                    return new MethodRef(this, "sendMessage");
                }
                case "readMessage": {
                    return new MethodRef(this, "readMessage");
                }
                case "messages": {
                    return this.messages;
                }
                case "events": {
                    return this.events;
                }
                default: {
                    break;
                }
            }
        }
        return super.get(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final Object call(final String method, final Object[] dynargs) {
        if (method != null) {
            switch (method) {
                case "sendMessage": {
                    this.enqueue(dynargs[0]);
                    return null;
                }
                case "readMessage": {
                    // The first argument must be a Boolean; another type throws ClassCastException
                    // before dequeue runs.
                    return this.dequeue(ValueConverter.toBool((Boolean) dynargs[0]));
                }
                default: {
                    break;
                }
            }
        }
        return super.call(method, dynargs);
    }

    public final void enqueue(final Object message) {
        // The deque has no capacity bound, so add does not block; LinkedBlockingDeque rejects a
        // null message with NullPointerException.
        this.messages.add(message);
    }

    /**
     * With blocking true this waits until a message arrives; with false it returns null at once on
     * an empty queue, so a null result means no message. An interruption during take is rethrown
     * through haxe.Exception.thrown.
     */
    public final Object dequeue(final boolean blocking) {
        try {
            if (blocking) {
                return this.messages.take();
            }
            return this.messages.poll();
        }
        catch (Throwable e) {
            throw haxe.Exception.thrown(e);
        }
    }

    public static MessageChannel forThread(final Thread thread) {
        if (thread == MessageChannel.mainThread) {
            return MessageChannel.mainChannel;
        }
        if (ClassUtil.isOfType(thread, ChannelThread.class)) {
            return ((ChannelThread) thread).channel;
        }
        // Other threads get a channel created on first use
        synchronized (MessageChannel.threadChannels) {
            MessageChannel channel = (MessageChannel) MessageChannel.threadChannels.get(thread);
            if (channel == null) {
                // Channels made here get no EventQueue, so their events field stays null.
                channel = new MessageChannel();
                MessageChannel.threadChannels.put(thread, channel);
            }
            return channel;
        }
    }

    @Override
    public final Object put(final String field, final Object value, final boolean handleProperties) {
        if (field != null) {
            switch (field) {
                case "messages": {
                    this.messages = (LinkedBlockingDeque) value;
                    return value;
                }
                case "events": {
                    this.events = (EventQueue) value;
                    return value;
                }
                default: {
                    break;
                }
            }
        }
        return super.put(field, value, handleProperties);
    }

    @Override
    public final void collectPropertyNames(final PropertyWriter probe) {
        probe.push("events");
        probe.push("messages");
        super.collectPropertyNames(probe);
    }
}
