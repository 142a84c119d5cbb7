package app.render;

/**
 * A function value of the script runtime (see Callback2), as the viewer's threads are written.
 */
public class Callback extends Callback2 {

   public Callback(int arity, int type) {
      super(arity, type);
   }
}
