package app.render;

/**
 * A thread that runs one job and reads its messages from its own channel (see
 * MessageChannel.forThread).
 */
public final class ChannelThread extends Thread {

   public final MessageChannel channel;
   private final Callback2 job;

   public ChannelThread(MessageChannel channel, Callback2 job, boolean withEvents) {
      this.channel = channel;
      this.job = job;
   }

   @Override
   public void run() {
      job.invoke();
   }
}
